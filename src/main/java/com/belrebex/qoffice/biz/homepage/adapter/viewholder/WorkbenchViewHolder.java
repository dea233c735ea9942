/*
 * Shows the workbench card as a vertical list whose items come straight from the component's
 * config, with no request for content. Each bind makes a new PortalWorkbenchAdapter over the
 * shared mContentList and clears the list. It then either fills the list from
 * getWorkPlatformDataSource or hides it when the config or its data is missing or empty. The
 * context is taken from the fragment's activity at construction.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.qoffice.biz.homepage.adapter.PortalWorkbenchAdapter;
import com.belrebex.qoffice.biz.homepage.model.ConfigVo;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class WorkbenchViewHolder extends BasePortalViewHolder {

  @BindView(R.id.rv_workbench) RecyclerView rvWorkbench;
  private ArrayList<ConfigVo.WorkBenchItem> mContentList = new ArrayList<>();

  private BaseFragment mFragment;
  private Context mContext;

  private PortalWorkbenchAdapter mAdapter;

  private boolean loadingMore;

  public WorkbenchViewHolder(BaseFragment fragment, View itemView) {
    super(itemView);
    mFragment = fragment;
    mContext = fragment.getActivity();
    ButterKnife.bind(this, itemView);
    rvWorkbench.setLayoutManager(new com.belrebex.component.widget.recyclerview.LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
  }

  @Override
  public void setPortalComponent(boolean isPreview) {
    LogUtil.e("tag", "setPortalComponent workbench");
    mAdapter = new PortalWorkbenchAdapter(mContext, mContentList);
    rvWorkbench.setAdapter(mAdapter);
    // The new adapter is attached before the list is cleared, so on the hide paths it simply shows
    // the emptied list; notifyDataSetChanged is called only when items were added.
    mContentList.clear();
    if (mComponent.getConfigVo() != null) {
      List<ConfigVo.WorkBenchItem> result = mComponent.getConfigVo().getWorkPlatformDataSource();
      if (CollectionsUtil.isEmpty(result)) {
        setHide(true, rvWorkbench);
      } else {
        setHide(false, rvWorkbench);
        mContentList.addAll(result);
        mAdapter.notifyDataSetChanged();
        rvWorkbench.post(() -> rvWorkbench.requestLayout());
      }
    } else {
      setHide(true, rvWorkbench);
    }
  }


}
