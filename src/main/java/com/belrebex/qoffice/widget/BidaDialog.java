/*
 * Shows one incoming chat message as a non-cancelable dialog and reports the user's choice through
 * OnConfirmListener. onCreate fills the views for a one-to-one chat, with the sender's avatar and
 * name, or for a group, with the group's avatar and name and the sender's name prefixed to the
 * text. Tapping the confirm text or the bida_layout area calls onConfirm; the cancel text or a
 * quick upward swipe calls onClose. Nothing here dismisses the dialog, so the listener decides
 * what happens next.
 */
package com.belrebex.qoffice.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.core.widget.avatar.GroupAvatarItemView;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.common.ServiceManager;

public class BidaDialog extends Dialog {

    @BindView(R.id.group_avatar) GroupAvatarItemView mGroupAvatar;
    @BindView(R.id.title_text) TextView mTitleText;
    @BindView(R.id.avatar) AvatarImageView mAvatar;
    @BindView(R.id.title) TextView mTitle;
    @BindView(R.id.content) TextView mContent;
    @BindView(R.id.title_icon) TextView mTitleIcon;
    @BindView(R.id.time) TextView mTime;

    @BindView(com.belrebex.mail.R.id.cancel_tv) TextView mCancelView;
    @BindView(R.id.confirm_tv) TextView mConformView;

    OnConfirmListener onConfirmListener;
    private MessageVo messageVo;
    private int type;
    private long time;
    private int mX;
    private int mY;

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /***
     * type :1.一对一 2.多人
     *
     * @param ctx
     */
    public BidaDialog(Activity ctx, MessageVo messageVo, int type) {
        // The type is only stored here; the views are filled in onCreate once the layout exists.
        // Any type other than 1 is treated as a group.
        super(ctx, R.style.dialog_transparent);
        this.messageVo = messageVo;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setCancelable(false);
        setContentView(R.layout.dialog_bida);
        // Binding must follow setContentView, because the binding looks views up in the window's
        // decor view.
        ButterKnife.bind(this);

        String name = "";
        if (type == 1) {
            mAvatar.setVisibility(View.VISIBLE);
            mAvatar.setAvatar(messageVo.getName(), messageVo.sendId);
            mTitle.setText(messageVo .getName());
        } else {
            mGroupAvatar.setVisibility(View.VISIBLE);
            // cid must parse as a long, or Long.valueOf throws. When no group is found, the group
            // avatar is shown without data and the title is left unset.
            GroupVo groupVo = ServiceManager.getInstance().getGroupManager().getGroup(Long.valueOf(messageVo.cid));
            if (groupVo != null) {
                mGroupAvatar.setAvatar(groupVo);
                mTitle.setText(groupVo.name);
            }
            name = messageVo.getName() + ": ";
        }

        mTime.setText(TimeUtil2.getDetailDateString(messageVo.sendTime));
        // Message type 1 appends the text and type 3 a voice placeholder. For other types a
        // one-to-one dialog shows empty content and a group dialog shows only the sender prefix.
        if (messageVo.getType() == 1) {
            name += messageVo.content;
        } else if (messageVo.getType() == 3) {
            name += "[语音消息]";
        }
        mContent.setText(name);
        mConformView.setText(R.string.reply);
        mCancelView.setText(R.string.mail_dialog_ignore);


        mTitleIcon.setText(R.string.icon_font_bidaxiaoxi_mian);
        mTitleText.setText(R.string.chat_bida);
    }

    @OnClick({R.id.confirm_tv, R.id.bida_layout})
    void confirm() {
        if (onConfirmListener != null) {
            onConfirmListener.onConfirm();
        }
    }

    /**
     * A Dialog receives only the touches that no view in its window handled. A press that lifts
     * within 500 ms and ends more than THRESHOLD pixels above where it started counts as an upward
     * swipe, closes, and consumes the event. For example, a press at y=300 that lifts at y=200
     * after 300 ms gives distanceY 100, which closes whenever THRESHOLD is below 100.
     */
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        int eventCode = event.getAction();
        int clickX = (int) event.getX();
        int clickY = (int) event.getY();
        switch (eventCode) {
            case MotionEvent.ACTION_DOWN:
                mX = clickX;
                mY = clickY;
                time = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                int THRESHOLD = CommonUtils.dip2px(getContext(), 20);//触发返回的阈值
                long time1 = System.currentTimeMillis();
                long interval = time1 - time;
                if (interval > 0 && interval < 500) {
                    int distanceY = mY - clickY;
                    if (distanceY > THRESHOLD) {
                        close();
                        return true;
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Also reached from the swipe in onTouchEvent; without a listener both do nothing.
     */
    @OnClick(com.belrebex.mail.R.id.cancel_tv)
    void close() {
        if (onConfirmListener != null) {
            onConfirmListener.onClose();
        }
    }

    public interface OnConfirmListener {

        void onConfirm();

        void onClose();
    }
}
