package com.belrebex.qoffice.biz.worksystem.presenter;

import android.util.Pair;

import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.protocol.baascontact.BaasContactClient;
import com.belrebex.protocol.baascontact.BaasOrgLineRspDto;

import io.reactivex.Observable;

import java.util.ArrayList;

public class WorkSystemServiceImpl implements WorkSystemService {
    @Override
    public Observable<Pair<ArrayList<BaasOrgLineRspDto>,Boolean>> getWorkSystemList(String orgId, String searchKey, int type) {
      // The blocking client call runs when subscribed, so the caller chooses the thread through
      // its schedulers.
      return   Observable.create(observableEmitter -> {

          ArrayList<BaasOrgLineRspDto> baasOrgLineRspDto =new ArrayList<>();
          MutableBoolean hasMoreData = new MutableBoolean();
          MutableString errorMsg = new MutableString();

        // The client fills the list, flag and message through the out-parameters; a return of 0
        // means success.
        int  result = BaasContactClient.get().getConnectOrgLines(orgId,searchKey,type,hasMoreData,baasOrgLineRspDto,errorMsg);
          if (result==0){
              observableEmitter.onNext(new Pair<>(baasOrgLineRspDto,hasMoreData.get()));
              observableEmitter.onComplete();
          }else{
              // On failure the client's message is kept in the exception along with the code.
              observableEmitter.onError(new AceException(result,errorMsg.get()));
          }
        });
    }
}
