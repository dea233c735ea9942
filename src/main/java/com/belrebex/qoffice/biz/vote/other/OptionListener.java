package com.belrebex.qoffice.biz.vote.other;

/**
 * Callbacks from the vote option editor to its host; the interface holds no state, so the
 * implementor keeps the option list and images.
 */
public interface OptionListener {
    /**
     * 添加选项
     */
    void addOption();

    /**
     * 删除选项
     */
    void delOption();

    /**
     * 添加选项图片
     *
     * @param position position
     */
    void addOptionIMG(int position);

    /**
     * 选项文字发生变化
     */
    void textChanged();

    /**
     * 显示选项图片
     *
     * @param option option
     * @param title title
     */
    void showOptionIMG(int option, String title);
}
