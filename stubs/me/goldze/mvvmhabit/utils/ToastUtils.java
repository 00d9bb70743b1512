// Stand-in for the MVVMHabit library's ToastUtils, written from this app's callers.
package me.goldze.mvvmhabit.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showShort(String text) {
        Runnable show = () -> Toast.makeText(Utils.getContext(), String.valueOf(text), Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) show.run();
        else new Handler(Looper.getMainLooper()).post(show);
    }
}
