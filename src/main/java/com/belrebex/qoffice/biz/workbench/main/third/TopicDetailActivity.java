/*
 * Shows one workbench topic passed in through the launching intent: a date header built from the
 * start time, a time range line, the title and the creator's avatar and name. `startActivity`
 * stores the item under the key "workbenchDetailVo", and `onCreate` reads it back under the same
 * key. If the item is missing, the screen shows a toast and closes; otherwise `updateUI` fills the
 * annotated view fields and hands the time range to `updateBeginAndEndTime`. The layout those
 * fields come from is named by `provideLayout`.
 */
package com.belrebex.qoffice.biz.workbench.main.third;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.protocol.remindstruct.CreateUser;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.uban.R;

public class TopicDetailActivity extends AppBaseActivity {

    @BindView(com.belrebex.hwm.R.id.date_month_tv)
    TextView dateMonthTv;
    @BindView(com.belrebex.hwm.R.id.date_day_tv)
    TextView dateDayTv;
    @BindView(com.belrebex.base.R.id.weekday_tv)
    TextView weekdayTv;
    @BindView(R.id.time_period_tv)
    TextView timePeriodTv;
    @BindView(R.id.time_count_tv)
    TextView timeCountTv;
    @BindView(com.belrebex.hwm.R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.content_line)
    View contentLine;
    @BindView(R.id.owner_name_tv)
    TextView ownerNameTv;
    @BindView(R.id.host_avatar_view)
    AvatarImageView hostAvatarView;

    /**
     * Set once in `onCreate` and never replaced; the rendering methods assume it is non-null
     * because `onCreate` returns before `updateUI` when it is null.
     */
    private WorkbenchDetailVo mWorkbenchDetailVo;

    /**
     * The key must match the one read in `onCreate`. Without the extra, the screen closes right
     * after opening.
     */
    public static void startActivity(Context context, WorkbenchDetailVo vo) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        IntentWrapper.putExtra(intent, "workbenchDetailVo", vo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        // `initBack` runs before this check, so the back control is set up even when the screen
        // closes at once for lack of data.
        mWorkbenchDetailVo = (WorkbenchDetailVo) IntentWrapper.getExtra(getIntent(), "workbenchDetailVo");
        if (mWorkbenchDetailVo == null) {
            ToastUtil.show(this, "该专题为空，请重试");
            finish();
            return;
        }
        updateUI();
    }

    private void updateUI() {
        dateMonthTv.setText(TimeUtil2.getMonthWithToday(mWorkbenchDetailVo.getStartTime()));
        dateDayTv.setText(TimeUtil2.getDayOfMonth(mWorkbenchDetailVo.getStartTime()));
        weekdayTv.setText(TimeUtil2.getWeekDay(mWorkbenchDetailVo.getStartTime()));
        updateBeginAndEndTime();
        contentTv.setText(mWorkbenchDetailVo.getTitle());

        // `fromUser` holds the creator as JSON. If parsing returns null, the avatar and owner name
        // keep whatever the layout shows by default.
        CreateUser createUser = CommonUtils.parseJson(mWorkbenchDetailVo.getFromUser(), CreateUser.class);
        if (createUser != null) {
            hostAvatarView.setAvatar(createUser.getName(), createUser.getUid());
            // When the creator is the signed-in account, the localized "me" string replaces the
            // creator's name; the avatar still uses the creator's name and uid.
            if (AccountManager.getInstance().getUserId().equals(createUser.getUid())) {
                ownerNameTv.setText(getString(com.belrebex.hwm.R.string.me));
            } else {
                ownerNameTv.setText(createUser.getName());
            }
        }
    }

    /**
     * Picks one of three layouts for the time line. A span that starts at midnight and ends at a
     * day end counts as whole days. Otherwise, a span within one calendar day shows a start–end
     * range. Any other span shows only the start plus a day count.
     */
    private void updateBeginAndEndTime() {
        // The span counts as starting at the day's beginning only when the start equals the start
        // of its own day. For example, 00:00 on a date passes, but 00:01 does not.
        boolean isBegin = mWorkbenchDetailVo.getStartTime() == TimeUtils.theDayBeginning(mWorkbenchDetailVo.getStartTime());
        boolean isEnd = TimeUtils.isDayEnd(mWorkbenchDetailVo.getEndTime());
        if (isBegin && isEnd) {
            String dateStart = TimeUtils.formateTimeMM_DD(mWorkbenchDetailVo.getStartTime());
            String dateEnd = TimeUtils.formateTimeMM_DD(mWorkbenchDetailVo.getEndTime());
            // A whole-day item that starts and ends on the same date shows one date, not
            // "date-date".
            if (dateStart.equals(dateEnd)) {
                timePeriodTv.setText(dateStart);
            } else {
                timePeriodTv.setText(dateStart + "-" + dateEnd);
            }

            timeCountTv.setVisibility(View.VISIBLE);
            timeCountTv.setText(getString(R.string.days_whole_day));
        } else {
            long start = mWorkbenchDetailVo.getStartTime();
            long end = mWorkbenchDetailVo.getEndTime();

            if (TimeUtils.isInSameDay(mWorkbenchDetailVo.getStartTime(), mWorkbenchDetailVo.getEndTime())) {
                String startStr = TimeUtils.formatMinutesSecond(start);
                String endStr = TimeUtils.formatMinutesSecond(end);

                timePeriodTv.setText(startStr + " - " + endStr);
                // Same-day items have no day count, so the count view is hidden rather than left
                // showing text from an earlier state.
                timeCountTv.setVisibility(View.GONE);
            } else {
                timePeriodTv.setText(TimeUtils.formatMinutesSecond(start));
                timeCountTv.setVisibility(View.VISIBLE);
                // The day count comes from `TimeUtils.lengthByDay(start, end)`, formatted into the
                // `days_count` string resource.
                timeCountTv.setText(getString(R.string.days_count, TimeUtils.lengthByDay(start, end)));
            }
        }
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_topic_detail;
    }
}
