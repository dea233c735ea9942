/*
 * Renders the top card of an activity's detail screen, with its theme, sponsor, times, status
 * emblem, address map, attachments, member and sign-in sections, and wires the card's clicks to
 * the presenter and to other screens. The constructor binds the views, starts the embedded map and
 * registers every listener once. After that, each bindValue call stores the activity and redraws
 * all sections through updateUI. Listeners read the stored activity only when they fire, so they
 * always act on the most recently bound one. playOpenSignAnimator is separate, and its caller
 * triggers it to flash the QR-code row.
 */
package com.belrebex.qoffice.biz.activity.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.CommandUtils;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.component.widget.textview.RoundedBackgroundSpan;
import com.belrebex.core.utils.SmileUtils;
import com.belrebex.core.widget.TextHandler;
import com.belrebex.qoffice.biz.activity.model.ActivityVO;
import com.belrebex.qoffice.biz.activity.presenter.ActivityDetailPresenter;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.im.model.PositionMessageVo;
import com.belrebex.qoffice.biz.im.model.PositionVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.navigation.PositionLookActivity;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindUtil;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetSignQrCodeActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetSignStatusActivity;
import com.belrebex.qoffice.biz.workbench.model.newcalendar.AddressVo;
import com.belrebex.qoffice.biz.workbench.widget.MemberStatusLayout;
import com.belrebex.qoffice.widget.CommonItemView;
import com.belrebex.router.model.MemberAble;
import com.belrebex.uban.R;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ActivityDetailViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.theme_tv)
    TextView themeTv;
    @BindView(R.id.host_avatar_view)
    AvatarImageView hostAvatarView;
    @BindView(R.id.owner_name_tv)
    TextView ownerNameTv;
    @BindView(R.id.publish_time_tv)
    TextView publishTimeTv;
    @BindView(R.id.activity_time_layout)
    LinearLayout activityTimeLayout;
    @BindView(R.id.activity_time_tv)
    TextView activityTimeTv;
    @BindView(R.id.sign_time_layout)
    LinearLayout signTimeLayout;
    @BindView(R.id.sign_time_tv)
    TextView signTimeTv;
    @BindView(R.id.content_line)
    View contentLine;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.address_map_layout)
    CardView addressMapLayout;
    @BindView(R.id.map_title_tv)
    TextView mapTitleTv;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.member_num_layout)
    CommonItemView memberNumLayout;
    @BindView(R.id.member_sign_status_layout)
    MemberStatusLayout memberSignStatusLayout;
    @BindView(R.id.open_sign_layout)
    LinearLayout openSignLayout;
    @BindView(R.id.open_sign_tv)
    CustomizedButton openSignTv;
    @BindView(R.id.sign_num_layout)
    CommonItemView signNumLayout;
    @BindView(R.id.show_qr_code_layout)
    RelativeLayout showQrCodeLayout;
    @BindView(R.id.qr_code_layout)
    FrameLayout qrCodeLayout;
    @BindView(R.id.qr_code_fi)
    FontIcon qrCodeFi;
    @BindView(R.id.qr_code_iv)
    ImageView qrCodeIv;
    @BindView(R.id.sign_desc_tv)
    TextView signDescTv;
    @BindView(R.id.attach_num_tv)
    TextView attachNumTv;
    @BindView(R.id.bottom_space)
    Space bottomSpace;
    @BindView(R.id.status_iv)
    ImageView statusIv;
    @BindView(R.id.content_attach_layout)
    LinearLayout contentAttachLayout;

    /**
     * Replaced on every bindValue and read lazily by the click listeners registered in the
     * constructor.
     */
    private ActivityVO mActivityVO;

    private Activity mContext;
    private ActivityDetailPresenter mPresenter;

    /**
     * Map instance taken from mapView once in the constructor; updateAddressUI moves its camera
     * and replaces its marker on each bind.
     */
    private AMap aMap;

    /**
     * The map view receives onCreate with the saved state before its AMap is fetched and
     * configured. Zoom controls and all gestures are turned off, so the map is a fixed preview,
     * and taps reach the listeners set in initListener.
     */
    public ActivityDetailViewHolder(Activity context, Bundle savedInstanceState, ActivityDetailPresenter presenter, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.mContext = context;
        this.mPresenter = presenter;

        mapView.onCreate(savedInstanceState);

        aMap = mapView.getMap();

        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setAllGesturesEnabled(false);

        initListener();

    }

    /**
     * Registers the card's listeners once per holder. Copy-on-long-press is attached to the theme,
     * content and address texts, and the three lambdas differ only in which view they read. Every
     * lambda dereferences mActivityVO when it fires, not when it is registered.
     */
    private void initListener() {
        themeTv.setOnLongClickListener(view -> {
            CommandUtils.copyText(themeTv.getText().toString());
            ToastUtil.show(mContext, mContext.getString(R.string.copy_success));
            return true;
        });

        contentTv.setOnLongClickListener(view -> {
            CommandUtils.copyText(contentTv.getText().toString());
            ToastUtil.show(mContext, mContext.getString(R.string.copy_success));
            return true;
        });

        addressTv.setOnLongClickListener(view -> {
            CommandUtils.copyText(addressTv.getText().toString());
            ToastUtil.show(mContext, mContext.getString(R.string.copy_success));
            return true;
        });

        // Map taps and marker taps both open the full position screen. The marker listener returns
        // false, so the marker event is not reported as consumed.
        mapView.getMap().setOnMapClickListener(lng -> lookAddressMap());
        mapView.getMap().setOnMarkerClickListener(marker -> {
            lookAddressMap();
            return false;
        });

        CommonUtils.setOnClickListener(hostAvatarView, view -> PersonDetailActivity.startActivity(mContext, mActivityVO.getSponsorName(), mActivityVO.getSponsorUid(), "", SourceEnum.SOURCE_NULL));

        // The second argument selects the member list mode: 0 from the member count row, 1 from
        // the sign status row.
        CommonUtils.setOnClickListener(memberNumLayout, view -> mPresenter.getAllInformMembers(mActivityVO, 0));

        CommonUtils.setOnClickListener(memberSignStatusLayout, view -> mPresenter.getAllInformMembers(mActivityVO, 1));

        CommonUtils.setOnClickListener(openSignTv, view -> {
            DataClick.onEvent(EventConstant.activity_signin_launch_);
            // ask for confirmation when the activity starts at least one day later
            if (mActivityVO.getBegTime() - AccountManager.getInstance().getNowTime() >= 86400000L) {
                // For example, a start 30 hours away gives 108000000 ms, which is at least
                // 86400000, so the tip dialog runs openSignModel only on confirmation. A start 2
                // hours away calls it directly.
                ShowDialogUtil.showDialog(mContext, mContext.getText(R.string.activity_open_sign_tip), () -> mPresenter.openSignModel(mActivityVO));
            } else {
                mPresenter.openSignModel(mActivityVO);
            }
        });

        CommonUtils.setOnClickListener(signNumLayout, view -> MeetSignStatusActivity.startActivity(mContext, mActivityVO));

        CommonUtils.setOnClickListener(showQrCodeLayout, view -> MeetSignQrCodeActivity.startActivity(mContext, mActivityVO));
    }

    /**
     * Copies the activity's address fields into a position message and opens the location viewer.
     * It reads getAddressVo without a null check, relying on the map only being shown when
     * updateAddressUI found an address with coordinates.
     */
    private void lookAddressMap() {
        PositionMessageVo positionMessageVo = new PositionMessageVo();
        positionMessageVo.setType(26);
        positionMessageVo.setStatus(1);
        positionMessageVo.positionVo = new PositionVo();
        positionMessageVo.positionVo.setLatitude(mActivityVO.getAddressVo().getLatitude());
        positionMessageVo.positionVo.setLongitude(mActivityVO.getAddressVo().getLongitude());
        positionMessageVo.positionVo.setTitle(mActivityVO.getAddressVo().getTitle());
        positionMessageVo.positionVo.setAddress(mActivityVO.getAddressVo().getAddress());
        PositionLookActivity.startActivity(mContext, positionMessageVo);
    }

    /**
     * Flashes the QR-code row: ticks start after 300 ms and repeat every 300 ms. Ticks 0 and 2 set
     * gray and ticks 1 and 3 set white, so the row is gray at 300 and 900 ms and white at 600 and
     * 1200 ms. Tick 4, at 1500 ms, disposes the subscription and leaves the row white. observeOn
     * with delayError true delivers the ticks on the main thread before any error.
     */
    void playOpenSignAnimator() {
        Flowable.interval(300, 300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread(), true).subscribeWith(new DisposableSubscriber<Long>() {

            @Override
            public void onNext(Long aLong) {
                if (aLong >= 4) {
                    dispose();
                    return;
                }
                if ((aLong % 2) == 0L) {
                    showQrCodeLayout.setBackgroundResource(R.color.c_gray3);
                } else {
                    showQrCodeLayout.setBackgroundResource(R.color.c_white);
                }
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Entry point for the adapter; passing null hides the whole card instead of drawing it.
     */
    public void bindValue(ActivityVO activityVO) {
        this.mActivityVO = activityVO;
        updateUI();
    }

    /**
     * Redraws every section from mActivityVO in a fixed order. Each branch sets visibility both
     * ways, so a recycled holder never keeps views from a previous activity.
     */
    private void updateUI() {
        if (null == mActivityVO) {
            itemView.setVisibility(View.GONE);
            return;
        }
        itemView.setVisibility(View.VISIBLE);
        // The theme line is a space, the type name, two spaces, then the theme.
        Spannable spannable = SmileUtils.getSmiledText(mContext, " " + mActivityVO.getTypeName() + "  " + mActivityVO.getTheme());
        // The styled range runs from 0 to type length plus 2. For a type name of 4 characters that
        // is 0 to 6, covering the leading space, the name and the first separator space, so the
        // badge background and its 0.8 size stop one space before the theme text.
        spannable.setSpan(new RoundedBackgroundSpan(mContext.getResources().getColor(R.color.c_a_yellow), mContext.getResources().getColor(R.color.c_white)), 0, mActivityVO.getTypeName().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new RelativeSizeSpan(0.8f), 0, mActivityVO.getTypeName().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        themeTv.setText(spannable);
        TextHandler.getInstance().handleTextMessage(mContext, themeTv);
        if (!TextUtils.isEmpty(mActivityVO.getContent())) {
            contentTv.setText(SmileUtils.getSmiledText(mContext, mActivityVO.getContent()));
            contentTv.setVisibility(View.VISIBLE);
            TextHandler.getInstance().handleTextMessage(mContext, contentTv);
        } else {
            contentTv.setVisibility(View.GONE);
        }


        updateAttachmentUI();

        updateAddressUI();

        if (mActivityVO.belongMe()) {
            ownerNameTv.setText(mContext.getString(R.string.me));
        } else {
            ownerNameTv.setText(mActivityVO.getSponsorName());
        }

        hostAvatarView.setAvatar(mActivityVO.getSponsorName(), mActivityVO.getSponsorUid());

        publishTimeTv.setText(mContext.getString(R.string.publish_time, TimeUtil2.getDetailDateString(mActivityVO.getCreateTime())));

        // The end time is appended after a dash only when it is positive. With an end time of 0,
        // only the begin time is shown.
        String activityTime = TimeUtils.formatTimeDiffYear(mActivityVO.getBegTime());
        if (mActivityVO.getEndTime() > 0) {
            activityTime += "-" + TimeUtils.formatTimeDiffYear(mActivityVO.getEndTime());
        }
        activityTimeTv.setText(mContext.getString(R.string.activity_time, activityTime));

        signTimeTv.setText(mContext.getString(R.string.activity_register_time, TimeUtils.formatTimeDiffYear(mActivityVO.getRegDeadline())));

        updateStatusUI();

        updateMemberStatusUI();

        updateSignUI();

        // Exactly one of the comment count and the bottom spacer is visible. The count shows only
        // when there are comments and the current user is included in the activity.
        if (mActivityVO.getCommentCount() > 0 && mActivityVO.includeMe()) {
            attachNumTv.setVisibility(View.VISIBLE);
            attachNumTv.setText(mContext.getString(R.string.meet_comment_num, mActivityVO.getCommentCount()));
            bottomSpace.setVisibility(View.GONE);
        } else {
            attachNumTv.setVisibility(View.GONE);
            bottomSpace.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Picks one emblem by priority, and the first matching check wins: invalid, cancelled, signed,
     * registered, registration deadline passed, otherwise registration still open. For example, an
     * activity that is both cancelled and signed shows the cancel emblem.
     */
    private void updateStatusUI() {
        if (mActivityVO.isInvalid()) {
            statusIv.setImageResource(R.drawable.emblem_invalid);
        } else if (mActivityVO.isCancel()) {
            statusIv.setImageResource(R.drawable.work_details_emblem_cancel);
        } else if (mActivityVO.hasSigned()) {
            statusIv.setImageResource(R.drawable.work_details_emblem_sign);
        } else if (mActivityVO.hasRegistered()) {
            statusIv.setImageResource(R.drawable.emblem_reg_ed);
        } else if (mActivityVO.isRegTimeOverdue()) {
            statusIv.setImageResource(R.drawable.emblem_reg_finish);
        } else {
            statusIv.setImageResource(R.drawable.emblem_reg_ing);
        }
    }

    /**
     * Controls the three sign-in rows for the sponsor's view. Cancelled or invalid activities show
     * only a sign count, and only when it is above zero. Unopened sign-in shows only the open
     * button. Closed sign-in shows the count under the closed title. Any other state is treated as
     * sign-in in progress and shows the count plus the QR code.
     */
    private void updateSignUI() {
        //非发布人不用显示签到
        if (!mActivityVO.belongMe()) {
            openSignLayout.setVisibility(View.GONE);
            signNumLayout.setVisibility(View.GONE);
            showQrCodeLayout.setVisibility(View.GONE);
            return;
        }

        //活动取消或者其他状态下的签到已开启的，显示签到人数
        if (mActivityVO.isCancelOrInvalid()) {
            openSignLayout.setVisibility(View.GONE);
            showQrCodeLayout.setVisibility(View.GONE);
            if (mActivityVO.getSignCount() > 0) {
                signNumLayout.setVisibility(View.VISIBLE);
                signNumLayout.setTitleAndContent(mContext.getString(R.string.activity_sign), mContext.getString(R.string.meet_sign_count_detail, mActivityVO.getSignCount()));
            } else {
                signNumLayout.setVisibility(View.GONE);
            }
        } else if (mActivityVO.isSignUnOpen()) {
            openSignLayout.setVisibility(View.VISIBLE);
            signNumLayout.setVisibility(View.GONE);
            showQrCodeLayout.setVisibility(View.GONE);
        } else if (mActivityVO.isSignClosed()) {

            openSignLayout.setVisibility(View.GONE);
            signNumLayout.setVisibility(View.VISIBLE);
            showQrCodeLayout.setVisibility(View.GONE);
            signNumLayout.setTitleAndContent(mContext.getString(R.string.activity_sign_closed), mContext.getString(R.string.meet_sign_count_detail, mActivityVO.getSignCount()));
        } else {
            openSignLayout.setVisibility(View.GONE);
            signNumLayout.setVisibility(View.VISIBLE);
            showQrCodeLayout.setVisibility(View.VISIBLE);
            signNumLayout.setTitleAndContent(mContext.getString(R.string.activity_sign), mContext.getString(R.string.meet_sign_count_detail, mActivityVO.getSignCount()));
            // The QR image is rebuilt on every bind from the activity id and its sign code,
            // rendered at the dimension's pixel size as both the width argument and the bitmap
            // source.
            String content = MeetRemindUtil.genActivitySignCodeURL(mActivityVO.getActivityId(), mActivityVO.getQRCode());
            int width = mContext.getResources().getDimensionPixelSize(R.dimen.meet_sign_qr_code_size);
            Bitmap bitmap = CommonUtils.encodeAsBitmap(content, width);
            qrCodeIv.setImageBitmap(bitmap);
            signDescTv.setText(mContext.getString(R.string.activity_sign_qr_code_title_common_hint, mContext.getString(R.string.app_name)));
        }
    }

    /**
     * The member count row is filled for everyone. For the sponsor, the informed users are copied
     * into a new MemberAble list, so a null or empty source yields an empty list. The registration
     * count is passed separately from that list.
     */
    private void updateMemberStatusUI() {
        memberNumLayout.setContent(String.valueOf(mActivityVO.getTotalUsersCount()));
        //非发布人不用显示签到与报名人数
        if (!mActivityVO.belongMe()) {
            memberSignStatusLayout.setVisibility(View.GONE);
            return;
        }
        memberSignStatusLayout.setVisibility(View.VISIBLE);

        List<MemberAble> members = new ArrayList<>();
        if (CollectionsUtil.isNotEmpty(mActivityVO.getTotalInformedUsers())) {
            members.addAll(mActivityVO.getTotalInformedUsers());
        }

        memberSignStatusLayout.setTitleAndContent(mContext.getString(R.string.activity_register), members, mActivityVO.getRegisterCount());
    }

    /**
     * Chooses one of three address layouts. With no address, or a non-coordinate address without a
     * title, both address views are hidden and the content divider is shown. A coordinate address
     * shows the map card without the divider. A titled plain address shows only the text line with
     * the divider.
     */
    private void updateAddressUI() {
        AddressVo addressVo = mActivityVO.getAddressVo();
        if (null == addressVo) {
            addressTv.setVisibility(View.GONE);
            addressMapLayout.setVisibility(View.GONE);
            contentLine.setVisibility(View.VISIBLE);
        } else {
            // Only the value 1 takes the map branch; any other value is treated as a plain
            // address.
            if (addressVo.getIsCoordinate() == 1) {
                addressTv.setVisibility(View.GONE);
                addressMapLayout.setVisibility(View.VISIBLE);
                contentLine.setVisibility(View.GONE);
                // The camera targets the address with zoom 18, tilt 30 and bearing 0. clear runs
                // before addMarker, so rebinding replaces the marker instead of stacking markers
                // from earlier activities.
                CameraPosition cameraPosition = new CameraPosition(new LatLng(addressVo.getLatitude(), addressVo.getLongitude()), 18, 30, 0);
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                aMap.clear();
                aMap.addMarker(new MarkerOptions().position(new LatLng(addressVo.getLatitude(), addressVo.getLongitude())).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.location_mark))));
                mapTitleTv.setText(addressVo.getTitle());
            } else {
                if (!TextUtils.isEmpty(addressVo.getTitle())) {
                    addressTv.setVisibility(View.VISIBLE);
                    addressMapLayout.setVisibility(View.GONE);
                    contentLine.setVisibility(View.VISIBLE);
                    addressTv.setText(mContext.getString(R.string.calendar_address_title, addressVo.getTitle()));
                } else {
                    addressTv.setVisibility(View.GONE);
                    addressMapLayout.setVisibility(View.GONE);
                    contentLine.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Rebuilds the attachment list from scratch. removeAllViews runs before adding, so binding
     * again does not duplicate rows.
     */
    private void updateAttachmentUI() {
        if (CollectionsUtil.isEmpty(mActivityVO.getAttachments())) {
            contentAttachLayout.setVisibility(View.GONE);
        } else {
            contentAttachLayout.setVisibility(View.VISIBLE);
            contentAttachLayout.removeAllViews();
            List<AttachmentVO> attachments = mActivityVO.getAttachments();
            for (int index = 0; index < attachments.size(); index++) {
                AttachmentVO attachmentVO = attachments.get(index);
                View view;
                // Only attachments with source 1 that MeetRemindUtil recognises as pictures get a
                // picture view, and every other attachment gets a file view. Both generators
                // receive the item's index and the full attachment list.
                if (attachmentVO.getSource() == 1 && MeetRemindUtil.isPic(attachmentVO)) {
                    view = MeetRemindUtil.generatePicView(mContext, contentAttachLayout, attachmentVO, index, attachments);
                } else {
                    view = MeetRemindUtil.generateFileView(mContext, contentAttachLayout, attachmentVO, index, attachments);
                }
                contentAttachLayout.addView(view);
            }
        }
    }
}
