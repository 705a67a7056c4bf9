/*
 * Stand-in for id.ionbit.ionalert.IonAlert: a dialog with a title, a text and a confirm button.
 * The ERROR_TYPE alert shows its title in red. The confirm button calls the confirm listener, or,
 * without one, dismisses the dialog; dismissWithAnimation fades the dialog out before dismissing it.
 */
package id.ionbit.ionalert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class IonAlert extends Dialog {
    public static final int ERROR_TYPE = 1;

    private final TextView titleView;
    private final TextView contentView;
    private final Button confirmButton;
    private ClickListener confirmClickListener;

    public interface ClickListener {
        void onClick(IonAlert ionAlert);
    }

    public IonAlert(Context context, int alertType) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setTextSize(20);
        // The library's error alert also shows an animated error icon; this stub shows no icon and
        // only turns the title red.
        if (alertType == ERROR_TYPE) {
            titleView.setTextColor(Color.rgb(0xD3, 0x2F, 0x2F));
        }
        layout.addView(titleView);
        contentView = new TextView(context);
        contentView.setPadding(0, padding, 0, padding);
        layout.addView(contentView);
        confirmButton = new Button(context);
        confirmButton.setText(android.R.string.ok);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmClickListener != null) {
                    confirmClickListener.onClick(IonAlert.this);
                } else {
                    dismissWithAnimation();
                }
            }
        });
        layout.addView(confirmButton);
        setContentView(layout);
    }

    public IonAlert setTitleText(String text) {
        titleView.setText(text);
        return this;
    }

    public IonAlert setContentText(String text) {
        contentView.setText(text);
        return this;
    }

    public IonAlert setConfirmText(String text) {
        confirmButton.setText(text);
        return this;
    }

    public IonAlert setConfirmClickListener(ClickListener listener) {
        confirmClickListener = listener;
        return this;
    }

    public void dismissWithAnimation() {
        View decorView = getWindow().getDecorView();
        decorView.animate().alpha(0f).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        });
    }
}
