/*
 * Loads work lines as an Observable of the line list paired with a Boolean flag.
 */
package com.belrebex.qoffice.biz.workline.presenter;

import android.util.Pair;

import com.belrebex.protocol.baascontact.BaasOrgLineRspDto;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface WorkLineService {

    Observable<Pair<ArrayList<BaasOrgLineRspDto>, Boolean>> getWorkLineList(String userId, String otherUid, int token);

}
