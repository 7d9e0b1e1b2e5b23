/*
 * Reads and writes user data from two sources: remote calls through the Retrofit service, and
 * local reads and writes through secured storage. login and getUserFromServer enqueue a call and
 * report later through one of the given success or failure listeners. The token and user cache
 * methods act at once on storage. Both remote paths check first for a thrown error, then for a
 * non-2xx status, then for an empty body, before passing on a result.
 */
package com.bribedor.data.user.repository;

import com.bribedor.data.common.retrofit.ResultCallback;
import com.bribedor.data.user.backend.RetrofitUserService;
import com.bribedor.data.user.mapper.UserNetToDomainMapper;
import com.bribedor.data.user.model.AuthCredentials;
import com.bribedor.data.user.model.LoginResponse;
import com.bribedor.data.user.model.UserNet;
import com.bribedor.domain.network.FailureResponseListener;
import com.bribedor.domain.network.HttpError;
import com.bribedor.domain.network.SuccessResponseListener;
import com.bribedor.domain.storage.SecuredStorage;
import com.bribedor.domain.user.exception.LoginException;
import com.bribedor.domain.user.exception.UserException;
import com.bribedor.domain.user.model.User;
import com.bribedor.domain.user.repository.UserRepository;

import java.io.IOException;
import java.util.Optional;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class UserRepositoryImpl implements UserRepository {

    private final SecuredStorage securedStorage;
    private final RetrofitUserService userService;
    private final UserNetToDomainMapper toDomainUserMapper;

    @Inject
    public UserRepositoryImpl(SecuredStorage securedStorage,
        RetrofitUserService userService,
        UserNetToDomainMapper toDomainUserMapper) {
        this.securedStorage = securedStorage;
        this.userService = userService;
        this.toDomainUserMapper = toDomainUserMapper;
    }

    @Override
    public void login(
        String email,
        String password,
        SuccessResponseListener<String> successListener,
        FailureResponseListener failureListener) {

        AuthCredentials authCredentials = new AuthCredentials(email, password);

        // A fixed second argument goes with every login call and does not vary with the
        // credentials.
        Call<LoginResponse> loginCall =
            userService.login(authCredentials, "androidXP1");

        // The callback runs once the call finishes; each check below ends with return, so only one
        // listener fires per call.
        loginCall.enqueue((ResultCallback<LoginResponse>)
            (call, response, throwable) -> {
                if (throwable != null) {
                    // Status 0 goes with the raw throwable, because this path uses no response
                    // code.
                    failureListener.onFailure(HttpError.by(0, throwable));
                    return;
                }

                if (!response.isSuccessful()) {
                    // The server's error body text becomes the LoginException message, so the
                    // failure listener sees what the server sent.
                    String errorMessage
                        = obtainErrorBodyMessage(response.errorBody());

                    failureListener.onFailure(HttpError.by(
                        response.code(),
                        new LoginException(errorMessage)));
                    return;
                }

                LoginResponse loginResponse = response.body();
                // A successful status can still come with no parsed body; that case is reported as
                // a failure carrying the real status code.
                if (loginResponse == null) {
                    failureListener.onFailure(HttpError.by(
                        response.code(),
                        new LoginException("Unknown error on login")));
                    return;
                }

                // Only the token is forwarded, as is; the reply's error field is not read here.
                successListener.onResult(loginResponse.getToken());
            });
    }

    /**
     * Reads the error body as text for an exception message. Try-with-resources closes the body
     * after reading it. A null body skips the close and gives "no message", and a failed read
     * gives the IOException's message instead.
     */
    private String obtainErrorBodyMessage(ResponseBody errorBody) {
        try (ResponseBody body = errorBody) {
            return errorBody != null ? errorBody.string() : "no message";
        } catch (IOException exception) {
            return exception.getMessage();
        }
    }

    @Override
    public Optional<String> getAccessToken() {
        String storageToken = securedStorage.getAccessToken();

        // Null and empty both count as no token, so a stored "" gives Optional.empty().
        if (storageToken == null || storageToken.isEmpty()) {
            return Optional.empty();
        }

        return Optional.of(storageToken);
    }

    @Override
    public void cacheAccessToken(String accessToken) {
        securedStorage.setAccessToken(accessToken);
    }

    @Override
    public Optional<User> getUser() {
        return securedStorage.getUser();
    }

    @Override
    public void cacheUser(User user) {
        securedStorage.saveUser(user);
    }

    @Override
    public void getUserFromServer(
        SuccessResponseListener<User> successResponseListener,
        FailureResponseListener failureResponseListener) {

        // Follows the same order of checks as login, but wraps failures in UserException instead
        // of LoginException.
        Call<UserNet> userCall = userService.getUser();
        userCall.enqueue((ResultCallback<UserNet>)
            (call, response, throwable) -> {
                if (throwable != null) {
                    failureResponseListener.onFailure(HttpError.by(0, throwable));
                    return;
                }

                if (!response.isSuccessful()) {
                    String errorMessage = obtainErrorBodyMessage(response.errorBody());
                    failureResponseListener.onFailure(HttpError.by(
                        response.code(),
                        new UserException(errorMessage)));
                    return;
                }

                UserNet userNet = response.body();
                if (userNet == null) {
                    failureResponseListener.onFailure(HttpError.by(
                        response.code(),
                        new UserException("Unknown error when get user from server")));
                    return;
                }

                // The mapping runs inside the callback, so listeners get a domain User and never
                // the network UserNet.
                User user = toDomainUserMapper.map(userNet);
                successResponseListener.onResult(user);
            });
    }
}
