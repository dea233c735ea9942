/*
 * Screen for sending one red packet of a fixed amount to each of several picked colleagues, within
 * a total budget passed in by the caller along with an id and a department list. Picks come back
 * in onActivityResult and go to the presenter's checkUsers; the results are displayed by
 * showValidUsers (avatars and total) and showUnValidUsers (count and link). Sending hands the
 * blessing text, amount, id and valid users to the presenter. showSuccessView then swaps to the
 * success panel and stores the give id that the detail button adds to a web page address.
 */
package com.belrebex.qoffice.biz.bonus.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.core.widget.timepicker.StringPickerDialog;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.eventbus.EventRefresh;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 发起红包
 */
public class SendBonusActivity extends SwipeBackActivity implements SendBonusContract.View {
    @BindView(R.id.back)
    FontIcon mBackFi;//返回
    @BindView(com.belrebex.uban.R.id.tv_per_bonus_amount)
    TextView mTvPerBonusAmount;//每个红包金额
    @BindView(com.belrebex.uban.R.id.img_attender1)
    AvatarImageView mImgAttender1;//参与人头像
    @BindView(com.belrebex.uban.R.id.img_attender2)
    AvatarImageView mImgAttender2;
    @BindView(com.belrebex.uban.R.id.img_attender3)
    AvatarImageView mImgAttender3;
    @BindView(com.belrebex.uban.R.id.tv_ellipsis)
    TextView mTvEllipsis;
    @BindView(com.belrebex.uban.R.id.tv_attender_count)
    TextView mTvAttenderCount;
    @BindView(com.belrebex.uban.R.id.rl_attend_member)
    RelativeLayout mRlAttendMember;//选择人
    @BindView(com.belrebex.uban.R.id.tv_bless)
    TextView mTvBless;//祝福语
    @BindView(com.belrebex.uban.R.id.rl_bless)
    RelativeLayout mRlBless;//选择祝福语
    @BindView(com.belrebex.uban.R.id.tv_total_bonus_amount)
    TextView mTvTotalBonusAmount;//总金额
    @BindView(com.belrebex.uban.R.id.btn_send_bonus)
    Button mBtnSendBonus;//发送红包
    @BindView(com.belrebex.uban.R.id.tv_unvalid_hint)
    TextView mTvUnvalidHint;//未激活
    @BindView(com.belrebex.uban.R.id.tv_unvalid_link)
    TextView mTvUnvalidLink;//查看未激活的人
    @BindView(com.belrebex.uban.R.id.ll_unvalid_users)
    LinearLayout mLlUnvalidUsers;//未激活的人
    @BindView(com.belrebex.uban.R.id.ll_send_bonus)
    LinearLayout mLlSendBonus;//发最气红包界面
    @BindView(com.belrebex.uban.R.id.tv_bonus_amount)
    TextView mTvBonusAmount;//红包金额
    @BindView(com.belrebex.uban.R.id.ll_success)
    LinearLayout mLlSuccess;//成功界面

    /**
     * Intent extra keys shared by startActivity and onCreate; the depart list is not read in
     * onCreate but later, in selectMember.
     */
    public static final String EXTRA_PARAM_TOTAL = "total";
    public static final String EXTRA_PARAM_SINGLE = "single";
    public static final String EXTRA_PARAM_DEPART = "depart";
    public static final String EXTRA_PARAM_ID = "id";
    /**
     * Budget for the whole send; divided by mSingle it caps how many receivers can be picked.
     */
    private int mTotal;
    /**
     * Amount per receiver; both the shown total and the success amount are the receiver count
     * times this value.
     */
    private int mSingle;
    /**
     * Receivers accepted after the check; passed back to SelectReceiverActivity when picking again
     * and to the presenter on send.
     */
    private ArrayList<UserVo> validUsers = new ArrayList<>();
    /**
     * Picked users that were not accepted; shown only as a count in the hint and through the
     * UnValidUsersActivity link.
     */
    private List<UserVo> unValidUsers = new ArrayList<>();
    /**
     * Blessing choices for the picker dialog, replaced in onCreate by the bonus_blesses string
     * array.
     */
    private List<String> blesses = new ArrayList<>();
    private Unbinder mUnbinder;
    private SendBonusPresenter mSendBonusPresenter;
    private long mId;
    /**
     * Id received in showSuccessView; stays 0 until then and is read only by showDetail.
     */
    private long mGiveId;
    /**
     * Request code that routes the picker's result to setMembers in onActivityResult.
     */
    private static final int REQUEST_CODE_SELECT_ATTENDERS = 1001;
    /**
     * Launches this screen; single must be non-zero and not larger than total, or onCreate closes
     * the screen again at once.
     */
    public static void startActivity(Context context, int total, int single, long id, ArrayList<Long> depart){
        Intent in = new Intent(context, SendBonusActivity.class);
        in.putExtra(EXTRA_PARAM_TOTAL, total);
        in.putExtra(EXTRA_PARAM_SINGLE, single);
        in.putExtra(EXTRA_PARAM_DEPART, depart);
        in.putExtra(EXTRA_PARAM_ID, id);
        context.startActivity(in);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.belrebex.uban.R.layout.activity_send_bonus);
        // Binding and presenter are created before the validity check below, so onDestroy can
        // still unbind and release them when the screen finishes immediately.
        mUnbinder = ButterKnife.bind(this);
        mSendBonusPresenter = new SendBonusPresenter(this);
        mSingle = getIntent().getIntExtra(EXTRA_PARAM_SINGLE, 0);
        mTotal = getIntent().getIntExtra(EXTRA_PARAM_TOTAL, 0);
        mId = getIntent().getLongExtra(EXTRA_PARAM_ID, 0);
        // Rejects a zero amount, which would divide by zero in selectMember, and an amount above
        // the budget, which would allow no receiver at all. Example: total 100 with single 30
        // passes.
        if (mSingle == 0 || mSingle > mTotal) {
            finish();
            return;
        }
        blesses = Arrays.asList(getResources().getStringArray(R.array.bonus_blesses));
        // Shows the per-packet amount using the send_bonus_amount format string.
        mTvPerBonusAmount.setText(getString(R.string.send_bonus_amount, mSingle));

    }

    @Override
    protected int getColor() {
        return getResources().getColor(R.color.redpacket_bg);
    }

    @OnClick(com.belrebex.uban.R.id.rl_bless)
    public void selectBless(){
        showBlessDialog();
    }
    @OnClick(com.belrebex.uban.R.id.rl_attend_member)
    public void selectMember(){
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        String orgName = AccountManager.getInstance().getOrgNameByOid(orgId);
        ArrayList<Long> departList = (ArrayList<Long>) getIntent().getSerializableExtra(EXTRA_PARAM_DEPART);
        // Integer division sets the pick limit: total 100 with single 30 gives 3, so
        // maxSelectCount is 3.
        int maxSelectCount = mTotal / mSingle;
        // With nothing picked yet, or when only one receiver fits the budget, the plain person
        // picker opens with no prior selection; otherwise SelectReceiverActivity opens and is
        // given the current validUsers.
        if ((validUsers == null || validUsers.isEmpty()) || maxSelectCount == 1) {
            // Either picker reports back to onActivityResult under REQUEST_CODE_SELECT_ATTENDERS.
            SelectPersonActivity.startOrgBranchActivityForResult(SendBonusActivity.this,
                    orgId, orgName, departList, 2,
                    maxSelectCount, 1, 1,
                    null, REQUEST_CODE_SELECT_ATTENDERS);
            return;
        }
        SelectReceiverActivity.startOrgBranchActivityForResult(SendBonusActivity.this,
                orgId, orgName, departList, 2,
                maxSelectCount, 1, 1, validUsers,
                REQUEST_CODE_SELECT_ATTENDERS);
    }
    @OnClick(com.belrebex.uban.R.id.btn_send_bonus)
    public void sendBonus(){
        // Guard for a tap with no receivers; showValidUsers and setMembers also disable the button
        // in that state.
        if (validUsers.isEmpty()) {
            showToast(getString(R.string.bonus_select_hint));
            return;
        }
        // The message is whatever mTvBless currently shows, whether or not a blessing was chosen
        // in the dialog.
        mSendBonusPresenter.sendBonus(mTvBless.getText().toString(), mSingle, mId, validUsers);
    }
    @OnClick(com.belrebex.uban.R.id.tv_unvalid_link)
    public void toUnvalidUsersView(){
        // Passes the list collected by the most recent showUnValidUsers call.
        UnValidUsersActivity.startActivity(this, unValidUsers);
    }
    @OnClick(R.id.back)
    public void onBack(){
        finish();
    }

    @OnClick(com.belrebex.uban.R.id.btn_show_detail)
    public void showDetail(){
        // mGiveId is 0 unless showSuccessView has already run; it is added as the trafficGiveId
        // query parameter.
        String url = CommonUtils.addHttpParameter("https://hb.api.example/traffic/main.html", "trafficGiveId", String.valueOf(mGiveId));
        CommonWebViewActivity.startAppActivity(this, url, "61801621");
        // This screen closes as soon as the detail page is launched.
        finish();
    }
    @Override
    protected void onDestroy() {
        // Unbinding nulls every bound view field and detaches the click listeners, so none of the
        // show methods may touch views after this point.
        mUnbinder.unbind();
        mSendBonusPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showValidUsers(List<UserVo> users) {
        // The list is rebuilt from users on every call. A null or empty result leaves no
        // receivers, hides the avatar row, disables sending, shows a zero total and toasts a
        // notice.
        validUsers.clear();
        if (users == null || users.isEmpty()) {
            mImgAttender1.setVisibility(View.GONE);
            mImgAttender2.setVisibility(View.GONE);
            mImgAttender3.setVisibility(View.GONE);
            mTvEllipsis.setVisibility(View.GONE);
            mTvAttenderCount.setVisibility(View.GONE);
            mBtnSendBonus.setEnabled(false);
            mTvTotalBonusAmount.setText(getString(R.string.send_bonus_amount, 0));
            showToast(getString(R.string.bonus_no_valid_user));
            return;
        }
        validUsers.addAll(users);
        mBtnSendBonus.setEnabled(true);
        // Total is receiver count times per-packet amount: 4 users at 25 each show 100.
        mTvTotalBonusAmount.setText(getString(R.string.send_bonus_amount, users.size() * mSingle));
        // Avatars are filled in list order, up to three. With more than three users, the first
        // three show plus an ellipsis and the full count, so 5 users show three faces and the
        // count 5.
        if (users.size() == 1) {
            mImgAttender1.setVisibility(View.VISIBLE);
            mImgAttender2.setVisibility(View.GONE);
            mImgAttender3.setVisibility(View.GONE);
            mTvEllipsis.setVisibility(View.GONE);
            mTvAttenderCount.setVisibility(View.GONE);
            mImgAttender1.setAvatar(users.get(0).getName(), String.valueOf(users.get(0).getUserId()));
        } else if (users.size() == 2) {
            mImgAttender1.setVisibility(View.VISIBLE);
            mImgAttender2.setVisibility(View.VISIBLE);
            mImgAttender3.setVisibility(View.GONE);
            mTvEllipsis.setVisibility(View.GONE);
            mTvAttenderCount.setVisibility(View.GONE);
            mImgAttender1.setAvatar(users.get(0).getName(), String.valueOf(users.get(0).getUserId()));
            mImgAttender2.setAvatar(users.get(1).getName(), String.valueOf(users.get(1).getUserId()));
        } else if (users.size() == 3) {
            mImgAttender1.setVisibility(View.VISIBLE);
            mImgAttender2.setVisibility(View.VISIBLE);
            mImgAttender3.setVisibility(View.VISIBLE);
            mTvEllipsis.setVisibility(View.GONE);
            mTvAttenderCount.setVisibility(View.GONE);
            mImgAttender1.setAvatar(users.get(0).getName(), String.valueOf(users.get(0).getUserId()));
            mImgAttender2.setAvatar(users.get(1).getName(), String.valueOf(users.get(1).getUserId()));
            mImgAttender3.setAvatar(users.get(2).getName(), String.valueOf(users.get(2).getUserId()));
        } else {
            mImgAttender1.setVisibility(View.VISIBLE);
            mImgAttender2.setVisibility(View.VISIBLE);
            mImgAttender3.setVisibility(View.VISIBLE);
            mTvEllipsis.setVisibility(View.VISIBLE);
            mTvAttenderCount.setVisibility(View.VISIBLE);
            mImgAttender1.setAvatar(users.get(0).getName(), String.valueOf(users.get(0).getUserId()));
            mImgAttender2.setAvatar(users.get(1).getName(), String.valueOf(users.get(1).getUserId()));
            mImgAttender3.setAvatar(users.get(2).getName(), String.valueOf(users.get(2).getUserId()));
            mTvAttenderCount.setText(getString(com.belrebex.uban.R.string.task_attender_count, "" + users.size()));
        }
    }

    @Override
    public void showUnValidUsers(List<UserVo> users) {
        // Kept for the UnValidUsersActivity link; a null or empty list hides the whole
        // unvalid-users row.
        unValidUsers.clear();
        if (users == null || users.isEmpty()) {
            mLlUnvalidUsers.setVisibility(View.GONE);
            return;
        }
        unValidUsers.addAll(users);
        mLlUnvalidUsers.setVisibility(View.VISIBLE);
        // The hint text carries the number of users that were not accepted.
        mTvUnvalidHint.setText(getString(R.string.send_bonus_hint4, users.size()));
    }

    @Override
    public void showBlessDialog() {
        StringPickerDialog stringPickerDialog = new StringPickerDialog(SendBonusActivity.this, blesses, new StringPickerDialog.OnSelectedListener() {
            @Override
            public void onSelected(String selected) {
                // The chosen string goes straight into mTvBless, which is exactly what sendBonus
                // sends as the message.
                mTvBless.setText(selected);
            }
        });
        stringPickerDialog.show();
        stringPickerDialog.setSelectedTextSizeFactor(7.0f);
        stringPickerDialog.setUnSelectedTextSizeFactor(9.0f);
        // Starts the picker at the text currently shown, so reopening it keeps the last choice.
        stringPickerDialog.setSelected(mTvBless.getText().toString());
        stringPickerDialog.setTitle(getString(R.string.bonus_label_msg));
    }

    @Override
    public void showSuccessView(long giveId) {
        // Stored for showDetail, which adds it to the detail page address.
        mGiveId = giveId;
        mLlSendBonus.setVisibility(View.GONE);
        mLlSuccess.setVisibility(View.VISIBLE);
        // Recomputed from validUsers, so it equals the total shown before sending while validUsers
        // is unchanged.
        mTvBonusAmount.setText(getString(R.string.send_bonus_amount, validUsers.size() * mSingle));
        // Posts an EventRefresh on the default EventBus so that its subscribers can reload.
        EventBus.getDefault().post(new EventRefresh());
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void showError(String msg) {
        // Falls back to the send_bonus_fail text when msg is null or empty.
        toast(TextUtils.isEmpty(msg) ? getString(R.string.send_bonus_fail) : msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing, so the current receivers stay.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode){
            case REQUEST_CODE_SELECT_ATTENDERS:
                // The picker returns its selection under the userList extra, cast here to a list
                // of UserVo.
                setMembers((List<UserVo>) IntentWrapper.getExtra(data, "userList"));
                break;
        }
    }
    private void setMembers(List<UserVo> validUsers) {
        // An empty selection clears the list and the shown summary without contacting the server.
        if (validUsers == null || validUsers.isEmpty()) {
            this.validUsers.clear();
            mImgAttender1.setVisibility(View.GONE);
            mImgAttender2.setVisibility(View.GONE);
            mImgAttender3.setVisibility(View.GONE);
            mTvEllipsis.setVisibility(View.GONE);
            mTvAttenderCount.setVisibility(View.GONE);
            mBtnSendBonus.setEnabled(false);
            mTvTotalBonusAmount.setText(getString(R.string.send_bonus_amount, 0));
            showUnValidUsers(null);
            return;
        }
        // Non-empty picks go to the presenter. validUsers and the avatar row change only when
        // showValidUsers or showUnValidUsers is called afterwards.
        mSendBonusPresenter.checkUsers(validUsers);
    }
}
