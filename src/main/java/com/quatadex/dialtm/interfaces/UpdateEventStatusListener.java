/*
 * A callback interface that passes a boolean status together with a slug string.
 */
package com.quatadex.dialtm.interfaces;

public interface UpdateEventStatusListener {
    void isSuccess(boolean status, String slug);
}
