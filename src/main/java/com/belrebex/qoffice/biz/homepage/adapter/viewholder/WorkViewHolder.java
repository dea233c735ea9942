/*
 * Shows a portal work card: an optional title divider above a vertical list of items fetched
 * asynchronously through mPresenter. Each bind creates a fresh adapter over the shared
 * mContentList and requests content for the component. The callback fills the list only while that
 * adapter is still attached, and hides the list when the result is null or empty. Tapping the
 * title row opens PortalWorkActivity when the component has a config.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.qoffice.biz.homepage.activity.PortalWorkActivity;
import com.belrebex.qoffice.biz.homepage.adapter.PortalDivider;
import com.belrebex.qoffice.biz.homepage.adapter.PortalWorkAdapter;
import com.belrebex.qoffice.biz.homepage.model.ItemDTOVo;
import com.belrebex.uban.R;

import java.util.ArrayList;

public class WorkViewHolder extends BasePortalViewHolder {

  @BindView(com.belrebex.hwm.R.id.title_divider)
  View titleDivider;
  @BindView(R.id.rv_list) RecyclerView rvList;

  private Context mContext;
  /**
   * Reused across binds: every adapter made in setPortalComponent wraps this same list, and the
   * callback clears and refills it in place.
   */
  private ArrayList<ItemDTOVo> mContentList = new ArrayList<>();

  public WorkViewHolder(Context context, View itemView) {
    super(itemView);
    mContext = context;
    ButterKnife.bind(this, itemView);
    rvList.setLayoutManager(new com.belrebex.component.widget.recyclerview.LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    rvList.addItemDecoration(new PortalDivider(mContext,
      mContext.getResources().getColor(com.belrebex.hwm.R.color.c_gray1),
      CommonUtils.dp2px(10), CommonUtils.dp2px(10)));
  }

  @Override
  public void setPortalComponent(boolean isPreview) {
    if (mComponent.isShowTitle()) {
      titleDivider.setVisibility(View.VISIBLE);
    } else {
      titleDivider.setVisibility(View.GONE);
    }
    // A new adapter per bind gives each request a distinct object that the callback can compare
    // against the one currently attached.
    PortalWorkAdapter adapter = new PortalWorkAdapter(mContext, R.layout.layout_portal_work_item, mContentList);
    rvList.setAdapter(adapter);
    mPresenter.getPortalContent(mComponent.toAppRequest(), portalContentVo -> {
      // A later bind has replaced this adapter, so this result belongs to an earlier component.
      if (rvList.getAdapter() != adapter) {
        return;
      }
      if (portalContentVo == null) {
        setHide(true, rvList);
        return;
      }
      ArrayList<ItemDTOVo> result = portalContentVo.getItems();
      // The list is cleared before the empty check, so an empty result also drops the items from
      // an earlier load.
      mContentList.clear();
      if (CollectionsUtil.isEmpty(result)) {
        setHide(true, rvList);
      } else {
        setHide(false, rvList);
        mContentList.addAll(result);
        adapter.notifyDataSetChanged();
        // Posting the layout request makes the list measure its height again after the current
        // pass, once the new items are in place.
        rvList.post(() -> rvList.requestLayout());
      }
    });
  }

  @OnClick(R.id.ll_title)
  public void onViewClicked() {
    if (mComponent.getConfigVo() != null) {
      PortalWorkActivity.startActivity(mContext, mComponent);
    }
  }
}
