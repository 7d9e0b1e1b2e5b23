/*
 * Rebuilds the shared test server once, from the default seed with the first user flagged for a
 * review, so that every test here gets a yes from the prompt endpoint. The tests then drive the
 * main screen into the check in two ways. One is a job swipe that makes the hundredth status
 * change, followed by the feedback path. The other is a date tap once the last prompt is more than
 * a week old. Each test counts prompt requests before starting, so that it can prove that starting
 * the screen alone did not ask.
 */
package com.app.bribedor.presentation.job;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.app.bribedor.AppPreferences;
import com.app.bribedor.R;
import com.app.bribedor.presentation.main.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The job list asks for a review once used enough, at most weekly, and only when the server agrees. */
public class ReviewPromptTest extends JobsTestCase {

    /**
     * The endpoint the app asks before showing the review dialog; tests compare request counts
     * against it.
     */
    private static final String PROMPT = "/api/v1/should_prompt_for_google_review.json";

    /**
     * The stand-in, with the seed's user as one the server would ask for a review (the stand-in
     * keeps its users apart from the stored collections). Runs before the app starts, which reads
     * the address.
     */
    @BeforeClass
    public static void askingServer() throws IOException {
        // Reads the default seed from disk rather than reusing the running server's data, then
        // edits it as JSON.
        JsonObject seed = JsonParser.parseString(Files.readString(Path.of(StubServer.DEFAULT_SEED))).getAsJsonObject();
        seed.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("should_prompt_for_google_review", true);
        // The shared static server is replaced, so the old one is stopped first to free it.
        server.stop();
        server = new StubServer(seed.toString()).start();
        System.setProperty("bribedor.server", server.baseUrl());
    }

    @Test
    public void theHundredthStatusChangeAsksForAReviewAndSendsFeedback() {
        // One short of 100, so starting the screen does not ask, but the next status change does.
        new AppPreferences(app()).setCountOfJobStatusChanged(99);
        int asked = server.requests(PROMPT).size();
        MainActivity activity = startMain();
        // An unchanged count proves the start alone made no prompt request.
        assertEquals(asked, server.requests(PROMPT).size());

        // Swiping the row changes the job's status, which is the hundredth change.
        swipe(activity, row(activity, "Mow lawn"), 0.8f);
        String enjoying = activity.getString(R.string.review_dialog_enjoying_app);
        // Waits for the dialog that carries the "enjoying the app" message, not just any dialog.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && enjoying.contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        // The negative answer opens a second dialog for feedback, which becomes the latest dialog.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        AlertDialog feedback = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) feedback.findViewById(R.id.editText)).setText("Please add a dark mode");
        tap(feedback.getButton(DialogInterface.BUTTON_POSITIVE));
        // Feedback is sent to the server asynchronously, so the test polls until the request is
        // recorded.
        idleUntil(() -> server.lastRequest("/api/v1/android_feedback_recevied.json") != null);
        assertEquals("Please add a dark mode", server.lastRequest("/api/v1/android_feedback_recevied.json")
                .getAsJsonObject("body").get("feedback").getAsString());
    }

    @Test
    public void longAfterInstallButNotWithinAWeekOfTheLastPrompt() {
        AppPreferences preferences = new AppPreferences(app());
        long now = System.currentTimeMillis();
        // Installed 31 days ago, which is well past any early-use wait.
        preferences.setAppInstalledTimestamp(now - TimeUnit.DAYS.toMillis(31));
        // Six days since the last prompt is still within the week, so the start must not ask.
        preferences.setLastPromptedTimeForReviewDialog(now - TimeUnit.DAYS.toMillis(6));
        int asked = server.requests(PROMPT).size();
        MainActivity activity = startMain();
        assertEquals(asked, server.requests(PROMPT).size());

        // Moves the last prompt to eight days ago while the screen runs, so the next check reads
        // the new value and passes the weekly limit.
        preferences.setLastPromptedTimeForReviewDialog(now - TimeUnit.DAYS.toMillis(8));
        // Changing the day triggers the review check again.
        tap(activity.findViewById(R.id.nextDate));
        String enjoying = activity.getString(R.string.review_dialog_enjoying_app);
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && enjoying.contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        // Exactly one new request, made by the date change.
        assertEquals(asked + 1, server.requests(PROMPT).size());
    }
}
