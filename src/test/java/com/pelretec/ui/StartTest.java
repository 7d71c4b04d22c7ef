package com.pelretec.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelretec.AppTestBase;
import com.pelretec.R;
import com.pelretec.ui.guide.GuideActivity;
import com.pelretec.ui.register.CheckRegisterActivity;
import com.pelretec.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A1/A2: the launcher's guide, start_home, the agreement dialog on the splash. */
public class StartTest extends AppTestBase {
    private SplashActivity splashFromLauncher() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        assertEquals(GuideActivity.class.getName(), launcher.activityInfo.name);
        GuideActivity guide = start(GuideActivity.class, launch);
        ViewPager pager = guide.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        click(guide, R.id.start_home);
        Intent next = nextStarted();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
        return start(SplashActivity.class, next);
    }

    @Test
    public void guideLeadsToAgreementAndConfirmLeadsToRegisterChoice() throws Exception {
        splashFromLauncher();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.hint)).getText().toString().contains("《招办直联用户协议》"));
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals(CheckRegisterActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void cancelFinishesTheSplash() throws Exception {
        Activity splash = splashFromLauncher();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle).performClick();
        assertTrue(splash.isFinishing());
    }
}
