/*
 * Keeps the list of users who hold one topic role for the current organization; type 1 is the
 * default. onCreate loads the list into mUsers through getMeetingTopicApplyUsers and draws it, and
 * the title button opens SelectPersonActivity for a result. Picked users who are not already
 * present are appended, and a confirmed long press removes one. Both paths then call save, which
 * sends all of mUsers rather than only the change and shows a toast on success. mUsers is the one
 * list shared by the adapter, the add path and the remove path.
 */
package com.belrebex.qoffice.biz.issue.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.Presenter;
import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicCommonUser;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.issue.data.MeetingTopicApiWrapper;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 议题管理员 (1) 或审批人 (2) 的指定用户: 查看, 添加, 长按删除; each change saves the whole list.
 */
public class IssueAdminActivity extends AppBaseActivity<Presenter> {

    /**
     * Request code that onActivityResult matches for the person picker.
     */
    private static final int REQUEST_ADD = 1001;

    private int mType;
    private long mOrgId;
    private final ArrayList<MeetingTopicCommonUser> mUsers = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, IssueAdminActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_officea_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        // The type picks the title and the role sent to both the list and save calls; 1 shows the
        // admin title, and any other value shows the approver title.
        mType = getIntent().getIntExtra("type", 1);
        // The organization is read once here and used for both loading and saving.
        mOrgId = AccountManager.getInstance().getCurrentOrgId();
        ((TextView) findViewById(R.id.title)).setText(mType == 1 ? R.string.issue_admin_title : R.string.issue_approver_title);
        TextView addTv = findViewById(R.id.title_btn);
        addTv.setText(R.string.issue_admin_add);
        addTv.setOnClickListener(v -> SelectPersonActivity.startCommonActivityForResult(this, 1, 100, 0, 49, REQUEST_ADD));
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                MeetingTopicCommonUser user = mUsers.get(position);
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(user.getName());
                holder.itemView.setOnLongClickListener(v -> {
                    // Deletion waits for confirmation, and the list is redrawn before save is
                    // called, so the row disappears while the request is still running.
                    ShowDialogUtil.showDialog(IssueAdminActivity.this, "确定删除？", () -> {
                        mUsers.remove(user);
                        mAdapter.notifyDataSetChanged();
                        save();
                    });
                    return true;
                });
            }

            @Override
            public int getItemCount() {
                return mUsers.size();
            }
        };
        recyclerView.setAdapter(mAdapter);
        // Replaces any rows with the server list; a null first value leaves the list empty.
        addApi(MeetingTopicApiWrapper.getInstance().getMeetingTopicApplyUsers(mOrgId, mType), result -> {
            mUsers.clear();
            if (result.first != null) {
                mUsers.addAll(result.first);
            }
            mAdapter.notifyDataSetChanged();
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD && resultCode == Activity.RESULT_OK && data != null) {
            List<UserVo> users = (List<UserVo>) IntentWrapper.getExtra(data, "userList");
            if (users != null) {
                for (UserVo vo : users) {
                    // Compares by uid string, so a person who is already listed, or who is picked
                    // twice in one batch, is added only once.
                    if (containsUid(String.valueOf(vo.getUserId()))) {
                        continue;
                    }
                    MeetingTopicCommonUser user = new MeetingTopicCommonUser();
                    user.setUid(String.valueOf(vo.getUserId()));
                    user.setName(vo.getName());
                    mUsers.add(user);
                }
                // Saves whenever a user list comes back, even if every pick was already present.
                save();
            }
        }
    }

    /**
     * Linear scan by uid; the argument must not be null, while a stored user whose uid is null
     * simply does not match.
     */
    private boolean containsUid(String uid) {
        for (MeetingTopicCommonUser u : mUsers) {
            if (uid.equals(u.getUid())) {
                return true;
            }
        }
        return false;
    }

    private void save() {
        // Sends the whole current list for this org and type, not just the change.
        addApi(MeetingTopicApiWrapper.getInstance().setMeetingTopicApplyUsers(mOrgId, mType, mUsers), msg -> {
            ToastUtil.show(this, "保存成功");
            mAdapter.notifyDataSetChanged();
        });
    }
}
