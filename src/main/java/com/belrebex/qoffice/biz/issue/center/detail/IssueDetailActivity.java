/*
 * Shows one meeting topic: its title, priority name, reporter name and a row for each attachment.
 * The topic arrives in one of two ways. It is either passed whole in the intent and drawn at once,
 * or fetched by the "issue_id" extra through addApi and then drawn. Only the fetched path can
 * reveal the edit button, which opens IssueDeclareActivity for a result. An OK result from there
 * sets isEdited and fetches the topic again. Leaving afterwards by the back view or the system
 * back returns RESULT_OK to a caller that used the requestCode launcher.
 */
package com.belrebex.qoffice.biz.issue.center.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.Presenter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.FileIconHelper;
import com.belrebex.base.core.utils.FileUtil;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicDetail;
import com.belrebex.protocol.meetingtopicstruct.TopicAttachmentInfo;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.im.ShowImageActivity;
import com.belrebex.qoffice.biz.issue.center.declare.IssueDeclareActivity;
import com.belrebex.qoffice.biz.issue.data.MeetingTopicApiWrapper;
import com.belrebex.qoffice.biz.issue.model.IssueMapper;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class IssueDetailActivity extends AppBaseActivity<Presenter> {
    /**
     * Request code passed to IssueDeclareActivity and matched in onActivityResult to recognise a
     * return from editing.
     */
    public static final int REQUEST_CODE_EDIT = 1001 ;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(com.belrebex.hwm.R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_urgency)
    TextView tvUrgency;
    @BindView(R.id.tv_sponsor)
    TextView tvSponsor;
    @BindView(R.id.ll_attachment)
    LinearLayout llAttachment;
    @BindView(R.id.tv_attachment_status)
    TextView tvAttachmentStatus;
    /**
     * Holds the detail read by inflateData and the edit click; it is replaced on every successful
     * load.
     */
    private MeetingTopicDetail mTopicDetail;
    /**
     * Stays 0 when the activity was started with a whole topic, since no "issue_id" extra is put
     * then.
     */
    private long issueId;
    /**
     * Becomes true after the first successful edit and never goes back, so any later exit still
     * reports RESULT_OK.
     */
    private boolean isEdited = false;

    /**
     * Passes only the id, so onCreate has to fetch the detail before anything is shown.
     */
    public static void startActivity(Context context, long id) {
        Intent intent = new Intent(context, IssueDetailActivity.class);
        intent.putExtra("issue_id", id);
        context.startActivity(intent);
    }

    /**
     * The caller receives RESULT_OK only if the topic was edited here; otherwise no result is set
     * before finish.
     */
    public static void startActivity(Activity context, long id, int requestCode) {
        Intent intent = new Intent(context, IssueDetailActivity.class);
        intent.putExtra("issue_id", id);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * The detail travels through IntentWrapper under "topicDetail"; onCreate then skips the fetch
     * and passes false, so the edit button stays hidden.
     */
    public static void startActivity(Context context, MeetingTopicDetail topicDetail) {
        Intent intent = new Intent(context, IssueDetailActivity.class);
        IntentWrapper.putExtra(intent, "topicDetail", topicDetail);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        issueId = getIntent().getLongExtra("issue_id", 0L);
        mTopicDetail = (MeetingTopicDetail) IntentWrapper.getExtra(getIntent(), "topicDetail");
        // A passed detail takes priority over the id; the fetch happens only when none came in the
        // intent.
        if (mTopicDetail != null) {
            inflateData(false);
        } else {
            loadData();
        }
    }

    private void loadData() {
        // The first element of the returned result becomes the detail, and inflateData(true) lets
        // the edit check run on server data.
        addApi(MeetingTopicApiWrapper.getInstance().getMeetingTopicDetail(issueId)
                , ret -> {
                    mTopicDetail = ret.first;
                    inflateData(true);
                }
        );
    }

    /**
     * The edit button is only ever made visible here and never hidden again, so once shown it
     * stays shown across reloads.
     */
    private void inflateData(boolean isLoad) {
        // Editing is offered only to the creator of a loaded issue in status 1, 2 or 3
        if (isLoad && AccountManager.getInstance().getUserId().equals(mTopicDetail.getCreator().getUid())
                && (mTopicDetail.getTopicStatus() == 1 || mTopicDetail.getTopicStatus() == 2
                || mTopicDetail.getTopicStatus() == 3)) {
            tvEdit.setVisibility(View.VISIBLE);
        }
        tvName.setText(mTopicDetail.getTopicTitle());
        tvUrgency.setText(mTopicDetail.getTopicPriority().getName());
        tvSponsor.setText(mTopicDetail.getReporter().getName());
        genAttachmentLayout(mTopicDetail.getAttachments());
    }

    @OnClick({com.belrebex.hwm.R.id.back, R.id.tv_edit})
    void viewClicked(View view) {
        switch (view.getId()) {
            case com.belrebex.hwm.R.id.back:
                // Same rule as onBackPressed, so both ways out report an edit to the caller the
                // same way.
                if (isEdited) {
                    setResult(Activity.RESULT_OK);
                }
                finish();
                break;
            case R.id.tv_edit:
                IssueDeclareActivity.startActivity(this, mTopicDetail, REQUEST_CODE_EDIT);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (isEdited) {
            setResult(Activity.RESULT_OK);
        }
        finish();
    }

    /**
     * Clearing first keeps a reload after editing from appending a second copy of every row.
     */
    private void genAttachmentLayout(List<TopicAttachmentInfo> attachments) {
        llAttachment.removeAllViews();
        // An empty list shows the status text in place of rows; any content hides it again.
        if (CollectionsUtil.isEmpty(attachments)) {
            tvAttachmentStatus.setVisibility(View.VISIBLE);
        } else {
            tvAttachmentStatus.setVisibility(View.GONE);
        }
        if (CollectionsUtil.isEmpty(attachments)) {
            return;
        }
        for (TopicAttachmentInfo attachment : attachments) {
            View view = generateAttachView(attachment);
            llAttachment.addView(view);
        }
    }

    private View generateAttachView(TopicAttachmentInfo attachment) {
        // Inflated against llAttachment without attaching it, so the row gets that parent's layout
        // params and is added by the caller.
        View view = LayoutInflater.from(this).inflate(R.layout.item_meet_add_content_attachment, llAttachment, false);
        FileIcon fileIcon = (FileIcon) view.findViewById(R.id.fileType);
        TextView tvTitle = (TextView) view.findViewById(com.belrebex.hwm.R.id.tv_title);
        TextView tvSubtitle = (TextView) view.findViewById(R.id.tv_size);
        FontIcon fontIcon = (FontIcon) view.findViewById(R.id.fi_delete);
        fontIcon.setText(com.belrebex.base.R.string.icon_font_xiayibu);
        // Source 1 is treated as an image: its original URL is loaded as a 35dp square preview,
        // while other sources get an icon chosen from the file name.
        if (attachment.getSource() == 1) {
            AppCommonUtils.setDraweeViewUri(fileIcon, Uri.parse(attachment.getOriginalUrl()),
                    CommonUtils.dip2px(this, 35.0F), CommonUtils.dip2px(this, 35.0F));
        } else {
            FileIconHelper.setFileIconRes(fileIcon, attachment.getName(), "");
        }
        tvTitle.setText(attachment.getName());
        tvSubtitle.setText(FileUtil.convertFileSize(attachment.getFilesize()));
        // The debouncing listener drops rapid repeat taps, so one tap opens one viewer.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AttachmentVO vo = IssueMapper.INSTANCE.aceToVo(attachment);
                // An image opens the viewer with a one-item list at index 0; anything else goes to
                // the generic attachment opener.
                if (attachment.getSource() == 1) {
                    ArrayList<AttachmentVO> images = new ArrayList<>();
                    images.add(vo);
                    ShowImageActivity.startActivity(IssueDetailActivity.this, images, 0, 1);
                } else {
                    AppCommonUtils.openAttachmentFile(IssueDetailActivity.this, vo);
                }
            }
        });
        return view;
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_issue_detail;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the code and RESULT_OK must match, so a cancelled edit neither sets the flag nor
        // reloads.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_EDIT) {
            isEdited = true;
            loadData();
        }
    }
}
