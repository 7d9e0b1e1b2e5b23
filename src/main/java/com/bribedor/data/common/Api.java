/*
 * Holds the base URL, API paths, header name and query-parameter names used to build server
 * requests. Its baseUrl method lets a system property send requests to another server while each
 * constant keeps its own path.
 */
package com.bribedor.data.common;

import java.net.URI;

public class Api {
    public static final String BASE_URL = "https://www.greenplanner.example/";
    public static final String KEY_TYPE_VALUE = "androidXP1";
    public static final String VERSION = "api/v1/";

    /**
     * The constructor is private so the class is never instantiated; the nested holders follow the
     * same pattern.
     */
    private Api() {
    }

    /**
     * With the system property bribedor.server set (e.g. http://127.0.0.1:8080), returns the
     * constant with that scheme, host and port and its own path; unset, the constant itself.
     */
    public static String baseUrl(String constant) {
        String server = System.getProperty("bribedor.server");
        if (server == null) {
            return constant;
        }
        // URI.create throws IllegalArgumentException if the property is not a valid URI.
        URI base = URI.create(server);
        // Scheme and authority come from the property and the path comes from the constant, so for
        // BASE_URL the result still ends in "/", which Retrofit requires of a base URL; any query
        // or fragment is dropped.
        return base.getScheme() + "://" + base.getRawAuthority() + URI.create(constant).getRawPath();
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
