/*
 * Shows one side of the user's meetings, chosen by the type argument, as a RecyclerView of day
 * headers and meeting rows. refresh requests a single page sized by PAGE_SIZE for the current org
 * with an empty filter. It keeps the meetings whose creator is or is not the current user, and
 * inserts a header each time the begin day changes. mItems is the flat list the inline adapter
 * reads, and the empty view shows when nothing is kept.
 */
package com.belrebex.qoffice.biz.meeting.list.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.Presenter;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.meetinginvite.MeetingListBasicItem;
import com.belrebex.protocol.meetinginvite.MeetingListFilter;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.meeting.data.MeetingInviteApiWrapper;
import com.belrebex.qoffice.biz.meeting.detail.MeetDetailActivity;
import com.belrebex.qoffice.biz.meeting.model.MyMeetingListVo;
import com.belrebex.uban.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 我的会议列表: type 1 我发起的, 2 我收到的; grouped under day headers.
 */
public class MeetListFragment extends BaseFragment<Presenter> {

    /**
     * refresh loads only this one page; rows are not added on scroll.
     */
    private static final long PAGE_SIZE = 100;

    /**
     * 1 keeps the meetings the user created; any other value keeps those created by others.
     */
    private int mType;
    private final List<MyMeetingListVo> mItems = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;
    private View mEmptyView;

    public static MeetListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        MeetListFragment fragment = new MeetListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int provideLayout() {
        return R.layout.fragment_issue_collect_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Read before refresh below needs it; defaults to 1 when the argument is absent.
        mType = getArguments().getInt("type", 1);
        mEmptyView = view.findViewById(R.id.sev_empty);
        RecyclerView recyclerView = view.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Headers use the one-line platform item and meetings the two-line one; both have
                // text1, and only meetings use text2.
                int layout = viewType == MyMeetingListVo.TYPE_DAY_HEADER ? android.R.layout.simple_list_item_1 : android.R.layout.simple_list_item_2;
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                MyMeetingListVo vo = mItems.get(position);
                TextView text1 = holder.itemView.findViewById(android.R.id.text1);
                if (vo.getType() == MyMeetingListVo.TYPE_DAY_HEADER) {
                    text1.setText(vo.getDayHeader());
                    holder.itemView.setOnClickListener(null);
                    return;
                }
                MeetingListBasicItem item = vo.getBasicItem();
                // text2 then reads, for example, "09:00-10:30  " followed by the creator's name,
                // with both times in the default time zone.
                text1.setText(item.getContent());
                ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(
                        format("HH:mm", item.getBeginTime()) + "-" + format("HH:mm", item.getEndTime()) + "  " + item.getCreatorName());
                holder.itemView.setOnClickListener(v -> MeetDetailActivity.startActivity(getActivity(), item.getMeetingInviteId()));
            }

            @Override
            public int getItemViewType(int position) {
                // The item's own type decides which layout onCreateViewHolder inflates.
                return mItems.get(position).getType();
            }

            @Override
            public int getItemCount() {
                return mItems.size();
            }
        };
        recyclerView.setAdapter(mAdapter);
        refresh();
        return view;
    }

    /**
     * Creates a new SimpleDateFormat on each call instead of sharing the non-thread-safe class.
     * time is in epoch milliseconds and is formatted in the default zone and locale.
     */
    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public void refresh() {
        // Does nothing before onCreateView builds the adapter; onCreateView then calls refresh
        // itself.
        if (mAdapter == null) {
            return;
        }
        mCompositeSubscription.add(MeetingInviteApiWrapper.getInstance()
                .getMyMeetingListByPage(AccountManager.getInstance().getCurrentOrgId(), new MeetingListFilter(), PAGE_SIZE, 0)
                .compose(TransformUtils.schedule())
                .subscribe(result -> {
                    // Rebuilt from scratch on each reply, so repeated refreshes do not duplicate
                    // rows.
                    mItems.clear();
                    String myUid = AccountManager.getInstance().getUserId();
                    // Null before the first kept meeting, so that meeting always gets a header.
                    String lastDay = null;
                    for (MeetingListBasicItem item : result.getSecond()) {
                        boolean mine = TextUtils.equals(myUid, item.getCreatorUid());
                        // A meeting is kept when its ownership matches the tab: with mType 1 only
                        // the user's own meetings pass, with any other value only others'.
                        if (mine != (mType == 1)) {
                            continue;
                        }
                        String day = format("yyyy-MM-dd", item.getBeginTime());
                        // A header is added only when the day differs from the previous kept
                        // meeting, so one header per day needs input sorted by begin time. Days A,
                        // A, B give header, row, row, header, row; days A, B, A give three
                        // headers.
                        if (!day.equals(lastDay)) {
                            mItems.add(new MyMeetingListVo(day));
                            lastDay = day;
                        }
                        mItems.add(new MyMeetingListVo(item));
                    }
                    mAdapter.notifyDataSetChanged();
                    // The empty view follows mItems, so it also shows when every meeting was
                    // filtered out.
                    mEmptyView.setVisibility(mItems.isEmpty() ? View.VISIBLE : View.GONE);
                }, ErrorCodeUtil.getErrorConsumer(getContext())));
    }
}
