/*
 * Displays vote users as a five-column grid of avatars with names, and opens a person's detail
 * screen when one is tapped. The owning activity pushes data through refresh, which copies it into
 * mMemberList and notifies the adapter if one exists. Data that arrives before the view is created
 * is still shown, because the adapter reads the same list when it is made. The avatar size is
 * computed once in onCreate from the screen width and applied to every bound cell.
 */
package com.belrebex.qoffice.biz.vote;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.vote.model.VoteUser;

import java.util.ArrayList;
import java.util.List;

public class VoteMemberFragment extends BaseFragment {
    /**
     * The adapter reads this list directly, so any change to it needs a notify before it reaches
     * the grid.
     */
    private List<VoteUser> mMemberList = new ArrayList<>();

    private RecycleAdapter mRecycleAdapter;

    private int mImageWidth;

    public static VoteMemberFragment newInstance() {
        return new VoteMemberFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Splits the width left after two outer margins and ten paddings (two per column) among
        // five columns. For example, a 1080 px screen with 16 px margins and 4 px paddings gives
        // (1080 - 32 - 40) / 5 = 201 px, and integer division drops any remainder.
        mImageWidth = (getActivity().getResources().getDisplayMetrics().widthPixels - getActivity().getResources().getDimensionPixelSize(R.dimen.group_member_margin) * 2
                - getActivity().getResources().getDimensionPixelSize(R.dimen.group_member_padding) * 10) / 5;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createPagerItemView(getActivity());
    }

    public RecyclerView createPagerItemView(Context context) {
        RecyclerView recyclerView = new RecyclerView(context);
        mRecycleAdapter = new RecycleAdapter();
        recyclerView.setAdapter(mRecycleAdapter);
        // The five columns here must match the divisor 5 used for mImageWidth, or the avatars
        // won't fit their cells.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        return recyclerView;
    }

    /**
     * Copies the entries into the fragment's own list, so later changes to the caller's list leave
     * the grid alone. A null argument throws at addAll.
     */
    public void refresh(List<VoteUser> members) {
        mMemberList.clear();
        mMemberList.addAll(members);
        // The adapter is null until onCreateView runs; the data is stored anyway and appears once
        // the adapter is created.
        if (mRecycleAdapter != null) {
            mRecycleAdapter.notifyDataSetChanged();
        }
    }

    protected class RecycleAdapter extends RecyclerView.Adapter implements View.OnClickListener {


        public RecycleAdapter() {
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View convertView = LayoutInflater.from(getActivity()).inflate(com.belrebex.uban.R.layout.vote_member_item, parent, false);


            return new ViewHolder(convertView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
            int position = pos;
            View item = viewHolder.itemView;

            AvatarImageView imageView = (AvatarImageView) item.findViewById(com.belrebex.uban.R.id.group_member_avatar);
            TextView name = (TextView) item.findViewById(com.belrebex.uban.R.id.group_member_name);


            name.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);

            VoteUser member = mMemberList.get(position);
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // Width and height get the same value, so each avatar is a square sized to one column.
            params.width = mImageWidth;
            params.height = mImageWidth;
            imageView.setLayoutParams(params);
            imageView.setAvatar(member.name, member.uid);
            name.setText(member.name);

            // The position is stored as the tag so onClick can find the member, because this one
            // adapter is the click listener for every cell.
            item.setTag(position);
            item.setOnClickListener(this);
        }

        @Override
        public int getItemCount() {
            return mMemberList.size();
        }

        @Override
        public void onClick(View v) {
            int index = (int) v.getTag();
            // Ignores a tag that no longer points into the list, such as one left from before a
            // refresh shrank it.
            if (index < 0 || index >= mMemberList.size())
                return;

            VoteUser user = mMemberList.get(index);
            PersonDetailActivity.startActivity(getActivity(),user.name, user.uid, "", SourceEnum.SOURCE_NULL);

        }
    }
}
