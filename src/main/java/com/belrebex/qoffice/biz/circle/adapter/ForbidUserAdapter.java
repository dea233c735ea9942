package com.belrebex.qoffice.biz.circle.adapter;

import android.content.Context;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.hwm.R;
import com.belrebex.protocol.workcirclestruct.WQGagUserInfo;
import com.belrebex.qoffice.biz.circle.ui.admin.ForbidMainActivity;

import java.util.List;

/**
 * Lists gagged users. Each row shows an end time, or "forever" when the end time is -1, and a
 * remove button.
 */
public class ForbidUserAdapter extends CommonAdapter<WQGagUserInfo> {

    private CommonDialog delDialog;

    public ForbidUserAdapter(Context context, int layoutId, List<WQGagUserInfo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, WQGagUserInfo t) {
        holder.<AvatarImageView>getView(R.id.img_avatar).setAvatar(t.getName(), t.getUid());
        // An end time of -1 marks a gag with no end. It is never formatted as a time.
        if (t.getEndTime() == -1) {
            holder.setText(com.belrebex.uban.R.id.tv_deadline, mContext.getString(com.belrebex.uban.R.string.forever));
        } else {
            holder.setText(com.belrebex.uban.R.id.tv_deadline, TimeUtils.formatToMinute(t.getEndTime()));
        }
        holder.setText(R.id.tv_name, t.getName());
        holder.setText(R.id.tv_content, t.getDesc());

        // Removing a gag that is still active (including an endless one, -1) asks for
        // confirmation. An expired entry is removed at once. The casts assume mContext is a
        // ForbidMainActivity.
        holder.getView(com.belrebex.uban.R.id.bt_remove).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (t.getEndTime() == -1 || t.getEndTime() > System.currentTimeMillis()){
                    delDialog = new CommonDialog(mContext, new CommonDialog.onConfirmListener() {
                        @Override
                        public void onConfirm() {
                            ((ForbidMainActivity)mContext).getPresenter().delOrgUserGag(t);
                            delDialog.dismiss();
                        }
                    });
                    delDialog.setTitle(mContext.getString(com.belrebex.uban.R.string.remove_forbid_hint));
                    delDialog.show();
                } else {
                    ((ForbidMainActivity)mContext).getPresenter().delOrgUserGag(t);
                }
            }
        });

        // Active and endless gags are drawn fully opaque and expired ones at half alpha. The check
        // uses the clock at bind time, so rows do not update until they are rebound.
        if (t.getEndTime() == -1 || t.getEndTime() > System.currentTimeMillis()){
            holder.getConvertView().setAlpha(1f);
        } else {
            holder.getConvertView().setAlpha(0.5f);
        }
    }

    /**
     * Swaps the list reference and refreshes all rows.
     */
    public void setData(List<WQGagUserInfo> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }
}
