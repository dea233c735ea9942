/*
 * Shows a received belong-type packet to the current user and lets them open it. onCreate inflates
 * the layout, binds views through ButterKnife and sizes the card from the screen width. It then
 * fills in the sender, title and the user's own name and avatar, after which check() switches to
 * the expired layout when needed. Tapping open plays a frame animation while the red packet
 * manager opens the packet. Success jumps to the detail page and closes the dialog; failure
 * restores the button image and shows the error message.
 */
package com.belrebex.qoffice.biz.redpacket.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.hwm.R;
import com.belrebex.protocol.redpacketstruct.RedPacketCheckInfo;
import com.belrebex.qoffice.biz.im.model.RedPacketVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.redpacket.PacketDetailActivity;
import com.belrebex.qoffice.biz.redpacket.model.SubRedPacketDetailVO;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.observers.DisposableObserver;

public class OpenBelongDialog extends Dialog {


    @BindView(R.id.content_layout)
    View mContentLayout;
    @BindView(R.id.avatar)
    AvatarImageView mAvatarView;
    @BindView(R.id.name)
    TextView mNameView;
    @BindView(R.id.title)
    TextView mTitleView;
    @BindView(com.belrebex.uban.R.id.open)
    ImageView mOpenView;
    @BindView(com.belrebex.uban.R.id.look_detail)
    TextView mLookDetailView;
    @BindView(com.belrebex.uban.R.id.org_logo_item)
    View mLogoView;
    @BindView(R.id.bottom)
    View mBottomView;
    @BindView(R.id.from)
    TextView mFromView;

    /**
     * Supplies the sender and check status read in onCreate and check(); it must be set before the
     * dialog is shown.
     */
    private RedPacketCheckInfo mRedPacketCheckInfo;
    /**
     * Supplies the title, packet id and type used both for opening and for the detail page.
     */
    private RedPacketVo mRedPacket;


    public OpenBelongDialog(Context context, RedPacketCheckInfo redPacketCheckInfo, RedPacketVo vo) {
        super(context, R.style.share_dialog);
        mRedPacketCheckInfo = redPacketCheckInfo;
        mRedPacket = vo;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.belrebex.uban.R.layout.dialog_openbelong);
        // Content must be set before binding, because every bound view is a required lookup and a
        // missing id fails the bind.
        ButterKnife.bind(this);
        // The card height is kept at 1.323 times the width left after 40dp of side room. With a
        // 1080px screen and dip2px(40) returning 120, the width is 960 and the height is
        // (int)(960*1.323f) = 1270.
        int width = getContext().getResources().getDisplayMetrics().widthPixels - CommonUtils.dip2px(getContext(), 40);
        ViewGroup.LayoutParams lp = mContentLayout.getLayoutParams();
        lp.height = (int) (width * 1.323f);
        mContentLayout.setLayoutParams(lp);

        mFromView.setText("来自" + mRedPacketCheckInfo.getFromUser().getName() + "的红包");
        mTitleView.setText(mRedPacket.getTitle());
        mAvatarView.setRadius(0);
        // Avatar and name show the signed-in account, not the sender; the sender appears only in
        // the from line.
        mAvatarView.setAvatar(AccountManager.getInstance().getName(), AccountManager.getInstance().getUserId());
        mNameView.setText(AccountManager.getInstance().getName());
        mLookDetailView.setText(getContext().getString(com.belrebex.uban.R.string.red_packet_detail) + getContext().getString(com.belrebex.base.R.string.icon_font_xiayibu));
        check();
    }

    /**
     * Only check status 3 changes the layout. The open button and bottom area disappear, the
     * detail link appears, the logo's bottom margin shrinks to 6dp and the title becomes the
     * expired notice. Every other status leaves the layout as inflated.
     */
    private void check() {
        if (mRedPacketCheckInfo.getCheckStatus() == 3) {
            mOpenView.setVisibility(View.GONE);
            mBottomView.setVisibility(View.GONE);
            mLookDetailView.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) mLogoView.getLayoutParams();
            param.bottomMargin = CommonUtils.dip2px(getContext(), 6);
            mLogoView.setLayoutParams(param);
            mTitleView.setText("红包已过期");
        }
    }

    @OnClick(com.belrebex.uban.R.id.open)
    void clickOpen() {
        // Four frames of 100ms each; the drawable keeps running until onNext or onError stops it.
        AnimationDrawable anim = new AnimationDrawable();
        anim.addFrame(getContext().getResources().getDrawable(R.drawable.redbag_zy001), 100);
        anim.addFrame(getContext().getResources().getDrawable(R.drawable.redbag_zy002), 100);
        anim.addFrame(getContext().getResources().getDrawable(R.drawable.redbag_zy003), 100);
        anim.addFrame(getContext().getResources().getDrawable(R.drawable.redbag_zy004), 100);
        mOpenView.setImageDrawable(anim);
        anim.start();

        // Belong packets are always opened with latitude and longitude both 0.
        ServiceManager.getInstance().getRedPacketManager().openRedPacket(mRedPacket.getPacketId(), 0, 0)
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<SubRedPacketDetailVO>() {

                    @Override
                    public void onNext(SubRedPacketDetailVO detail) {
                        // If the dialog was dismissed before the reply arrived, the result is
                        // ignored, so no view is touched and no detail page opens.
                        if (!isShowing()) {
                            return;
                        }
                        // A null detail leaves the animation running and the dialog open.
                        if (detail != null) {
                            anim.stop();
                            mOpenView.clearAnimation();
                            clickDetail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isShowing()) {
                            return;
                        }
                        // The callback receives a code and a message; whatever the code, it
                        // restores the unopened image and toasts the message.
                        ErrorCodeUtil.handleCommon(e, (integer, s) -> {
                            anim.stop();
                            mOpenView.clearAnimation();
                            mOpenView.setImageResource(R.drawable.redbag_open);
                            ToastUtil.show(getContext(), s);
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @OnClick(R.id.close)
    void clickClose() {
        dismiss();
    }

    @OnClick(com.belrebex.uban.R.id.look_detail)
    void clickDetail() {
        // Opens the detail page for this packet and closes the dialog. This is also the success
        // path of clickOpen.
        PacketDetailActivity.startActivity(getContext(), Long.valueOf(mRedPacket.getPacketId()), mRedPacket.getType());
        dismiss();
    }

}
