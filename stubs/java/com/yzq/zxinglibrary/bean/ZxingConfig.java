// Stand-in for yzq zxinglibrary (com.yzq.zxinglibrary, not served by Maven Central): the scanner's settings, sent
// to CaptureActivity as the Serializable extra "zxingConfig". The typed-in stand-in scanner has no beep, shake,
// album or flashlight, so it only carries them.
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {
    private boolean showbottomLayout = true, playBeep = true, shake = true, showAlbum = true, showFlashLight = true;

    public void setShowbottomLayout(boolean show) { showbottomLayout = show; }
    public void setPlayBeep(boolean playBeep) { this.playBeep = playBeep; }
    public void setShake(boolean shake) { this.shake = shake; }
    public void setShowAlbum(boolean show) { showAlbum = show; }
    public void setShowFlashLight(boolean show) { showFlashLight = show; }
}
