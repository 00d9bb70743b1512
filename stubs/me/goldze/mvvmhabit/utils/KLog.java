// Stand-in for the MVVMHabit library's KLog, written from this app's callers.
package me.goldze.mvvmhabit.utils;

import android.util.Log;

public final class KLog {
    private KLog() {
    }

    public static void e(String msg) {
        e("KLog", msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
