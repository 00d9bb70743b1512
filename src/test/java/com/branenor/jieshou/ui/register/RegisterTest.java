/*
 * Exercises the registration screen under Robolectric, against the stub API server and the stub
 * SMS service. A new number gets a code, a 60-second countdown, a stored user id and exactly one
 * LoginEvent on the RxBus. An empty number, a wrong code and an already registered number each end
 * in their own toast, and a destroyed screen no longer reacts to SMS events. setUp clears SMS
 * handlers before building each activity, because the stub SMSSDK keeps them in a static list
 * across tests.
 */
package com.branenor.jieshou.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.branenor.jieshou.R;
import com.branenor.jieshou.TestSupport;
import com.branenor.jieshou.data.BaseRepository;
import com.branenor.jieshou.event.LoginEvent;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;

import cn.smssdk.SMSSDK;
import io.reactivex.observers.TestObserver;
import me.goldze.mvvmhabit.bus.RxBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private RegisterActivity activity;

    @Before
    public void setUp() {
        TestSupport.server();
        SMSSDK.unregisterAllEventHandler(); // drop earlier tests' handlers
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    private TextView view(int id) {
        return activity.findViewById(id);
    }

    /**
     * Requests a code while capturing standard output, since the stub SMSSDK prints the code
     * instead of texting it. The regex keeps the digits after "<mobile>: ", so a line ending
     * "13800000000: 4821" gives "4821". If no such line was printed, the whole captured log comes
     * back unchanged.
     */
    private String getCode(String mobile) {
        view(R.id.mobile).setText(mobile);
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log));
        view(R.id.sendCode).performClick();
        // System.out is restored before parsing so that later prints in the run are not swallowed.
        System.setOut(out);
        return log.toString().replaceAll("(?s).*" + mobile + ": (\\d+).*", "$1");
    }

    private void submit(String code) {
        view(R.id.code).setText(code);
        view(R.id.password).setText("pw1");
        view(R.id.register).performClick();
    }

    @Test
    public void registersNewNumber() {
        TestObserver<LoginEvent> login = RxBus.getDefault().toObservable(LoginEvent.class).test();
        // nanoTime mod 10^8 appends up to eight digits to 139, giving a number that the seeded
        // users are unlikely to hold, so register does not fail as already registered.
        String code = getCode("139" + System.nanoTime() % 100000000L);
        assertEquals(activity.getString(R.string.toast_tip41), ShadowToast.getTextOfLatestToast());
        assertEquals("(60s)", view(R.id.sendCode).getText().toString());

        submit(code);
        // Registration answers asynchronously, and the screen closes itself on success.
        TestSupport.await(activity::isFinishing);
        assertTrue(BaseRepository.getId() > 0);
        login.assertValueCount(1).dispose();
    }

    @Test
    public void errorPathsAndCountdownEnd() {
        // No number has been entered yet, so the screen refuses before asking for a code.
        view(R.id.sendCode).performClick();
        assertEquals(activity.getString(R.string.please_enter_phone_number), ShadowToast.getTextOfLatestToast());

        String code = getCode("13800000000"); // the seeded account
        submit("0");
        TestSupport.await(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));

        submit(code);
        TestSupport.await(() -> "mobile already registered".equals(ShadowToast.getTextOfLatestToast()));

        // Advancing the main looper a full 60 s ends the countdown started by the code request,
        // which restores the button label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(activity.getString(R.string.get_code), view(R.id.sendCode).getText().toString());
    }

    @Test
    public void aClosedScreenNoLongerHearsTheSmsService() {
        // Cleared again so that the live activity from setUp cannot answer the submit below; only
        // a destroyed screen that kept its handler could still toast.
        SMSSDK.unregisterAllEventHandler();
        Robolectric.buildActivity(RegisterActivity.class).setup().pause().stop().destroy();
        // A wrong code makes the stub dispatch an error event synchronously, and idling the looper
        // flushes any toast that a handler would post.
        SMSSDK.submitVerificationCode("86", "1", "0");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
