package com.huawei.contact.view;

public class AddContactGridView {
    private com.huawei.contact.adapter.AddContactItemAdapter adapter;

    private Object onItemClickCallBack;

    private Object viewScrollCallback;

    private Object onItemClickListener;

    private Object visibility;

    private android.widget.LinearLayout.LayoutParams layoutParams;

    private boolean disableScroll;

    private Object count;

    public void setAdapter(com.huawei.contact.adapter.AddContactItemAdapter adapter) {
        this.adapter = adapter;
    }

    public void setOnItemClickCallBack(Object onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public void setViewScrollCallback(Object viewScrollCallback) {
        this.viewScrollCallback = viewScrollCallback;
    }

    public void setOnItemClickListener(Object onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setVisibility(Object visibility) {
        this.visibility = visibility;
    }

    public android.widget.LinearLayout.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public void setLayoutParams(android.widget.LinearLayout.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    public void smoothScrollToPositionFromTop(int value, int value2) {
    }

    public void setDisableScroll(boolean disableScroll) {
        this.disableScroll = disableScroll;
    }

    public void smoothScrollToPosition(Object obj) {
    }

    public Object getCount() {
        return count;
    }

}
