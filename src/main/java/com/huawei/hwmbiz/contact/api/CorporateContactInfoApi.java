/*
 * The contract for corporate contact operations: uploading the user's own profile fields,
 * downloading user details, and searching users by uuid, number, account, key or department. Every
 * method returns an RxJava Observable, so results and failures arrive when subscribed rather than
 * at the call. It extends UnClearableApi, and HWMBizSdk.getCorporateContactInfoApi hands out
 * CorporateContactInfoImpl as its implementation.
 */
package com.huawei.hwmbiz.contact.api;

import android.app.Application;
import com.huawei.hwmbiz.aspect.CheckToken;
import com.huawei.hwmbiz.contact.ContactSearch;
import com.huawei.hwmbiz.contact.CorporateContactSearchConstant.CorporateContactSearchScope;
import com.huawei.hwmbiz.contact.api.CorporateContactInfoApi;
import com.huawei.hwmbiz.contact.cache.DepartmentTreeInfoCache;
import com.huawei.hwmbiz.contact.cache.MyInfoCache;
import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoSearchResultModel;
import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoV1Model;
import com.huawei.hwmbiz.contact.cache.model.MyInfoModel;
import com.huawei.hwmbiz.exception.BizException;
import com.huawei.hwmbiz.exception.Error;
import com.huawei.hwmbiz.exception.ServerException;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.hook.api.ApiFactory;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmsdk.NativeSDK;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import rxhttp.wrapper.RxHttp;
import rxhttp.wrapper.exception.HttpStatusCodeException;

import com.huawei.hwmfoundation.hook.api.UnClearableApi;

public interface CorporateContactInfoApi extends UnClearableApi {
    /**
     * The three uploads each take one own profile field and emit Boolean values.
     */
    Observable<Boolean> uploadSignature(String signature);

    Observable<Boolean> uploadName(String name);

    Observable<Boolean> uploadMobile(String mobile);

    Observable<CorporateContactInfoModel> downloadUserDetail(String uuid);

    Observable<CorporateContactInfoModel> downloadMyInfo();

    /**
     * ContactSearch's lookup delegates here with the uuid list it is given.
     */
    Observable<List<CorporateContactInfoModel>> downloadUserDetailList(List<String> uuidList);

    /**
     * The singular form emits one model for a number; queryUserDetailsByNumber below emits a list
     * for the same kind of input.
     */
    Observable<CorporateContactInfoModel> queryUserDetailByNumber(String phoneNo);

    Observable<List<CorporateContactInfoModel>> queryUserDetailsByNumber(String phoneNo);

    Observable<CorporateContactInfoSearchResultModel> queryUserDetail(String searchKey);

    Observable<CorporateContactInfoSearchResultModel> queryUserDetail(int offSet, int limit, String searchKey);

    Observable<CorporateContactInfoSearchResultModel> queryHardTerminal(int offSet, int limit, String searchKey);

    Observable<CorporateContactInfoSearchResultModel> queryUserDetails(int offSet, int limit, String searchKey);

    /**
     * DepartmentInfoImpl pages through this with an empty searchKey, limit 200 and offSet
     * (pageIndex - 1) * 200, so page 3 asks from offset 400, and it passes its needLoadAll flag as
     * querySubDept.
     */
    Observable<CorporateContactInfoSearchResultModel> queryUserDetail(int offSet, int limit, String searchKey, String deptCode, boolean querySubDept, CorporateContactSearchScope searchScope);

    Observable<CorporateContactInfoModel> queryUserDetailByThirdAccount(String thirdAccount);

    Observable<CorporateContactInfoModel> queryUserDetailByAccount(String account);

    /**
     * Takes offset and limit but no search key.
     */
    Observable<CorporateContactInfoSearchResultModel> queryUserDetailsMyDept(int offset, int limit);
}
