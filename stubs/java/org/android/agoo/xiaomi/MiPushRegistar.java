// Stand-in for the Umeng push vendor channel for Xiaomi (org.android.agoo.xiaomi, not served by Maven Central): the Xiaomi
// push service does not exist here, so registering does nothing.
package org.android.agoo.xiaomi;

import android.content.Context;

public final class MiPushRegistar {
    private MiPushRegistar() {
    }

    public static void register(Context context, String appId, String appKey) {
    }
}
