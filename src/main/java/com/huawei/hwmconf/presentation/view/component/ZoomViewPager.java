package com.huawei.hwmconf.presentation.view.component;

public class ZoomViewPager {
    private com.huawei.hwmconf.presentation.adapter.VideoPageAdapter adapter;

    private int currentItem;

    public void setAdapter(com.huawei.hwmconf.presentation.adapter.VideoPageAdapter adapter) {
        this.adapter = adapter;
    }

    public void addOnPageChangeListener(android.support.v4.view.ViewPager.OnPageChangeListener onPageChangeListener) {
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int value, boolean value2) {
    }

}
