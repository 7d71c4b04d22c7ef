package com.pelretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.luck.picture.lib.tools.DoubleUtils;
import com.pelretec.constant.ApiConstant;
import com.pelretec.custom.WheelView;
import com.pelretec.server.ApiServer;
import com.pelretec.ui.MainActivity;
import com.pelretec.ui.consulting.GroupMembers;
import com.pelretec.ui.login.PasswordLoginActivity;
import com.pelretec.utils.ClickUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Shared base of the app's tests: the server stand-in on api.base.url's port, seeded afresh for each test. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestBase.NoBitmapForMissingId.class)
public abstract class AppTestBase {
    protected static ApiServer server;

    /** As on Android, decodeResource answers null for an id naming no resource (the wheels' popups ask for 100). */
    @Implements(BitmapFactory.class)
    public static class NoBitmapForMissingId extends ShadowBitmapFactory {
        @Implementation
        protected static Bitmap decodeResource(Resources res, int id, BitmapFactory.Options options) {
            try {
                return ShadowBitmapFactory.decodeResource(res, id, options);
            } catch (Resources.NotFoundException e) {
                return null;
            }
        }
    }

    @Before
    public void startServer() throws ReflectiveOperationException {
        if (server == null) server = ApiServer.start(URI.create(ApiConstant.BASE_URL).getPort());
        server.reset();
        EMClient.getInstance().logout(true);
        // Click guards keep the last click's time in a static; tests click faster than a user, so an earlier test's click would block.
        for (Field f : new Field[] {DoubleUtils.class.getDeclaredField("lastClickTime"), ClickUtil.class.getDeclaredField("lastClickTime")}) {
            f.setAccessible(true);
            f.setLong(null, 0);
        }
    }

    /** Lets the replies this test asked for land within it (idle, 150 ms with no request at the server), not in the next test. */
    @After
    public void settle() {
        int quiet = 0;
        long deadline = System.currentTimeMillis() + 10_000;
        while (quiet < 3 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            quiet = server.busy() == 0 ? quiet + 1 : 0;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the steps with the server stopped (no network), then starts it again on its port. */
    protected static void withNoNetwork(Runnable steps) {
        server.stop();
        try {
            steps.run();
        } finally {
            server = ApiServer.start(URI.create(ApiConstant.BASE_URL).getPort());
        }
    }

    private static void pickers(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) pickers(((ViewGroup) v).getChildAt(i), out);
    }

    /** Turns the address picker's three wheels to these rows and presses 确定. */
    protected static void address(int... rows) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        pickers(d.getWindow().getDecorView(), wheels);
        for (int i = 0; i < 3; i++) {
            NumberPicker w = wheels.get(i);
            int old = w.getValue();
            w.setValue(rows[i]);
            NumberPicker.OnValueChangeListener l = ReflectionHelpers.getField(w, "mOnValueChangeListener");
            if (l != null) l.onValueChange(w, old, rows[i]);
        }
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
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

    /** The next screen the app started, checked to be this one. */
    protected static Intent started(Class<?> screen) {
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Clicks the view with this id and builds the screen the app started from it. */
    protected static <A extends Activity> A open(Activity from, int id, Class<A> screen) {
        click(from, id);
        return start(screen, started(screen));
    }

    /** Whether no screen has been started (after the looper idles). */
    protected static boolean nothingStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null;
    }

    /** The screen a started for a result (a picker, a file chooser) answers it: RESULT_OK with this data. */
    protected static void result(Activity a, Intent data) {
        shadowOf(a).receiveResult(nextStarted(), Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text (replies come on other threads). */
    protected static void waitToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    /** The popup shown last, or null. */
    protected static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Turns the wheel of the popup showing (once one shows) to this row and presses 确定. */
    protected static void wheel(int row) {
        waitFor(() -> latestPopup() != null && latestPopup().isShowing());
        View pop = latestPopup().getContentView();
        ((WheelView) pop.findViewById(R.id.loopView)).setSeletion(row);
        pop.findViewById(R.id.queding).performClick();
    }

    /** The text of the TextView with this id under root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Whether the view with this id under root is VISIBLE. */
    protected static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    protected static boolean shown(Activity a, int id) {
        return shown(a.getWindow().getDecorView(), id);
    }

    /** The view laid out at 1080x9000 (Robolectric lays out nothing on its own), so that a list's rows exist. */
    protected static <V extends View> V laidOut(V v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 9000);
        return v;
    }

    /** The visible texts under a view, in order (a RecyclerView is laid out first). */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof RecyclerView) laidOut(v);
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** The row of the list that shows this text. */
    protected static View row(RecyclerView list, String text) {
        texts(list);
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError(text + " not in " + texts(list));
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Clicks the view (which must handle it) and idles the looper. */
    protected static void click(View v) {
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A finger pulling the list down far enough to refresh. Robolectric draws nothing, so the end of the
     * spinner's animation (which Android reports while drawing) is reported here.
     */
    protected static void pullDown(ViewGroup layout) throws ReflectiveOperationException {
        long t = SystemClock.uptimeMillis();
        for (int y = 0; y <= 900; y += 60)
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, y == 0 ? MotionEvent.ACTION_DOWN : y < 900 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, 100, y + 10, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View spinner = layout.getChildAt(i);
            if (!spinner.getClass().getSimpleName().equals("CircleImageView")) continue;
            Method end = spinner.getClass().getMethod("onAnimationEnd");
            end.setAccessible(true);
            end.invoke(spinner);
        }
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

    /** Logs in with an account that lands on the home screen and opens it with the Intent login routed to. */
    protected static MainActivity home(String phone) {
        Intent next = logIn(phone);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return home(next);
    }

    /** The home screen, once its tabs are there (they come with the profile, after the drawer is filled). */
    protected static MainActivity home(Intent next) {
        MainActivity main = start(MainActivity.class, next);
        waitFor(() -> !main.getSupportFragmentManager().getFragments().isEmpty());
        return main;
    }

    /** The members of group 10003 (seed), once its grid holds this many cells. */
    protected static GroupMembers members(int cells) {
        GroupMembers members = start(GroupMembers.class, new Intent().putExtra("groupId", "10003"));
        RecyclerView grid = members.findViewById(R.id.rv_group_members);
        waitFor(() -> grid.getAdapter().getItemCount() == cells);
        return members;
    }
}
