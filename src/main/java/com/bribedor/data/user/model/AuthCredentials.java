package com.bribedor.data.user.model;

import com.bribedor.data.common.Api;
import com.google.gson.annotations.SerializedName;

/**
 * The login request body: Gson writes it as {"email_v2": ..., "pass_v2": ...}.
 */
public class AuthCredentials {
    @SerializedName(Api.QueryParam.EMAIL_V2)
    private final String email;
    @SerializedName(Api.QueryParam.PASS_V2)
    private final String password;

    public AuthCredentials(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
