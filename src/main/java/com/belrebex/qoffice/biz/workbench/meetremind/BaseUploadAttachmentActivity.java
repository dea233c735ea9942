/*
 * Lets a form screen collect up to nine attachments and shows each one as a removable row. An
 * attachment is either a picture picked from the device or a file chosen from the cloud disk.
 * Subclasses own the attachment list through getAttachments and setAttachments, and this class
 * edits that list in place while keeping attachFileLayout in the same order. initListener must be
 * called to wire the add button. Picker results come back through onActivityResult, which puts
 * each new item at the front of both the list and the layout; updateAttachUI rebuilds all rows
 * from the list.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.Presenter;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.FileIconHelper;
import com.belrebex.base.core.utils.FileUtil;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Jsons;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.open.OpenHelper;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.task.model.CloudFileNew;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传附件Activity
 */
public abstract class BaseUploadAttachmentActivity<T extends Presenter> extends SwipeBackActivity<T> {

    /**
     * Holds one inflated row per attachment, in the same order as getAttachments, so a row's index
     * matches its item.
     */
    @BindView(R.id.attach_file_layout)
    protected LinearLayout attachFileLayout;
    /**
     * Add button; its text turns gray once the limit is reached, but the limit is also enforced in
     * the click listener.
     */
    @BindView(R.id.add_attach_tv)
    protected TextView    addAttachTv;

    /**
     * Request code for the disk picker, matched in onActivityResult.
     */
    private static final int REQUEST_SELECT_DISK = 500;

    /**
     * Created on the first click and then reused, so the dialog's options are fixed by the
     * conditions checked at that first click.
     */
    private ListDialog mDialogAddAttachments;

    /**
     * Upper bound on attachments: the click handler refuses to open the dialog at this count, and
     * the picture picker is offered only the remaining slots.
     */
    public static final int MAX_ATTACH_WHEN_CREATE = 9;

    protected void initListener() {
        setOnClickListener(addAttachTv, v -> {
            hideKeyBoard();

            // Once nine or more attachments are present, a toast is shown instead of the dialog.
            if (!CollectionsUtil.isEmpty(getAttachments())
                    && getAttachments().size() >= MAX_ATTACH_WHEN_CREATE) {
                ToastUtil.show(BaseUploadAttachmentActivity.this, R.string.meet_max_attachment);
                return;
            }

            if (mDialogAddAttachments == null) {

                List<String> list = new ArrayList<>();
                list.add(getString(com.belrebex.hwm.R.string.mail_att_photo));

                // The disk option is added only when the app-center check passes and the session
                // is not personal. Without it the dialog has a single row, so position 1 can never
                // be chosen.
                if (ServiceManager.getInstance().getAppCenterManager().haveApp("1")
                        && !OpenHelper.getInstance().isPersonal()) {
                    list.add(getString(com.belrebex.hwm.R.string.my_disk1));
                }

                String[] listData = list.toArray(new String[list.size()]);

                mDialogAddAttachments = new ListDialog(this,
                        listData,
                        (parent, view, position, id) -> {
                            switch (position) {
                                case 0:
                                    // Asks for at most the free slots: with 3 attachments the
                                    // picker gets 9 - 3 = 6. The value 10001 matches the case in
                                    // onActivityResult that reads the picked picture paths.
                                    MultiPictureSelectorActivity.startActivity(BaseUploadAttachmentActivity.this,
                                            0,
                                            MAX_ATTACH_WHEN_CREATE - (CollectionsUtil.isEmpty(getAttachments()) ? 0 : getAttachments().size()),
                                            5,
                                            10001);
                                    break;
                                case 1:
                                    // The disk picker opens only when this stored flag is true;
                                    // otherwise a toast says the disk is still being prepared.
                                    if (SharePrefsManager.getInstance().getBoolean("firstasyncsuccess")) {
                                        DiskSelectDirOrFileActivity.start(BaseUploadAttachmentActivity.this, REQUEST_SELECT_DISK);
                                    } else {
                                        showToast(getResources().getString(com.belrebex.hwm.R.string.disk_is_preparing));
                                    }
                                    break;
                                default: break;
                            }
                            // The dialog closes after any row tap, including a position that
                            // matches no case.
                            mDialogAddAttachments.dismiss();
                        });
            }

            if (!mDialogAddAttachments.isShowing()) {
                mDialogAddAttachments.show();
            }

        });
    }

    /**
     * Builds one row for an attachment and wires its delete control. The row is not added here;
     * callers insert it into attachFileLayout.
     */
    private View generateAttachView(AttachmentVO vo) {

        View itemView = LayoutInflater.from(BaseUploadAttachmentActivity.this)
                .inflate(R.layout.item_meet_add_content_attachment, attachFileLayout, false);

        FileIcon iconIV = itemView.findViewById(R.id.fileType);
        TextView titleTV = itemView.findViewById(com.belrebex.hwm.R.id.tv_title);
        TextView statusTV = itemView.findViewById(R.id.tv_size);
        View deleteView = itemView.findViewById(R.id.fi_delete);

        // Source 1 marks device pictures. They get a 35dp thumbnail from the local file when a
        // path is set, otherwise from the original URL; other sources get an icon chosen from the
        // file name.
        if (vo.getSource() == 1) {
            AppCommonUtils.setDraweeViewUri(iconIV, !TextUtils.isEmpty(vo.getLocalPath()) ? Uri.parse("file://" + vo.getLocalPath()) : Uri.parse(vo.getOriginalUrl()), CommonUtils.dip2px(BaseUploadAttachmentActivity.this, 35), CommonUtils.dip2px(BaseUploadAttachmentActivity.this, 35));
        } else {
            FileIconHelper.setFileIconRes(iconIV, vo.getName(), "");
        }

        titleTV.setText(vo.getName());
        statusTV.setText(FileUtil.convertFileSize(vo.getFileSize()));

        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Deleting removes this object from the list and this row from the layout, then
                // recolors the add button, so list and layout stay in step without a full rebuild.
                getAttachments().remove(vo);
                attachFileLayout.removeView(itemView);
                updateAttachButtonUI();
            }
        });

        return itemView;
    }

    /**
     * Dark text while fewer than nine attachments exist and gray at nine or more; an empty list
     * counts as zero.
     */
    protected void updateAttachButtonUI() {

        if ((CollectionsUtil.isEmpty(getAttachments()) ? 0 : getAttachments().size()) < MAX_ATTACH_WHEN_CREATE) {
            addAttachTv.setTextColor(getResources().getColor(com.belrebex.push.R.color.c_dark));
        } else {
            addAttachTv.setTextColor(getResources().getColor(com.belrebex.hwm.R.color.c_gray3));
        }

    }

    /**
     * Full rebuild that clears every row and inflates one per attachment in list order; call it
     * after the subclass replaces its list.
     */
    protected void updateAttachUI() {
        updateAttachButtonUI();
        attachFileLayout.removeAllViews();

        if (CollectionsUtil.isEmpty(getAttachments())) {
            return;
        }

        for (AttachmentVO vo : getAttachments()) {
            View view = generateAttachView(vo);
            attachFileLayout.addView(view);
        }

    }

    /**
     * May return null before anything is attached; onActivityResult then installs a new list
     * through setAttachments.
     */
    protected abstract List<AttachmentVO> getAttachments();

    /**
     * The result handlers call getAttachments right after this and add to what it returns, so the
     * stored list must be the one getAttachments gives back.
     */
    protected abstract void setAttachments(List attachments);

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored; both handled request codes need RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_DISK:
                    // The disk picker returns file details under "info" and the file name under
                    // "content"; nothing is added when the name is missing.
                    DiskVo diskVo = data.getParcelableExtra("info");
                    String fileName = data.getStringExtra("content");
                    if (fileName != null) {
                        if (getAttachments() == null) {
                            setAttachments(new ArrayList());
                        }

                        boolean exist = false;

                        // A disk file whose name equals an existing disk attachment is treated as
                        // a duplicate and skipped; a picture with the same name does not count.
                        for (AttachmentVO vo : getAttachments()) {
                            if (vo.getSource() == 2 && vo.getName().equals(fileName)) {
                                exist = true;
                                break;
                            }
                        }

                        if (!exist) {
                            AttachmentVO vo = new AttachmentVO();
                            vo.setName(fileName);
                            vo.setFileSize(diskVo.getFileSize());
                            // The type is the text after the last dot, so "plan.v2.pdf" gives
                            // "pdf". A name with no dot gives lastIndexOf -1, so the whole name is
                            // kept.
                            vo.setFileType(fileName.substring(fileName.lastIndexOf(".") + 1));
                            vo.setSource(2);

                            CloudFileNew cloudFile = new CloudFileNew();
                            cloudFile.setNid(diskVo.getFileId());
                            cloudFile.setUid(diskVo.getUserId());
                            cloudFile.setUserId(diskVo.getUserId());
                            cloudFile.setCode(diskVo.getCode());
                            cloudFile.setOrgId(diskVo.getOrgId());
                            cloudFile.setMd5(diskVo.getMd5());
                            cloudFile.setType(diskVo.getType());
                            // Disk attachments carry no local path; the disk file's identifiers
                            // are stored as JSON in the original URL field instead.
                            vo.setOriginalUrl(Jsons.toJson(cloudFile));

                            // Inserted at index 0 in both the list and the layout so that row
                            // order keeps matching list order.
                            getAttachments().add(0, vo);

                            attachFileLayout.addView(generateAttachView(vo), 0);
                            updateAttachButtonUI();
                        }
                    }
                    break;

                case 10001:
                    // Each returned path becomes one picture attachment unless a picture with the
                    // same file name is already attached.
                    String[] bitmapUrls = data.getStringArrayExtra("bitmapUrls");
                    if (bitmapUrls != null && bitmapUrls.length > 0) {
                        if (getAttachments() == null) {
                            setAttachments(new ArrayList());
                        }

                        for (String bitmapUrl : bitmapUrls) {
                            String pictureName = FileIconHelper.getFileName(bitmapUrl);
                            boolean exit = false;

                            for (AttachmentVO vo : getAttachments()) {
                                if (vo.getSource() == 1
                                        && vo.getName().equals(pictureName)) {
                                    exit = true;
                                    break;
                                }
                            }

                            if (!exit) {
                                AttachmentVO vo = new AttachmentVO();
                                vo.setName(pictureName);
                                File file = new File(bitmapUrl);
                                // Size is read from the file on disk; File.length gives 0 when the
                                // file does not exist.
                                vo.setFileSize(file.length());
                                vo.setFileType(pictureName.substring(pictureName.lastIndexOf(".") + 1));
                                vo.setSource(1);
                                vo.setLocalPath(bitmapUrl);

                                getAttachments().add(0, vo);

                                attachFileLayout.addView(generateAttachView(vo), 0);
                            }
                        }
                        // The button color is updated once after the whole batch rather than once
                        // per picture.
                        updateAttachButtonUI();
                    }
                    break;

                default:break;
            }
        }
    }
}
