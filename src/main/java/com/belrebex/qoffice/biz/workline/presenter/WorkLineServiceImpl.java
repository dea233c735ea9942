/*
 * Wraps BaasContactClient.getConnectOrgLines in an Observable. Because Observable.create defers
 * its body, the client call runs only when something subscribes.
 */
package com.belrebex.qoffice.biz.workline.presenter;

import android.util.Pair;

import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.protocol.baascontact.BaasContactClient;
import com.belrebex.protocol.baascontact.BaasOrgLineRspDto;

import io.reactivex.Observable;

import java.util.ArrayList;

public class WorkLineServiceImpl implements WorkLineService {
    @Override
    public Observable<Pair<ArrayList<BaasOrgLineRspDto>, Boolean>> getWorkLineList(String userId, String otherUid, int token) {
        return Observable.create(emitter -> {
            ArrayList<BaasOrgLineRspDto> outResult = new ArrayList<>();
            MutableBoolean changed = new MutableBoolean();
            MutableString errorMsg = new MutableString();
            // The client writes outResult, changed and errorMsg as out-parameters and returns a
            // code, where 0 means success.
            int errorCode = BaasContactClient.get().getConnectOrgLines(userId, otherUid, token, changed, outResult, errorMsg);
            if (errorCode == 0) {
                // Emits one pair and then completes. The Boolean is whatever the client wrote into
                // changed.
                emitter.onNext(new Pair<>(outResult, changed.get()));
                emitter.onComplete();
            } else {
                // Any nonzero code becomes an AceException carrying that code and the client's
                // message, so subscribers get onError and no data.
                emitter.onError(new AceException(errorCode, errorMsg.get()));
            }
        });
    }
}
