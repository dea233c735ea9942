/*
 * Shows a mini app's menu popup from the bottom with its icon, name, an about row, a confirm
 * button and a four-column grid of action entries built from the bean by
 * GetMiniPopHelper.getMiniPopDataView. Tapping an entry may toggle the app's float view or add a
 * desktop shortcut, then always sends a mini_action_type broadcast to the host package and
 * dismisses. setDataBean swaps the bean and rebuilds the grid from it.
 */
package com.belrebex.minisinglesdk.myminipopfunction;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrebex.minisinglesdk.R;
import com.belrebex.minisinglesdk.myminipopfunction.data.MiniPopBean;
import com.belrebex.minisinglesdk.myminipopfunction.data.PopFragmentDataBean;
import com.belrebex.minisinglesdk.widget.BasePopupWindow;
import com.belrebex.minisinglesdk.widget.MagicImageView;

import java.util.List;

public class MiniPopWindow extends BasePopupWindow {
    TextView title;
    MagicImageView img;
    RecyclerView rvType;
    TextView confirm;
    RelativeLayout rlAbout;
    private MyAdapter mAdapter = null;
    private PopFragmentDataBean dataBean;

    public static MiniPopWindow newInstance(Context context, PopFragmentDataBean dataBean, boolean isHideNavigate) {
        return new MiniPopWindow(context, dataBean, isHideNavigate);
    }

    /**
     * mAdapter is still null here, so the adapter is always created from the bean passed in.
     */
    public MiniPopWindow(Context context, PopFragmentDataBean dataBean, boolean isHideNavigate) {
        super(context, R.layout.layout_mini_pop, isHideNavigate);
        this.dataBean = dataBean;
        title = view.findViewById(R.id.tv_name);
        img = view.findViewById(R.id.img_title);
        rvType = view.findViewById(R.id.rv_type);
        confirm = view.findViewById(R.id.tv_confirm);
        rlAbout = view.findViewById(R.id.rl_about);
        popupWindow.setAnimationStyle(R.style.PopupAnimationBottom);

        img.loadImage(dataBean.iconUrl);
        title.setText(dataBean.appName);
        // Four columns: six entries fill one row of four and a second row of two.
        rvType.setLayoutManager(new GridLayoutManager(context, 4));
        if (mAdapter == null) {
            mAdapter = new MyAdapter(context, getListData());
        }
        rvType.setAdapter(mAdapter);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        rlAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Value 3 is the same code the settings entry (type 6) sends from the grid.
                Intent intent = new Intent("mini_action_type");
                Bundle bundle = new Bundle();
                bundle.putInt("mini_action_type", 3);
                intent.putExtras(bundle);
                context.sendBroadcast(intent);
                dismiss();
            }
        });
    }

    /**
     * Only the grid is refreshed: getListData reads the new bean and the whole list is redrawn.
     */
    public void setDataBean(PopFragmentDataBean dataBean) {
        this.dataBean = dataBean;
        if (mAdapter != null) {
            mAdapter.mListBeans = getListData();
            mAdapter.notifyDataSetChanged();
        }
    }

    private List<MiniPopBean> getListData() {
        return GetMiniPopHelper.getMiniPopDataView(dataBean);
    }

    /**
     * Grid adapter. setDataBean replaces mListBeans directly and then notifies.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        private Context mContext;
        private List<MiniPopBean> mListBeans;

        public MyAdapter(Context mContext, List<MiniPopBean> mListBeans) {
            this.mContext = mContext;
            this.mListBeans = mListBeans;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_minipop_layout, parent, false));
        }

        @RequiresApi(api = Build.VERSION_CODES.O)
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.bind(mListBeans.get(position));
        }

        @Override
        public int getItemCount() {
            // A null list shows an empty grid.
            return mListBeans == null ? 0 : mListBeans.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView mTvName;
            ImageView img;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                mTvName = itemView.findViewById(R.id.tv_name);
                img = itemView.findViewById(R.id.img_type);
            }

            @RequiresApi(api = Build.VERSION_CODES.O)
            public void bind(final MiniPopBean bean) {
                mTvName.setText(bean.typeName);
                img.setImageResource(bean.srcId);
                // Entry types map to broadcast codes: 0 to 0, 3 to 1, 4 to 2, 6 to 3, 2 to 6, 5 to
                // 7 and 7 to 8, so the refresh entry (type 4) sends 2. Type 1 and unknown types
                // add no code, so their broadcast carries an empty bundle.
                itemView.setOnClickListener(view -> {
                    //供功能使用
                    Intent intent = new Intent("mini_action_type");
                    // Restricting the intent to the host's own package keeps the broadcast inside
                    // that app.
                    intent.setPackage(mActivity.getPackageName());
                    Bundle bundle = new Bundle();
                    if (bean.type == 0) {//临时会话
                        bundle.putInt("mini_action_type", 0);
                    } else if (bean.type == 1) {//悬浮窗
                        // addFloat on the entry picks the direction: if the app is already added,
                        // the float view keyed by the bean's appId is removed; otherwise one is
                        // added for the whole bean.
                        if (bean.addFloat) {
                            //已收藏
                            FloatViewShowHelperUtils.getInstance().removeFloatView(dataBean.appId+"");
                        } else {
                            //未收藏 添加
                            FloatViewShowHelperUtils.getInstance().addFloatView(mActivity,dataBean);
                        }
                    } else if (bean.type == 2) {//添加快捷
                        // The shortcut is requested before code 6 is broadcast.
                        AddDeskHelper.addShortCutCompact(mContext, dataBean);
                        bundle.putInt("mini_action_type", 6);
                    } else if (bean.type == 3) {//关于
                        bundle.putInt("mini_action_type", 1);
                    } else if (bean.type == 4) {//刷新
                        bundle.putInt("mini_action_type", 2);
                    } else if (bean.type == 6) {//设置
                        bundle.putInt("mini_action_type", 3);
                    } else if (bean.type == 5) {//投诉
                        bundle.putInt("mini_action_type", 7);
                    }  else if (bean.type == 7) {//分享
                        bundle.putInt("mini_action_type", 8);
                    }
                    // Every tap sends a broadcast and dismisses the popup, whatever the type.
                    intent.putExtras(bundle);
                    mContext.sendBroadcast(intent);
                    dismiss();
                });

            }
        }
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(int type);
    }
}
