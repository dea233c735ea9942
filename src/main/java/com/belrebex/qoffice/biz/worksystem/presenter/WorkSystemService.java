package com.belrebex.qoffice.biz.worksystem.presenter;

import android.util.Pair;

import com.belrebex.protocol.baascontact.BaasOrgLineRspDto;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface WorkSystemService {
    /**
     * Emits one pair of lines and a more-data flag, or an error carrying the client's result code.
     */
    Observable<Pair<ArrayList<BaasOrgLineRspDto>,Boolean>> getWorkSystemList(String orgId, String searchKey, int type);
}
