// Stand-in for BToast (com.bravin.btoast, not served by Maven Central): messages shown as platform Toasts.
// Config sets where they appear (LAYOUT_GRAVITY_TOP = 2, otherwise bottom) and how long (up to 2000 ms is
// Toast.LENGTH_SHORT, longer is Toast.LENGTH_LONG). A null text shows an empty toast instead of failing.
package com.bravin.btoast;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public final class BToast {
    public static final int LAYOUT_GRAVITY_TOP = 2;

    private BToast() {
    }

    public static ToastDesc normal(Context context) {
        return new ToastDesc(context);
    }

    public static ToastDesc success(Context context) {
        return new ToastDesc(context);
    }

    public static final class ToastDesc {
        private final Context context;
        private CharSequence text = "";

        ToastDesc(Context context) {
            this.context = context;
        }

        public ToastDesc text(CharSequence text) {
            this.text = text == null ? "" : text;
            return this;
        }

        public void show() {
            Config config = Config.applied;
            Toast toast = Toast.makeText(context, text,
                    config.shortDurationMillis > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            if (config.layoutGravity == LAYOUT_GRAVITY_TOP) {
                toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
            toast.show();
        }
    }

    public static final class Config {
        private static final Config INSTANCE = new Config();
        static Config applied = new Config();
        int layoutGravity;
        int shortDurationMillis = 2000;

        public static Config getInstance() {
            return INSTANCE;
        }

        public Config setLayoutGravity(int layoutGravity) {
            this.layoutGravity = layoutGravity;
            return this;
        }

        public Config setShortDurationMillis(int millis) {
            this.shortDurationMillis = millis;
            return this;
        }

        public void apply(Application application) {
            applied = this;
        }
    }
}
