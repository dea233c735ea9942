/*
 * Shows one image full screen and acts on it. The image location is read from the fragment
 * arguments and loaded into a zoomable Fresco view. A tap closes the host activity. A long press
 * opens a menu to send the picture to a chat, save it to the phone or, when available, save it to
 * the cloud disk. At the same time a background scan looks for a QR code in the image and adds a
 * menu entry when one is found. Saving fetches the encoded bytes again through the Fresco pipeline
 * and either writes them to the phone or uploads them to a disk folder picked in another activity.
 */
package com.belrebex.qoffice.biz.task.taskdetail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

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
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.zxing.Result;
import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.widget.zoomimage.ZoomableDraweeView;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.clouddisk.DownloadManager;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.qrcode.QrcodeResult;
import com.belrebex.qoffice.common.ServiceManager;

import java.util.ArrayList;
import java.util.List;

public class ShowAttachmentImgFragment extends BaseFragment {

    /**
     * Image location from the "url" argument. onCreate guarantees it is never null. saveImage
     * treats a value starting with "http" as a web address and anything else as a local file path.
     */
    private String mUrl;
    /**
     * Pixel size of the decoded image, filled in by checkSize and attached to a forwarded picture.
     * Both fields stay 0 until a decode has delivered a bitmap.
     */
    private int mWidth;
    private int mHeight;
    /**
     * Text decoded from a QR code in the image. It is set on the main thread by the qrcode
     * callback, and the QR menu entry acts only when it is non-empty.
     */
    private String mQrStr;
    private ZoomableDraweeView mImageView;
    private SubsamplingScaleImageView mLargeImageView;
    private ProgressBar mProgressBar;
    /**
     * Created on the first long press and reused afterwards, so later long presses update or
     * reshow the same dialog.
     */
    private ListDialog listDialog;
    /**
     * Handler for decoded QR text. The host supplies it through setQrcodeResult, and
     * handleLongClick calls it when the QR menu entry is chosen.
     */
    private QrcodeResult mQrcodeResult;

    /**
     * Stores the url under "url", the same key onCreate reads back.
     */
    public static ShowAttachmentImgFragment newInstance(String url) {
        ShowAttachmentImgFragment fragment = new ShowAttachmentImgFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setQrcodeResult(QrcodeResult result) {
        mQrcodeResult = result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing arguments bundle and a missing key both end up as "", so Uri.parse and
        // startsWith later always receive a non-null string.
        mUrl = getArguments() != null ? getArguments().getString("url") : "";
        if (mUrl == null) {
            mUrl = "";
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(com.belrebex.uban.R.layout.show_goods_image_item, container, false);
        mImageView = view.findViewById(com.belrebex.uban.R.id.show_goods_image);

        mLargeImageView = view.findViewById(com.belrebex.uban.R.id.show_goods_image_origin);
        mProgressBar = view.findViewById(R.id.progressBar);

        // Only the drawee view shows the image; the subsampling view is hidden here.
        mLargeImageView.setVisibility(View.GONE);

        // setOldController lets Fresco reuse the view's existing controller, and auto-play starts
        // animated images such as GIFs as soon as they are set.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(mUrl))
                .setOldController(mImageView.getController())
                .setAutoPlayAnimations(true)
                .setControllerListener(new ControllerListener<ImageInfo>() {
                    @Override
                    public void onSubmit(String id, Object callerContext) {

                    }

                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                        // The spinner stays visible until the full image is on screen.
                        mProgressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onIntermediateImageSet(String id, ImageInfo imageInfo) {

                    }

                    @Override
                    public void onIntermediateImageFailed(String id, Throwable throwable) {
                        // An intermediate failure and a final failure are handled the same way:
                        // the spinner is hidden and a toast is shown.
                        mProgressBar.setVisibility(View.GONE);
                        ToastUtil.show(getActivity(), R.string.request_attachment_image_failed);
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        mProgressBar.setVisibility(View.GONE);
                        ToastUtil.show(getActivity(), R.string.request_attachment_image_failed);
                    }

                    @Override
                    public void onRelease(String id) {

                    }
                }).build();

        GenericDraweeHierarchyBuilder hierarchyBuilder = new GenericDraweeHierarchyBuilder(getResources());
        // FIT_CENTER scales the whole image to fit inside the view and keeps its aspect ratio.
        hierarchyBuilder.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        mImageView.setHierarchy(hierarchyBuilder.build());
        mImageView.setController(controller);
        mImageView.setListener(mOnClickListener, mOnLongListener);
        return view;
    }


    /**
     * Closes the host activity, unless the fragment is detached or the activity is already
     * finishing.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
    };
    /**
     * Shows the menu right away with the fixed entries and starts QR detection in parallel. If a
     * code is found later, its entry is appended to the same list and showLongClick runs again,
     * which swaps the list into the dialog if it is still open.
     */
    private View.OnLongClickListener mOnLongListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {

            final List<String> list = new ArrayList<>();
            list.add(getString(R.string.send_to_chat));
            list.add(getString(R.string.save_to_phone));

            // The disk entry depends on the app center reporting an app under the id "1".
            if (ServiceManager.getInstance().getAppCenterManager().haveApp("1")) {
                list.add(getString(R.string.save_to_disk));
            }

            // Adds the QR code entry once a code is found in the image
            qrcode(new ApiCallback<String>() {
                @Override
                public void onDataReceived(String result) {
                    // mQrStr is stored before the entry is added, so choosing that entry always
                    // finds the text already set.
                    mQrStr = result;
                    list.add(getString(R.string.image_qrcode));
                    showLongClick(list);
                }

                @Override
                public void onException(int errorCode, String errorMsg) {

                }

                @Override
                public void onProgress(Object data, int currentStatusCode) {

                }
            });

            showLongClick(list);
            // Returning false reports the long press as not consumed.
            return false;
        }
    };

    /**
     * Decodes the image only when either stored dimension is 0 and records the bitmap's size. The
     * fields change only when the subscriber runs, which can be after this method has returned. A
     * failed decode leaves them at 0.
     */
    private void checkSize() {
        if (mWidth == 0 || mHeight == 0) {
            Uri uri = Uri.parse(mUrl);

            if (uri != null) {
                ImageRequest imageRequest = ImageRequestBuilder
                        .newBuilderWithSource(uri)
                        .setProgressiveRenderingEnabled(true)
                        .build();


                // Passing the fragment as the caller context tags the request with it in the
                // pipeline.
                DataSource<CloseableReference<CloseableImage>> dataSource =
                        Fresco.getImagePipeline().fetchDecodedImage(imageRequest, this);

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
     * Builds a forward message with the url as both the picture address and the content, plus the
     * current dimensions and type 2. It then opens the chat picker with that message.
     */
    private void forward() {
        ForwardMessageVo vo = new ForwardMessageVo();
        PictureVo pictureVo = new PictureVo();
        pictureVo.setHeight(mHeight);
        pictureVo.setWidth(mWidth);
        pictureVo.setUrl(mUrl);
        vo.setPicture(pictureVo);
        vo.setContent(mUrl);
        vo.setType(2);
        SelectChatActivity.startActivity(getActivity(), vo);
    }

    /**
     * Dispatches on the tapped label by comparing it with string resources, so each action's label
     * must differ from every other. The "forward" and "save to album" labels are accepted as well
     * as the labels this fragment puts in its menu.
     */
    private void handleLongClick(String title) {

        if (title.equals(getString(R.string.forward))
                || title.equals(getString(R.string.send_to_chat))) {
            checkSize();
            forward();
        } else if (title.equals(getString(R.string.save_to_album))
                || title.equals(getString(R.string.save_to_phone))) {
            saveImage(null);
        } else if (title.equals(getString(R.string.save_to_disk))) {
            // The disk save goes ahead only when the shared-preference flag "firstasyncsuccess" is
            // true. Otherwise a "preparing" toast is shown and nothing is saved.
            if (SharePrefsManager.getInstance().getBoolean("firstasyncsuccess")) {
                saveDisk();
            } else {
                ToastUtil.show(getActivity(), getResources().getString(R.string.disk_is_preparing));
            }
        } else if (title.equals(getString(R.string.image_qrcode))) {
            if (!TextUtils.isEmpty(mQrStr)) {
                mQrcodeResult.handleResult(mQrStr, false);
            }
        }
    }

    /**
     * Opens the disk folder picker for a result. onActivityResult matches the returned request
     * code against 1000.
     */
    private void saveDisk() {

        // 1000 is the request code matched in onActivityResult.
        DiskSelectDirOrFileActivity.startSave(this, 1000);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The upload runs only for an OK result with request code 1000 and a "diskFileInfoVo"
        // extra. The toast is shown before the upload starts.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000 && data.hasExtra("diskFileInfoVo")) {
            ToastUtil.show(getActivity(), R.string.file_uploading);
            saveImage((DiskFileInfoVo) data.getSerializableExtra("diskFileInfoVo"));
        }
    }

    /** Writes the picture to the phone, or uploads it into the disk folder when one is given. */
    private void saveImage(DiskFileInfoVo folder) {

        Uri uri;

        if (mUrl.startsWith("http")) {
            uri = Uri.parse(AppCommonUtils.getHttpUrl(mUrl));
        } else {
            uri = Uri.parse("file://" + mUrl);
        }


        // Fetches the encoded bytes rather than a decoded bitmap, so the saved or uploaded data
        // keeps the original file format.
        DataSource<CloseableReference<PooledByteBuffer>> dataSource =
                Fresco.getImagePipeline().fetchEncodedImage(ImageRequest.fromUri(uri), getActivity());

        // The subscriber runs on the main thread through UiThreadImmediateExecutorService. A
        // failure is ignored and produces no message.
        dataSource.subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
            @Override
            public void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                // The outer finally closes the data source. The inner finally releases the pooled
                // buffer reference even if copying, writing or uploading throws.
                try {
                    CloseableReference<PooledByteBuffer> result = dataSource.getResult();
                    if (result != null) {
                        try {
                            PooledByteBuffer pooledByteBuffer = result.get();
                            // Copies the whole buffer, all size() bytes, into a plain array before
                            // the pooled memory is released.
                            byte[] buffer = new byte[pooledByteBuffer.size()];
                            pooledByteBuffer.read(0, buffer, 0, buffer.length);
                            // A null folder means "save to phone". Otherwise the bytes are
                            // uploaded into the chosen disk folder.
                            if (folder == null) {
                                AppCommonUtils.writeToDisk(getActivity(), buffer);
                            } else {
                                DownloadManager.getInstance().upload(getActivity(), folder, buffer);
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            CloseableReference.closeSafely(result);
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

    /**
     * The first call creates the dialog. Its item listener maps the clicked position to a label in
     * the list passed on that call, runs the action and then dismisses the dialog.
     */
    private void showLongClick(List<String> list) {
        if (listDialog == null) {
            listDialog = new ListDialog(getActivity(), list);
            listDialog.setOnItemListener((adapterView, view, i, l) -> {
                handleLongClick(list.get(i));
                listDialog.dismiss();
            });
        }

        // An open dialog gets the new list. A closed one is shown again without a call to setList.
        if (listDialog.isShowing()) {
            listDialog.setList(list);
        } else {
            listDialog.show();
        }

    }

    /**
     * Decodes the image, copies the bitmap, scans the copy for a QR code on a background task and
     * posts the text to the main thread. The callback fires only when non-empty text is found. A
     * failed decode or no code found produces no call at all.
     */
    private void qrcode(ApiCallback<String> apiCallback) {
        Uri uri = Uri.parse(mUrl);

        if (uri != null) {
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(uri)
                    .setProgressiveRenderingEnabled(true)
                    .build();


            DataSource<CloseableReference<CloseableImage>> dataSource =
                    Fresco.getImagePipeline().fetchDecodedImage(imageRequest, this);

            dataSource.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                public void onNewResultImpl(@Nullable Bitmap bitmap) {
                    // The pipeline releases the bitmap once this callback returns, so the
                    // background decode reads a copy.
                    if (bitmap != null) {
                        // An immutable ARGB_8888 copy; the background scan reads only this copy.
                        final Bitmap qrBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                        // Decode off the main thread, deliver the text on the main thread
                        AsyncTask.start(new Runnable() {
                            @Override
                            public void run() {
                                // copy can return null, in which case the scan is skipped and no
                                // callback is made.
                                Result mResult = qrBitmap == null ? null : AppCommonUtils.parseQRcodeBitmap(qrBitmap);
                                if (mResult != null && !TextUtils.isEmpty(mResult.getText())) {

                                    Handlers.postMain(new Runnable() {
                                        @Override
                                        public void run() {
                                            apiCallback.onDataReceived(mResult.getText());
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
}
