/*
 * Binds one row per function app in a notification settings list: its name, its icon and a switch
 * tied to the conversation whose id is the app's message channel id. Rows without an app or
 * channel id are collapsed. Toggling the switch asks the conversation manager to store the new
 * flag, and on failure puts the switch back from the conversation record read at bind time.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.db.generator.Single;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.function.model.FunctionDetail;
import com.belrebex.qoffice.biz.im.data.IConversationManager;
import com.belrebex.qoffice.common.ServiceManager;

import java.util.List;

public class MessageBoxSettingAdapter extends CommonAdapter<FunctionDetail> {

    private IConversationManager mConversationManager;

    public MessageBoxSettingAdapter(Context context, int layoutId, List<FunctionDetail> datas) {
        super(context, layoutId, datas);
        mConversationManager = ServiceManager.getInstance().getConversationManager();
    }

    @Override
    protected void convert(ViewHolder holder, FunctionDetail functionDetail) {
        final String cid = functionDetail == null ? null : functionDetail.getMsgChannelId();
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Views are recycled, so a hidden row is collapsed to zero height and margin here, and a
        // shown row has its 54dp height and 10dp margin set back below.
        if (functionDetail == null || TextUtils.isEmpty(cid)) {
            holder.itemView.setVisibility(View.GONE);
            layoutParams.height = 0;
            layoutParams.bottomMargin = 0;
            return;
        }
        layoutParams.height = CommonUtils.dp2px(54);
        layoutParams.bottomMargin = CommonUtils.dp2px(10);
        holder.itemView.setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_name, functionDetail.getAppName());
        CommonUtils.setImgUrl((SimpleDraweeView) holder.getView(R.id.head_image), functionDetail.getIconUrl());

        final SwitchButton mNotification = (SwitchButton) holder.getView(com.belrebex.uban.R.id.msg_not_notify);
        final Single mSingerConver = mConversationManager.getSingleConversation(cid);
        // The switch is the inverse of the stored flag: it is checked when the flag is null or
        // false. It is set without raising an event before the new listener is attached, so
        // binding a recycled row does not count as a user change.
        mNotification.setCheckedNoEvent(mSingerConver.getIsNotification() == null || !mSingerConver.getIsNotification());
        mNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Passes the inverse of the switch state, so checking the switch stores false and
                // unchecking it stores true.
                mConversationManager.setSingleNotification(cid, !isChecked, true, new DefaultCallback<Void>(mContext) {
                    @Override
                    public void onException(int errorCode, String message) {
                        super.onException(errorCode, message);
                        // restore the switch to the stored state when the change fails
                        mNotification.setCheckedNoEvent(mSingerConver.getIsNotification() == null || !mSingerConver.getIsNotification());
                    }

                    @Override
                    protected void onDataSuccess(Void aVoid) {

                    }
                });
            }
        });
    }
}
