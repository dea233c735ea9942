/*
 * Shows the detail of one red packet in a list and handles linking an Alipay account to the user.
 * The screen opens with either an id and type or a full RedPacketDetailVO. onCreate themes the
 * title bar by type, sets up the adapter, and asks the presenter for Alipay info, plus the detail
 * when none was passed in. Presenter results come back through the PacketDetailView callbacks,
 * which keep mDetailVO and mUserInfoVO and push them into the adapter. Binding runs
 * preBindAccount, then Alipay auth in onPreBindAccount, then bindAccount, and ends in
 * onBindAccount; onBackPressed reads both stored objects to decide whether to warn before leaving.
 */
package com.belrebex.qoffice.biz.redpacket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.share.AlipayManager;
import com.belrebex.base.core.share.AuthResult;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.core.eventbus.EventPacketUserInfoChange;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.login.RegisterActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.redpacket.adapter.PacketDetailAdapter;
import com.belrebex.qoffice.biz.redpacket.model.AliInfoVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketDetailVO;
import com.belrebex.qoffice.biz.redpacket.presenter.PacketDetailPresenter;
import com.belrebex.qoffice.biz.redpacket.presenter.PacketDetailView;

import de.greenrobot.event.EventBus;

public class PacketDetailActivity extends SwipeBackActivity<PacketDetailPresenter> implements PacketDetailView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(com.belrebex.uban.R.id.head_title_bar)
    TitleTopBar titleTopBar;

    @BindView(com.belrebex.uban.R.id.right_tv)
    TextView rightTv;

    private PacketDetailAdapter adapter;
    private RedPacketDetailVO mDetailVO;
    private AliInfoVO mUserInfoVO;
    /**
     * Kept after a successful Alipay auth, so a later result in onActivityResult can call
     * bindAccount again without authorizing a second time.
     */
    private String aliAuthCode; //支付宝授权码


    /**
     * Only the id and type travel in the intent here, so onCreate must load the detail through the
     * presenter.
     */
    public static void startActivity(Context context, long id, int type) {
        Intent intent = new Intent(context, PacketDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * The whole detail object is passed, so onCreate shows it at once and skips the detail
     * request.
     */
    public static void startActivity(Context context, RedPacketDetailVO detailVO) {
        Intent intent = new Intent(context, PacketDetailActivity.class);
        IntentWrapper.putExtra(intent, "detailVO", detailVO);
        context.startActivity(intent);
    }

    @Override
    public PacketDetailPresenter createPresenter() {
        return new PacketDetailPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Both extras default to -1 when absent, which makes the check below fail unless a
        // detailVO was passed.
        long id = getIntent().getLongExtra("id", -1);
        int type = getIntent().getIntExtra("type", -1);
        mDetailVO = (RedPacketDetailVO) IntentWrapper.getExtra(getIntent(), "detailVO");
        // With no usable id and no detail object there is nothing to load, so the screen closes.
        // EventBus is already registered at this point; onDestroy, which follows finish,
        // unregisters it.
        if (id <= 0 && mDetailVO == null) {
            finish();
            return;
        }
        // A passed detail object overrides the id and type extras.
        if (null != mDetailVO) {
            id = mDetailVO.getId();
            type = mDetailVO.getType();
        }
        titleTopBar.setTextColor(getResources().getColor(com.belrebex.push.R.color.c_white));
        rightTv.setTextColor(getResources().getColor(com.belrebex.push.R.color.c_white));
        titleTopBar.setContentBackground(R.drawable.title_transparent_btn_bg);
        rightTv.setBackgroundResource(R.drawable.title_transparent_btn_bg);
        // Type 3 uses the c_vip colour, and types 2 and 4 use redpacket_bg with their own titles.
        // Any other value, including the -1 default, falls to the single_packet title. Each branch
        // also applies its colour through CommonUtils.setColor.
        switch (type) {
            case 2:
                titleTopBar.setTitle(getString(com.belrebex.uban.R.string.luchy_packet));
                titleTopBar.setBackgroundResource(R.color.redpacket_bg);
                CommonUtils.setColor(this, getResources().getColor(R.color.redpacket_bg));
                break;
            case 3:
                titleTopBar.setTitle(getString(com.belrebex.uban.R.string.belong_packet));
                titleTopBar.setBackgroundResource(R.color.c_vip);
                CommonUtils.setColor(this, getResources().getColor(R.color.c_vip));
                break;
            case 4:
                titleTopBar.setTitle(getString(com.belrebex.uban.R.string.address_packet));
                titleTopBar.setBackgroundResource(R.color.redpacket_bg);
                CommonUtils.setColor(this, getResources().getColor(R.color.redpacket_bg));
                break;
            default:
                titleTopBar.setTitle(getString(com.belrebex.uban.R.string.single_packet));
                titleTopBar.setBackgroundResource(R.color.redpacket_bg);
                CommonUtils.setColor(this, getResources().getColor(R.color.redpacket_bg));
                break;
        }

        rightTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                PacketRecordsActivity.startActivity(PacketDetailActivity.this);
            }
        });


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter's authorize action does nothing if checkApkExist reports that the Alipay app
        // is missing. Otherwise it opens RegisterActivity with the current phone, user id and mode
        // 4, the same call the back-press dialog makes.
        adapter = new PacketDetailAdapter(this, view -> {
            // to authorize
            if (!AlipayManager.getInstance().checkApkExist(this)) {
                return;
            }
            RegisterActivity.startActivity(this, AccountManager.getInstance().getPhone(), AccountManager.getInstance().getUserId(),4);
        });
        recyclerView.setAdapter(adapter);
        // Account info is always fetched, whichever way the detail arrives, because both the
        // adapter and onBackPressed use it.
        getPresenter().getAliInfo();
        if (null != mDetailVO) {
            adapter.notifyDataSetChanged(mDetailVO);
        } else {
            getPresenter().getDetail(id);
        }
    }

    @Override
    public void onBackPressed() {
        boolean alibind = false;
        // An account counts as bound only when the info is loaded and has a non-empty buyer
        // account id.
        if (mUserInfoVO != null && !TextUtils.isEmpty(mUserInfoVO.getBuyerAccountId())) {
            alibind = true;
        }
        // The warning appears only when all of these hold: money was picked, the packet is not a
        // duplicate, the money has not reached an account, no Alipay account is bound, and time is
        // left.
        if (mDetailVO != null && mDetailVO.pickMoney() > 0 && !mDetailVO.getIsDup() && !mDetailVO.moneyIntoAccount() && !alibind && mDetailVO.getDupTime() > 0) {
            //还可以领钱
            long delTime = mDetailVO.getDupTime();
            // dupTime is in milliseconds. For example, 5,400,000 ms gives 1 hour and 30 minutes,
            // so the hours-and-minutes message is used.
            long hours = delTime / (60 * 60 * 1000);
            long minute = (delTime % (60 * 60 * 1000)) / (60 * 1000);
            String message;
            if (hours > 0) {
                message = getString(com.belrebex.uban.R.string.packet_unbind_left_time_1, hours, minute);
            } else {
                // With less than an hour left the minutes are shown on their own. A value such as
                // 30,000 ms gives 0 minutes, which is raised to 1 so the message never says zero.
                message = getString(com.belrebex.uban.R.string.packet_unbind_left_time_2, minute > 0 ? minute : 1);
            }
            ShowDialogUtil.showDialogWithCustomButton(this, message, getString(com.belrebex.uban.R.string.packet_bind)
                    , getString(R.string.i_know), () -> {
                        if (!AlipayManager.getInstance().checkApkExist(PacketDetailActivity.this)) {
                            return;
                        }
                        RegisterActivity.startActivity(PacketDetailActivity.this, AccountManager.getInstance().getPhone(), AccountManager.getInstance().getUserId(),4);
                    }, () -> finish());
            // Returning here keeps the screen open; it closes only when the user picks the i_know
            // button.
            return;
        }

        finish();
    }

    @OnClick(R.id.back)
    void onClickBack() {
        onBackPressed();
    }

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.activity_packet_detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Events posted with from == 2, the value onBindAccount sends, are ignored, so this screen's
     * own broadcast does not trigger a second fetch of data it already has.
     */
    public void onEventMainThread(EventPacketUserInfoChange event) {
        if (event.from == 2) {
            return;
        }
        getPresenter().getAliInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 111 continues the binding. Without a stored
        // auth code the flow starts over with preBindAccount; with one, it goes straight to
        // bindAccount.
        if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            //绑定支付宝账号
            if (TextUtils.isEmpty(aliAuthCode)) {
                if (!AlipayManager.getInstance().checkApkExist(this)) {
                    return;
                }
                mPresenter.preBindAccount();
            } else {
                getPresenter().bindAccount(aliAuthCode);
            }
        }
    }

    @Override
    public void onGetSuccess(RedPacketDetailVO detailVO) {
        // The loaded detail is stored so onBackPressed can check it later.
        adapter.notifyDataSetChanged(mDetailVO = detailVO);
    }

    @Override
    public void onGetAliInfo(AliInfoVO userInfoVO) {
        adapter.notifyDataSetChanged(mUserInfoVO = userInfoVO);
    }

    @Override
    public void onPreBindAccount(String authInfo) {
        // The callback binds only when both status values match. Any exception while reading the
        // result is swallowed, which leaves aliAuthCode unchanged and sends no bind request.
        AlipayManager.getInstance().auth(this, authInfo, new DefaultCallback<AuthResult>(this) {
            @Override
            protected void onDataSuccess(AuthResult authResult) {
                try {
                    String resultStatus = authResult.getResultStatus();
                    // resultStatus为“9000”且result_code为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        aliAuthCode = authResult.getAuthCode();
                        getPresenter().bindAccount(aliAuthCode);
                    }
                } catch (Exception e) {
                    //解析结果异常
                }
            }
        });
    }

    @Override
    public void onBindAccount(AliInfoVO userInfoVO) {
        // The new info is cached and broadcast with from 2, which onEventMainThread here skips, so
        // other listeners can refresh.
        mUserInfoVO = userInfoVO;
        //缓存支付宝账号信息
        RedPacketUtil.saveAliInfo(mUserInfoVO);
        EventBus.getDefault().post(new EventPacketUserInfoChange(2));
        adapter.notifyDataSetChanged(mUserInfoVO);
        //账号绑定成功 给用户提示
        ShowDialogUtil.showDialogWithCustomButton(this, getString(com.belrebex.uban.R.string.red_packet_bind_hint)
                , getString(R.string.i_know), null, true);
    }
}
