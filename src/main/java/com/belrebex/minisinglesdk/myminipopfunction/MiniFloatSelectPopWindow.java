/*
 * Shows a full-screen popup listing the mini apps returned by GetMiniPopHelper.getSelectPopData,
 * in reversed order, sliding in from the side given by dataBean.sideOrientation. Tapping the
 * backdrop dismisses it, tapping a row opens that mini app and dismisses, and tapping a row's
 * close icon removes that app's float view and reloads the list, dismissing once the list is
 * empty. The adapter is built once and reused, while updataView and setPopAnim re-apply side,
 * alignment and animations each time the popup is shown. When the window goes away, onDismissEvent
 * uses SpUtils and the top activity to decide whether the float view is shown again or destroyed.
 */
package com.belrebex.minisinglesdk.myminipopfunction;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrebex.minisinglesdk.R;
import com.belrebex.minisinglesdk.config.MiniSdk;
import com.belrebex.minisinglesdk.coreinterface.MiniAppInterface;
import com.belrebex.minisinglesdk.myminipopfunction.data.PopFragmentDataBean;
import com.belrebex.minisinglesdk.utils.ActivityStackUtils;
import com.belrebex.minisinglesdk.utils.SpUtils;
import com.belrebex.minisinglesdk.widget.BasePopupWindow;
import com.belrebex.minisinglesdk.widget.MagicImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MiniFloatSelectPopWindow extends BasePopupWindow {
    private Context mContext;
    RecyclerView rvContent;
    RelativeLayout layout_2;
    private MyAdapter mAdapter = null;
    private PopFragmentDataBean dataBean;
    private int floatOrientation = 1;
    public static MiniFloatSelectPopWindow newInstance(Context context, PopFragmentDataBean dataBean, boolean isHideNavigate) {
        return new MiniFloatSelectPopWindow(context, dataBean, isHideNavigate);
    }
    /**
     * The view lookups and the backdrop listener depend on the view inflated by the base class.
     * dataBean must be assigned before updataView runs, because alignment and row layout are read
     * from dataBean.sideOrientation.
     */
    public MiniFloatSelectPopWindow(Context context, PopFragmentDataBean dataBean, boolean isHideNavigate) {
        super(context, R.layout.layout_select_pop_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,isHideNavigate);
        this.mContext = context;
        this.dataBean = dataBean;
        if(view != null){
            rvContent = view.findViewById(R.id.rv_content);
            layout_2 = view.findViewById(R.id.rl_layout);
            layout_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        updataView();
    }
    /**
     * Replaces the bean and, once an adapter exists, re-aligns and re-animates the list for the
     * new side and reloads the entries from the helper. The adapter's own side value is only
     * changed by updataView.
     */
    public void setDataBean(PopFragmentDataBean dataBean){
        this.dataBean = dataBean;
        if(mAdapter != null){
            setPopAnim();
            // This list is reversed the same way as the first build in updataView, so the order
            // stays the same after this call.
            mAdapter.mListBeans = GetMiniPopHelper.getSelectPopData();
            Collections.reverse(mAdapter.mListBeans);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs on construction and again from showAtCenter. The first run creates the adapter; later
     * runs keep its list and only pass the current side, so row layouts follow
     * dataBean.sideOrientation while the entries stay as last loaded.
     */
    private void updataView(){
        //设置动画
        setPopAnim();
        rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        if (mAdapter == null){
            // The helper's order is reversed for display: if it returns A, B, C, the rows read C,
            // B, A. Every reload in this class reverses the list the same way.
            ArrayList<PopFragmentDataBean>  dataList = GetMiniPopHelper.getSelectPopData();
            Collections.reverse(dataList);//数组翻转输出
            mAdapter = new MyAdapter(mContext,dataList, dataBean.sideOrientation);
        } else{
            mAdapter.setSideOrientation(dataBean.sideOrientation);
        }
        rvContent.setAdapter(mAdapter);
    }
    /**
     * Does nothing until rvContent exists. Side 1 aligns the list to the parent's right and slides
     * it in with push_left_in; every other value aligns it left with push_right_in. Both branches
     * fade in the backdrop and set the popup background to the c_white_8 colour.
     */
    private void setPopAnim() {
        if(rvContent != null){
            if(dataBean.sideOrientation == 1){ //右侧
                // The opposite alignment rule is cleared, so only one side is set on the params.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rvContent.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);  // 靠右对齐
                rvContent.setLayoutParams(params);
                Animation rightToLeftAnim = AnimationUtils.loadAnimation(mContext, R.anim.push_left_in);
                rvContent.startAnimation(rightToLeftAnim);
                Animation rightToLeftAnim2 = AnimationUtils.loadAnimation(mContext, R.anim.anim_base_popup_fade8_in);
                layout_2.startAnimation(rightToLeftAnim2);
                popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.c_white_8));
            }else{//左侧
                // Mirrors the right branch: the right rule is cleared before the left one is
                // added, because a RelativeLayout child aligned to both parent edges would stretch
                // across the full width.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rvContent.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);  // 靠左对齐
                rvContent.setLayoutParams(params);

                Animation leftToRightAnim = AnimationUtils.loadAnimation(mContext, R.anim.push_right_in);
                rvContent.startAnimation(leftToRightAnim);
                Animation rightToLeftAnim2 = AnimationUtils.loadAnimation(mContext, R.anim.anim_base_popup_fade8_in);
                layout_2.startAnimation(rightToLeftAnim2);
                popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.c_white_8));
            }
        }
    }
    /**
     * The exit animations start on the list and the backdrop just before the base dismiss. The
     * list always uses push_right_out, whichever side it came in from.
     */
    @Override
    public void dismiss() {
        //设置动画
        Animation rightToRightAnim = AnimationUtils.loadAnimation(mActivity, R.anim.push_right_out);
        rvContent.startAnimation(rightToRightAnim);
        Animation rightToLeftAnim2 = AnimationUtils.loadAnimation(mActivity, R.anim.anim_base_popup_fade_out);
        layout_2.startAnimation(rightToLeftAnim2);
        super.dismiss();
    }

    /**
     * After the base show, updataView re-applies the current side and the entry animations on each
     * showing.
     */
    @Override
    public void showAtCenter(View parern) {
        super.showAtCenter(parern);
        dimBackground(1f, 0.9f);
        updataView();
    }

    /**
     * With float data stored, the float is shown again unless the top activity is a mini app
     * already added as a float and the select list is empty. For example, an added app with zero
     * remaining entries gets neither showFloat nor destroy. With no float data, the float helper
     * is destroyed.
     */
    @Override
    public void onDismissEvent() {
        super.onDismissEvent();
        if(SpUtils.hasFloatData()){
            if(ActivityStackUtils.getInstance().topActivity() instanceof MiniAppInterface){
                // String concatenation turns the id into the String form that SpUtils.hasAddFloat
                // takes.
                String miniAppId = ((MiniAppInterface)ActivityStackUtils.getInstance().topActivity()).getMiniAppId()+"";
                //当前小程序已收藏
                int size = GetMiniPopHelper.getSelectPopData().size();
                if(!SpUtils.hasAddFloat(miniAppId) || size >= 1){
                    FloatViewShowHelperUtils.getInstance().showFloat();
                }
            }else{
                //直接显示  全局小程序
                FloatViewShowHelperUtils.getInstance().showFloat();
            }
        }else{
            FloatViewShowHelperUtils.getInstance().destroy();
        }
    }

    /**
     * Adapter for the select list. sideOrientation only affects which row layout is inflated, and
     * the outer class swaps mListBeans directly before calling notifyDataSetChanged.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        private Context mContext;
        private List<PopFragmentDataBean> mListBeans;
        private int sideOrientation;

        public MyAdapter(Context mContext, List<PopFragmentDataBean> mListBeans, int sideOrientation) {
            this.mContext = mContext;
            this.mListBeans = mListBeans;
            this.sideOrientation = sideOrientation;
        }

        public void setSideOrientation(int sideOrientation) {
            this.sideOrientation = sideOrientation;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Side 2 inflates the left-hand row layout; any other value, including 1, uses
            // item_select_float_layout.
            if(sideOrientation == 2){
                return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_select_float_left_layout, parent, false));
            } else{
                return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_select_float_layout, parent, false));
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.O)
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.bind(mListBeans.get(position), position);
        }

        @Override
        public int getItemCount() {
            return mListBeans == null ? 0 : mListBeans.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView mTvName;
            MagicImageView img;
            ImageView close;
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                mTvName = itemView.findViewById(R.id.tv_name);
                img = itemView.findViewById(R.id.img_mini);
                close = itemView.findViewById(R.id.img_single_mini_close);
            }

            @RequiresApi(api = Build.VERSION_CODES.O)
            public void bind(final PopFragmentDataBean listBean, int position) {
                mTvName.setText(listBean.appName);
                img.loadImage(listBean.iconUrl);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // After the float view is removed, the list is reloaded from the helper
                        // and reversed like the first build rather than edited in place. When it
                        // comes back empty, the popup dismisses itself.
                        FloatViewShowHelperUtils.getInstance().removeFloatView(listBean.appId+"");
                        mAdapter.mListBeans = GetMiniPopHelper.getSelectPopData();
                        Collections.reverse(mAdapter.mListBeans);
                        mAdapter.notifyDataSetChanged();
                        if(mAdapter.mListBeans.size() <= 0){
                            dismiss();
                        }
                    }
                });
                // Opens the tapped mini app from the popup's activity. If that activity is itself
                // a mini app, it is finished through ActivityStackUtils before the popup
                // dismisses.
                itemView.setOnClickListener(view -> {
                    MiniSdk.openMiniApp(mActivity, listBean.appId, listBean.secret);
                    //收藏中点击(关闭自己，关闭别的),非收藏中点击(关闭自己)
                    if(mActivity instanceof MiniAppInterface) {
                        ActivityStackUtils.getInstance().finishActivity(mActivity);
                    }
                    dismiss();
                });
            }
        }
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(int type);
    }
}
