/*
 * Shows one visit, loaded by its id and organization, and offers the actions that fit its status
 * and the viewer. onCreate reads the launch extras and calls getData, which fetches the visit.
 * getData stores the result in detail and calls buildView, which fills the rows and the people
 * lists and then calls setBtnView for the buttons. Clicking a button or the face photo sets
 * needRefresh before another screen opens, so onResume reloads the visit when the user comes back.
 * A reload after a change posts an EventVisitor so other screens can update.
 */
package com.belrebex.qoffice.biz.visitor.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.Space;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.BackgroundDrawableUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.eventbus.EventVisitor;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.hwm.R;
import com.belrebex.protocol.visitsrvstruct.VisitFaceInfo;
import com.belrebex.protocol.visitsrvstruct.VisitFullInfo;
import com.belrebex.protocol.visitsrvstruct.VisitUser;
import com.belrebex.protocol.visitsrvstruct.VisitUserIdName;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.visitor.VisitStatusUtils;
import com.belrebex.qoffice.biz.visitor.data.VisitorManager;
import com.belrebex.uban.Constants;

import de.greenrobot.event.EventBus;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class VisitorDetailActivity extends SwipeBackActivity {
    public final static int VISITOR_DETAIL = 1111;

    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(com.belrebex.uban.R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(com.belrebex.uban.R.id.people_layout)
    LinearLayout peopleLayout;
    @BindView(com.belrebex.uban.R.id.notify_people_tv)
    TextView notifyPeopleTv;
    @BindView(com.belrebex.uban.R.id.reception_people_tv)
    TextView receptionPeopleTv;
    @BindView(R.id.btn_layout)
    LinearLayout btnLayout;

    @BindView(com.belrebex.uban.R.id.item_title)
    TextView itemTitle;

    @BindView(com.belrebex.uban.R.id.follow_people_layout)
    LinearLayout followPeopleLayout;

    @BindView(com.belrebex.uban.R.id.notify_layout)
    View notifyLayout;

    @BindView(com.belrebex.uban.R.id.ll_visitor_pic)
    LinearLayout mLlVisitorPic;

    @BindView(com.belrebex.uban.R.id.sdv_header)
    SimpleDraweeView mSdvHeader;

    @BindView(com.belrebex.uban.R.id.tv_status)
    TextView mTvStatus;

    @BindView(com.belrebex.uban.R.id.fi_arrow)
    FontIcon mFiArrow;

    @BindView(com.belrebex.uban.R.id.fi_default_header)
    FontIcon mFiDefaultHeader;

    /**
     * Visit id from the launch intent. -1 means the extra was missing, and onCreate then closes
     * the screen.
     */
    private long did;
    /**
     * Organization the visit belongs to. The -1 default is replaced by the current account's
     * organization in onCreate, so every request below has a real org id.
     */
    long orgId;
    /**
     * Last visit returned by getData. It stays null until the first load succeeds, and buildView,
     * setBtnView and the click listeners all read it.
     */
    VisitFullInfo detail;
    VisitorManager manager;
    /**
     * Code typed to look up a visit. When it is non-empty the screen is in check-in mode, and
     * checkInVisitClick sends it with the visit id.
     */
    String inputCode = "";
    /**
     * Status the caller last saw. It is -1 when the screen was opened through the overload that
     * takes an orgId.
     */
    private int visitType;


    /**
     * True when the screen was opened with a non-empty inputCode. setBtnView uses it to pick
     * between check-in buttons or notices and the creator's buttons.
     */
    private boolean fromInputCode = false;
    /**
     * Set just before another screen is opened, so the next onResume reloads. getData clears it
     * only after a successful load, so a failed reload is tried again on the next resume.
     */
    private boolean needRefresh = false;

    /**
     * Opens the screen for the current organization, because no orgId extra is sent. The visitType
     * passed here lets getData detect that the status changed since the caller showed it.
     */
    public static void start(Context context, long did, String inputCode, int visitType) {
        Intent intent = new Intent(context, VisitorDetailActivity.class);
        intent.putExtra("did", did);
        intent.putExtra("inputCode", inputCode);
        intent.putExtra("visitType", visitType);
        context.startActivity(intent);
    }

    /**
     * Opens the screen for an explicit organization. No visitType is sent, so it reads as -1 and
     * only needRefresh can trigger the change event.
     */
    public static void start(Context context, long orgId, long did, String inputCode) {
        Intent intent = new Intent(context, VisitorDetailActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("did", did);
        intent.putExtra("inputCode", inputCode);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.belrebex.uban.R.layout.activity_visitor_detail);
        ButterKnife.bind(this);
        // Missing extras fall back to -1, which the checks below treat as "not given".
        visitType = getIntent().getIntExtra("visitType", -1);
        did = getIntent().getLongExtra("did", -1);
        orgId = getIntent().getLongExtra("orgId", -1);
        if (orgId == -1) {
            orgId = AccountManager.getInstance().getCurrentOrgId();
        }
        inputCode = getIntent().getStringExtra("inputCode");

        // TextUtils.isEmpty treats a missing (null) extra the same as an empty string.
        fromInputCode = !TextUtils.isEmpty(inputCode);

        // Without a visit id nothing can be loaded, so the screen closes before the manager is
        // created or any request is made.
        if (did == -1) {
            finish();
            return;
        }

        initBack();
        // The manager must exist before getData, which calls it straight away.
        manager = new VisitorManager();
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate. needRefresh is still false then, so the first
        // load is not repeated.
        if (needRefresh) {
            getData();
        }
    }

    final void getData() {
        // The subscription goes into mCompositeSubscription, so it ends with the screen. Errors
        // are passed to ErrorCodeUtil, which supplies the message shown as a toast.
        mCompositeSubscription.add(manager.getVisit(orgId, did)
                .compose(TransformUtils.schedule())
                .subscribe(visitFullInfo -> {
                    detail = visitFullInfo;
                    // notify listeners when the visit was changed here or its status differs from the caller's
                    if (needRefresh || (visitType != -1 && visitType != visitFullInfo.getVisitType())) {
                        EventVisitor visitor = new EventVisitor();
                        visitor.visitDetailId = visitFullInfo.getDid();
                        visitor.visitType = visitFullInfo.getVisitType();
                        EventBus.getDefault().post(visitor);
                    }
                    needRefresh = false;
                    buildView();
                }, throwable
                        -> ErrorCodeUtil.handleVisitor(throwable,
                        (integer, s)
                                -> showToast(s))));

    }

    private void buildView() {
        // With no detail part nothing is drawn, and the name, status and buttons keep whatever
        // they showed before.
        if (detail.getDetail() == null) {
            return;
        }
        if (detail.getDetail().getUser() != null) {
            nameTv.setText(detail.getDetail().getUser().getName());
        }
        statusTv.setText(VisitStatusUtils.getStringByStatus(this, detail.getVisitType()));
        statusTv.setTextColor(VisitStatusUtils.getColorByStatus(this, detail.getVisitType()));
        // Rows are rebuilt from scratch on every load, so a reload does not add them twice.
        contentLayout.removeAllViews();
        VisitUser user = detail.getDetail().getUser();
        // When the user is missing, only the name and status are updated; the times, people, photo
        // and buttons are not rebuilt.
        if (user == null) {
            return;
        }
        if (!TextUtils.isEmpty(user.getMobile())) {
            contentLayout.addView(buildItemView(getString(com.belrebex.uban.R.string.visitor_phone_num) + "：", user.getMobile()));
        }
        if (!TextUtils.isEmpty(detail.getDetail().getVisitAddress())) {
            contentLayout.addView(buildItemView(getString(com.belrebex.uban.R.string.visitor_company) + "：", detail.getDetail().getVisitAddress()));
        }
        if (!TextUtils.isEmpty(user.getIdentifyCard())) {
            contentLayout.addView(buildItemView(getString(com.belrebex.uban.R.string.visitor_id_num) + "：", user.getIdentifyCard()));
        }
        if (CollectionsUtil.isNotEmpty(detail.getDetail().getPlateNumbers())) {
            // Plates are joined with a trailing space, for example ["A1","B2"] gives "A1 B2 ".
            String carNums = "";
            for (String plate : detail.getDetail().getPlateNumbers()) {
                carNums += plate + " ";
            }
            contentLayout.addView(buildItemView(getString(com.belrebex.uban.R.string.visitor_car_num) + "：", carNums));
        }


        // A 25dp gap separates the visitor's own details from the visit's time and place rows.
        Space space = new Space(VisitorDetailActivity.this);
        space.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, CommonUtils.dip2px(VisitorDetailActivity.this, 25)));
        contentLayout.addView(space);

        // Start and end times are added even when empty, unlike the optional rows around them.
        contentLayout.addView(buildItemView(getString(com.belrebex.uban.R.string.visitor_start_time) + "：", TimeUtils.formatToSecond2(detail.getDetail().getStartTime())));
        contentLayout.addView(buildItemView(getString(com.belrebex.uban.R.string.visitor_end_time) + "：", TimeUtils.formatToSecond2(detail.getDetail().getEndTime())));
        if (!TextUtils.isEmpty(detail.getDetail().getVisitPurpose())) {
            contentLayout.addView(buildItemView(getString(com.belrebex.uban.R.string.visitor_intent) + "：", detail.getDetail().getVisitPurpose()));
        }
        if (!TextUtils.isEmpty(detail.getDetail().getDestAddress())) {
            contentLayout.addView(buildItemView(getString(com.belrebex.uban.R.string.visitor_address) + "：", detail.getDetail().getDestAddress()));
        }
        if (!TextUtils.isEmpty(detail.getVerificationCode())) {
            contentLayout.addView(buildItemView(getString(com.belrebex.uban.R.string.visit_code) + "：", detail.getVerificationCode()));
        }

        // Shown here, but buildPeopleView hides it again when there are no associated users.
        followPeopleLayout.setVisibility(View.VISIBLE);
        buildPeopleView();

        // Notify users are shown as a single joined line; the whole block is hidden when the list
        // is empty or null.
        if (CollectionsUtil.isNotEmpty(detail.getDetail().getNotifyUsers())) {
            notifyLayout.setVisibility(View.VISIBLE);
            notifyPeopleTv.setText(getNames(detail.getDetail().getNotifyUsers()));
        } else {
            notifyLayout.setVisibility(View.GONE);
        }

        if (CollectionsUtil.isNotEmpty(detail.getDetail().getAdmitUsers())) {
            // Only the first admit user is shown, even when the list holds more than one.
            receptionPeopleTv.setText(detail.getDetail().getAdmitUsers().get(0).getName());
        } else {
            receptionPeopleTv.setText("");
        }

        // verify mode 1: the visitor is checked by face photo
        if (detail.getDetail().getVisitVerifyMode() == 1) {
            mLlVisitorPic.setVisibility(View.VISIBLE);
            VisitFaceInfo visitFaceInfo = detail.getDetail().getVisitFaceInfo();
            if (visitFaceInfo != null) {
                // A face status other than 0 hides the default icon. The photo loads only when its
                // URL is non-empty, so status 1 with no URL shows neither icon nor photo.
                if (visitFaceInfo.getVisitFaceStatus() != 0) {
                    mFiDefaultHeader.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(visitFaceInfo.getVisitPhotoUrl())) {
                        mSdvHeader.setImageURI(visitFaceInfo.getVisitPhotoUrl());
                    }
                }
                VisitStatusUtils.getFaceStatus(visitFaceInfo.getVisitFaceStatus(), mTvStatus, this);

                if (visitFaceInfo.getVisitFaceStatus() == 1) {
                    mFiArrow.setVisibility(View.VISIBLE);
                    // isMySelf is computed when the click happens, by matching the current user id
                    // against every admit user. needRefresh makes the visit reload when the photo
                    // screen closes.
                    mLlVisitorPic.setOnClickListener(v -> {
                        boolean isMySelf = false;
                        if (!CollectionsUtil.isEmpty(detail.getDetail().getAdmitUsers())) {
                            String uid = AccountManager.getInstance().getUserId();
                            for (VisitUserIdName userIdName : detail.getDetail().getAdmitUsers()) {
                                if (userIdName.getUid().equals(uid)) {
                                    isMySelf = true;
                                    break;
                                }
                            }
                        }
                        needRefresh = true;
                        VisitorPicActivity.startActivity(VisitorDetailActivity.this, visitFaceInfo.getVisitPhotoUrl(),
                                isMySelf, detail.getDid());
                    });
                } else {
                    mLlVisitorPic.setClickable(false);
                }
            }
        }

        setBtnView();
    }


    /**
     * Picks at most two label and listener pairs, or one notice text, from the visit type, the
     * viewer's role and the visit times. It then lays out the button bar for whichever of these
     * was chosen.
     */
    private void setBtnView() {
        String singleText = "";

        Pair<String, View.OnClickListener> btnPair1 = null;
        Pair<String, View.OnClickListener> btnPair2 = null;
        // For type 0 only the creator gets buttons (resubmit and cancel). Anyone else gets no pair
        // and no notice, so the bar is hidden.
        if (detail.getVisitType() == 0) {

            if (isCreate()) {
                btnPair1 = new Pair<>(getString(com.belrebex.uban.R.string.visit_type_approve_re_submit), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The resubmit page edits the visit outside this screen, so needRefresh
                        // makes the visit reload on return.
                        needRefresh = true;
                        CommonWebViewActivity.startActivity(VisitorDetailActivity.this,
                                Constants.URL_VISITOR_APPROVE + "?did=" + detail.getDid(), orgId);
                    }
                });
                btnPair2 = new Pair<>(getString(com.belrebex.uban.R.string.visitor_cancel), cancelClick);
            }

        } else if (detail.getVisitType() == 1 || detail.getVisitType() == 2) {

            // Visit types 1 and 2 offer check-in only when the start or end falls on today, or when now
            // lies between start and end. Otherwise an input-code viewer sees a disabled notice
            // and the creator can only cancel.
            if (!CommonUtils.isSameDay(detail.getDetail().getStartTime()) && !CommonUtils.isSameDay(detail.getDetail().getEndTime())
                    && (detail.getDetail().getStartTime() > System.currentTimeMillis() || detail.getDetail().getEndTime() < System.currentTimeMillis())) {
                if (fromInputCode) {
                    singleText = getString(com.belrebex.uban.R.string.visit_before_time);
                } else if (isCreate()) {
                    btnPair1 = new Pair<>(getString(com.belrebex.uban.R.string.visitor_cancel), cancelClick);
                }
            } else {
                if (fromInputCode) {
                    btnPair1 = new Pair<>(getString(com.belrebex.uban.R.string.visitor_detail_confirm), checkInVisitClick);
                } else if (isCreate()) {
                    btnPair1 = new Pair<>(getString(com.belrebex.uban.R.string.visitor_cancel), cancelClick);
                }
            }


        } else if (detail.getVisitType() == 5 && fromInputCode) {
            singleText = getString(com.belrebex.uban.R.string.visit_type_out_of_date);
        } else if (detail.getVisitType() == 4 && fromInputCode) {
            singleText = getString(com.belrebex.uban.R.string.visit_type_visited);
        } else if (detail.getVisitType() == 6 && fromInputCode) {
            singleText = getString(com.belrebex.uban.R.string.visit_type_canceled);
        }

        btnLayout.setVisibility(View.VISIBLE);
        TextView btnView1 = btnLayout.findViewById(com.belrebex.uban.R.id.btn_view_1);
        TextView btnView2 = btnLayout.findViewById(com.belrebex.uban.R.id.btn_view_2);
        // Both backgrounds are reset on each call because a previous notice state may have
        // replaced btnView1's background with the gray one.
        btnView1.setBackground(BackgroundDrawableUtils.getRectangleBtnSelector(this, 2, 1, -1, -1, R.color.c_brand, R.color.c_brand, R.color.btn_pressed, R.color.btn_pressed));
        btnView2.setBackground(BackgroundDrawableUtils.getRectangleBtnSelector(this, 2, 1, -1, -1, com.belrebex.push.R.color.c_white, R.color.c_brand, com.belrebex.push.R.color.c_white, R.color.btn_pressed));

        int paddingVer = CommonUtils.dip2px(VisitorDetailActivity.this, 8);
        // Two buttons use 30dp side padding: btnView1 is filled with white text and btnView2 is
        // outlined with brand-colored text.
        if (btnPair1 != null && btnPair2 != null) {
            int paddingHor = CommonUtils.dip2px(this, 30);
            btnLayout.setPadding(paddingHor, paddingVer, paddingHor, paddingVer);

            btnView1.setText(btnPair1.first);
            btnView1.setEnabled(true);
            btnView1.setVisibility(View.VISIBLE);
            btnView1.setTextColor(ContextCompat.getColor(this, com.belrebex.push.R.color.c_white));
            btnView1.setOnClickListener(btnPair1.second);

            btnView2.setText(btnPair2.first);
            btnView2.setVisibility(View.VISIBLE);
            btnView2.setTextColor(ContextCompat.getColor(this, R.color.c_brand));
            btnView2.setOnClickListener(btnPair2.second);
        } else if (btnPair1 != null && btnPair2 == null) {
            // A single action keeps btnView1 and hides the second button, with narrower 15dp
            // padding.
            int paddingHor = CommonUtils.dip2px(this, 15);
            btnLayout.setPadding(paddingHor, paddingVer, paddingHor, paddingVer);

            btnView1.setText(btnPair1.first);
            btnView1.setEnabled(true);
            btnView1.setTextColor(ContextCompat.getColor(this, com.belrebex.push.R.color.c_white));
            btnView1.setOnClickListener(btnPair1.second);

            btnView2.setVisibility(View.GONE);

        } else if (!TextUtils.isEmpty(singleText)) {

            // A notice reuses btnView1 as a gray, disabled label, so it cannot be clicked.
            int paddingHor = CommonUtils.dip2px(this, 15);
            btnLayout.setPadding(paddingHor, paddingVer, paddingHor, paddingVer);

            btnView1.setText(singleText);
            btnView1.setTextColor(ContextCompat.getColor(this, com.belrebex.push.R.color.c_white));
            btnView1.setBackground(BackgroundDrawableUtils.getRectangleBtnSelector(this, 2, 1, R.color.c_gray2, R.color.c_gray2, com.belrebex.push.R.color.c_white, R.color.c_brand, com.belrebex.push.R.color.c_white, R.color.btn_pressed));
            btnView1.setEnabled(false);
            btnView2.setVisibility(View.GONE);

        } else {
            // No action and no notice: the whole bar is hidden.
            btnLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Cancels the visit and, on success, reloads it so the status and buttons reflect the
     * cancellation. The subscription is added to mCompositeSubscription, so it ends with the
     * screen.
     */
    private View.OnClickListener cancelClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showLoading();
            manager.cancelVisit(orgId, detail.getDid())
                    .compose(TransformUtils.completablesSchedule())
                    .subscribe(new CompletableObserver() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Adding the disposable here ties the request to the screen's
                            // lifetime.
                            mCompositeSubscription.add(d);
                        }

                        @Override
                        public void onComplete() {
                            hideLoading();
                            // Reloading after a cancel can post the change event: if the caller
                            // passed a visitType and the cancelled visit's type now differs,
                            // getData posts it.
                            getData();
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoading();
                            ErrorCodeUtil.handleVisitor(e, (integer, s) -> showToast(s));
                        }
                    });
        }
    };

    /**
     * Checks the visit in with the typed code. On success it shows a confirmation toast and closes
     * the screen without reloading; on failure the screen stays open with an error toast.
     */
    private View.OnClickListener checkInVisitClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showLoading();
            manager.checkInVisit(inputCode, detail.getDid())
                    .compose(TransformUtils.completablesSchedule())
                    .subscribe(new CompletableObserver() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeSubscription.add(d);
                        }

                        @Override
                        public void onComplete() {
                            hideLoading();
                            toast(com.belrebex.uban.R.string.visitor_confirm_success);
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoading();
                            ErrorCodeUtil.handleVisitor(e, (integer, s) -> showToast(s));
                        }
                    });
        }
    };

    /**
     * True only when the visit has a creator whose uid matches the logged-in user. A null creator
     * gives false.
     */
    private boolean isCreate() {
        VisitUserIdName visitUser = detail.getDetail().getCreatorUser();
        return visitUser != null && visitUser.getUid().equals(AccountManager.getInstance().getUserId());
    }

    /**
     * Joins names with "、" and no trailing separator, for example [A, B, C] gives "A、B、C". A null
     * or empty list gives "".
     */
    private String getNames(ArrayList<VisitUserIdName> list) {
        String names = "";
        if (CollectionsUtil.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                if (i == list.size() - 1) {
                    names += list.get(i).getName();
                } else {
                    names += list.get(i).getName() + "、";
                }
            }
        }

        return names;
    }

    private View buildItemView(String title, String content) {
        // The row is inflated with no parent, so the root's layout_ attributes in the XML are not
        // applied and the container's defaults are used instead.
        View itemView = LayoutInflater.from(this).inflate(com.belrebex.uban.R.layout.detail_item, null);
        TextView titleTv = itemView.findViewById(com.belrebex.mail.R.id.title_tv);
        TextView contentTv = itemView.findViewById(R.id.content_tv);
        titleTv.setText(title);
        contentTv.setText(content);

        return itemView;
    }

    /**
     * Rebuilds the associated-user list: each user gets an 18sp name line with an 18dp top margin,
     * followed by ID and phone rows when those are present.
     */
    private void buildPeopleView() {
        peopleLayout.removeAllViews();
        // The negated isNotEmpty covers both null and empty lists, and either one hides the whole
        // section.
        if (detail.getDetail() == null || !CollectionsUtil.isNotEmpty(detail.getDetail().getAssociateUsers())) {
            followPeopleLayout.setVisibility(View.GONE);
            return;
        }

        followPeopleLayout.setVisibility(View.VISIBLE);
        // The section title gets a rounded gray-bordered background only when there are users to
        // show.
        itemTitle.setBackground(BackgroundDrawableUtils.getDrawable(CommonUtils.dp2px(2), 1, 1,
                ContextCompat.getColor(this, com.belrebex.push.R.color.c_gray4)));

        for (VisitUser user : detail.getDetail().getAssociateUsers()) {

            TextView textView = new TextView(this);
            textView.setText(user.getName());
            textView.setTextColor(ContextCompat.getColor(this, com.belrebex.push.R.color.c_dark));
            textView.setTextSize(18);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, CommonUtils.dip2px(this, 18), 0, 0);
            textView.setLayoutParams(params);

            peopleLayout.addView(textView);

            if (!TextUtils.isEmpty(user.getIdentifyCard())) {
                peopleLayout.addView(buildItemView(getString(com.belrebex.uban.R.string.visitor_id_num) + "：", user.getIdentifyCard()));
            }
            if (!TextUtils.isEmpty(user.getMobile())) {
                peopleLayout.addView(buildItemView(getString(com.belrebex.uban.R.string.visitor_phone_num) + "：", user.getMobile()));
            }
        }
    }
}
