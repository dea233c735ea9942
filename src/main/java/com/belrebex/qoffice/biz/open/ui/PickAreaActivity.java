/*
 * Loads an area tree as JSON from TeamApiWrapper.getArea(), lists the districts of the first
 * top-level entry, lets the user drill down, and returns the chosen entry. mParentStack holds the
 * lists to go back to and mParentNameStack their names, while mParentName names the level now
 * shown. showNext pushes onto both stacks, and back pops from them or closes the screen at the top
 * level. The result carries the raw "label,value" string under AREA_INFO and a text/value map
 * under H5_AREA_INFO.
 */
package com.belrebex.qoffice.biz.open.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.reflect.TypeToken;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.Jsons;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.open.adapter.AreaAdapter;
import com.belrebex.qoffice.biz.open.model.AreaModel;
import com.belrebex.qoffice.biz.open.team.data.TeamApiWrapper;
import com.belrebex.uban.R;

import java.util.HashMap;
import java.util.List;
import java.util.Stack;

public class PickAreaActivity extends SwipeBackActivity implements AreaAdapter.OnSelectedListener {
    @BindView(R.id.rv_area)
    RecyclerView mRecyclerView;
    private AreaAdapter mAreaAdapter;
    /**
     * The bottom entry is the whole parsed list pushed at load time, so a size of 1 means the top
     * level is shown.
     */
    private Stack<List<AreaModel>> mParentStack = new Stack<>();
    private Stack<String> mParentNameStack = new Stack<>();
    private List<AreaModel> mAreaModels;
    /**
     * Name of the level currently shown; it is null at the top level until showNext sets it.
     */
    private String mParentName;
    /**
     * Result extra keys; CreateTeamActivity reads AREA_INFO.
     */
    public static final String AREA_INFO = "areaInfo";
    public static final String H5_AREA_INFO = "h5AreaInfo";

    public static void startActivity(Activity activity, int code) {
        Intent intent = new Intent(activity, PickAreaActivity.class);
        activity.startActivityForResult(intent, code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CommonUtils.setPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_area);
        ButterKnife.bind(this);
        loadAreaInfo();
    }

    private void loadAreaInfo() {
        // The dialog is hidden on both the success and the error path.
        showProgressDialog();
        final PickAreaActivity activity = this;
        mCompositeSubscription.add(TeamApiWrapper.getInstance().getArea().compose(TransformUtils.schedule()).subscribe(jsonstring -> {
            activity.hideProgressDialog();
            // a single object response is wrapped into a one-element array
            if (jsonstring.startsWith("{")) {
                // For example, {"a":1} becomes [{"a":1}], so one parse into a list handles both
                // response shapes.
                StringBuilder json = new StringBuilder(jsonstring);
                json.insert(0, "[");
                json.insert(json.length(), "]");
                jsonstring = json.toString();
            }
            List<AreaModel> list = Jsons.fromJson(jsonstring, new TypeToken<List<AreaModel>>() {
            }.getType());
            activity.mParentStack.push(list);
            if (list != null) {
                // Only the districts of the first top-level entry are listed.
                activity.mAreaModels = list.get(0).getDistricts();
            }
            // The adapter is created only after the response arrives, so the list stays empty
            // until then.
            activity.initView();
        }, throwable -> {
            activity.hideProgressDialog();
            ErrorCodeUtil.handleCommon(throwable, (code, message) -> ToastUtil.show(activity, message));
        }));

    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAreaAdapter = new AreaAdapter(mAreaModels, this);
        mRecyclerView.setAdapter(mAreaAdapter);
        mAreaAdapter.setListener(this);
    }

    @OnClick(com.belrebex.hwm.R.id.back)
    public void back() {
        // At the top level the screen closes with no result set, so the caller's non-OK branch
        // keeps its state.
        if (mParentStack.size() <= 1) {
            finish();
        } else {
            // Restores the previous level's list and its name together, keeping both stacks the
            // same depth.
            mAreaModels = mParentStack.pop();
            mParentName = mParentNameStack.pop();
            mAreaAdapter.setAreaModels(mAreaModels);
        }
    }

    @Override
    public void selected(String areaInfo) {

        Intent data = new Intent();
        data.putExtra(AREA_INFO, areaInfo);
        String[] area = areaInfo.split(",");
        // With areaInfo "X,12" and mParentName "Y", text becomes the fixed prefix plus "-Y-X" and
        // value "12". Without a comma, text stops at the parent name and value stays empty.
        String text = "浙江省" + "-" + mParentName;
        String value = "";
        if (area.length > 1) {
            text += "-" + area[0];
            value = area[1];
        }

        HashMap<String, String> h5Info = new HashMap<>();
        h5Info.put("text", text);
        h5Info.put("value", value);
        data.putExtra(H5_AREA_INFO, h5Info);

        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void showNext(List<AreaModel> parentModels, List<AreaModel> models, String areaName) {
        // Pushes the current parent list and name before switching, so back can restore them in
        // the same order.
        mParentStack.push(parentModels);
        mParentNameStack.push(mParentName);
        mAreaModels = models;
        mAreaAdapter.setAreaModels(mAreaModels);
        mParentName = areaName;
    }
}
