/*
 * A single callback that carries the new quantity as a double, so fractions can pass.
 */
package listener;

/**
 * 数量加减控件（SubtractAddView）的数量变化回调。
 */
public interface NumberChangeListener {
    void onNumberChanged(double number);
}
