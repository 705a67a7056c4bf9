package com.quatadex.dialtm.utils;

/**
 * Addresses of the backend and of the video conference host. Both are settings: they are read
 * from the system properties dialtm.baseUrl and dialtm.videoHostUrl, and tests may set them.
 */
public class Const {

    /**
     * Both values are read once, when the class is first loaded. A property set after that has no
     * effect, so tests assign the fields directly.
     */
    public static class Urls {
        /**
         * Base URL of the backend API, without a trailing slash.
         */
        public static String BASE_URL = System.getProperty("dialtm.baseUrl", "http://127.0.0.1:8080");

        /**
         * Host of the video conferences, without a trailing slash: a meeting link is
         * VIDEO_HOST_URL + "/" + meeting code.
         */
        public static String VIDEO_HOST_URL = System.getProperty("dialtm.videoHostUrl", "http://127.0.0.1:8443");
    }
}
