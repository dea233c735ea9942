/*
 * Shows a list of meeting members whose title and members come from the launching intent, and
 * opens a person's detail page when a row is tapped. startActivity packs the title and the list
 * into the intent, and onCreate reads them back before attaching an inner adapter that reads the
 * list field for every row. Each row holder binds its views through ButterKnife and installs a
 * click listener for the member it shows.
 */
package com.belrebex.qoffice.biz.meeting.selectuser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.protocol.remindstruct.MemberUser;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.uban.R;

import java.util.List;

public class SelectUserActivity extends AppBaseActivity {

    @BindView(R.id.ttb_title)
    TitleTopBar ttbTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    List<MemberUser> mMeetingCommonUsers;

    /**
     * The list goes through IntentWrapper under the same "meetingUsers" key that onCreate reads,
     * so the two keys must stay equal.
     */
    public static void startActivity(Context context, String title, List<MemberUser> meetingUsers) {
        Intent intent = new Intent(context, SelectUserActivity.class);
        intent.putExtra("title", title);
        IntentWrapper.putExtra(intent, "meetingUsers", meetingUsers);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are used straight after super.onCreate, so the base class must have
        // inflated provideLayout() and bound them by then.
        ttbTitle.setTitle(getIntent().getStringExtra("title"));
        mMeetingCommonUsers = (List<MemberUser>) IntentWrapper.getExtra(getIntent(), "meetingUsers");
        initBack();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(new Adapter());
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_select_user;
    }

    class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            return new ViewHolder(LayoutInflater.from(SelectUserActivity.this).inflate(R.layout.item_meeting_select_user_list, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.bind(mMeetingCommonUsers.get(position));
        }

        @Override
        public int getItemCount() {
            // A missing list gives zero rows, so onBindViewHolder never reads the null field.
            return mMeetingCommonUsers == null ? 0 : mMeetingCommonUsers.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.aiv_header)
            AvatarImageView aivHeader;
            @BindView(com.belrebex.hwm.R.id.member_name_tv)
            TextView memberNameTv;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * Called on every bind, including for recycled holders; the new listener replaces the
             * old one, so a tap opens the member now shown and not one from an earlier position.
             */
            public void bind(MemberUser meetingCommonUser) {
                aivHeader.setAvatar(meetingCommonUser.getName(), meetingCommonUser.getUid());
                memberNameTv.setText(meetingCommonUser.getName());
                itemView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        PersonDetailActivity.startActivity(SelectUserActivity.this, meetingCommonUser.getName(), meetingCommonUser.getUid());
                    }
                });
            }
        }

    }
}
