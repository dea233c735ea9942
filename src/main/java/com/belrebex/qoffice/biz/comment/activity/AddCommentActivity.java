/*
 * Builds a screen for writing a comment with text plus image and cloud-disk attachments, and hands
 * the edited CommentObject back to the caller as the activity result. initView reads the
 * CommentObject from the intent. It gives the compact and full-screen editors the same length
 * limit and hint, and builds one row per existing attachment. Picker results arriving in
 * onActivityResult become AttachmentVO entries inserted at the front of mAttachmentVOs, and each
 * gets a matching row and updated per-source summary counters. Text and attachment changes run
 * through updateFinishButtonUI, and both backing out and sending call processCommentObject to
 * write the current text and a send flag into the same object.
 */
package com.belrebex.qoffice.biz.comment.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.FileIconHelper;
import com.belrebex.base.core.utils.FileUtil;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.edittext.MyTextWatcher;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Jsons;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.comment.model.CommentObject;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.task.model.CloudFileNew;
import com.belrebex.uban.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 新增评论界面
 */
public class AddCommentActivity extends AppBaseActivity<AddCommentPresenter> implements AddCommentView {

    /**
     * ButterKnife binds these fields to views in the layout from provideLayout. The window and
     * full-screen groups each have their own editor and add icons, which setViewVisibility
     * switches together in pairs.
     */
    @BindView(com.belrebex.hwm.R.id.rl_root)
    RelativeLayout mRlRoot;
    @BindView(com.belrebex.hwm.R.id.ll_container)
    LinearLayout mLlContainer;

    //widow 类型
    @BindView(R.id.rl_window_container)
    RelativeLayout mRlWindowContainer;
    @BindView(R.id.ll_add_container)
    LinearLayout mLlAddContainer;
    @BindView(R.id.fi_img)
    FontIcon mFiImg;
    @BindView(R.id.fi_disk)
    FontIcon mFiDisk;
    @BindView(R.id.fi_expand)
    FontIcon mFiExpand;
    @BindView(R.id.set_content)
    SmileEditText mSetContent;

    //全屏类型
    @BindView(R.id.ll_fullscreen_container)
    LinearLayout mLlFullscreenContainer;
    @BindView(R.id.ll_add_container_expand)
    LinearLayout mLlAddContainerExpand;
    @BindView(R.id.fi_img_expand)
    FontIcon mFiImgExpand;
    @BindView(R.id.fi_disk_expand)
    FontIcon mFiDiskExpand;
    @BindView(R.id.set_content_expand)
    SmileEditText mSetContentExpand;

    // 底部控制区
    @BindView(R.id.ll_attachment_container)
    LinearLayout mLlAttachmentContainer;
    @BindView(R.id.rl_img_container)
    RelativeLayout mRlImgContainer;
    @BindView(R.id.ll_img_container)
    LinearLayout mLlImgContainer;
    @BindView(R.id.fi_type_img)
    FileIcon mFiTypeImg;
    @BindView(R.id.fi_close_img)
    FontIcon mFiCloseImg;
    @BindView(R.id.tv_img_count)
    TextView mTvImgCount;
    @BindView(R.id.rl_disk_container)
    RelativeLayout mRlDiskContainer;
    @BindView(R.id.ll_disk_container)
    LinearLayout mLlDiskContainer;
    @BindView(R.id.fi_type_disk)
    FileIcon mFiTypeDisk;
    @BindView(R.id.fi_close_disk)
    FontIcon mFiCloseDisk;
    @BindView(R.id.tv_disk_count)
    TextView mTvDiskCount;
    /**
     * The button and the text label both call send(), and updateFinishButtonUI enables or disables
     * them together.
     */
    @BindView(R.id.btn_send)
    CustomizedButton mBtnSend;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    /**
     * The divider is shown when the first image or disk summary appears. It is hidden again only
     * in the enabled branch of updateFinishButtonUI when no attachments remain.
     */
    @BindView(com.belrebex.hwm.R.id.view_divider)
    View mViewDivider;

    //评论对象
    private CommentObject mCommentObject;

    /**
     * getContent reads the expanded editor only when mShowType is 1, which expand() sets; no shown
     * code switches it back to the window mode.
     */
    public static final int TYPE_WINDOW = 0;
    public static final int TYPE_FULLSCREEN = 1;
    private int mShowType = TYPE_WINDOW;

    /**
     * This starts as the list returned by mCommentObject.getFiles(); handleImage and handlerPath
     * create a new list only when it is null. New entries go in at index 0, so the newest comes
     * first.
     */
    private List<AttachmentVO> mAttachmentVOs;

    /**
     * This is the request code for the disk picker; the image picker uses the literal 10001, so
     * the two results can be told apart in onActivityResult.
     */
    private static final int REQUEST_SELECT_DISK = 1001;
    /**
     * The same extra key carries the CommentObject into this screen and back out in the result
     * intent.
     */
    public static final String sCommentObject = "commentObject";

    /**
     * This overload passes a default comment object, as initView reads it unconditionally from
     * the intent.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AddCommentActivity.class).putExtra(sCommentObject, new CommentObject()));
    }

    /**
     * The caller gets the updated CommentObject under sCommentObject in its onActivityResult for
     * requestCode, whether the user sent or backed out.
     */
    public static void startActivity(Activity activity, CommentObject commentObject, int requestCode) {
        Intent intent = new Intent(activity, AddCommentActivity.class);
        intent.putExtra(sCommentObject, commentObject);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public AddCommentPresenter createPresenter() {
        return new AddCommentPresenter();
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_add_comment_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView() {
        //获取页面参数

        mCommentObject = (CommentObject) getIntent().getSerializableExtra(sCommentObject);
        // A single filter array is shared by both editors, so text copied between them can never
        // exceed this limit.
        int size = mCommentObject.getTextLimited();
        String hint = mCommentObject.getPlaceholder();
        ArrayList<Integer> functions = mCommentObject.getFunctions();
        String content = mCommentObject.getContent();

        mAttachmentVOs = mCommentObject.getFiles();

        InputFilter[] filters = {new InputFilter.LengthFilter(size)};
        mSetContent.setFilters(filters);
        mSetContentExpand.setFilters(filters);
        mSetContent.setHint(hint);
        mSetContentExpand.setHint(hint);

        //新增容器中功能角标图标初始化
        if (CollectionsUtil.isEmpty(functions)) {
            setViewVisibility(mLlAddContainer, mLlAddContainerExpand, View.GONE);
        } else {
            setViewVisibility(mLlAddContainer, mLlAddContainerExpand, View.VISIBLE);
            // Function code 1 controls the image icons; the disk icons keep their visibility from
            // the layout.
            if (functions.contains(1)) {
                setViewVisibility(mFiImg, mFiImgExpand, View.VISIBLE);
            } else {
                setViewVisibility(mFiImg, mFiImgExpand, View.GONE);
            }
        }

        // The saved text goes into both editors, so either display mode starts with it.
        if (!TextUtils.isEmpty(content)) {
            mSetContent.setText(content);
            mSetContentExpand.setText(content);
        }

        //初始化附件容器 默认取第一张图片和网盘文件图片类型进行显示
        if (!CollectionsUtil.isEmpty(mAttachmentVOs)) {

            boolean isFirstImage = false;
            boolean isFirstDisk = false;
            int imageSize = 0;
            int diskSize = 0;

            // Example: files [image A, disk X, image B] give A the image summary thumbnail, X the
            // disk summary icon and B only a row; the counts end as 2 images and 1 disk. Rows are
            // added at index 0, so they display as B, X, A from the top.
            for (AttachmentVO attachmentVO : mAttachmentVOs) {
                if (attachmentVO.getSource() == 1) {
                    imageSize++;
                    if (!isFirstImage) {
                        generateAttachmentView(attachmentVO, true);
                        isFirstImage = true;
                    } else {
                        generateAttachmentView(attachmentVO, false);
                    }
                } else if (attachmentVO.getSource() == 2) {
                    diskSize++;
                    if (!isFirstDisk) {
                        generateAttachmentView(attachmentVO, true);
                        isFirstDisk = true;
                    } else {
                        generateAttachmentView(attachmentVO, false);
                    }
                } else {
                    // Any other source still gets a row, but it touches no summary and no counter.
                    generateAttachmentView(attachmentVO, false);
                }
            }
            if (imageSize > 0) {
                mTvImgCount.setText(imageSize + "");
            }
            if (diskSize > 0) {
                mTvDiskCount.setText(diskSize + "");
            }
        }

        // The listeners are attached after the initial setText, so restoring content does not
        // trigger them; the explicit call below sets the starting button state instead.
        mSetContentExpand.addTextChangedListener(new EditListener());
        mSetContent.addTextChangedListener(new EditListener());

        updateFinishButtonUI();
    }

    private void generateAttachmentView(AttachmentVO attachmentVO, boolean isFirst) {

        // The view is inflated without attaching, using the container only for layout params, and
        // is added by hand at index 0 further down.
        final View attachView = LayoutInflater.from(this)
                .inflate(R.layout.item_comment_attachment, mLlAttachmentContainer, false);

        FileIcon mIconV = (FileIcon) attachView.findViewById(R.id.fileType);
        TextView mTitleV = (TextView) attachView.findViewById(com.belrebex.hwm.R.id.tv_title);
        TextView mSizeV = (TextView) attachView.findViewById(R.id.tv_size);
        View deleteBn = attachView.findViewById(R.id.fi_delete);

        if (attachmentVO.getSource() == 1) {
            AppCommonUtils.setDraweeViewUri(mIconV, Uri.parse("file://" + attachmentVO.getLocalPath()),
                    CommonUtils.dip2px(this, 35),
                    CommonUtils.dip2px(this, 35));
            // The first image of a batch also fills the 40dp summary thumbnail and reveals the
            // image summary and the divider.
            if (isFirst) {
                mViewDivider.setVisibility(View.VISIBLE);
                mLlImgContainer.setVisibility(View.VISIBLE);
                AppCommonUtils.setDraweeViewUri(mFiTypeImg, Uri.parse("file://" + attachmentVO.getLocalPath()),
                        CommonUtils.dip2px(this, 40),
                        CommonUtils.dip2px(this, 40));
            }
        } else if (attachmentVO.getSource() == 2 && isFirst) {
            // The disk summary icon is picked from the file name alone.
            mViewDivider.setVisibility(View.VISIBLE);
            mLlDiskContainer.setVisibility(View.VISIBLE);
            FileIconHelper.setFileIconRes(mFiTypeDisk, attachmentVO.getName(), "");
        }
        // 以来源作为标记，清空某类附件时据此移除视图
        attachView.setTag(attachmentVO.getSource());
        mTitleV.setText(attachmentVO.getName());
        mSizeV.setText(FileUtil.convertFileSize(attachmentVO.getFileSize()));

        // Index 0 keeps the newest row on top, matching the add(0, ...) order in mAttachmentVOs.
        mLlAttachmentContainer.addView(attachView, 0);
        deleteBn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mLlAttachmentContainer.removeView(attachView);
                // The delete handler removes from whatever list mAttachmentVOs points to when it
                // runs, so a list created later in handleImage or handlerPath is still the one
                // edited. The image and disk counters and summaries are refreshed afterwards.
                mAttachmentVOs.remove(attachmentVO);
                refreshSummary();
                updateFinishButtonUI();
            }
        });
    }

    /**
     * Counts are recomputed from the list each time. The image thumbnail becomes the first
     * remaining image in list order, which is the most recently added. The disk summary is only
     * hidden at zero; its icon is not refreshed.
     */
    private void refreshSummary() {
        int imageSize = getAttachmentSize(1);
        int diskSize = getAttachmentSize(2);
        mTvImgCount.setText(imageSize + "");
        mTvDiskCount.setText(diskSize + "");
        if (imageSize == 0) {
            mLlImgContainer.setVisibility(View.GONE);
        } else {
            for (AttachmentVO vo : mAttachmentVOs) {
                if (vo.getSource() == 1) {
                    AppCommonUtils.setDraweeViewUri(mFiTypeImg, Uri.parse("file://" + vo.getLocalPath()),
                            CommonUtils.dip2px(this, 40),
                            CommonUtils.dip2px(this, 40));
                    break;
                }
            }
        }
        if (diskSize == 0) {
            mLlDiskContainer.setVisibility(View.GONE);
        }
    }

    private void setViewVisibility(View widowView, View fullscreenView, int visibility) {
        widowView.setVisibility(visibility);
        fullscreenView.setVisibility(visibility);
    }

    /**
     * Sending is enabled when the trimmed text is non-empty or any attachment exists. For example,
     * "  " with no attachments trims to length 0 and gives button type 2 with a gray label.
     */
    private void updateFinishButtonUI() {
        if (getContent().length() == 0 && mAttachmentVOs.size() == 0) {
            mBtnSend.setBtnType(2);
            mBtnSend.build();
            mBtnSend.setClickable(false);
            mTvSend.setTextColor(getResources().getColor(com.belrebex.hwm.R.color.c_gray2));
            mTvSend.setClickable(false);
        } else {
            mBtnSend.setBtnType(0);
            mBtnSend.build();
            mBtnSend.setClickable(true);
            mTvSend.setTextColor(getResources().getColor(com.belrebex.hwm.R.color.c_brand));
            mTvSend.setClickable(true);
            if (CollectionsUtil.isEmpty(mAttachmentVOs)) {
                mViewDivider.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only the editor of the current mode is read, and surrounding whitespace is trimmed.
     */
    private String getContent() {
        if (mShowType == 1) {
            return mSetContentExpand.getText().toString().trim();
        }
        return mSetContent.getText().toString().trim();
    }

    /**
     * Switching to full screen copies the compact editor's text and places the cursor at its end,
     * so typing continues where it stopped.
     */
    @OnClick(R.id.fi_expand)
    void expand() {
        mShowType = 1;
        mRlWindowContainer.setVisibility(View.GONE);
        mLlFullscreenContainer.setVisibility(View.VISIBLE);
        mRlRoot.setBackgroundColor(getResources().getColor(com.belrebex.push.R.color.c_white));
        mSetContent.clearFocus();
        mSetContentExpand.requestFocus();
        mSetContentExpand.setText(mSetContent.getText());
        mSetContentExpand.setSelection(mSetContent.getText().length());
    }

    @OnClick({R.id.fi_back, R.id.fi_back_expand})
    void back() {
        onBackPressed();
    }

    /**
     * The result is set with isSend false before super finishes the activity, so the caller still
     * receives the edited text and attachments.
     */
    @Override
    public void onBackPressed() {
        processCommentObject(false);
        super.onBackPressed();
    }

    @OnClick({R.id.fi_img, R.id.fi_img_expand})
    void selectImg() {
        // At most 9 images are allowed; only the remaining slots are passed to the selector. For
        // example, 7 existing images give remain 2.
        int remain = 9 - getAttachmentSize(1);
        if (remain > 0) {
            hideKeyBoard();
            MultiPictureSelectorActivity.startActivity(this, 0, remain, 5, 10001);
        } else {
            ToastUtil.show(this, R.string.attachment_pic_invalid_count);
        }
    }

    @OnClick({R.id.fi_disk, R.id.fi_disk_expand})
    void selectDisk() {
        // At most 5 disk files are allowed. The picker also opens only once the
        // "firstasyncsuccess" preference is true; otherwise a toast reports that the disk is still
        // preparing.
        int remain = 5 - getAttachmentSize(2);
        if (remain > 0) {
            boolean finish = SharePrefsManager.getInstance().getBoolean("firstasyncsuccess");
            if (finish) {
                hideKeyBoard();
                DiskSelectDirOrFileActivity.start(this, REQUEST_SELECT_DISK);
            } else {
                showToast(getResources().getString(com.belrebex.hwm.R.string.disk_is_preparing));
            }
        } else {
            ToastUtil.show(this, R.string.attachment_yc_invalid_count);
        }
    }

    @OnClick({R.id.tv_send, R.id.btn_send})
    void send() {

        // The dialog stays up until the presenter calls the callback. The callback writes the
        // result with isSend true and closes the screen.
        showProgressDialog();

        getPresenter().uploadAttachment(
                mCommentObject.getFiles(),
                () -> {
                    hideProgressDialog();
                    processCommentObject(true);
                    finish();
                }
        );
    }

    @OnClick({R.id.fi_close_img, R.id.fi_close_disk})
    void removeAttachment(View view) {
        // Closing a summary clears every attachment of that source, both list entries and rows,
        // not just the one shown.
        switch (view.getId()) {
            case R.id.fi_close_img:
                clearAttachment(1);
                mLlImgContainer.setVisibility(View.GONE);
                updateFinishButtonUI();
                break;

            case R.id.fi_close_disk:
                clearAttachment(2);
                mLlDiskContainer.setVisibility(View.GONE);
                updateFinishButtonUI();
                break;

            default:
                break;
        }
    }

    /**
     * After each removal, i-- makes the element that shifted into index i get checked. For
     * example, with sources [1,1,2] and source 1, both images are removed and the disk entry
     * stays.
     */
    private void clearAttachment(int source) {
        //清空数据
        if (!CollectionsUtil.isEmpty(mAttachmentVOs)) {
            for (int i = 0; i < mAttachmentVOs.size(); i++) {
                AttachmentVO attachmentVO = mAttachmentVOs.get(i);
                if (attachmentVO.getSource() == source) {
                    mAttachmentVOs.remove(i);
                    i--;
                }
            }
        }

        //清空容器
        if (mLlAttachmentContainer.getChildCount() > 0) {
            for (int i = 0; i < mLlAttachmentContainer.getChildCount(); i++) {
                View childView = mLlAttachmentContainer.getChildAt(i);
                // The tag set in generateAttachmentView is the source as an Integer, which is
                // unboxed here to compare.
                if (source == ((int) childView.getTag())) {
                    mLlAttachmentContainer.removeViewAt(i);
                    i--;
                }
            }
        }
    }

    /**
     * The text is written back from the active editor, and the whole object is returned under
     * sCommentObject with RESULT_OK on both paths.
     */
    private void processCommentObject(boolean isSend) {
        //同步评论数据
        mCommentObject.setSendComment(isSend);
        mCommentObject.setContent(getContent());
        //返回结果
        Intent intent = new Intent();
        intent.putExtra(sCommentObject, mCommentObject);
        setResult(RESULT_OK, intent);
    }

    /**
     * The count is a linear scan of mAttachmentVOs by source code.
     */
    private int getAttachmentSize(int source) {
        int size = 0;
        for (AttachmentVO attachmentVO : mAttachmentVOs) {
            if (attachmentVO.getSource() == source) {
                size++;
            }
        }
        return size;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // The keyboard is shown again for the active editor on every return, even when the picker
        // was cancelled.
        if (mShowType == 1) {
            showSoftKeyBoard(this, mSetContentExpand);
        } else {
            showSoftKeyBoard(this, mSetContent);
        }

        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 10001:
                // The image picker returns the chosen local paths in the "bitmapUrls" string array
                // extra.
                String[] paths = data.getStringArrayExtra("bitmapUrls");
                if (paths != null && paths.length > 0) {
                    handleImage(paths);
                }
                updateFinishButtonUI();
                break;
            case REQUEST_SELECT_DISK:
                // The disk picker returns a DiskVo under "info" and the display name under
                // "content".
                DiskVo diskVo = data.getParcelableExtra("info");
                String name = data.getStringExtra("content");
                handlerPath(diskVo, name);
                updateFinishButtonUI();
                break;
            default:
                break;
        }
    }

    private void handleImage(String[] paths) {
        if (mAttachmentVOs == null) {
            mAttachmentVOs = new ArrayList<>();
        }
        // isFirst is true only when no images existed before this batch, so just the first new
        // image fills the summary thumbnail.
        boolean isFirst = getAttachmentSize(1) == 0;
        for (String path : paths) {
            String name = FileIconHelper.getFileName(path);
            boolean isExist = false;
            for (AttachmentVO attachmentVO : mAttachmentVOs) {
                // An image whose file name matches an existing image attachment is skipped, even
                // if its path differs.
                if (attachmentVO.getSource() == 1 && attachmentVO.getName().equals(name)) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                AttachmentVO attachmentVO = new AttachmentVO();
                attachmentVO.setName(name);
                attachmentVO.setFileSize(new File(path).length());
                // The file type is the text after the last dot. A name without a dot gets the
                // whole name, since lastIndexOf gives -1 and -1 + 1 = 0.
                attachmentVO.setFileType(name.substring(name.lastIndexOf(".") + 1));
                attachmentVO.setSource(1);
                attachmentVO.setLocalPath(path);

                mAttachmentVOs.add(0, attachmentVO);
                generateAttachmentView(attachmentVO, isFirst);
                if (isFirst) {
                    isFirst = false;
                }
            }
        }

        // The counter shows the total number of images, not just the ones added by this batch.
        mTvImgCount.setText(getAttachmentSize(1) + "");
    }

    private void handlerPath(DiskVo diskVo, String name) {
        if (mAttachmentVOs == null) {
            mAttachmentVOs = new ArrayList<>();
        }
        // Each result adds at most one disk file; a name that already exists among disk
        // attachments returns early with nothing changed.
        boolean isFirst = getAttachmentSize(2) == 0;
        for (AttachmentVO attachmentVO : mAttachmentVOs) {
            if (attachmentVO.getSource() == 2 && attachmentVO.getName().equals(name)) {
                return;
            }
        }

        AttachmentVO attachmentVO = new AttachmentVO();
        attachmentVO.setName(name);
        attachmentVO.setFileSize(diskVo.getFileSize());
        attachmentVO.setFileType(name.substring(name.lastIndexOf(".") + 1));
        attachmentVO.setSource(2);
        // The cloud file reference is kept as JSON in originalUrl, because disk attachments have
        // no local path.
        CloudFileNew cloudFileNew = new CloudFileNew();
        cloudFileNew.setNid(diskVo.getFileId());
        cloudFileNew.setUid(diskVo.getUserId());
        cloudFileNew.setUserId(diskVo.getUserId());
        cloudFileNew.setCode(diskVo.getCode());
        cloudFileNew.setOrgId(diskVo.getOrgId());
        cloudFileNew.setMd5(diskVo.getMd5());
        cloudFileNew.setType(diskVo.getType());

        attachmentVO.setOriginalUrl(Jsons.toJson(cloudFileNew));

        mAttachmentVOs.add(0, attachmentVO);
        generateAttachmentView(attachmentVO, isFirst);
        mTvDiskCount.setText(getAttachmentSize(2) + "");
    }

    /**
     * Each keystroke in either editor re-evaluates the send button.
     */
    private class EditListener extends MyTextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            updateFinishButtonUI();
        }
    }
}
