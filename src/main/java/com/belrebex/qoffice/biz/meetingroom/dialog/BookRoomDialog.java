/*
 * Shows one meeting-room booking in a dialog: the booker, their department, the time span and the
 * purpose, with actions to open the booker's profile, close the dialog or cancel the booking.
 * onCreate binds the views, attaches the click handlers and only then fills and styles the views
 * from the BookRoomVo passed in. Cancelling makes no server call here. It posts an
 * EventBookRoomChanged carrying the same booking on the default EventBus and leaves the work to
 * subscribers.
 */
package com.belrebex.qoffice.biz.meetingroom.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventBookRoomChanged;
import com.belrebex.core.utils.SmileUtils;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.meetingroom.RoomUtils;
import com.belrebex.qoffice.biz.meetingroom.model.BookRoomVo;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;

import de.greenrobot.event.EventBus;

import java.util.List;

public class BookRoomDialog extends Dialog {

    /**
     * Set once in the constructor and read by both the click handlers and updateUI.
     */
    private BookRoomVo bookRoomVo;

    @BindView(R.id.dialog_bg)
    View   dialogBg;
    @BindView(R.id.avatar_view)
    AvatarImageView avatarView;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.department_tv)
    FontIcon departmentTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.reason_tv)
    TextView reasonTv;
    @BindView(R.id.know_tv)
    TextView knowTv;
    @BindView(com.belrebex.uban.R.id.contact_tv)
    TextView contactTv;
    @BindView(com.belrebex.uban.R.id.reason_layout)
    LinearLayout reasonLayout;
    @BindView(com.belrebex.uban.R.id.line1_view)
    View line1View;
    @BindView(com.belrebex.uban.R.id.line2_view)
    View line2View;
    @BindView(com.belrebex.mail.R.id.cancel_tv)
    TextView cancelTv;

    public BookRoomDialog(Activity activity, BookRoomVo bookRoomVo) {
        super(activity, R.style.share_dialog);
        this.bookRoomVo = bookRoomVo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.belrebex.uban.R.layout.dialog_show_bookroom_info);
        // Must follow setContentView, because the bound views are looked up in the window's decor
        // view and each lookup is required.
        ButterKnife.bind(this);
        initListener();
        // initListener runs before updateUI because setOnClickListener makes a view clickable
        // again, which would undo the setClickable(false) that updateUI applies to an overdue
        // cancel button.
        updateUI();
    }

    private void initListener() {
        contactTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dismiss();
                PersonDetailActivity.startActivity(getContext(), bookRoomVo.getUserName(), bookRoomVo.getUid(), "", SourceEnum.SOURCE_NULL);
            }
        });

        knowTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dismiss();
            }
        });

        cancelTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The event carries the booking object itself, so subscribers decide how to cancel
                // it; this dialog only posts and closes.
                EventBus.getDefault().post(new EventBookRoomChanged(bookRoomVo));
                dismiss();
            }
        });

        dialogBg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dismiss();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void updateUI() {
        avatarView.setAvatar(bookRoomVo.getUserName(), bookRoomVo.getUid());
        nameTv.setText(bookRoomVo.getUserName());
        // Same-day bookings show the end with the shorter minutes format only; bookings spanning
        // days repeat the full date format for the end.
        if (TimeUtils.isInSameDay(bookRoomVo.getBeginTime(),bookRoomVo.getEndTime())){
            timeTv.setText(
                    TimeUtils.formatToChineseDate(bookRoomVo.getBeginTime()) + "-" +
                            TimeUtils.formatMinutesSecond(bookRoomVo.getEndTime()));
        }else {
            timeTv.setText(
                    TimeUtils.formatToChineseDate(bookRoomVo.getBeginTime()) + "-" +
                            TimeUtils.formatToChineseDate(bookRoomVo.getEndTime()));
        }

        // The query can return several contact records for the same user in this organisation.
        List<UserVo> userVos = DatabaseManager.getInstance().getContactManager().queryUsersByOrgIdAndUid(bookRoomVo.getOrgId(), Long.valueOf(bookRoomVo.getUid()));
        if (CollectionsUtil.isNotEmpty(userVos)) {
            String departName = null;
            int departCount = 0;
            // departName ends up as the last non-empty department and departCount counts the
            // records that have one. Example: departments "A", empty, "B" give "B" and 2, so the
            // formatted string receives both.
            for (UserVo u : userVos) {
                if (!TextUtils.isEmpty(u.departName)) {
                    departName = u.departName;
                    departCount++;
                }
            }
            if (!TextUtils.isEmpty(departName)) {
                departmentTv.setVisibility(View.VISIBLE);
                // One department is shown as-is; two or more use the meeting_contact_depart_name
                // format with the last name and the count.
                if (departCount <= 1) {
                    departmentTv.setText(departName);
                } else {
                    departmentTv.setText(getContext().getString(com.belrebex.uban.R.string.meeting_contact_depart_name, departName, departCount));
                }
            } else {
                departmentTv.setVisibility(View.GONE);
            }
        } else {
            departmentTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bookRoomVo.getPurpose())) {
            // Emoticons are sized to the text size plus 2dp in pixels, slightly larger than the
            // surrounding characters.
            reasonTv.setText(SmileUtils.getSmiledText(getContext(), bookRoomVo.getPurpose(), (int) reasonTv.getTextSize() + CommonUtils.dp2px(2)));
            reasonLayout.setVisibility(View.VISIBLE);
        } else {
            reasonLayout.setVisibility(View.GONE);
        }

        // admin role may cancel bookings that have not ended yet
        if (RoomUtils.getRoomAdminStatus(bookRoomVo.getOrgId()) == 2) {
            // The cancel button and its divider are shown or hidden together, so no stray divider
            // remains.
            line2View.setVisibility(View.VISIBLE);
            cancelTv.setVisibility(View.VISIBLE);
            // After the booking's end time the button stays visible but is greyed and not
            // clickable, so its listener no longer fires.
            if (TimeUtil2.isOverdueRealTime(bookRoomVo.getEndTime())) {
                cancelTv.setTextColor(getContext().getResources().getColor(R.color.c_dark_50));
                cancelTv.setClickable(false);
            } else {
                cancelTv.setTextColor(getContext().getResources().getColor(com.belrebex.push.R.color.c_dark));
                cancelTv.setClickable(true);
            }
        } else {
            line2View.setVisibility(View.GONE);
            cancelTv.setVisibility(View.GONE);
        }
    }
}
