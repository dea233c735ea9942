/*
 * Populates a grid of action items inside a popup: each row shows a PopActionBean's label and an
 * icon. The icon comes from the bean's base64 string when that string is present, and otherwise
 * from its icon field, loaded through Glide. Clicking a row reports its adapter position to the
 * optional confirm listener and then dismisses the owning popup window, so the listener runs while
 * the popup is still showing. The listener field is read at click time, so setting it after rows
 * are bound still takes effect.
 */
package com.belrebex.minisinglesdk.myminipopfunction;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belrebex.minisinglesdk.R;
import com.belrebex.minisinglesdk.model.PopActionBean;
import com.belrebex.minisinglesdk.utils.ImageUtils;
import com.belrebex.minisinglesdk.widget.BasePopupWindow;

import java.util.List;

/**
 * description：抽屉的更多操作的操作项
 */
public class MyMiniCardPopMenuAdapter extends RecyclerView.Adapter<MyMiniCardPopMenuAdapter.ViewHolder> {

    private Context mContext;
    private List<PopActionBean> mListBeans;
    private BasePopupWindow basePopupWindow;
    /**
     * Optional; when null, a click only dismisses the popup.
     */
    private MiniCardPopWindow.OnConfirmClickListener confirmClickListener;

    public MyMiniCardPopMenuAdapter(Context context, BasePopupWindow miniNewSelfPopWindow,
                                    List<PopActionBean> list) {
        mContext = context;
        this.mListBeans = list;
        this.basePopupWindow = miniNewSelfPopWindow;
    }

    public void setOnItemClickLister(MiniCardPopWindow.OnConfirmClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_minipop_card_layout, parent, false));
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mListBeans.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return mListBeans == null ? 0 : mListBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvName;
        ImageView icon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_name);
            icon = itemView.findViewById(R.id.img_icon);
        }

        @RequiresApi(api = Build.VERSION_CODES.O)
        public void bind(final PopActionBean actionBean, int position) {
            mTvName.setText(actionBean.label);

            // A non-empty base64 string wins over the icon field; Glide loads whatever
            // ImageUtils.base642Bitmap returns for it.
            if (!TextUtils.isEmpty(actionBean.base64)) {
                Glide.with(mContext).load(ImageUtils
                        .base642Bitmap(actionBean.base64))
                        .into(icon);
            } else {
                Glide.with(mContext).load(actionBean.icon).into(icon);
            }

            // The position captured here is the one from this bind, and the listener receives that
            // index rather than the bean, so callers must look the bean up in their own list.
            itemView.setOnClickListener(v -> {
                if (confirmClickListener != null) {
                    confirmClickListener.onConfirmClick(position);
                }
                if (basePopupWindow != null) {
                    basePopupWindow.dismiss();
                }
            });
        }


    }
}
