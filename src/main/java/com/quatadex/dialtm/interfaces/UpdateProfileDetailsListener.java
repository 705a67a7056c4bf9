/*
 * A callback interface with one method, initProfileDetails, that takes no arguments and returns
 * nothing.
 */
package com.quatadex.dialtm.interfaces;

public interface UpdateProfileDetailsListener {
    void initProfileDetails();
}
