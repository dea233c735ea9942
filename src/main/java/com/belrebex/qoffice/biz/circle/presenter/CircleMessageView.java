/*
 * Callback through which the message presenter delivers the sorted list of new messages.
 */
package com.belrebex.qoffice.biz.circle.presenter;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.circle.model.MessageVO;

import java.util.List;

public interface CircleMessageView extends LoadDataView {

  void onGetNewMsg(List<MessageVO> list);
}
