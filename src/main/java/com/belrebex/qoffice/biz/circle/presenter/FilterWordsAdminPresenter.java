/*
 * Lists, adds and removes the organisation's sensitive words through the WorkCircleAdminManager
 * singleton. The presenter keeps no state: each successful add or delete passes the same word back
 * to the view, which updates its own list. Failures only show the message from
 * ErrorCodeUtil.handleCircle.
 */
package com.belrebex.qoffice.biz.circle.presenter;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.circle.data.WorkCircleAdminManager;

import java.util.List;

public class FilterWordsAdminPresenter extends BaseRxPresenter<FilterWordsAdminView> {

  public void loadWordList() {
    subscribe(WorkCircleAdminManager.getInstance().getOrgSensitive(), new Callback<List<String>>() {
      @Override
      public void processData(List<String> data) {
        getView().showWordList(data);
      }

      @Override
      public void processError(Throwable throwable) {
        ErrorCodeUtil.handleCircle(throwable, (errorCode, errMsg) -> getView().showError(errMsg));
      }
    });
  }

  /**
   * The view removes the word only after the deletion succeeds, so a failed call leaves the shown
   * list unchanged.
   */
  public void delWord(String word) {
    subscribe(WorkCircleAdminManager.getInstance().delOrgSensitive(word), new Callback() {
      @Override
      public void processData(Object data) {
        getView().delWord(word);
      }

      @Override
      public void processError(Throwable throwable) {
        ErrorCodeUtil.handleCircle(throwable, (errorCode, errMsg) -> getView().showError(errMsg));
      }
    });
  }

  /**
   * As with deletion, the view adds the word only once the call succeeds.
   */
  public void addWord(String word) {
    subscribe(WorkCircleAdminManager.getInstance().addOrgSensitive(word), new Callback() {
      @Override
      public void processData(Object data) {
        getView().addWord(word);
      }

      @Override
      public void processError(Throwable throwable) {
        ErrorCodeUtil.handleCircle(throwable, (errorCode, errMsg) -> getView().showError(errMsg));
      }
    });
  }
}
