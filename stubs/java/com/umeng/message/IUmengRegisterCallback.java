// Stand-in for the Umeng push SDK (com.umeng.message; the served push AAR carries native libraries that cannot
// load on the JVM): the result of registering for push.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errorCode, String errorDescription);
}
