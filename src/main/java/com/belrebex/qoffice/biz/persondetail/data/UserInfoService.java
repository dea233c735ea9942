/*
 * Contract for loading one user's detail record as an RxJava Observable.
 */
package com.belrebex.qoffice.biz.persondetail.data;

import com.belrebex.protocol.baascontactext.UserDetailDTO;

import io.reactivex.Observable;

public interface UserInfoService {
    Observable<UserDetailDTO> getUserInfo(long orgId, long tagId, long entId);
}
