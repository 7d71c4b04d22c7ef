package com.pelretec;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.pelretec.constant.ApiConstant;
import com.pelretec.server.ApiServer;
import com.pelretec.ui.login.PasswordLoginActivity;

import java.net.URI;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Shared base of the app's tests: the server stand-in on api.base.url's port, seeded afresh for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static ApiServer server;

    @Before
    public void startServer() {
        if (server == null) server = ApiServer.start(URI.create(ApiConstant.BASE_URL).getPort());
        server.reset();
        EMClient.getInstance().logout(true);
    }

    /** Idles the main looper until the condition holds (at most 10 s of real time). */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <A extends Activity> A start(Class<A> screen) {
        return start(screen, new Intent());
    }

    protected static <A extends Activity> A start(Class<A> screen, Intent extras) {
        Intent intent = new Intent(extras).setClass(RuntimeEnvironment.getApplication(), screen);
        A activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The next screen the app started, once it has started one. */
    protected static Intent nextStarted() {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through the login screen with the seed's password, and waits for the chat login. */
    protected static Intent logIn(String phone) {
        PasswordLoginActivity login = start(PasswordLoginActivity.class);
        type(login, R.id.phone_ed, phone);
        type(login, R.id.password_ed, "123456");
        click(login, R.id.login_commit);
        Intent next = nextStarted();
        waitFor(() -> EMClient.getInstance().getCurrentUser() != null);
        return next;
    }
}
