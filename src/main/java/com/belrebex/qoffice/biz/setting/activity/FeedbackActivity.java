/*
 * Runs a feedback form: the user picks a problem type from a grid loaded from the feedback
 * service, writes a description, and may attach pictures chosen through MultiSelectorActivity.
 * checkClickable ties the submit button to both inputs and enables it only when a type id is set
 * and the trimmed text is not empty. Submit uploads each picked file through the file manager and
 * turns every returned URL into an Attach. Once every upload has answered, it sends one
 * ProblemFeedBack; with no pictures it sends at once. mAttaches marks the submit now running, so
 * that stale upload callbacks are dropped, and taskNumber counts the answers of that run.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.hwm.R;
import com.belrebex.protocol.lzfeedback.Attach;
import com.belrebex.protocol.lzfeedback.ProblemFeedBack;
import com.belrebex.protocol.lzfeedback.ProblemTypeVO;
import com.belrebex.qoffice.biz.selector.MultiSelectorActivity;
import com.belrebex.qoffice.biz.selector.support.MultiItem;
import com.belrebex.qoffice.biz.setting.adapter.FeedbackRecycleAdapter;
import com.belrebex.qoffice.biz.setting.adapter.FeedbackRecycleItem;
import com.belrebex.qoffice.biz.setting.adapter.FeedbackTypeAdapter;
import com.belrebex.qoffice.biz.setting.data.FeedbackServiceApiWrapper;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;

public class FeedbackActivity extends SwipeBackActivity implements View.OnClickListener {
    /**
     * Picture limit handed to MultiSelectorActivity each time it is opened.
     */
    public static final int PIC_COUNT = 4;

    @BindView(R.id.back)
    View btnBack;
    @BindView(com.belrebex.uban.R.id.submit)
    CustomizedButton btnSubmit;
    @BindView(com.belrebex.uban.R.id.etFeedbackOpinion)
    EditText etOpinion;
    @BindView(com.belrebex.uban.R.id.tv_count)
    TextView tvCount;
    @BindView(com.belrebex.uban.R.id.suggest_container)
    RelativeLayout suggestContainer;
    @BindView(R.id.rv_type)
    RecyclerView mTypeRecyclerView;

    @BindView(R.id.suggest_recycleview)
    RecyclerView mPicRecycleView;
    private FeedbackRecycleAdapter mRecycleAdapter = null;
    private FeedbackRecycleItem mfeedbackRecycleItem = null;

    private static final int PIC_SELECT = 100;
    private static final float ALPHA_DISABLE = 0.4f;
    private CommonDialog mCancelDialog;

    /**
     * Id of the chosen problem type; -1 means none is chosen yet, which keeps checkClickable from
     * enabling submit.
     */
    private int mType = -1;
    /**
     * Pictures currently attached. The selector's result replaces this list as a whole, and submit
     * reads it to start uploads and to know how many answers to wait for.
     */
    private ArrayList<MultiItem> itemList = new ArrayList<>();

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Re-checks the submit state on every edit and shows the length against a 256 figure,
            // e.g. 10 characters show "10/256字"; the figure is only text, and nothing here cuts
            // the input.
            checkClickable();
            tvCount.setText(s.length() + "/256字");
        }
    };

    /**
     * Entry point for other screens; it needs only a Context and passes no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.belrebex.uban.R.layout.feedback_setting);
        ButterKnife.bind(this);
        initBack();

        // Leaving with an empty description closes the screen at once. With any text, even only
        // spaces, a confirm dialog appears, and only its confirm finishes the screen; the dialog
        // is built on first need and then reused.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etOpinion.getText())) {
                    FeedbackActivity.this.finish();
                } else {
                    if (mCancelDialog == null) {
                        mCancelDialog = new CommonDialog(FeedbackActivity.this, new CommonDialog.onConfirmListener() {

                            @Override
                            public void onConfirm() {
                                FeedbackActivity.this.finish();
                            }
                        });
                        mCancelDialog.setTitle(FeedbackActivity.this.getString(R.string.dialog_cancel_title));
                        mCancelDialog.setWidth(FeedbackActivity.this.getResources().getDimensionPixelOffset(R.dimen.dialog_cancel_width));
                        mCancelDialog.setConfirmText(FeedbackActivity.this.getString(R.string.dialog_give_up));
                    }

                    mCancelDialog.show();
                }
            }
        });

        btnSubmit.setOnClickListener(this);
        suggestContainer.setOnClickListener(this);
        etOpinion.addTextChangedListener(mTextWatcher);
        CommonUtils.showSoftKeyBoard(this, etOpinion);

        // Builds the picture row around the still empty itemList; onActivityResult calls it again
        // after each selection.
        loadPic();

        // Problem types are laid out four to a row.
        mTypeRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));

        // On error the observer does nothing: no adapter is set, mType stays -1, and
        // checkClickable cannot enable submit.
        mCompositeSubscription.add(FeedbackServiceApiWrapper.getInstance().getFeekbackTypes()
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<ArrayList<ProblemTypeVO>>() {
                    @Override
                    public void onNext(ArrayList<ProblemTypeVO> o) {
                        FeedbackTypeAdapter adapter = new FeedbackTypeAdapter(FeedbackActivity.this, com.belrebex.uban.R.layout.feedback_type_item, o);
                        adapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                                // A tap stores the type's id, moves the selection mark to that
                                // position and re-checks submit; tapping another type replaces the
                                // id.
                                ProblemTypeVO item = (ProblemTypeVO) o;
                                mType = item.getId();
                                adapter.setSelectIndex(position);
                                checkClickable();
                            }

                            @Override
                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                                return false;
                            }
                        });
                        mTypeRecyclerView.setAdapter(adapter);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    private void loadPic() {
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        // Four pictures share the screen width minus dp2px(80); e.g. if dp2px(80) is 240 on a
        // 1080-pixel screen, each picture is (1080 - 240) / 4 = 210 pixels wide.
        int imageWidth = (CommonUtils.getScreenWidth(this) - CommonUtils.dp2px(80)) / 4;
        mRecycleAdapter = new FeedbackRecycleAdapter(itemList, imageWidth, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = v.getId();
                if (i == com.belrebex.uban.R.id.pic_add_view) {
                    // Opens the selector with request code PIC_SELECT, the PIC_COUNT limit and the
                    // current list; its answer arrives in onActivityResult.
                    MultiSelectorActivity.startActivity(FeedbackActivity.this,
                            PIC_SELECT, PIC_COUNT, itemList);
                } else if (i == com.belrebex.uban.R.id.pic_delete) {
                    // Delete views carry the image path as their tag. The scan runs from last to
                    // first, removes only the last item with that path and stops, so duplicate
                    // paths go one per tap.
                    String tag = (String) v.getTag();
                    if (CollectionsUtil.isNotEmpty(itemList)) {
                        for (int j = itemList.size() - 1; j >= 0; j--) {
                            if (tag.equals(itemList.get(j).getImagePath())) {
                                itemList.remove(j);
                                mRecycleAdapter.notifyItemRemoved(j);
                                return;
                            }
                        }
                    }
                }
            }

        });
        mPicRecycleView.setAdapter(mRecycleAdapter);
        //设置布局管理器
        mPicRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Drops the dividers added by an earlier loadPic before adding new ones, so a call after a
        // selection does not stack spacing.
        mPicRecycleView.removeItemDecoration(mfeedbackRecycleItem);
        mfeedbackRecycleItem = new FeedbackRecycleItem();
        //添加分割线
        mPicRecycleView.addItemDecoration(mfeedbackRecycleItem);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful answer to PIC_SELECT is used: the list under "bitmapUrls" replaces
        // itemList and loadPic builds a fresh adapter around it. Cancelling keeps the old
        // pictures.
        if (resultCode == RESULT_OK && requestCode == PIC_SELECT) {
            itemList = data.getParcelableArrayListExtra("bitmapUrls");
            loadPic();
        }
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == com.belrebex.uban.R.id.submit) {
            submit();

        } else if (i == com.belrebex.uban.R.id.suggest_container) {
            // Tapping anywhere in the suggestion container moves focus to the text box and opens
            // the keyboard.
            etOpinion.requestFocus();
            CommonUtils.showSoftKeyBoard(this, etOpinion);

        }
    }

    private void checkClickable() {
        // trim makes whitespace-only text count as empty, e.g. "   " leaves submit disabled even
        // with a type chosen.
        if (mType >= 0 && !TextUtils.isEmpty(etOpinion.getText().toString().trim())) {
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setEnabled(false);
        }
    }

    // 标志位判断上传多个图片上传完毕后去提交  处理线程同步
    volatile int taskNumber = 0;
    // The attachments of the submit now running; a failed upload clears it, so that submit's other
    // callbacks, and those of an earlier one, neither count nor send.
    private ArrayList<Attach> mAttaches;

    private void submit() {
        // Disabling first keeps a second tap from starting a parallel run; both failure paths
        // enable it again.
        btnSubmit.setEnabled(false);
        // Each run gets a new list, kept both locally for its callbacks and in mAttaches. A
        // callback whose captured list is no longer mAttaches belongs to an ended or older run and
        // returns.
        final ArrayList<Attach> attaches = mAttaches = new ArrayList<>();
        taskNumber = 0;
        showProgressDialog(getString(R.string.uploading));
        // With no pictures there is nothing to wait for, so the request goes out with an empty
        // attachment list.
        if (CollectionsUtil.isEmpty(itemList)) {
            submitRequest(attaches);
        } else {
            for (final MultiItem item : itemList) {
                // One upload starts per picture. The answers are counted rather than matched to
                // positions, so attachments follow the order in which answers arrive.
                ServiceManager.getInstance().getFileManager().upload(item.getImagePath(),
                        false, new ApiCallback<String>() {
                            @Override
                            public void onDataReceived(String data) {
                                if (attaches != mAttaches) {
                                    return;
                                }
                                // Every answer counts, but a URL that StringUtils.isNull rejects
                                // adds no Attach. With three pictures where one answers with such
                                // a value, the third answer sends the request with two
                                // attachments.
                                taskNumber++;
                                if (!StringUtils.isNull(data)) {
                                    Attach attach = new Attach();
                                    attach.setUrl(data);
                                    // Type 2 marks a video item and 1 marks anything else.
                                    attach.setType(item.isVedio ? 2 : 1);
                                    attaches.add(attach);
                                }
                                // The target is itemList's size when the answer arrives; with four
                                // pictures, the fourth counted answer sends the request.
                                if (taskNumber >= itemList.size()) {
                                    submitRequest(attaches);
                                }

                            }

                            @Override
                            public void onException(int errorCode, String msg) {
                                // After the first failure mAttaches is null, so the run's
                                // remaining answers, successes included, fail this check and are
                                // ignored: one failure gives one toast and no request.
                                if (attaches != mAttaches) {
                                    return;
                                }
                                // A failed upload ends this submit: nothing is sent, progress hides
                                // and submit is enabled again for another try.
                                mAttaches = null;
                                hideProgressDialog();
                                ToastUtil.show(FeedbackActivity.this, msg);
                                btnSubmit.setEnabled(true);
                            }

                            @Override
                            public void onProgress(Object obj, int progress) {

                            }
                        });
            }
        }
    }

    /**
     * Reads the type and text when the last upload answers, not when submit was tapped. The app
     * version is a fixed string and the OS type is the constant 1; the model and OS release come
     * from Build.
     */
    private void submitRequest(ArrayList<Attach> attaches) {
        ProblemFeedBack problemFeedBack = new ProblemFeedBack();
        problemFeedBack.setAppVersion("1.3.8");
        problemFeedBack.setProblemType(mType);
        problemFeedBack.setProblemDesc(etOpinion.getText().toString());
        problemFeedBack.setAttachments(attaches);
        problemFeedBack.setOsType(1);
        problemFeedBack.setModel(Build.MODEL);
        problemFeedBack.setOs(Build.VERSION.RELEASE);
        // On success the progress hides, a custom toast layout shows and the screen closes. On
        // error submit is enabled again and ErrorCodeUtil turns the error into a toast message.
        mCompositeSubscription.add(FeedbackServiceApiWrapper.getInstance().addFeedback(problemFeedBack)
                .compose(TransformUtils.completablesSchedule())
                .subscribe(() -> {
                    hideProgressDialog();
                    ToastUtil.showLayout(FeedbackActivity.this, com.belrebex.uban.R.layout.toast_feedback);
                    FeedbackActivity.this.finish();
                    btnSubmit.setEnabled(true);
                }, e -> {
                    btnSubmit.setEnabled(true);
                    hideProgressDialog();
                    ErrorCodeUtil.handleCommon(e, (code, msg) -> ToastUtil.show(FeedbackActivity.this, msg));
                }));
    }

    /**
     * Hides the keyboard whenever the screen loses the foreground, including when the selector
     * opens over it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        hideKeyBoard();
    }
}
