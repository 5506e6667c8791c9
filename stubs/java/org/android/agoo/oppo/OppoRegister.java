// Stand-in for the Umeng push vendor channel for OPPO (org.android.agoo.oppo, not served by Maven Central): the OPPO push
// service does not exist here, so registering does nothing.
package org.android.agoo.oppo;

import android.content.Context;

public final class OppoRegister {
    private OppoRegister() {
    }

    public static void register(Context context, String appKey, String appSecret) {
    }
}
