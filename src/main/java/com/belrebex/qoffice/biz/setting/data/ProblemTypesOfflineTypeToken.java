/*
 * Holds the generic type ArrayList<ProblemTypeVO> for reading cached feedback types when the
 * device has no connection.
 */
package com.belrebex.qoffice.biz.setting.data;

import com.google.gson.reflect.TypeToken;
import com.belrebex.protocol.lzfeedback.ProblemTypeVO;

import java.util.ArrayList;

class ProblemTypesOfflineTypeToken extends TypeToken<ArrayList<ProblemTypeVO>> {
  final FeedbackServiceApiWrapper wrapper;
  
   ProblemTypesOfflineTypeToken(FeedbackServiceApiWrapper feedbackServiceApiWrapper) {
    wrapper = feedbackServiceApiWrapper;
  }
}
