package com.quatadex.library.spinner;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Text field that opens a MultiSelectionSpinnerDialog when clicked and shows the chosen items,
 * comma separated.
 */
public class MultiSpinner extends AppCompatTextView {

    private Context context;
    private MultiSpinner multiSpinner;
    private List<String> items = new ArrayList<>();
    private List<String> selectedItems = new ArrayList<>();
    private MultiSelectionSpinnerDialog.OnMultiSpinnerSelectionListener listener;

    public MultiSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Makes the given view (the spinner itself in the screens) open the selection dialog on click
     * and show the chosen items.
     */
    public void initMultiSpinner(Context context, MultiSpinner multiSpinner) {
        this.context = context;
        this.multiSpinner = multiSpinner;
        multiSpinner.setOnClickListener(view -> showSelectionDialog());
    }

    /**
     * Sets the items to choose from; any earlier choice is cleared. The listener gets the chosen
     * items each time the dialog is confirmed.
     */
    public void setAdapterWithOutImage(Context context, List<String> items,
                                       MultiSelectionSpinnerDialog.OnMultiSpinnerSelectionListener listener) {
        this.context = context;
        this.items = items;
        // The listener has to be set before any dialog is confirmed, because showSelectionDialog
        // calls it directly.
        this.listener = listener;
        selectedItems = new ArrayList<>();
    }

    /**
     * Pre-checks the given items in the dialog and shows them as the text. The listener is not
     * called.
     */
    public void setSelectedMultiData(List<String> selectedItems) {
        // Copied, so later changes to the caller's list do not change what the dialog pre-checks.
        this.selectedItems = new ArrayList<>(selectedItems);
        multiSpinner.setText(TextUtils.join(", ", this.selectedItems));
    }

    private void showSelectionDialog() {
        new MultiSelectionSpinnerDialog(context, items, selectedItems, chosenItems -> {
            // The dialog hands over a new list each time, so the next opening pre-checks exactly
            // these items.
            selectedItems = chosenItems;
            multiSpinner.setText(TextUtils.join(", ", chosenItems));
            listener.OnMultiSpinnerItemSelected(chosenItems);
        }).show();
    }
}
