/*
 * Shows a packet received from another user and lets them open it, with extra handling for
 * location packets. onCreate binds views, scales the card and top area from the screen width,
 * fills in the sender, and picks the title and visible controls from the check status. Tapping
 * open animates the button and asks the red packet manager to open the packet at the position
 * given through setMyPosition. Success goes to the detail page; a failure code either switches to
 * the grabbed or expired layout or toasts the message.
 */
package com.belrebex.qoffice.biz.redpacket.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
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

import com.amap.api.maps.model.LatLng;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.redpacketstruct.RedPacketCheckInfo;
import com.belrebex.qoffice.biz.im.model.RedPacketVo;
import com.belrebex.qoffice.biz.navigation.PositionDetailActivity;
import com.belrebex.qoffice.biz.redpacket.PacketDetailActivity;
import com.belrebex.qoffice.biz.redpacket.model.SubRedPacketDetailVO;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import io.reactivex.observers.DisposableObserver;

public class OpenPacketDialog extends Dialog {


    @BindView(com.belrebex.hwm.R.id.content_layout)
    View mContentLayout;
    @BindView(R.id.top_bg)
    View mTopView;
    @BindView(com.belrebex.hwm.R.id.avatar)
    AvatarImageView mAvatarView;
    @BindView(com.belrebex.hwm.R.id.name)
    TextView mNameView;
    @BindView(com.belrebex.hwm.R.id.title)
    TextView mTitleView;
    @BindView(R.id.reapacket_desc)
    TextView mDescView;
    @BindView(R.id.open)
    ImageView mOpenView;
    @BindView(R.id.look_detail)
    TextView mLookDetailView;
    @BindView(R.id.scope_txt)
    TextView mScopeView;
    @BindView(R.id.address_not_scope)
    View mAddressView;


    RedPacketVo mRedPacket;
    private RedPacketCheckInfo mRedPacketCheckInfo;
    /**
     * Position given by setMyPosition. While it is null, both coordinates are sent as 0 and the
     * address page receives null.
     */
    private LatLng latLng;

    public OpenPacketDialog(Context context, RedPacketCheckInfo redPacketCheckInfo, RedPacketVo vo) {
        super(context, com.belrebex.hwm.R.style.share_dialog);
        mRedPacket = vo;
        mRedPacketCheckInfo = redPacketCheckInfo;
    }

    /**
     * Must be called before the open button is tapped for the position to reach the open request.
     */
    public void setMyPosition(LatLng latLng) {
        this.latLng = latLng;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_openpacket);
        ButterKnife.bind(this);
        mScopeView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Width is the screen width less dip2px(40); the card is 1.28 times this width and the top
        // area 0.89 times it.
        int width = getContext().getResources().getDisplayMetrics().widthPixels - CommonUtils.dip2px(getContext(), 40);
        ViewGroup.LayoutParams lp = mContentLayout.getLayoutParams();
        lp.height = (int) (width * 1.28f);
        mContentLayout.setLayoutParams(lp);
        // lp now refers to the top area's params, so lp.height below is the top area's height, not
        // the card's.
        lp = mTopView.getLayoutParams();
        lp.height = (int) (width * 0.89f);
        mTopView.setLayoutParams(lp);
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) mOpenView.getLayoutParams();
        // Division binds first, so the button's top sits half of dip2px(96) above the top area's
        // lower edge. With width 960 the top area is (int)(960*0.89f) = 854, and if dip2px(96) is
        // 288 the margin is 854 - 144 = 710.
        param.topMargin = lp.height - CommonUtils.dip2px(getContext(), 96) / 2;
        mOpenView.setLayoutParams(param);
        mAvatarView.setAvatar(mRedPacketCheckInfo.getFromUser().getName(), mRedPacketCheckInfo.getFromUser().getUid());
        mNameView.setText(mRedPacketCheckInfo.getFromUser().getName());
        // Type 4 gets the location-packet wording; every other type gets the plain wording.
        if (mRedPacket.getType() == 4) {
            mDescView.setText("给你发了一个位置红包");
        } else {
            mDescView.setText("给你发了一个红包");
        }
        // Status 4 shows the open button with the real title. Status 3 shows the expired notice,
        // plus the detail link except for type 1. Status 2 shows the all-grabbed notice and the
        // detail link. Status 5 shows the out-of-range notice with the address and detail links.
        // Any other status leaves visibility as inflated.
        if (mRedPacketCheckInfo.getCheckStatus() == 4) {
            mOpenView.setVisibility(View.VISIBLE);
            mTitleView.setText(mRedPacket.getTitle());
        } else if (mRedPacketCheckInfo.getCheckStatus() == 3) {
            mTitleView.setText("红包已过期");
            if (mRedPacket.getType() != 1) {
                mLookDetailView.setVisibility(View.VISIBLE);
            }
        } else if (mRedPacketCheckInfo.getCheckStatus() == 2) {
            mTitleView.setText("手慢了，红包已领完");
            mLookDetailView.setVisibility(View.VISIBLE);
        } else if (mRedPacketCheckInfo.getCheckStatus() == 5) {
            mTitleView.setText("你不在位置范围内");
            mAddressView.setVisibility(View.VISIBLE);
            mLookDetailView.setVisibility(View.VISIBLE);
        }
        mLookDetailView.setText(getContext().getString(R.string.red_packet_detail) + getContext().getString(com.belrebex.base.R.string.icon_font_xiayibu));

    }

    @OnClick(R.id.open)
    void clickOpen() {
        AnimationDrawable anim = new AnimationDrawable();
        anim.addFrame(getContext().getResources().getDrawable(com.belrebex.hwm.R.drawable.redbag_zy001), 100);
        anim.addFrame(getContext().getResources().getDrawable(com.belrebex.hwm.R.drawable.redbag_zy002), 100);
        anim.addFrame(getContext().getResources().getDrawable(com.belrebex.hwm.R.drawable.redbag_zy003), 100);
        anim.addFrame(getContext().getResources().getDrawable(com.belrebex.hwm.R.drawable.redbag_zy004), 100);
        mOpenView.setImageDrawable(anim);
        anim.start();

        // Both coordinates stay 0 when no position was set.
        double longitude = 0, latitude = 0;
        if (latLng != null) {
            latitude = latLng.latitude;
            longitude = latLng.longitude;
        }
        ServiceManager.getInstance().getRedPacketManager().openRedPacket(mRedPacket.getPacketId(), latitude, longitude)
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<SubRedPacketDetailVO>() {

                    @Override
                    public void onNext(SubRedPacketDetailVO detail) {
                        // Replies arriving after dismissal are ignored, so no view changes and no
                        // page opens.
                        if (!isShowing()) {
                            return;
                        }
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
                        ErrorCodeUtil.handleCommon(e, (integer, s) -> {
                            anim.stop();
                            mOpenView.clearAnimation();
                            mOpenView.setImageResource(com.belrebex.hwm.R.drawable.redbag_open);
                            // Code 6008 gives the same layout as check status 2, and 6009 the same
                            // as status 3, each also hiding the open button. Any other code only
                            // toasts its message.
                            if (integer == 6008) {
                                mOpenView.setVisibility(View.GONE);
                                mTitleView.setText("手慢了，红包已领完");
                                mLookDetailView.setVisibility(View.VISIBLE);
                            } else if (integer == 6009) {
                                mOpenView.setVisibility(View.GONE);
                                mTitleView.setText("红包已过期");
                                if (mRedPacket.getType() != 1) {
                                    mLookDetailView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                ToastUtil.show(getContext(), s);
                            }
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick(com.belrebex.hwm.R.id.close)
    void clickClose() {
        dismiss();
    }

    @OnClick(R.id.look_detail)
    void clickDetail() {
        PacketDetailActivity.startActivity(getContext(), mRedPacket.getPacketId(), mRedPacket.getType());
        dismiss();
    }

    /**
     * Opens the packet's address together with the user's position, which may be null.
     */
    @OnClick(R.id.address_not_scope)
    void clickAddressScope() {
        PositionDetailActivity.startActivity(getContext(), mRedPacket.getAddress(),
                latLng);
    }


}
