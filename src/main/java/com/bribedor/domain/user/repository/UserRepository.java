package com.bribedor.domain.user.repository;

import com.bribedor.domain.network.FailureResponseListener;
import com.bribedor.domain.network.SuccessResponseListener;
import com.bribedor.domain.user.model.User;

import java.util.Optional;

/**
 * Login, the access token and the signed-in user, cached locally and fetched from the server.
 */
public interface UserRepository {

    void login(String email, String password, SuccessResponseListener<String> successListener,
        FailureResponseListener failureListener);

    Optional<String> getAccessToken();

    void cacheAccessToken(String accessToken);

    Optional<User> getUser();

    void cacheUser(User user);

    void getUserFromServer(SuccessResponseListener<User> successResponseListener,
        FailureResponseListener failureResponseListener);
}
