/*
 * Reads the app's version name and manifest meta-data through the package manager of the single
 * application instance, caching the version after the first successful read.
 */
package com.branenor.jieshou.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.branenor.jieshou.app.AppApplication;

import me.goldze.mvvmhabit.utils.KLog;

/**
 * 描述：版本号
 */
public class VersionUtil {
    private static String sVersion;

    public static String getVersion() {
        // An empty or null cache is treated as not yet loaded, so a failed lookup is retried on
        // the next call.
        if (TextUtils.isEmpty(sVersion)) {
            try {
                sVersion = AppApplication.getInstance().getPackageManager().
                        getPackageInfo(AppApplication.getInstance().getPackageName(), 0).versionName;
                KLog.e("sVersion",sVersion);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sVersion;
    }

    /**
     * Returns null when there is no application context, the name is empty, no meta-data exists,
     * or the entry is missing or not a string.
     */
    public static String getAppMetaData(String name) {
        String metaData = null;
        Context context= AppApplication.getInstance();
        if(context==null || TextUtils.isEmpty(name)){
            return null;
        }
        try {
            PackageManager packageManager=context.getPackageManager();
            if(packageManager!=null){
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null && applicationInfo.metaData!=null) {
                    metaData=applicationInfo.metaData.getString(name);
                }

            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return metaData;
    }
}
