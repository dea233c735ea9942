/*
 * Lists users with an invite button, grouped under letter headers that come from a
 * UserLetterIndex. For each row, the adapter reads a timestamp stored per organisation and user;
 * if an invite went out that same day, the button shows as sent and is disabled. A tap sends an
 * activation SMS on an I/O thread. On success, the send time is stored under the same key and the
 * list is refreshed, so the row redraws as sent. orgId stays 0 until setOrgId is called, and both
 * the stored key and the request use it.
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
import com.belrebex.core.widget.letter.UserLetterIndex;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.contacts.data.ContactClientWrapper;
import com.belrebex.qoffice.biz.contacts.model.UserVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class InviteAdapter extends MyBaseAdapter<UserVo> implements View.OnClickListener {

    /**
     * Tells, for each position, whether it starts a letter group and which letter heads that
     * group.
     */
    private UserLetterIndex shortNameIndexer;
    private long    orgId;

    public InviteAdapter(Context context, List<UserVo> list, UserLetterIndex shortNameIndexer) {
        super(context, list);
        this.shortNameIndexer = shortNameIndexer;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row view is inflated only when none is offered for reuse; a reused view keeps its
        // child views.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.invite_item, null);
        }
        final UserVo user = mList.get(position);
        TextView tvTitle = ViewHolder.get(convertView, R.id.tv_title);
        TextView tvSubTitle = ViewHolder.get(convertView, R.id.tv_sub_title);
        AvatarImageView imgAvatar = ViewHolder.get(convertView, R.id.img_avatar);
        TextView btnInvite = ViewHolder.get(convertView, R.id.invite);

        // The color and background are set again on every bind; the selector gives the button its
        // enabled and disabled looks.
        btnInvite.setTextColor(ContextCompat.getColorStateList(mContext, R.color.content_two_level_button_text_bk));
        btnInvite.setBackground(BackgroundDrawableUtils.getRectangleBtnSelector(mContext, 5, 1, -1, -1, com.belrebex.push.R.color.c_white, R.color.c_brand, R.color.btn_unable, R.color.btn_unable));

        // 通讯录用的相关变量
        // 分组栏
        final View sectionLayout = ViewHolder.get(convertView, R.id.section_layout);
        // 首字母
        final TextView sectionTv = ViewHolder.get(convertView, R.id.contacts_list_item_section_tv);
        // A non-negative section means this position opens a new letter group, so the header shows
        // that letter; a negative value hides the header.
        int section = shortNameIndexer.getAlphaSession(position);
        if (section >= 0) {
            sectionLayout.setVisibility(View.VISIBLE);
            sectionTv.setText(shortNameIndexer.getSessionAlpha(section));
        } else {
            sectionLayout.setVisibility(View.GONE);
        }
        tvTitle.setText(user.name);
        if (TextUtils.isEmpty(user.title)) {
            tvSubTitle.setVisibility(View.GONE);
        } else {
            tvSubTitle.setVisibility(View.VISIBLE);
            tvSubTitle.setText(user.title);
        }

        // Example key: org 12 and uid 34 give "single_invite_12_34". The default of 0 means no
        // invite has been stored for that user.
        long inviteTime = SharePrefsManager.getInstance().getLong("single_invite_" + orgId+"_"+user.uid,0);
        // The button is reset first because a recycled row may still be disabled from another
        // user.
        btnInvite.setEnabled(true);
        btnInvite.setText(mContext.getString(R.string.has_been_unsent_unactivated));
        // Only a send on the same day counts as sent; an older timestamp leaves the button active
        // again.
        if(inviteTime > 0 && CommonUtils.isSameDay(inviteTime)) {
            btnInvite.setEnabled(false);
            btnInvite.setText(mContext.getString(R.string.has_been_sent));
        }
        imgAvatar.setAvatar(user.name, String.valueOf(user.uid));
        // One listener, the adapter itself, serves every row, so onClick finds the user through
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
            // A user without a mobile number cannot be invited, so a toast is shown and nothing is
            // sent.
            if (TextUtils.isEmpty(userVo.mobile)) {
                ToastUtil.show(mContext, R.string.call_no_phone);
                return;
            }
            // Disabling the button now blocks repeat taps while the request runs. On error the
            // button is enabled again; on success the refresh redraws it from the stored time.
            v.setEnabled(false);
            ContactClientWrapper.getInstance().sendActiveSmsByMobile(orgId, userVo.mobile)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableCompletableObserver() {
                        @Override
                        public void onComplete() {
                            ToastUtil.show(mContext, R.string.active_single_success);
                            SharePrefsManager.getInstance().putLong("single_invite_" + orgId+"_"+userVo.uid, System.currentTimeMillis());
                            // The rebind reads the time that was just stored, so the row switches
                            // to the sent state.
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
