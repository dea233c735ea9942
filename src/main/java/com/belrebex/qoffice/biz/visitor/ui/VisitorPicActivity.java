/*
 * Full-screen view of a visitor's photo, where an admin approves or rejects it. startActivity
 * packs the image URL, admin flag and visit detail id into the intent. initView loads the image
 * and, for non-admins, hides the tips and both buttons. A button tap sends the decision to
 * VisitorManager.checkFace and closes the screen once the call succeeds.
 */
package com.belrebex.qoffice.biz.visitor.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.visitor.data.VisitorManager;
import com.belrebex.uban.R;

public class VisitorPicActivity extends SwipeBackActivity {
    /**
     * Intent extra keys shared by startActivity and the reads in initView and checkFace.
     */
    public static final String HEADER_URL = "headerUrl";
    public static final String IS_ADMIN = "isAdmin";
    public static final String DETAIL_ID = "detailId";
    private VisitorManager mManager;

    @BindView(R.id.sdv_header)
    SimpleDraweeView mSdvHeader;
    @BindView(R.id.btn_reject)
    CustomizedButton mBtnReject;
    @BindView(R.id.btn_pass)
    CustomizedButton mBtnPass;
    @BindView(com.belrebex.hwm.R.id.tv_tips)
    TextView mTvTips;

    public static void startActivity(Context context, String headerUrl, boolean isAdmin, long detailId) {
        Intent intent = new Intent(context, VisitorPicActivity.class);
        intent.putExtra(HEADER_URL, headerUrl);
        intent.putExtra(IS_ADMIN, isAdmin);
        intent.putExtra(DETAIL_ID, detailId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        mManager = new VisitorManager();
        initView();
    }

    private void initView() {
        mSdvHeader.setImageURI(getIntent().getStringExtra(HEADER_URL));
        // A missing IS_ADMIN extra counts as false, so only an explicit true shows the approval
        // controls.
        if (!getIntent().getBooleanExtra(IS_ADMIN, false)) {
            mTvTips.setVisibility(View.GONE);
            mBtnPass.setVisibility(View.GONE);
            mBtnReject.setVisibility(View.GONE);
        }
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_visitor_pic;
    }

    @OnClick({R.id.btn_reject, R.id.btn_pass})
    void btnOnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reject:
                checkFace(false);
                break;
            case R.id.btn_pass:
                checkFace(true);
                break;
        }
    }

    private void checkFace(boolean isPass) {
        // A missing DETAIL_ID extra yields 0, which is still sent to the server.
        long detailId = getIntent().getLongExtra(DETAIL_ID, 0);
        // The screen closes only when the call completes. On error the handled message is shown as
        // a toast and the screen stays open, so the user can try again.
        mCompositeSubscription.add(mManager.checkFace(detailId, isPass)
                .compose(TransformUtils.completablesSchedule())
                .subscribe(this::finish, e ->
                        ErrorCodeUtil.handleVisitor(e, (code, desc) -> ToastUtil.show(VisitorPicActivity.this, desc))));
    }
}
