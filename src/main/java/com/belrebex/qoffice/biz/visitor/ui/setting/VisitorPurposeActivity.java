/*
 * Lets the user view, add and delete visitor purposes. onCreate shows the cached purposes from
 * local storage, then the server's list, and both fill the shared purposes list that the adapter
 * displays. Adding goes through a dialog that rejects empty text, a full list and over-long words
 * before calling the server. Deleting asks for confirmation and refuses to remove the last
 * purpose. After each successful server change the list is passed to manager.updatePurposes and
 * the adapter is refreshed.
 */
package com.belrebex.qoffice.biz.visitor.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.visitsrvstruct.VisitConf;
import com.belrebex.protocol.visitsrvstruct.VisitPurpose;
import com.belrebex.qoffice.biz.visitor.data.VisitorManager;
import com.belrebex.uban.R;

import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class VisitorPurposeActivity extends SwipeBackActivity {

    /**
     * Limit on the number of purposes, checked against the current list size before an add is
     * sent.
     */
    public static final int WORDS_MAX_SIZE = 10;
    /**
     * Limit, in characters after trimming, on a new purpose.
     */
    public static final int WORD_MAX_LENGTH = 32;

    @BindView(R.id.word_list)
    RecyclerView recyclerView;

    /**
     * The same list object the adapter holds. It is changed in place with clear, addAll, add and
     * remove and never replaced, so notifyDataSetChanged is enough to show changes.
     */
    ArrayList<VisitPurpose> purposes;

    PurposeAdapter mAdapter;

    VisitorManager manager;

    private CommonDialog delDialog;
    private CommonDialog mDialog;

    public static void start(Context context) {
        context.startActivity(new Intent(context, VisitorPurposeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_purpose);
        manager = new VisitorManager();
        // Must exist before the adapter is built below, because the adapter keeps this list.
        purposes = new ArrayList<>();
        // Binding fills recyclerView. It has to run before the next line uses that field.
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PurposeAdapter(this, R.layout.item_filter_word, purposes);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<VisitPurpose>() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final VisitPurpose visitPurpose, int position) {

                // A new dialog is made for each tap. Its listener reaches the dialog through the
                // delDialog field to dismiss it.
                delDialog = new CommonDialog(VisitorPurposeActivity.this, new CommonDialog.onConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // delVisitPurpose may return early for the last entry, but the dialog is
                        // dismissed either way.
                        delVisitPurpose(visitPurpose);
                        delDialog.dismiss();
                    }
                });
                delDialog.setTitle(getString(R.string.del_filter_word_hint));
                delDialog.show();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, VisitPurpose o, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        // Show cached purposes first, then refresh from the server
        Observable.concat(manager.getVisitConfFromSP().map(new Function<VisitConf, ArrayList<VisitPurpose>>() {
            @Override
            public ArrayList<VisitPurpose> apply(VisitConf visitConf) throws Exception {
                // concat subscribes to the server list only after the cached source completes. An
                // error from the cache ends the stream before the server is asked.
                return visitConf.getPurposeList();
            }
        }), manager.getVisitPurposeList())
                .compose(TransformUtils.schedule())
                .subscribe(new Consumer<ArrayList<VisitPurpose>>() {
                    @Override
                    public void accept(ArrayList<VisitPurpose> visitPurposes) throws Exception {
                        // Empty results are ignored. An empty server list therefore leaves the
                        // cached entries on screen, while a non-empty one replaces them.
                        if (CollectionsUtil.isNotEmpty(visitPurposes)) {
                            purposes.clear();
                            purposes.addAll(visitPurposes);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are reported as a toast with the message that handleVisitor
                        // extracts.
                        ErrorCodeUtil.handleVisitor(throwable, (errorCode, errorMsg) -> showToast(errorMsg));
                    }
                });
    }


    @OnClick(com.belrebex.hwm.R.id.add_layout)
    public void addWord() {
        showAddDialog();
    }


    @OnClick(com.belrebex.hwm.R.id.back)
    public void clickBack() {
        finish();
    }


    private void showAddDialog() {
        // Inflated without a parent, because setView places it into the dialog.
        LinearLayout v = (LinearLayout) LayoutInflater.from(this).inflate(com.belrebex.hwm.R.layout.dialog_edittext_layout, null);
        EditText et = v.findViewById(com.belrebex.hwm.R.id.editText);
        AppCommonUtils.disableCopyAndPaste(et);
        TextView tvTitle = v.findViewById(com.belrebex.mail.R.id.title_tv);
        tvTitle.setText(R.string.visitor_intent_add);
        tvTitle.setVisibility(View.VISIBLE);
        // The confirm handler checks the input and only dismisses on success, so invalid text
        // keeps the dialog open for correction.
        mDialog = new CommonDialog(this, () -> {
            String purpose = et.getText().toString().trim();
            if (!TextUtils.isEmpty(purpose)) {
                // The size check runs before the length check. With 10 purposes, any new word,
                // even one that is too long, gets the limit message.
                if (purposes != null && purposes.size() >= WORDS_MAX_SIZE) {
                    ToastUtil.show(this, getString(R.string.visitor_intent_limit));
                } else if (purpose.length() > WORD_MAX_LENGTH) {
                    ToastUtil.show(this, getString(R.string.visitor_intent_too_long));
                } else {
                    addVisitPurpose(purpose);
                    // The dialog closes before the server answers, so a failed add only shows a
                    // toast.
                    mDialog.dismiss();
                }
            } else {
                ToastUtil.show(this, getString(com.belrebex.hwm.R.string.content_empty));
            }
        });
        mDialog.setTitle(R.string.visitor_setting_add_purpose);
        mDialog.setDismissDisable(true);
        mDialog.setView(v);
        mDialog.show();
    }

    public void delVisitPurpose(final VisitPurpose purpose) {
        // The size check uses the local list, so at least one purpose always remains after a
        // delete from here.
        if (purposes.size() == 1) {
            toast(R.string.visitor_setting_del_purpose_error);
            return;
        }
        // Both onComplete and onError hide the loading indicator again.
        showLoading();
        manager.delVisitPurpose(purpose.getPurposeId())
                .compose(TransformUtils.completablesSchedule())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                        // The entry is removed locally only after the server confirms the delete,
                        // so a failure leaves the list unchanged.
                        purposes.remove(purpose);
                        manager.updatePurposes(purposes);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        ErrorCodeUtil.handleVisitor(e, (errorCode, errorMsg) -> showToast(errorMsg));
                    }
                });
    }

    /**
     * The server returns the new purpose's id. The entry is built from that id and the typed word
     * and appended at the end. No loading indicator is shown.
     */
    private void addVisitPurpose(final String word) {
        manager.addVisitPurpose(word)
                .compose(TransformUtils.schedule())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        VisitPurpose purpose = new VisitPurpose();
                        purpose.setPurposeId(aLong);
                        purpose.setPurpose(word);
                        // Added only on success, so a failed add leaves the list and the stored
                        // purposes untouched.
                        purposes.add(purpose);
                        manager.updatePurposes(purposes);
                        mAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorCodeUtil.handleVisitor(throwable, (errorCode, errorMsg) -> showToast(errorMsg));
                    }
                });
    }

    /**
     * Shows each purpose's text in the item layout's text view.
     */
    class PurposeAdapter extends CommonAdapter<VisitPurpose> {

        public PurposeAdapter(Context context, int layoutId, List<VisitPurpose> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, VisitPurpose word) {
            TextView tv = holder.getView(R.id.tv_filter_word);
            tv.setText(word.getPurpose());
        }
    }
}
