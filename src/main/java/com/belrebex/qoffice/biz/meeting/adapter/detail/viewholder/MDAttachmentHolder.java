/*
 * Shows a meeting's attachments as a stack of rows inside one LinearLayout of a detail list item.
 * bind takes the attachment list from the row's create data, maps it to AttachmentVO objects and
 * rebuilds the child rows. generateAttachView inflates each row and wires its click: source 1
 * entries open a picture gallery, and other files open through the shared attachment opener.
 */
package com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder;

import android.app.Activity;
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
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.protocol.meetinginvite.AttachmentCtrlData;
import com.belrebex.protocol.meetinginvite.MeetingAttachment;
import com.belrebex.qoffice.biz.im.ShowImageActivity;
import com.belrebex.qoffice.biz.meeting.model.CreateMeetingListVo;
import com.belrebex.qoffice.biz.meeting.model.MeetingMapper;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindUtil;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class MDAttachmentHolder extends MDBaseHolder {

    @BindView(R.id.attach_file_layout) LinearLayout attachFileLayout;
    /**
     * Replaced on each bind. The picture click handler reads this field when it is clicked, so it
     * uses the list from the latest bind.
     */
    private List<AttachmentVO> mAttachmentVOS;
    private List<MeetingAttachment> mMeetingAttachmentInfos;

    public MDAttachmentHolder(@NonNull View itemView, Activity mContext) {
        super(itemView, mContext);
    }

    public void bind(CreateMeetingListVo<Void, AttachmentCtrlData> vo) {
        AttachmentCtrlData attachmentCtrlData = vo.getCreateData();
        // Missing create data is replaced with an empty one and written back into the row, so
        // later binds see the same list.
        if (attachmentCtrlData == null) {
            attachmentCtrlData = new AttachmentCtrlData();
            attachmentCtrlData.setValues(new ArrayList<>());
            vo.setCreateData(attachmentCtrlData);
        }

        mMeetingAttachmentInfos = attachmentCtrlData.getValues();
        mAttachmentVOS = MeetingMapper.INSTANCE.acesToVos(mMeetingAttachmentInfos);

        // A recycled holder keeps the previous row's children, so they are cleared first;
        // otherwise attachments would pile up across binds.
        attachFileLayout.removeAllViews();
        // Emptiness is tested on the source list while the loop walks the mapped list. i counts
        // the rows so that only the first one hides its divider.
        if (!CollectionsUtil.isEmpty(mMeetingAttachmentInfos)) {
            int i = 0;
            for (final AttachmentVO attachmentVO : mAttachmentVOS) {
                View view = generateAttachView(attachmentVO, i);
                attachFileLayout.addView(view);
                i++;
            }
        }
    }

    private View generateAttachView(final AttachmentVO attachmentVO, int index) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_meet_add_content_attachment, attachFileLayout, false);
        View divide = convertView.findViewById(com.belrebex.hwm.R.id.divide);
        if (index == 0) {
            divide.setVisibility(View.GONE);
        }
        FileIcon fileType = convertView.findViewById(R.id.fileType);
        TextView title = convertView.findViewById(com.belrebex.hwm.R.id.tv_title);
        TextView size = convertView.findViewById(R.id.tv_size);
        // The delete control of the shared attachment row layout is hidden, leaving the row
        // view-only.
        convertView.findViewById(R.id.fi_delete).setVisibility(View.GONE);
        // Source 1 entries get a 35dp by 35dp preview loaded from their original URL instead of a
        // file-type icon.
        if (attachmentVO.getSource() == 1) {
            AppCommonUtils.setDraweeViewUri(fileType, Uri.parse(attachmentVO.getOriginalUrl()), CommonUtils.dip2px(mContext, 35), CommonUtils.dip2px(mContext, 35));
            convertView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // Builds the gallery from the source 1 entries that isPic accepts. With [a
                    // non-image file, photo A, photo B] and B clicked, the gallery is [A, B] and
                    // index is 1. If the clicked entry is not in the gallery, indexOf gives -1 and
                    // the gallery starts at 0.
                    ArrayList<AttachmentVO> attachmentVOList = new ArrayList<>();
                    for (AttachmentVO attachmentVO : mAttachmentVOS) {
                        if (attachmentVO.getSource() == 1) {
                            if (MeetRemindUtil.isPic(attachmentVO)) {
                                attachmentVOList.add(attachmentVO);
                            }
                        }
                    }
                    int index = attachmentVOList.indexOf(attachmentVO);
                    if (index < 0) {
                        index = 0;
                    }
                    ShowImageActivity.startActivity(mContext, attachmentVOList, index, 1);
                }
            });
        } else {
            FileIconHelper.setFileIconRes(fileType, attachmentVO.getName(), "");
            convertView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    AppCommonUtils.openAttachmentFile(mContext, attachmentVO);
                }
            });
        }
        title.setText(attachmentVO.getName());
        size.setText(FileUtil.convertFileSize(attachmentVO.getFileSize()));
        return convertView;
    }

}
