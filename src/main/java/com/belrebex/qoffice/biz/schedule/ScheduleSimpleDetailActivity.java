/*
 * Read-only detail screen for one schedule message that arrives as a Parcelable extra.
 * startActivity stores the ScheduleMessageVo under SCHEDULE_MESSAGEVO; onCreate sets the layout,
 * binds the annotated views with ButterKnife, then initData reads the extra back and fills the
 * avatar, title, time, text and voice views. When the extra or its scheduleVo is missing the
 * activity finishes, and empty text or a missing audio URL hides the matching view.
 */
package com.belrebex.qoffice.biz.schedule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CommandUtils;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.utils.SmileUtils;
import com.belrebex.core.widget.progress.RecordProgressView;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.im.model.ImScheduleVo;
import com.belrebex.qoffice.biz.im.model.ScheduleMessageVo;

public class ScheduleSimpleDetailActivity extends SwipeBackActivity {

    /**
     * Extra key shared by startActivity, which writes it, and initData, which reads it.
     */
    public static final String SCHEDULE_MESSAGEVO = "ScheduleMessageVo";

    @BindView(R.id.avatar)
    AvatarImageView mAvatarView;
    @BindView(R.id.title)
    TextView mNameTv;
    @BindView(R.id.time)
    TextView mScheduleTimeTv;
    @BindView(com.belrebex.uban.R.id.department)
    TextView mDepartmentTv;
    @BindView(R.id.content)
    TextView mScheduleContentTv;
    @BindView(com.belrebex.uban.R.id.record)
    RecordProgressView mScheduleRecordView;

    private ScheduleMessageVo mScheduleMessageVo;

    public static void startActivity(Context context, ScheduleMessageVo scheduleMessageVo) {
        Intent intent = new Intent(context, ScheduleSimpleDetailActivity.class);
        intent.putExtra(SCHEDULE_MESSAGEVO, scheduleMessageVo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.belrebex.uban.R.layout.activity_schedule_simple_detail);
        // Must follow setContentView so the views exist, and precede every use of the annotated
        // fields below.
        ButterKnife.bind(this);
        initBack();

        // Turns off the recording view's delete control on this detail screen.
        mScheduleRecordView.setDeleteViewVisible(false);

        // Long-pressing the content copies its current text through CommandUtils and shows a
        // toast; returning true consumes the press.
        mScheduleContentTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CommandUtils.copyText(mScheduleContentTv.getText().toString());
                ToastUtil.show(ScheduleSimpleDetailActivity.this, R.string.copy_success);
                return true;
            }
        });
        initData();
    }

    private void initData() {
        mScheduleMessageVo = getIntent().getParcelableExtra(SCHEDULE_MESSAGEVO);
        if (null != mScheduleMessageVo && mScheduleMessageVo.scheduleVo != null) {
            ImScheduleVo scheduleVo = mScheduleMessageVo.scheduleVo;
            // The avatar is set even when the name is empty; only the title line depends on a
            // non-empty name.
            mAvatarView.setAvatar(scheduleVo.getName(), scheduleVo.getUid());

            if (!TextUtils.isEmpty(scheduleVo.getName())) {
                mNameTv.setText(String.format(getString(R.string.whose_schedule), scheduleVo.getName()));
            }
            mScheduleTimeTv.setText(TimeUtils.formatToMinute(scheduleVo.getTime()));

            // Empty content hides the text view; otherwise the content goes through
            // SmileUtils.getSmiledText and the returned Spannable is shown.
            if (TextUtils.isEmpty(mScheduleMessageVo.content)) {
                mScheduleContentTv.setVisibility(View.GONE);
            } else {
                Spannable spannable = SmileUtils.getSmiledText(this, mScheduleMessageVo.content);
                mScheduleContentTv.setText(spannable);
            }

            // The recording view is loaded with the URL, duration and voice value only when an
            // audio URL exists; otherwise it is hidden.
            if (!TextUtils.isEmpty(scheduleVo.getAudioUrl())) {
                mScheduleRecordView.loadRecordUrl(mScheduleMessageVo.scheduleVo.getAudioUrl(),
                        scheduleVo.getDuration(),
                        mScheduleMessageVo.scheduleVo.getVoice());
            } else {
                mScheduleRecordView.setVisibility(View.GONE);
            }

        } else {
            // With no schedule there is nothing to show, so the screen closes right away.
            finish();
        }
    }
}
