/*
 * Stand-in for org.dialtm.sdk.DialtmConferenceOptions (and its Builder) of the DialTM
 * video-conference SDK: what to join (server, room, subject) and how the conference looks
 * (interface buttons, welcome page, feature flags, the user's reference id). A value left unset
 * (null) is taken from the defaults set with Dialtm.setDefaultConferenceOptions when joining.
 * The user reference goes to the conference server with each join (DialtmView.join). The welcome
 * page and the feature flags are kept, but nothing in this stand-in acts on them: it has no
 * welcome page and no phone-call integration.
 */
package org.dialtm.sdk;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class DialtmConferenceOptions {
    private final URL serverURL;
    private final String room;
    private final String subject;
    private final String userRefId;
    private final Boolean welcomePageEnabled;
    private final Map<String, Boolean> featureFlags;
    private final InterfaceConfig interfaceConfig;

    private DialtmConferenceOptions(Builder builder) {
        serverURL = builder.serverURL;
        room = builder.room;
        subject = builder.subject;
        userRefId = builder.userRefId;
        welcomePageEnabled = builder.welcomePageEnabled;
        featureFlags = new HashMap<>(builder.featureFlags);
        interfaceConfig = builder.interfaceConfig;
    }

    URL getServerURL() {
        return serverURL;
    }

    String getRoom() {
        return room;
    }

    String getUserRefId() {
        return userRefId;
    }

    String getSubject() {
        return subject;
    }

    InterfaceConfig getInterfaceConfig() {
        return interfaceConfig;
    }

    /**
     * These options with every unset value taken from the given defaults (which may be null).
     */
    DialtmConferenceOptions withDefaults(DialtmConferenceOptions defaults) {
        if (defaults == null) {
            return this;
        }
        Builder builder = new Builder();
        builder.serverURL = serverURL != null ? serverURL : defaults.serverURL;
        builder.room = room != null ? room : defaults.room;
        builder.subject = subject != null ? subject : defaults.subject;
        builder.userRefId = userRefId != null ? userRefId : defaults.userRefId;
        builder.welcomePageEnabled = welcomePageEnabled != null ? welcomePageEnabled
                : defaults.welcomePageEnabled;
        builder.featureFlags.putAll(defaults.featureFlags);
        builder.featureFlags.putAll(featureFlags);
        builder.interfaceConfig = interfaceConfig != null ? interfaceConfig : defaults.interfaceConfig;
        return builder.build();
    }

    public static class Builder {
        private URL serverURL;
        private String room;
        private String subject;
        private String userRefId;
        private Boolean welcomePageEnabled;
        private final Map<String, Boolean> featureFlags = new HashMap<>();
        private InterfaceConfig interfaceConfig;

        public Builder() {
        }

        public Builder setServerURL(URL serverURL) {
            this.serverURL = serverURL;
            return this;
        }

        /**
         * A room name (joined on the server URL) or a full conference URL.
         */
        public Builder setRoom(String room) {
            this.room = room;
            return this;
        }

        public Builder setSubject(String subject) {
            this.subject = subject;
            return this;
        }

        public Builder setUserRefId(String userRefId) {
            this.userRefId = userRefId;
            return this;
        }

        public Builder setWelcomePageEnabled(boolean welcomePageEnabled) {
            this.welcomePageEnabled = welcomePageEnabled;
            return this;
        }

        public Builder setFeatureFlag(String flag, boolean value) {
            featureFlags.put(flag, value);
            return this;
        }

        public Builder setInterfaceConfig(InterfaceConfig interfaceConfig) {
            this.interfaceConfig = interfaceConfig;
            return this;
        }

        public DialtmConferenceOptions build() {
            return new DialtmConferenceOptions(this);
        }
    }
}
