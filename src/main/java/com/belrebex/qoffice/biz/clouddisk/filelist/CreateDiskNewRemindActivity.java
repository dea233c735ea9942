/*
 * Screen for creating a reminder on a cloud-disk share: the user types content, chooses whether to
 * also notify by SMS, picks members from the share and submits. onCreate reads orgId and shareId
 * from the intent and wires the listeners. The text watcher keeps mContent in sync, the member
 * picker result fills selectUserVoList, and the toggle sets needSms. Submitting validates that
 * state and sends it through CloudDiskManagerImpl.doRemind, closing the screen on success. Back
 * press checks the same state to decide between leaving at once and asking for confirmation.
 */
package com.belrebex.qoffice.biz.clouddisk.filelist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.biz.orderroom.model.PinyinMemberAble;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.pinyin.PinyinSearchUtil;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.clouddisk.data.CloudDiskManagerImpl;
import com.belrebex.qoffice.biz.clouddisk.model.ShareGroupUserVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.workbench.meetremind.CommonSearchActivity;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;
import com.belrebex.qoffice.widget.CommonItemView;
import com.belrebex.qoffice.widget.NotifyWayItemView;

import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class CreateDiskNewRemindActivity extends SwipeBackActivity {

    /**
     * Request code passed to the member picker and matched in onActivityResult.
     */
    private static final int REQUEST_CODE_SELECT_MEMBERS = 30000;
    private static final int REQUEST_CODE_FREQUENCY = 30001;

    private static final int TYPE_MODE_CREATE = 1;
    private static final int TYPE_MODE_EDIT = 2;
    @BindView(R.id.back)
    FontIcon backFi;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(com.belrebex.uban.R.id.right_tv)
    TextView rightTv;
    @BindView(com.belrebex.uban.R.id.content_et)
    SmileEditText contentEt;
    @BindView(com.belrebex.uban.R.id.text_limit_tv)
    TextView textLimitTv;
    @BindView(com.belrebex.uban.R.id.remind_time_layout)
    CommonItemView remindTimeLayout;
    @BindView(com.belrebex.uban.R.id.remind_type_layout)
    NotifyWayItemView remindTypeLayout;
    @BindView(com.belrebex.uban.R.id.hide_tv)
    TextView hideTv;
    @BindView(com.belrebex.uban.R.id.repeat_layout)
    CommonItemView repeatLayout;
    @BindView(com.belrebex.uban.R.id.members_layout)
    SelectMemberView membersLayout;
    @BindView(com.belrebex.uban.R.id.show_more_layout)
    LinearLayout showMoreLayout;
    @BindView(com.belrebex.uban.R.id.scroll_view)
    CustomScrollView scrollView;
    @BindView(com.belrebex.uban.R.id.member_tag_tv)
    TextView memberTagTv;

    private long orgId;
    private long shareId;
    private String mContent;
    private boolean needSms = false;
    /**
     * Null until the member picker returns a result. Each result replaces it whole, and it is sent
     * back to the picker as the current selection.
     */
    private List<PinyinMemberAble> selectUserVoList;
    /**
     * Upper bound on content length, used by the counter coloring, its visibility threshold and
     * submit validation.
     */
    private int CONTENT_MAX_LIMIT = 100;

    /**
     * Entry point; orgId and shareId are the ids later sent with both the member lookup and the
     * reminder request.
     */
    public static void startCreateActivity(Context context, long orgId, long shareId) {
        Intent intent = new Intent(context, CreateDiskNewRemindActivity.class);
        intent.putExtra("type", TYPE_MODE_CREATE);
        intent.putExtra("orgId", orgId);
        intent.putExtra("shareId", shareId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing extras fall back to 0, which is then sent unchanged to the server calls.
        orgId = getIntent().getLongExtra("orgId", 0);
        shareId = getIntent().getLongExtra("shareId", 0);

        // rightTv must already be bound when super.onCreate returns, because it is used at once.
        rightTv.setText(R.string.complete);
        initCreate();
        initListener();

    }

    private void initCreate() {
        titleTv.setText(com.belrebex.uban.R.string.remind_create);
    }

    @Override
    public void onBackPressed() {
        // With nothing typed and no members picked there is nothing to lose, so the screen closes
        // directly. Otherwise a confirmation dialog is shown with cancelAndFinish as its action.
        if (StringUtils.isEmpty(mContent) && CollectionsUtil.isEmpty(selectUserVoList)) {
            cancelAndFinish();
        } else {
            ShowDialogUtil.showDialog(this, getText(com.belrebex.uban.R.string.remind_create_give_up),
                    this::cancelAndFinish);
        }

    }

    private void cancelAndFinish() {
        finish();
    }

    public void initListener() {
        // Scrolling the form hides the soft keyboard.
        scrollView.setOnScrollListener(this::hideKeyBoard);

        backFi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                onBackPressed();
            }
        });
        // Submit hides the keyboard and logs a click event before validating, so the event is
        // logged even when validation then rejects the input.
        setOnClickListener(rightTv, view -> {
            hideKeyBoard();
            DataClick.onEvent(EventConstant.schedule_new_remind_admit_click);
            createOrEdit();
        });

        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String limitStr = getString(com.belrebex.base.R.string.hint_content_length, s.length(),
                        CONTENT_MAX_LIMIT);

                // tempStr is the length written as digits. Its own length (3 for 105 characters)
                // is what colorString receives, along with the two colors.
                String tempStr = "" + s.length();
                // Over the limit the text uses the caution color, and at or under it the dark
                // color: 100 characters stays dark and 101 switches to caution.
                if (s.length() > CONTENT_MAX_LIMIT) {
                    CharSequence spanned =
                            StringUtils.colorString(limitStr, tempStr.length(),
                                    getResources().getColor(com.belrebex.mail.R.color.c_caution),
                                    getResources().getColor(com.belrebex.push.R.color.c_gray4));
                    textLimitTv.setText(spanned);

                } else {
                    CharSequence spanned =
                            StringUtils.colorString(limitStr, tempStr.length(),
                                    getResources().getColor(com.belrebex.push.R.color.c_dark),
                                    getResources().getColor(com.belrebex.push.R.color.c_gray4));
                    textLimitTv.setText(spanned);

                }
                // The counter shows only near the limit: with a limit of 100 it is hidden at 69
                // characters and shown from 70 on.
                if (s.length() < CONTENT_MAX_LIMIT - 30) {
                    textLimitTv.setVisibility(View.GONE);
                } else {
                    textLimitTv.setVisibility(View.VISIBLE);
                }
                // mContent is the only copy of the text that validation and back press read.
                mContent = s.toString();
            }
        });

        // needSms follows the SMS toggle, and both callbacks return true.
        remindTypeLayout.setListener(isChecked -> {
            needSms = isChecked;
            return true;
        }, isChecked -> true);
        // Tapping the member row first loads the share's users and then opens the picker.
        setOnClickListener(membersLayout, view -> getShareUserList());

    }

    /**
     * Checks run in order and stop at the first failure: empty content, then content over 100
     * characters, then no members. Each failure shows its own toast.
     */
    private void createOrEdit() {
        if (StringUtils.isEmpty(mContent)) {
            showToast(getString(com.belrebex.uban.R.string.remind_content_check));
            return;
        }
        if (mContent.length() > CONTENT_MAX_LIMIT) {
            showToast(getString(R.string.meet_invite_content_exceed, CONTENT_MAX_LIMIT));

            return;
        }
        if (CollectionsUtil.isEmpty(selectUserVoList)) {
            showToast("提醒人员不能为空");
            return;
        }
        // Collects the picked members' uid values in selection order.
        ArrayList<String> selectUids = new ArrayList<>();
        for (PinyinMemberAble pinyinMemberAble : selectUserVoList) {
            selectUids.add(pinyinMemberAble.getUid());
        }
        // A TreeSet keeps the ways sorted and unique. 0 is always present and 1 is added when SMS
        // was toggled on, giving {0} or {0, 1}.
        TreeSet<Integer> pushWays = new TreeSet<>();
        pushWays.add(0);
        if (needSms) {
            pushWays.add(1);
        }
        create(pushWays, selectUids);
    }

    private void create(TreeSet<Integer> pushWays, ArrayList<String> selectUids) {
        // The progress dialog opens on subscribe, and doFinally closes it after either success or
        // error.
        mCompositeSubscription.add(new CloudDiskManagerImpl().doRemind(orgId, 4,
                shareId, 0L,
                pushWays, mContent, selectUids)
                .compose(TransformUtils.completablesSchedule())
                .doOnSubscribe(disposable -> showProgressDialog())
                .doFinally(() -> hideProgressDialog())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        // Success shows a toast and closes the screen. On error the screen stays
                        // open with the typed content, so the user can submit again.
                        showToast(getString(R.string.create_successful));
                        finish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ErrorCodeUtil.handleCommon(throwable, (code, msg) -> {
                            toast(msg);
                        });
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 只接受成功值
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // Any other request code is ignored. REQUEST_CODE_SELECT_MEMBERS replaces the whole
        // selection with the picker's list and shows it in membersLayout.
        switch (requestCode) {
            case REQUEST_CODE_SELECT_MEMBERS:
                // The extra is cast unchecked, so it must hold PinyinMemberAble items.
                selectUserVoList = (List<PinyinMemberAble>) IntentWrapper.getExtra(data, "selectList");
                membersLayout.setMemberAbles(selectUserVoList);
                break;
            default:
                break;
        }
    }

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.activity_disk_create_new_remind;
    }

    /**
     * Fetches the share's members on each tap, so the picker lists what the server returns at that
     * moment.
     */
    private void getShareUserList() {
        mCompositeSubscription.add(new CloudDiskManagerImpl().getOrgShareInfo(orgId, shareId)
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<ArrayList<ShareGroupUserVo>>() {
                    @Override
                    public void onNext(ArrayList<ShareGroupUserVo> shareGroupUserVos) {
                        // Each ShareGroupUserVo becomes a UserVo with its uid converted by
                        // Long.valueOf, its name, and a pinyin form of the name. An empty or null
                        // result still opens the picker, with no candidates.
                        List<PinyinMemberAble> pinyinMemberAbleList = new ArrayList<>();
                        if (CollectionsUtil.isNotEmpty(shareGroupUserVos)) {
                            for (ShareGroupUserVo shareGroupUserVo : shareGroupUserVos) {
                                UserVo userVo = new UserVo();
                                userVo.uid = Long.valueOf(shareGroupUserVo.uid);
                                userVo.name = shareGroupUserVo.name;
                                userVo.pinyin = PinyinSearchUtil.getPinyin(userVo.name);
                                pinyinMemberAbleList.add(userVo);
                            }
                        }
                        // The current selection goes along with the candidates, and the picker's
                        // result comes back through onActivityResult under
                        // REQUEST_CODE_SELECT_MEMBERS.
                        CommonSearchActivity.startActivity(CreateDiskNewRemindActivity.this, pinyinMemberAbleList,
                                selectUserVoList,
                                REQUEST_CODE_SELECT_MEMBERS);
                    }

                    // A failed user list load shows the error message, and the picker does not open.
                    @Override
                    public void onError(Throwable e) {
                        ErrorCodeUtil.handleCommon(e, (code, msg) -> {
                            toast(msg);
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }
}
