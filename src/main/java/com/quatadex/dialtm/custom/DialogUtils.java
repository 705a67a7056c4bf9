package com.quatadex.dialtm.custom;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.quatadex.dialtm.R;
import com.quatadex.dialtm.interfaces.AlertDialogListener;
import com.quatadex.dialtm.utils.CommonUtils;

/**
 * Snackbar messages and the app's confirmation dialogs. The answer of a dialog goes to its
 * AlertDialogListener: a positive answer to onSuccess, a negative one to onFailure.
 */
public final class DialogUtils {

    private static DialogUtils dialogUtils;

    private DialogUtils() {

    }

    /**
     * Lazily created. The instance holds no state, so only the static dialogs and the snackbar
     * call differ.
     */
    public static DialogUtils getDialogManager() {
        if (dialogUtils == null) {
            dialogUtils = new DialogUtils();
        }
        return dialogUtils;
    }

    /**
     * Shows the message as a long snackbar on the given view. Some screens pass a view that is not
     * in their layout (null); the message is then shown as a toast instead.
     */
    public void showSnackBarMessage(Context context, View view, String message) {
        if (view != null) {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
        } else {
            CommonUtils.showToast(context, message);
        }
    }

    /**
     * Yes/No dialog. "Yes" is passed to onSuccess, so callers compare the message with "Yes".
     */
    public static void showAppDialog(Activity activity, String title, String message, final AlertDialogListener alertDialogListener) {
        // The positive button reports "Yes" to onSuccess, and "No" calls onFailure.
        showDialogReturnStatus(activity, title, message, "Yes", alertDialogListener);
    }

    /**
     * Informational dialog with a single OK button, which reports "OK" to onSuccess.
     */
    public static void showAppOkDialog(Activity activity, String title, String message, final AlertDialogListener alertDialogListener) {
        MaterialAlertDialogBuilder builder;
        // The theme wrapper gives the dialog MaterialAppTheme whatever the activity's own theme
        // is.
        builder = new MaterialAlertDialogBuilder(new ContextThemeWrapper(activity, R.style.MaterialAppTheme));

        // With no negative button and no cancel listener, dismissing with back or an outside tap
        // calls no listener method.
        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> alertDialogListener.onSuccess("OK"))
                .show();
    }

    /**
     * Yes/No dialog that hands the given status back to onSuccess when the user answers Yes, so
     * one listener can tell several confirmations apart (e.g. "delete").
     */
    public static void showDialogReturnStatus(Activity activity, String title, String message, final String status, final AlertDialogListener alertDialogListener) {
        MaterialAlertDialogBuilder builder;
        builder = new MaterialAlertDialogBuilder(new ContextThemeWrapper(activity, R.style.MaterialAppTheme));

        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton("Yes", (dialog, which) -> alertDialogListener.onSuccess(status))
                .setNegativeButton("No", (dialog, which) -> alertDialogListener.onFailure())
                .show();
    }

    /**
     * Asks before closing the app; Yes finishes every activity of the task.
     */
    public static void showCloseAppDialog(final Activity activity) {
        MaterialAlertDialogBuilder builder;
        builder = new MaterialAlertDialogBuilder(new ContextThemeWrapper(activity, R.style.MaterialAppTheme));

        builder.setTitle("Exit")
                .setMessage("Do you want to close DialTM?")
                .setPositiveButton("Yes", (dialog, which) -> activity.finishAffinity())
                .setNegativeButton("No", (dialog, which) -> {
                })
                .show();
    }
}
