// Stand-in for LitePal (org.litepal, not served by Maven Central): an Application that keeps itself as the
// context LitePal's database calls use.
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {
    private static Context sContext;

    public LitePalApplication() {
        sContext = this;
    }

    public static Context getContext() {
        return sContext;
    }
}
