// Stand-in for MVVMHabit's ToastUtils: callable from any thread.
package me.goldze.mvvmhabit.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    public static void showShort(String text) {
        Runnable show = () -> Toast.makeText(Utils.getContext(), String.valueOf(text), Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) show.run();
        else new Handler(Looper.getMainLooper()).post(show);
    }
}
