/*
 * A single no-argument callback; the listener is told nothing about what changed.
 */
package listener;

/**
 * 列表项里的数据被修改时回调，供页面刷新汇总状态。
 */
public interface LabelBindListener {
    void onChange();
}
