/*
 * Renders the attachment row of the meeting-creation list and lets the user add or remove files.
 * bind makes sure the row's AttachmentCtrlData and its value list exist, then draws one child view
 * per attachment into attachFileLayout. The add button opens a list dialog, and the chosen entry
 * is passed to the CreateOptListener together with the number of free slots. Removing an
 * attachment edits the same list the data object holds, so the row's views and the create data
 * stay in step without a rebind.
 */
package com.belrebex.qoffice.biz.meeting.adapter.create.viewholder;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.FileIconHelper;
import com.belrebex.base.core.utils.FileUtil;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.protocol.meetinginvite.AttachmentCtrlData;
import com.belrebex.protocol.meetinginvite.MeetingAttachment;
import com.belrebex.qoffice.biz.meeting.CreateOptListener;
import com.belrebex.qoffice.biz.meeting.model.CreateMeetingListVo;
import com.belrebex.qoffice.biz.open.OpenHelper;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import java.util.ArrayList;

public class MAAttachmentHolder extends MABaseHolder {
    /**
     * Cap on attachments per meeting. The add button refuses to open the dialog once the list
     * holds this many, and the dialog passes the cap minus the current count as the number still
     * allowed.
     */
    public static final int MAX_ATTACH_WHEN_CREATE = 9;
    @BindView(R.id.add_attach_tv)
    TextView addAttachTv;
    @BindView(R.id.attach_file_layout)
    LinearLayout attachFileLayout;

    /**
     * Same list instance as the bound AttachmentCtrlData values, so removals made here change the
     * data used for creation.
     */
    ArrayList<MeetingAttachment> mMeetingAttachmentInfos;
    /**
     * Built on the first add click, then reused for later clicks, including after a rebind.
     */
    ListDialog mDialogAddAttachments;
    CreateOptListener mOptListener;
    CreateMeetingListVo<Void, AttachmentCtrlData> mVo;

    public MAAttachmentHolder(@NonNull View itemView, Context context, CreateOptListener optListener) {
        super(itemView, context);
        mOptListener = optListener;
    }

    /**
     * Creates any missing create data or value list before drawing, so the code after it can
     * assume neither is null.
     */
    public void bind(final CreateMeetingListVo<Void, AttachmentCtrlData> vo) {
        mVo = vo;
        AttachmentCtrlData createData = vo.getCreateData();
        if (createData == null) {
            createData = new AttachmentCtrlData();
            createData.setValues(new ArrayList<>());
            vo.setCreateData(createData);
        }

        mMeetingAttachmentInfos = createData.getValues();
        if (mMeetingAttachmentInfos == null) {
            mMeetingAttachmentInfos = new ArrayList<>();
            createData.setValues(mMeetingAttachmentInfos);
        }

        // Clears views left from an earlier bind of this recycled holder before adding one view
        // per attachment.
        attachFileLayout.removeAllViews();
        for (MeetingAttachment attachment : mMeetingAttachmentInfos) {
            attachFileLayout.addView(generateAttachView(attachment));
        }

        addAttachTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // At 9 or more attachments a toast is shown instead of the dialog.
                if (mMeetingAttachmentInfos.size() >= MAX_ATTACH_WHEN_CREATE) {
                    ToastUtil.show(mContext, R.string.meet_max_attachment);
                } else {
                    if (mDialogAddAttachments == null) {
                        // The photo entry always comes first. The disk entry is added second only
                        // when the app-center check passes and OpenHelper reports not personal, so
                        // the meaning of the index i received below depends on which entries were
                        // added.
                        ArrayList<String> items = new ArrayList<>();
                        items.add(mContext.getString(com.belrebex.hwm.R.string.mail_att_photo));
                        if (ServiceManager.getInstance().getAppCenterManager().haveApp("1")
                                && !OpenHelper.getInstance().isPersonal()) {
                            items.add(mContext.getString(com.belrebex.hwm.R.string.my_disk1));
                        }
                        String[] itemsArray = items.toArray(new String[items.size()]);
                        mDialogAddAttachments = new ListDialog(mContext, itemsArray, (adapterView, view1, i, l) -> {
                            if (mOptListener != null) {
                                // Remaining slots: for example, 3 attachments give 9 - 3 = 6.
                                int createMaxAttachCount = MAX_ATTACH_WHEN_CREATE - (CollectionsUtil.isEmpty(mMeetingAttachmentInfos) ? 0 : mMeetingAttachmentInfos.size());
                                // mVo is read at click time, so after a rebind the reused dialog
                                // still targets the latest bound data.
                                mOptListener.selectAttachment(createMaxAttachCount,i, mVo.getCreateData(),getAdapterPosition());
                            }
                            mDialogAddAttachments.dismiss();
                        });
                    }
                    // Avoids calling show on a dialog that is already on screen.
                    if (!mDialogAddAttachments.isShowing()) {
                        mDialogAddAttachments.show();
                    }
                }
            }
        });
    }

    /**
     * Inflates one attachment row without attaching it to the parent, fills in the icon, name and
     * size, and wires up its delete button.
     */
    private View generateAttachView(final MeetingAttachment attachmentVO) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_meet_add_content_attachment, attachFileLayout, false);
        FileIcon fileType = view.findViewById(R.id.fileType);
        TextView tvTitle = view.findViewById(com.belrebex.hwm.R.id.tv_title);
        TextView tvSize = view.findViewById(R.id.tv_size);
        View removeIv = view.findViewById(R.id.fi_delete);

        // For source 1 the icon loads the original URL as an image at 35 dp square; otherwise an
        // icon is picked from the file name.
        if (attachmentVO.getSource() == 1) {
            AppCommonUtils.setDraweeViewUri(fileType, Uri.parse(attachmentVO.getOriginalUrl()), CommonUtils.dip2px(mContext, 35), CommonUtils.dip2px(mContext, 35));
        } else {
            FileIconHelper.setFileIconRes(fileType, attachmentVO.getName(), "");
        }

        tvTitle.setText(attachmentVO.getName());
        tvSize.setText(FileUtil.convertFileSize(attachmentVO.getFilesize()));

        removeIv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Removes this attachment object from the shared list and removes only this child
                // view, leaving the other rows in place.
                mMeetingAttachmentInfos.remove(attachmentVO);
                attachFileLayout.removeView(view);
            }
        });

        return view;
    }

}
