package com.branenor.jieshou.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.branenor.jieshou.R;
import com.branenor.jieshou.TestSupport;
import com.branenor.jieshou.data.BaseRepository;
import com.branenor.jieshou.event.FinishLoginActivityEvent;
import com.branenor.jieshou.ui.editinfo.EditInfoActivity;
import com.branenor.jieshou.ui.main.MainActivity;
import com.branenor.jieshou.ui.register.RegisterActivity;
import com.branenor.jieshou.ui.userinfo.HistoryFragment;

import me.goldze.mvvmhabit.base.ContainerActivity;
import me.goldze.mvvmhabit.bus.RxBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Before
    public void setUp() {
        TestSupport.server();
    }

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the login screen with the intent, types the account and password and taps login. */
    private static Activity login(Intent intent, String account, String password) {
        Activity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((TextView) login.findViewById(R.id.account)).setText(account);
        ((TextView) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        return login;
    }

    @Test
    public void loginSavesTheSessionAndTheMineTabShowsTheUser() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tabMine).performClick();
        Activity login = login(click(main, R.id.login), "13800000000", "123456");
        TestSupport.await(login::isFinishing);
        assertEquals(1, BaseRepository.getId());
        assertFalse(TextUtils.isEmpty(BaseRepository.getToken()));

        // LoginEvent -> profile -> RefreshUserInfoEvent
        TextView nickname = main.findViewById(R.id.nickname);
        TestSupport.await(() -> "Tester".contentEquals(nickname.getText()));
        assertEquals(View.VISIBLE, nickname.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.login).getVisibility());

        Intent history = click(main, R.id.history);
        assertEquals(ContainerActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(HistoryFragment.class.getCanonicalName(), history.getStringExtra(ContainerActivity.FRAGMENT));
        Activity page = Robolectric.buildActivity(ContainerActivity.class, history).setup().get();
        assertEquals(page.getString(R.string.page_history), ((TextView) page.findViewById(R.id.pageTitle)).getText().toString());

        assertEquals(EditInfoActivity.class.getName(), click(main, R.id.nickname).getComponent().getClassName());
    }

    @Test
    public void wrongPasswordToastsTheServerMessage() {
        Activity login = login(null, "13800000000", "wrong");
        TestSupport.await(() -> "wrong account or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals(0, BaseRepository.getId());
    }

    @Test
    public void registerEntryOpensRegisterAndFinishLoginActivityEventCloses() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(RegisterActivity.class.getName(), click(login, R.id.register).getComponent().getClassName());
        RxBus.getDefault().post(new FinishLoginActivityEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.isFinishing());
    }
}
