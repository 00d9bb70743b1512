// Stand-in for the MVVMHabit library's Utils, written from this app's callers.
package me.goldze.mvvmhabit.utils;

import android.content.Context;

public final class Utils {
    private static Context context;

    private Utils() {
    }

    public static void init(Context c) {
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }

    public static Context getContext() {
        if (context == null) throw new IllegalStateException("Utils.init was not called");
        return context;
    }
}
