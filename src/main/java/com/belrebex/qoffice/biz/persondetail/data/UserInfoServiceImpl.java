/*
 * Wraps a blocking BaasContactExtClient detail request in an RxJava Observable, so each
 * subscription makes its own request on whatever scheduler it subscribes on.
 */
package com.belrebex.qoffice.biz.persondetail.data;

import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.protocol.baascontactext.BaasContactExtClient;
import com.belrebex.protocol.baascontactext.UserDetailDTO;

import io.reactivex.Observable;

public class UserInfoServiceImpl implements UserInfoService {
    public UserInfoServiceImpl() {

    }

    @Override
    public Observable<UserDetailDTO> getUserInfo(long orgId, long tagId, long entId) {
        return Observable.create(emitter -> {
            MutableInteger errorCode = new MutableInteger();
            MutableString errorMsg = new MutableString();
            UserDetailDTO userDetailDTO = new UserDetailDTO();

            // The client fills userDetailDTO and the error holders as out-parameters and returns a
            // status code.
            int code = BaasContactExtClient.get().getUserDetail(orgId, tagId, entId, userDetailDTO, errorCode,
                    errorMsg);
            // Code 0 emits the filled DTO once and completes. Any other code ends the stream with
            // an AceException carrying that code and the message from errorMsg.
            if (code == 0) {
                emitter.onNext(userDetailDTO);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(code, errorMsg.get()));
            }
        });
    }
}
