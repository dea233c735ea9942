package com.belrebex.qoffice.biz.work;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.model.VisibleVo;
import com.belrebex.uban.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Shows the visible range of one shortcut: the departments and the members who see it. Confirm
 * returns the shortcut under "shortcut".
 */
public class SelectDepAndUserActivity extends SwipeBackActivity {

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

    public static void startActivityForResult(Context context, Shortcut shortcut, int requestCode) {
        Intent intent = new Intent(context, SelectDepAndUserActivity.class);
        intent.putExtra("shortcut", shortcut);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_dep_and_user);
        mUnbinder = ButterKnife.bind(this);
        mShortcut = (Shortcut) getIntent().getSerializableExtra("shortcut");
        back.setOnClickListener(v -> finish());
        title.setText(mShortcut != null ? mShortcut.getName() : "");
        VisibleVo visible = mShortcut != null ? mShortcut.getVisibleSetting() : null;
        int deps = visible == null || visible.getDeptIds() == null ? 0 : visible.getDeptIds().size();
        int users = visible == null || visible.getUids() == null ? 0 : visible.getUids().size();
        depsNameTv.setText(visible != null && visible.partVisible()
                ? getString(R.string.work_manager_visiable_part) : getString(R.string.work_manager_visiable_all));
        depsNumTv.setText(String.valueOf(deps));
        membersCountTv.setText(String.valueOf(users));
        AvatarImageView[] avatars = {member1AvatarView, member2AvatarView, member3AvatarView};
        for (int i = 0; i < avatars.length; i++) {
            if (visible != null && !CollectionsUtil.isEmpty(visible.getUids()) && i < visible.getUids().size()) {
                avatars[i].setAvatar("", visible.getUids().get(i));
            } else {
                avatars[i].setVisibility(android.view.View.GONE);
            }
        }
        confirmTv.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra("shortcut", mShortcut);
            setResult(RESULT_OK, data);
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
