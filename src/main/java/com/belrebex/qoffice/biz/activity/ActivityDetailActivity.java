/*
 * Shows one activity's detail and its comments, and lets the user register, sign in, comment,
 * share, cancel, edit, delete or export it. onCreate reads the id from the intent, builds a
 * placeholder ActivityVO holding only that id, and asks the presenter for detail, sign state and
 * comments. Callbacks such as onGetDetailSuccess replace activityVO and then call updateUI.
 * activityVO is the one shared state: the list, the bottom bar, the sign views and the top-right
 * menu all take their visibility from its flags. EventBus events and onActivityResult lead to
 * refetches or redraws, and the adapter's map view is given the activity's lifecycle calls.
 */
package com.belrebex.qoffice.biz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.TopRightPopupView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.core.eventbus.ActivityChangeEvent;
import com.belrebex.core.eventbus.ActivityListChangeEvent;
import com.belrebex.core.widget.dialog.MeetSignStatusDialog;
import com.belrebex.qoffice.biz.activity.adapter.ActivityDetailAdapter;
import com.belrebex.qoffice.biz.activity.model.ActivityCommentListVo;
import com.belrebex.qoffice.biz.activity.model.ActivityVO;
import com.belrebex.qoffice.biz.activity.presenter.ActivityDetailPresenter;
import com.belrebex.qoffice.biz.activity.presenter.ActivityDetailView;
import com.belrebex.qoffice.biz.clouddisk.download.DownloadFileActivity;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.LogVo;
import com.belrebex.qoffice.biz.orderphonemeeting.CommonMembersStatusActivity;
import com.belrebex.qoffice.biz.qrcode.QrcodeActivity;
import com.belrebex.qoffice.biz.workbench.Navigator;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindUtil;
import com.belrebex.router.model.MemberAble;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is also the presenter's view, so each ActivityDetailView callback below is the route
 * by which presenter results come back here.
 */
public class ActivityDetailActivity extends SwipeBackActivity<ActivityDetailPresenter> implements ActivityDetailView {

    /**
     * Both codes are matched in onActivityResult, so they must differ for the add-comment and edit
     * results to be told apart.
     */
    private static final int REQUEST_CODE_EDIT = 1001;
    public static final int REQUEST_CODE_ADD_COMMENT = 1000;

    @BindView(R.id.more_fi)
    FontIcon moreFi;
    @BindView(com.belrebex.hwm.R.id.recycler_view)
    AutoLoadRecyclerView recyclerView;

    @BindView(R.id.bottom_top_line)
    View bottomTopLine;
    @BindView(R.id.comment_tv)
    TextView commentTv;
    @BindView(R.id.register_vertical_line)
    View registerVerticalLine;
    @BindView(R.id.register_tv)
    TextView registerTv;
    @BindView(com.belrebex.hwm.R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.bottom_container_layout)
    LinearLayout bottomContainerLayout;
    @BindView(R.id.small_sign_tv)
    TextView smallSignTv;
    @BindView(R.id.big_sign_tv)
    TextView bigSignTv;
    @BindView(R.id.later_sign_tv)
    TextView laterSignTv;
    @BindView(R.id.sign_dialog_root_layout)
    LinearLayout signDialogRootLayout;


    private ActivityDetailAdapter mAdapter;
    /**
     * The popup's click handler looks up the tapped entry in this list by index, so the list must
     * match the entries being shown.
     */
    private List<TopRightPopupView.MenuIcon> popupList = new ArrayList<>();
    private TopRightPopupView popupWindow;
    /**
     * -1 marks a missing extra; onCreate finishes on it, so past that check this holds a real id.
     */
    private long activityId;
    /**
     * Begins as a placeholder with only the id, and is replaced whenever a detail response or an
     * edit result arrives.
     */
    private ActivityVO activityVO;


    /**
     * Sends no sign code, so getDetailAndSign later receives null for it.
     */
    public static void startActivity(Context context, long activityId) {
        Intent intent = new Intent(context, ActivityDetailActivity.class);
        intent.putExtra("activityId", activityId);
        context.startActivity(intent);

    }

    /**
     * When isTimeline is true the raw code is first passed through MeetRemindUtil.encryptSignCode
     * together with the id; otherwise it is put in the signCode extra unchanged.
     */
    public static void startActivity(Context context, long activityId, String code, boolean isTimeline) {
        Intent intent = new Intent(context, ActivityDetailActivity.class);
        if (isTimeline) {
            code = MeetRemindUtil.encryptSignCode(String.valueOf(activityId), code);
        }
        intent.putExtra("activityId", activityId);
        intent.putExtra("signCode", code);
        context.startActivity(intent);
    }

    @Override
    public ActivityDetailPresenter createPresenter() {
        return new ActivityDetailPresenter();
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_activity_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registering before the id check keeps this registration paired with the unregister in
        // onDestroy, which still runs after the early finish below.
        EventBus.getDefault().register(this);

        activityId = getIntent().getLongExtra("activityId", -1L);
        String code = getIntent().getStringExtra("signCode");
        if (activityId == -1L) {
            showToast(getResources().getString(com.belrebex.hwm.R.string.resource_does_not_exist));
            finish();
            return;
        }

        // The menu, register and sign handlers all dereference activityVO, so a placeholder must
        // exist before any click can reach them.
        if (activityVO == null) {
            activityVO = new ActivityVO();
        }
        activityVO.setActivityId(activityId);


        initListener();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // savedInstanceState is handed to the adapter, whose map view then receives onResume,
        // onPause, onSaveInstanceState and onDestroy from this activity.
        mAdapter = new ActivityDetailAdapter(this, savedInstanceState, activityId, mPresenter);
        recyclerView.setAdapter(mAdapter);

        // Each load-more asks for further comments with -1 and false as they stand; the loading
        // flag that the comment callbacks pass to setLoading controls whether further loads are
        // allowed.
        recyclerView.setLoadMoreListener(() -> getPresenter().loadComments(activityId, -1L, false));

        // The sign code may be null here, for example when started through the one-argument
        // startActivity.
        getPresenter().getDetailAndSign(activityId, 20, code);

        // If the placeholder has no theme yet, updateUI hides the list, the bottom bar, the more
        // button and the sign views until a callback supplies one.
        updateUI();

    }


    private void initListener() {
        initBack();
        setOnClickListener(moreFi, v -> clickMore(moreFi));
        setOnClickListener(commentTv, v -> {
            DataClick.onEvent(EventConstant.activity_comment_release);
            Navigator.getInstance().navigateToAddActivityComment(this, activityId, REQUEST_CODE_ADD_COMMENT);
        });

        setOnClickListener(registerTv, v -> {
            // The action is chosen from the button's current label, which updateBottomUI sets from
            // hasRegistered; any other label does nothing.
            if (getString(R.string.activity_i_want_sign).equals(registerTv.getText().toString())) {
                DataClick.onEvent(EventConstant.activity_enroll);
                getPresenter().registerOrNot(activityVO, true);
            } else if (getString(R.string.activity_cancel_sign).equals(registerTv.getText().toString())) {
                DataClick.onEvent(EventConstant.activity_enroll_cancel);
                getPresenter().registerOrNot(activityVO, false);
            }
        });

        setOnClickListener(smallSignTv, v -> startSign());

        setOnClickListener(bigSignTv, v -> startSign());

        // The later-sign button hides itself, animates the big sign view down into the small one,
        // and tells the presenter to stop showing the big sign.
        setOnClickListener(laterSignTv, v -> {
            laterSignTv.setVisibility(View.INVISIBLE);
            MeetRemindUtil.playSignAnimator(bigSignTv, smallSignTv, signDialogRootLayout);
            getPresenter().hideBigSign(activityVO);
        });
    }

    /**
     * Sign-in goes straight to the presenter when belongMe() is true; otherwise the QR scanner is
     * opened.
     */
    private void startSign() {
        if (activityVO.belongMe()) {
            getPresenter().signMeetingInvite(activityVO);
        } else {
            //跳转到扫码界面
            QrcodeActivity.startActivity(this);
        }
    }

    /**
     * Toggles the menu: a tap closes it while it is showing and rebuilds and opens it otherwise.
     */
    private void clickMore(View v) {
        if (popupWindow != null && popupWindow.isShowing()) {
            hidePopupWindow();
        } else {
            showPopupWindow(v);
        }
    }

    private void hidePopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.hidePopWindow();
        }
    }

    /**
     * Entries are added in a fixed order (share, cancel, edit, delete, export) from activityVO's
     * show flags. If none apply, the popup is skipped and updateUI runs instead; it hides the more
     * button because it tests the same five flags.
     */
    private void showPopupWindow(View v) {
        popupList.clear();
        if (activityVO.showForwardOp()) {
            popupList.add(new TopRightPopupView.MenuIcon("", getString(com.belrebex.hwm.R.string.share)));
        }
        if (activityVO.showCancelOp()) {
            popupList.add(new TopRightPopupView.MenuIcon("", getString(R.string.activity_cancel)));
        }
        if (activityVO.showEditOp()) {
            popupList.add(new TopRightPopupView.MenuIcon("", getString(R.string.activity_change)));
        }

        if (activityVO.showDeleteOp()) {
            popupList.add(new TopRightPopupView.MenuIcon("", getString(R.string.activity_delete), getResources().getColor(com.belrebex.hwm.R.color.c_a_red)));
        }
        if (activityVO.showExportOp()) {
            popupList.add(new TopRightPopupView.MenuIcon("", getString(R.string.activity_export)));
        }

        if (CollectionsUtil.isNotEmpty(popupList)) {
            initPopupWindow();
            popupWindow.showPopWindow(v, this);
        } else {
            updateUI();
        }

    }

    /**
     * The popup is created only once and then reused. Its listener reads popupList at click time,
     * so the tag index is resolved against the list as most recently refilled by showPopupWindow.
     */
    public void initPopupWindow() {
        if (popupWindow != null) return;
        popupWindow = new TopRightPopupView(this, popupList, v -> {
            // Entries are matched by label rather than by position because the set of entries
            // changes with the flags; for example, with only edit and delete shown, tag 1 resolves
            // to the delete label.
            int index = (int) v.getTag();
            String txt = popupList.get(index).text;
            if (txt.equals(getString(com.belrebex.hwm.R.string.share))) {
                DataClick.onEvent(EventConstant.activity_share);
                //转发IM
                if (activityVO != null) {
                    // The share card carries the theme, start time, registration deadline and,
                    // when present, the location title, plus the sponsor name, creation time and
                    // an action string built from the id.
                    ForwardMessageVo forwardMessageVo = new ForwardMessageVo();
                    LogVo logVo = new LogVo();
                    logVo.setBizName(getString(R.string.activity_activity_1));
                    logVo.setTitle(activityVO.getTheme());
                    List<String> list = new ArrayList<>();
                    list.add(getString(R.string.activity_start_time_des, TimeUtil2.getDetailDateString(activityVO.getBegTime())));
                    list.add(getString(R.string.activity_reg_deadline_time, TimeUtil2.getDetailDateString(activityVO.getRegDeadline())));
                    // The location line is added only when both the address and its title are
                    // present, so a card may have two or three lines.
                    if (activityVO.getAddressVo() != null && !TextUtils.isEmpty(activityVO.getAddressVo().getTitle())) {
                        list.add(getString(R.string.activity_location, activityVO.getAddressVo().getTitle()));
                    }
                    logVo.setContent(list);
                    logVo.setName(activityVO.getSponsorName());
                    logVo.setTime(activityVO.getCreateTime());
                    String action = CommonUtils.getActivityAction(activityVO.getActivityId());
                    logVo.setAction(action);
                    logVo.setColor("#4E9AFA");
                    forwardMessageVo.setContent("[" + getString(R.string.activity_activity_1) + "]");
                    forwardMessageVo.setType(22);
                    forwardMessageVo.setLogVo(logVo);
                    SelectChatActivity.startActivity(this, forwardMessageVo);
                }

            } else if (txt.equals(getString(R.string.activity_cancel))) {
                DataClick.onEvent(EventConstant.activity_cancel);
                // The presenter's cancel runs only after the confirm dialog's action; dismissing
                // the dialog leaves the activity unchanged.
                ShowDialogUtil.showDialog(ActivityDetailActivity.this, getString(R.string.activity_cancel_hint), () -> {
                    getPresenter().cancel(activityVO);
                });
            } else if (txt.equals(getString(R.string.activity_change))) {//编辑活动
                CreateOrEditActivityActivity.startEditActivityForResult(this, activityVO, REQUEST_CODE_EDIT);
            } else if (txt.equals(getString(R.string.activity_delete))) {
                DataClick.onEvent(EventConstant.activity_delete);
                ShowDialogUtil.showDialog(ActivityDetailActivity.this, getString(com.belrebex.hwm.R.string.dialog_delete_title), () -> {
                    getPresenter().delete(activityVO);
                });
            } else if (txt.equals(getString(R.string.activity_export))) {
                getPresenter().export(activityVO);
            }

            // The popup is closed after any entry, including one whose label matched none of the
            // branches.
            hidePopupWindow();
        });
    }



    /**
     * greenrobot EventBus delivers methods named onEventMainThread on the main thread. When
     * refresh is true the detail is fetched again; otherwise the view is only redrawn from the
     * current activityVO.
     */
    public void onEventMainThread(ActivityChangeEvent event) {
        if (event.refresh) {
            getPresenter().getDetail(activityId);
        } else {
            updateUI();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The adapter may have no map view, so each lifecycle forward is guarded.
        if (mAdapter.getMapView() != null) {
            mAdapter.getMapView().onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mAdapter.getMapView() != null) {
            mAdapter.getMapView().onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAdapter.getMapView() != null) {
            mAdapter.getMapView().onResume();
        }
    }


    @Override
    protected void onDestroy() {
        // mAdapter is checked here as well because onCreate finishes before creating the adapter
        // when the id is missing.
        if (mAdapter != null && mAdapter.getMapView() != null) {
            mAdapter.getMapView().onDestroy();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * An empty theme is taken to mean there is no usable detail yet: most views are hidden and the
     * method returns before touching the adapter.
     */
    private void updateUI() {
        if (StringUtils.isEmpty(activityVO.getTheme())) {

            recyclerView.setVisibility(View.GONE);
            bottomContainerLayout.setVisibility(View.GONE);
            moreFi.setVisibility(View.GONE);
            smallSignTv.setVisibility(View.GONE);
            signDialogRootLayout.setVisibility(View.GONE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);

        mAdapter.updateMeetInviteVo(activityVO);

        updateSignDialog();

        updateBottomUI();

        // The more button is hidden exactly when showPopupWindow would build an empty menu.
        if (!activityVO.showForwardOp() && !activityVO.showCancelOp()&& !activityVO.showDeleteOp() && !activityVO.showEditOp() && !activityVO.showExportOp()) {
            moreFi.setVisibility(View.GONE);
        } else {
            moreFi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The big sign view takes priority over the small one. While it shows, smallSignTv stays
     * INVISIBLE rather than GONE, so it keeps its layout space.
     */
    private void updateSignDialog() {
        if (activityVO.shouldShowBigSign()) {
            smallSignTv.setVisibility(View.INVISIBLE);
            signDialogRootLayout.setVisibility(View.VISIBLE);
        } else if (activityVO.shouldShowSmallSign()) {
            smallSignTv.setVisibility(View.VISIBLE);
            signDialogRootLayout.setVisibility(View.GONE);
        } else {
            smallSignTv.setVisibility(View.GONE);
            signDialogRootLayout.setVisibility(View.GONE);
        }
    }

    /**
     * For example, with includeMe true, not invalid, in the members, not cancelled, registration
     * still open and hasRegistered true, the bar shows comment plus a dark cancel-registration
     * button. Comment stays visible even when the register button is hidden.
     */
    private void updateBottomUI() {
        if (activityVO.includeMe() && !activityVO.isInvalid()) {
            bottomContainerLayout.setVisibility(View.VISIBLE);
            commentTv.setVisibility(View.VISIBLE);
            if (!activityVO.isInMember() || activityVO.isCancelOrInvalid()) {
                registerTv.setVisibility(View.GONE);
                registerVerticalLine.setVisibility(View.GONE);
                return;
            }
            if (activityVO.isRegTimeOverdue()){
                registerTv.setVisibility(View.GONE);
                registerVerticalLine.setVisibility(View.GONE);
            } else {
                registerTv.setVisibility(View.VISIBLE);
                registerVerticalLine.setVisibility(View.VISIBLE);
                if (activityVO.hasRegistered()) {
                    registerTv.setText(R.string.activity_cancel_sign);
                    registerTv.setTextColor(getResources().getColor(com.belrebex.push.R.color.c_dark));
                } else {
                    registerTv.setText(R.string.activity_i_want_sign);
                    registerTv.setTextColor(getResources().getColor(com.belrebex.mail.R.color.c_caution));
                }
            }
        } else {
            bottomContainerLayout.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed child screens are ignored, so neither request code triggers a
        // refetch.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_ADD_COMMENT:
                // The refetch passes a null sign code so that no sign code is sent again after
                // commenting.
                getPresenter().getDetailAndSign(activityId, 20, null);
                showToast(getString(R.string.add_meet_attachment_success));
                break;
            case REQUEST_CODE_EDIT:
                // The local variable shadows the field, so this. is needed to assign it. The
                // edited copy is shown at once, and the detail is then fetched to replace it.
                ActivityVO activityVO = (ActivityVO) data.getSerializableExtra("edit_activityVO");
                this.activityVO = activityVO;
                updateUI();
                getPresenter().getDetail(activityId);
                break;
            default:
                break;

        }

    }


    @Override
    public void onCancelSuccess() {
        // The activity lists are told to change so that other screens can refresh after the
        // cancel.
        updateUI();
        EventBus.getDefault().post(new ActivityListChangeEvent());
    }

    @Override
    public void onDeleteSuccess() {
        // The list is notified before finish, so it can refresh even though this screen is
        // closing.
        EventBus.getDefault().post(new ActivityListChangeEvent());
        finish();
    }

    @Override
    public void onRegisterOrNotSuccess(boolean isRegister) {
        // The screen is redrawn from the current activityVO, and the detail is then fetched again
        // to pick up the changed registration.
        updateUI();
        getPresenter().getDetail(activityId);
        if (isRegister) {
            showToast(getString(R.string.activity_reg_success));
        } else {
            showToast(getString(R.string.activity_un_reg_success));
        }
    }

    @Override
    public void onExportSuccess(String fileId, String name, long size) {
        DownloadFileActivity.startForUrl(this, fileId, name, size);
    }

    @Override
    public void onGetDetailSuccess(ActivityVO vo) {
        this.activityVO = vo;
        updateUI();
    }

    @Override
    public void onOpenSignModelSuccess() {
        updateUI();
        if (mAdapter != null) {
            mAdapter.playOpenSignAnimator();
        }
        showToast(getString(R.string.meet_sign_be_opened));
    }

    @Override
    public void onSignMeetingInviteSuccess(int signStatus, long signTime) {
        updateUI();
        new MeetSignStatusDialog(this, signStatus, signTime).show();
    }

    @Override
    public void onGetAllInformMembers(List<String> memberNames, List<List<MemberAble>> signInMembers, int type) {
        CommonMembersStatusActivity.startActivity(this, activityVO.getSponsorUid(), "人员",
                memberNames, signInMembers, type);
    }

    @Override
    public void deleteCommentSuccess(int position) {
        // The count is lowered before the row is removed, so a count of 5 becomes 4 as the comment
        // at position disappears.
        activityVO.setCommentCount(activityVO.getCommentCount() - 1);
        mAdapter.deleteComment(position);
    }

    @Override
    public void onDetailNotExist() {
        // A missing detail is handled like a deletion: the lists are notified and the screen
        // closes.
        onDeleteSuccess();
    }

    @Override
    public void onGetActivityVOAndCommentsVoSuccess(ActivityVO activityVO, List<ActivityCommentListVo> comments, boolean loading) {
        this.activityVO = activityVO;
        // When the user is not included, the passed list is cleared in place, so only the detail
        // shows and no comments are displayed.
        if (!activityVO.includeMe() && !CollectionsUtil.isEmpty(comments)) {
            comments.clear();
        }
        updateUI();
        mAdapter.updateComments(comments);
        recyclerView.setLoading(loading);
    }

    @Override
    public void showCommentList(List<ActivityCommentListVo> comments, boolean resetScroll, boolean loading) {
        mAdapter.updateComments(comments);
        if (resetScroll && !CollectionsUtil.isEmpty(comments)) {
            // Scrolls to position 1, the row after the first, and only when a reset was asked for
            // and there are comments.
            recyclerView.scrollToPosition(1);
        }
        recyclerView.setLoading(loading);
    }

}
