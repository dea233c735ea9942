/*
 * Shows one image full screen in a zoomable page and offers long-press actions on it. onCreate
 * reads the factory arguments. onCreateView then resolves a URI through getRealUrl and chooses
 * between the Fresco zoom view (setImage) and the tiling SubsamplingScaleImageView, which is used
 * for big or long images (setLongImage, or an original file already on disk); a "look origin"
 * button fetches the original through downloadOrigin. A tap closes the host activity, and a long
 * press opens a ListDialog whose choices handleLongClick routes to forward, collect, save to phone
 * or save to disk, with a QR-code entry added later if the decoded bitmap holds one. Chat-specific
 * behaviour depends on setMessageVoList being called before the view is created, and saving to
 * disk round-trips through DiskSelectDirOrFileActivity, onActivityResult and upload.
 */
package com.belrebex.qoffice.biz.im.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.zxing.Result;
import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.zoomimage.ZoomableDraweeView;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.Md5Util;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.clouddisk.DownloadManager;
import com.belrebex.qoffice.biz.clouddisk.DownloadSubscribe;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DownLoadFileInfo;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.collection.model.CollectionVo;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.im.data.IConversation;
import com.belrebex.qoffice.biz.im.data.impl.ConversationImpl;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.ImageMessageVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.open.OpenHelper;
import com.belrebex.qoffice.biz.qrcode.QrcodeResult;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShowImageFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Request code handed to DiskSelectDirOrFileActivity.startSave and matched in onActivityResult
     * to recognise the folder picker's answer.
     */
    public static final int save_file_to_udisk = 1000;
    private ZoomableDraweeView mImageView;
    private ProgressBar mProgressBar;
    private ListDialog listDialog;
    private List<String> mLongClickItems;
    /**
     * Pixel size of the image taken from the arguments; both are 0 when the second factory is
     * used, and checkSize may later fill them from the decoded bitmap.
     */
    private int mWidth;
    private int mHeight;

    private String mUrl;
    private String mPath;
    /**
     * QR text found in the current image by the most recent qrcode callback; read by
     * handleLongClick when the QR menu entry is chosen.
     */
    private String mQrStr;
    private QrcodeResult mQrcodeResult;
    /**
     * Byte size of the picture, copied from PictureVo in onCreateView; it stays 0 without a
     * message list, so setImage's size thresholds then depend only on width and height.
     */
    private long mSize;
    private boolean mIsGif;
    private boolean isSecurity;
    private boolean mNeedToken;
    private boolean mIsForVote = false;
    private boolean canLongClick = true;
    /**
     * Chat image messages given by setMessageVoList, indexed by position; most uses first check
     * size() > position, and downloadOrigin is reached only through the button that is shown after
     * that check passed.
     */
    private List<ImageMessageVo> messageVoList;
    private int position;
    private SubsamplingScaleImageView mOriginImageView;
    private ProgressBar mOriginProgress;
    private TextView mOriginProgressText;
    private View mOriginProgressLayout;
    private TextView mOriginView;

    /**
     * Factory for chat images: every display hint goes into the arguments bundle read by onCreate,
     * and mIsForVote is left out, so it reads as false.
     */
    public static ShowImageFragment newInstance(String url, String path, int width, int height, boolean isSecurity, boolean needToken, boolean isGif, boolean canLongClick) {
        ShowImageFragment fragment = new ShowImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("width", width);
        bundle.putInt("height", height);
        bundle.putString("path", path);
        bundle.putBoolean("isSecurity", isSecurity);
        bundle.putBoolean("needToken", needToken);
        bundle.putBoolean("isGif", isGif);
        bundle.putBoolean("canLongClick", canLongClick);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Factory for images with no size hints: width and height are not stored, so onCreate reads 0
     * for both, and needToken false makes getRealUrl use the URL unchanged.
     */
    public static ShowImageFragment newInstance(String url, String path, boolean canLongClick, boolean isForVote) {
        ShowImageFragment fragment = new ShowImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("path", path);
        bundle.putBoolean("isSecurity", false);
        bundle.putBoolean("needToken", false);
        bundle.putBoolean("isGif", false);
        bundle.putBoolean("mIsForVote", isForVote);
        bundle.putBoolean("canLongClick", canLongClick);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Must run before onCreateView, because onCreateView, the long-press menu, collect, saveImage
     * and upload all read these fields; the list is kept as the same reference the caller passed.
     */
    public void setMessageVoList(int position, List<ImageMessageVo> messageVoList, QrcodeResult qrcodeResult) {
        this.position = position;
        this.messageVoList = messageVoList;
        this.mQrcodeResult = qrcodeResult;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getString on a missing key yields null rather than an empty string; the later
        // TextUtils.isEmpty checks treat both the same. needToken falls back to true only if
        // absent, but both factories set it.
        mUrl = getArguments() != null ? getArguments().getString("url") : "";
        mPath = getArguments() != null ? getArguments().getString("path") : "";
        mWidth = getArguments().getInt("width");
        mHeight = getArguments().getInt("height");
        isSecurity = getArguments().getBoolean("isSecurity", false);
        mNeedToken = getArguments().getBoolean("needToken", true);
        mIsGif = getArguments().getBoolean("isGif", false);
        mIsForVote = getArguments().getBoolean("mIsForVote", false);
        canLongClick = getArguments().getBoolean("canLongClick", true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Cast to RelativeLayout because the empty placeholder layout is added to this root when
        // no URI can be resolved.
        RelativeLayout view = (RelativeLayout) inflater.inflate(com.belrebex.uban.R.layout.show_goods_image_item, container, false);
        mImageView = (ZoomableDraweeView) view.findViewById(com.belrebex.uban.R.id.show_goods_image);
        mOriginImageView = (SubsamplingScaleImageView) view.findViewById(com.belrebex.uban.R.id.show_goods_image_origin);
        mOriginImageView.setEnabled(true);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        mProgressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_image));
        mOriginView = (TextView) view.findViewById(com.belrebex.uban.R.id.look_origin);
        mOriginView.setVisibility(View.GONE);

        mOriginProgressLayout = view.findViewById(com.belrebex.uban.R.id.origin_progress_layout);
        mOriginProgress = (ProgressBar) view.findViewById(com.belrebex.uban.R.id.origin_progress);
        mOriginProgress.setMax(100);
        mOriginProgressText = (TextView) view.findViewById(com.belrebex.uban.R.id.origin_progress_text);

        // When neither path nor url resolves, only the placeholder is shown and the method returns
        // before any listener is set, so taps on that page do not close it.
        Uri uri = getRealUrl();
        if (uri == null) {
            mProgressBar.setVisibility(View.GONE);
            view.addView(inflater.inflate(com.belrebex.uban.R.layout.empty_vote_image_view, view, false));
            return view;
        } else {
            mProgressBar.setVisibility(View.VISIBLE);
            mImageView.setVisibility(View.VISIBLE);
            mOriginImageView.setVisibility(View.GONE);
        }

        // Set once a local original file has been displayed, so the fallback setImage(uri) below
        // does not overwrite it with the preview.
        boolean isLook = false;
        // The original is looked up first by its stored path, then in the image cache under
        // MD5(url + "origin"), which is the same key downloadOrigin writes to, so an earlier
        // download is found here.
        if (messageVoList != null && messageVoList.size() > position) {
            PictureVo mPictureVo = messageVoList.get(position).picture;
            if (mPictureVo != null) {
                mSize = mPictureVo.getSize();
                if (mPictureVo.isOrigin()) {
                    File file = null;
                    if (!TextUtils.isEmpty(mPictureVo.getOriginPath())) {
                        file = new File(mPictureVo.getOriginPath());
                        if (file.exists()) {
                            // The URI now points to the local original, so the fallback further
                            // down would also use this file if it ran.
                            uri = Uri.fromFile(file);
                        } else {
                            file = null;
                        }
                    } else {
                        String originPath = FileUtils.getImageCachePath(getActivity()) + File.separator + Md5Util.getStringMD5(mPictureVo.getUrl() + "origin");
                        file = new File(originPath);
                        if (file.exists()) {
                            // Storing the path lets saveImage and upload find this file without
                            // rebuilding the cache key.
                            mPictureVo.setOriginPath(originPath);
                        } else {
                            file = null;
                        }
                    }
                    // No original on disk: show the button labelled with the formatted size; its
                    // click reaches onClick and then downloadOrigin.
                    if (file == null) {
                        mOriginView.setVisibility(View.VISIBLE);
                        String state = FileUtils.convertFileSize(mPictureVo.getSize());
                        mOriginView.setText(getString(R.string.look_origin, state));
                        mOriginView.setOnClickListener(this);
                    } else {
                        // An original under 800 KiB (819200 bytes) with both sides under 2000 px
                        // goes to the Fresco view; for example, 500 KB at 1500x1800 uses setImage,
                        // while 900 KB, or any side of 2500 px, uses the tiling view.
                        // downloadOrigin applies a 1000 px limit instead.
                        if (file.length() < 800 * 1024 && mPictureVo.getHeight() < 2000 && mPictureVo.getWidth() < 2000) {
                            setImage(Uri.fromFile(file));
                        } else {
                            //大图
                            mOriginImageView.setVisibility(View.VISIBLE);
                            mImageView.setVisibility(View.GONE);
                            mProgressBar.setVisibility(View.GONE);
                            mOriginImageView.setImage(ImageSource.uri(Uri.fromFile(file)));
                        }
                        isLook = true;
                    }
                }
            }
        }

        if (uri != null && !isLook) {
            setImage(uri);
        }

        // The first listener closes the page on tap; passing null as the long-press listener turns
        // the menu off when long clicks are disabled or the image is marked isSecurity.
        mImageView.setListener(v -> {
            if (getActivity() != null && !getActivity().isFinishing())
                getActivity().finish();
        }, canLongClick && !isSecurity ? mOnLongListener : null);
        // The tiling view gets the same tap-to-close and long-press behaviour as the Fresco view.
        mOriginImageView.setOnClickListener(mOnClickListenner);
        if (canLongClick && !isSecurity) {
            mOriginImageView.setOnLongClickListener(mOnLongListener);
        } else {
            mOriginImageView.setOnLongClickListener(null);
        }

        // A tap on the root outside either image view also closes the page.
        view.setOnClickListener(mOnClickListenner);

        return view;
    }

    @Override
    public void onClick(View v) {
        // Only the look_origin button registers this fragment as its click listener.
        if (v.getId() == com.belrebex.uban.R.id.look_origin) {
            downloadOrigin();
        }
    }

    /**
     * Shows the image at mUrl in the tiling view, using an image-cache file named MD5(mUrl). If
     * that file exists it is shown at once; otherwise the file manager downloads into the cache
     * directory, and the result is shown only when the returned path equals the expected one.
     * Until then the Fresco view and its spinner stay as they were.
     */
    private void setLongImage() {
        String key = Md5Util.getStringMD5(mUrl);

        String parent = FileUtils.getImageCachePath(getActivity());

        File imageFile = new File(parent, key);
        String path = imageFile.getAbsolutePath();
        if (imageFile.exists()) {
            mOriginImageView.setVisibility(View.VISIBLE);
            mImageView.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.GONE);
            mOriginImageView.setImage(ImageSource.uri(Uri.fromFile(imageFile)));
        } else {
            ServiceManager.getInstance().getFileManager().download(mUrl, parent, new DefaultCallback<String>(getActivity()) {
                @Override
                protected void onDataSuccess(String result) {
                    if (path.equals(result)) {
                        File imageFile = new File(result);
                        if (imageFile.exists()) {
                            mOriginImageView.setVisibility(View.VISIBLE);
                            mImageView.setVisibility(View.GONE);
                            mProgressBar.setVisibility(View.GONE);
                            mOriginImageView.setImage(ImageSource.uri(Uri.fromFile(imageFile)));
                        }
                    }
                }
            });
        }
    }

    /**
     * Chooses a scale type and binds a new Fresco controller to the zoom view; remote images that
     * are too big are handed to setLongImage before any controller is built.
     */
    private void setImage(Uri uri) {
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
        if (mIsGif) {
            // GIFs larger than 720 px on either side are fitted to the view; smaller ones are
            // drawn centred at their native size.
            if (mWidth > 720 || mHeight > 720) {
                builder.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            } else {
                builder.setActualImageScaleType(ScalingUtils.ScaleType.CENTER);
            }
        } else {
            // Integer division makes this "at least three times as tall as wide": 100x300 gives 3
            // and counts as long, 100x299 gives 2 and does not. The width > 0 check avoids
            // dividing by zero when no size was passed.
            if (mWidth > 0 && mHeight / mWidth > 2) {
                // Long images over 800 KiB or 2000 px go to the tiling view, but only when mUrl is
                // set, because setLongImage downloads from mUrl.
                if ((mSize > 800 * 1024 || mWidth > 2000 || mHeight > 2000)
                        && !TextUtils.isEmpty(mUrl)) {//超过800K不显示大图
                    setLongImage();
                    return;
                }
                // Long images that stay in the Fresco view are scaled to the view width and keep
                // their full scaled height, through LongTypeFitXY.
                builder.setActualImageScaleType(new LongTypeFitXY(mHeight));
            } else {
                // Ordinary images use a lower limit of 300 KiB (307200 bytes) before switching to
                // the tiling view.
                if ((mSize > 300 * 1024 || mWidth > 2000 || mHeight > 2000)
                        && !TextUtils.isEmpty(mUrl)) {//超过300K不显示大图
                    setLongImage();
                    return;
                }
                builder.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            }
        }

        try {
            // Passing the old controller lets Fresco reuse it rather than create a fresh one for
            // the same view.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setOldController(mImageView.getController())   // 不需要新的， 就不重置。
                    .setAutoPlayAnimations(true)
                    .setControllerListener(new ControllerListener<ImageInfo>() {
                        @Override
                        public void onSubmit(String id, Object callerContext) {

                        }

                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                            mProgressBar.setVisibility(View.GONE);
                            // Vote images arrive without size arguments, so the long-or-normal
                            // scale type is chosen here from the decoded dimensions.
                            if (mIsForVote) {
                                reSetScaleType(imageInfo.getWidth(), imageInfo.getHeight());
                            }
                        }

                        @Override
                        public void onIntermediateImageSet(String id, ImageInfo imageInfo) {

                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {
                        }

                        @Override
                        public void onRelease(String id) {

                        }

                        @Override
                        public void onIntermediateImageFailed(String id, Throwable throwable) {

                        }
                    })
                    .build();

            // 保留当前显示的图片作为占位图
            if (mImageView.getDrawable() != null) {
                // A new hierarchy replaces the view's hierarchy on every call, so the current
                // drawable is copied in first as the placeholder.
                builder.setPlaceholderImage(mImageView.getDrawable());
                builder.setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            }
            mImageView.setHierarchy(builder.build());
            mImageView.setController(controller);
        } catch (Exception e) {
        }

    }


    /**
     * Applies the same long-image rule as setImage to the existing hierarchy, without the
     * size-based switch to the tiling view.
     */
    private void reSetScaleType(int width, int height) {
        GenericDraweeHierarchy hierarchy = mImageView.getHierarchy();
        if (width > 0 && height / width > 2) {
            hierarchy.setActualImageScaleType(new LongTypeFitXY(height));
        } else {
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        }
    }


    /**
     * Once a download has finished the button reads has_complete, and this check makes further
     * clicks do nothing.
     */
    private void downloadOrigin() {
        if (mOriginView.getText().toString().equals(getString(R.string.has_complete))) return;

        ImageMessageVo imageMessageVo = messageVoList.get(position);
        PictureVo mPictureVo = imageMessageVo.picture;

        // Same cache key that onCreateView, saveImage and upload check, so the file written here
        // is found by all of them.
        String key = FileUtils.getImageCachePath(getActivity()) + File.separator + Md5Util.getStringMD5(mPictureVo.getUrl() + "origin");

        mOriginView.setVisibility(View.GONE);
        mOriginProgressLayout.setVisibility(View.VISIBLE);
        mOriginProgress.setProgress(0);
        // The progress line starts at "0/<total>", with the total formatted from mSize.
        mOriginProgressText.setText("0/" + FileUtils.convertFileSize(mSize));
        // DownloadSubscribe emits progress items and completes once the file is written;
        // TransformUtils.schedule decides the threads the observer runs on.
        Observable.create(new DownloadSubscribe(AppCommonUtils.getOriginUrl(mPictureVo.getUrl()), key)).compose(TransformUtils.schedule()).subscribeWith(new DisposableObserver<DownLoadFileInfo>() {
            @Override
            public void onNext(DownLoadFileInfo diskFileInfo) {
                // currentProgress is applied directly to a bar whose maximum was set to 100 in
                // onCreateView.
                mOriginProgress.setProgress(diskFileInfo.currentProgress);
                mOriginProgressText.setText(FileUtils.convertFileSize(diskFileInfo.currentSize) + "/" + FileUtils.convertFileSize(mSize));
            }

            @Override
            public void onError(Throwable e) {
                // The fragment may already be detached when the download ends, so UI work is
                // skipped when there is no activity.
                if (getActivity() == null) return;
                ToastUtil.show(getActivity(), getActivity().getString(R.string.disk_download_error));
                mOriginView.setVisibility(View.VISIBLE);
                mOriginProgressLayout.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {
                if (getActivity() == null) return;
                File file = new File(key);
                if (file.exists()) {
                    mOriginProgressLayout.setVisibility(View.GONE);
                    // Recording the origin path on the message and refreshing it in its
                    // conversation lets later views and actions find the original.
                    mPictureVo.setOriginPath(file.getAbsolutePath());
                    IConversation conversation = ServiceManager.getInstance().getConversationManager().getConversation(imageMessageVo.cid);
                    if (conversation != null) {
                        ((ConversationImpl) conversation).refreshMessage(imageMessageVo);
                    }

                    mOriginView.setVisibility(View.VISIBLE);
                    mOriginView.setText(getString(R.string.has_complete));
                    // Here both sides must be under 1000 px, not 2000, for the original to go to
                    // the Fresco view.
                    if (file.length() < 800 * 1024 && mPictureVo.getHeight() < 1000 && mPictureVo.getWidth() < 1000) {
                        setImage(Uri.fromFile(file));
                    } else {
                        mOriginImageView.setVisibility(View.VISIBLE);
                        mImageView.setVisibility(View.GONE);
                        mProgressBar.setVisibility(View.GONE);
                        mOriginImageView.setImage(ImageSource.uri(Uri.fromFile(file)));
                    }
                    // The "complete" label stays visible for two seconds and is then hidden,
                    // unless the fragment has been detached in the meantime.
                    mOriginView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isDetached()) return;
                            mOriginView.setVisibility(View.GONE);
                        }
                    }, 2000);
                } else {
                    ToastUtil.show(getActivity(), getActivity().getString(R.string.disk_download_error));
                    mOriginView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Resolves what to display, in this order: mPath as an existing local file, then mUrl as an
     * existing local file, then mUrl as a remote address. Returns null only when both are empty,
     * or when mPath is unusable and mUrl is empty.
     */
    private Uri getRealUrl() {
        Uri uri = null;

        if (!TextUtils.isEmpty(mPath) && !mPath.startsWith("http") && new File(mPath).exists()) {
            uri = Uri.parse("file://" + mPath);
        }
        if (uri == null && !TextUtils.isEmpty(mUrl)) {
            if (!mUrl.startsWith("http") && new File(mUrl).exists()) {
                uri = Uri.parse("file://" + mUrl);
            }
            if (uri == null) {
                // 如果是七牛图片,  原图的话，放大1.5倍
                if (mUrl.contains("qiniucdn.com")) {
                    int widthPhoto = mWidth;
                    int heightPhone = mHeight;

                    if (widthPhoto > getActivity().getResources().getDisplayMetrics().widthPixels) {
                        widthPhoto = (int) (getActivity().getResources().getDisplayMetrics().widthPixels * 1.5);
                        heightPhone = mHeight * widthPhoto / mWidth;
                    }
                    if (mHeight > getActivity().getResources().getDisplayMetrics().heightPixels) {
                        heightPhone = (int) (getActivity().getResources().getDisplayMetrics().heightPixels * 1.5);
                        widthPhoto = mWidth * heightPhone / mHeight;
                    }

                    // The query is written back into mUrl, so every later use (qrcode, checkSize,
                    // forward, saveImage) sees the resized address, and the "?" check keeps later
                    // calls from adding it twice.
                    if (!mUrl.contains("?")) {
                        mUrl = mUrl + "?imageView2/2/w/" + widthPhoto + "/h/" + heightPhone + "/q/75";
                    }
                }

                // Token-bearing images go through AppCommonUtils.getHttpUrl, while others are
                // parsed as given.
                if (mNeedToken) {
                    uri = Uri.parse(AppCommonUtils.getHttpUrl(mUrl));
                } else {
                    uri = Uri.parse(mUrl);
                }
            }
        }
        return uri;
    }

    /**
     * Shared tap handler that closes the host activity unless it is already finishing.
     */
    private View.OnClickListener mOnClickListenner = view -> {
        if(getActivity() != null && !getActivity().isFinishing()){
            getActivity().finish();
        }
    };

    /**
     * Builds the menu for a long press: forwarding only for http URLs, then save and collect
     * entries that depend on whether this is a vote image or a chat image, then a disk-save entry
     * when the app center reports the disk app.
     */
    private View.OnLongClickListener mOnLongListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View idView) {
            if (getActivity() == null || getActivity().isFinishing()) return false;
            List<String> items = new ArrayList<>();

            // Forwarding sends mUrl itself as content, so only remote images offer it; "forward"
            // is used in chat or vote context, "send_to_chat" otherwise.
            if (!TextUtils.isEmpty(mUrl) && mUrl.startsWith("http")) {
                if (messageVoList != null && messageVoList.size() > 0 || mIsForVote) {
                    items.add(getString(R.string.forward));
                } else {
                    items.add(getString(R.string.send_to_chat));
                }
            }

            if (mIsForVote) {
                // For vote images the disk entry is also hidden while OpenHelper reports a
                // personal account.
                if (ServiceManager.getInstance().getAppCenterManager().haveApp("1") && !OpenHelper.getInstance().isPersonal())
                    items.add(getString(R.string.save_to_disk));
                items.add(getString(R.string.save_to_phone));
            } else {
                if (messageVoList != null && messageVoList.size() > 0) {
                    items.add(getString(com.belrebex.uban.R.string.collection));
                    items.add(getString(R.string.save_to_album));
                } else {
                    items.add(getString(R.string.save_to_phone));
                }

                if (ServiceManager.getInstance().getAppCenterManager().haveApp("1"))
                    items.add(getString(R.string.save_to_disk));

            }

            // The QR scan runs asynchronously while the menu is already showing; a hit appends the
            // QR entry to this press's list and shows it again.
            qrcode(new ApiCallback<String>() {
                @Override
                public void onDataReceived(String qrStr) {
                    // Ignore a result that belongs to an earlier press (mLongClickItems has since
                    // been replaced) or that arrives after the dialog was closed.
                    if (items != mLongClickItems || !listDialog.isShowing()) return;
                    mQrStr = qrStr;
                    items.add(getString(R.string.image_qrcode));
                    showLongClick(items);
                }

                @Override
                public void onException(int errorCode, String msg) {
                }

                @Override
                public void onProgress(Object data, int progress) {

                }
            });
            // The menu appears at once, without waiting for the QR scan.
            showLongClick(items);
            // Returning true consumes the long press.
            return true;
        }
    };

    private void showLongClick(List<String> items) {
        // A new dialog is created for each long press, and its item listener captures that press's
        // items list. Calls while it is open change only the list that is displayed.
        if (listDialog != null && listDialog.isShowing()) {
            listDialog.setList(items);
        } else {
            // Marks which list the open dialog belongs to, so the QR callback can tell whether its
            // result is still current.
            mLongClickItems = items;
            listDialog = new ListDialog(getActivity(), items);
            listDialog.setOnItemListener((parent, view, position, id1) -> {
                // Reads from the list captured when the dialog was created; the QR callback
                // appends to that same list, so the added entry resolves here too.
                handleLongClick(items.get(position));
                listDialog.dismiss();
            });
            listDialog.show();
        }
    }

    /**
     * Fills in mWidth and mHeight from the decoded bitmap when either is 0, as with the vote
     * factory. The fetch is asynchronous, so the fields change whenever the pipeline delivers the
     * bitmap.
     */
    private void checkSize() {
        if (mWidth == 0 || mHeight == 0) {
            Uri uri = getRealUrl();
            if (uri != null) {
                ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                        .setProgressiveRenderingEnabled(true)
                        .build();
                DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, ShowImageFragment.this);
                dataSource.subscribe(new BaseBitmapDataSubscriber() {
                    @Override
                    public void onNewResultImpl(@Nullable Bitmap bitmap) {
                        if (bitmap != null) {
                            mWidth = bitmap.getWidth();
                            mHeight = bitmap.getHeight();
                        }
                    }

                    @Override
                    public void onFailureImpl(DataSource dataSource) {
                    }
                }, CallerThreadExecutor.getInstance());
            }
        }
    }

    /**
     * Dispatches on the menu label text, so each label must match exactly the string added in the
     * long-press listener.
     */
    private void handleLongClick(String string) {
        if (string.equals(getString(R.string.forward)) || string.equals(getString(R.string.send_to_chat))) {
            checkSize();
            forward();
        } else if (string.equals(getString(com.belrebex.uban.R.string.collection))) {
            checkSize();
            collect();
        } else if (string.equals(getString(R.string.save_to_album)) || string.equals(getString(R.string.save_to_phone))) {
            saveImage(null);
        } else if (string.equals(getString(R.string.save_to_disk))) {
            // Saving to disk waits until the "firstasyncsuccess" preference is true; until then
            // only a "preparing" toast is shown.
            if (SharePrefsManager.getInstance().getBoolean("firstasyncsuccess")) {
                saveDisk();
            } else {
                ToastUtil.show(getActivity(), getResources().getString(R.string.disk_is_preparing));
            }
        } else if (string.equals(getString(R.string.image_qrcode))) {
            if (!TextUtils.isEmpty(mQrStr)) {
                // mQrcodeResult comes from setMessageVoList and receives the decoded text.
                mQrcodeResult.handleResult(mQrStr, false);
            }
        }
    }

    /**
     * Forwards the image as a type-2 message whose picture carries mUrl and the current mWidth and
     * mHeight; SelectChatActivity lets the user pick the target chat.
     */
    private void forward() {
        ForwardMessageVo forwardMessageVo = new ForwardMessageVo();
        PictureVo pictureVo = new PictureVo();
        pictureVo.setHeight(mHeight);
        pictureVo.setWidth(mWidth);
        pictureVo.setUrl(mUrl);
        forwardMessageVo.setPicture(pictureVo);
        forwardMessageVo.setContent(mUrl);
        forwardMessageVo.setType(2);
        SelectChatActivity.startActivity(getActivity(), forwardMessageVo);
    }

    //收藏
    private void collect() {
        // Builds a type-2 collection entry for the current chat message; without a message list,
        // or when the conversation cannot be found, nothing happens.
        CollectionVo collectionVo = new CollectionVo();
        if (messageVoList != null && messageVoList.size() > 0) {
            ImageMessageVo imageMessageVo = messageVoList.get(position);
            String cid = imageMessageVo.cid;
            IConversation iConversation = ServiceManager.getInstance().getConversationManager().getConversation(cid);
            if (iConversation == null) return;
            // The unique id joins conversation type and message id, so type 2 with message 99
            // gives "2_99".
            collectionVo.setUniqueId(iConversation.getConversationType() + "_" + imageMessageVo.getMessageId());
            collectionVo.setUid(imageMessageVo.sendId);

            // Only in type-2 conversations is the entry name set, as "sender - conversation name".
            if (iConversation.getConversationType() == 2) {
                collectionVo.setName(imageMessageVo.name + " - " + iConversation.getName());
            }
            collectionVo.setCollectTime(AccountManager.getInstance().getNowTime());
            collectionVo.setContentType(2);
            collectionVo.setPictureVo(imageMessageVo.picture);

            ServiceManager.getInstance().getCollectionManager().add(collectionVo).compose(TransformUtils.completablesSchedule()).subscribe(new DisposableCompletableObserver() {
                @Override
                public void onComplete() {
                    showToast(getString(R.string.chat_collect_success));
                }

                @Override
                public void onError(Throwable e) {
                    ErrorCodeUtil.handleCommon(e, (code, msg) -> {
                        showToast(msg);
                    });
                }
            });
        }
    }

    private void saveDisk() {
        // The folder picker returns to onActivityResult under save_file_to_udisk.
        DiskSelectDirOrFileActivity.startSave(this, save_file_to_udisk);
    }

    /** Writes the picture to the phone, or uploads it into the disk folder when one is given. */
    private void saveImage(DiskFileInfoVo folder) {
        // Saving to the phone prefers the downloaded original when it exists on disk; a non-null
        // folder skips this and always fetches through the pipeline.
        if (folder == null && messageVoList != null && messageVoList.size() > position) {
            PictureVo pictureVo = messageVoList.get(position).picture;
            if (pictureVo.isOrigin()) {
                boolean isExist = false;
                String path = pictureVo.getOriginPath();
                if (!TextUtils.isEmpty(path)) {
                    isExist = new File(path).exists();
                } else {
                    path = FileUtils.getImageCachePath(getActivity()) + File.separator + Md5Util.getStringMD5(pictureVo.getUrl() + "origin");
                    if (new File(path).exists()) {
                        isExist = true;
                    }
                }
                if (isExist) {
                    AppCommonUtils.writeToDisk(getActivity(), new File(path));
                    return;
                }
            }
        }

        Uri uri = null;
        // Any mUrl not starting with "http" is treated as a local path; remote ones go through
        // getHttpUrl.
        if (!mUrl.startsWith("http")) {
            uri = Uri.parse("file://" + mUrl);
        } else {
            uri = Uri.parse(AppCommonUtils.getHttpUrl(mUrl));
        }
        ImageRequest imageRequest = ImageRequest.fromUri(uri);
        // fetchEncodedImage yields the stored encoded bytes rather than a decoded bitmap, so the
        // saved or uploaded data is the image file itself.
        DataSource<CloseableReference<PooledByteBuffer>> dataSource = Fresco.getImagePipeline().fetchEncodedImage(imageRequest, getActivity());
        dataSource.subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
            @Override
            public void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                try {
                    CloseableReference<PooledByteBuffer> dataResult = dataSource.getResult();
                    if (dataResult != null) {
                        try {
                            PooledByteBuffer result = dataResult.get();
                            // The whole pooled buffer is copied into a plain byte array before the
                            // reference is released.
                            int s = result.size();
                            byte[] imgData = new byte[s];
                            result.read(0, imgData, 0, s);
                            if (folder == null) {
                                AppCommonUtils.writeToDisk(getActivity(), imgData);
                            } else {
                                DownloadManager.getInstance().upload(getActivity(), folder, imgData);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        } finally {
                            // Releases the pooled buffer whether the write succeeded or not; the
                            // data source is closed afterwards in the outer finally.
                            CloseableReference.closeSafely(dataResult);
                        }
                    }
                } finally {
                    dataSource.close();
                }
            }

            @Override
            public void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
            }

            @Override
            public void onProgressUpdate(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only confirmed picker results that carry a "diskFileInfoVo" extra lead to an upload.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == save_file_to_udisk) {
                if (data.hasExtra("diskFileInfoVo")) {
                    DiskFileInfoVo selectFileVo = (DiskFileInfoVo) data.getSerializableExtra("diskFileInfoVo");
                    if (selectFileVo != null) {
                        upload(selectFileVo);
                    }
                }
            }
        }
    }

    /**
     * Uploads into the chosen disk folder: a downloaded original is uploaded by path, and
     * otherwise saveImage(folder) fetches the bytes and uploads them. The "uploading" toast is
     * shown in both cases.
     */
    private void upload(DiskFileInfoVo selectFileVo) {
        ToastUtil.show(getActivity(), R.string.file_uploading);
        if (messageVoList != null && messageVoList.size() > position) {
            PictureVo pictureVo = messageVoList.get(position).picture;

            boolean is = false;
            String path = pictureVo.getOriginPath();
            String name = "";
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                if (file.exists()) {
                    name = file.getName();
                    is = true;
                }
            } else {
                path = FileUtils.getImageCachePath(getActivity()) + File.separator + Md5Util.getStringMD5(pictureVo.getUrl() + "origin");
                File file = new File(path);
                if (file.exists()) {
                    name = file.getName();
                    is = true;
                }
            }

            if (is) {
                // The name is the file's own name, so a cache file yields "<md5 key>.jpg".
                DownloadManager.getInstance().upload(selectFileVo.orgId, selectFileVo.shareType, selectFileVo.shareId, selectFileVo.id, name + ".jpg", path, selectFileVo.isSafe);
                return;
            }
        }
        saveImage(selectFileVo);
    }

    /**
     * Decodes the displayed image and looks for a QR code in it; the callback runs on the main
     * thread and only when non-empty text is found, and no callback is made otherwise.
     */
    private void qrcode(final ApiCallback<String> callback) {
        Uri uri = getRealUrl();
        if (uri != null) {
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri).setProgressiveRenderingEnabled(true).build();
            DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, ShowImageFragment.this);
            dataSource.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                public void onNewResultImpl(@Nullable Bitmap bitmap) {
                    if (bitmap != null) {
                        // Fresco releases the bitmap once onNewResultImpl returns, so an ARGB_8888
                        // copy is made for the background parse.
                        final Bitmap qrBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                        // The QR parse runs off the calling thread, and its result is posted back
                        // to the main thread for the dialog.
                        AsyncTask.start(new Runnable() {
                            @Override
                            public void run() {
                                Result result = qrBitmap == null ? null : AppCommonUtils.parseQRcodeBitmap(qrBitmap);
                                if (result != null && !TextUtils.isEmpty(result.getText())) {
                                    Handlers.postMain(new Runnable() {
                                        @Override
                                        public void run() {
                                            callback.onDataReceived(result.getText());
                                        }
                                    });
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFailureImpl(DataSource dataSource) {
                }
            }, CallerThreadExecutor.getInstance());
        }
    }

    /**
     * Scale type for long images: scales uniformly by the width ratio and moves the bounds' bottom
     * to the scaled height given in the constructor, so the whole length can be panned. The stored
     * height comes from the caller and is used in place of the imageHeight argument.
     */
    private static class LongTypeFitXY extends ScalingUtils.AbstractScaleType {

        int height;

        public LongTypeFitXY(int height) {
            this.height = height;
        }

        /**
         * Scales the image uniformly by the horizontal scale and stretches the
         * bounds' bottom to the scaled height of the long image.
         */
        @Override
        public void getTransformImpl(
                Matrix outTransform, // the final transform to be determined
                Rect parentRect,     // bounds into which the image is to be drawn
                int imageWidth,      // the width of the image to be drawn
                int imageHeight,     // the height of the image to be drawn
                float focusX,        // the focus point in the image (normalized)
                float focusY,
                float scaleX,
                float scaleY) {

            // Get the left & top (x, y) values
            float dx = parentRect.left;
            float dy = parentRect.top;

            // Worked case: a 500x2000 image in a 1080 px wide view has scaleX 2.16, so the bottom
            // becomes 4320; it is set as an absolute value, not as an offset from top.
            parentRect.bottom = (int) (height * scaleX);

            // scaleX is used for both axes, so the aspect ratio is kept and scaleY is ignored.
            outTransform.setScale(scaleX, scaleX);
            // Adding 0.5 before the int cast rounds non-negative offsets to the nearest pixel.
            outTransform.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
        }
    }

}
