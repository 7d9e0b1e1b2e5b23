/*
 * Stores the access token and the signed-in user through Hawk, keeping the user as JSON text that
 * the injected Gson writes and parses. Both keys follow one convention: an empty string stands for
 * no value.
 */
package com.app.framework.datasource.local.secure;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.bribedor.domain.storage.SecuredStorage;
import com.bribedor.domain.user.model.User;

import java.util.Optional;

import javax.inject.Inject;

public class SecuredStorageImpl implements SecuredStorage {

  private static final String KEY_USER_JSON = "userJson";
  private static final String KEY_ACCESS_TOKEN = "access_token";
  private final Gson gson;

  @Inject
  public SecuredStorageImpl(Gson gson) {
    this.gson = gson;
  }

  @Override
  public String getAccessToken() {
    // Returns an empty string, not null, when no token was ever put.
    return Hawk.get(KEY_ACCESS_TOKEN, "");
  }

  @Override
  public void setAccessToken(String accessToken) {
    Hawk.put(KEY_ACCESS_TOKEN, accessToken);
  }

  @Override
  public Optional<User> getUser() {
    String userJson = Hawk.get(KEY_USER_JSON, "");
    if (userJson.isEmpty()) {
      return Optional.empty();
    }

    User user = gson.fromJson(userJson, User.class);
    return Optional.of(user);
  }

  @Override
  public void saveUser(User user) {
    // A null user is stored as an empty string, which getUser later reads back as an empty
    // Optional.
    String userJson = user != null ? gson.toJson(user, User.class) : "";
    Hawk.put(KEY_USER_JSON, userJson);
  }
}
