/*
 * Holds the generic type ArrayList<ProblemTypeVO> for reading cached feedback types after the
 * server call fails.
 */
package com.belrebex.qoffice.biz.setting.data;

import com.google.gson.reflect.TypeToken;
import com.belrebex.protocol.lzfeedback.ProblemTypeVO;

import java.util.ArrayList;

class ProblemTypesFallbackTypeToken extends TypeToken<ArrayList<ProblemTypeVO>> {
  final FeedbackServiceApiWrapper wrapper;
  
   ProblemTypesFallbackTypeToken(FeedbackServiceApiWrapper feedbackServiceApiWrapper) {
    wrapper = feedbackServiceApiWrapper;
  }
}
