/*
 * A callback interface with a single method, updateOrgDetails, that takes no arguments and returns
 * nothing.
 */
package com.quatadex.dialtm.interfaces;

public interface OrgDetailsListener {
    void updateOrgDetails();
}
