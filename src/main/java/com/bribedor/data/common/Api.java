package com.bribedor.data.common;

/**
 * Endpoint paths, header names and query keys used by the network layer, kept in one place so
 * requests and interceptors share the same strings.
 */
public class Api {
    /**
     * Ends in "/" because Retrofit rejects a base URL without a trailing slash.
     */
    public static final String BASE_URL = "https://www.greenplanner.example/";
    public static final String KEY_TYPE_VALUE = "androidXP1";
    public static final String VERSION = "api/v1/";

    private Api() {
    }

    public static class Method {
        public static final String LOGIN = "authentication/login.json";
        public static final String USER = "user_profile.json";

        private Method() {
        }
    }

    public static class Header {
        public static final String AUTHORIZATION = "Authorization";

        private Header() {
        }
    }

    public static class QueryParam {
        public static final String KEY_TYPE = "key_type";
        public static final String ANDROID_VERSION_ID = "android_version_id";

        public static final String EMAIL_V2 = "email_v2";
        public static final String PASS_V2 = "pass_v2";

        private QueryParam() {
        }
    }
}
