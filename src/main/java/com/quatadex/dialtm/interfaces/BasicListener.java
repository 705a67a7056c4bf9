package com.quatadex.dialtm.interfaces;

/**
 * Result callback of BasicPresenter; screens tell the replies apart by requestCode. response is
 * never null (the Kotlin implementer declares it non-null).
 */
public interface BasicListener {
    /**
     * response is non-null even on failure, so check isSuccess before parsing it.
     */
    void isSuccess(int requestCode, boolean isSuccess, String response);
}
