/*
 * A callback interface with one method that takes a boolean flag chosen by the caller.
 */
package com.quatadex.dialtm.interfaces;

public interface StopVideoConfigListener {
    void stopVideoConfig(boolean isRequiredToCloseCall);
}
