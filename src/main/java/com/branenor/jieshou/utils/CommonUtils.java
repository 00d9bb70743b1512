// Unit conversions shared by the pages.
package com.branenor.jieshou.utils;

import android.content.Context;
import android.content.res.Resources;

public final class CommonUtils {
    /**
     * Uses the system density, not a context's. Adding 0.5 before the cast rounds to nearest, so
     * 10 dp at density 2.75 gives 28.
     */
    public static int Dp2Px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
