package com.bribedor.data.common.retrofit;

import com.bribedor.data.common.event.UnauthorizedEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Posts an UnauthorizedEvent when the server answers 401, so the open screen can ask the user to
 * sign in again. The response itself is passed on unchanged.
 */
public class UnauthorizedInterceptor implements Interceptor {

    private static final int HTTP_UNAUTHORIZED = 401;

    private final EventBus eventBus;

    public UnauthorizedInterceptor(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.code() == HTTP_UNAUTHORIZED) {
            eventBus.post(new UnauthorizedEvent());
        }
        return response;
    }
}
