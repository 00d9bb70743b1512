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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start: AppApplication, then the launcher activity that the manifest names, against the stub server.
 * Prints what the first screens show (README: mvn -B -q test -Dtest=AppStartTest).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appStartsAtTheLauncherActivityAndReachesTheMainScreen() throws Exception {
        System.out.println("Stub API server: " + TestSupport.server().baseUrl());
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        print(launcher.getSimpleName(), splash.getWindow().getDecorView());

        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog policy = (AlertDialog) ShadowDialog.getLatestDialog();
        print("Policy dialog", policy.getWindow().getDecorView());
        policy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        print(launcher.getSimpleName() + " with the ad", splash.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TestSupport.await(() -> text(main.getWindow().getDecorView()).contains("Story 1"));
        print("MainActivity", main.getWindow().getDecorView());
        main.findViewById(R.id.tabMine).performClick();
        print("MainActivity, mine tab", main.getWindow().getDecorView());
    }

    private static void print(String title, View root) {
        System.out.println("== " + title + " ==\n" + text(root));
    }

    private static String text(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
