/*
 * Shows the filter groups passed in by the caller and lets the user change selections through
 * ActivityFilterAdapter. On confirm it returns the edited groups as the activity result.
 * startActivityForResult and the confirm click both wrap the list in FilterDataIntentWrap under
 * the "filter" key, so caller and screen read the same extra. After onCreate binds the adapter, it
 * asks the presenter for activity types, and onGetTypeList rebuilds the last group, which the
 * methods share through mActivityType.
 */
package com.belrebex.qoffice.biz.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.qoffice.biz.activity.adapter.ActivityFilterAdapter;
import com.belrebex.qoffice.biz.activity.data.ActivityFilterData;
import com.belrebex.qoffice.biz.activity.data.ActivityFilterData.FilterCell;
import com.belrebex.qoffice.biz.activity.data.FilterDataIntentWrap;
import com.belrebex.qoffice.biz.activity.model.ActivityTypeVO;
import com.belrebex.qoffice.biz.activity.presenter.ActivityFilterPresenter;
import com.belrebex.qoffice.biz.activity.presenter.ActivityFilterView;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class FilterActivityActivity extends SwipeBackActivity<ActivityFilterPresenter> implements
    ActivityFilterView {

  @BindView(R.id.recycler_view_filter)
  RecyclerView              recyclerViewFilter;
  @BindView(R.id.cb_filter_reset)
  CustomizedButton          cbFilterReset;
  @BindView(R.id.cb_filter_confirm)
  CustomizedButton          cbFilterConfirm;

  /**
   * The same list object is given to the adapter and wrapped into the result on confirm.
   */
  private List<ActivityFilterData> mFilterDataList;
  /**
   * Last group of mFilterDataList; onGetTypeList rewrites its items in place.
   */
  private ActivityFilterData        mActivityType;
  private ActivityFilterAdapter     mAdapter;

  /**
   * When confirm sets RESULT_OK, the caller reads the edited list from the "filter" extra in its
   * result intent.
   */
  public static void startActivityForResult(Activity activity, List<ActivityFilterData> filterDataList, int requestCode){
    Intent intent = new Intent(activity, FilterActivityActivity.class);
    intent.putExtra("filter", new FilterDataIntentWrap(filterDataList));
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  public int provideLayout() {
    return R.layout.activity_filter_activity;
  }

  @Override
  public ActivityFilterPresenter createPresenter() {
    return new ActivityFilterPresenter();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Requires a "filter" extra and a non-empty list: a missing extra leaves intentWrap null, and
    // an empty list makes the size() - 1 lookup below throw.
    FilterDataIntentWrap intentWrap = (FilterDataIntentWrap) getIntent().getSerializableExtra("filter");
    mFilterDataList = intentWrap.getDataList();

    // the last filter group holds the activity types
    mActivityType = mFilterDataList.get(mFilterDataList.size() - 1);

    mAdapter = new ActivityFilterAdapter(mFilterDataList, this);

    recyclerViewFilter.setLayoutManager(new LinearLayoutManager(this));
    recyclerViewFilter.setAdapter(mAdapter);

    // The returned types are applied in onGetTypeList; until then the type group shows the items
    // it came in with.
    getPresenter().getOrgTypeList();
  }

  @OnClick({com.belrebex.hwm.R.id.back, R.id.cb_filter_reset, R.id.cb_filter_confirm})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case com.belrebex.hwm.R.id.back:
        // Finishing without setResult leaves the result as RESULT_CANCELED, so the caller keeps
        // its earlier filters.
        finish();
        break;
      case R.id.cb_filter_reset:
        mAdapter.resetFilter();
        break;
      case R.id.cb_filter_confirm:
        Intent intent = new Intent();
        // Returns the same list the adapter edited, so reset and selection changes made on this
        // screen are what the caller receives.
        intent.putExtra("filter", new FilterDataIntentWrap(mFilterDataList));
        setResult(RESULT_OK, intent);
        finish();
        break;
      default:
        break;
    }
  }

  @Override
  public void onGetTypeList(List<ActivityTypeVO> orgTypeVOList) {
    // A null or empty type list leaves the existing type cells and their selections untouched.
    if (CollectionsUtil.isEmpty(orgTypeVOList)) {
      return;
    }
    // rebuild the type list, keeping previously selected types selected
    List<FilterCell> filterCellList = new ArrayList<>(mActivityType.getSelectedItems());
    mActivityType.clearItemSelected();
    mActivityType.getItems().clear();
    // An "All" cell with value -1 always heads the rebuilt group.
    mActivityType.getItems().add(new FilterCell(getString(R.string.activity_filter_all), -1));
    for (ActivityTypeVO orgTypeVO : orgTypeVOList) {
      FilterCell cell = new FilterCell(orgTypeVO.getName(), orgTypeVO.getId());
      mActivityType.getItems().add(cell);
      // For example, if types 3 and 7 were selected and the new list holds 2 and 3, the cells
      // become All, 2 and 3 with 3 selected; 7 is dropped because no cell exists for it.
      for (FilterCell filterCell : filterCellList) {
        if(filterCell.getValue().equals(orgTypeVO.getId())){
          mActivityType.addItemSelected(cell);
        }
      }

    }
    // A full refresh is used because the type group's cell count may have changed.
    mAdapter.notifyDataSetChanged();
  }
}
