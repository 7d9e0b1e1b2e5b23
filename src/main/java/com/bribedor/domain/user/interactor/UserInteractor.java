/*
 * Contract for a user session: logging in and out, storing and reading the access token and the
 * cached user, and fetching the user from the server. Login and the server fetch report back
 * through success and failure listeners instead of return values.
 */
package com.bribedor.domain.user.interactor;

import com.bribedor.domain.network.FailureResponseListener;
import com.bribedor.domain.network.SuccessResponseListener;
import com.bribedor.domain.user.model.User;

import java.util.Optional;

public interface UserInteractor {

    void logIn(String username, String password, SuccessResponseListener<User> onSuccess, FailureResponseListener onError);

    void relogin(String username, String password, SuccessResponseListener<User> onSuccess, FailureResponseListener onError);

    void logOut();

    Optional<String> getAccessToken();

    void saveAccessToken(String accessToken);

    Optional<User> getCachedUser();

    void cacheUser(User user);

    void getUserFromServer(SuccessResponseListener<User> onSuccess, FailureResponseListener onError);
}
