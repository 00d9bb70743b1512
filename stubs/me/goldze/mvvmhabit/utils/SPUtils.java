// Stand-in for MVVMHabit's SPUtils: reads the preferences of Utils.getContext() on each call.
package me.goldze.mvvmhabit.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class SPUtils {
    private static final SPUtils INSTANCE = new SPUtils();

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return Utils.getContext().getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return sp().getString(key, "");
    }

    /**
     * A missing key gives 0 in this stub, unlike MVVMHabit, which gives -1.
     */
    public int getInt(String key) {
        return sp().getInt(key, 0);
    }

    public boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
