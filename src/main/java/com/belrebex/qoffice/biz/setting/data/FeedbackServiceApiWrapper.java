/*
 * Exposes the feedback service to callers as RxJava streams through one shared instance.
 * getFeekbackTypes prefers the server's list and caches it in shared preferences under
 * "feedback_types". After a failed call or without a connection it reads that cache, and it falls
 * back to four built-in types whenever the list would be empty. addFeedback sends one report and
 * then completes or errors with the returned status. The client calls run on whichever thread
 * subscribes.
 */
package com.belrebex.qoffice.biz.setting.data;

import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.protocol.lzfeedback.LzFeedbackClient;
import com.belrebex.protocol.lzfeedback.ProblemFeedBack;
import com.belrebex.protocol.lzfeedback.ProblemTypeVO;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;

public class FeedbackServiceApiWrapper extends BaseManager {
    private static volatile FeedbackServiceApiWrapper mInstance = null;

    private FeedbackServiceApiWrapper() {
    }
    /**
     * Double-checked locking on the class; mInstance is volatile.
     */
    public static FeedbackServiceApiWrapper getInstance() {
        if (mInstance == null) {
            synchronized (FeedbackServiceApiWrapper.class) {
                if (mInstance == null) {
                    mInstance = new FeedbackServiceApiWrapper();
                }
            }
        }
        return mInstance;
    }

    public Observable<ArrayList<ProblemTypeVO>> getFeekbackTypes() {
       return Observable.create(emitter -> {
                    if(isThereInternetConnection(emitter)){
                        ArrayList<ProblemTypeVO> list = new ArrayList<>();
                        MutableString mutableString = new MutableString();
                        // A status of 0 means success, the same rule addFeedback applies.
                        if (LzFeedbackClient.get().listProblemTypes(list, mutableString) == 0) {
                            // Only a non-empty reply is cached, so an empty server answer never
                            // overwrites a good cached list.
                            if (CollectionsUtil.isNotEmpty(list)) {
                                SharePrefsManager.getInstance().setBean("feedback_types", list);
                            } else {
                                list = getDefaultTypes();
                            }
                            emitter.onNext(list);
                            emitter.onComplete();
                        } else {
                            // The token subclass captures the full generic type
                            // ArrayList<ProblemTypeVO> so the cached JSON can be read back as that
                            // list.
                            list = SharePrefsManager.getInstance().getBean("feedback_types", new ProblemTypesFallbackTypeToken(this).getType());
                            emitter.onNext(CollectionsUtil.isEmpty(list) ? getDefaultTypes() : list);
                            emitter.onComplete();
                        }
                    } else {
                        // Without a connection the server is not asked at all; the cache, or else
                        // the defaults, is emitted.
                        ArrayList<ProblemTypeVO> list = SharePrefsManager.getInstance().getBean("feedback_types", new ProblemTypesOfflineTypeToken(this).getType());
                        emitter.onNext(CollectionsUtil.isEmpty(list) ? getDefaultTypes() : list);
                        emitter.onComplete();
                    }
                });
    }

   /**
    * Builds a new list on each call, with ids 1 to 4 in a fixed order.
    */
   private ArrayList<ProblemTypeVO> getDefaultTypes() {
       ArrayList<ProblemTypeVO> problemTypeVOS = new ArrayList<>();
       ProblemTypeVO problemTypeVO = new ProblemTypeVO();
       problemTypeVO.setId(1);
       problemTypeVO.setName("账号登陆");
       problemTypeVOS.add(problemTypeVO);

       ProblemTypeVO problemTypeVO1 = new ProblemTypeVO();
       problemTypeVO1.setId(2);
       problemTypeVO1.setName("信息收发");
       problemTypeVOS.add(problemTypeVO1);

       ProblemTypeVO problemTypeVO2 = new ProblemTypeVO();
       problemTypeVO2.setId(3);
       problemTypeVO2.setName("产品体验");
       problemTypeVOS.add(problemTypeVO2);

       ProblemTypeVO problemTypeVO3 = new ProblemTypeVO();
       problemTypeVO3.setId(4);
       problemTypeVO3.setName("其他");
       problemTypeVOS.add(problemTypeVO3);
    return problemTypeVOS;
    }

    public Completable addFeedback(ProblemFeedBack feedBack) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString mutableString = new MutableString();
                int statusCode  = LzFeedbackClient.get().addFeedback(feedBack, mutableString);
                if (statusCode == 0) {
                    emitter.onComplete();
                } else {
                    // The error carries the server's status code together with the message the
                    // client wrote into the mutable string.
                    emitter.onError(new AceException(statusCode, mutableString.get()));
                }
            }

        });
    }
}
