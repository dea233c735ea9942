/*
 * Lets an admin ban one contact from speaking until a chosen time, with an optional reason, and
 * sends the ban as a WQGagUserInfo through the presenter. onCreate reads the user from the launch
 * intent and builds the time picker that onClickTime reuses, so it must run first. The deadline
 * starts 30 days ahead, and a successful add comes back through addOrgUserGag.
 */
package com.belrebex.qoffice.biz.circle.ui.admin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.timepicker.TimePickerDialog;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.protocol.workcirclestruct.WQGagUserInfo;
import com.belrebex.qoffice.biz.circle.presenter.ForbidAdminView;
import com.belrebex.qoffice.biz.circle.presenter.ForbidTalkAdminPresenter;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.uban.R;

import java.util.List;

public class AddForbidUserActivity extends AppBaseActivity<ForbidTalkAdminPresenter> implements ForbidAdminView {

    public static final String PARAM_USER = "user";


    @BindView(com.belrebex.hwm.R.id.img_avatar)
    AvatarImageView mImgAvatar;
    @BindView(com.belrebex.hwm.R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_deadline)
    TextView mTvDeadline;
    @BindView(R.id.et_desc)
    EditText mEtDesc;


    /**
     * onConfirm rejects a longer reason, but exactly 100 characters is still accepted.
     */
    public static final int MAX_DESC = 100;

    /**
     * UserVo is cast to Parcelable so that onCreate can read it back with getParcelableExtra.
     */
    public static void start(Context context, UserVo vo) {
        Intent intent = new Intent(context, AddForbidUserActivity.class);
        intent.putExtra(PARAM_USER, (Parcelable) vo);
        context.startActivity(intent);
    }


    private TimePickerDialog timeDialog;

    private long mDeadline = -1;
    private UserVo mUserVo;

    @Override
    public ForbidTalkAdminPresenter createPresenter() {
        return new ForbidTalkAdminPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_forbid);
        ButterKnife.bind(this);
        initBack();

        // The PARAM_USER extra is required; without it mUserVo is null and the next line throws.
        mUserVo = getIntent().getParcelableExtra(PARAM_USER);
        mImgAvatar.setAvatar(mUserVo.name, String.valueOf(mUserVo.uid));
        mTvName.setText(mUserVo.name);

        // TimeUtils.timeToMinute converts a picked time. If TimeUtil2.isOverdueRealTime rejects
        // it, a hint is shown and mDeadline and the label keep their earlier values.
        timeDialog = new TimePickerDialog(this, time -> {
            long minute = TimeUtils.timeToMinute(time);
            if(TimeUtil2.isOverdueRealTime(minute)) {
                ToastUtil.show(AddForbidUserActivity.this, getString(R.string.select_forbid_time_hint));
                return;
            }
            mDeadline = minute;
            mTvDeadline.setText(time);
        });

        // The default is 30 days: 30*24*60*60 is 2,592,000 as an int, and 1000L makes the product
        // the long 2,592,000,000 ms, which would overflow a plain int.
        mDeadline = System.currentTimeMillis() + 30 * 24 * 60 * 60 * 1000L;
        mTvDeadline.setText(TimeUtils.formatToMinute(mDeadline));
    }

    @OnClick(R.id.ll_deadline_time)
    public void onClickTime() {
        timeDialog.show();
        // The picker opens on the last accepted deadline.
        timeDialog.setSelectedTime(mDeadline);
    }

    @OnClick(R.id.right_tv)
    public void onConfirm() {
        if(mEtDesc.getText().length() > MAX_DESC) {
            ToastUtil.show(this, getString(R.string.forbid_desc_hint));
            return;
        }
        WQGagUserInfo userInfo = new WQGagUserInfo();
        userInfo.setUid(String.valueOf(mUserVo.uid));
        userInfo.setName(mUserVo.name);
        userInfo.setEndTime(mDeadline);
        userInfo.setDesc(mEtDesc.getText().toString());
        getPresenter().addOrgUserGag(userInfo);
    }

    @Override
    public void showForbidList(List<WQGagUserInfo> userGagInfos) {

    }

    /**
     * The presenter calls this after the add succeeds; it opens the ban list and does not finish
     * this screen itself.
     */
    @Override
    public void addOrgUserGag(WQGagUserInfo userGagInfo) {
        ForbidMainActivity.start(this);
    }

    @Override
    public void delOrgUserGag(WQGagUserInfo userGagInfo) {

    }
}
