// Stand-in for SMSSDK: makes codes locally and prints them.
package cn.smssdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class SMSSDK {
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    private static final List<EventHandler> HANDLERS = new ArrayList<>();
    private static final Map<String, String> CODES = new HashMap<>();

    public static void registerEventHandler(EventHandler handler) {
        HANDLERS.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        HANDLERS.remove(handler);
    }

    public static void unregisterAllEventHandler() {
        HANDLERS.clear();
    }

    /**
     * Country is ignored, and the code is printed, not texted. Handlers run on the caller's thread
     * rather than on SMSSDK's background thread.
     */
    public static void getVerificationCode(String country, String phone) {
        String code = String.valueOf(1000 + new Random().nextInt(9000));
        CODES.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        dispatch(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, phone);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        if (code.equals(CODES.get(phone))) {
            dispatch(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, phone);
        } else {
            // Errors come as a Throwable with a JSON message.
            dispatch(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, new Throwable("{\"status\":468,\"description\":\"Wrong verification code\"}"));
        }
    }

    private static void dispatch(int event, int result, Object data) {
        for (EventHandler handler : HANDLERS) handler.afterEvent(event, result, data);
    }
}
