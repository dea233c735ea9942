/*
 * Binds MiniPopBean menu items into a grid inside MiniNewSelfPopWindow and turns each click into a
 * broadcast. A click maps the bean's type to an integer action code and packs the code and the
 * bean into a Bundle. It then sends that Bundle as a "mini_action_type" broadcast limited to the
 * app's own package and dismisses the popup. Type 1 instead toggles a floating view for dataBean's
 * app and rebinds that row, so its icon and label follow the stored float state. With isCustomMenu
 * set, each row is resized to a quarter of the screen width, which requires the Context to be an
 * Activity.
 */
package com.belrebex.minisinglesdk.myminipopfunction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belrebex.minisinglesdk.R;
import com.belrebex.minisinglesdk.myminipopfunction.data.MiniPopBean;
import com.belrebex.minisinglesdk.myminipopfunction.data.PopFragmentDataBean;
import com.belrebex.minisinglesdk.utils.SpUtils;

import java.util.List;

public class MyMiniPopMenuAdapter extends RecyclerView.Adapter<MyMiniPopMenuAdapter.ViewHolder> {

    private Context mContext;
    private List<MiniPopBean> mListBeans;
    private PopFragmentDataBean dataBean;
    /**
     * False unless the five-argument constructor asks for it; only then does bind resize rows.
     */
    private boolean isCustomMenu = false;
    private MiniNewSelfPopWindow miniNewSelfPopWindow;

    public MyMiniPopMenuAdapter(Context context, MiniNewSelfPopWindow miniNewSelfPopWindow,
                                List<MiniPopBean> list, PopFragmentDataBean dataBean) {
        mContext = context;
        mListBeans = list;
        this.dataBean = dataBean;
        this.miniNewSelfPopWindow = miniNewSelfPopWindow;
    }

    public MyMiniPopMenuAdapter(Context context, MiniNewSelfPopWindow miniNewSelfPopWindow,
                                List<MiniPopBean> list, PopFragmentDataBean dataBean,
                                boolean isCustomMenu) {
        mContext = context;
        this.mListBeans = list;
        this.dataBean = dataBean;
        this.isCustomMenu = isCustomMenu;
        this.miniNewSelfPopWindow = miniNewSelfPopWindow;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_minipop_custom_layout, parent, false));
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
        ImageView img;
        RelativeLayout item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_name);
            img = itemView.findViewById(R.id.img_type);
            item = itemView.findViewById(R.id.rl_item);
        }

        @RequiresApi(api = Build.VERSION_CODES.O)
        public void bind(MiniPopBean bean, int pos) {
            // Type 1 with addFloat set shows the cancel-float icon and floatCloseName, so the row
            // offers removal; every other bean, including type 1 without a float, shows iconUrl
            // and typeName.
            if (bean.type == 1&&bean.addFloat) {
                Glide.with(itemView).load(bean.iconCancelFloatUrl).into(img);
                mTvName.setText(bean.floatCloseName);
            } else {
                Glide.with(itemView).load(bean.iconUrl).into(img);
                mTvName.setText(bean.typeName);
            }

            // Custom menu items take a quarter of the screen width
            if (isCustomMenu) {
                // Casts mContext to Activity to reach its WindowManager; a non-Activity Context
                // throws ClassCastException here.
                Display defaultDisplay = ((Activity) mContext).getWindowManager().getDefaultDisplay();
                int display_width = defaultDisplay.getWidth();
                RelativeLayout.LayoutParams layoutParams =
                        (RelativeLayout.LayoutParams) item.getLayoutParams();
                // Integer division, e.g. a 1080-pixel-wide display gives each row a width of 270.
                layoutParams.width = display_width / 4;
                item.setLayoutParams(layoutParams);
            }

            itemView.setOnClickListener(v -> {
                // The action string and the extra key are the same text; setPackage keeps the
                // broadcast inside this app's package.
                Intent intent = new Intent("mini_action_type");
                intent.setPackage(mContext.getPackageName());
                Bundle bundle = new Bundle();
                // Map the menu item type to the action code sent in the broadcast
                switch (bean.type) {
                    case 0:
                        bundle.putInt("mini_action_type", 0);
                        break;
                    case 1:
                        // addFloat holds the current state, so a click removes an existing float
                        // view for this app or adds one.
                        if (bean.addFloat) {
                            FloatViewShowHelperUtils.getInstance()
                                    .removeFloatView("" + dataBean.appId);
                        } else {
                            FloatViewShowHelperUtils.getInstance()
                                    .addFloatView((Activity) mContext, dataBean);
                        }
                        // The flag is read back from SpUtils rather than simply flipped, so the
                        // row follows whatever state is stored after the add or remove call.
                        if (!SpUtils.hasAddFloat(""+dataBean.appId)) {
                            mListBeans.get(pos).addFloat = false;
                        } else {
                            mListBeans.get(pos).addFloat = true;
                        }
                        // Rebinding switches the row between the cancel-float and the normal icon
                        // and label, per the check at the top of bind.
                        notifyItemChanged(pos);

                        // No action code is put for type 1, so its broadcast carries only the
                        // bean.
                        break;
                    case 2:
                        // Type 2 adds a desktop shortcut first and then sends code 6; the other
                        // cases only translate the type, e.g. type 5 sends 7, and unknown types
                        // send -1.
                        AddDeskHelper.addShortCutCompact(mContext, dataBean);
                        bundle.putInt("mini_action_type", 6);
                        break;
                    case 3:
                        bundle.putInt("mini_action_type", 1);
                        break;
                    case 4:
                        bundle.putInt("mini_action_type", 2);
                        break;
                    case 5:
                        bundle.putInt("mini_action_type", 7);
                        break;
                    case 6:
                        bundle.putInt("mini_action_type", 3);
                        break;
                    case 7:
                        bundle.putInt("mini_action_type", 8);
                        break;
                    default:
                        bundle.putInt("mini_action_type", -1);
                        break;
                }
                // putSerializable requires MiniPopBean to be Serializable so that the whole bean
                // travels with the broadcast.
                bundle.putSerializable("actionBean", bean);
                intent.putExtras(bundle);
                mContext.sendBroadcast(intent);
                // The popup closes after every click, whichever type was chosen.
                if (miniNewSelfPopWindow != null) {
                    miniNewSelfPopWindow.dismiss();
                }
            });
        }
    }
}
