/*
 * Shows a swipeable full-screen pager of images, and the "type" extra picks one of five sources:
 * comment attachments, vote options, the user's own avatar, circle images, or (by default) chat
 * messages or a plain picture list. Each static starter packs its data under "urls" or "message",
 * plus "position" and flags, and onCreate builds a QrcodeResult before showImages installs the
 * matching adapter. Empty or missing lists finish the activity at once, except in the own-avatar
 * mode. The avatar mode also drives a change-avatar flow through HeaderHelper, the crop result in
 * onActivityResult and the SetAvatarCallback, which closes the screen when done.
 */
package com.belrebex.qoffice.biz.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.AccountUtils;
import com.belrebex.base.core.utils.CameraUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.ThumbnailUtils;
import com.belrebex.core.utils.HeaderHelper;
import com.belrebex.core.widget.ChatBgView;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.circle.adapter.ShowCircleImgAdapter;
import com.belrebex.qoffice.biz.circle.model.ImageVO;
import com.belrebex.qoffice.biz.im.adapter.ShowImageAdapter;
import com.belrebex.qoffice.biz.im.model.ImageMessageVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.qrcode.QrcodeResult;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.task.taskdetail.adapter.ShowAttachmentImgAdapter;
import com.belrebex.qoffice.biz.vote.model.VoteOption;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShowImageActivity extends AppBaseActivity {

    /**
     * Chat messages whose pictures are shown; the default branch filters this list in step with
     * pictureList so both share indices before it goes to the adapter.
     */
    private ArrayList<ImageMessageVo> messageVos;

    //for vote
    private VoteOption currentOption;

    /**
     * Pictures for ShowImageAdapter in the vote, own-avatar and default modes; in vote mode it is
     * built from the options' image URLs.
     */
    private ArrayList<PictureVo> pictureList;
    @BindView(com.belrebex.uban.R.id.show_image_pageview)
    ViewPager mViewPage;
    @BindView(com.belrebex.uban.R.id.show_image_root)
    ViewGroup root;

    @BindView(com.belrebex.uban.R.id.position)
    TextView positionTv;
    @BindView(com.belrebex.uban.R.id.option)
    TextView option;
    /**
     * Looked up in the hwm R class, unlike the other views, and made visible only in vote mode.
     */
    @BindView(R.id.action_bar)
    View actionBar;
    /**
     * Shows the total option count in vote mode, next to positionTv's 1-based index.
     */
    @BindView(com.belrebex.uban.R.id.size)
    TextView sizeTv;


    /**
     * Created in onCreate before showImages because every adapter except the own-avatar one is
     * handed this instance.
     */
    private QrcodeResult mQrcodeResult;
    /**
     * Values of the "type" extra; 0, the default when no type is sent, falls to the
     * chat/picture-list branch of showImages.
     */
    public static final int SHOW_COMMENT_ATTACHMENT_IMAGES = 1;
    public static final int SHOW_VOTE_IMAGES = 2;
    public static final int SHOW_HEADER_IMAGES_FOR_MYSELF = 3;
    public static final int SHOW_CIRCLE_IMAGES = 4;

    private ShowImageAdapter mPictureAdapter;
    private ShowAttachmentImgAdapter mAttachmentImgAdapter;
    private ShowCircleImgAdapter mShowCircleImgAdapter;
    /**
     * Passed to HeaderHelper.chageHeader when the change-avatar view is tapped.
     */
    private boolean hasAvatar;
    /**
     * Crop output target: set in the request-123 branch just before the crop screen starts, read
     * and cleared in the request-13333 branch.
     */
    private Uri mAvatarUri;

    /**
     * Sends no "type", so showImages takes the default branch and reads the "message" list,
     * filtering out pictures without a URL or path.
     */
    public static void startActivityFromChat(Context context, ArrayList<ImageMessageVo> pictureVos, int position, boolean isSecurity, boolean needToken) {
        Intent intent = new Intent(context, ShowImageActivity.class);
        intent.putParcelableArrayListExtra("message", pictureVos);
        intent.putExtra("position", position);
        intent.putExtra("isSecurity", isSecurity);
        intent.putExtra("needToken", needToken);
        context.startActivity(intent);
    }

    /**
     * Also sends no "type"; the default branch falls back to "urls" only when "message" is absent.
     */
    public static void startActivity(Context context, ArrayList<PictureVo> pictureVos, int position, boolean isSecurity, boolean needToken) {
        Intent intent = new Intent(context, ShowImageActivity.class);
        intent.putParcelableArrayListExtra("urls", pictureVos);
        intent.putExtra("position", position);
        intent.putExtra("isSecurity", isSecurity);
        intent.putExtra("needToken", needToken);
        context.startActivity(intent);
    }

    /**
     * Sends no "position", so the pager opens on the first picture.
     */
    public static void startActivity(Context context, ArrayList<PictureVo> pictureVos, boolean hasAvatar) {
        Intent intent = new Intent(context, ShowImageActivity.class);
        intent.putExtra("type", SHOW_HEADER_IMAGES_FOR_MYSELF);
        intent.putExtra("urls", pictureVos);
        intent.putExtra("hasAvatar", hasAvatar);
        context.startActivity(intent);
    }

    /**
     * Only SHOW_COMMENT_ATTACHMENT_IMAGES reads "urls" as AttachmentVO items; ArrayList is
     * Serializable, so this resolves to the Serializable putExtra overload.
     */
    public static void startActivity(Context context, ArrayList<AttachmentVO> attachmentVOS, int position, int type) {
        Intent intent = new Intent(context, ShowImageActivity.class);
        intent.putExtra("urls", attachmentVOS);
        intent.putExtra("position", position);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void startActivityForVote(Context context, List<VoteOption> attachmentVOS, int position) {
        Intent intent = new Intent(context, ShowImageActivity.class);
        // The cast requires the passed List to be Serializable at runtime, or it throws
        // ClassCastException.
        intent.putExtra("urls", (Serializable) attachmentVOS);
        intent.putExtra("position", position);
        intent.putExtra("type", SHOW_VOTE_IMAGES);
        context.startActivity(intent);
    }

    public static void startActivityForCircle(Context context, List<ImageVO> mImgList, int position) {
        Intent intent = new Intent(context, ShowImageActivity.class);
        // Same Serializable requirement as the vote starter; showImages casts the result back to
        // ArrayList.
        intent.putExtra("urls", (Serializable) mImgList);
        intent.putExtra("position", position);
        intent.putExtra("type", SHOW_CIRCLE_IMAGES);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before showImages, which hands this object to the adapters.
        mQrcodeResult = new QrcodeResult(this);
        showImages();
    }

    private void showImages() {
        int type = getIntent().getIntExtra("type", 0);
        if (type == SHOW_COMMENT_ATTACHMENT_IMAGES) {
            //查看评论附件的图片
            ArrayList<AttachmentVO> urls = (ArrayList<AttachmentVO>) getIntent().getSerializableExtra
                    ("urls");
            // A missing or empty list closes the screen rather than showing an empty pager.
            if (urls == null || urls.size() == 0) {
                finish();
                return;
            }

            int position = getIntent().getIntExtra("position", 0);
            mAttachmentImgAdapter = new ShowAttachmentImgAdapter(getSupportFragmentManager(), urls);
            mAttachmentImgAdapter.setQrcodeResult(mQrcodeResult);
            mViewPage.setAdapter(mAttachmentImgAdapter);
            // Page 0 is already current after setAdapter, so only non-zero positions are applied.
            if (position != 0) {
                mViewPage.setCurrentItem(position);
            }
        } else if (type == SHOW_VOTE_IMAGES) {
            actionBar.setVisibility(View.VISIBLE);
            this.pictureList = new ArrayList<>();
            List<VoteOption> options = (List<VoteOption>) getIntent().getSerializableExtra("urls");
            if (CollectionsUtil.isEmpty(options)) {
                finish();
                return;
            }
            // Each option becomes a URL-only PictureVo, keeping pager page i aligned with options
            // index i for initVoteView.
            for (VoteOption o : options) {
                PictureVo vo = new PictureVo();
                vo.setUrl(o.getImgUrl());
                pictureList.add(vo);
            }
            final int position = getIntent().getIntExtra("position", 0);
            ShowImageAdapter adapter = new ShowImageAdapter(this.getSupportFragmentManager(), pictureList, false, false, true);
            adapter.setQrcodeResult(mQrcodeResult);
            mViewPage.setAdapter(adapter);
            mViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int position) {
                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Uses the options list captured from showImages, so the labels follow each
                    // swipe.
                    initVoteView(position, options);
                }
            });
            mViewPage.setCurrentItem(position);
            // Called directly so the labels and background are set for the opening page even when
            // no selection event fires, as when the pager starts at page 0.
            initVoteView(position, options);
            sizeTv.setText(String.valueOf(options.size()));
        } else if (type == SHOW_HEADER_IMAGES_FOR_MYSELF) {
            //查看自己的头像
            pictureList = getIntent().getParcelableArrayListExtra("urls");

            hasAvatar = getIntent().getBooleanExtra("hasAvatar", false);
            mPictureAdapter = new ShowImageAdapter(
                    getSupportFragmentManager(), pictureList, false, false);
            mViewPage.setAdapter(mPictureAdapter);

            View changeHeader = findViewById(com.belrebex.uban.R.id.change_header);
            changeHeader.setVisibility(View.VISIBLE);
            // Debounced so a double tap cannot start two avatar-change flows.
            changeHeader.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    HeaderHelper.chageHeader(ShowImageActivity.this, hasAvatar, callback);
                }
            });
        } else if (type == SHOW_CIRCLE_IMAGES) {
            List<ImageVO> urls = (ArrayList<ImageVO>) getIntent().getSerializableExtra("urls");
            if (urls == null || urls.size() == 0) {
                finish();
                return;
            }

            int position = getIntent().getIntExtra("position", 0);
            mShowCircleImgAdapter = new ShowCircleImgAdapter(getSupportFragmentManager(), urls);
            mShowCircleImgAdapter.setQrcodeResult(mQrcodeResult);
            mViewPage.setAdapter(mShowCircleImgAdapter);
            if (position != 0) {
                mViewPage.setCurrentItem(position);
            }
        } else {
            // Covers type 0 and any unrecognised type; skipped counts dropped pictures that come
            // before the requested position.
            pictureList = null;
            int skipped = 0;

            messageVos = getIntent().getParcelableArrayListExtra("message");
            if (messageVos != null) {
                pictureList = new ArrayList<>();
                ArrayList<ImageMessageVo> shownVos = new ArrayList<>();
                int start = getIntent().getIntExtra("position", 0);
                for (int i = 0; i < messageVos.size(); i++) {
                    ImageMessageVo vo = messageVos.get(i);
                    // Pictures with neither a URL nor a local path are dropped together with their
                    // messages, and the start position is shifted by the number dropped before it.
                    if (!TextUtils.isEmpty(vo.picture.getUrl()) || !TextUtils.isEmpty(vo.picture.getPath())) {
                        pictureList.add(vo.picture);
                        shownVos.add(vo);
                    } else if (i < start) {
                        skipped++;
                    }
                }
                // Replaces the full message list with the kept ones so setMessageList gets entries
                // that match pictureList one for one.
                messageVos = shownVos;
            } else {
                // No filtering happens here, so skipped stays 0.
                pictureList = getIntent().getParcelableArrayListExtra("urls");
            }

            // Also finishes when every chat picture was dropped for lacking both URL and path.
            if (pictureList == null || pictureList.size() == 0) {
                finish();
                return;
            }

            // Example: messages [A, B, C, D] where A and C lack URL and path, position 3: A and C
            // are both before 3, so skipped is 2, and the start becomes 1, which is D in the kept
            // list [B, D].
            int position = getIntent().getIntExtra("position", 0) - skipped;
            boolean isSecurity = getIntent().getBooleanExtra("isSecurity", false);
            boolean needToken = getIntent().getBooleanExtra("needToken", false);
            mPictureAdapter = new ShowImageAdapter(
                    getSupportFragmentManager(), pictureList, isSecurity,
                    needToken);
            // messageVos is null here when the screen was started with a plain "urls" list.
            mPictureAdapter.setMessageList(messageVos);
            mPictureAdapter.setQrcodeResult(mQrcodeResult);
            mViewPage.setAdapter(mPictureAdapter);
            if (position != 0) {
                mViewPage.setCurrentItem(position);
            }

            // The ChatBgView overlay is added to the root only for secure content when
            // AccountUtils reports false for the "im" watermark setting.
            if (isSecurity && !AccountUtils.getInstance().isSystemShowWater("im")) {
                ChatBgView chatBgView = new ChatBgView(this, 1);
                root.addView(chatBgView);
            }
        }
    }

    /**
     * Updates the option name, the 1-based index and the background for the selected page;
     * position must be a valid index into options.
     */
    private void initVoteView(int position, List<VoteOption> options) {
        this.currentOption = options.get(position);
        positionTv.setText(String.valueOf(position + 1));
        // Options without an image URL get the dark colour, others black.
        if (TextUtils.isEmpty(currentOption.getImgUrl())) {
            root.setBackgroundColor(getResources().getColor(com.belrebex.push.R.color.c_dark));
        } else {
            root.setBackgroundColor(getResources().getColor(R.color.c_black));

        }
        this.option.setText(currentOption.getName());

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (ShowImageActivity.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

        } else if (ShowImageActivity.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

        }
    }

    /**
     * Uploading a new avatar or reverting to the default both finish the activity; the dialog
     * callbacks map to the base activity's progress dialog.
     */
    private HeaderHelper.SetAvatarCallback callback = new HeaderHelper.SetAvatarCallback() {

        @Override
        public void onUpload(Uri myAttachmentUri) {
            finish();
        }

        @Override
        public void showDialog(String hint) {
            ShowImageActivity.this.showProgressDialog(hint);
        }

        @Override
        public void onSetDefaultAvatar() {
            finish();
        }

        @Override
        public void hideDialog() {
            ShowImageActivity.this.hideProgressDialog();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 13333:
                    // Runs only if the request-123 branch set mAvatarUri; clearing it afterwards
                    // makes a repeated result with this code do nothing.
                    if (mAvatarUri != null) {
                        String imagePath = ThumbnailUtils.getPath(this, mAvatarUri);
                        if (imagePath != null) {
                            HeaderHelper.handleAvatar(this, imagePath, callback);
                        }
                        mAvatarUri = null;
                    }
                    break;
                case 123:
                    // Expects non-null data with at least one path in "bitmapUrls"; only the first
                    // path is used.
                    final String[] bmUrls = data.getStringArrayExtra("bitmapUrls");
                    final File draftAtempFile = new File(bmUrls[0]);
                    Uri uri = Uri.fromFile(draftAtempFile);
                    // A fresh avatar cache file receives the crop output, and the request-13333
                    // branch later reads it through mAvatarUri.
                    mAvatarUri = Uri.fromFile(FileUtils.newAvatarImageCacheFile(this));
                    CameraUtils.startCropImageActivityForCamera(this, uri, mAvatarUri);
                    break;
            }
        }
    }

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.show_goods_image;
    }
}
