/*
 * OkHttp interceptor that rewrites each outgoing request, adding the app version code as a query
 * parameter and the stored access token as the Authorization header, then passes the rewritten
 * request down the chain.
 */
package com.bribedor.data.common.retrofit;

import com.bribedor.data.common.Api;
import com.bribedor.domain.storage.SecuredStorage;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ExtendedHttpRequestInterceptor implements Interceptor {

    private final SecuredStorage securedStorage;
    private final int versionCode;

    public ExtendedHttpRequestInterceptor(SecuredStorage securedStorage, int versionCode) {
        this.securedStorage = securedStorage;
        this.versionCode = versionCode;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // addQueryParameter appends rather than replaces, so a URL that already has
        // android_version_id ends up with the parameter twice.
        HttpUrl url = request.url().newBuilder()
            .addQueryParameter(Api.QueryParam.ANDROID_VERSION_ID, String.valueOf(versionCode))
            .build();
        // The token is read from storage on every request, not once at construction, so a token
        // changed later applies from the next request on.
        Request newRequest = request.newBuilder()
            .addHeader(Api.Header.AUTHORIZATION, securedStorage.getAccessToken())
            .url(url)
            .build();

        return chain.proceed(newRequest);
    }

}
