/*
 * A runnable walkthrough that prints screens instead of asserting. It signs in through the
 * launcher form and moves to the last tutorial page. It then waits for the first sync's progress
 * bar to hide, presses Done, builds main from the recorded intent and prints the visible texts of
 * each screen. The class setup starts a stub server only when no server property is given, and the
 * flag it sets decides whether teardown stops it.
 */
package com.app.bribedor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.bribedor.presentation.login.LogInActivity;
import com.app.bribedor.presentation.main.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;

import stub.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric (the Android host here) the way a user does: the launcher
 * screen, sign-in with -Demail / -Dpassword (the stand-in's seed user by default), the tutorial
 * while the first sync runs, then the main screen; prints what each screen shows. Against a
 * running stand-in when -Dbribedor.server is given, else against one started here.
 * Run: mvn -B test -Dtest=Start [-Dbribedor.server=http://127.0.0.1:8080]
 */
public class Start extends AppTestCase {

    /**
     * True only when this class started the server, so only in that case is the server stopped
     * here.
     */
    private static boolean ownServer;

    @BeforeClass
    public static void startServer() throws Exception {
        ownServer = System.getProperty("bribedor.server") == null;
        if (ownServer) {
            server = new StubServer().start();
            System.setProperty("bribedor.server", server.baseUrl());
        }
        System.out.println("Server: " + System.getProperty("bribedor.server"));
    }

    @AfterClass
    public static void stopServer() {
        if (ownServer) {
            server.stop();
        }
    }

    @Test
    public void start() {
        LogInActivity login = Robolectric.buildActivity(LogInActivity.class).setup().get();
        idleUntil(() -> login.findViewById(R.id.layoutContent).getVisibility() == View.VISIBLE);
        print("Launcher", login);

        ((EditText) login.findViewById(R.id.edtEmail)).setText(System.getProperty("email", EMAIL));
        ((EditText) login.findViewById(R.id.edtPassword)).setText(System.getProperty("password", PASSWORD));
        login.findViewById(R.id.btnLogin).performClick();
        // Waits until the tutorial's Done button exists or the activity finishes. A finishing
        // launcher is taken as a refused sign-in, and the run ends after printing it.
        idleUntil(() -> login.findViewById(R.id.btnDone) != null || login.isFinishing());
        if (login.isFinishing()) {
            print("Sign-in refused", login);
            return;
        }
        ViewPager pages = login.findViewById(R.id.viewPager);
        // Moves to the adapter's last page instead of a fixed index.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        print("Tutorial while the first sync runs", login);
        idleUntil(() -> login.findViewById(R.id.progressBar).getVisibility() != View.VISIBLE);
        login.findViewById(R.id.btnDone).performClick();

        // Robolectric only records the started intent, so main is built from it here.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity())
                .setup().get();
        idleUntil(() -> true);
        print("Main screen", main);
    }

    private static void print(String title, Activity activity) {
        StringBuilder text = new StringBuilder("=== " + title + "\n");
        // Starts from the window's decor view so the texts of the whole screen are included.
        collect(activity.getWindow().getDecorView(), text);
        System.out.println(text);
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Uses the same walk as ScreenText's collect, writing each non-empty visible text on its
        // own line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
