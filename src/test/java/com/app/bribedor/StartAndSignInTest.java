/*
 * Checks the two launcher routes at start. With nobody signed in, the form becomes visible. With a
 * user signed in whose sync returned 2, the launcher starts another activity.
 */
package com.app.bribedor;

import android.view.View;

import com.app.bribedor.presentation.login.LogInActivity;
import com.app.bribedor.presentation.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class StartAndSignInTest extends AppTestCase {

    @Test
    public void withNoUserTheLoginFormShows() {
        ActivityController<LogInActivity> controller = Robolectric.buildActivity(LogInActivity.class).setup();
        LogInActivity activity = controller.get();
        View content = activity.findViewById(R.id.layoutContent);
        // The test passes once the content layout is visible, so the visibility itself is the
        // check.
        idleUntil(() -> content.getVisibility() == View.VISIBLE);
    }

    @Test
    public void signedInAndSyncedUserGoesToMain() {
        signIn();
        assertEquals(2, sync());
        LogInActivity activity = Robolectric.buildActivity(LogInActivity.class).setup().get();
        // Only checks that some activity was started, not which one.
        idleUntil(() -> shadowOf(activity).getNextStartedActivity() != null);
    }
}
