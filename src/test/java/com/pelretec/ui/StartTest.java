/*
 * Starts the app from its launcher entry and walks the first-run path: the guide pager, the splash
 * screen's agreement dialog, the dialog's two links to the agreement screens, and what confirming
 * or cancelling does. Each test reaches the splash through splashFromLauncher, which also checks
 * that the guide is the launcher activity.
 */
package com.pelretec.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelretec.AppTestBase;
import com.pelretec.R;
import com.pelretec.ui.greement.PrivacyPolicyActivity;
import com.pelretec.ui.greement.UserAgreementActivity;
import com.pelretec.ui.guide.GuideActivity;
import com.pelretec.ui.register.CheckRegisterActivity;
import com.pelretec.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The launcher's guide, start_home, the agreement dialog on the splash and its two agreement screens. */
public class StartTest extends AppTestBase {
    private SplashActivity splashFromLauncher() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        // The launcher intent must resolve to GuideActivity, so the test fails if the manifest
        // points elsewhere.
        assertEquals(GuideActivity.class.getName(), launcher.activityInfo.name);
        GuideActivity guide = start(GuideActivity.class, launch);
        ViewPager pager = guide.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // Index 2 is the last of the three guide pages.
        pager.setCurrentItem(2);
        click(guide, R.id.start_home);
        // The Intent started for SplashActivity is reused to start the splash itself.
        Intent next = started(SplashActivity.class);
        assertTrue(guide.isFinishing());
        return start(SplashActivity.class, next);
    }

    @Test
    public void guideLeadsToAgreementAndConfirmLeadsToRegisterChoice() throws Exception {
        splashFromLauncher();
        // The splash shows the agreement dialog on start, so it is the latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.hint)).getText().toString().contains("《招办直联用户协议》"));
        dialog.findViewById(R.id.tv_confirm).performClick();
        started(CheckRegisterActivity.class);
    }

    @Test
    public void agreementLinksOpenTheAgreementScreens() throws Exception {
        splashFromLauncher();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView hint = dialog.findViewById(R.id.hint);
        Spanned text = (Spanned) hint.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two links, user agreement first and privacy policy second; screens and starts
        // are indexed in the same order.
        assertEquals(2, links.length);
        Class<?>[] screens = {UserAgreementActivity.class, PrivacyPolicyActivity.class};
        String[] starts = {"本文件是《招办直联用户协议》", "本文件是《招办直联隐私协议》"};
        for (int i = 0; i < 2; i++) {
            assertEquals(i == 0 ? "《招办直联用户协议》" : "《招办直联隐私协议》",
                    text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
            // Clicking the span directly stands in for a tap; each agreement screen must open,
            // begin with its title sentence and finish on back.
            links[i].onClick(hint);
            Activity page = start(screens[i].asSubclass(Activity.class), started(screens[i]));
            assertTrue(text(page, R.id.content_tv).startsWith(starts[i]));
            page.onBackPressed();
            assertTrue(page.isFinishing());
        }
        // Reading both agreements leaves the dialog open, so the user still has to choose.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void cancelFinishesTheSplashAndTheNextLaunchAsksAgain() throws Exception {
        Activity splash = splashFromLauncher();
        // tv_cancle is the dialog's cancel button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle).performClick();
        assertTrue(splash.isFinishing());
        // the next launch skips the guide and asks again
        GuideActivity guide = start(GuideActivity.class);
        assertTrue(guide.isFinishing());
        Dialog first = ShadowDialog.getLatestDialog();
        start(SplashActivity.class, nextStarted());
        // first was the latest dialog before this splash started, so a different, showing dialog
        // proves the splash asked again.
        assertTrue(ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().isShowing());
    }
}
