/*
 * Loads a PDF from a URL, renders one page at a time with Pdfium into a bitmap scaled to the
 * screen width, and lays an AnnotationView over it for pen strokes, handwritten and typed word
 * blocks, and signature images. Strokes, word blocks and rendered sizes are kept in three parallel
 * per-page lists indexed by page number minus one, and the current page's entries are handed to
 * the annotation view on load and on every page change. The view's touch callbacks drive
 * mCurrentStatus, the recycle bin and the fading float toolbar. Child activities pass words and
 * signatures back through static fields that onActivityResult reads. composePdf hands every page's
 * data to MarkUtils for upload and composition.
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
import android.view.LayoutInflater;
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
import com.belrebex.base.core.BaseFragment;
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
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class NativeMarkFragment extends BaseFragment implements AnnotationInterface, AnnotationListener, MarkSelectListener {

    /**
     * Filled by setResultOk with either a fresh render of the current page plus its marks or the
     * annotation view's picture bitmap; being static, it is shared by every instance of this
     * fragment.
     */
    public static Bitmap sCallbackBitmap;
    /**
     * The five request codes tell onActivityResult which child activity returned: the plain
     * WRITING and INPUT codes add new word blocks, the EDIT codes change an existing one, and
     * AUTOGRAPH brings back a signature image URL.
     */
    public static final int REQUEST_WRITING = 1001;
    public static final int REQUEST_EDIT_WRITING = 1002;
    public static final int REQUEST_AUTOGRAPH = 1003;
    public static final int REQUEST_INPUT = 1004;
    public static final int REQUEST_EDIT_INPUT = 1005;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    /**
     * One stroke stack per PDF page at index page minus one, filled with empty stacks once the
     * download finishes; the current page's stack is handed to the annotation view and later
     * uploaded for all pages.
     */
    private List<LinkedList<PointsPath>> mPdfPaths;
    /**
     * Same per-page layout as mPdfPaths, holding the handwritten, typed and signature word blocks
     * of each page.
     */
    private List<LinkedList<WritingWords>> mWritingWords;
    /**
     * Per-page rendered size and view offset: width and height are written by renderPdfPage, the
     * offsets by onSizeChange, and the whole list goes to MarkUtils on upload.
     */
    private List<PageImgSize> mPdfPageSize = null;
    /**
     * Down point of a touch on a word block; isWritingDown is cleared at the first move past the
     * click range, so the recycle bin is shown only once per real drag.
     */
    private PointF mWritingDownPoint;
    private boolean isWritingDown;
    /**
     * The document being shown: its URL, starting page, whether paging is allowed and the
     * signing-region data for limited and unlimited regions.
     */
    private ClientDocumentMark mDocumentMark;
    /**
     * Collects what is reported back: the render scale, the marked flag and the page and PDF
     * index; showDocument(String) replaces it so a reloaded document starts unmarked.
     */
    private DocumentMarkCallback mDocumentMarkCallback = new DocumentMarkCallback();
    @BindView(R.id.fi_page_left)
    FontIcon mFiPageLeft;
    @BindView(R.id.fi_page_right)
    FontIcon mFiPageRight;
    @BindView(R.id.csv_select_color)
    CircleSelectView mCsvSelectColor;
    @BindView(R.id.width_select_view)
    MarkWidthSelectView mWidthSelectView;
    @BindView(R.id.fi_select_width)
    FontIcon mFiSelectWidth;
    @BindView(R.id.color_select_view)
    MarkColorSelectView mColorSelectView;
    @BindView(R.id.ll_recycle_bin)
    View mRecycleBin;
    @BindView(R.id.fi_mark_status)
    FontIconTextView mFiMarkStatus;
    @BindView(R.id.rl_float_container)
    View mRlFloatContainer;
    @BindView(R.id.ll_mark_opt)
    View mLlMarkOpt;
    @BindView(R.id.sdv_autograph)
    SimpleDraweeView mSdvAutograph;
    @BindView(R.id.ll_autograph_container)
    LinearLayout mLlAutographContainer;
    @BindView(R.id.rl_autograph)
    View mRlAutograph;
    @BindView(R.id.fi_clear)
    FontIconTextView mFiClear;
    @BindView(R.id.ll_eraser)
    View mLlEraser;
    @BindView(R.id.fi_eraser)
    FontIcon mFiEraser;
    @BindView(R.id.fi_undo)
    FontIcon mFiUndo;
    @BindView(R.id.tv_delete_desc)
    TextView mTvDeleteDesc;
    @BindView(com.belrebex.hwm.R.id.ll_bottom_container)
    LinearLayout mLlBottomContainer;
    @BindView(com.belrebex.hwm.R.id.rl_title)
    View mRlTitle;

    private AnnotationView mAnnotationView;
    /**
     * One-based page number; every per-page list is read at mPageIndex - 1 and Pdfium is called
     * with that zero-based index.
     */
    private int mPageIndex = 1;
    /**
     * Page count from Pdfium, zero until the download has been opened.
     */
    private int mTotalPage = 0;
    // 1: drawing marks, 2: browsing pages, 3: erasing, 5: moving a written word
    private int mCurrentStatus = 1;
    /**
     * The current page rendered at screen width; replaced by each renderPdfPage call and also used
     * to scale the signing regions.
     */
    private Bitmap mCurrentBitmap;

    private NewDocumentMark mNewDocumentMark;
    private String mAutographUrl;
    private PdfiumCore mPdfiumCore;
    private PdfDocument mPdfDocument;
    /**
     * Text colors for the page arrows, set by bindIndex for the unavailable and available
     * directions.
     */
    private int mDisableColor;
    private int mEnableColor;
    /**
     * Set after the first successful getUserLastSign call, so later taps on the signature button
     * reuse mAutographUrl without another request.
     */
    private boolean requestAutograph = false;
    /**
     * Screen width divided by PDF page width in points; for example a 1080 px screen and a 540 pt
     * page give 2.0, so an 800 pt high page renders 1600 px high.
     */
    private float mScale = 1;
    /**
     * Y position in view pixels below which a dragged word block counts as dropped on the recycle
     * bin, set after layout to the view height minus 76 dp.
     */
    private int deleteY;
    private ClickCheckItr mClickCheckItr = new ClickCheckItr();
    /**
     * Whether the current drag is over the delete zone, so the recycle bin's background and text
     * switch once per crossing instead of on every move event.
     */
    private boolean isDelete = false;

    /**
     * Builds the fragment from a server mark object stored under "documentMark"; onCreateView then
     * takes the PDF at its getPdfIndex.
     */
    public static NativeMarkFragment newInstance(NewDocumentMark newDocumentMark) {
        NativeMarkFragment fragment = new NativeMarkFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("documentMark", newDocumentMark);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the fragment from a bare URL: page 1, paging allowed and no signing regions, stored
     * under "clientDocumentMark".
     */
    public static NativeMarkFragment newInstance(String pdfUrl) {
        NativeMarkFragment fragment = new NativeMarkFragment();
        Bundle bundle = new Bundle();
        ClientDocumentMark documentMark = new ClientDocumentMark();
        documentMark.setUrl(pdfUrl);
        documentMark.setPageIndex(1);
        documentMark.setHasChangePage(true);
        bundle.putSerializable("clientDocumentMark", documentMark);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title bar is hidden as soon as the base view is created, since this fragment shows
        // no title row of its own.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mRlTitle.setVisibility(View.GONE);
        mPdfiumCore = new PdfiumCore(getContext());
        // A NewDocumentMark argument takes precedence; the "clientDocumentMark" key is read only
        // when it is absent.
        mNewDocumentMark = (NewDocumentMark) getArguments().getSerializable("documentMark");
        if (mNewDocumentMark == null) {
            mDocumentMark = (ClientDocumentMark) getArguments().getSerializable("clientDocumentMark");
        } else {
            mDocumentMark = new ClientDocumentMark();
            mDocumentMark.setHasChangePage(mNewDocumentMark.isHasChangePage());
            mDocumentMark.setPageIndex(mNewDocumentMark.getPageIndex());
            // Only the selected PDF of the mark is shown, and both its limited and unlimited
            // region data are copied so showDocument can pick between them.
            NewDocumentMark.PdfFilesBean pdfFilesBean = mNewDocumentMark.getPdfFiles().get(mNewDocumentMark.getPdfIndex());
            mDocumentMark.setRegData(pdfFilesBean.getRegData());
            mDocumentMark.setRegDataFree(pdfFilesBean.getRegData_unLimit());
            mDocumentMark.setUrl(pdfFilesBean.getUrl());
        }
        // showDocument only starts the asynchronous download, so initView runs before any page
        // exists; page count, arrows and the annotation view are set up later in the download
        // callback.
        showDocument();
        initView();
        return view;
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_native_mark;
    }

    /**
     * Hides the page arrows when paging is not allowed, registers this fragment for width and
     * color picks, and starts with the float toolbar marked shown and the eraser disabled until
     * strokes exist.
     */
    private void initView() {
        if (!mDocumentMark.isHasChangePage()) {
            mFiPageLeft.setVisibility(View.GONE);
            mFiPageRight.setVisibility(View.GONE);
        }
        mWidthSelectView.setSelectListener(this);
        mColorSelectView.setSelectListener(this);
        // The tag holds the float toolbar's shown state as a Boolean that showOrHideFloat,
        // onDrawUp and onDragUp cast, so it has to be set before any touch arrives.
        mRlFloatContainer.setTag(true);
        mLlEraser.setEnabled(false);
        bindWriteStatus();
    }


    /**
     * With an empty URL a toast is shown and the lists stay null, so getCurrentPointsPathList and
     * getCurrentWritingWordsList return null.
     */
    private void showDocument() {
        if (TextUtils.isEmpty(mDocumentMark.getUrl())) {
            ToastUtil.show(getContext(), "没有需要签署的文档");
            return;
        }
        // Fresh lists on each call, so loading another document through showDocument(String) drops
        // the marks of the previous one.
        mPdfPaths = new ArrayList<>();
        mWritingWords = new ArrayList<>();
        mPdfPageSize = new ArrayList<>();
        mDisableColor = getResources().getColor(com.belrebex.hwm.R.color.c_mark_D8);
        mEnableColor = getResources().getColor(com.belrebex.push.R.color.c_white);
        // The start page comes from the mark, so renderPdfPage and genRectFs in the callback work
        // on that page.
        mPageIndex = mDocumentMark.getPageIndex();
        showProgressDialog();
        // The downloaded file path s is opened read-only in Pdfium; an earlier document is closed
        // first so only one stays open when the fragment reloads.
        mCompositeSubscription.add(MarkUtils.downloadFile(mDocumentMark.getUrl(), getContext())
                .compose(TransformUtils.schedule())
                .subscribe(s -> {
                    hideProgressDialog();
                    if (mPdfDocument != null) {
                        mPdfiumCore.closeDocument(mPdfDocument);
                    }
                    mPdfDocument = mPdfiumCore.newDocument(ParcelFileDescriptor.open(new File(s), ParcelFileDescriptor.MODE_READ_ONLY));
                    mTotalPage = mPdfiumCore.getPageCount(mPdfDocument);
                    bindIndex();
                    // One empty stroke stack, size entry and word stack per page, so index page
                    // minus one is valid in all three lists for every page.
                    for (int i = 0; i < mTotalPage; i++) {
                        LinkedList<PointsPath> stack =  new LinkedList<>();

                        mPdfPaths.add(stack);
                        PageImgSize pageImgSize = new PageImgSize();
                        mPdfPageSize.add(pageImgSize);
                        LinkedList<WritingWords> wordsStack = new LinkedList<>();
                        mWritingWords.add(wordsStack);
                    }
                    // Rendering has to come before genRectFs, because region coordinates are
                    // scaled by the size of mCurrentBitmap.
                    renderPdfPage();
                    // Limited regions are preferred; the unlimited regions are used only when the
                    // limited data yields no rectangle for this page, and hasRegData tells the
                    // annotation view which kind it got. A parse error is caught and keeps
                    // whatever rectangles were already added.
                    List<RectF> rectFS = new ArrayList<>();
                    boolean hasRegData = false;
                    try {
                        if (!CollectionsUtil.isEmpty(mDocumentMark.getRegData())) {
                            List<RectF> tempList = genRectFs(mDocumentMark.getRegData());
                            if (tempList.size() > 0) {
                                rectFS.addAll(tempList);
                                hasRegData = true;
                            }
                        }
                        if (!hasRegData && CollectionsUtil.isNotEmpty(mDocumentMark.getRegDataFree())) {
                            List<RectF> tempList = genRectFs(mDocumentMark.getRegDataFree());
                            if (tempList.size() > 0) {
                                rectFS.addAll(tempList);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A previous annotation view is removed so a reload does not stack two views
                    // in the container.
                    if (mAnnotationView != null) {
                        mFlContainer.removeView(mAnnotationView);
                    }
                    mAnnotationView = new AnnotationView(getContext(), mCurrentBitmap, rectFS, hasRegData,
                    this, this);
                    mAnnotationView.initPointStack(getCurrentPointsPathList());
                    mAnnotationView.initWritingWords(getCurrentWritingWordsList());
                    mAnnotationView.setPathColor(getResources().getColor(com.belrebex.hwm.R.color.c_mark_red));
                    // Posting waits for layout so getHeight is non-zero; for example a 1600 px
                    // view at 3x density gives deleteY = 1600 - 228 = 1372.
                    mAnnotationView.post(() -> {
                        mAnnotationView.drawStack(getCurrentPointsPathList());
                        mAnnotationView.postInvalidate();
                        deleteY = mAnnotationView.getHeight() - CommonUtils.dp2px(76);
                    });
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    mFlContainer.addView(mAnnotationView, layoutParams);
                }, throwable -> {
                    throwable.printStackTrace();
                    hideProgressDialog();
                    ToastUtil.show(getContext(), "下载文件失败，请重试");
                    if (!getActivity().isFinishing()) {
                        getActivity().finish();
                    }
                }));
    }

    /**
     * Looks up the regions of the current page only, keyed by the page number as text, for example
     * "3" for page 3. Each value is a fraction of the page: on a 1080 x 1527 bitmap, x 0.5, y 0.8,
     * w 0.25 and h 0.05 give RectF(540, 1221.6, 810, 1297.95). Text that is not a number throws to
     * the caller's catch.
     */
    private List<RectF> genRectFs(HashMap<String, List<RegDataBean>> regData) {
        List<RectF> rectFS = new ArrayList<>();
        List<RegDataBean> beans = regData.get("" + mPageIndex);
        if (!CollectionsUtil.isEmpty(beans)) {
            for (RegDataBean bean : beans) {
                float x = mCurrentBitmap.getWidth() * Float.parseFloat(bean.getX());
                float y = mCurrentBitmap.getHeight() * Float.parseFloat(bean.getY());
                float right = x + mCurrentBitmap.getWidth() * Float.parseFloat(bean.getW());
                float bottom = y + mCurrentBitmap.getHeight() * Float.parseFloat(bean.getH());
                rectFS.add(new RectF(x, y, right, bottom));
            }
        }
        return rectFS;
    }

    /**
     * Pdfium uses zero-based page indexes, and the page is opened before it is measured or
     * rendered; this needs an open document and a filled mPdfPageSize.
     */
    private void renderPdfPage() {
        int index = mPageIndex - 1;
        mPdfiumCore.openPage(mPdfDocument, index);

        int width = mPdfiumCore.getPageWidthPoint(mPdfDocument, index);
        int height = mPdfiumCore.getPageHeightPoint(mPdfDocument, index);
        // When the screen width is reported as zero the page keeps its point size and mScale stays
        // at its last value.
        int targetWidth = CommonUtils.getScreenWidth(getContext());
        if (targetWidth != 0) {
            mScale = (float) targetWidth / width;
            mDocumentMarkCallback.setScale(mScale);
            width = targetWidth;
            height = (int) (height * mScale);
        }
        // RGB_565 has no alpha channel, so the page bitmap is opaque.
        mCurrentBitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.RGB_565);

        mPdfiumCore.renderPageBitmap(mPdfDocument, mCurrentBitmap, index,
                0, 0, width, height, true);
        // The rendered pixel size is stored for this page so upload can map view marks back onto
        // it.
        PageImgSize pageImgSize = mPdfPageSize.get(mPageIndex - 1);
        pageImgSize.width = width;
        pageImgSize.height = height;
    }

    /**
     * Renders the new page, gives the view that page's bitmap and its own stroke and word lists,
     * then refreshes the clear, eraser and undo icons for what that page holds.
     */
    private void changePage() {
        renderPdfPage();
        mAnnotationView.changeBitmap(mCurrentBitmap, getCurrentPointsPathList(), getCurrentWritingWordsList());
        bindIconEnable();
    }

    /**
     * A single page hides both arrows; otherwise the left arrow is dimmed and unclickable on the
     * first page and the right one on the last, and onFling reads that clickable flag.
     */
    private void bindIndex() {
        if (mTotalPage == 1) {
            mFiPageLeft.setVisibility(View.GONE);
            mFiPageRight.setVisibility(View.GONE);
        } else {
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
    }

    /**
     * Clear is dimmed only when the page has neither strokes nor word blocks, while eraser and
     * undo depend on strokes alone.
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
     * Returns null before the document is loaded or for a page outside the list, otherwise the
     * stack of the current page.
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
     * Flings turn pages only in browsing status 2: direction 1 goes to the next page and 2 to the
     * previous, and the arrow clickable flags stop it at the first and last page.
     */
    @Override
    public void onFling(int to) {
        if (mCurrentStatus != 2) {
            return;
        }
        if (to == 1) {
            if (mFiPageRight.isClickable()) {
                pageRight();
            }
        } else if (to == 2) {
            if (mFiPageLeft.isClickable()) {
                pageLeft();
            }
        }
    }

    /**
     * Drawing is allowed only while the mark options bar is visible, which bindWriteStatus shows
     * only in status 1.
     */
    @Override
    public boolean isDrawEnable() {
        return mLlMarkOpt.getVisibility() == View.VISIBLE;
    }

    /**
     * Closes the Pdfium document, swallowing any error from closing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPdfDocument != null && mPdfiumCore != null) {
            try {
                mPdfiumCore.closeDocument(mPdfDocument);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        NativeMarkActivity.sCallbackBitmap = null;
    }

    /**
     * Uploads the marks of every page with their sizes and scale, and runs the given action only
     * when the upload reports success.
     */
    private void uploadPdfMark(Runnable runnable) {
        showProgressDialog(false);
        mCompositeSubscription.add(MarkUtils.uploadPdfMark(mPdfPaths, mPdfPageSize, mWritingWords, mAnnotationView, mDocumentMarkCallback, mDocumentMark.getUrl())
                .compose(TransformUtils.schedule())
                .subscribe(success -> {
                    hideProgressDialog();
                    if (success) {
                        runnable.run();
                    } else {
                        ToastUtil.show(getContext(), R.string.upload_failed);
                    }
                }, throwable -> {
                    hideProgressDialog();
                    ToastUtil.show(getContext(), R.string.upload_failed);
                }));
    }

    @OnClick({R.id.fi_autograph, R.id.fi_clear, com.belrebex.hwm.R.id.tv_cancel, R.id.fi_writing_status,
            R.id.ll_color_select, R.id.ll_width_container,
            R.id.fi_mark_status, R.id.fi_page_left, R.id.fi_page_right, R.id.ll_autograph_container,
            R.id.tv_create, R.id.rl_autograph, R.id.ll_eraser, R.id.fi_delete, R.id.fi_type_text, R.id.ll_undo})
    public void onViewClicked(View view) {
        // Any click other than the color or width toggle closes those pop-ups, so at most one of
        // the two is open at a time.
        if (view.getId() != R.id.ll_color_select) {
            mColorSelectView.setVisibility(View.GONE);
        }
        if (view.getId() != R.id.ll_width_container) {
            mWidthSelectView.setVisibility(View.GONE);
        }
        switch (view.getId()) {
            case R.id.fi_page_left:
                pageLeft();
                break;
            case R.id.fi_page_right:
                pageRight();
                break;
            // Saves an empty signature for the current organization and, on success, clears the
            // local URL and hides the saved-signature preview.
            case R.id.fi_delete:
                addApi(DocumentCommonApiWrapper.getInstance().svUserSign(AccountManager.getInstance().getCurrentOrgId(), ""), new BaseRxPresenter.Callback<MutableString>() {
                    @Override
                    public void processData(MutableString result) {
                        mAutographUrl = "";
                        mRlAutograph.setVisibility(View.GONE);
                    }
                });
                break;
            case R.id.ll_autograph_container:
            case com.belrebex.hwm.R.id.tv_cancel:
                mLlAutographContainer.setVisibility(View.GONE);
                break;
            case R.id.tv_create:
                startActivityForResult(new Intent(getContext(), DocAutographActivity.class), REQUEST_AUTOGRAPH);
                mLlAutographContainer.setVisibility(View.GONE);
                break;
            // Toggles between erasing (3) and drawing (1), highlighting the eraser while erasing.
            case R.id.ll_eraser:
                if (mCurrentStatus == 3) {
                    mCurrentStatus = 1;
                    mFiEraser.setBackground(null);
                } else {
                    mCurrentStatus = 3;
                    mFiEraser.setBackground(getResources().getDrawable(R.drawable.bg_mark_selected));
                }
                break;
            case R.id.fi_clear:
                mAnnotationView.clearMark();
                bindIconEnable();
                break;
            case R.id.ll_color_select:
                if (mColorSelectView.getVisibility() == View.VISIBLE) {
                    mColorSelectView.setVisibility(View.GONE);
                } else {
                    mColorSelectView.setVisibility(View.VISIBLE);
                }
                break;
            // Undo also flags the document as marked for this page, since the set of marks has
            // changed.
            case R.id.ll_undo:
                mAnnotationView.undo(true);
                mDocumentMarkCallback.setIsMarked(1, mDocumentMark.getUrl(), mPageIndex);
                bindIconEnable();
                break;
            case R.id.ll_width_container:
                if (mWidthSelectView.getVisibility() == View.VISIBLE) {
                    mWidthSelectView.setVisibility(View.GONE);
                } else {
                    mWidthSelectView.setVisibility(View.VISIBLE);
                }
                break;
            // Loads the saved signature image from the Fresco cache and places it on the page
            // through addAutograph.
            case R.id.rl_autograph:
                mLlAutographContainer.setVisibility(View.GONE);
                ImageUtils.getFrescoCacheBitmap(mAutographUrl, getContext(),
                        bitmap -> addAutograph(bitmap));
                break;
            // Toggles between browsing (2) and drawing (1); from erasing or word moving it goes to
            // browsing.
            case R.id.fi_mark_status:
                if (mCurrentStatus == 2) {
                    mCurrentStatus = 1;
                } else {
                    mCurrentStatus = 2;
                }
                bindWriteStatus();
                break;
            // Clearing sEditWords and passing type 1 opens WritingActivity for a new block; the
            // fragment switches to browsing while the user writes.
            case R.id.fi_writing_status:
                mAnnotationView.restore();
                WritingActivity.sEditWords = null;
                Intent intent = new Intent(getContext(), WritingActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, REQUEST_WRITING);
                mCurrentStatus = 2;
                bindWriteStatus();
                break;
            // The first tap fetches the user's last signature; if its URL is empty the sheet still
            // opens but shows only the create option, because showAutographContainer hides the
            // preview.
            case R.id.fi_autograph:
                if (!requestAutograph) {
                    showLoading();
                    mCompositeSubscription.add(DocumentCommonApiWrapper.getInstance().getUserLastSign(AccountManager.getInstance().getCurrentOrgId())
                            .compose(TransformUtils.schedule())
                            .subscribe(result -> {
                                requestAutograph = true;
                                hideLoading();
                                mAutographUrl = result.first.get();
                                showAutographContainer();
                                if (!TextUtils.isEmpty(mAutographUrl)) {
                                    ImageUtils.setControllerListener(mSdvAutograph, mAutographUrl, CommonUtils.dip2px(60));
                                }
                            }, throwable -> {
                                hideLoading();
                                ToastUtil.show(getContext(), "请求失败，请重试");
                            }));
                } else {
                    showAutographContainer();
                }
                break;
            // A fresh WritingWords is put in InputActivity's static field for the new text;
            // onActivityResult reads the same field back on REQUEST_INPUT.
            case R.id.fi_type_text:
                mAnnotationView.restore();
                InputActivity.sWritingWords = new WritingWords();
                Intent inputIntent = new Intent(getContext(), InputActivity.class);
                inputIntent.putExtra("type", 1);
                startActivityForResult(inputIntent, REQUEST_INPUT);
                mCurrentStatus = 2;
                bindWriteStatus();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the signature sheet and its saved-signature row only when a signature URL is known.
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
     * Only drawing status 1 highlights the mark button and shows the mark options; other statuses
     * hide them with INVISIBLE, which keeps their layout space.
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
        // The eraser highlight is always cleared here, so entering any status through this method
        // drops the erasing look.
        mFiEraser.setBackground(null);
    }

    /**
     * Picking a color or width leaves erasing mode and returns to drawing, so the next stroke uses
     * the new pen.
     */
    private void removeEraserStatus() {
        if (mCurrentStatus == 3) {
            mCurrentStatus = 1;
            mFiEraser.setBackground(null);
        }
    }

    /**
     * Moves back one page only when not on the first page, updating the arrows before rendering.
     */
    private void pageLeft() {
        if (mPageIndex > 1) {
            mPageIndex -= 1;
            bindIndex();
            changePage();
        }
    }

    /**
     * Moves on one page only when not on the last page.
     */
    private void pageRight() {
        if (mPageIndex < mTotalPage) {
            mPageIndex += 1;
            bindIndex();
            changePage();
        }
    }

    /**
     * True when a mark was flagged and the stroke list is non-empty; since that list holds one
     * entry per page, the second part holds whenever a document is loaded.
     */
    public boolean isMarked() {
        return mDocumentMarkCallback.getIsMarked() == 1 && !CollectionsUtil.isEmpty(mPdfPaths);
    }

    /**
     * Asks for confirmation before leaving when marks were flagged; otherwise it proceeds straight
     * to setResultOk(false).
     */
    private void onBack() {
        if (mDocumentMarkCallback.getIsMarked() == 1 && !CollectionsUtil.isEmpty(mPdfPaths)) {
            ShowDialogUtil.showDialog(getContext(), "还有未保存的标注，确认退出吗?", () -> {
                setResultOk(false);
            });
        } else {
            setResultOk(false);
        }
    }

    /**
     * Records the page and PDF index, so it needs the fragment to have been built from a
     * NewDocumentMark. With makePdf true it draws the current page and its marks into a new
     * ARGB_4444 bitmap of the page size; otherwise it takes the view's picture bitmap.
     */
    private void setResultOk(boolean makePdf) {
        mDocumentMarkCallback.setPageIndex(mPageIndex);
        mDocumentMarkCallback.setPdfIndex(mNewDocumentMark.getPdfIndex());
        if (makePdf) {
            sCallbackBitmap = Bitmap.createBitmap(mCurrentBitmap.getWidth(), mCurrentBitmap.getHeight(), Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(sCallbackBitmap);
            mAnnotationView.drawCurrentImg(canvas);
        } else {
            sCallbackBitmap = mAnnotationView.getPicBitmap();
        }

        Intent intent = new Intent();
        intent.putExtra("documentMark", mDocumentMarkCallback);
    }

    /**
     * A touch anywhere on the annotation view closes the width and color pop-ups.
     */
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
     * Any stroke forces drawing status and flags this page as marked; the down point is kept to
     * tell a tap from a stroke on the up event.
     */
    @Override
    public void onDrawDown(MotionEvent event) {
        mCurrentStatus = 1;
        mClickCheckItr.setDownPointF(event);
        mDocumentMarkCallback.setIsMarked(1, mDocumentMark.getUrl(), mPageIndex);
    }

    /**
     * Once the finger is farther than sClickRange from the down point on either axis, the float
     * toolbar fades out so it does not cover the drawing.
     */
    @Override
    public void onDrawMove(MotionEvent event) {
        if (Math.abs(event.getX() - mClickCheckItr.getDownPointF().x) > ClickCheckItr.sClickRange
                || Math.abs(event.getY() - mClickCheckItr.getDownPointF().y) > ClickCheckItr.sClickRange) {
            showOrHideFloat(false);
        }
    }

    /**
     * A tap toggles the float toolbar, except that a tap on the selected sign area always shows
     * it; the end of a real stroke shows it again.
     */
    @Override
    public void onDrawUp(MotionEvent event) {
        if (mClickCheckItr.checkClick(event)) {
            if (mAnnotationView.isSelectedSignArea()) {
                showOrHideFloat(true);
                return;
            }
            if ((boolean) mRlFloatContainer.getTag()) {
                showOrHideFloat(false);
            } else {
                showOrHideFloat(true);
            }
        } else {
            showOrHideFloat(true);
        }
    }

    /**
     * Status 5 marks a word block being moved, which bindWriteStatus treats as non-drawing and so
     * hides the mark options.
     */
    @Override
    public void onWritingDown(MotionEvent event) {
        mCurrentStatus = 5;
        bindWriteStatus();
        mWritingDownPoint = new PointF(event.getX(), event.getY());
        isWritingDown = true;
    }

    /**
     * The first move past the click range shows the recycle bin and hides the toolbar; the
     * delete-zone check then runs on every move, even before that threshold.
     */
    @Override
    public void onWritingMove(MotionEvent event) {
       if (isWritingDown && (Math.abs(event.getX() - mWritingDownPoint.x) > ClickCheckItr.sClickRange
               || Math.abs(event.getY() - mWritingDownPoint.y) > ClickCheckItr.sClickRange)) {
           isWritingDown = false;
           if (mRecycleBin.getVisibility() == View.GONE) {
               mRecycleBin.setVisibility(View.VISIBLE);
           }
           showOrHideFloat(false);
       }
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
     * Dropping a word block below deleteY deletes it and returns true; otherwise the status goes
     * back to browsing and false is returned. The recycle bin is hidden and the toolbar shown in
     * both cases.
     */
    @Override
    public boolean onWritingUp(MotionEvent event) {
        mRecycleBin.setVisibility(View.GONE);
        showOrHideFloat(true);
        if (event.getY() > deleteY) {
            mAnnotationView.deleteWord();
            return true;
        }
        mCurrentStatus = 2;
        return false;
    }

    /**
     * Keeps the down point of a drag in browsing so onDragUp can tell a tap from a real drag.
     */
    @Override
    public void onDragDown(MotionEvent event) {
        mClickCheckItr.setDownPointF(event);
    }

    /**
     * A tap toggles the toolbar the same way as onDrawUp, while a real drag leaves it as it is.
     */
    @Override
    public void onDragUp(MotionEvent event) {
        if (mClickCheckItr.checkClick(event)) {
            if (mAnnotationView.isSelectedSignArea()) {
                showOrHideFloat(true);
                return;
            }
            if ((boolean) mRlFloatContainer.getTag()) {
                showOrHideFloat(false);
            } else {
                showOrHideFloat(true);
            }
        }
    }

    /**
     * Hides the recycle bin and brings the bottom toolbar back.
     */
    @Override
    public void hideRecycleBin() {
        mRecycleBin.setVisibility(View.GONE);
        mLlBottomContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the view offset of the current page's image, which upload uses together with the
     * rendered size from renderPdfPage.
     */
    @Override
    public void onSizeChange(int viewWidth, int viewHeight, int viewLeft, int viewTop, float offsetX, float offsetY) {
        PageImgSize pageImgSize = mPdfPageSize.get(mPageIndex - 1);
        pageImgSize.offsetX = offsetX;
        pageImgSize.offsetY = offsetY;
        
    }

    /**
     * Type 1 blocks are handwritten: each line's bitmaps are copied into new lists in
     * WritingActivity.sEditWords and the activity opens in edit mode 2. Type 3 blocks are typed
     * text and the block object itself goes to InputActivity. Other types, such as type 2
     * signatures, open no editor.
     */
    @Override
    public void goEditWriting(WritingWords editWords) {
        if (editWords.getType() == 1) {
            WritingActivity.sEditWords = new ArrayList<>();
            if (editWords.getWordBitmaps() != null) {
                for (List<Bitmap> wordBitmap : editWords.getWordBitmaps()) {
                    WritingActivity.sEditWords.add(new ArrayList<>(wordBitmap));
                }
            }
            Intent editIntent = new Intent(getContext(), WritingActivity.class);
            editIntent.putExtra("type", 2);
            startActivityForResult(editIntent, REQUEST_EDIT_WRITING);
        } else if (editWords.getType() == 3) {
            InputActivity.sWritingWords = editWords;
            Intent editIntent = new Intent(getContext(), InputActivity.class);
            editIntent.putExtra("type", 2);
            startActivityForResult(editIntent, REQUEST_EDIT_INPUT);
        }
    }

    /**
     * Lets the annotation view set the status directly.
     */
    @Override
    public void setStatus(int status) {
        mCurrentStatus = status;
    }

    /**
     * Only RESULT_OK results are handled. New handwriting or text is added and flags the page as
     * marked, edited handwriting is applied and its static field cleared, a new signature URL
     * updates the preview and places the image, and edited text only redraws the view. The icons
     * are refreshed afterwards.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_WRITING) {
                mAnnotationView.addWritingWords(WritingActivity.sWritingWords);
                mDocumentMarkCallback.setIsMarked(1, mDocumentMark.getUrl(), mPageIndex);
            } else if (requestCode == REQUEST_EDIT_WRITING) {
                mAnnotationView.editWritingWords(WritingActivity.sEditWords);
                WritingActivity.sEditWords = null;
            } else if (requestCode == REQUEST_AUTOGRAPH) {
                mAutographUrl = data.getStringExtra("autographUrl");
                ImageUtils.setControllerListener(mSdvAutograph, mAutographUrl, CommonUtils.dip2px(60));
                ImageUtils.getFrescoCacheBitmap(mAutographUrl, getContext(),
                        bitmap -> addAutograph(bitmap));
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
     * Images wider than the signature target width are scaled down first, then wrapped as a type 2
     * block with one line holding one bitmap and an empty RectF, added to the page and flagged as
     * a mark.
     */
    private void addAutograph(Bitmap bitmap) {
        if (bitmap.getWidth() > AnnotationConstants.AUTOGRAPH_TARGET_WIDTH) {
            bitmap = ImageUtils.getScaledBitmap(bitmap, AnnotationConstants.AUTOGRAPH_TARGET_WIDTH);
        }
        WritingWords writingWords = new WritingWords();
        writingWords.setType(2);
        writingWords.setRectF(new RectF());
        List<List<Bitmap>> listList = new ArrayList<>();
        List<Bitmap> secondList = new ArrayList<>();
        listList.add(secondList);
        secondList.add(bitmap);
        writingWords.setWordBitmaps(listList, false);
        mAnnotationView.addWritingWords(writingWords);
        mDocumentMarkCallback.setIsMarked(1, mDocumentMark.getUrl(), mPageIndex);
    }

    /**
     * Sets the pen color, leaves erasing mode and shows the color in the picker button.
     */
    @Override
    public void onSelectColor(int color, int type) {
        mAnnotationView.setPathColor(color);
        removeEraserStatus();
        mCsvSelectColor.setInnerColor(color);
    }

    @Override
    public void onSelectSize(int size) {

    }

    /**
     * The width code goes to the view as is; 0 shows the thin line icon, 1 the medium one, and any
     * other value the thick one.
     */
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
    public void formatText(String text) {

    }

    /**
     * The Boolean tag makes repeated calls for the same state do nothing. Showing fades alpha from
     * 0 to 1 over 100 ms; hiding fades from 1 to 0 and sets GONE when the animation ends.
     */
    private void showOrHideFloat(boolean isShow) {
        ObjectAnimator animator;
        if (isShow) {
            if ((boolean) mRlFloatContainer.getTag()) {
                return;
            }
            // The tag flips before the animation runs, so a call made mid-fade already sees the
            // new state.
            mRlFloatContainer.setTag(true);
            mRlFloatContainer.setAlpha(0f);
            mRlFloatContainer.setVisibility(View.VISIBLE);
            animator = ObjectAnimator.ofFloat(mRlFloatContainer, "alpha", 0f, 1.0f);
        } else {
            if (!(boolean) mRlFloatContainer.getTag()) {
                return;
            }
            mRlFloatContainer.setTag(false);
            animator = ObjectAnimator.ofFloat(mRlFloatContainer, "alpha", 1.0f, 0f);
        }
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!isShow) {
                    mRlFloatContainer.setVisibility(View.GONE);
                }
            }
        });
        animator.setDuration(100);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    /**
     * Builds the upload of every page's marks and then chains MarkUtils.composePdf on its result,
     * returning the combined stream to the caller.
     */
    public Observable<String> composePdf() {
        return MarkUtils.uploadPdfMark1(mPdfPaths, mPdfPageSize, mWritingWords, mAnnotationView, mDocumentMarkCallback,
                mDocumentMark.getUrl())
                .flatMap(ret -> {
                    return MarkUtils.composePdf(getContext(), ret);
                });
    }

    /**
     * Reloads the fragment with a new URL from page 1 with paging turned off, and resets the
     * callback so the marked flag and scale start fresh before the download begins.
     */
    public void showDocument(String s) {
        mDocumentMark = new ClientDocumentMark();
        mDocumentMark.setHasChangePage(false);
        mDocumentMark.setPageIndex(1);
        mDocumentMark.setUrl(s);
        mDocumentMarkCallback = new DocumentMarkCallback();
        showDocument();
    }
}
