package com.belrebex.component.widget.rollviewpager;

/**
 * The page dots of a pager.
 */
public interface HintView {

    void initView(int length, int gravity);

    void setCurrent(int current);
}
