// Stand-in for Umeng's UMConfigure (com.umeng.umsdk:common): the served jar's bytecode lacks the stack map frames
// that Robolectric's instrumentation needs, so it cannot load on this host. It keeps the settings it is given.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    static String appKey;
    static String channel;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }
}
