package com.quatadex.dialtm.interfaces;

/**
 * Answer of CustomDialogFragment and MultiDynamicTopicsDialogFragment, passed on by AppController.
 */
public interface DialogFragmentListener {
    /**
     * Both dialog fragments report through this one method.
     */
    void onClickedDialog(boolean isConfirmed, String actionType, String value);
}
