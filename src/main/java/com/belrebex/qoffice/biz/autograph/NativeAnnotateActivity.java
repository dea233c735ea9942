/*
 * Hosts a full-screen annotation editor over a page image: it scales the image to the container
 * width, wraps it in an AnnotationView, and renders the annotated result to a bitmap when the user
 * completes or shares. The page image, stroke paths and placed words pass through static fields,
 * so a caller sets sScreenBitmap before launching, or passes a url that is downloaded first.
 * Toolbar clicks, AnnotationView touch callbacks and results from the writing, input and signature
 * screens all update one integer status field. bindWriteStatus turns that status into toolbar
 * state and into the mark-option visibility that isDrawEnable reports. Completing uploads the
 * rendered bitmap and may post an event record before the activity finishes.
 */
package com.belrebex.qoffice.biz.autograph;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.HttpUtils;
import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.annotationview.AnnotationConstants;
import com.belrebex.base.core.widget.annotationview.AnnotationInterface;
import com.belrebex.base.core.widget.annotationview.AnnotationListener;
import com.belrebex.base.core.widget.annotationview.AnnotationView;
import com.belrebex.base.core.widget.annotationview.ClickCheckItr;
import com.belrebex.base.core.widget.annotationview.circleselectview.CircleSelectView;
import com.belrebex.base.core.widget.annotationview.pen.config.PointsPath;
import com.belrebex.base.core.widget.annotationview.writing.WritingWords;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.fonticon.FontIconTextView;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.ImageUtils;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.readcircle.InputInfo;
import com.belrebex.qoffice.biz.autograph.data.CircleServiceApiWrapper;
import com.belrebex.qoffice.biz.autograph.selectview.MarkColorSelectView;
import com.belrebex.qoffice.biz.autograph.selectview.MarkSelectListener;
import com.belrebex.qoffice.biz.autograph.selectview.MarkWidthSelectView;
import com.belrebex.qoffice.biz.autograph.ui.NativeMarkPresenter;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class NativeAnnotateActivity extends AppBaseActivity<NativeMarkPresenter> implements AnnotationInterface, AnnotationListener, MarkSelectListener {
    /**
     * Static state shared with the launching screen and with the view: paths and words are read
     * through getCurrentPointsPathList and getCurrentWritingWordsList, and onDestroy clears both
     * lists and nulls sCallbackBitmap, while sScreenBitmap is left as is.
     */
    public static LinkedList<PointsPath> sPdfPaths = new LinkedList<>();
    public static Bitmap sScreenBitmap;
    public static Bitmap sCallbackBitmap = null;
    public static LinkedList<WritingWords> sWritingWords = new LinkedList<>();
    /**
     * Request codes for the child screens; onActivityResult tells their results apart by these
     * values, so each must stay distinct.
     */
    public static final int REQUEST_WRITING = 1001;
    public static final int REQUEST_EDIT_WRITING = 1002;
    public static final int REQUEST_AUTOGRAPH = 1003;
    public static final int REQUEST_INPUT = 1004;
    public static final int REQUEST_EDIT_INPUT = 1005;
    @BindView(com.belrebex.hwm.R.id.ll_bottom_container)
    LinearLayout mLlBottomContainer;
    @BindView(R.id.sdv_autograph)
    SimpleDraweeView mSdvAutograph;
    @BindView(R.id.rl_autograph)
    View mRlAutograph;
    @BindView(R.id.ll_autograph_container)
    LinearLayout mLlAutographContainer;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    @BindView(R.id.ll_eraser)
    View mLlEraser;
    @BindView(R.id.csv_select_color)
    CircleSelectView mCsvSelectColor;
    @BindView(R.id.fi_clear)
    FontIconTextView mFiClear;
    @BindView(R.id.fi_eraser)
    FontIcon mFiEraser;
    @BindView(R.id.tv_delete_desc)
    TextView mTvDeleteDesc;
    @BindView(R.id.ll_recycle_bin)
    View mRecycleBin;
    @BindView(R.id.ll_mark_opt)
    View mLlMarkOpt;
    @BindView(R.id.fi_undo)
    FontIcon mFiUndo;
    @BindView(R.id.width_select_view)
    MarkWidthSelectView mWidthSelectView;
    @BindView(R.id.color_select_view)
    MarkColorSelectView mColorSelectView;
    @BindView(R.id.fi_mark_status)
    FontIconTextView mFiMarkStatus;
    @BindView(R.id.tv_share)
    View mTvShare;
    @BindView(R.id.fi_select_width)
    FontIcon mFiSelectWidth;
    @BindView(R.id.btn_complete)
    View mBtnComplete;
    @BindView(R.id.rl_float_container)
    View mRlFloatContainer;
    /**
     * Starts at 1, the only value for which bindWriteStatus shows mark options and enables the
     * eraser; the eraser toggle swaps 1 and 3, writing gestures set 5, and the text and writing
     * entries set 2.
     */
    private int mCurrentStatus = 1;
    private AnnotationView mAnnotationView;
    private Bitmap mBitmap;
    private String mAutographUrl;
    /**
     * Y coordinate inside the container below which a dragged word counts as dropped on the
     * recycle bin; set in showDocument to the container height minus 76dp.
     */
    private int deleteY;
    private PointF mWritingDownPoint;
    /**
     * True from a writing touch-down until the first move beyond the click range, so the recycle
     * bin is shown and the float hidden once per gesture.
     */
    private boolean isWritingDown = false;
    /**
     * Set only after the last-signature request succeeds, so a failed request is retried on the
     * next tap while a successful one is reused.
     */
    private boolean requestAutograph = false;
    private ClickCheckItr mClickCheckItr = new ClickCheckItr();
    /**
     * Tracks whether the recycle-bin highlight is on, so the background and text are swapped only
     * when the finger crosses deleteY, not on every move.
     */
    private boolean isDelete=false;
    private String url;
    private boolean upload;
    /**
     * Set by drawing, undo, added words and signatures; onBack asks for confirmation only when
     * this is true and sPdfPaths is not empty.
     */
    private boolean isMarked;

    /**
     * Every overload starts this screen for a result with the same request code; extras left out
     * fall back to the defaults read in onCreate.
     */
    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, NativeAnnotateActivity.class);
        context.startActivityForResult(intent, 149);
    }

    public static void startActivity(Activity context, int showConfirm,boolean isShowShare) {
        Intent intent = new Intent(context, NativeAnnotateActivity.class);
        intent.putExtra("showConfirm", showConfirm);
        intent.putExtra("isShowShare", isShowShare);
        context.startActivityForResult(intent, 149);
    }

    public static void startActivity(Activity context, String url,boolean upload) {
        Intent intent = new Intent(context, NativeAnnotateActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("upload", upload);
        context.startActivityForResult(intent, 149);
    }

    public static void startActivity(Activity context, String url,boolean upload,int showConfirm,boolean isShowShare) {
        Intent intent = new Intent(context, NativeAnnotateActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("upload", upload);
        intent.putExtra("showConfirm",showConfirm);
        intent.putExtra("isShowShare", isShowShare);
        context.startActivityForResult(intent, 149);
    }

    @Override
    public NativeMarkPresenter createPresenter() {
        return new NativeMarkPresenter();
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_native_annotate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("url");
        upload = getIntent().getBooleanExtra("upload", false);
        // showConfirm defaults to 1, so only an explicit 0 hides the complete button; isShowShare
        // defaults to true, so only an explicit false hides share.
        if (getIntent().getIntExtra("showConfirm",1)==0){
            mBtnComplete.setVisibility(View.GONE);
        }
        if (!getIntent().getBooleanExtra("isShowShare",true)){
            mTvShare.setVisibility(View.GONE);
        }
        // With no url, sScreenBitmap must already hold the page image, because showDocument reads
        // its width and height.
        if (!TextUtils.isEmpty(url)) {
            showLoading();
            // Views are set up only after the download succeeds. On failure the screen stays
            // without an AnnotationView, and taps other than back are ignored.
            mCompositeSubscription.add(HttpUtils.getInstance().downloadImg(url)
                    .compose(TransformUtils.schedule()).subscribe(bitmap -> {
                        hideLoading();
                        sScreenBitmap = bitmap;
                        showDocument();
                        initView();
                    }, e -> {
                        hideLoading();
                        ErrorCodeUtil.handleCommon(e, (code, message) -> {
                            ToastUtil.show(this, message);
                        });
                    }));
        } else {
            showDocument();
            initView();
        }
    }

    @Override
    protected int getColor() {
        return getResources().getColor(com.belrebex.hwm.R.color.c_black);
    }

    /**
     * Runs before the posted body of showDocument, so mAnnotationView can still be null here; the
     * null guard in onViewClicked covers that window.
     */
    private void initView() {
        mWidthSelectView.setSelectListener(this);
        mColorSelectView.setSelectListener(this);
        // The tag holds the float container's target visibility as a Boolean, which
        // showOrHideFloat and the click handlers read back.
        mRlFloatContainer.setTag(true);
        mLlEraser.setEnabled(false);
        // With the status still 1, bindWriteStatus re-enables the eraser and shows the mark
        // options, so this call decides the starting toolbar state.
        bindWriteStatus();
    }

    private void showDocument() {
        // Posted so the container has been laid out and reports its real width and height before
        // the bitmap is scaled and deleteY is computed.
        mFlContainer.post(() -> {
            int width = mFlContainer.getWidth();
            int bitmapWidth = sScreenBitmap.getWidth();
            int bitmapHeight = sScreenBitmap.getHeight();
            float scale;
            if (width != 0) {
                // Fits the image to the container width and keeps the aspect ratio by scaling both
                // axes equally; for a 1080px container and a 720x960 image, scale is 1.5 and
                // mBitmap is 1080x1440.
                scale = (float) width / bitmapWidth;
            } else {
                // A container still reporting width 0 gets scale 1, which avoids a zero-sized
                // bitmap.
                scale = 1;
            }
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            mBitmap = Bitmap.createBitmap(sScreenBitmap, 0, 0, bitmapWidth, bitmapHeight,
                    matrix, true);

            mAnnotationView = new AnnotationView(this, mBitmap, new ArrayList<>(), false, this, this);
            // Seeds the view with the static path and word lists, so marks placed before launch
            // appear on the page.
            mAnnotationView.initPointStack(getCurrentPointsPathList());
            mAnnotationView.initWritingWords(getCurrentWritingWordsList());
            mAnnotationView.setPathColor(getResources().getColor(com.belrebex.hwm.R.color.c_mark_red));
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mFlContainer.addView(mAnnotationView, layoutParams);
            deleteY = mFlContainer.getHeight() - CommonUtils.dp2px(76);
        });
    }

    /**
     * Refreshes toolbar icons from the shared lists: clear is dimmed only when both paths and
     * words are empty, while eraser and undo follow the path list alone, since they act on
     * strokes.
     */
    private void bindIconEnable() {
        if (CollectionsUtil.isEmpty(getCurrentPointsPathList()) && CollectionsUtil.isEmpty
                (getCurrentWritingWordsList())) {
            mFiClear.setIconTextColor(getResources().getColor(com.belrebex.hwm.R.color.c_white_50));
        } else {
            mFiClear.setIconTextColor(getResources().getColor(com.belrebex.hwm.R.color.c_white_80));
        }
        if (CollectionsUtil.isEmpty(getCurrentPointsPathList())) {
            mFiEraser.setTextColor(getResources().getColor(com.belrebex.hwm.R.color.c_white_50));
            mFiUndo.setTextColor(getResources().getColor(com.belrebex.hwm.R.color.c_white_50));
            mLlEraser.setEnabled(false);
        } else {
            mFiEraser.setTextColor(getResources().getColor(com.belrebex.hwm.R.color.c_white_80));
            mFiUndo.setTextColor(getResources().getColor(com.belrebex.hwm.R.color.c_white_80));
            mLlEraser.setEnabled(true);
        }
    }

    public LinkedList<PointsPath> getCurrentPointsPathList() {
        return sPdfPaths;
    }

    public LinkedList<WritingWords> getCurrentWritingWordsList() {
        return sWritingWords;
    }

    @Override
    public int getCurrentStatus() {
        return mCurrentStatus;
    }

    /**
     * Reports whether the mark options are visible, which bindWriteStatus shows only in status 1,
     * so the status drives whether drawing is allowed.
     */
    @Override
    public boolean isDrawEnable() {
        return mLlMarkOpt.getVisibility() == View.VISIBLE;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sPdfPaths.clear();
        sCallbackBitmap = null;
        sWritingWords.clear();
    }

    @OnClick({com.belrebex.hwm.R.id.back, R.id.fi_autograph, R.id.fi_clear, R.id.fi_writing_status, R.id.ll_eraser, R.id
            .ll_color_select, R.id.ll_width_container, R.id.fi_mark_status, R.id.btn_complete, R.id
            .ll_undo, R.id.fi_type_text,R.id.fi_delete,R.id.tv_create,com.belrebex.hwm.R.id.tv_cancel,R.id.rl_autograph,R.id.ll_autograph_container,R.id.tv_share})
    public void onViewClicked(View view) {
        // Any click other than a popup's own toggle closes that popup, so at most one picker stays
        // open and both close on other actions.
        if (view.getId() != R.id.ll_color_select) {
            mColorSelectView.setVisibility(View.GONE);
        }
        if (view.getId() != R.id.ll_width_container) {
            mWidthSelectView.setVisibility(View.GONE);
        }
        int id = view.getId();
        // Until the posted view setup has run, or when the download fails, every button except
        // back is ignored.
        if (mAnnotationView == null && id != com.belrebex.hwm.R.id.back) {
            return;
        }
        if (id == com.belrebex.hwm.R.id.back) {
            onBack();
        } else if (id == R.id.btn_complete) {
            setResultOk();
        } else if (id == R.id.fi_autograph) {
            if (!requestAutograph) {
                showLoading();
                // Loads the user's last saved signature for the current org; the url comes from
                // the pair's first value and may be empty, in which case the container opens
                // without the signature preview.
                mCompositeSubscription.add(DocumentCommonApiWrapper.getInstance().getUserLastSign(AccountManager.getInstance().getCurrentOrgId()).compose(TransformUtils.schedule())
                        .subscribe(pair -> {
                            requestAutograph = true;
                            hideLoading();
                            mAutographUrl = pair.first.get();
                            showAutographContainer();
                            if (!TextUtils.isEmpty(mAutographUrl)) {
                                ImageUtils.setControllerListener(mSdvAutograph, mAutographUrl, CommonUtils.dip2px(60));
                            }
                        }, e -> {
                            hideLoading();
                            ToastUtil.show(this, "请求失败，请重试");
                        }));
            } else {
                showAutographContainer();
            }

        } else if (id == R.id.fi_clear) {
            mAnnotationView.clearMark();
            bindIconEnable();
        } else if (id == R.id.fi_writing_status) {
            // The editor is opened with sEditWords cleared so it starts blank, and the new words
            // are added in onActivityResult under REQUEST_WRITING.
            mAnnotationView.restore();
            WritingActivity.sEditWords = null;
            WritingActivity.startActivity(this, WritingActivity.TYPE_WRITING, REQUEST_WRITING);
            mCurrentStatus = 2;
            bindWriteStatus();
        } else if (id == R.id.fi_type_text) {
            mAnnotationView.restore();
            // InputActivity reads a fresh WritingWords from this static field and fills it;
            // onActivityResult then adds that same object to the view.
            InputActivity.sWritingWords = new WritingWords();
            InputActivity.startActivity(this, 1, REQUEST_INPUT);
            mCurrentStatus = 2;
            bindWriteStatus();
        } else if (id == R.id.ll_eraser) {
            // The eraser button toggles between status 3, with a highlighted background, and
            // status 1; the color and width pickers also drop status 3 through removeEraserStatus.
            if (mCurrentStatus == 3) {
                mCurrentStatus = 1;
                mFiEraser.setBackground(null);
            } else {
                mCurrentStatus = 3;
                mFiEraser.setBackground(getResources().getDrawable(R.drawable.bg_mark_selected));
            }
        } else if (id == R.id.ll_width_container) {
            if (mWidthSelectView.getVisibility() == View.VISIBLE) {
                mWidthSelectView.setVisibility(View.GONE);
            } else {
                mWidthSelectView.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.ll_color_select) {
            if (mColorSelectView.getVisibility() == View.VISIBLE) {
                mColorSelectView.setVisibility(View.GONE);
            } else {
                mColorSelectView.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.ll_undo) {
            mAnnotationView.undo(true);
            // Undo counts as an edit, so leaving afterwards asks for confirmation if strokes
            // remain.
            isMarked=true;
            bindIconEnable();
        } else if (id == R.id.fi_mark_status) {
            // Switches between status 2 and 1; any status other than 2, including the eraser's 3
            // or the writing gesture's 5, goes to 1.
            if (mCurrentStatus == 2) {
                mCurrentStatus = 1;
            } else {
                mCurrentStatus = 2;
            }
            bindWriteStatus();
        } else if (id == R.id.rl_autograph) {
            mLlAutographContainer.setVisibility(View.GONE);
            // Uses the signature image already held by the image cache for mAutographUrl and
            // places it on the page as a new word.
            ImageUtils.getFrescoCacheBitmap(mAutographUrl, this, bitmap -> addAutograph(bitmap));
        } else if (id == R.id.tv_create) {
            DocAutographActivity.startActivity(this,REQUEST_AUTOGRAPH);
            mLlAutographContainer.setVisibility(View.GONE);
        } else if (id == com.belrebex.hwm.R.id.tv_cancel || id == R.id.ll_autograph_container) {
            mLlAutographContainer.setVisibility(View.GONE);
        } else if (id == R.id.fi_delete) {
            // Saves an empty signature for the current org; on success the local url is cleared
            // and the preview hidden, so the next container shows no stored signature.
            addApi(DocumentCommonApiWrapper.getInstance().svUserSign(AccountManager.getInstance().getCurrentOrgId(), ""), new BaseRxPresenter.Callback<MutableString>() {
                @Override
                public void processData(MutableString mutableString) {
                    mAutographUrl = "";
                    mRlAutograph.setVisibility(View.GONE);
                }
            });
        }else if (id==R.id.tv_share){
            // Renders the page with all current marks into a new bitmap the size of mBitmap, so
            // the shared image matches the scaled view.
            Bitmap copyBitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_4444);
            Canvas gemCanvas = new Canvas(copyBitmap);
            mAnnotationView.drawCurrentImg(gemCanvas);
            String originPath = FileUtils.newImageCacheFile(this).getAbsolutePath();
            // Writes the render at quality 100 into a cache file; the forward message carries that
            // path plus the image size and file length, and is marked as an original picture.
            ImageUtils.writeBitmap(originPath, copyBitmap,100);
            File originImageFile = new File(originPath);
            ForwardMessageVo vo = new ForwardMessageVo();
            PictureVo pictureVo = new PictureVo();
            pictureVo.setHeight(copyBitmap.getHeight());
            pictureVo.setWidth(copyBitmap.getWidth());
            pictureVo.setSize(originImageFile.length());
            pictureVo.setIsOrigin(true);
            pictureVo.setOriginPath(originPath);
            vo.setPicture(pictureVo);
            vo.setType(2);
            SelectChatActivity.startActivity(this, vo, true);
        }
    }

    /**
     * Hides the stored-signature entry when there is no url, so the container then offers only
     * creating a new one.
     */
    private void showAutographContainer() {
        if (TextUtils.isEmpty(mAutographUrl)) {
            mRlAutograph.setVisibility(View.GONE);
        } else {
            mRlAutograph.setVisibility(View.VISIBLE);
        }
        mLlAutographContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Turns mCurrentStatus into toolbar state: only status 1 highlights the mark button, enables
     * the eraser and shows the mark options. It also always clears the eraser highlight, so an
     * eraser status is visually dropped on each call.
     */
    private void bindWriteStatus() {
        if (mCurrentStatus == 1) {
            mFiMarkStatus.setIconTextColor(getResources().getColor(com.belrebex.hwm.R.color.c_brand));
            mLlEraser.setEnabled(true);
            mLlMarkOpt.setVisibility(View.VISIBLE);
        } else {
            mFiMarkStatus.setIconTextColor(getResources().getColor(com.belrebex.hwm.R.color.c_white_80));
            mLlEraser.setEnabled(false);
            mLlMarkOpt.setVisibility(View.INVISIBLE);
        }
        mFiEraser.setBackground(null);
    }

    /**
     * Leaves eraser status only when it is active; the color and width pickers call this so a
     * newly picked pen is used at once.
     */
    private void removeEraserStatus() {
        if (mCurrentStatus == 3) {
            mCurrentStatus = 1;
            mFiEraser.setBackground(null);
        }
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    private void onBack(){
        // Only strokes count here: with isMarked set but only words or signatures on the page, the
        // screen closes without asking.
        if (isMarked&& !CollectionsUtil.isEmpty(sPdfPaths)){
            ShowDialogUtil.showDialog(this, "还有未保存的标注，确认退出吗?", () -> {
                setResult(RESULT_CANCELED);
                finish();
            });
        }else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * Renders the annotated page into the shared sCallbackBitmap before uploading, so the bitmap
     * is in place whether the upload succeeds or fails.
     */
    private void setResultOk() {
        sCallbackBitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas gemCanvas = new Canvas(sCallbackBitmap);
        mAnnotationView.drawCurrentImg(gemCanvas);
        showLoading();
        // In upload mode the caller gets the uploaded image's origin url under imgUrl, and on
        // failure the screen stays open with an error toast. Otherwise the caller always gets
        // RESULT_OK with no extras, even if the upload fails.
        if (upload){
            uploadPic(url -> {
                hideLoading();
                Intent intent = new Intent();
                intent.putExtra("imgUrl", AppCommonUtils.getOriginUrl(url));
                setResult(RESULT_OK, intent);
                finish();
                // The event is posted after finish, so the record is saved in the background once
                // the upload has succeeded.
                addAnnotateEvent(AppCommonUtils.getOriginUrl(url));
            }, e -> {
                hideLoading();
                ErrorCodeUtil.handleCommon(e, (code, message) -> {
                    ToastUtil.show(this, message);
                });
            });
        }else {
            uploadPic(url -> {
                hideLoading();
                setResult(RESULT_OK, new Intent());
                finish();
                addAnnotateEvent(AppCommonUtils.getOriginUrl(url));
            }, e -> {
                hideLoading();
                setResult(RESULT_OK, new Intent());
                finish();
            });
        }
    }

    private void uploadPic(Consumer<String> success, Consumer<Throwable> error) {
        // The subscription is added to mCompositeSubscription, so the callbacks are tied to this
        // screen's subscription set.
        mCompositeSubscription.add(ServiceManager.getInstance().getFileManager().upload(sCallbackBitmap, true)
                .compose(TransformUtils.schedule()).subscribe(success, error));
    }

    /**
     * Builds an InputInfo with the current org and user, a fixed phone type and source type, and a
     * one-item list holding the uploaded url. The save call is subscribed with no consumers and is
     * not added to the subscription set.
     */
    private void addAnnotateEvent(String url) {
        InputInfo info = new InputInfo();
        info.setOrgId(AccountManager.getInstance().getCurrentOrgId());
        info.setOrgName(AccountManager.getInstance().getCurrentOrgName());
        info.setPhoneType("Android");
        info.setSourceType("手机端");
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(url);
        info.setPicUrlList(arrayList);
        info.setUid(AccountManager.getInstance().getUserId());
        info.setUserName(AccountManager.getInstance().getName());
        CircleServiceApiWrapper.getInstance().save(info).compose(TransformUtils.schedule())
                .subscribe();
    }

    @Override
    public void onAnnotationViewTouchDown(MotionEvent e) {
        if (mWidthSelectView.getVisibility() == View.VISIBLE) {
            mWidthSelectView.setVisibility(View.GONE);
        }
        if (mColorSelectView.getVisibility() == View.VISIBLE) {
            mColorSelectView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnnotationViewTouchUp(MotionEvent e) {
        bindIconEnable();
    }

    @Override
    public void onDrawDown(MotionEvent e) {
        // Starting a stroke forces status 1 and records the down point, which onDrawMove and
        // onDrawUp compare against.
        mCurrentStatus = 1;
        mClickCheckItr.setDownPointF(e);
        isMarked=true;
    }

    @Override
    public void onDrawMove(MotionEvent e) {
        // Moving past sClickRange on either axis makes the gesture a stroke, so the floating
        // toolbar fades out while drawing.
        if (Math.abs(e.getX() - mClickCheckItr.getDownPointF().x) > ClickCheckItr.sClickRange || Math.abs(e
                .getY() - mClickCheckItr.getDownPointF().y) > ClickCheckItr.sClickRange) {
            showOrHideFloat(false);
        }
    }

    @Override
    public void onDrawUp(MotionEvent ev) {
        // A tap inside the selected sign area always shows the float; a tap elsewhere toggles it
        // using the tag; a finished stroke brings it back.
        if (mClickCheckItr.checkClick(ev)) {
            if (mAnnotationView.isSelectedSignArea()) {
                showOrHideFloat(true);
            } else {
                if ((boolean) mRlFloatContainer.getTag()) {
                    showOrHideFloat(false);
                } else {
                    showOrHideFloat(true);
                }
            }
        } else {
            showOrHideFloat(true);
        }
    }

    @Override
    public void onWritingDown(MotionEvent event) {
        // Status 5 hides the mark options through bindWriteStatus while a word is being dragged.
        mCurrentStatus = 5;
        bindWriteStatus();
        mWritingDownPoint = new PointF(event.getX(), event.getY());
        isWritingDown = true;
    }

    @Override
    public void onWritingMove(MotionEvent e) {
        // The first move beyond the click range turns the touch into a drag: the recycle bin
        // appears and the float hides, and the flag reset keeps this to once per gesture.
        if (isWritingDown && (Math.abs(e.getX() - mWritingDownPoint.x) > ClickCheckItr.sClickRange || Math.abs(e
                .getY() - mWritingDownPoint.y) > ClickCheckItr.sClickRange)) {
            isWritingDown = false;
            if (mRecycleBin.getVisibility() == View.GONE) {
                mRecycleBin.setVisibility(View.VISIBLE);
            }
            showOrHideFloat(false);
        }
        // Crossing deleteY in either direction swaps the bin's highlight; for a 2000px container
        // and 76dp at 3x density, deleteY is 2000 - 228 = 1772.
        if (e.getY() > deleteY) {
            if (!isDelete) {
                mRecycleBin.setBackground(getResources().getDrawable(R.drawable.recycle_bin_selected_bg));
                mTvDeleteDesc.setText(R.string.recycle_bin_delete_desc);
                isDelete = true;
            }
        } else {
            if (isDelete) {
                mRecycleBin.setBackground(getResources().getDrawable(R.drawable.recycle_bin_bg));
                mTvDeleteDesc.setText(R.string.recycle_bin_desc);
                isDelete = false;
            }
        }
    }

    @Override
    public boolean onWritingUp(MotionEvent e) {
        mRecycleBin.setVisibility(View.GONE);
        showOrHideFloat(true);
        if (e.getY() > deleteY) {
            mAnnotationView.deleteWord();
            return true;
        } else {
            mCurrentStatus = 2;
            return false;
        }
    }

    @Override
    public void onDragDown(MotionEvent event) {
        mClickCheckItr.setDownPointF(event);
    }

    @Override
    public void onDragUp(MotionEvent event) {
        // Same tap rule as onDrawUp, but a drag that was not a tap leaves the float as it is.
        if (mClickCheckItr.checkClick(event)) {
            if (mAnnotationView.isSelectedSignArea()) {
                showOrHideFloat(true);
            } else {
                if ((boolean) mRlFloatContainer.getTag()) {
                    showOrHideFloat(false);
                } else {
                    showOrHideFloat(true);
                }
            }
        }
    }

    @Override
    public void hideRecycleBin() {
        mRecycleBin.setVisibility(View.GONE);
        mLlBottomContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void goEditWriting(WritingWords words) {
        // Type 1 words go to WritingActivity as fresh row lists holding the same bitmaps, so edits
        // there change only the copies until onActivityResult applies them. Type 3 words are
        // passed as the same object and edited in place; other types open nothing.
        if (words.getType() == 1) {
            WritingActivity.sEditWords = new ArrayList<>();
            if (words.getWordBitmaps() != null) {
                for (List<Bitmap> wordBitmap : words.getWordBitmaps()) {
                    WritingActivity.sEditWords.add(new ArrayList<>(wordBitmap));
                }
            }
            WritingActivity.startActivity(this, WritingActivity.TYPE_EDIT, REQUEST_EDIT_WRITING);
        } else if (words.getType() == 3) {
            InputActivity.sWritingWords = words;
            InputActivity.startActivity(this, 2, REQUEST_EDIT_INPUT);
        }
    }

    @Override
    public void setStatus(int status) {
        this.mCurrentStatus = status;
    }

    @Override
    public void formatText(String fontJson) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so the icons are refreshed only after a
        // completed child screen.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_WRITING) {
                mAnnotationView.addWritingWords(WritingActivity.sWritingWords);
                isMarked=true;
            } else if (requestCode == REQUEST_EDIT_WRITING) {
                // Applies the edited rows and then clears the shared field, so a later new writing
                // session starts with no edit data.
                mAnnotationView.editWritingWords(WritingActivity.sEditWords);
                WritingActivity.sEditWords = null;
            } else if (requestCode == REQUEST_AUTOGRAPH) {
                // The new signature's url replaces the stored one, updates the preview and is
                // placed on the page through the image cache.
                mAutographUrl = data.getStringExtra("autographUrl");
                ImageUtils.setControllerListener(mSdvAutograph, mAutographUrl, CommonUtils.dip2px(60));
                ImageUtils.getFrescoCacheBitmap(mAutographUrl, this, bitmap -> addAutograph(bitmap));
            } else if (requestCode == REQUEST_INPUT) {
                mAnnotationView.addWritingWords(InputActivity.sWritingWords);
                isMarked=true;
            } else if (requestCode == REQUEST_EDIT_INPUT) {
                // The input screen edited the shared object in place, so a redraw is enough to
                // show the change.
                mAnnotationView.invalidate();
            }
            bindIconEnable();
        }
    }

    private void addAutograph(Bitmap bitmap) {
        // Only bitmaps wider than AUTOGRAPH_TARGET_WIDTH are scaled down; narrower ones keep their
        // size.
        if (bitmap.getWidth() > AnnotationConstants.AUTOGRAPH_TARGET_WIDTH) {
            bitmap = ImageUtils.getScaledBitmap(bitmap, AnnotationConstants.AUTOGRAPH_TARGET_WIDTH);
        }
        WritingWords ww = new WritingWords();
        ww.setType(2);
        ww.setRectF(new RectF());
        // The signature is stored as one row holding one bitmap, the same nested-list form used
        // for written words, with type 2 and an empty RectF.
        List<List<Bitmap>> wordBitmaps = new ArrayList<>();
        List<Bitmap> itr = new ArrayList<>();
        wordBitmaps.add(itr);
        itr.add(bitmap);
        ww.setWordBitmaps(wordBitmaps,false);
        mAnnotationView.addWritingWords(ww);
        isMarked=true;
    }

    @Override
    public void onSelectColor(int color, int lastIndex) {
        mAnnotationView.setPathColor(color);
        removeEraserStatus();
        mCsvSelectColor.setInnerColor(color);
    }

    @Override
    public void onSizeChange(int w, int h, int oldw, int oldh, float scaleX, float scaleY) {

    }

    @Override
    public void onFling(int type) {

    }

    @Override
    public void onSelectWidth(int width) {
        mAnnotationView.setStrokeWidth(width);
        removeEraserStatus();
        // Width index 0 and 1 pick the thin and medium icons; any other value falls back to the
        // thick one.
        if(width == 0) {
            mFiSelectWidth.setText(com.belrebex.hwm.R.string.icon_font_bichu_xi_line);
        } else if(width == 1) {
            mFiSelectWidth.setText(com.belrebex.hwm.R.string.icon_font_bichu_zhong_line);
        } else {
            mFiSelectWidth.setText(com.belrebex.hwm.R.string.icon_font_bichu_cu_line);
        }
    }

    @Override
    public void onSelectSize(int fontSize) {

    }

    private void showOrHideFloat(boolean visible) {
        if (visible) {
            // The Boolean tag holds the target visibility, so repeated calls with the same value
            // do nothing and no duplicate fade starts.
            if ((boolean) mRlFloatContainer.getTag()) {
                return;
            }
            mRlFloatContainer.setTag(true);
            // Alpha is set to 0 before the view is made visible, so it fades in over 100ms without
            // first flashing at full opacity.
            mRlFloatContainer.setAlpha(0);
            mRlFloatContainer.setVisibility(View.VISIBLE);
            ObjectAnimator animation = ObjectAnimator.ofFloat(mRlFloatContainer, "alpha", 0, 1);
            animation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                }
            });
            animation.setDuration(100);
            animation.setInterpolator(new LinearInterpolator());
            animation.start();
        } else {
            if (!(boolean) mRlFloatContainer.getTag()) {
                return;
            }
            mRlFloatContainer.setTag(false);
            ObjectAnimator animation = ObjectAnimator.ofFloat(mRlFloatContainer, "alpha", 1, 0);
            animation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The view is set to GONE only if no show request came in during the fade; a
                    // show that sets the tag back to true keeps it visible.
                    if (!(boolean) mRlFloatContainer.getTag()) {
                        mRlFloatContainer.setVisibility(View.GONE);
                    }
                }
            });
            animation.setDuration(100);
            animation.setInterpolator(new LinearInterpolator());
            animation.start();
        }
    }
}
