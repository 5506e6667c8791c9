// Stand-in for the jsc wheel library (jsc.kit.wheel, not served by Maven Central): a wheel entry showing a text.
package jsc.kit.wheel.base;

public class WheelItem implements IWheel {
    private final String showText;

    public WheelItem(String showText) {
        this.showText = showText;
    }

    @Override
    public String getShowText() {
        return showText;
    }
}
