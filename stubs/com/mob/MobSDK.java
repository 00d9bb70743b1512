// Stand-in for MobSDK: logs the privacy-policy grant.
package com.mob;

import android.util.Log;

public final class MobSDK {
    public static void submitPolicyGrantResult(boolean granted) {
        Log.i("MobSDK", "policy granted: " + granted);
    }
}
