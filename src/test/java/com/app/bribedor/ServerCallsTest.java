/*
 * Checks that a refused login caches no user and stores no token. It also checks that after a real
 * sign-in, each of four synced endpoints reaches the stub server carrying the issued token and the
 * expected android_version_id query value.
 */
package com.app.bribedor;

import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The app's calls to its server as the stand-in sees them. */
public class ServerCallsTest extends AppTestCase {

    @Test
    public void loginKeepsTheIssuedTokenAndEveryCallOfASyncCarriesIt() {
        AtomicReference<Object> result = new AtomicReference<>();
        app().userInteractor.logIn(EMAIL, "wrong", result::set, result::set);
        // Both callbacks write to the same reference, so this waits for either the success or the
        // failure.
        idleUntil(() -> result.get() != null);
        assertFalse(app().getCachedUser().isPresent());
        assertEquals("", Hawk.get("access_token", ""));

        signIn();
        String token = Hawk.get("access_token");
        assertFalse(token.isEmpty());
        assertEquals(2, sync());

        // The path is passed as the assertion message, so a failure names the endpoint.
        for (String path : new String[]{"user_profile", "customers", "before_after_photos", "delete_histories"}) {
            JsonObject request = server.lastRequest("/api/v1/" + path + ".json");
            assertEquals(path, token, request.get("authorization").getAsString());
            assertEquals(path, "113", request.getAsJsonObject("query").get("android_version_id").getAsString());
        }
    }
}
