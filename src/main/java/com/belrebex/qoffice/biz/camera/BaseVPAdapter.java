package com.belrebex.qoffice.biz.camera;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pager over a list of image paths. Page views are kept in map by position so that a page built
 * once is reused; destroyItem therefore leaves them in the container.
 */
public abstract class BaseVPAdapter extends PagerAdapter {

    protected List mList;
    protected Activity mActivity;
    protected Map<Integer, View> map = new HashMap<>();

    public BaseVPAdapter(List list, Activity activity) {
        mList = list;
        mActivity = activity;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
