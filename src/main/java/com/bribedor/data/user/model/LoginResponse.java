/*
 * Holds the two login reply fields that Gson fills from the JSON keys "token" and "error".
 */
package com.bribedor.data.user.model;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    @SerializedName("token")
    private String token;
    @SerializedName("error")
    private String error;

    public String getToken() { return token; }

    public String getError() { return error; }
}
