/*
 * Lets the user annotate one page-by-page PDF from a document list, with pen strokes, handwriting,
 * typed text and a stored signature image, then uploads the marks and returns the marked page to
 * the caller. onCreate builds a ClientDocumentMark from the chosen file, and showDocument
 * downloads and opens the PDF. It then creates one stroke list, one word list and one PageImgSize
 * per page, renders the current page and hosts an AnnotationView on it. The view reports touches
 * through the listener callbacks, which switch mCurrentStatus and show or hide the floating
 * controls and the recycle bin. Handwriting, text and signature screens exchange their data
 * through static fields read back in onActivityResult. setResultOk hands the composed page back
 * through sCallbackBitmap and a DocumentMarkCallback extra.
 */
package com.belrebex.qoffice.biz.autograph;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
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
import com.belrebex.component.util.ImageUtils;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.qoffice.biz.autograph.model.ClientDocumentMark;
import com.belrebex.qoffice.biz.autograph.model.DocumentMarkCallback;
import com.belrebex.qoffice.biz.autograph.model.NewDocumentMark;
import com.belrebex.qoffice.biz.autograph.model.PageImgSize;
import com.belrebex.qoffice.biz.autograph.model.RegDataBean;
import com.belrebex.qoffice.biz.autograph.selectview.MarkColorSelectView;
import com.belrebex.qoffice.biz.autograph.selectview.MarkSelectListener;
import com.belrebex.qoffice.biz.autograph.selectview.MarkWidthSelectView;
import com.belrebex.qoffice.biz.autograph.ui.NativeMarkPresenter;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Hosts the marking screen and acts as the AnnotationView's status provider and event listener,
 * and as the width and colour pickers' listener; mCurrentStatus is the single mode value that
 * these callbacks read and change.
 */
public class NativeMarkActivity extends AppBaseActivity<NativeMarkPresenter> implements AnnotationInterface, AnnotationListener, MarkSelectListener {

    /**
     * 用于回传标注后的页面图片
     */
    public static Bitmap sCallbackBitmap;
    /**
     * Request codes for the child screens; onActivityResult branches on them to decide which
     * static hand-off field to read.
     */
    public static final int REQUEST_WRITING = 1001;
    public static final int REQUEST_EDIT_WRITING = 1002;
    public static final int REQUEST_AUTOGRAPH = 1003;
    public static final int REQUEST_INPUT = 1004;
    public static final int REQUEST_EDIT_INPUT = 1005;

    @BindView(R.id.sdv_autograph)
    SimpleDraweeView mSdvAutograph;
    @BindView(R.id.ll_autograph_container)
    LinearLayout mLlAutographContainer;
    @BindView(R.id.rl_autograph)
    View mRlAutograph;
    @BindView(R.id.color_select_view)
    MarkColorSelectView mColorSelectView;
    @BindView(com.belrebex.hwm.R.id.ll_bottom_container)
    LinearLayout mLlBottomContainer;
    @BindView(R.id.width_select_view)
    MarkWidthSelectView mWidthSelectView;
    @BindView(R.id.fi_select_width)
    FontIcon mFiSelectWidth;
    @BindView(R.id.csv_select_color)
    CircleSelectView mCsvSelectColor;
    @BindView(R.id.fi_mark_status)
    FontIconTextView mFiMarkStatus;
    @BindView(R.id.ll_mark_opt)
    View mLlMarkOpt;
    @BindView(R.id.fi_undo)
    FontIcon mFiUndo;
    @BindView(R.id.fi_eraser)
    FontIcon mFiEraser;
    @BindView(R.id.fi_clear)
    FontIconTextView mFiClear;
    @BindView(R.id.ll_eraser)
    View mLlEraser;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    @BindView(R.id.tv_page_index)
    TextView mTvPageIndex;
    @BindView(R.id.fi_page_left)
    FontIcon mFiPageLeft;
    @BindView(R.id.fi_page_right)
    FontIcon mFiPageRight;
    @BindView(R.id.rl_float_container)
    View mRlFloatContainer;
    @BindView(R.id.ll_recycle_bin)
    View mRecycleBin;
    @BindView(R.id.tv_delete_desc)
    TextView mTvDeleteDesc;

    /**
     * Opens and renders the downloaded PDF; the document it creates is closed in onDestroy.
     */
    private PdfiumCore mPdfiumCore;
    private PdfDocument mPdfDocument;
    //PDF文件每页宽高
    private List<PageImgSize> mPdfPageSize = null;
    /**
     * Rendering of the page being shown; genRectFs scales signature areas by its size, and
     * setResultOk sizes the returned image from it.
     */
    private Bitmap mCurrentBitmap;
    /**
     * Pen strokes per page, index page-1, filled with one empty list per page after the download
     * so that switching pages keeps each page's strokes.
     */
    private List<LinkedList<PointsPath>> mPdfPaths;
    /**
     * Placed handwriting, text and signature items per page, kept in step with mPdfPaths.
     */
    private List<LinkedList<WritingWords>> mWritingWords;
    //当前页码
    private int mPageIndex = 1;
    //总页数
    private int mTotalPage = 0;
    //当前状态 1 编辑状态 2 浏览状态 3 橡皮状态 5 移动文字
    private int mCurrentStatus = 2;
    /**
     * Collects the marked flag, page index and file index that are returned to the caller in the
     * result intent.
     */
    private DocumentMarkCallback mDocumentMarkCallback = new DocumentMarkCallback();
    private AnnotationView mAnnotationView;

    private ClientDocumentMark mDocumentMark;
    private int mDisableColor;
    private int mEnableColor;

    /**
     * True from a press on placed writing until the finger first moves past the click range, so
     * the recycle bin is shown only once per drag.
     */
    private boolean isWritingDown = false;

    private String mAutographUrl;
    /**
     * Set only after the last-signature request succeeds, so a failed request is tried again on
     * the next tap.
     */
    private boolean requestAutograph = false;

    private PointF mWritingDownPoint;
    /**
     * Records the press point so that a release within ClickCheckItr.sClickRange counts as a tap
     * rather than a stroke or drag.
     */
    private ClickCheckItr mClickCheckItr = new ClickCheckItr();
    private NewDocumentMark mNewDocumentMark;

    /**
     * Y position below which dragged writing is deleted on release; it is set after the annotation
     * view is laid out.
     */
    private int deleteY;
    /**
     * Whether the recycle bin currently shows its selected state, so the background and text are
     * only swapped when the finger crosses deleteY.
     */
    private boolean isDelete = false;

    /**
     * Opens the screen for result with request code 145, passing the document list as a
     * serializable extra read back in onCreate.
     */
    public static void startActivity(Activity activity, NewDocumentMark newDocumentMark) {
        Intent intent = new Intent(activity, NativeMarkActivity.class);
        intent.putExtra("documentMark", newDocumentMark);
        activity.startActivityForResult(intent, 145);
    }

    @Override
    public NativeMarkPresenter createPresenter() {
        return new NativeMarkPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The selected file is taken from the list at getPdfIndex, and its signature areas and URL
        // are copied into mDocumentMark before showDocument reads them. showDocument may call
        // finish() when there is no URL, and initView still runs afterwards.
        super.onCreate(savedInstanceState);
        mPdfiumCore = new PdfiumCore(this);
        mNewDocumentMark = (NewDocumentMark) getIntent().getSerializableExtra("documentMark");
        mDocumentMark = new ClientDocumentMark();

        mDocumentMark.setHasChangePage(mNewDocumentMark.isHasChangePage());
        mDocumentMark.setPageIndex(mNewDocumentMark.getPageIndex());

        NewDocumentMark.PdfFilesBean pdfFilesBean = mNewDocumentMark.getPdfFiles().get(mNewDocumentMark.getPdfIndex());

        mDocumentMark.setRegData(pdfFilesBean.getRegData());
        mDocumentMark.setRegDataFree(pdfFilesBean.getRegData_unLimit());
        mDocumentMark.setUrl(pdfFilesBean.getUrl());

        showDocument();
        initView();
    }


    @Override
    public int provideLayout() {
        return R.layout.activity_native_mark;
    }

    @Override
    protected int getColor() {
        return getResources().getColor(com.belrebex.hwm.R.color.c_black);
    }

    /**
     * Arrows are hidden when page changing is off; bindIndex only changes their colour and
     * clickability for multi-page files, so they stay hidden. The float tag starts as true because
     * showOrHideFloat casts the tag to Boolean and treats true as already shown.
     */
    private void initView() {
        if (!mDocumentMark.isHasChangePage()) {
            mFiPageLeft.setVisibility(View.GONE);
            mFiPageRight.setVisibility(View.GONE);
        }
        mWidthSelectView.setSelectListener(this);
        mColorSelectView.setSelectListener(this);
        mRlFloatContainer.setTag(true);
        mLlEraser.setEnabled(false);
    }

    /**
     * 下载并渲染pdf选中页面
     */
    private void showDocument() {
        // Without a URL there is nothing to render, so the screen closes with RESULT_CANCELED.
        if (TextUtils.isEmpty(mDocumentMark.getUrl())) {
            ToastUtil.show(this, "没有需要签署的公文");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        mPdfPaths = new ArrayList<>();
        mWritingWords = new ArrayList<>();
        //本地缓存pdf文件宽高
        mPdfPageSize = new ArrayList<>();

        mDisableColor = getResources().getColor(com.belrebex.hwm.R.color.c_mark_D8);
        mEnableColor = getResources().getColor(com.belrebex.push.R.color.c_white);

        // The starting page is one-based and comes from the caller, so it must lie between 1 and
        // the page count for the list lookups below.
        mPageIndex = mDocumentMark.getPageIndex();

        showProgressDialog();
        // The emitted value is a local file path; the PDF is opened read-only from it, and the
        // per-page lists must be filled before renderPdfPage, which writes into
        // mPdfPageSize.get(mPageIndex - 1).
        mCompositeSubscription.add(MarkUtils.downloadFile(mDocumentMark.getUrl(), this).compose(TransformUtils.schedule()).subscribe(path -> {
            hideProgressDialog();
            mPdfDocument = mPdfiumCore.newDocument(ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY));
            mTotalPage = mPdfiumCore.getPageCount(mPdfDocument);
            bindIndex();

            for (int i = 0; i < mTotalPage; i++) {
                LinkedList<PointsPath> pointsPaths = new LinkedList<>();
                mPdfPaths.add(pointsPaths);
                PageImgSize pageImgSize = new PageImgSize();
                mPdfPageSize.add(pageImgSize);
                LinkedList<WritingWords> writingWord = new LinkedList<>();
                mWritingWords.add(writingWord);
            }
            //初始化当前显示页面bitmap
            renderPdfPage();

            // System signature areas take precedence, and free areas are used only when the system
            // data gives no rectangle for this page; the flag tells AnnotationView which kind it
            // received. The rectangles are computed once here for the starting page, and
            // changePage passes only the bitmap and lists.
            boolean isHasSignArea = false;
            List<RectF> rectFs = new ArrayList<>();
            try {
                if (!CollectionsUtil.isEmpty(mDocumentMark.getRegData())) {
                    //添加系统签署区域
                    List<RectF> sysRectFs = genRectFs(mDocumentMark.getRegData());
                    if (sysRectFs.size() > 0) {
                        rectFs.addAll(sysRectFs);
                        isHasSignArea = true;
                    }
                }

                //添加自由签署区域
                if (!isHasSignArea && CollectionsUtil.isNotEmpty(mDocumentMark.getRegDataFree())) {
                    List<RectF> freeRectFs = genRectFs(mDocumentMark.getRegDataFree());
                    if (freeRectFs.size() > 0) {
                        rectFs.addAll(freeRectFs);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mAnnotationView = new AnnotationView(this, mCurrentBitmap, rectFs, isHasSignArea, this, this);
            mAnnotationView.initPointStack(getCurrentPointsPathList());
            mAnnotationView.initWritingWords(getCurrentWritingWordsList());

            // Posted so that it runs after the view is laid out, when getHeight is known. For
            // example, a height of 1600 px and 76 dp equal to 228 px gives deleteY = 1372.
            mAnnotationView.post(() -> {
                mAnnotationView.drawStack(getCurrentPointsPathList());
                mAnnotationView.postInvalidate();
                deleteY = mAnnotationView.getHeight() - CommonUtils.dp2px(76);
            });

            //用于显示笔迹
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            mFlContainer.addView(mAnnotationView, params);
        }, throwable -> {
            throwable.printStackTrace();
            hideProgressDialog();
            ToastUtil.show(this, "下载文件失败，请重试");
            setResult(RESULT_CANCELED);
            finish();
        }));
    }

    /**
     * Looks up the areas under the current page number as a string key and turns fractional
     * coordinates into bitmap pixels. For example, on a 1080×1528 bitmap, x=0.1, y=0.5, w=0.3,
     * h=0.05 gives left 108, top 764, right 432 and bottom 840.4. A missing or empty list yields
     * an empty result.
     */
    private List<RectF> genRectFs(HashMap<String, List<RegDataBean>> regData) {
        List<RectF> rectFs = new ArrayList<>();
        List<RegDataBean> regList = regData.get(mPageIndex + "");
        if (!CollectionsUtil.isEmpty(regList)) {
            for (RegDataBean sign : regList) {
                float left = mCurrentBitmap.getWidth() * Float.parseFloat(sign.getX());
                float top = mCurrentBitmap.getHeight() * Float.parseFloat(sign.getY());
                float right = mCurrentBitmap.getWidth() * Float.parseFloat(sign.getW()) + left;
                float bottom = mCurrentBitmap.getHeight() * Float.parseFloat(sign.getH()) + top;
                rectFs.add(new RectF(left, top, right, bottom));
            }
        }
        return rectFs;
    }

    /**
     * Renders the current page scaled to screen width. For example, a 595×842 point page on a 1080
     * px screen gives ratio 1.815 and a 1080×1528 bitmap; when the screen width reads 0 the page's
     * point size is used. The chosen size is stored for the upload.
     */
    private void renderPdfPage() {
        int index = mPageIndex - 1;
        mPdfiumCore.openPage(mPdfDocument, index);

        //通过当前页的宽高来创建bitmap
        int pageW = mPdfiumCore.getPageWidthPoint(mPdfDocument, index);
        int pageH = mPdfiumCore.getPageHeightPoint(mPdfDocument, index);
        int screenW = CommonUtils.getScreenWidth(this);
        int width = pageW;
        int height = pageH;
        if (screenW != 0) {
            float ratio = (float) screenW / pageW;
            width = screenW;
            height = (int) (pageH * ratio);
        }
        mCurrentBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

        mPdfiumCore.renderPageBitmap(mPdfDocument, mCurrentBitmap, index, 0, 0, width, height, true);
        PageImgSize pageImgSize = mPdfPageSize.get(mPageIndex - 1);
        pageImgSize.width = width;
        pageImgSize.height = height;
    }

    /**
     * Re-renders and swaps the bitmap and the page's lists into the existing view instead of
     * creating a new one, then refreshes the tool icons for the new page's content.
     */
    private void changePage() {
        renderPdfPage();
        mAnnotationView.changeBitmap(mCurrentBitmap, getCurrentPointsPathList(), getCurrentWritingWordsList());
        bindIconEnable();
    }

    /**
     * Shows the one-based position as "current/total"; a single-page file hides both arrows,
     * otherwise the first and last pages disable the arrow that would leave the range. onFling
     * relies on the clickable state set here.
     */
    private void bindIndex() {
        mTvPageIndex.setText(mPageIndex + "/" + mTotalPage);
        if (mTotalPage == 1) {
            mFiPageLeft.setVisibility(View.GONE);
            mFiPageRight.setVisibility(View.GONE);
            return;
        }

        if (mPageIndex == 1) {
            mFiPageLeft.setTextColor(mDisableColor);
            mFiPageLeft.setClickable(false);
        } else {
            mFiPageLeft.setTextColor(mEnableColor);
            mFiPageLeft.setClickable(true);
        }

        if (mPageIndex == mTotalPage) {
            mFiPageRight.setTextColor(mDisableColor);
            mFiPageRight.setClickable(false);
        } else {
            mFiPageRight.setTextColor(mEnableColor);
            mFiPageRight.setClickable(true);
        }
    }

    /**
     * Clear is shown active when the page has strokes or words; undo and eraser depend on strokes
     * only, and the eraser row is disabled when there are none.
     */
    private void bindIconEnable() {
        if (CollectionsUtil.isEmpty(getCurrentPointsPathList()) && CollectionsUtil.isEmpty(getCurrentWritingWordsList())) {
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

    /**
     * Returns null before the download has created the per-page lists or when the page index is
     * out of range; otherwise returns the page's list, so callers edit it in place.
     */
    public LinkedList<PointsPath> getCurrentPointsPathList() {
        if (mPdfPaths == null) {
            return null;
        }
        if (mPageIndex < 1 || mPageIndex > mPdfPaths.size()) {
            return null;
        }
        return mPdfPaths.get(mPageIndex - 1);
    }

    public LinkedList<WritingWords> getCurrentWritingWordsList() {
        if (mWritingWords == null) {
            return null;
        }
        if (mPageIndex < 1 || mPageIndex > mWritingWords.size()) {
            return null;
        }
        return mWritingWords.get(mPageIndex - 1);
    }

    @Override
    public int getCurrentStatus() {
        return mCurrentStatus;
    }

    /**
     * Swipes change pages only in browse status (2) and when page changing is allowed; direction 1
     * goes forward and 2 goes back, each only if the matching arrow is currently clickable.
     */
    @Override
    public void onFling(int direction) {
        if (mCurrentStatus != 2 || !mDocumentMark.isHasChangePage()) {
            return;
        }
        if (direction == 1) {
            if (mFiPageRight.isClickable()) {
                pageRight();
            }
        } else if (direction == 2) {
            if (mFiPageLeft.isClickable()) {
                pageLeft();
            }
        }
    }

    /**
     * Drawing is allowed only while the mark toolbar is visible, which bindWriteStatus ties to
     * status 1.
     */
    @Override
    public boolean isDrawEnable() {
        return mLlMarkOpt.getVisibility() == View.VISIBLE;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPdfDocument != null && mPdfiumCore != null) {
            try {
                mPdfiumCore.closeDocument(mPdfDocument);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The static image is released here so it does not outlive the screen.
        sCallbackBitmap = null;
    }

    /**
     * Sends every page's strokes, sizes and words together; the given action runs only when the
     * upload emits true, and false or an error just shows a toast.
     */
    private void uploadPdfMark(Runnable run) {
        showProgressDialog(false);
        mCompositeSubscription.add(MarkUtils.uploadPdfMark(mPdfPaths, mPdfPageSize, mWritingWords,
                mAnnotationView, mDocumentMarkCallback, mDocumentMark.getUrl()).compose
                (TransformUtils.schedule()).subscribe(pair -> {
            hideProgressDialog();
            if (pair) {
                run.run();
            } else {
                ToastUtil.show(this, R.string.upload_failed);
            }
        }, throwable -> {
            hideProgressDialog();
            ToastUtil.show(this, R.string.upload_failed);
        }));
    }

    @OnClick({R.id.fi_writing_status, R.id.btn_complete, com.belrebex.hwm.R.id.back, R.id.fi_clear, R.id.ll_undo,
            R.id.ll_color_select, R.id.ll_eraser, R.id.ll_width_container, R.id.fi_mark_status,
            R.id.fi_page_left, R.id.fi_page_right, R.id.fi_autograph, R.id.ll_autograph_container,
            R.id.rl_autograph, com.belrebex.hwm.R.id.tv_cancel, R.id.tv_create, R.id.fi_type_text, R.id.fi_delete})
    public void onViewClicked(View view) {
        // Any tap other than a picker's own toggle closes that picker, so at most one picker stays
        // open.
        if (view.getId() != R.id.ll_color_select) {
            mColorSelectView.setVisibility(View.GONE);
        }
        if (view.getId() != R.id.ll_width_container) {
            mWidthSelectView.setVisibility(View.GONE);
        }

        switch (view.getId()) {
            case R.id.fi_delete:
                // Sends an empty value for the current organisation; on success the cached
                // signature URL is cleared, so showAutographContainer later hides the
                // saved-signature preview.
                addApi(DocumentCommonApiWrapper.getInstance().svUserSign(
                        AccountManager.getInstance().getCurrentOrgId(), ""), new BaseRxPresenter.Callback<MutableString>() {
                    @Override
                    public void processData(MutableString mutableString) {
                        mAutographUrl = "";
                        mRlAutograph.setVisibility(View.GONE);
                    }
                });
                break;
            case R.id.fi_type_text:
                // The input screen reads a fresh static WritingWords, and REQUEST_INPUT adds that
                // same static object on return. Status returns to browse.
                mAnnotationView.restore();
                InputActivity.sWritingWords = new WritingWords();
                InputActivity.startActivity(this, 1, REQUEST_INPUT);
                mCurrentStatus = 2;
                bindWriteStatus();
                break;
            case R.id.fi_writing_status:
                mAnnotationView.restore();
                // A null sEditWords means new handwriting rather than an edit; the result is read
                // from WritingActivity.sWritingWords.
                WritingActivity.sEditWords = null;
                WritingActivity.startActivity(this, WritingActivity.TYPE_WRITING, REQUEST_WRITING);
                mCurrentStatus = 2;
                bindWriteStatus();
                break;
            case com.belrebex.hwm.R.id.back:
                onBack();
                break;
            case R.id.btn_complete:
                // The result is set only after a successful upload, and with true so that
                // setResultOk composes the marked page.
                uploadPdfMark(() -> setResultOk(true));
                break;
            case R.id.fi_clear:
                mAnnotationView.clearMark();
                bindIconEnable();
                break;
            case R.id.ll_undo:
                mAnnotationView.undo(true);
                // Undo also marks the page as changed, so onBack will ask before leaving.
                mDocumentMarkCallback.setIsMarked(1, mDocumentMark.getUrl(), mPageIndex);
                bindIconEnable();
                break;
            case R.id.ll_color_select:
                if (mColorSelectView.getVisibility() == View.VISIBLE) {
                    mColorSelectView.setVisibility(View.GONE);
                } else {
                    mColorSelectView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_eraser:
                // Toggles between eraser (3) and drawing (1), with a highlight only while erasing.
                if (mCurrentStatus == 3) {
                    mCurrentStatus = 1;
                    mFiEraser.setBackground(null);
                } else {
                    mCurrentStatus = 3;
                    mFiEraser.setBackground(getResources().getDrawable(R.drawable.bg_mark_selected));
                }
                break;
            case R.id.ll_width_container:
                if (mWidthSelectView.getVisibility() == View.VISIBLE) {
                    mWidthSelectView.setVisibility(View.GONE);
                } else {
                    mWidthSelectView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.fi_page_left:
                pageLeft();
                break;
            case R.id.fi_page_right:
                pageRight();
                break;
            case R.id.fi_mark_status:
                // Only browse (2) switches to drawing; any other status, including eraser or text
                // move, goes back to browse.
                if (mCurrentStatus == 2) {
                    mCurrentStatus = 1;
                } else {
                    mCurrentStatus = 2;
                }
                bindWriteStatus();
                break;
            case R.id.fi_autograph:
                // The first tap fetches the user's last signature; later taps reuse mAutographUrl,
                // which can also be replaced by REQUEST_AUTOGRAPH or cleared by delete.
                if (!requestAutograph) {
                    showLoading();
                    mCompositeSubscription.add(DocumentCommonApiWrapper.getInstance().getUserLastSign(AccountManager.getInstance().getCurrentOrgId()).compose(TransformUtils.schedule()).subscribe(pair -> {
                        requestAutograph = true;
                        hideLoading();
                        mAutographUrl = pair.first.get();
                        showAutographContainer();
                        if (!TextUtils.isEmpty(mAutographUrl)) {
                            ImageUtils.setControllerListener(mSdvAutograph, mAutographUrl, CommonUtils.dip2px(60f));
                        }

                    }, (e) -> {
                        hideLoading();
                        ToastUtil.show(this, "请求失败，请重试");
                    }));
                } else {
                    showAutographContainer();
                }
                break;
            case R.id.ll_autograph_container:
            case com.belrebex.hwm.R.id.tv_cancel:
                mLlAutographContainer.setVisibility(View.GONE);
                break;
            case R.id.rl_autograph:
                mLlAutographContainer.setVisibility(View.GONE);
                // Takes the image from the image cache for the saved URL and places it as a
                // signature item.
                ImageUtils.getFrescoCacheBitmap(mAutographUrl, this, (bitmap) -> addAutograph(bitmap));
                break;
            case R.id.tv_create:
                DocAutographActivity.startActivity(this, REQUEST_AUTOGRAPH);
                mLlAutographContainer.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * The saved-signature row appears only when a URL exists; the container with its create and
     * cancel options is always shown.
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
     * Status 1 shows the mark toolbar and enables the eraser; every other status hides the toolbar
     * as INVISIBLE and disables the eraser. The eraser highlight is always cleared.
     */
    private void bindWriteStatus() {
        if (mCurrentStatus == 1) {
            mFiMarkStatus.setIconTextColor(getResources().getColor(com.belrebex.hwm.R.color.c_brand));
            mFiEraser.setEnabled(true);
            mLlMarkOpt.setVisibility(View.VISIBLE);
        } else {
            mFiMarkStatus.setIconTextColor(getResources().getColor(com.belrebex.hwm.R.color.c_white_80));
            mFiEraser.setEnabled(false);
            mLlMarkOpt.setVisibility(View.INVISIBLE);
        }
        mFiEraser.setBackground(null);
    }

    /**
     * Picking a width or colour leaves eraser mode for drawing, so the new setting takes effect on
     * the next stroke.
     */
    private void removeEraserStatus() {
        if (mCurrentStatus == 3) {
            mCurrentStatus = 1;
            mFiEraser.setBackground(null);
        }
    }

    /**
     * The range check keeps mPageIndex within 1..mTotalPage; bindIndex runs before changePage so
     * the arrows reflect the new page.
     */
    private void pageLeft() {
        if (mPageIndex > 1) {
            mPageIndex--;
            bindIndex();
            changePage();
        }
    }

    private void pageRight() {
        if (mPageIndex < mTotalPage) {
            mPageIndex++;
            bindIndex();
            changePage();
        }
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    /**
     * The confirm dialog appears only when a mark was recorded; mPdfPaths holds one list per page,
     * so it is non-empty once a document with pages has loaded.
     */
    private void onBack() {
        if (mDocumentMarkCallback.getIsMarked() == 1 && !CollectionsUtil.isEmpty(mPdfPaths)) {
            ShowDialogUtil.showDialog(this, "还有未保存的标注，确认退出吗?", () -> setResultOk(false));
        } else {
            setResultOk(false);
        }
    }


    /**
     * Both outcomes return RESULT_OK. With true the page, including its marks, is drawn by
     * drawCurrentImg into a new ARGB_4444 bitmap of the rendered page's size; with false the
     * view's own picture bitmap is passed.
     */
    private void setResultOk(boolean result) {
        mDocumentMarkCallback.setPageIndex(mPageIndex);
        mDocumentMarkCallback.setPdfIndex(mNewDocumentMark.getPdfIndex());
        if (result) {
            sCallbackBitmap = Bitmap.createBitmap(mCurrentBitmap.getWidth()
                    , mCurrentBitmap.getHeight(), Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(sCallbackBitmap);
            mAnnotationView.drawCurrentImg(canvas);
        } else {
            sCallbackBitmap = mAnnotationView.getPicBitmap();
        }
        Intent intent = new Intent();
        intent.putExtra("documentMark", mDocumentMarkCallback);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onAnnotationViewTouchDown(MotionEvent event) {
        if (mWidthSelectView.getVisibility() == View.VISIBLE) {
            mWidthSelectView.setVisibility(View.GONE);
        }
        if (mColorSelectView.getVisibility() == View.VISIBLE) {
            mColorSelectView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnnotationViewTouchUp(MotionEvent event) {
        bindIconEnable();
    }

    /**
     * Any stroke forces drawing status and marks the page as changed; the press point is kept for
     * the tap check in onDrawMove and onDrawUp.
     */
    @Override
    public void onDrawDown(MotionEvent event) {
        mCurrentStatus = 1;
        mClickCheckItr.setDownPointF(event);
        mDocumentMarkCallback.setIsMarked(1, mDocumentMark.getUrl(), mPageIndex);
    }

    @Override
    public void onDrawMove(MotionEvent event) {
        // Movement beyond the click range on either axis means a real stroke, so the floating
        // controls fade out while drawing.
        if (Math.abs(event.getX() - mClickCheckItr.getDownPointF().x) > ClickCheckItr.sClickRange || Math.abs(event.getY
                () - mClickCheckItr.getDownPointF().y) > ClickCheckItr.sClickRange) {
            showOrHideFloat(false);
        }
    }

    @Override
    public void onDrawUp(MotionEvent event) {
        // A tap on a selected signature area always shows the controls; a tap elsewhere toggles
        // them using the Boolean tag; a finished stroke shows them again.
        if (mClickCheckItr.checkClick(event)) {
            if (mAnnotationView.isSelectedSignArea()) {
                showOrHideFloat(true);
                return;
            }

            if ((Boolean) mRlFloatContainer.getTag()) {
                showOrHideFloat(false);
            } else {
                showOrHideFloat(true);
            }
        } else {
            showOrHideFloat(true);
        }
    }

    @Override
    public void onWritingDown(MotionEvent event) {
        // Pressing placed writing switches to move status (5), which also hides the mark toolbar
        // through bindWriteStatus.
        mCurrentStatus = 5;
        bindWriteStatus();
        mWritingDownPoint = new PointF(event.getX(), event.getY());
        isWritingDown = true;
    }

    @Override
    public void onWritingMove(MotionEvent event) {
        // Only the first move past the click range shows the recycle bin and hides the controls,
        // because isWritingDown is cleared here.
        if (isWritingDown && (Math.abs(event.getX() - mWritingDownPoint.x) > ClickCheckItr.sClickRange || Math
                .abs(event.getY() - mWritingDownPoint.y) > ClickCheckItr.sClickRange)) {
            isWritingDown = false;
            if (mRecycleBin.getVisibility() == View.GONE) {
                mRecycleBin.setVisibility(View.VISIBLE);
            }
            showOrHideFloat(false);
        }

        // Crossing deleteY swaps the bin's look; isDelete keeps this from repeating on every move
        // event.
        if (event.getY() > deleteY) {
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

    /**
     * Returns true when the item was released below deleteY and deleted, otherwise false after
     * going back to browse status; the bin is hidden and the controls shown in both cases.
     */
    @Override
    public boolean onWritingUp(MotionEvent event) {
        mRecycleBin.setVisibility(View.GONE);
        showOrHideFloat(true);
        if (event.getY() > deleteY) {
            mAnnotationView.deleteWord();
            return true;
        } else {
            mCurrentStatus = 2;
        }
        return false;
    }

    @Override
    public void onDragDown(MotionEvent event) {
        mClickCheckItr.setDownPointF(event);
    }

    @Override
    public void onDragUp(MotionEvent event) {
        // Same tap handling as onDrawUp, but a drag that moved leaves the controls as they are.
        if (mClickCheckItr.checkClick(event)) {
            if (mAnnotationView.isSelectedSignArea()) {
                showOrHideFloat(true);
                return;
            }

            if ((Boolean) mRlFloatContainer.getTag()) {
                showOrHideFloat(false);
            } else {
                showOrHideFloat(true);
            }
        }
    }

    @Override
    public void hideRecycleBin() {
        mRecycleBin.setVisibility(View.GONE);
        mLlBottomContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSizeChange(int width, int height, int oldWidth, int oldHeight, float offsetX, float offsetY) {
        PageImgSize pageImgSize = mPdfPageSize.get(mPageIndex - 1);
        pageImgSize.offsetX = offsetX;
        pageImgSize.offsetY = offsetY;
    }

    @Override
    public void goEditWriting(WritingWords writingWords) {
        // Type 1 handwriting is copied into new lists for sEditWords and read back under
        // REQUEST_EDIT_WRITING. Type 3 text passes the item itself, and REQUEST_EDIT_INPUT only
        // invalidates the view. Type 2 signatures start no edit screen.
        if (writingWords.getType() == 1) {
            WritingActivity.sEditWords = new ArrayList<>();
            if (writingWords.getWordBitmaps() != null) {
                for (List<Bitmap> bitmaps : writingWords.getWordBitmaps()) {
                    WritingActivity.sEditWords.add(new ArrayList<>(bitmaps));
                }
            }
            WritingActivity.startActivity(this, WritingActivity.TYPE_EDIT, REQUEST_EDIT_WRITING);
        } else if (writingWords.getType() == 3) {
            InputActivity.sWritingWords = writingWords;
            InputActivity.startActivity(this, 2, REQUEST_EDIT_INPUT);
        }

    }


    @Override
    public void setStatus(int status) {
        this.mCurrentStatus = status;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled child screens change nothing, and every successful one refreshes the tool
        // icons.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_WRITING) {
                mAnnotationView.addWritingWords(WritingActivity.sWritingWords);
                mDocumentMarkCallback.setIsMarked(1, mDocumentMark.getUrl(), mPageIndex);
            } else if (requestCode == REQUEST_EDIT_WRITING) {
                mAnnotationView.editWritingWords(WritingActivity.sEditWords);
                WritingActivity.sEditWords = null;
            } else if (requestCode == REQUEST_AUTOGRAPH) {
                // A newly created signature replaces the cached URL, updates the preview and is
                // placed on the page at once.
                mAutographUrl = data.getStringExtra("autographUrl");
                ImageUtils.setControllerListener(mSdvAutograph, mAutographUrl, CommonUtils.dip2px(60f));
                ImageUtils.getFrescoCacheBitmap(mAutographUrl, this, (bitmap) -> addAutograph(bitmap));
            } else if (requestCode == REQUEST_INPUT) {
                mAnnotationView.addWritingWords(InputActivity.sWritingWords);
                mDocumentMarkCallback.setIsMarked(1, mDocumentMark.getUrl(), mPageIndex);
            } else if (requestCode == REQUEST_EDIT_INPUT) {
                mAnnotationView.invalidate();
            }
            bindIconEnable();
        }
    }

    /**
     * A signature wider than AUTOGRAPH_TARGET_WIDTH is scaled down, and narrower images are used
     * as they are. It is stored as type 2 holding one line of one bitmap, with an empty rectangle,
     * and the page is marked as changed.
     */
    private void addAutograph(Bitmap bitmap) {
        Bitmap targetBitmap = bitmap;
        if (bitmap.getWidth() > AnnotationConstants.AUTOGRAPH_TARGET_WIDTH) {
            targetBitmap = ImageUtils.getScaledBitmap(bitmap, AnnotationConstants.AUTOGRAPH_TARGET_WIDTH);
        }
        WritingWords writingWords = new WritingWords();
        writingWords.setType(2);
        writingWords.setRectF(new RectF());
        List<List<Bitmap>> bitmaps = new ArrayList<>();
        List<Bitmap> bitmapList = new ArrayList<>();
        bitmaps.add(bitmapList);
        bitmapList.add(targetBitmap);
        writingWords.setWordBitmaps(bitmaps, false);
        mAnnotationView.addWritingWords(writingWords);
        mDocumentMarkCallback.setIsMarked(1, mDocumentMark.getUrl(), mPageIndex);
    }

    @Override
    public void formatText(String text) {

    }

    @Override
    public void onSelectSize(int size) {

    }

    @Override
    public void onSelectWidth(int width) {
        mAnnotationView.setStrokeWidth(width);
        removeEraserStatus();
        if (width == 0) {
            mFiSelectWidth.setText(com.belrebex.hwm.R.string.icon_font_bichu_xi_line);
        } else if (width == 1) {
            mFiSelectWidth.setText(com.belrebex.hwm.R.string.icon_font_bichu_zhong_line);
        } else {
            mFiSelectWidth.setText(com.belrebex.hwm.R.string.icon_font_bichu_cu_line);
        }
    }

    @Override
    public void onSelectColor(int color, int position) {
        mAnnotationView.setPathColor(color);
        removeEraserStatus();
        mCsvSelectColor.setInnerColor(color);
    }

    /**
     * The Boolean tag holds the intended visibility and is flipped before the 100 ms fade starts,
     * so repeated calls during an animation are ignored. Showing starts from alpha 0 and VISIBLE;
     * hiding sets GONE only when the fade ends.
     */
    private void showOrHideFloat(boolean show) {
        ObjectAnimator objectAnimator = null;
        if (show) {
            if ((Boolean) mRlFloatContainer.getTag()) {
                return;
            }
            mRlFloatContainer.setTag(true);
            mRlFloatContainer.setAlpha(0f);
            mRlFloatContainer.setVisibility(View.VISIBLE);
            objectAnimator = ObjectAnimator.ofFloat(mRlFloatContainer, "alpha", 0, 1);
        } else {
            if (!(Boolean) mRlFloatContainer.getTag()) {
                return;
            }
            mRlFloatContainer.setTag(false);
            objectAnimator = ObjectAnimator.ofFloat(mRlFloatContainer, "alpha", 1, 0);
        }

        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!show) {
                    mRlFloatContainer.setVisibility(View.GONE);
                }
            }
        });

        objectAnimator.setDuration(100);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
    }

}
