/*
 * Runs the user session flow on top of a UserRepository supplied by injection. Logging in chains
 * two asynchronous repository calls: login yields an access token, which is cached before the
 * current user is fetched, cached and handed to the caller. Every other method delegates straight
 * to the repository, so token and user state live there and not in this class.
 */
package com.bribedor.domain.user.interactor;

import com.bribedor.domain.network.FailureResponseListener;
import com.bribedor.domain.network.SuccessResponseListener;
import com.bribedor.domain.user.model.User;
import com.bribedor.domain.user.repository.UserRepository;

import java.util.Optional;

import javax.inject.Inject;

public class UserInteractorImpl implements UserInteractor {

    private final UserRepository userRepository;

    @Inject
    public UserInteractorImpl(UserRepository userRepository) {

        this.userRepository = userRepository;

    }

    public void logIn(String username, String password, SuccessResponseListener<User> onSuccess, FailureResponseListener onError) {
        // login obtains an access token from the server
        // getUserFromServer retrieves the user entity that contains user information
        userRepository.login(
                username,
                password,
                accessToken -> {
                    // Saved before getUserFromServer is called, so the token is already cached
                    // when that request starts; if the user fetch then fails, the token stays
                    // saved.
                    saveAccessToken(accessToken);
                    // onError serves both stages, so a caller cannot tell a failed login from a
                    // failed user fetch by which listener runs.
                    getUserFromServer(
                            user -> {
                                // Cached before onSuccess fires, so a listener that calls
                                // getCachedUser already gets this user.
                                cacheUser(user);
                                onSuccess.onResult(user);
                            },
                            onError
                    );
                },
                onError
        );
    }

    @Override
    public void relogin(String username, String password, final SuccessResponseListener<User> onSuccess, FailureResponseListener onError) {
        // repeat login without caching the user
        userRepository.login(
                username,
                password,
                accessToken -> {
                    saveAccessToken(accessToken);
                    getUserFromServer(onSuccess, onError);
                },
                onError
        );
    }

    public void logOut() {
        saveAccessToken("");
        cacheUser(null);
    }

    public Optional<String> getAccessToken() {
        return userRepository.getAccessToken();
    }

    public void saveAccessToken(String accessToken) {
        userRepository.cacheAccessToken(accessToken);
    }

    public Optional<User> getCachedUser() {
        return userRepository.getUser();
    }

    public void cacheUser(User user) {
        userRepository.cacheUser(user);
    }

    public void getUserFromServer(SuccessResponseListener<User> onSuccess, FailureResponseListener onError) {
        userRepository.getUserFromServer(onSuccess, onError);
    }

}
