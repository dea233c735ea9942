/*
 * Opens with one shortcut taken from the Intent, asks the presenter for that shortcut's
 * departments and members, and fills the summary rows from the callback. The presenter is attached
 * in onCreate and detached in onDestroy, and in between it drives the loading dialog and error
 * toasts through the view methods. Confirm hands the shortcut back as it then stands.
 */
package com.belrebex.qoffice.biz.work;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.presenter.SelectDepAndUserPresenter;
import com.belrebex.qoffice.biz.work.presenter.SelectDepAndUserView;
import com.belrebex.uban.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the visible range of one shortcut, as the presenter loads it: the departments and the members who see it. Confirm
 * returns the shortcut under "shortcut".
 */
public class SelectDepAndUserActivity extends SwipeBackActivity implements SelectDepAndUserView {

    /**
     * Filled in by ButterKnife.bind in onCreate, so no listener or text may be set on them before
     * that call.
     */
    FontIcon back;
    TextView title;
    TextView rightTv;
    TextView depsNameTv;
    TextView depsNumTv;
    LinearLayout depSelectLayout;
    AvatarImageView member1AvatarView;
    AvatarImageView member2AvatarView;
    AvatarImageView member3AvatarView;
    TextView membersCountTv;
    LinearLayout membersSelectLayout;
    TextView confirmTv;

    private Unbinder mUnbinder;
    private Shortcut mShortcut;
    private SelectDepAndUserPresenter mPresenter;

    public static void startActivityForResult(Context context, Shortcut shortcut, int requestCode) {
        Intent intent = new Intent(context, SelectDepAndUserActivity.class);
        intent.putExtra("shortcut", shortcut);
        // Only an Activity can receive the result; from any other context the screen opens but
        // nothing comes back.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, which looks the views up in it.
        setContentView(R.layout.activity_select_dep_and_user);
        mUnbinder = ButterKnife.bind(this);
        mShortcut = (Shortcut) getIntent().getSerializableExtra("shortcut");
        back.setOnClickListener(v -> finish());
        title.setText(mShortcut != null ? mShortcut.getName() : "");
        mPresenter = new SelectDepAndUserPresenter();
        mPresenter.attachView(this);
        // With no shortcut in the Intent nothing is loaded and the title stays empty; confirm then
        // returns null, which ManagerWorkActivity ignores.
        if (mShortcut != null) {
            mPresenter.getShortcutVisiableSetting(mShortcut);
        }
        confirmTv.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra("shortcut", mShortcut);
            setResult(RESULT_OK, data);
            finish();
        });
    }

    @Override
    public void onGetSuccess(List<BranchVo> deparments, List<UserVo> users) {
        List<String> names = new ArrayList<>();
        for (BranchVo branch : deparments == null ? new ArrayList<BranchVo>() : deparments) {
            names.add(branch.getName());
        }
        // No departments shows the work_manager_visiable_all text with count 0; departments A and
        // B show as A、B with count 2.
        depsNameTv.setText(names.isEmpty() ? getString(R.string.work_manager_visiable_all) : TextUtils.join("、", names));
        depsNumTv.setText(String.valueOf(names.size()));
        int count = users == null ? 0 : users.size();
        membersCountTv.setText(String.valueOf(count));
        // Only three avatar slots exist: with 5 users the count reads 5 and all three show, with 2
        // users the third is hidden, with none all are hidden.
        AvatarImageView[] avatars = {member1AvatarView, member2AvatarView, member3AvatarView};
        for (int i = 0; i < avatars.length; i++) {
            if (i < count) {
                avatars[i].setVisibility(View.VISIBLE);
                avatars[i].setAvatar("", users.get(i).getUid());
            } else {
                avatars[i].setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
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
    protected void onDestroy() {
        super.onDestroy();
        // Detached here to pair with attachView in onCreate.
        mPresenter.detachView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
