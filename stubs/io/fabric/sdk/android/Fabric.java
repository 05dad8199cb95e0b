/*
 * Stand-in for Fabric, the crash-reporting service's starter; the service is not rebuilt.
 * with() starts the kits it is given and logs which.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {
    public static void with(Context context, Object... kits) {
        for (Object kit : kits) {
            Log.i("Fabric", "Initializing " + kit.getClass().getSimpleName() + " for " + context.getPackageName());
        }
    }
}
