package listener;

/**
 * 分组列表的选择回调：group 为列表中的行，child 为该行内的子项。
 */
public interface LabelChangeListener {
    /** 点击了某一行（整组） */
    void onLabelClick(int group);

    /** 点击/改变了某一行里的某个子项 */
    void onLabelChanged(int group, int child);
}
