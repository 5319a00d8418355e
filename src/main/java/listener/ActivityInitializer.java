package listener;

/**
 * 项目详情列表（ProgramDetailAdapter 及其各 holder）的点击回调，由 ProgramDetailActivity 实现。
 */
public interface ActivityInitializer {
    /**
     * 点击了某一项里的子项（菜单、任务、药品统计等）
     *
     * @param itemPosition  列表项位置
     * @param childPosition 子项位置（或药品统计里的动作编号）
     */
    void onChildClick(int itemPosition, int childPosition);

    /** 点击了某一项的“更多” */
    void onMoreClick(int position);
}
