/*
 * A callback interface with one method that returns a boolean, which the caller reads.
 */
package com.quatadex.dialtm.interfaces;

public interface RestoreFullScreenListener {
    boolean restoreFullScreen();
}
