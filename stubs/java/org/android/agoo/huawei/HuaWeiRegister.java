// Stand-in for the Umeng push vendor channel for Huawei (org.android.agoo.huawei, not served by Maven Central): the Huawei
// push service does not exist off a Huawei phone, so registering does nothing.
package org.android.agoo.huawei;

import android.app.Application;

public final class HuaWeiRegister {
    private HuaWeiRegister() {
    }

    public static void register(Application application) {
    }
}
