// Stand-in for MobSDK's MobSDK, written from this app's callers.
package com.mob;

import android.util.Log;

public final class MobSDK {
    private static boolean policyGranted;

    private MobSDK() {
    }

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
        Log.i("MobSDK", "policy granted: " + policyGranted);
    }
}
