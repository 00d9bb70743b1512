/*
 * Walks through a login. A wrong password toasts a refusal and leaves the screen open. The right
 * one closes it and stores user id 1, and the mine tab opened beforehand then shows the nickname,
 * hides its login row and sends nickname taps to EditInfoActivity. Posting
 * FinishLoginActivityEvent closes another open login screen.
 */
package com.branenor.jieshou.ui.login;

import static com.branenor.jieshou.ui.main.MineTabTest.click;
import static com.branenor.jieshou.ui.main.MineTabTest.mineTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.branenor.jieshou.R;
import com.branenor.jieshou.TestSupport;
import com.branenor.jieshou.data.BaseRepository;
import com.branenor.jieshou.event.FinishLoginActivityEvent;
import com.branenor.jieshou.ui.editinfo.EditInfoActivity;
import com.branenor.jieshou.ui.register.RegisterActivity;

import me.goldze.mvvmhabit.bus.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void loginToastsARefusalOrClosesAndTheMineTabShowsTheUser() {
        // Opened first so the mine tab already exists when the login succeeds and can show the
        // change.
        Activity main = mineTab();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The register link only starts RegisterActivity; the test checks the intent and does not
        // launch it.
        assertEquals(RegisterActivity.class.getName(), click(login, R.id.register).getComponent().getClassName());
        ((TextView) login.findViewById(R.id.account)).setText("13800000000");
        TextView password = login.findViewById(R.id.password);
        password.setText("wrong");
        login.findViewById(R.id.login).performClick();
        TestSupport.await(() -> "wrong account or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        password.setText("123456");
        login.findViewById(R.id.login).performClick();
        TestSupport.await(login::isFinishing);
        assertEquals(1, BaseRepository.getId());
        TestSupport.await(() -> "Tester".contentEquals(((TextView) main.findViewById(R.id.nickname)).getText()));
        assertFalse(main.findViewById(R.id.login).isShown());
        assertEquals(EditInfoActivity.class.getName(), click(main, R.id.nickname).getComponent().getClassName());

        // isFinishing is checked right after posting, with no idling, so the event must close the
        // screen synchronously.
        Activity another = Robolectric.buildActivity(LoginActivity.class).setup().get();
        RxBus.getDefault().post(new FinishLoginActivityEvent());
        assertTrue(another.isFinishing());
    }
}
