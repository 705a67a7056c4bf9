/*
 * A callback interface with one method, updateHomeDash, that takes no arguments and returns
 * nothing.
 */
package com.quatadex.dialtm.interfaces;

public interface UpdateHomeDashListener {
    void updateHomeDash();
}
