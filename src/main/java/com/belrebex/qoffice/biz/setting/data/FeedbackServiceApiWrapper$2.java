package com.belrebex.qoffice.biz.setting.data;

import com.google.gson.reflect.TypeToken;
import com.belrebex.protocol.lzfeedback.ProblemTypeVO;

import java.util.ArrayList;

/**
 * Same type token as the first one, used on the offline cache read.
 */
class FeedbackServiceApiWrapper$2 extends TypeToken<ArrayList<ProblemTypeVO>> {
  /**
   * Stored but not read by anything in this class.
   */
  final FeedbackServiceApiWrapper wrapper;
  
   FeedbackServiceApiWrapper$2(FeedbackServiceApiWrapper paramFeedbackServiceApiWrapper) {
    wrapper = paramFeedbackServiceApiWrapper;
  }
}
