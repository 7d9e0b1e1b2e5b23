/*
 * Declares the Retrofit endpoints for user access. login sends credentials as the request body
 * with a key_type query parameter, and getUser fetches the profile; each returns a Call that the
 * caller must execute or enqueue.
 */
package com.bribedor.data.user.backend;

import com.bribedor.data.user.model.AuthCredentials;
import com.bribedor.data.user.model.LoginResponse;
import com.bribedor.data.user.model.UserNet;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RetrofitUserService {
    @POST("api/v1/authentication/login.json")
    Call<LoginResponse> login(@Body AuthCredentials credentials, @Query("key_type") String type);

    @GET("api/v1/user_profile.json")
    Call<UserNet> getUser();
}
