package com.belrebex.qoffice.biz.function;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.RangeGridLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.function.adapter.FunctionListAdapter;
import com.belrebex.qoffice.biz.function.adapter.FunctionSubTitleAdapter;
import com.belrebex.qoffice.biz.function.adapter.FunctionTitleAdapter;
import com.belrebex.qoffice.biz.function.data.FunctionManager;
import com.belrebex.qoffice.biz.function.model.FunctionGroup;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The function tab: every function group with its apps, four to a row. The heights are those of
 * the rows it draws, which the group screens use to sync their tabs with the scroll position.
 */
public class FunctionFragment extends Fragment {
    public static final int TITLE_HEIGHT = CommonUtils.dp2px(44);
    public static final int SUB_TITLE_HEIGHT = CommonUtils.dp2px(36);
    public static final int ICON_HEIGHT = CommonUtils.dp2px(88);

    private RecyclerView mRecyclerView;
    private DelegateAdapter mDelegateAdapter;
    private Disposable mDisposable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRecyclerView = new RecyclerView(inflater.getContext());
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(inflater.getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mDelegateAdapter = new DelegateAdapter(layoutManager);
        mRecyclerView.setAdapter(mDelegateAdapter);
        return mRecyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mDisposable = FunctionManager.getInstance().getAllFunctions()
                .compose(TransformUtils.schedule())
                .subscribe(this::showGroups, throwable -> showGroups(new ArrayList<>()));
    }

    private void showGroups(List<FunctionGroup> groups) {
        if (getContext() == null) {
            return;
        }
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
        for (FunctionGroup group : groups) {
            adapters.add(new FunctionTitleAdapter(getContext(), new SingleLayoutHelper(), group));
            if (CollectionsUtil.isNotEmpty(group.getAppList())) {
                adapters.add(new FunctionListAdapter(getContext(), group.getAppList(), new RangeGridLayoutHelper(4)));
            } else if (CollectionsUtil.isNotEmpty(group.getGroupList())) {
                for (FunctionGroup sub : group.getGroupList()) {
                    if (CollectionsUtil.isNotEmpty(sub.getAppList())) {
                        adapters.add(new FunctionSubTitleAdapter(getContext(), new SingleLayoutHelper(), sub));
                        adapters.add(new FunctionListAdapter(getContext(), sub.getAppList(), new RangeGridLayoutHelper(4)));
                    }
                }
            }
        }
        mDelegateAdapter.setAdapters(adapters);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
