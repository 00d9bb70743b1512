package com.branenor.jieshou.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.branenor.jieshou.R;
import com.branenor.jieshou.TestSupport;
import com.branenor.jieshou.data.BaseRepository;
import com.branenor.jieshou.ui.about.AboutFragment;
import com.branenor.jieshou.ui.login.LoginActivity;
import com.branenor.jieshou.ui.settings.SettingsActivity;

import me.goldze.mvvmhabit.base.ContainerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    private Activity main;

    @Before
    public void setUp() {
        TestSupport.server();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tabMine).performClick();
    }

    /** Taps a row of the mine tab and returns the intent it started, null for none. */
    private Intent click(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void loggedOutShowsTheLoginEntryAndGuardedRowsOpenLogin() {
        assertEquals(View.VISIBLE, main.findViewById(R.id.login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.nickname).getVisibility());
        for (int id : new int[]{R.id.history, R.id.homePage, R.id.fans, R.id.editInfo, R.id.login}) {
            assertEquals(LoginActivity.class.getName(), click(id).getComponent().getClassName());
        }
        // unguarded rows open their pages
        assertEquals(SettingsActivity.class.getName(), click(R.id.settings).getComponent().getClassName());
        Intent about = click(R.id.about);
        assertEquals(ContainerActivity.class.getName(), about.getComponent().getClassName());
        assertEquals(AboutFragment.class.getCanonicalName(), about.getStringExtra(ContainerActivity.FRAGMENT));
    }

    @Test
    public void serviceRowsOpenTheTargetsOfTheConfig() {
        // the config as the splash saves it: group copy://88886666, cooperation tel://4008001234,
        // creation center http://example.com/creation
        BaseRepository repository = BaseRepository.getInstance();
        repository.getConfig(null).subscribe(r -> repository.saveConfig(r.getInfo()));
        TestSupport.await(() -> BaseRepository.getConfigEntity() != null);

        Intent browser = click(R.id.creationCenter);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://example.com/creation", browser.getDataString());

        Intent dial = click(R.id.cooperation);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());

        assertNull(click(R.id.group));
        ClipboardManager clipboard = main.getSystemService(ClipboardManager.class);
        assertEquals("88886666", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(main.getString(R.string.mine_copied), ShadowToast.getTextOfLatestToast());
    }
}
