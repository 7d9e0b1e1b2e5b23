/*
 * Sets the status-change count to a level that makes a review check due, starts the main screen,
 * and waits for its single request to the prompt endpoint. It then confirms that a user the server
 * declines gets no dialog and no recorded prompt time.
 */
package com.app.bribedor.presentation.job;

import com.app.bribedor.AppPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The seed's user is one the server would not ask for a review. */
public class ReviewNotWantedTest extends JobsTestCase {

    @Test
    public void dueButTheServerSaysNo() throws InterruptedException {
        AppPreferences preferences = new AppPreferences(app());
        // A count of 100 makes the check due as soon as the main screen starts.
        preferences.setCountOfJobStatusChanged(100);
        startMain();
        idleUntil(() -> server.requests("/api/v1/should_prompt_for_google_review.json").size() == 1);
        // Gives any dialog that would follow the server's answer time to be posted before the
        // checks run.
        Thread.sleep(500);
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Zero means no prompt time was ever stored.
        assertEquals(0, preferences.getLastPromptedTimeForReviewDialog());
    }
}
