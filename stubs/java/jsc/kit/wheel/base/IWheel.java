// Stand-in for the jsc wheel library (jsc.kit.wheel, not served by Maven Central): an entry of a wheel column.
package jsc.kit.wheel.base;

public interface IWheel {
    String getShowText();
}
