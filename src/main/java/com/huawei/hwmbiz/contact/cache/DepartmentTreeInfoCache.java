package com.huawei.hwmbiz.contact.cache;

import android.app.Application;
import android.text.TextUtils;

import com.huawei.hwmbiz.contact.api.impl.ContactRequestDepency;
import com.huawei.hwmbiz.contact.cache.model.DepartmentInfoModel;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmlogger.HCLog;

import io.reactivex.Observable;

import org.json.JSONObject;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rxhttp.wrapper.RxHttp;

/**
 * The department tree of the user's corporation: each department is downloaded once from the
 * contact server and then kept; a department's parent chain is filled in up to the root.
 */
public class DepartmentTreeInfoCache {
    private static final String TAG = "DepartmentTreeInfoCache";

    private static DepartmentTreeInfoCache instance;

    private final Application application;

    private final Map<String, DepartmentInfoModel> departments = new ConcurrentHashMap<>();

    private DepartmentTreeInfoCache(Application application) {
        this.application = application;
    }

    public static synchronized DepartmentTreeInfoCache getInstance(Application application) {
        if (instance == null) {
            instance = new DepartmentTreeInfoCache(application);
        }
        return instance;
    }

    /**
     * The user's own department: the first code of the own record, empty when it has none.
     */
    public Observable<String> getMyDepartmentCode() {
        return MyInfoCache.getInstance(application).getCacheDataAsyncBlock().map(myInfo ->
                myInfo.getDeptCodes() != null && myInfo.getDeptCodes().length() > 0
                        ? myInfo.getDeptCodes().optString(0) : "");
    }

    /**
     * The department with its parents filled in, from the kept tree or else from the server.
     */
    public Observable<DepartmentInfoModel> getDepartmentInfo(String deptCode) {
        return loadDepartment(deptCode).flatMap(model -> {
            if (TextUtils.isEmpty(model.getParentCode()) || model.getParentDeptInfoModel() != null) {
                return Observable.just(model);
            }
            return getDepartmentInfo(model.getParentCode()).map(parent -> {
                model.setParentDeptInfoModel(parent);
                return model;
            });
        });
    }

    /**
     * The top of the user's own department chain.
     */
    public Observable<DepartmentInfoModel> getRootDepartment() {
        return getMyDepartmentCode().flatMap(this::getDepartmentInfo).map(model -> {
            DepartmentInfoModel root = model;
            while (root.getParentDeptInfoModel() != null) {
                root = root.getParentDeptInfoModel();
            }
            return root;
        });
    }

    private Observable<DepartmentInfoModel> loadDepartment(String deptCode) {
        DepartmentInfoModel kept = departments.get(deptCode == null ? "" : deptCode);
        if (kept != null) {
            return Observable.just(kept);
        }
        return ContactRequestDepency.waitContactRequestDepency(application).take(1).flatMap(depency -> {
            String url = String.format(Locale.ENGLISH, "https://%s:%d/v1/usg/abs/departments/%s",
                    depency.getHost(), depency.getPort(), deptCode);
            HCLog.d(TAG, "[getDepartmentInfo] url " + url);
            return RxHttp.get(url)
                    .addHeader("X-Access-Token", depency.getToken())
                    .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                    .asString();
        }).map(response -> {
            DepartmentInfoModel model = new DepartmentInfoModel(new JSONObject(response));
            departments.put(deptCode == null ? "" : deptCode, model);
            return model;
        });
    }
}
