/*
 * Checks each row of the mine tab while logged out. Rows that need an account open LoginActivity,
 * and About opens a page in ContainerActivity. Once the config is fetched, creation center opens
 * its link, cooperation dials its number, and group copies its number to the clipboard with a
 * toast. The two static helpers are shared with LoginTest.
 */
package com.branenor.jieshou.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.TextView;

import com.branenor.jieshou.R;
import com.branenor.jieshou.TestSupport;
import com.branenor.jieshou.data.BaseRepository;
import com.branenor.jieshou.ui.login.LoginActivity;

import me.goldze.mvvmhabit.base.ContainerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    /**
     * Starts the stub server before the activity so the app talks to it, then switches to the mine
     * tab.
     */
    public static Activity mineTab() {
        TestSupport.server();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tabMine).performClick();
        return main;
    }

    //the intent the tap started, null for none
    public static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so each click sees only the
        // intents started after the previous one.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rowsOpenLoginWhenLoggedOutPagesOrTheConfigTargets() {
        Activity main = mineTab();
        assertTrue(main.findViewById(R.id.login).isShown());
        for (int id : new int[]{R.id.login, R.id.history, R.id.nickname}) {
            assertEquals(LoginActivity.class.getName(), click(main, id).getComponent().getClassName());
        }
        Activity page = Robolectric.buildActivity(ContainerActivity.class, click(main, R.id.about)).setup().get();
        assertEquals("About", ((TextView) page.findViewById(R.id.pageTitle)).getText().toString());

        // Fetches the config and stores it, because the creation, cooperation and group rows read
        // their targets from it.
        BaseRepository.getInstance().getConfig(null).subscribe(r -> BaseRepository.getInstance().saveConfig(r.getInfo()));
        TestSupport.await(() -> BaseRepository.getConfigEntity() != null);
        // the targets of stubserver/seed.json
        assertEquals("http://example.com/creation", click(main, R.id.creationCenter).getDataString());
        Intent dial = click(main, R.id.cooperation);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
        // Group starts no activity; it copies its number to the clipboard instead.
        assertNull(click(main, R.id.group));
        assertEquals("88886666", main.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(main.getString(R.string.mine_copied), ShadowToast.getTextOfLatestToast());
    }
}
