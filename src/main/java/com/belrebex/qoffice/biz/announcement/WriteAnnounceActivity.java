/*
 * Lets the user compose an announcement: a title and body that must both be non-blank, an optional
 * cover picture, and up to nine attachments picked either as photos or as files. Pickers are
 * launched with request codes, and their results come back through onActivityResult. That method
 * adds entries to mAttachmentList and inserts one row view per entry into mLayoutView, keeping the
 * list and the rows in the same order. The Next step hands the cover, text and attachments to
 * AnnounceSettingActivity under request FINISH; when that returns OK, this screen reports OK to
 * its own caller and closes. Back asks for confirmation whenever anything has been entered.
 */
package com.belrebex.qoffice.biz.announcement;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.FileIconHelper;
import com.belrebex.base.core.utils.FileUtil;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.widget.magicimage.MagicImageView;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.utils.PictureUtil;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.selectfile.DiskUploadSelectActivity;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.uban.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WriteAnnounceActivity extends SwipeBackActivity {

    @BindView(com.belrebex.hwm.R.id.content)
    ViewGroup mLayoutView;
    @BindView(R.id.write_announce_title)
    EditText mTitleView;
    @BindView(R.id.write_announce_content)
    EditText mContentView;
    @BindView(R.id.cover_image)
    MagicImageView mCoverImageView;
    @BindView(R.id.image_clear)
    View mCoverClearView;
    @BindView(R.id.add_cover)
    View mAddCoverView;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(com.belrebex.hwm.R.id.next_step)
    View mNextView;
    @BindView(R.id.layout_move)
    View mCView;

    /**
     * Compressed cover chosen through the cover picker; null means no cover, and both onBack and
     * the settings screen see that null.
     */
    private PictureVo mCoverPicture;
    /**
     * Newest attachment first; each entry has exactly one row in mLayoutView, placed after the
     * layout's fixed children in the same order, and a row's delete handler removes both.
     */
    private ArrayList<AttachmentVO> mAttachmentList = new ArrayList<>();
    /**
     * Request code for AnnounceSettingActivity; its OK result closes this screen too.
     */
    private final static int FINISH = 141;

    /**
     * Opens the editor for a result; the caller gets RESULT_OK only after the announcement flow
     * completes through the FINISH case.
     */
    public static void startActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, WriteAnnounceActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_write_announce;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound view fields are used right below, so the base class must have set the layout
        // and bound them within super.onCreate.
        super.onCreate(savedInstanceState);

        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch to the scroll view, so scrolling still works
                // while the keyboard is dismissed.
                hideKeyBoard();
                return false;
            }
        });
        mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls so mCView's position becomes the top, bringing the body editor into
                // view; this is done on click as well as on focus gain because clicking an already
                // focused field fires no focus change.
                int height = (int) mCView.getY();
                mScrollView.smoothScrollTo(0, height);
            }
        });

        mContentView.setOnFocusChangeListener(new View
                .OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    int height = (int) mCView.getY();
                    mScrollView.smoothScrollTo(0, height);
                }
            }
        });

        mTitleView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both editors run the same check, so Next always reflects the current state of
                // both fields.
                setNextEnable();
            }
        });

        mContentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setNextEnable();
            }
        });

        // Starts disabled since both fields are empty at creation.
        mNextView.setEnabled(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return early, so data is only read for OK results.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 111:
                // Request 111 is the file picker opened from addAttach; an absent or empty result
                // changes nothing.
                String[] paths = data.getStringArrayExtra("paths");
                if (paths == null || paths.length <= 0) {
                    return;
                }

                // The container is shown before the loop, so it becomes visible even if every
                // returned path is already attached.
                mLayoutView.setVisibility(View.VISIBLE);

                for (String path : paths) {
                    // Paths already in the list, matched by local path, are skipped, so picking
                    // the same file twice adds only one row.
                    boolean addFlag = false;
                    for (AttachmentVO attachmentVO : mAttachmentList) {
                        if (attachmentVO.getLocalPath().equals(path)) {
                            addFlag = true;
                            break;
                        }
                    }
                    if (!addFlag) {
                        String fileName = FileUtils.getFileName(path);
                        AttachmentVO attachmentVO = new AttachmentVO();
                        attachmentVO.setName(fileName);
                        attachmentVO.setFileSize(new File(path).length());
                        // Type is the text after the last dot, e.g. "report.pdf" gives "pdf"; a
                        // name with no dot gives the whole name because lastIndexOf returns -1.
                        attachmentVO.setFileType(fileName.substring(fileName.lastIndexOf(".") + 1));
                        attachmentVO.setLocalPath(path);
                        // Source 2 marks a file pick; generateAttachView shows a type icon for any
                        // source other than 1.
                        attachmentVO.setSource(2);
                        mAttachmentList.add(0, attachmentVO);
                        View attachmentView = generateAttachView(attachmentVO);

                        // The index equals the number of fixed children. With 3 fixed children and
                        // no attachments, the first add gives 3-1+1=3 (appended); the second gives
                        // 4-2+1=3, so the newer row goes before the older one, matching add(0) on
                        // the list.
                        mLayoutView.addView(attachmentView, mLayoutView.getChildCount() - mAttachmentList.size() + 1);
                    }
                }
                break;
            // Request 10000 is the cover pick from addCover; only the first returned path is used.
            case 10000: {
                String[] bitmapUrls = data.getStringArrayExtra("bitmapUrls");
                if (bitmapUrls != null && bitmapUrls.length > 0) {
                    // If compression yields null, the current cover is kept unchanged.
                    PictureVo pictureVo = PictureUtil.compressAndRotateToBitmapThumbFile(ApplicationContext.getInstance(), bitmapUrls[0]);
                    if (pictureVo != null) {
                        mCoverPicture = pictureVo;
                        mAddCoverView.setVisibility(View.GONE);
                        mCoverImageView.setVisibility(View.VISIBLE);
                        mCoverClearView.setVisibility(View.VISIBLE);
                        // The preview loads the original picked path, while mCoverPicture holds
                        // the compressed result that next() passes on.
                        mCoverImageView.loadLocalImage(bitmapUrls[0], 300, getResources().getDrawable(com.belrebex.hwm.R.drawable
                                .xx_ic_slt), null);
                    }
                }
                break;
            }
            // Request 10001 is the photo picker from addAttach; it is handled like case 111 but
            // with source 1, so its rows show a thumbnail.
            case 10001: {
                String[] bitmapUrls = data.getStringArrayExtra("bitmapUrls");
                if (bitmapUrls != null && bitmapUrls.length > 0) {
                    mLayoutView.setVisibility(View.VISIBLE);

                    for (String path : bitmapUrls) {
                        boolean addFlag = false;
                        for (AttachmentVO attachmentVO : mAttachmentList) {
                            if (attachmentVO.getLocalPath().equals(path)) {
                                addFlag = true;
                                break;
                            }
                        }
                        if (!addFlag) {
                            AttachmentVO attachmentVO = new AttachmentVO();
                            String fileName = FileIconHelper.getFileName(path);
                            attachmentVO.setName(fileName);
                            attachmentVO.setFileSize(new File(path).length());
                            attachmentVO.setFileType(fileName.substring(fileName.lastIndexOf(".") + 1));
                            attachmentVO.setSource(1);
                            attachmentVO.setLocalPath(path);
                            mAttachmentList.add(0, attachmentVO);
                            View attachmentView = generateAttachView(attachmentVO);

                            mLayoutView.addView(attachmentView, mLayoutView.getChildCount() - mAttachmentList.size() + 1);
                        }
                    }
                }
                break;
            }
            // AnnounceSettingActivity returned OK, so the outcome is passed back to the activity
            // that opened this screen.
            case FINISH:
                setResult(RESULT_OK);
                finish();

                break;
            default:
                break;
        }
    }


    private View generateAttachView(AttachmentVO attachmentVO) {
        // Inflated against mLayoutView for its layout params but not attached; the caller inserts
        // it at the computed index.
        View concentrate = LayoutInflater.from(this).inflate(R.layout.item_meet_add_content_attachment, mLayoutView, false);
        FileIcon attachmentFileType = (FileIcon) concentrate.findViewById(R.id.fileType);
        TextView tvAttachmentTitle = (TextView) concentrate.findViewById(com.belrebex.hwm.R.id.tv_title);
        TextView tvAttachmentSize = (TextView) concentrate.findViewById(R.id.tv_size);
        View fiDeleteAttachment = concentrate.findViewById(R.id.fi_delete);

        // pictures show a thumbnail, other files an icon by type
        if (attachmentVO.getSource() == 1) {
            // Thumbnail is loaded from the local file at 35dp square, converted to pixels.
            AppCommonUtils.setDraweeViewUri(attachmentFileType, Uri.parse("file://" + attachmentVO
                            .getLocalPath())
                    , CommonUtils.dip2px(WriteAnnounceActivity.this, 35)
                    , CommonUtils.dip2px(WriteAnnounceActivity.this, 35)
            );
        } else {
            FileIconHelper
                    .setFileIconRes(attachmentFileType, attachmentVO.getName(), "");
        }

        tvAttachmentTitle.setText(attachmentVO.getName());
        tvAttachmentSize.setText(FileUtil.convertFileSize(attachmentVO.getFileSize()));
        // The listener holds this entry and its row, so deleting removes exactly that pair; once
        // the list is empty, the container is hidden again.
        fiDeleteAttachment.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mAttachmentList.remove(attachmentVO);
                mLayoutView.removeView(concentrate);
                if (mAttachmentList.size() == 0) {
                    mLayoutView.setVisibility(View.GONE);
                }
            }
        });
        return concentrate;
    }

    /**
     * Enables Next only when both the trimmed title and the trimmed body are non-empty;
     * whitespace-only text counts as empty.
     */
    private void setNextEnable() {
        String title = mTitleView.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            mNextView.setEnabled(false);
            return;
        }

        String content = mContentView.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            mNextView.setEnabled(false);
            return;
        }
        mNextView.setEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // The system back key goes through the same discard check as the back button.
        onBack();
    }

    @OnClick(R.id.back)
    void onBack() {
        String title = mTitleView.getText().toString().trim();
        String content = mContentView.getText().toString().trim();
        // Nothing can be lost only when title, body, cover and attachments are all empty; then the
        // screen closes without a dialog.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content) && mCoverPicture == null && CollectionsUtil.isEmpty
                (mAttachmentList)) {
            finish();
        } else {
            DialogUtils.showSimpleDialog(this, getString(com.belrebex.hwm.R.string.write_announce_close), new CommonDialog
                    .onConfirmListener() {
                @Override
                public void onConfirm() {
                    finish();
                }
            });
        }
    }

    /**
     * Restores the add-cover placeholder and drops the cover, so it is neither sent on nor counted
     * by onBack.
     */
    @OnClick(R.id.image_clear)
    void imageClear() {
        mAddCoverView.setVisibility(View.VISIBLE);
        mCoverImageView.setVisibility(View.GONE);
        mCoverClearView.setVisibility(View.GONE);
        mCoverPicture = null;
    }

    @OnClick(R.id.next_step)
    void next() {
        // Checks again on click rather than relying only on the enabled state; each empty field
        // shows a toast and stops.
        String title = mTitleView.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.show(this, "标题不能为空");
            return;
        }
        String content = mContentView.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(this, "内容不能为空");
            return;
        }
        // Passes the cover (possibly null) and the attachment list, with FINISH as the request
        // code.
        AnnounceSettingActivity.startActivity(this, mCoverPicture, title, content, mAttachmentList, FINISH);
    }

    /**
     * Both the preview and the placeholder open the picture picker; onActivityResult takes its
     * result in case 10000 as the new cover.
     */
    @OnClick({R.id.cover_image, R.id.add_cover})
    void addCover() {
        //选择封面
        MultiPictureSelectorActivity.startActivity(this, 0, 10000, 1);
    }

    @OnClick(R.id.add_attach_tv)
    void addAttach() {
        // Caps attachments at nine. With 7 attached, remaining is 2 and both pickers are given 2;
        // at 9, a toast is shown and nothing opens.
        final int remaining = 9 - mAttachmentList.size();
        if (remaining <= 0) {
            ToastUtil.show(this, "最多添加9个附件");
            return;
        }

        List<String> list = new ArrayList<>();
        list.add(getString(com.belrebex.hwm.R.string.mail_att_photo));
        list.add(getString(com.belrebex.hwm.R.string.single_file));
        String[] items = list
                .toArray(new String[list.size()]);

        final ListDialog dialog = new ListDialog(WriteAnnounceActivity.this, items);
        // Position 0 opens the photo picker (result under 10001) and position 1 the file picker
        // (result under 111); the dialog closes after either choice.
        dialog.setOnItemListener((parent, v, position, id) -> {
            switch (position) {
                case 0:
                    MultiPictureSelectorActivity.startActivity(WriteAnnounceActivity.this, 0,
                            remaining,
                            5, 10001);
                    break;
                case 1:
                    DiskUploadSelectActivity.startActivityResult(WriteAnnounceActivity.this, remaining, 111);
                    break;
                default:
                    break;
            }
            dialog.dismiss();
        });
        dialog.show();
    }

}
