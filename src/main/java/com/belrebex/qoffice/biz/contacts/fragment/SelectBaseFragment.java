/*
 * Holds the shared state for selection fragments. The owner passes in the selection maps, the
 * unselectable users, the mode, the type and a callback, and subclasses forward picks through
 * callback. The maps and the list are stored by reference, so edits made by the owner are seen by
 * subclasses on their next onRefresh.
 */
package com.belrebex.qoffice.biz.contacts.fragment;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.core.eventbus.EventSelectPerson;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.router.model.IUserVo;

import java.util.List;
import java.util.Map;

public abstract class SelectBaseFragment extends BaseFragment implements SelectPersonActivity.OnSelectListener {
    protected Map<String, IUserVo> selectedMap;
    protected Map<String, IUserVo> defaultSelectedMap;
    protected List<IUserVo> unableList;
    protected int mType;
    protected OnEventCallback callback;
    protected int mMode;
    protected int selectMeType;

    /**
     * Must run before a subclass builds its adapter; nothing is copied.
     */
    public void setSelectList(int mode, int type, Map<String, IUserVo> selectedMap, Map<String, IUserVo> defaultSelectedMap
            , List<IUserVo> unableList, int selectFlag, OnEventCallback callback) {
        this.mMode = mode;
        this.mType = type;
        this.selectedMap = selectedMap;
        this.defaultSelectedMap = defaultSelectedMap;
        this.selectMeType = selectFlag;
        this.unableList = unableList;
        this.callback = callback;
    }

    /**
     * Events are dropped when no callback was set.
     */
    protected void callback(EventSelectPerson event) {
        if (callback != null) {
            callback.onCallback(event);
        }
    }

    @Override
    public abstract void onRefresh();
}
