/*
 * Base screen for building a list of up to MAX_ATTACH_WHEN_CREATE attachments. A dialog offers
 * photo picking, camera capture, cloud-disk selection and scanning, and each of these starts
 * another activity for a result. onActivityResult turns each returned file path or disk entry into
 * a call on mPresenter, and the presenter reports back through Url(), which appends DocAsstAttach
 * entries and one row view for each. The subclass owns the list through
 * getAttachments/setAttachments, the rows in attachFileLayout mirror it, and initListener must be
 * called after the views are bound.
 */
package com.belrebex.qoffice.biz.document;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.utils.CameraUtils;
import com.belrebex.base.core.utils.FileIconHelper;
import com.belrebex.base.core.utils.FileUtil;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.CommandUtils;
import com.belrebex.protocol.documentasst.DocAsstAttach;
import com.belrebex.qoffice.biz.clouddisk.model.DownLoadFileInfo;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.document.entity.AddAttachment;
import com.belrebex.qoffice.biz.document.presenter.NewCreateContract;
import com.belrebex.qoffice.biz.document.presenter.NewCreatePresenter;
import com.belrebex.qoffice.biz.document.util.CommonDialog;
import com.belrebex.qoffice.biz.im.file.data.FileCenterManagerImp;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.rolodex.utils.scan.CropperScanActivity;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.uban.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 最多10个
 */

public abstract class BaseUploadAttachmentActivity extends SwipeBackActivity implements NewCreateContract.MView {

    /**
     * Callers here check for null or empty before reading it, then add and remove entries on the
     * returned list directly, so it must be a live, mutable list.
     */
    protected abstract List<DocAsstAttach> getAttachments();

    /**
     * Called only when getAttachments() returns null; the new empty list must be what later
     * getAttachments() calls return.
     */
    protected abstract void setAttachments(ArrayList addAttachmentVOS);

    /**
     * The cap is applied in three places: the add button refuses to open the dialog, the picture
     * picker is limited to the free slots, and the button turns gray.
     */
    public static final int MAX_ATTACH_WHEN_CREATE = 10;
    @BindView(R.id.attach_file_layout)
    protected LinearLayout attachFileLayout;

    @BindView(R.id.add_attachment_tv)
    protected TextView addAttachTv;

    public NewCreatePresenter mPresenter;
    private ArrayList<String> mSelectImagePath = new ArrayList<>();

    //选中之后是否继续创建 不跳页面
    private boolean keepSelect = false;

    /**
     * Request code for the cloud-disk picker, whose result carries the chosen DiskVo and a name.
     */
    private static final int REQUEST_SELECT_DISK = 500;

    protected void initListener(ArrayList<AddAttachment> list) {

        setOnClickListener(addAttachTv, v -> {
            // At the cap the click is ignored with no message; a null or empty list always passes.
            if (!CollectionsUtil.isEmpty(getAttachments()) && getAttachments().size() >= MAX_ATTACH_WHEN_CREATE) {
                return;
            }
            // A new dialog is made on each click and kept in mDialogAddAttachments so the item and
            // cancel callbacks can dismiss it.
            mDialogAddAttachments = new CommonDialog(this);
            mDialogAddAttachments.setMessage(list)
                    .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                        @Override
                        public void onNegtiveClick() {
                            mDialogAddAttachments.dismiss();
                        }

                        @Override
                        public void onItemClick(int position) {
                            mDialogAddAttachments.dismiss();
                            // Items are dispatched by their type, not by their position in list,
                            // so the dialog order need not follow the case order.
                            switch (list.get(position).getType()) {
                                case 1:
                                    int i = 0;
                                    if (!CollectionsUtil.isEmpty(getAttachments())) {
                                        i = getAttachments().size();
                                    }
                                    // The picker may select only the free slots, e.g. 7
                                    // attachments gives n = 3; its result comes back under request
                                    // code 10001.
                                    int n = MAX_ATTACH_WHEN_CREATE - i;
                                    MultiPictureSelectorActivity.startActivity(BaseUploadAttachmentActivity.this, 0, n, 5, 10001);
                                    break;
                                case 3:
                                    setLockUnanable(true);
                                    // The capture URI is kept so the 10000 result can upload the
                                    // file at its path.
                                    mPictureUri = CameraUtils.openCapture(BaseUploadAttachmentActivity.this, FileUtil.newCameraPath(), 10000);
                                    break;
                                case 2:
                                    // The disk picker opens only when the stored flag is true;
                                    // otherwise a toast says the disk is still preparing.
                                    if (SharePrefsManager.getInstance().getBoolean("firstasyncsuccess")) {
                                        DiskSelectDirOrFileActivity.start(BaseUploadAttachmentActivity.this, REQUEST_SELECT_DISK);
                                    }else {
                                        showToast(getResources().getString(com.belrebex.hwm.R.string.disk_is_preparing));
                                    }
                                    break;
                                case 4:
                                    Log.d("智能", "id:" + AccountManager.getInstance().getCurrentOrgId());
                                    // Samsung devices and Android 9 or later use Camera2Activity
                                    // and the rest use CropperScanActivity; both are started with
                                    // request code 11111, and the return skips the second start.
                                    if (CommandUtils.isPhone("samsung") || Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                        Camera2Activity.startActivity(BaseUploadAttachmentActivity.this, FileUtil.newCameraPath(), 11111);
                                        return;
                                    }
                                    CropperScanActivity.startActivity(BaseUploadAttachmentActivity.this, 100, 11111, 2);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }).show();
        });
    }

    private View generateAttachView(final DocAsstAttach attachmentVO) {
        // Inflated with attachFileLayout as parent for its layout params but not attached; callers
        // add it.
        View v = LayoutInflater.from(this).inflate(R.layout.item_meet_add_content_document, attachFileLayout, false);
        TextView titleTv = v.findViewById(com.belrebex.hwm.R.id.tv_title);
        TextView sizeTv = v.findViewById(R.id.tv_size);
        View deleteView = v.findViewById(R.id.fi_delete);

        titleTv.setText(attachmentVO.getFileName());
        sizeTv.setText(FileUtil.convertFileSize(attachmentVO.getFileSize()));
        // Removes this exact entry from the list and this exact row from the layout, keeping the
        // two in step, then recolors the add button.
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                getAttachments().remove(attachmentVO);
                attachFileLayout.removeView(v);
                updateAttachButtonUI();
            }
        });
        return v;
    }

    /**
     * Only recolors the button; further adds are blocked by the count check in initListener.
     */
    protected void updateAttachButtonUI() {
        int len = CollectionsUtil.isEmpty(getAttachments()) ? 0 : getAttachments().size();
        //可以继续添加附件
        if (len < MAX_ATTACH_WHEN_CREATE) {
            addAttachTv.setTextColor(getResources().getColor(com.belrebex.push.R.color.c_dark));
        } else {//灰色  不能添加
            addAttachTv.setTextColor(getResources().getColor(com.belrebex.hwm.R.color.c_gray3));
        }
    }

    protected void updateAttachUI() {
        updateAttachButtonUI();
        // Rebuilds every row from the current list, so rows left from earlier calls are removed
        // first.
        attachFileLayout.removeAllViews();
        if (!CollectionsUtil.isEmpty(getAttachments())) {
            for (DocAsstAttach attachmentVO : getAttachments()) {
                attachFileLayout.addView(generateAttachView(attachmentVO));
            }
        }
    }

    /**
     * Map keys are used as local file paths for the size, and values become the file code; a
     * non-empty namePng names every entry, otherwise each name comes from its path.
     */
    private void setImagePath(Map<String, String> nameAndPathMap, String namePng) {
        if (nameAndPathMap != null && nameAndPathMap.size() > 0) {
            // Creates the list on demand so the loop below has something to add to.
            if (getAttachments() == null) {
                setAttachments(new ArrayList<DocAsstAttach>());
            }
            for (Map.Entry<String, String> entry : nameAndPathMap.entrySet()) {
                String name = StringUtils.isEmpty(namePng) ? FileIconHelper.getFileName(entry.getKey()) : namePng;
                int index = name.indexOf(".");
                // Everything after the first dot is replaced with ".pdf", so "a.b.jpg" becomes
                // "a.pdf". A name with no dot gets ".pdf" appended.
                String pdfName = (index < 0 ? name : name.substring(0, index)) + ".pdf";
                // An entry is skipped when a source-1 attachment with the same PDF name exists,
                // e.g. photo.jpg after photo.png, or every entry after the first when one namePng
                // names them all.
                boolean contains = false;
                for (DocAsstAttach vo : getAttachments()) {
                    if (vo.getSource() == 1 && vo.getFileName().equals(pdfName)) {
                        contains = true;
                        break;
                    }
                }
                if (contains) {
                    continue;
                }
                DocAsstAttach attachmentVO = new DocAsstAttach();
                attachmentVO.setFileName(pdfName);
                // File.length() gives 0 for a path that no longer exists, so the row then shows a
                // zero size.
                attachmentVO.setFileSize(new File(entry.getKey()).length());
                attachmentVO.setSource(1);
                attachmentVO.setFileCode(entry.getValue());
                getAttachments().add(attachmentVO);
                // Index -1 appends the row at the end, matching the entry's place at the end of
                // the list.
                attachFileLayout.addView(generateAttachView(attachmentVO), -1);
            }
        }
    }


    @Override
    @SuppressLint("CheckResult")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matched on the result code, not the request code, and checked before the RESULT_OK
        // switch; a non-empty path extra is uploaded.
        if (resultCode == 11111) {
            String dataStringExtra = data.getStringExtra("path");
            if (!StringUtils.isEmpty(dataStringExtra)) {
                mPresenter.upload(dataStringExtra, true, null);
            }
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Each picked image path is uploaded on its own; the presenter's Url callback adds
                // the attachments.
                case 10001:
                    String[] bitmapUrls = data.getStringArrayExtra("bitmapUrls");
                    if (bitmapUrls != null && bitmapUrls.length > 0) {
                        Log.d("baseUpload", "urls000:" + Arrays.toString(bitmapUrls));
                        for (String s : bitmapUrls) {
                            mPresenter.upload(s, true, null);
                        }
                    }
                    break;
                case 10000:
                    // Uploads the file at the URI saved when the camera was opened.
                    if (mPictureUri != null)
                        mPresenter.upload(mPictureUri.getPath(), true, null);
                    break;
                case REQUEST_SELECT_DISK:
                    DiskVo diskVo = data.getParcelableExtra("info");
                    String name = data.getStringExtra("content");

                    // Without a name nothing is fetched; the break inside the if only ends the
                    // switch early.
                    if (name != null) {
                        showLoading();
                        FileCenterManagerImp fileCenterManagerImp = new FileCenterManagerImp();
                        // onNext passes the built download info and the chosen name to the
                        // presenter; onError only hides the loading indicator, and on success
                        // hiding it is left to Url().
                        Observer<DownLoadFileInfo> observer = new Observer<DownLoadFileInfo>() {

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(DownLoadFileInfo downLoadFileInfo) {
                                mPresenter.downLoadFile(downLoadFileInfo, name);
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.d("云盘", "Throwable:" + e);
                                hideLoading();
                            }

                            @Override
                            public void onComplete() {

                            }
                        };

                        // The copy URL returned for the disk entry is wrapped, with the entry's
                        // name, size and MD5, into a DownLoadFileInfo with id 0.
                        fileCenterManagerImp.getCopyDownUrl(diskVo.getUserId(), diskVo.getCode())
                                .map(s -> new DownLoadFileInfo(0L, diskVo.getFileName(), diskVo.getFileSize(), diskVo.getMd5(), s))
                                .compose(TransformUtils.schedule())
                                .subscribeWith(observer);
                        break;
                    }
            }
        }
    }


    /**
     * Presenter callback with uploaded files; the list and view changes run through runOnUiThread,
     * which runs at once on the main thread and posts the work otherwise.
     */
    @Override
    public void Url(Map<String, String> urls, String f) {
        Log.d("baseUpload", "urls:" + urls);
        runOnUiThread(() -> {
            setImagePath(urls, f);
            updateAttachButtonUI();
        });
        hideLoading();
    }

    /**
     * Set by the camera item and read back for request code 10000.
     */
    Uri mPictureUri;
    CommonDialog mDialogAddAttachments;
}
