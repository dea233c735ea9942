package com.belrebex.qoffice.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.belrebex.base.core.MBaseFragment;

/**
 * A fragment of a pager that loads its data (fetchData) only once, the first time it is both
 * created and visible to the user.
 */
public abstract class LazyLoadFragment extends MBaseFragment {

    protected boolean isVisibleToUser;
    private boolean isViewInitiated;
    private boolean isDataInitiated;

    public abstract void fetchData();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        prepareFetchData();
    }

    private void prepareFetchData() {
        if (isVisibleToUser && isViewInitiated && !isDataInitiated) {
            fetchData();
            isDataInitiated = true;
        }
    }
}
