package com.huawei.hwmcommonui.ui.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.hwmlogger.HCLog;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the meeting module's fragments: inflates getLayoutResId(), lets the subclass find its
 * views, then hands it the arguments; registers it on the EventBus while it lives if it asks to.
 */
public abstract class HCBaseFragment extends Fragment {

    public abstract String getTAG();

    public abstract int getLayoutResId();

    public abstract void onRefresh();

    protected abstract Boolean needEventBus();

    /**
     * Whether the host shows a title bar above this fragment.
     */
    protected abstract boolean isShowTitleBar();

    public abstract void initViewAndEventListeners(View rootView);

    public abstract void initData(Bundle bundle);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Boolean.TRUE.equals(needEventBus()) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        HCLog.i(getTAG(), "onCreateView");
        View rootView = inflater.inflate(getLayoutResId(), container, false);
        initViewAndEventListeners(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(getArguments());
    }

    /**
     * Leaves the page the way the back key does.
     */
    protected void onBackClick() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
