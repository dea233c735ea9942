/*
 * Starts from a group id and a token taken from the intent. On creation it asks the conversation
 * manager for the group's basic info with that token, shows the group's name and member count, and
 * only then enables the join button. A tap on the button joins with the same token and the loaded
 * group. On success it opens the group chat and closes itself; on failure it only hides the
 * progress dialog.
 */
package com.belrebex.qoffice.biz.im;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

/**
 * Joining a group from its QR code: shows the group, then joins with the code's token.
 */
public class AddGroupActivity extends SwipeBackActivity {

    private long mGroupId;
    private String mToken;
    private GroupVo mGroupVo;
    private TextView mNameView;
    private TextView mCountView;
    private View mJoinView;

    public static void startActivity(Activity activity, long groupId, String cardId, String token) {
        Intent intent = new Intent(activity, AddGroupActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("cardId", cardId);
        intent.putExtra("token", token);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An intent without a groupId gives 0.
        mGroupId = getIntent().getLongExtra("groupId", 0);
        mToken = getIntent().getStringExtra("token");
        setContentView(R.layout.activity_add_group);
        initBack();
        mNameView = (TextView) findViewById(R.id.group_name);
        mCountView = (TextView) findViewById(R.id.tv_sub_title);
        mJoinView = findViewById(R.id.btn_confirm);
        mJoinView.setOnClickListener(this);
        // The button starts disabled because onClick needs mGroupVo; only onDataSuccess enables
        // it.
        mJoinView.setEnabled(false);
        ServiceManager.getInstance().getConversationManager().passGetBasicInfo(mGroupId, mToken, new DefaultCallback<GroupVo>(this) {
            @Override
            protected void onDataSuccess(GroupVo groupVo) {
                mGroupVo = groupVo;
                mNameView.setText(groupVo.name);
                mCountView.setText(getString(R.string.group_members, String.valueOf(groupVo.memberCount)));
                mJoinView.setEnabled(true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The null check also covers a tap that arrives before the group info has loaded.
        if (v.getId() == R.id.btn_confirm && mGroupVo != null) {
            showProgressDialog();
            ServiceManager.getInstance().getConversationManager().joinByCode(mGroupVo, mToken, "", new DefaultCallback<Void>(this) {
                @Override
                protected void onDataSuccess(Void value) {
                    hideProgressDialog();
                    // Type 2 is the group case in ChatDetailActivity's checks.
                    ChatDetailActivity.startActivity(AddGroupActivity.this, String.valueOf(mGroupId), 2);
                    finish();
                }

                @Override
                public void onException(int errorCode, String errorMsg) {
                    // super keeps the default error handling; this override only adds hiding the
                    // dialog shown before the call.
                    super.onException(errorCode, errorMsg);
                    hideProgressDialog();
                }
            });
        }
    }
}
