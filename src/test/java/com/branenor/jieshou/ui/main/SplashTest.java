/*
 * Covers the splash paths after an earlier policy agreement or a bad config. With the ad switched
 * off, MainActivity starts at once. Tapping the ad opens a browser only for an http target, and
 * leaving while the ad shows starts nothing. A config refusal toasts its message and the screen
 * stays. Tests may edit the server's live config, which tearDown puts back.
 */
package com.branenor.jieshou.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.branenor.jieshou.R;
import com.branenor.jieshou.TestSupport;
import com.branenor.jieshou.data.BaseRepository;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;

import me.goldze.mvvmhabit.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private JsonObject seed;
    private JsonObject savedConfig;

    @Before
    public void setUp() {
        // The live seed, shared with the server, so edits here change the next config reply.
        seed = TestSupport.server().seed();
        // Copied deeply before the test edits it, so tearDown restores the original values.
        savedConfig = seed.getAsJsonObject("config").deepCopy();
    }

    @After
    public void tearDown() {
        seed.add("config", savedConfig);
    }

    private SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void laterLaunchWithoutAdOpensMainAtOnce() {
        // Marks the policy as agreed, so no policy dialog appears.
        SPUtils.getInstance().put("PolicyAgreement", true);
        seed.getAsJsonObject("config").addProperty("ad_switch", 0);
        SplashActivity activity = launch();
        // peek leaves the intent queued, so getNextStartedActivity below still finds it.
        TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingTheAdOpensOnlyHttpTargets() {
        SPUtils.getInstance().put("PolicyAgreement", true);
        SplashActivity activity = launch();
        TestSupport.await(() -> BaseRepository.getConfigEntity() != null);
        activity.findViewById(R.id.ads).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://example.com/ad", browser.getDataString());

        seed.getAsJsonObject("config").add("slide_list", JsonParser.parseString("{\"open\":[{\"thumb\":\"\",\"target\":\"copy://1\"}]}"));
        SplashActivity second = launch();
        // Waits for the new target, because the first launch's config may already be stored and
        // would pass a plain null check.
        TestSupport.await(() -> "copy://1".equals(BaseRepository.getConfigEntity().getSlide_list().getOpen().get(0).getTarget()));
        second.findViewById(R.id.ads).performClick();
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void leavingDuringTheAdOpensNothing() {
        SPUtils.getInstance().put("PolicyAgreement", true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // A loaded ad image shows the ad phase has begun before the activity is torn down.
        TestSupport.await(() -> ((ImageView) splash.get().findViewById(R.id.ads)).getDrawable() != null);
        splash.pause().stop().destroy();
        // Eight simulated seconds is longer than the seven that AppStartTest needed to reach
        // MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void aConfigRefusalToastsItsMsgAndStays() {
        // With no config in the seed, the server refuses with this message.
        seed.remove("config");
        SplashActivity activity = launch();
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("no config for this app", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
