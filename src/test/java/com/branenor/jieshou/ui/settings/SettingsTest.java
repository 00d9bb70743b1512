/*
 * Signs a user in by writing an id, a token and a profile straight into BaseRepository, then opens
 * the mine tab and sees the login entry hidden. It taps logout in SettingsActivity and checks that
 * the screen finishes and that the stored id, token and profile are cleared. It also checks that
 * the still-open mine tab shows its login entry again.
 */
package com.branenor.jieshou.ui.settings;

import static com.branenor.jieshou.ui.main.MineTabTest.mineTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.branenor.jieshou.R;
import com.branenor.jieshou.TestSupport;
import com.branenor.jieshou.data.BaseRepository;
import com.branenor.jieshou.entity.UserEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void logoutReturnsTheMineTabToTheLoginEntry() {
        TestSupport.server();
        BaseRepository repository = BaseRepository.getInstance();
        repository.saveUserId(1);
        repository.saveToken("token");
        repository.saveUserEntity(new UserEntity());
        Activity main = mineTab();
        assertFalse(main.findViewById(R.id.login).isShown());

        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.logout).performClick();
        assertTrue(settings.isFinishing());
        assertEquals(0, BaseRepository.getId());
        assertEquals("", BaseRepository.getToken());
        assertNull(repository.getUserEntity());
        // The main activity is never recreated, so this shows that the logout reaches a screen
        // that already exists rather than one built afresh.
        assertTrue(main.findViewById(R.id.login).isShown());
    }
}
