// Stand-in for the Umeng push vendor channel for vivo (org.android.agoo.vivo, not served by Maven Central): the vivo push
// service does not exist here, so registering does nothing.
package org.android.agoo.vivo;

import android.content.Context;

public final class VivoRegister {
    private VivoRegister() {
    }

    public static void register(Context context) {
    }
}
