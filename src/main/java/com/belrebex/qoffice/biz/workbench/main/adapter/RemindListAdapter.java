/*
 * Shows WorkBenchDayVO rows in a RecyclerView, using each row's own type as its view type to pick
 * a layout. onBindViewHolder fills only the rows that carry per-position data. A day row inflates
 * one child row per item, and only WorkbenchDetailVo and TeamRemindVo items get text, a read or
 * unread background and a tap that opens their detail. updateReadStatus marks one item read in
 * place and redraws the whole list. Subclasses change where the history entry leads by overriding
 * openHistory.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.qoffice.biz.workbench.Navigator;
import com.belrebex.qoffice.biz.workbench.model.main.WorkBenchDayVO;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.qoffice.biz.workbench.newremind.RemindHistoryListActivity;
import com.belrebex.uban.R;

import java.util.List;

/**
 * Day rows of reminds. Row types of WorkBenchDayVO: 0 empty, 1 a day with its items, 2 the
 * history entry, 3 the half-year footer, 4 the previous-month footer (onPreviousClick), 5 a month
 * without items. listType is 1 for the workbench list and 2 for the history.
 */
public class RemindListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Request code handed to both detail navigations in itemView.
     */
    protected static final int REQUEST_CODE_DETAIL = 10022;

    protected final Activity mContext;
    protected final List<WorkBenchDayVO> mList;
    protected final View.OnClickListener mOnPreviousClick;
    protected final int mListType;

    public RemindListAdapter(Activity context, List<WorkBenchDayVO> list, View.OnClickListener onPreviousClick, int listType) {
        this.mContext = context;
        this.mList = list;
        this.mOnPreviousClick = onPreviousClick;
        this.mListType = listType;
    }

    /** Marks the item with this id as read. */
    public void updateReadStatus(long id) {
        // A null or empty list has nothing to mark.
        if (CollectionsUtil.isEmpty(mList)) {
            return;
        }
        for (WorkBenchDayVO day : mList) {
            if (day.getList() == null) {
                continue;
            }
            // The same id is checked against the bid of detail items and the remind id of team
            // reminds. Only the first match in list order is changed, then the scan stops.
            for (Object item : day.getList()) {
                if (item instanceof WorkbenchDetailVo && ((WorkbenchDetailVo) item).getBid() == id) {
                    ((WorkbenchDetailVo) item).setReadStatus(1);
                    // The position of the changed item isn't tracked, so the whole list is redrawn
                    // and the day row rebinds its items with the read background.
                    notifyDataSetChanged();
                    return;
                }
                if (item instanceof TeamRemindVo && ((TeamRemindVo) item).getRemindId() == id) {
                    ((TeamRemindVo) item).setPersonStatus(1);
                    notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /** Opens the history screen of this list. */
    protected void openHistory() {
        RemindHistoryListActivity.startActivity(mContext);
    }

    @Override
    public int getItemViewType(int position) {
        // The row's type is used directly as the view type, so the type values in the data must
        // match the cases in onCreateViewHolder.
        return mList.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view;
        switch (viewType) {
            case 2:
                view = inflater.inflate(R.layout.item_meet_header_see_history, parent, false);
                // Set once when the holder is created: the history row holds no per-position data,
                // so rebinding never has to touch it.
                view.findViewById(R.id.see_history_layout).setOnClickListener(v -> openHistory());
                break;
            case 3:
                view = inflater.inflate(R.layout.item_meet_footer_show_half_year, parent, false);
                ((TextView) view.findViewById(R.id.title_tv)).setText(R.string.meet_month_show_three_month);
                break;
            case 4:
                view = inflater.inflate(R.layout.item_meet_footer_see_previous_month, parent, false);
                view.findViewById(R.id.previous_month_layout).setOnClickListener(mOnPreviousClick);
                break;
            case 5:
                view = inflater.inflate(R.layout.item_meet_list_month_no_data, parent, false);
                break;
            case WorkBenchDayVO.TYPE_DAY:
                view = inflater.inflate(R.layout.item_workbench_day_list, parent, false);
                break;
            // Type 0 and any unknown type fall back to the empty-notice layout.
            default:
                view = inflater.inflate(R.layout.item_notice_empty, parent, false);
                break;
        }
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; views are
        // looked up again on every bind instead of being cached.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WorkBenchDayVO dayVO = mList.get(position);
        View view = holder.itemView;
        // Only type 5 and TYPE_DAY carry per-position content; the other row types are fully set
        // up when created.
        if (dayVO.getType() == 5) {
            ((TextView) view.findViewById(R.id.time_tv)).setText(TimeUtils.formatSimpleDateDay2(dayVO.getTime()));
            ((TextView) view.findViewById(R.id.content_tv)).setText(R.string.calendar_no);
        } else if (dayVO.getType() == WorkBenchDayVO.TYPE_DAY) {
            ((TextView) view.findViewById(R.id.tv_date)).setText(TimeUtils.formatSimpleDateDay2(dayVO.getTime()));
            LinearLayout items = view.findViewById(R.id.ll_day_items);
            // A recycled holder still holds the previous day's item rows, so they are removed
            // before this day's items are added.
            items.removeAllViews();
            if (dayVO.getList() != null) {
                for (Object item : dayVO.getList()) {
                    items.addView(itemView(items, item));
                }
            }
        }
    }

    /** One item of a day: its title and time, white when read; a tap opens its detail. */
    private View itemView(ViewGroup parent, Object item) {
        View row = LayoutInflater.from(mContext).inflate(R.layout.item_workbench_day_item, parent, false);
        TextView title = row.findViewById(R.id.tv_title);
        TextView time = row.findViewById(R.id.tv_time);
        boolean unread;
        if (item instanceof WorkbenchDetailVo) {
            WorkbenchDetailVo vo = (WorkbenchDetailVo) item;
            title.setText(vo.getTitle());
            // An item with no start time (0 or less) shows its remind time instead.
            time.setText(TimeUtils.formatMinutesSecond(vo.getStartTime() > 0 ? vo.getStartTime() : vo.getRemindTime()));
            // Read status 0 means unread; any other value counts as read.
            unread = vo.getReadStatus() == 0;
            row.setOnClickListener(v -> Navigator.getInstance().navigateToWorkbenchDetail(mContext, vo.getBid(),
                    vo.getWorkbenchType(), 0, vo.getExtendedData(), REQUEST_CODE_DETAIL));
        } else if (item instanceof TeamRemindVo) {
            TeamRemindVo vo = (TeamRemindVo) item;
            title.setText(vo.getContent());
            time.setText(TimeUtils.formatMinutesSecond(vo.getRemindTime()));
            unread = vo.getPersonStatus() == 0;
            row.setOnClickListener(v -> Navigator.getInstance().navigateToTeamRemindDetail(mContext, vo.getRemindId(), REQUEST_CODE_DETAIL));
        } else {
            // Any other item type gets an empty row with the read background and no tap action.
            unread = false;
        }
        row.setBackgroundResource(unread ? com.belrebex.hwm.R.drawable.yellowish_item_click : com.belrebex.hwm.R.drawable.white_item_click);
        return row;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mList == null ? 0 : mList.size();
    }
}
