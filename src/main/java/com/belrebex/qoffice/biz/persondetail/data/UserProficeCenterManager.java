/*
 * Contract for reading and writing a user's profile data: custom contact fields keyed by user id,
 * birthday and sex, sex/height/weight values, and the organization contact description. Every
 * operation is exposed as an RxJava Observable or Completable. getCacheCustomUpdateData returns a
 * map synchronously instead of through a stream.
 */
package com.belrebex.qoffice.biz.persondetail.data;

import android.content.Context;

import com.belrebex.protocol.entsrv.CustomUpdateDo;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface UserProficeCenterManager {
    /**
     * These three constants are the accepted values for the type parameter of setInfoByType.
     */
    int INFO_SEX = 1;
    int INFO_HEIGHT = 2;
    int INFO_WEIGHT = 3;

    Completable updateContractCustom(Context context, long entId, long orgId, int contactId, String key, String value);

    Observable<String[]> getBirthdayAndSex();

    Observable<Void> setBirthday(long birthday);

    Observable<Void> setSex(int sex);

    Observable<HashMap<Long, ArrayList<CustomUpdateDo>>> getCustomData(final List<Long> uids);

    HashMap<Long, ArrayList<CustomUpdateDo>> getCacheCustomUpdateData();

    /**
     * 获取个人信息（性别，身高，体重）
     */
    Observable<Integer> getSexAndHW();

    /**
     * 设置个人信息（性别，身高，体重）
     *
     * @param type  INFO_SEX , INFO_HEIGHT , INFO_WEIGHT
     * @param value 对应类型的值
     */
    Observable<Integer> setInfoByType(final int type, final int value);

    Completable async_getOrgContactDesc();

    Observable<Object> setOrgContactDesc(long orgId, String description, String logMessage);
}
