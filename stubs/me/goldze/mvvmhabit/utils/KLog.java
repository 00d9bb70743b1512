// Stand-in for MVVMHabit's KLog.
package me.goldze.mvvmhabit.utils;

import android.util.Log;

public final class KLog {
    public static void e(String msg) {
        e("KLog", msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
