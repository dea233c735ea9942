/*
 * Shows notices in a RecyclerView with row kinds chosen by each ScheduleListVo's type code: 1 date
 * header, 2 notice content, 4 empty month. Code 3 marks the load-more footer, which is always one
 * row past the end of the list. getItemViewType picks the kind, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder casts each item's data to what that holder expects, so
 * each item's code and data class must agree. append and updateReadStatus change the shared list
 * in place, update replaces it, and each change redraws everything. Tapping the footer sends the
 * previous month's time range to the ScheduleLoadMore listener.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.protocol.remindstruct.CreateUser;
import com.belrebex.qoffice.biz.workbench.Navigator;
import com.belrebex.qoffice.biz.workbench.WbUtils;
import com.belrebex.qoffice.biz.workbench.main.ScheduleLoadMore;
import com.belrebex.qoffice.biz.workbench.model.main.ScheduleListVo;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.uban.R;

import java.util.Calendar;
import java.util.List;

public class NoticeListAdapter extends RecyclerView.Adapter {
    /**
     * Used both to inflate layouts and, inside the holders, to get resources and to navigate.
     */
    private Activity mContext;
    /**
     * May be null, in which case only the footer row shows. The adapter keeps this reference, so
     * append changes the caller's list object too.
     */
    private List<ScheduleListVo> mListVos;
    /**
     * Stays null until setLoadListener is called, and a footer tap does nothing while it is null.
     */
    private ScheduleLoadMore mLoadListener;

    public NoticeListAdapter(Activity context, List<ScheduleListVo> listVos) {
        mContext = context;
        mListVos = listVos;
    }

    public void setLoadListener(ScheduleLoadMore loadListener) {
        mLoadListener = loadListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // These codes match getItemViewType: 1 date, 2 content, 3 footer, 4 empty month.
        if (viewType == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_notice_date, parent, false);
            viewHolder = new DateHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_notice_content, parent, false);
            viewHolder = new ContentHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_notice_load_more, parent, false);
            viewHolder = new LoadMoreHolder(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_notice_empty, parent, false);
            viewHolder = new EmptyHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer's position equals mListVos.size(), so binding stops here for it.
        // LoadMoreHolder needs no data for its position.
        if (mListVos == null || position >= mListVos.size()) {
            return;
        }

        ScheduleListVo vo = mListVos.get(position);
        // Date items carry a Pair whose first element is the label text, content items a
        // WorkbenchDetailVo, and empty items a Long. If an item's data does not match its type,
        // the cast throws ClassCastException.
        if (holder instanceof DateHolder) {
            ((DateHolder) holder).bind(((Pair<String, Long>) vo.getData()).first);
        } else if (holder instanceof ContentHolder) {
            ((ContentHolder) holder).bind((WorkbenchDetailVo) vo.getData());
        } else if (holder instanceof EmptyHolder) {
            ((EmptyHolder) holder).bind(((Long) vo.getData()));
        }
    }

    @Override
    public int getItemCount() {
        int count = mListVos == null ? 0 : mListVos.size();
        // one extra row for the load-more footer
        return count + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 items, positions 0 to 4 use each item's own type and position 5 is the footer.
        // With a null list, position 0 is the footer.
        if (mListVos == null || position > mListVos.size() - 1) {
            return 3;
        }
        return mListVos.get(position).getType();
    }

    public void update(List<ScheduleListVo> listVos) {
        // Only the reference is swapped, so later appends and read-status changes act on the list
        // passed in here.
        mListVos = listVos;
        notifyDataSetChanged();
    }

    public void append(List<ScheduleListVo> listVos) {
        mListVos.addAll(listVos);
        notifyDataSetChanged();
    }

    public void append(ScheduleListVo vo) {
        mListVos.add(vo);
        notifyDataSetChanged();
    }

    /**
     * Marks the first content item whose bid matches as read (1) with its update flag cleared (0),
     * then redraws. Items of other types are skipped, since their data is not a WorkbenchDetailVo.
     */
    public void updateReadStatus(long bid) {
        if (CollectionsUtil.isEmpty(mListVos)) {
            return;
        }

        for (ScheduleListVo vo : mListVos) {
            if (vo.getType() != 2) {
                continue;
            }
            WorkbenchDetailVo detailVo = (WorkbenchDetailVo) vo.getData();
            if (detailVo.getBid() == bid) {
                detailVo.setReadStatus(1);
                detailVo.setUpdateStatus(0);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Row for one notice. The background shows the read status, and the labels show whether the
     * notice is published yet.
     */
    class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(com.belrebex.hwm.R.id.tv_title)
        TextView mTvTitle;
        @BindView(com.belrebex.hwm.R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(com.belrebex.hwm.R.id.rl_root)
        RelativeLayout mRlRoot;
        @BindView(R.id.fi_time)
        FontIcon mFiTime;
        @BindView(R.id.tv_publish_1)
        TextView mTvPublish1;
        @BindView(R.id.tv_publish_2)
        TextView mTvPublish2;
        @BindView(R.id.tv_voice)
        TextView mTvVoice;

        public ContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(WorkbenchDetailVo detailVo) {
            mTvTitle.setText(detailVo.getTitle());
            // The sender is stored as JSON text. When parsing yields null, the name text is left
            // as it was.
            CreateUser createUser = CommonUtils.parseJson(detailVo.getFromUser(), CreateUser.class);
            if (createUser != null) {
                mTvName.setText(createUser.getName());
            }
            mTvTime.setText(WbUtils.getNoticeTime(detailVo.getRemindTime()));
            // Read status 0 gets the yellowish background, and any other status gets the white
            // one.
            if (detailVo.getReadStatus() == 0) {
                mRlRoot.setBackground(mContext.getResources().getDrawable(com.belrebex.hwm.R.drawable.yellowish_item_click));
            } else {
                mRlRoot.setBackground(mContext.getResources().getDrawable(com.belrebex.hwm.R.drawable.white_item_click));
            }
            mRlRoot.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    Navigator.getInstance().navigateToTeamRemindDetail(mContext, detailVo.getBid(), 10022);
                }
            });

            // A remind time still in the future shows the clock icon and the second publish label.
            // A time now or in the past hides both and uses the other prefix text.
            if (detailVo.getRemindTime() > System.currentTimeMillis()) {
                mFiTime.setVisibility(View.VISIBLE);
                mTvPublish1.setText("将于");
                mTvPublish2.setVisibility(View.VISIBLE);
            } else {
                mFiTime.setVisibility(View.GONE);
                mTvPublish1.setText("发布于");
                mTvPublish2.setVisibility(View.GONE);
            }

            // Content type 1 shows the voice marker, and every other type hides it.
            if (detailVo.getContentType() == 1) {
                mTvVoice.findViewById(R.id.tv_voice).setVisibility(View.VISIBLE);
            } else {
                mTvVoice.findViewById(R.id.tv_voice).setVisibility(View.GONE);
            }
        }
    }

    class DateHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(com.belrebex.hwm.R.id.view_divider)
        View mDivider;

        public DateHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The divider is hidden only when the label equals the literal compared here, and shown
         * for every other date.
         */
        public void bind(String date) {
            mTvDate.setText(date);
            if ("今天".equals(date)) {
                mDivider.setVisibility(View.GONE);
            } else {
                mDivider.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Row for a month with no notices. Its item data is a Long time in milliseconds, which the
     * footer also reads.
     */
    class EmptyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_month)
        TextView mTvMonth;

        public EmptyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(long time) {
            mTvMonth.setText(WbUtils.getListEmptyMonth(time));
        }
    }

    /**
     * Footer row. Its listener is attached once, but it reads mListVos on each tap, so it always
     * uses the current last item.
     */
    class LoadMoreHolder extends RecyclerView.ViewHolder {
        @BindView(com.belrebex.hwm.R.id.tv_load_more)
        TextView mTvLoadMore;

        public LoadMoreHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mTvLoadMore.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (mLoadListener == null) {
                        return;
                    }
                    long beginTime;
                    long endTime;
                    Calendar calendar;
                    // With no items, the range is based on today's calendar.
                    if (CollectionsUtil.isEmpty(mListVos)) {
                        calendar = TimeUtils.getTodayCalendar();
                    } else {
                        long time;
                        ScheduleListVo listVo = mListVos.get(mListVos.size() - 1);
                        // Only content and empty-month items carry a time. If the last item is a
                        // date header, the tap is ignored.
                        if (listVo.getType() == 2) {
                            time = ((WorkbenchDetailVo) listVo.getData()).getRemindTime();
                        } else if (listVo.getType() == 4) {
                            time = (long) listVo.getData();
                        } else {
                            return;
                        }
                        calendar = TimeUtils.getCalByDefTZ();
                        calendar.setTimeInMillis(time);
                        TimeUtils.getDayOfCalendar(calendar);
                    }
                    // load the whole month before the last shown item
                    calendar.set(Calendar.DAY_OF_MONTH, 1);
                    // Setting day 1 before stepping back one month puts beginTime on the first day
                    // of the previous month, whatever day the last item fell on.
                    calendar.add(Calendar.MONTH, -1);
                    beginTime = calendar.getTimeInMillis();

                    // endTime stays in beginTime's month and only moves to that month's last day:
                    // for example 28 or 29 for February, and 30 or 31 for other months.
                    calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                    endTime = calendar.getTimeInMillis();
                    // Both bounds are in milliseconds. The adapter shows nothing new until the
                    // caller hands the results to append or update.
                    mLoadListener.onLoad(beginTime, endTime);
                }
            });
        }
    }
}
