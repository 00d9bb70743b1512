package com.branenor.jieshou.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.branenor.jieshou.R;
import com.branenor.jieshou.TestSupport;
import com.branenor.jieshou.data.BaseRepository;
import com.branenor.jieshou.entity.UserEntity;
import com.branenor.jieshou.ui.login.LoginActivity;
import com.branenor.jieshou.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void logoutReturnsTheMineTabToTheLoginEntry() {
        TestSupport.server();
        BaseRepository repository = BaseRepository.getInstance();
        repository.saveUserId(1);
        repository.saveToken("token");
        UserEntity user = new UserEntity();
        user.setNickname("Tester");
        repository.saveUserEntity(user);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tabMine).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.nickname).getVisibility());

        Activity settings = Robolectric.buildActivity(SettingsActivity.class, click(main, R.id.settings)).setup().get();
        settings.findViewById(R.id.logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.isFinishing());
        assertEquals(0, BaseRepository.getId());
        assertEquals("", BaseRepository.getToken());
        assertNull(repository.getUserEntity());

        assertEquals(View.VISIBLE, main.findViewById(R.id.login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.nickname).getVisibility());
        assertEquals(LoginActivity.class.getName(), click(main, R.id.history).getComponent().getClassName());
    }
}
