// Stand-in for MVVMHabit's Utils: holds the application context.
package me.goldze.mvvmhabit.utils;

import android.content.Context;

public final class Utils {
    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
