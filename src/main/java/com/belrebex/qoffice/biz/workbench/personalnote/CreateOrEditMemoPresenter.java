/*
 * Drives the memo create/edit screen: start picks edit or create mode from the memo id, and
 * createOrEdit saves a memo after first uploading its voice recording when that recording is a
 * local path. Once an upload succeeds, the local file is renamed to the MD5 of the returned url
 * inside the record directory, and the memo is then created or edited through MemoManager. Results
 * reach the view through hideLoading, showSuccess and showError. The save subscriptions are
 * collected in one composite, which onDestroy disposes before it drops the view.
 */
package com.belrebex.qoffice.biz.workbench.personalnote;

import android.content.Context;
import android.text.TextUtils;

import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.Md5Util;
import com.belrebex.component.util.RxUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.workbench.data.MemoManager;
import com.belrebex.qoffice.biz.workbench.model.memo.MemoVO;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.io.File;

/**
 * mView must also be a Context, because it is cast to one for uploads and file paths. After
 * onDestroy mView is null, and the upload callback checks for that before using it.
 */
public class CreateOrEditMemoPresenter implements CreateOrEditMemoContract.Presenter {
  CreateOrEditMemoContract.View mView;
  /**
   * Collects the create and edit subscriptions so that onDestroy can dispose them together.
   */
  private CompositeDisposable mSubscription;
  private MemoManager mMemoManager;
  /**
   * An id above zero selects edit mode; zero or a negative id means a new memo.
   */
  private long mMemoId;

  /**
   * createOrEdit checks only for TYPE_CREATE, so any other type value, for example 3, takes the
   * edit path.
   */
  public static final int TYPE_CREATE = 1;
  public static final int TYPE_EDIT = 2;

  public CreateOrEditMemoPresenter(CreateOrEditMemoContract.View view, long memoId) {
    mView = view;
    mMemoId = memoId;
    mSubscription = RxUtils.getNewCompositeSubIfUnsubscribed(mSubscription);
    mMemoManager = ServiceManager.getInstance().getMemoManager();
  }

  @Override
  public void start() {

    if (mMemoId > 0) {
      mView.initEditUI();
    } else {
      mView.initCreateUI();
    }
  }

  @Override
  public void createOrEdit(MemoVO memoVO, int type) {
    // Loading is shown before the branch, so both the direct save and the upload path end by
    // hiding it in their callbacks.
    mView.showLoading();
    // isEmpty also covers null. A voice url that is null or empty, or one beginning with http
    // (https included), is saved as it is; any other value, such as a file path, is uploaded
    // first.
    if (TextUtils.isEmpty(memoVO.getVoiceUrl()) || memoVO.getVoiceUrl().startsWith("http")) {
      if (type == TYPE_CREATE) {
        doCreate(memoVO);
      } else {
        doEdit(memoVO);
      }
      return;
    }
    // local recording: upload first, then move the file to its cached name
    boolean isEnterprise = false;
    ServiceManager.getInstance().getFileManager().upload(memoVO.getVoiceUrl(), isEnterprise, new DefaultCallback<String>((Context) mView) {
      @Override
      public void onDataSuccess(String url) {
        if (mView == null) {
          return;
        }
        // The new file is named by the MD5 string of the uploaded url and placed in the record
        // directory; the view is cast to Context again here for that path.
        File fileNew = new File(FileUtils.getRecordPath(((Context) mView)), Md5Util.getStringMD5(url));
        new File(memoVO.getVoiceUrl()).renameTo(fileNew);
        // The url must be replaced only after the rename, because the rename reads the old local
        // path from the memo; the memo that is saved then carries the remote url.
        memoVO.setVoiceUrl(url);
        if (type == TYPE_CREATE) {
          doCreate(memoVO);
        } else {
          doEdit(memoVO);
        }
      }

      @Override
      public void onException(int errorCode, String msg) {
        // The base handling runs before the null check, so it still happens after onDestroy; only
        // the view updates are skipped.
        super.onException(errorCode, msg);
        if (mView == null) {
          return;
        }
        mView.hideLoading();
        mView.showError(msg);
      }
    });
  }

  /**
   * The returned Long is not used: any onNext counts as success, and onComplete has nothing to do
   * because success is handled in onNext.
   */
  public void doCreate(MemoVO memoVO) {
    mSubscription.add(mMemoManager.createMemo(memoVO).compose(TransformUtils.schedule()).subscribeWith(new DisposableObserver<Long>() {
      @Override
      public void onNext(Long response) {
        mView.hideLoading();
        mView.showSuccess();
      }

      @Override
      public void onError(Throwable e) {
        // handleRemindCode turns the throwable into an error code and message and calls back, and
        // only then is loading hidden and the message shown.
        ErrorCodeUtil.handleRemindCode(e, (errorCode, msg) -> {
          mView.hideLoading();
          mView.showError(msg);
        });
      }

      @Override
      public void onComplete() {

      }
    }));
  }

  public void doEdit(MemoVO memoVO) {
    // Same flow as doCreate, except that editMemo is called, so the two must be kept in step when
    // the result handling changes.
    mSubscription.add(mMemoManager.editMemo(memoVO).compose(TransformUtils.schedule()).subscribeWith(new DisposableObserver<Long>() {
      @Override
      public void onNext(Long response) {
        mView.hideLoading();
        mView.showSuccess();
      }

      @Override
      public void onError(Throwable e) {
        ErrorCodeUtil.handleRemindCode(e, (errorCode, msg) -> {
          mView.hideLoading();
          mView.showError(msg);
        });
      }

      @Override
      public void onComplete() {

      }
    }));
  }

  @Override
  public void onDestroy() {
    // Disposing first stops pending save observers from receiving events, and the view is nulled
    // afterwards so the upload callback's null checks can skip it.
    RxUtils.unsubscribe(mSubscription);
    mView = null;
  }
}
