/*
 * Shows a mini app's menu popup from the bottom: its icon and name, an about row, a confirm
 * button, and its action entries in one of two layouts. newInstance picks the two-list layout only
 * when systemList and customList are both non-empty and config.getActionFlags() is non-zero, and
 * records the choice in dataBean.isSingleType. The constructor reads that flag to choose between a
 * paged ViewPager with a dot indicator and two horizontal RecyclerViews. Entry grouping and
 * ordering come from GetMiniPopHelper.
 */
package com.belrebex.minisinglesdk.myminipopfunction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrebex.component.util.Handlers;
import com.belrebex.minisinglesdk.R;
import com.belrebex.minisinglesdk.myminipopfunction.data.MiniPopActionBean;
import com.belrebex.minisinglesdk.myminipopfunction.data.MiniPopBean;
import com.belrebex.minisinglesdk.myminipopfunction.data.PopFragmentDataBean;
import com.belrebex.minisinglesdk.utils.CollectionsUtil;
import com.belrebex.minisinglesdk.widget.BasePopupWindow;
import com.belrebex.minisinglesdk.widget.CircleIndicatorView;
import com.belrebex.minisinglesdk.widget.DisplayUtils;
import com.belrebex.minisinglesdk.widget.MagicImageView;

import java.util.ArrayList;
import java.util.List;

public class MiniNewSelfPopWindow extends BasePopupWindow {
    TextView title;
    MagicImageView img;
    TextView confirm;
    RelativeLayout rlAbout;
    private MyMiniPopMenuAdapter systemMiniAdapter = null;
    private MyMiniPopMenuAdapter customMiniAdapter = null;
    private PopFragmentDataBean dataBean;
    RecyclerView rvSystem;
    RecyclerView rvCustom;

    private ViewPager viewPager;
    private CircleIndicatorView indicatorView;

    public static MiniNewSelfPopWindow newInstance(Context context, PopFragmentDataBean dataBean, boolean isHideNavigate) {
        // For example, three system entries with an empty custom list fall to the single layout,
        // as does any config whose action flags are 0. The caller's bean is modified, not copied.
        if(CollectionsUtil.isNotEmpty(dataBean.systemList) && CollectionsUtil.isNotEmpty(dataBean.customList) && dataBean.config.getActionFlags() != 0){
            dataBean.isSingleType = false;
            return new MiniNewSelfPopWindow(context, R.layout.layout_mini_double_self_pop, dataBean, isHideNavigate);
        }else {
            dataBean.isSingleType = true;
            return new MiniNewSelfPopWindow(context, R.layout.layout_mini_new_self_pop, dataBean, isHideNavigate);
        }
    }
    /**
     * isSingleType on the bean must already match layoutId, since it decides which view ids are
     * looked up; newInstance sets both together.
     */
    public MiniNewSelfPopWindow(Context context, int layoutId, PopFragmentDataBean dataBean, boolean isHideNavigate) {
        super(context, layoutId,isHideNavigate);
        this.dataBean = dataBean;
        title = view.findViewById(R.id.tv_name);
        img = view.findViewById(R.id.img_title);
        confirm = view.findViewById(R.id.tv_confirm);
        rlAbout = view.findViewById(R.id.rl_about);

        img.loadImage(dataBean.iconUrl);
        title.setText(dataBean.appName);

        //事件
        rlAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same broadcast as MiniPopWindow's about row: the action string is also the extra
                // key, and the extra carries 3.
                Intent intent = new Intent("mini_action_type");
                Bundle bundle = new Bundle();
                bundle.putInt("mini_action_type", 3);
                intent.putExtras(bundle);
                context.sendBroadcast(intent);
                dismiss();
            }
        });
        popupWindow.setAnimationStyle(R.style.PopupAnimationBottom);
        if (dataBean.isSingleType){//单套模板
            viewPager = view.findViewById(R.id.vp_type);
            indicatorView = view.findViewById(R.id.indicator);
            indicatorView.setRadius(DisplayUtils.dpToPx(2));
            indicatorView.setSelectColor(ContextCompat.getColor(mActivity, R.color.c_gray5));
            indicatorView.setSpace(DisplayUtils.dpToPx(5));
            indicatorView.setDotNormalColor(ContextCompat.getColor(mActivity, R.color.c_white));
            // The indicator is shown only when the outer list has two or more groups.
            List<List<MiniPopActionBean>> singleApiData = getSingleListData(dataBean);
            if (singleApiData.size() > 1) {
                indicatorView.setVisibility(View.VISIBLE);
            } else {
                indicatorView.setVisibility(View.GONE);
            }
            if (CollectionsUtil.isNotEmpty(singleApiData)) {
                viewPager.setVisibility(View.VISIBLE);
                Handlers.postMain(new Runnable() {
                    @Override
                    public void run() {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
                        // Only the first group sets the pager height: more than 4 entries (say 6)
                        // give 250dp, and 4 or fewer give 120dp.
                        if (singleApiData.get(0).size()>4){//5-8个变成4个
                            //TODO需要动态写
                            params.height = DisplayUtils.dpToPx(250);
                        }else {
                            params.height = DisplayUtils.dpToPx(120);
                        }
                        viewPager.setLayoutParams(params);
                    }
                });
            } else {
                viewPager.setVisibility(View.GONE);
            }
            // The adapter and the indicator are wired even when the list is empty and the pager is
            // hidden.
            viewPager.setAdapter(new PopViewPagerAdapter(mActivity,this,singleApiData,dataBean));
            indicatorView.setUpWithViewPager(viewPager);
        }else {//双套模板
            rvSystem = view.findViewById(R.id.rv_system);
            rvCustom = view.findViewById(R.id.rv_custom);

            rvSystem.setLayoutManager(new LinearLayoutManager(mActivity,LinearLayoutManager.HORIZONTAL,false));
            // The null check always passes in the constructor, so both adapters are created here.
            // System entries are sorted with isSystem true and custom ones with false.
            if (systemMiniAdapter == null){
                systemMiniAdapter = new MyMiniPopMenuAdapter(context,this,getListData(dataBean.systemList,true),dataBean,true);
            }
            rvSystem.setAdapter(systemMiniAdapter);

            rvCustom.setLayoutManager(new LinearLayoutManager(mActivity,LinearLayoutManager.HORIZONTAL,false));
            customMiniAdapter = new MyMiniPopMenuAdapter(context,this,getListData(dataBean.customList,false),dataBean,true);
            rvCustom.setAdapter(customMiniAdapter);
        }


        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private List<List<MiniPopActionBean>> getSingleListData(PopFragmentDataBean data) {
        return GetMiniPopHelper.getSingleListData(data);
    }

    /**
     * Reads the dataBean field, so it is only valid after the constructor has assigned it.
     */
    private  List<MiniPopBean> getListData(ArrayList<MiniPopActionBean> systemList,boolean isSystem) {
        return GetMiniPopHelper.sortPopActionList(dataBean,isSystem,systemList);
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(int type);
    }
}
