/*
 * Stand-in for org.dialtm.sdk.Dialtm of the DialTM video-conference SDK: holds the default
 * conference options that DialtmView.join falls back on for every value a join leaves unset.
 */
package org.dialtm.sdk;

public class Dialtm {
    private static DialtmConferenceOptions defaultConferenceOptions;

    public static void setDefaultConferenceOptions(DialtmConferenceOptions options) {
        defaultConferenceOptions = options;
    }

    static DialtmConferenceOptions getDefaultConferenceOptions() {
        return defaultConferenceOptions;
    }
}
