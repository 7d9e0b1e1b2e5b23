/*
 * Contract for storing and reading a User and an access token; getUser wraps the user in an
 * Optional.
 */
package com.bribedor.domain.storage;

import com.bribedor.domain.user.model.User;

import java.util.Optional;

public interface SecuredStorage {
    Optional<User> getUser();

    String getAccessToken();

    void setAccessToken(String accessToken);

    void saveUser(User user);
}
