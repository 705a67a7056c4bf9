/*
 * A callback interface with one method, updateCalenderMeetings, that takes no arguments and
 * returns nothing.
 */
package com.quatadex.dialtm.interfaces;

public interface UpdateCalenderMeetingsListener {
    void updateCalenderMeetings();
}
