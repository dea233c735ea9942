/*
 * Base for fragments that pairs a view inflated from provideLayout() with a presenter from
 * createPresenter(), two hooks that subclasses override. onCreateView binds the views, swaps in a
 * fresh presenter and sizes the status-bar spacer. onDestroy unsubscribes the Rx work collected in
 * mCompositeSubscription, unbinds the views and detaches the presenter. addApi runs an Observable
 * through TransformUtils.schedule(), shows and hides a progress dialog around it, and passes the
 * result or the error to a callback.
 */
package com.belrebex.base.core;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;
import com.belrebex.base.R;
import com.belrebex.base.core.utils.StatusBarHeightUtil;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.MyProgressDialog;
import com.belrebex.component.util.RxUtils;
import com.belrebex.component.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

/**
 * 公用fragment基类
 */
public abstract class BaseFragment<P extends Presenter> extends Fragment implements
        LoadDataView {

    /**
     * Root view returned by onCreateView, either inflated from provideLayout() or supplied by the
     * superclass.
     */
    protected View view;
    protected P mPresenter;

    /**
     * Collects every subscription made by addApi and is released in onDestroy. It is assigned in
     * onCreate, so addApi needs onCreate to have run first.
     */
    protected CompositeDisposable mCompositeSubscription;
    private Unbinder mUnbinder;
    protected void hideKeyBoard() {
        // The focused view is read from the host activity, so this hides the keyboard for
        // whichever field in the window has focus. With no focused view it does nothing.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected View mTopbar;

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCompositeSubscription = RxUtils.getNewCompositeSubIfUnsubscribed(mCompositeSubscription);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // -1 is the default and means no layout. In that case nothing is bound and the superclass
        // supplies the view further down.
        if (provideLayout() != -1) {
            view = inflater.inflate(provideLayout(), container, false);
            mUnbinder = ButterKnife.bind(this, view);
        }
        // A presenter left from an earlier view of this same fragment instance is detached before
        // a new one is created, so only one presenter stays attached.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = createPresenter();

        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        if (view == null) {
            view = super.onCreateView(inflater, container, savedInstanceState);
        }
        initTopBar(view);
        return view;
    }
    protected void initTopBar(View mview) {
        if (mview == null) {
            return;
        }
        // Fragments whose layout has no status-bar placeholder get null here and skip the resize.
        mTopbar = mview.findViewById(R.id.my_status_bar);


        String activityLocalClassName = getActivity().getLocalClassName();
        // The placeholder is set to the status bar height only when the host activity's local
        // class name equals this literal. In any other host it keeps its layout height.
        if(TextUtils.equals(activityLocalClassName,"com.belrebex.qoffice.biz.main.MainActivity")){
            if (mTopbar != null) {
                mTopbar.getLayoutParams().height = StatusBarHeightUtil.getStatusBarHeight(getActivity());
                mTopbar.requestLayout();
            }
        }
    }

    /**
     * The default null means no presenter; onCreateView and onDestroy both check for null.
     */
    public P createPresenter() {
        return null;
    }

    public boolean onBackPressed() {
        return false;
    }



    public int provideLayout() {
        return -1;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes everything added through addApi, then releases the view bindings and the
        // presenter.
        RxUtils.unsubscribe(mCompositeSubscription);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    /**
     * 显示加载提示
     */
    protected void showProgressDialog() {
        // Each overload repeats the attached check because each can be called directly, and
        // getString throws when the fragment has no activity.
        if (getActivity() == null || isDetached())
            return;
        showProgressDialog(getString(R.string.loading));
    }

    protected void showProgressDialog(boolean cancelable) {
        showProgressDialog(getString(R.string.loading), cancelable);
    }

    /**
     * 显示加载提示
     */
    protected void showProgressDialog(String message) {
        if (getActivity() == null || isDetached())
            return;
        showProgressDialog(message, true);
    }

    protected void showProgressDialog(String message, boolean cancelable) {
        if (getActivity() == null || isDetached())
            return;
        // The title is left empty.
        showProgressDialog("", message, cancelable);
    }

    protected void showProgressDialog(String title, String message,
                                      boolean cancelable) {
        if (getActivity() == null || isDetached())
            return;
        // Only the first call creates a dialog. Later calls re-show that same dialog and ignore
        // the new title, message and cancelable values.
        if (mProgressDialog == null) {
            mProgressDialog = MyProgressDialog.show(getActivity(), title,
                    message, true, cancelable, new DialogInterface.OnCancelListener() {

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Cancelling dismisses the dialog but keeps the reference, so the next
                            // show call brings back the same dialog.
                            mProgressDialog.dismiss();
                        }
                    });
        } else if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }

    }


    /**
     * 关闭加载提示
     */
    public void hideProgressDialog() {
        if (getActivity() == null || isDetached())
            return;
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            // Dropping the reference after dismiss makes the next show build a new dialog with
            // whatever message is then given.
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    private MyProgressDialog mProgressDialog;

    public void showToast(String content) {
        // A null or empty text, or a fragment without an activity, shows nothing.
        if (TextUtils.isEmpty(content))
            return;
        if (getActivity() == null || isDetached())
            return;

        ToastUtil.show(getActivity(), content);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public LayoutInflater getLayoutInflater(Bundle savedInstanceState) {
        // Uses the host activity's inflater; this needs the fragment to be attached.
        return getActivity().getLayoutInflater();
    }

    protected void setOnClickListener(final View view,
                                      final View.OnClickListener listener) {
        // throttleFirst lets the first click through and drops any others within 500 ms, so a
        // double tap fires the listener only once.
        RxView.clicks(view).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(view1 -> {
            if (listener != null) {
                listener.onClick(view);
            }
            return;
        });
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void showError(String message) {
        // The message is toasted only while the host activity is not finishing.
        if(!getActivity().isFinishing() && getContext() != null){
            ToastUtil.show(getContext(),message);
        }
    }

    public <T> void addApi(Observable<T> observable, BaseRxPresenter.Callback<T> callback) {
        // This overload always shows loading. Both the success path and the error path hide it
        // before the callback runs, and errors go straight to processError without the common
        // handler.
        showLoading();
        mCompositeSubscription.add(observable
                .compose(TransformUtils.<T>schedule())
                .subscribe(t -> {
                    hideLoading();
                    callback.processData(t);
                }, throwable -> {
                    hideLoading();
                    callback.processError(throwable);
                }));
    }

    public <T> void addApi(Observable<T> observable, final MyCallback<T> callback) {
        // Defaults to showing loading.
        addApi(observable, true, callback);
    }

    public <T> void addApi(Observable<T> observable, final boolean showLoading, final MyCallback<T> callback) {
        if (showLoading) {
            showLoading();
        }
        mCompositeSubscription.add(observable
                .compose(TransformUtils.<T>schedule())
                .subscribe(t -> {
                    if (showLoading) {
                        hideLoading();
                    }
                    callback.processData(t);
                }, BaseErrorCodeHandler.getErrorConsumer(getContext(), showLoading)));
    }

}
