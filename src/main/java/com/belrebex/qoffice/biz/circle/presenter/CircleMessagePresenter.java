/*
 * Loads new circle messages through the circle manager, sorts them newest first and hands them to
 * the view; errors show their message via ErrorCodeUtil.handleCircle.
 */
package com.belrebex.qoffice.biz.circle.presenter;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.circle.data.CircleManager;
import com.belrebex.qoffice.biz.circle.data.CircleManagerImp;
import com.belrebex.qoffice.biz.circle.model.MessageVO;

import java.util.Collections;
import java.util.List;

public class CircleMessagePresenter extends BaseRxPresenter<CircleMessageView> {

  private CircleManager mCircleManager;

  public CircleMessagePresenter() {
    mCircleManager = CircleManagerImp.getInstance();
  }

  public void getNewMsg() {
    subscribe(mCircleManager.getNewMsg(), new Callback<List<MessageVO>>() {
      @Override
      public void processData(List<MessageVO> data) {
        // Sorts in place by descending time, since VO2 is compared with VO1; e.g. times 5, 9, 7
        // become 9, 7, 5.
        Collections.sort(data,
            (MessageVO VO1, MessageVO VO2) -> Long.compare(VO2.getTime(), VO1.getTime()));
        getView().onGetNewMsg(data);
      }

      @Override
      public void processError(Throwable throwable) {
        ErrorCodeUtil.handleCircle(throwable, (errorCode, errMsg) -> getView().showError(errMsg));
      }
    });
  }
}
