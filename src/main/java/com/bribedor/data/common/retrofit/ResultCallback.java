/*
 * Sends Retrofit's success and failure callbacks into a single onResult: a success passes a null
 * throwable and a failure passes a null response.
 */
package com.bribedor.data.common.retrofit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@FunctionalInterface
public interface ResultCallback<T> extends Callback<T> {

    default void onResponse(Call<T> call, Response<T> response) {
        onResult(call, response, null);
    }

    default void onFailure(Call<T> call, Throwable t) {
        onResult(call, null, t);
    }

    void onResult(Call<T> call, Response<T> response, Throwable t);

}
