/*
 * Displays the minutes of one meeting invite passed in through the intent: the body text, a list
 * of attachments shown as image rows or file rows, and the recorder's name with the last update
 * time. Editing goes to another screen under a request code. When that screen returns OK, the
 * presenter fetches the invite again, and onGetDetailSuccess replaces the held invite and redraws
 * through updateUI. Deleting goes through a confirm dialog to the presenter, and onDeleteSuccess
 * then exits the same way as back. Back and a successful delete both return RESULT_OK with the
 * invite as currently held, so the caller can pick up changes.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.FileIconHelper;
import com.belrebex.base.core.utils.FileUtil;
import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.TopRightPopupView;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.CommandUtils;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.TextHandler;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.im.ShowImageActivity;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.workbench.Navigator;
import com.belrebex.qoffice.biz.workbench.meetremind.presenter.MeetMinutesDetailContract;
import com.belrebex.qoffice.biz.workbench.meetremind.presenter.MeetMinutesDetailPresenter;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetingMinutesVo;

import java.util.ArrayList;
import java.util.List;

public class MeetMinutesDetailActivity extends SwipeBackActivity implements MeetMinutesDetailContract.View {
    /**
     * onActivityResult matches this code to know the edit screen finished and a reload is needed.
     */
    public static final int REQUEST_CODE_EDIT_MINUTES = 20000;

    @BindView(R.id.back)
    FontIcon backFi;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(com.belrebex.uban.R.id.more_fi)
    FontIcon moreFi;
    @BindView(R.id.content_layout)
    ScrollView contentLayout;

    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(com.belrebex.uban.R.id.file_layout)
    LinearLayout fileLayout;

    @BindView(R.id.avatar_view)
    AvatarImageView avatarView;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.time_tv)
    TextView timeTv;

    /**
     * Created before the intent extra is checked, so onDestroy can call it even when onCreate
     * finished early because the invite was missing.
     */
    MeetMinutesDetailPresenter presenter;

    /**
     * Replaced by onGetDetailSuccess after an edit, and handed back to the caller from
     * onBackPressed.
     */
    MeetInviteVo meetInviteVo;

    /**
     * The caller gets its result under the same requestCode, and the returned intent holds the
     * possibly reloaded invite under the same "meetInviteVo" key.
     */
    public static void startActivity(Activity activity, MeetInviteVo meetInviteVo, int requestCode) {
        Intent intent = new Intent(activity, MeetMinutesDetailActivity.class);
        IntentWrapper.putExtra(intent, "meetInviteVo", meetInviteVo);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the window is created with it.
        CommonUtils.setPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(com.belrebex.uban.R.layout.activity_minutes_detail);
        ButterKnife.bind(this);
        presenter = new MeetMinutesDetailPresenter(this);
        meetInviteVo = (MeetInviteVo) IntentWrapper.getExtra(getIntent(), "meetInviteVo");
        // Without an invite there is nothing to show: toast, then finish without setting any
        // result.
        if (meetInviteVo == null) {
            showToast(getResources().getString(com.belrebex.hwm.R.string.resource_does_not_exist));
            finish();
            return;
        }
        initListener();

        titleTv.setText(com.belrebex.uban.R.string.meet_minutes);
        // updateUI, called next, hides this again unless the invite has minutes and grants minutes
        // operations.
        moreFi.setVisibility(View.VISIBLE);

        updateUI();
    }

    private void initListener() {
        // A long press copies the whole minutes text, and returning true consumes the event so it
        // does not also count as a click.
        contentTv.setOnLongClickListener(v -> {
            CommandUtils.copyText(contentTv.getText().toString());
            showToast(getString(R.string.copy_success));

            return true;
        });
        // The debouncing listener drops taps that come too close together, so back or the menu is
        // not triggered twice.
        backFi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                onBackPressed();
            }
        });
        moreFi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                clickMore(moreFi);
            }
        });
    }

    /**
     * The tapped view's tag is the entry's index in list, and the action is then chosen by
     * comparing that entry's label text, so the two labels must stay distinct.
     */
    private void clickMore(View v) {
        List<TopRightPopupView.MenuIcon> list = new ArrayList<>();
        list.add(new TopRightPopupView.MenuIcon("", getString(com.belrebex.uban.R.string.edit_meetinvite)));
        list.add(new TopRightPopupView.MenuIcon("", getString(com.belrebex.hwm.R.string.delete)));

        TopRightPopupView popupView = new TopRightPopupView(this, list);
        popupView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                popupView.hidePopWindow();
                int tag = (Integer) p1.getTag();
                String str = list.get(tag).text;
                if (str.equals(getString(com.belrebex.uban.R.string.edit_meetinvite))) {
                    // getMinutes is non-null here: updateUI leaves the more icon hidden whenever
                    // minutes are absent, so this menu cannot be opened without them.
                    MeetingMinutesVo meetingMinutesVo = meetInviteVo.getMinutes();
                    Navigator.getInstance().navigateToEditMeetMinutes(MeetMinutesDetailActivity.this, meetInviteVo.getMeetingId(),
                            meetingMinutesVo.getContent(), meetingMinutesVo.getFiles(), REQUEST_CODE_EDIT_MINUTES);
                } else if (str.equals(getString(com.belrebex.hwm.R.string.delete))) {
                    // The presenter deletes only after the user confirms, and success comes back
                    // through onDeleteSuccess.
                    ShowDialogUtil.showDialog(MeetMinutesDetailActivity.this, getString(com.belrebex.uban.R.string.meet_minutes_delete_confirm),
                            () -> presenter.delete(meetInviteVo));
                }
            }
        });
        popupView.showPopWindow(v, this);
    }

    /**
     * Everything optional is hidden first and shown again only as the data allows, so this method
     * can run again after a reload without keeping the old state. With no minutes, both the
     * content area and the menu stay hidden.
     */
    private void updateUI() {
        moreFi.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);

        MeetingMinutesVo minutesVo = meetInviteVo.getMinutes();
        if (minutesVo == null) {
            return;
        }
        contentLayout.setVisibility(View.VISIBLE);
        // Empty or null content hides the text view, leaving only attachments and the author line.
        if (!TextUtils.isEmpty(minutesVo.getContent())) {
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(minutesVo.getContent());
            TextHandler.getInstance().handleTextMessage(this, contentTv);
        } else {
            contentTv.setVisibility(View.GONE);
        }

        updateFileUI(minutesVo.getFiles());

        avatarView.setAvatar(meetInviteVo.getCreatorName(), meetInviteVo.getCreatorUid());
        if (meetInviteVo.isRecorder()) {
            nameTv.setText(R.string.me);
        } else {
            nameTv.setText(meetInviteVo.getRecorderName());
        }
        // The minutes' update time is formatted and put into the meet_minutes_time string.
        timeTv.setText(getString(com.belrebex.uban.R.string.meet_minutes_time, TimeUtils.formatSimpleDate2(minutesVo.getUpdateTime())));

        // The edit and delete menu appears only when the invite allows minutes operations.
        if (meetInviteVo.hasMinutesOp()) {
            moreFi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null or empty list hides the attachment area. Otherwise the old rows are removed before
     * the rebuild, so a reload does not duplicate them.
     */
    private void updateFileUI(List<AttachmentVO> attachmentVOS) {
        if (CollectionsUtil.isEmpty(attachmentVOS)) {
            fileLayout.setVisibility(View.GONE);
            return;
        }
        fileLayout.setVisibility(View.VISIBLE);
        fileLayout.removeAllViews();
        for (int i = 0; i < attachmentVOS.size(); i++) {
            final AttachmentVO attachmentVO = attachmentVOS.get(i);
            final List<AttachmentVO> files = attachmentVOS;
            View v;
            // Only source 1 attachments that also pass the picture check get an image row. Every
            // other attachment, including pictures from other sources, gets a file row.
            if (attachmentVO.getSource() == 1 && MeetRemindUtil.isPic(attachmentVO)) {//图片类型
                v = generatePicView(attachmentVO, i, files);
            } else {
                v = generateFileView(attachmentVO, i, attachmentVOS);
            }
            fileLayout.addView(v);
        }
    }

    /**
     * n is the row's position in the full attachment list, and the last row hides its divider. For
     * example, with 3 attachments, rows 0 and 1 keep the bottom line and row 2 (n >= 2) hides it.
     */
    private View generatePicView(final AttachmentVO attachmentVO, int n, final List<AttachmentVO> files) {
        View v = LayoutInflater.from(this).inflate(com.belrebex.uban.R.layout.item_meet_content_pic_attachment, fileLayout, false);
        SimpleDraweeView picIv = v.findViewById(com.belrebex.uban.R.id.pic_view);
        TextView titleTv = v.findViewById(com.belrebex.mail.R.id.title_tv);
        TextView sizeTv = v.findViewById(com.belrebex.uban.R.id.size_tv);
        View bottomLine = v.findViewById(R.id.bottom_line);

        setPicture(picIv, attachmentVO.getOriginalUrl());
        titleTv.setText(attachmentVO.getName());
        sizeTv.setText(FileUtil.convertFileSize(attachmentVO.getFileSize()));
        if (n >= files.size() - 1) {
            bottomLine.setVisibility(View.GONE);
        } else {
            bottomLine.setVisibility(View.VISIBLE);
        }
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The viewer is given only the image attachments, so the clicked item's index is
                // found again in that filtered list. For attachments [file, pic, pic], the second
                // pic is row 2 but opens at index 1. If indexOf finds no match, the viewer starts
                // at 0.
                ArrayList<AttachmentVO> list = new ArrayList<>();
                for (AttachmentVO vo : files) {
                    if (vo.getSource() == 1 && MeetRemindUtil.isPic(vo)) {
                        list.add(vo);
                    }
                }
                int n = list.indexOf(attachmentVO);
                if (n < 0) {
                    n = 0;
                }
                ShowImageActivity.startActivity(MeetMinutesDetailActivity.this, list, n, 1);
            }
        });
        return v;
    }

    private void setPicture(SimpleDraweeView simpleDraweeView, String url) {
        // The thumbnail size is 35dp in pixels, e.g. 105 on a 3x density screen.
        int size = CommonUtils.dip2px(this, 35);
        // A query string is added to the original URL, asking for a thumbnail with both width and
        // height set to size.
        Uri uri = Uri.parse(url + String.format("?imageView2/1/w/%s/h/%s", size, size));
        simpleDraweeView.getHierarchy().setPlaceholderImage(R.drawable.chat_picture_holder);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request).setAutoPlayAnimations(true).build();
        simpleDraweeView.setController(controller);
    }

    private View generateFileView(final AttachmentVO attachmentVO, int n, final List<AttachmentVO> files) {
        View v = LayoutInflater.from(this).inflate(com.belrebex.uban.R.layout.item_meet_content_file_attachment, fileLayout, false);
        FileIcon iconIv = v.findViewById(com.belrebex.uban.R.id.icon_iv);
        TextView titleTv = v.findViewById(com.belrebex.mail.R.id.title_tv);
        TextView sizeTv = v.findViewById(com.belrebex.uban.R.id.size_tv);
        View bottomLine = v.findViewById(R.id.bottom_line);
        // The file icon is picked from the attachment's name.
        FileIconHelper.setFileIconRes(iconIv, attachmentVO.getName(), "");
        titleTv.setText(attachmentVO.getName());
        sizeTv.setText(FileUtil.convertFileSize(attachmentVO.getFileSize()));
        if (n >= files.size() - 1) {
            bottomLine.setVisibility(View.GONE);
        } else {
            bottomLine.setVisibility(View.VISIBLE);
        }
        // Tapping a file row hands the attachment to AppCommonUtils to open.
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AppCommonUtils.openAttachmentFile(MeetMinutesDetailActivity.this, attachmentVO);
            }
        });
        return v;
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is always sent with the held invite, even when nothing changed, so the caller
        // can refresh from it either way.
        Intent intent = new Intent();
        IntentWrapper.putExtra(intent, "meetInviteVo", meetInviteVo);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed edit returns early, so the data already on screen stays as it is.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_EDIT_MINUTES) {
            presenter.getDetail(meetInviteVo.getMeetingId());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void onGetDetailSuccess(MeetInviteVo meetInviteVo) {
        // Later edits, deletes and the returned result all use the reloaded invite.
        this.meetInviteVo = meetInviteVo;
        updateUI();
    }

    @Override
    public void onDeleteSuccess() {
        showToast(getString(R.string.special_mailbox_name_deleted));
        // Exiting through onBackPressed gives the caller RESULT_OK and the invite as last held.
        onBackPressed();
    }
}
