package com.branenor.jieshou.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.branenor.jieshou.R;
import com.branenor.jieshou.TestSupport;
import com.branenor.jieshou.data.BaseRepository;
import com.branenor.jieshou.event.FinishLoginActivityEvent;
import com.branenor.jieshou.event.LoginEvent;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.smssdk.SMSSDK;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.bus.RxBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private Activity activity;

    @Before
    public void setUp() {
        TestSupport.server();
        SMSSDK.unregisterAllEventHandler(); // drop the handlers of earlier tests' screens
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    private TextView view(int id) {
        return activity.findViewById(id);
    }

    private String string(int id) {
        return activity.getString(id);
    }

    /** Types the mobile, taps get code and returns the code the stand-in printed. */
    private String getCode(String mobile) {
        view(R.id.mobile).setText(mobile);
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            view(R.id.sendCode).performClick();
        } finally {
            System.setOut(out);
        }
        Matcher m = Pattern.compile("SMS code for " + mobile + ": (\\d+)").matcher(log.toString());
        assertTrue(log.toString(), m.find());
        return m.group(1);
    }

    private void submit(String code) {
        view(R.id.code).setText(code);
        view(R.id.password).setText("secret1");
        view(R.id.passwordTWo).setText("secret1");
        view(R.id.register).performClick();
    }

    @Test
    public void registersNewNumber() {
        List<Object> events = new ArrayList<>();
        Disposable d1 = RxBus.getDefault().toObservable(LoginEvent.class).subscribe(events::add);
        Disposable d2 = RxBus.getDefault().toObservable(FinishLoginActivityEvent.class).subscribe(events::add);
        String mobile = String.valueOf(13900000000L + System.nanoTime() % 100000000L);
        String code = getCode(mobile);
        assertEquals(string(R.string.toast_tip41), ShadowToast.getTextOfLatestToast());
        assertEquals("(60s)", view(R.id.sendCode).getText().toString());

        submit(code);
        TestSupport.await(activity::isFinishing);
        assertTrue(BaseRepository.getId() > 0);
        assertTrue(!BaseRepository.getToken().isEmpty());
        assertEquals(2, events.size());
        d1.dispose();
        d2.dispose();
    }

    @Test
    public void emptyMobileAsksForNumber() {
        view(R.id.sendCode).performClick();
        assertEquals(string(R.string.please_enter_phone_number), ShadowToast.getTextOfLatestToast());
        assertEquals(string(R.string.get_code), view(R.id.sendCode).getText().toString());
    }

    @Test
    public void wrongCodeTakenNumberAndCountdownEnd() {
        String code = getCode("13800000000"); // the seeded account
        submit(code.equals("0000") ? "1111" : "0000");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Wrong verification code", ShadowToast.getTextOfLatestToast());

        submit(code);
        TestSupport.await(() -> "mobile already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!activity.isFinishing());
        assertEquals(0, BaseRepository.getId());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(string(R.string.get_code), view(R.id.sendCode).getText().toString());
    }
}
