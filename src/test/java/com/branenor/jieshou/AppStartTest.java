/*
 * Drives a cold start and asserts each step. The manifest's launcher activity shows the policy
 * dialog, and agreeing stores the agreement and brings up the ad with a one-digit countdown. After
 * more idle time the splash starts MainActivity, whose mine tab replaces the explanation tab's
 * stories. Waiting is done by advancing the main looper's clock, not by sleeping.
 */
package com.branenor.jieshou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.branenor.jieshou.app.AppApplication;
import com.branenor.jieshou.ui.main.MainActivity;

import java.time.Duration;

import me.goldze.mvvmhabit.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start (jobs 1 and 4): AppApplication, the launcher activity that the manifest names, the policy dialog,
 * the ad countdown, then the main screen's two tabs. Prints what each screen shows (README: start command).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appStartsThroughTheSplashToTheMainScreen() throws Exception {
        // Starting the stub server first also sets api.base.url, which RetrofitClient reads only
        // when it is first built.
        System.out.println("Stub API server: " + TestSupport.server().baseUrl());
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        // Asks the package manager for the launch intent, so the test follows whichever activity
        // the manifest marks as launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        print("SplashActivity", splash);

        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog policy = (AlertDialog) ShadowDialog.getLatestDialog();
        System.out.println("== Policy dialog ==\n" + text(policy.getWindow().getDecorView()));
        // The click's work runs on the main looper: idle() runs what is pending, then two
        // simulated seconds let the ad and its countdown start.
        policy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(SPUtils.getInstance().getBoolean("PolicyAgreement"));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.rlAds).getVisibility());
        // Matches exactly one digit, so the countdown has not finished yet.
        assertTrue(((TextView) splash.findViewById(R.id.tvCountdown)).getText().toString().matches("\\d"));
        print("SplashActivity, ad countdown", splash);
        // No activity has started yet, which shows the splash holds the main screen back while the
        // ad counts down.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // Five more simulated seconds, seven after agreeing, are enough for the splash to start
        // MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Story 1 appears only after the explanation tab's network reply has been rendered.
        TestSupport.await(() -> text(main.getWindow().getDecorView()).contains("Story 1"));
        print("MainActivity, explanation tab", main);
        main.findViewById(R.id.tabMine).performClick();
        assertTrue(text(main.getWindow().getDecorView()).contains("Settings"));
        // The explanation list must be hidden after the tab switch, because text() skips invisible
        // views.
        assertTrue(!text(main.getWindow().getDecorView()).contains("Story 1"));
        print("MainActivity, mine tab", main);
    }

    private static void print(String title, Activity activity) {
        System.out.println("== " + title + " ==\n" + text(activity.getWindow().getDecorView()));
    }

    /**
     * Collects the text of visible, non-empty TextViews depth first, one per line with two spaces
     * of indent. A hidden view hides its whole subtree.
     */
    private static String text(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view.getVisibility() == View.VISIBLE && view instanceof ViewGroup
                && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
