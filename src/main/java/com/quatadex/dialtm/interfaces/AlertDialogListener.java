package com.quatadex.dialtm.interfaces;

/**
 * Answer of the DialogUtils dialogs: onSuccess gets "Yes" or the status string of the positive
 * button.
 */
public interface AlertDialogListener {
    void onSuccess(String message);

    /**
     * No dialog in DialogUtils calls onError.
     */
    void onError();

    void onFailure();
}
