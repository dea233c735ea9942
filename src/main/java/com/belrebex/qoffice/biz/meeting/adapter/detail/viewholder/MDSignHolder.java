/*
 * Renders the sign-in section of a meeting detail list from a MeetInviteVo and wires up its click
 * actions. bind picks one of three states: sign-in not opened (open button shown), closed (status
 * and count only), or open, where the sign type then selects a numeric-code panel or a generated
 * QR bitmap. Some clicks start separate activities. Opening sign-in and refreshing the code
 * instead call the MeetDetailListener with the adapter position. Every branch sets the visibility
 * of all four panels, so a recycled holder never keeps a panel from an earlier item.
 */
package com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.meeting.adapter.detail.MeetDetailListener;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindUtil;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetSignQrCodeActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetSignStatusActivity;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.uban.R;

public class MDSignHolder extends MDBaseHolder {


    @BindView(com.belrebex.uban.R.id.open_sign_tv)
    CustomizedButton openSignTv;
    @BindView(com.belrebex.uban.R.id.open_sign_layout)
    LinearLayout openSignLayout;
    @BindView(com.belrebex.uban.R.id.sign_status_tv)
    TextView signStatusTv;
    @BindView(com.belrebex.uban.R.id.sign_number_tv)
    TextView signNumberTv;
    @BindView(com.belrebex.uban.R.id.sign_arrow_iv)
    FontIcon signArrowIv;
    @BindView(com.belrebex.uban.R.id.sign_status_layout)
    RelativeLayout signStatusLayout;
    @BindView(com.belrebex.uban.R.id.number_code_tv)
    TextView numberCodeTv;
    @BindView(com.belrebex.uban.R.id.update_no_code_tv)
    TextView updateNoCodeTv;
    @BindView(com.belrebex.uban.R.id.show_number_code_layout)
    RelativeLayout showNumberCodeLayout;
    @BindView(com.belrebex.uban.R.id.qr_code_iv)
    ImageView qrCodeIv;
    @BindView(com.belrebex.uban.R.id.qr_code_layout)
    FrameLayout qrCodeLayout;
    @BindView(R.id.sign_desc_tv)
    TextView signDescTv;
    @BindView(R.id.qr_code_fi)
    FontIcon qrCodeFi;
    @BindView(R.id.show_qr_code_layout)
    RelativeLayout showQrCodeLayout;

    /**
     * Receives the open-sign and update-code requests. It may be null, in which case those actions
     * do nothing once their dialogs are answered.
     */
    MeetDetailListener mListener;

    public MDSignHolder(@NonNull View view, Activity context, MeetDetailListener listener) {
        super(view, context);
        mListener = listener;
    }


    /**
     * Listeners are attached again on every bind so that each closure captures the current
     * meetInviteVo, not one left over from a recycled item.
     */
    public void bind(final MeetInviteVo meetInviteVo) {

        if (meetInviteVo.isSignUnopen()) {
            openSignLayout.setVisibility(View.VISIBLE);
            signStatusLayout.setVisibility(View.GONE);
            showNumberCodeLayout.setVisibility(View.GONE);
            showQrCodeLayout.setVisibility(View.GONE);
        } else {
            // A closed sign-in shows only the status text and the sign count, with the number-code
            // and QR panels hidden.
            if (meetInviteVo.isSignClosed()){
                showNumberCodeLayout.setVisibility(View.GONE);
                signStatusLayout.setVisibility(View.VISIBLE);
                showQrCodeLayout.setVisibility(View.GONE);
                openSignLayout.setVisibility(View.GONE);
                signStatusTv.setText(R.string.meet_sign_closed);
                signNumberTv.setText(mContext.getString(R.string.meet_sign_count_detail, meetInviteVo.getSigns()));
            }else {
                openSignLayout.setVisibility(View.GONE);
                signStatusLayout.setVisibility(View.VISIBLE);
                signStatusTv.setText(R.string.meet_sign_2);
                signNumberTv.setText(mContext.getString(R.string.meet_sign_count_detail, meetInviteVo.getSigns()));
                // If the sign type matches neither the code type nor the QR type, both panels stay
                // hidden and only the status row shows.
                if (meetInviteVo.getSignType() == MeetInviteVo.SIGN_TYPE_WITH_CODE) {
                    showNumberCodeLayout.setVisibility(View.VISIBLE);
                    showQrCodeLayout.setVisibility(View.GONE);
                    numberCodeTv.setText(meetInviteVo.getSignCode());
                } else if (meetInviteVo.getSignType() == MeetInviteVo.SIGN_TYPE_WITH_QR) {
                    showNumberCodeLayout.setVisibility(View.GONE);
                    showQrCodeLayout.setVisibility(View.VISIBLE);

                    // The QR image encodes a URL built from the meeting id and sign code. The
                    // bitmap's pixel size is read from a dimension resource.
                    String url = MeetRemindUtil.genSignCodeURL(meetInviteVo.getMeetingId(), meetInviteVo.getSignCode());

                    Bitmap bitmap = CommonUtils.encodeAsBitmap(url, mContext.getResources()
                            .getDimensionPixelSize(com.belrebex.hwm.R.dimen.meet_sign_qr_code_size));
                    qrCodeIv.setImageBitmap(bitmap);
                    // The hint text is formatted with the app name string.
                    signDescTv.setText(mContext.getString(com.belrebex.hwm.R.string.meet_sign_qr_code_title_common_hint, mContext.getString(com.belrebex.hwm.R.string.app_name)));
                } else {
                    showNumberCodeLayout.setVisibility(View.GONE);
                    showQrCodeLayout.setVisibility(View.GONE);
                }
            }
        }

        // This runs after the state branches, so a cancelled meeting never shows the open button,
        // even when sign-in is not yet opened.
        if(meetInviteVo.isCancel()){
            openSignLayout.setVisibility(View.GONE);
        }
        // The debouncing listener drops rapid repeated taps, so a burst of taps opens one dialog
        // instead of several.
        openSignTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                // Item position 0 sets QR sign-in and position 1 sets code sign-in; any other
                // position leaves the sign type unchanged. The type is written into the vo before
                // the listener gets it.
                ListDialog listDialog = new ListDialog(mContext, mContext.getResources()
                        .getStringArray(com.belrebex.hwm.R.array.meetSignType));
                listDialog.setOnItemListener((parent, view, position, id) -> {
                    switch (position) {
                        case 0:
                            meetInviteVo.setSignType(MeetInviteVo.SIGN_TYPE_WITH_QR);
                            break;
                        case 1:
                            meetInviteVo.setSignType(MeetInviteVo.SIGN_TYPE_WITH_CODE);
                            break;
                    }
                    // Worked example: a meeting 30 hours ahead gives 108,000,000 ms, which is at
                    // least 86,400,000, so a confirmation dialog appears first. One 2 hours ahead
                    // gives 7,200,000 ms, so the listener is called at once. The current time
                    // comes from AccountManager, not the device clock.
                    long beginTime =  meetInviteVo.getBeginTime();
                    // one day in milliseconds; meetings further ahead ask for confirmation first
                    long counts = 86400000L;
                    long nowDate = AccountManager.getInstance().getNowTime();
                    if (beginTime - nowDate >= counts){
                        ShowDialogUtil.showDialog(mContext, mContext.getText(R.string.meet_open_sign_tip), () -> {
                            if (mListener != null) {
                                // getAdapterPosition is read when the user confirms, not at bind
                                // time, so it reflects the row's position at that moment.
                                mListener.openSignModel(meetInviteVo, getAdapterPosition());
                            }
                        });
                    }else {
                        if (mListener != null) {
                            mListener.openSignModel(meetInviteVo, getAdapterPosition());
                        }
                    }


                    // The list dialog closes right after a choice, whether or not the confirmation
                    // dialog is still waiting.
                    listDialog.dismiss();
                });
                listDialog.show();
            }
        });

        signStatusLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MeetSignStatusActivity.startActivityFromMeet(mContext, meetInviteVo);
            }
        });

        showQrCodeLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MeetSignQrCodeActivity.startActivity(mContext, meetInviteVo);
            }
        });

        // Changing the sign code always asks for confirmation first; the listener is only called
        // from the confirm callback.
        updateNoCodeTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ShowDialogUtil.showDialog(mContext,
                        mContext.getString(R.string.meet_no_code_update_hint_1),
                        mContext.getString(R.string.meet_no_code_update_hint_2), () -> {
                            if (mListener != null) {
                                mListener.updateSignCode(meetInviteVo, getAdapterPosition());
                            }
                        });

            }
        });
    }
}
