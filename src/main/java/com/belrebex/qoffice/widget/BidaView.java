/*
 * A LinearLayout form of BidaDialog: the constructor inflates the same dialog_bida layout into
 * itself, binds the views, and fills them from one message. Taps, the cancel text and a quick
 * upward swipe are reported to a BidaDialog.OnConfirmListener. Unlike the dialog, conversations
 * with cid 16001 or 15112 always show the message text and use a 查看 confirm label. They also swap
 * the icon-font title for an image with a warning or red-light title.
 */
package com.belrebex.qoffice.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class BidaView extends LinearLayout {

    @BindView(R.id.group_avatar)
    GroupAvatarItemView mGroupAvatar;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.avatar)
    AvatarImageView mAvatar;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.title_icon)
    TextView mTitleIcon;
    @BindView(R.id.time)
    TextView mTime;

    @BindView(com.belrebex.mail.R.id.cancel_tv)
    TextView mCancelView;
    @BindView(R.id.confirm_tv)
    TextView mConformView;
    @BindView(R.id.title_image)
    ImageView mTitleImage;
    BidaDialog.OnConfirmListener onConfirmListener;
    private MessageVo messageVo;
    private int type;
    private long time;
    private int mX;
    private int mY;

    public void setOnConfirmListener(BidaDialog.OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /***
     * type :1.一对一 2.多人
     */
    public BidaView(Context context, MessageVo vo, int type) {
        super(context);
        // The layout is inflated with this view as parent and attached, so its views become
        // children and binding must come after.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.dialog_bida, this);
        ButterKnife.bind(this);
        String content = "";
        if (type == 1) {
            mAvatar.setVisibility(View.VISIBLE);
            mAvatar.setAvatar(vo.getName(), vo.sendId);
            mTitle.setText(vo.getName());
        } else {
            mGroupAvatar.setVisibility(View.VISIBLE);
            // cid must parse as a long, or Long.valueOf throws; with no matching group the title
            // is left unset.
            GroupVo groupVo = ServiceManager.getInstance().getGroupManager().getGroup(Long.valueOf(vo.cid));
            if (groupVo != null) {
                mGroupAvatar.setAvatar(groupVo);
                mTitle.setText(groupVo.name);
            }
            content = vo.getName() + ": ";
        }

        mTime.setText(TimeUtil2.getDetailDateString(vo.sendTime));
        // The two special cids show the text whatever the message type. Otherwise type 3 gets a
        // voice placeholder, and other types get no text beyond the group prefix.
        if (vo.getType() == 1 || "16001".equals(vo.getCid()) || "15112".equals(vo.getCid())) {
            content += vo.content;
        } else if (vo.getType() == 3) {
            content += "[语音消息]";
        }
        mContent.setText(content);
        mCancelView.setText(R.string.mail_dialog_ignore);

        if ("15112".equals(vo.getCid()) || "16001".equals(vo.getCid())) {
            mConformView.setText("查看");
            mTitleImage.setVisibility(VISIBLE);
            mTitleIcon.setVisibility(GONE);
            // 15112 always gets the warning image and title. 16001 gets them only when the sender
            // name contains 预警. Otherwise it shows the red-light image, titled 红灯 if the name
            // contains that word and with the whole name if not. For example, cid 16001 from a
            // sender whose name has neither word shows the red-light image titled with that name.
            if (vo.getName().contains("预警") || "15112".equals(vo.getCid())) {
                mTitleImage.setImageResource(com.belrebex.uban.R.drawable.warn);
                mTitleText.setText("预警");
            } else {
                mTitleImage.setImageResource(com.belrebex.uban.R.drawable.redlight);
                if (vo.getName().contains("红灯")) {
                    mTitleText.setText("红灯");
                } else {
                    mTitleText.setText(vo.getName());
                }
            }
        } else {
            mConformView.setText(R.string.reply);
            mTitleImage.setVisibility(GONE);
            mTitleIcon.setVisibility(VISIBLE);
            mTitleIcon.setText(R.string.icon_font_bidaxiaoxi_mian);
            mTitleText.setText(R.string.chat_bida);
        }
    }

    @OnClick({R.id.confirm_tv, R.id.bida_layout})
    void confirm() {
        if (onConfirmListener != null) {
            onConfirmListener.onConfirm();
        }
    }

    /**
     * Uses the same swipe rule as BidaDialog: a lift within 500 ms and more than THRESHOLD pixels
     * above the press point calls close and consumes the event. A slower or shorter gesture goes
     * to LinearLayout's own handling. This view only receives touches its children did not
     * consume.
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
     * Called by the cancel text and by the swipe; does nothing until a listener is set.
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
