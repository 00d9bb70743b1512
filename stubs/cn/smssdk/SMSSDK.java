// Stand-in for SMSSDK's SMSSDK: a local verification service that logs each code for the tester.
package cn.smssdk;

import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SMSSDK {
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    private static final List<EventHandler> HANDLERS = new CopyOnWriteArrayList<>();
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final Random RANDOM = new Random();

    private SMSSDK() {
    }

    public static void registerEventHandler(EventHandler handler) {
        if (handler != null && !HANDLERS.contains(handler)) HANDLERS.add(handler);
    }

    public static void unregisterAllEventHandler() {
        HANDLERS.clear();
    }

    public static void getVerificationCode(String country, String phone) {
        if (phone == null || phone.trim().isEmpty()) {
            dispatch(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, error(603, "Phone number is empty"));
            return;
        }
        String code = String.format(Locale.US, "%04d", RANDOM.nextInt(10000));
        CODES.put(phone, code);
        String line = "SMS code for " + phone + ": " + code;
        Log.i("SMSSDK", line);
        System.out.println(line);
        dispatch(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, info(country, phone));
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        String expected = phone == null ? null : CODES.get(phone);
        if (expected != null && expected.equals(code)) {
            dispatch(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, info(country, phone));
        } else {
            dispatch(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, error(468, "Wrong verification code"));
        }
    }

    private static Map<String, Object> info(String country, String phone) {
        Map<String, Object> data = new HashMap<>();
        data.put("country", country);
        data.put("phone", phone);
        return data;
    }

    private static Throwable error(int status, String description) {
        return new Throwable("{\"status\":" + status + ",\"description\":\"" + description + "\"}");
    }

    private static void dispatch(int event, int result, Object data) {
        for (EventHandler handler : HANDLERS) handler.afterEvent(event, result, data);
    }
}
