/*
 * Base for sticker pages: each reports how many pages its set fills and the tab drawable id that
 * identifies the set.
 */
package com.belrebex.qoffice.biz.im.adapter.EmojView;

import android.support.v4.app.Fragment;

public abstract class BaseEmojFragment extends Fragment {

    /**
     * 每个表情区域的数量
     * @return
     */
    public abstract int getCount();

    /**
     * 标识该表情区域属于什么表情
     * @return
     */
    public abstract int getRes();

}
