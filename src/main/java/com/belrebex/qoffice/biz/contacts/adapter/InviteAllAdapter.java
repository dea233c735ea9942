/*
 * Lists users in a flat list with no letter headers, each row with an invite button. Each row
 * reads a send time stored per organisation and user; a send on the same day shows the button as
 * sent and disables it. A tap sends an activation SMS on an I/O thread. Success stores the current
 * time under the same key and refreshes the list; failure shows the error and enables the button
 * again. orgId is 0 until setOrgId is called, and both the stored key and the request depend on
 * it.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.base.core.exception.ErrorMessageFactory;
import com.belrebex.base.core.utils.BackgroundDrawableUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.widget.adapter.MyBaseAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.contacts.data.ContactClientWrapper;
import com.belrebex.qoffice.biz.contacts.model.UserVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class InviteAllAdapter extends MyBaseAdapter<UserVo> implements View.OnClickListener {

    private long orgId;

    public InviteAllAdapter(Context context, List<UserVo> list) {
        super(context, list);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row view is inflated only when no view is offered for reuse.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.invite_item_all, null);
        }
        final UserVo user = mList.get(position);
        TextView tvTitle = ViewHolder.get(convertView, R.id.tv_title);
        TextView tvSubTitle = ViewHolder.get(convertView, R.id.tv_sub_title);
        AvatarImageView imgAvatar = ViewHolder.get(convertView, R.id.img_avatar);
        TextView btnInvite = ViewHolder.get(convertView, R.id.invite);

        // The style is set again on every bind; the selector switches between the brand and
        // disabled looks as the enabled state changes.
        btnInvite.setTextColor(ContextCompat.getColorStateList(mContext, R.color.content_two_level_button_text_bk));
        btnInvite.setBackground(BackgroundDrawableUtils.getRectangleBtnSelector(mContext, 5, 1, -1, -1, com.belrebex.push.R.color.c_white, R.color.c_brand, R.color.btn_unable, R.color.btn_unable));
        tvTitle.setText(user.name);
        if (TextUtils.isEmpty(user.title)) {
            tvSubTitle.setVisibility(View.GONE);
        } else {
            tvSubTitle.setVisibility(View.VISIBLE);
            tvSubTitle.setText(user.title);
        }

        // The key joins orgId and uid, so the same user has a separate record in each
        // organisation. A default of 0 means no invite was stored.
        long inviteTime = SharePrefsManager.getInstance().getLong("single_invite_" + orgId + "_" + user.uid, 0);
        // The button is reset before the check because a reused row may carry the disabled sent
        // state of a different user.
        btnInvite.setEnabled(true);
        btnInvite.setText(mContext.getString(R.string.has_been_unsent_unactivated));
        // An invite from an earlier day no longer counts, so the user can be invited again.
        if (inviteTime > 0 && CommonUtils.isSameDay(inviteTime)) {
            btnInvite.setEnabled(false);
            btnInvite.setText(mContext.getString(R.string.has_been_sent));
        }
        imgAvatar.setAvatar(user.name, String.valueOf(user.uid));
        // The adapter is the single click listener for all rows and finds the tapped user through
        // this position tag.
        btnInvite.setTag(position);
        btnInvite.setOnClickListener(this);
        return convertView;

    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.invite) {
            DataClick.onEvent(EventConstant.addphonecontact_invite_click);
            int position = (int) v.getTag();
            final UserVo userVo = mList.get(position);
            // Without a mobile number there is nowhere to send the SMS, so a toast is shown
            // instead.
            if (TextUtils.isEmpty(userVo.mobile)) {
                ToastUtil.show(mContext, R.string.call_no_phone);
                return;
            }
            // Disabling the button prevents duplicate sends while the request is in flight.
            v.setEnabled(false);
            ContactClientWrapper.getInstance().sendActiveSmsByMobile(orgId, userVo.mobile)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableCompletableObserver() {
                        @Override
                        public void onComplete() {
                            ToastUtil.show(mContext, R.string.active_single_success);
                            // Storing the time before notifyDataSetChanged lets the redraw see it
                            // and show the row as sent.
                            SharePrefsManager.getInstance().putLong("single_invite_" + orgId + "_" + userVo.uid, System.currentTimeMillis());
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.show(mContext, ErrorMessageFactory.create(mContext, (Exception) e));
                            v.setEnabled(true);
                        }
                    });
        }
    }
}
