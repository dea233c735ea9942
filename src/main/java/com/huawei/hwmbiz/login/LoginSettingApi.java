/*
 * Reactive contract for login settings and login records. Settings are saved as a JSON array and
 * read back either whole or by key. Records are saved, listed, looked up or deleted by user name,
 * and auto-login can be cancelled for a list of them.
 */
package com.huawei.hwmbiz.login;

import android.app.Application;
import com.huawei.cloudlink.db.impl.PublicDB;
import com.huawei.cloudlink.tup.model.TupResult;
import com.huawei.hwmbiz.login.LoginSettingApi;
import com.huawei.hwmbiz.login.model.LoginRecord;
import com.huawei.hwmbiz.login.model.LoginSetting;
import com.huawei.hwmfoundation.hook.api.ApiFactory;
import io.reactivex.Observable;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

import com.huawei.hwmfoundation.hook.api.UnClearableApi;

public interface LoginSettingApi extends UnClearableApi {
    Observable<Boolean> saveLoginSettings(JSONArray loginSettings);

    Observable<Boolean> saveLoginRecord(JSONObject loginRecord);

    /**
     * Overload of the JSONObject form; LoginRecord.toJsonObject writes the record's current
     * auto-login flag into its JSON before returning it.
     */
    Observable<Boolean> saveLoginRecord(LoginRecord loginRecord);

    /**
     * Raw Observable, unlike queryAllLoginRecord, so subscribers must cast what it emits.
     */
    Observable queryLoginRecordList();

    Observable<List<LoginRecord>> queryAllLoginRecord();

    Observable<Boolean> cancelAutoLogin(List<LoginRecord> loginRecords);

    Observable<LoginRecord> queryLoginRecord(String userName);

    Observable<Boolean> deleteLoginRecord(String userName);

    Observable<LoginSetting> queryAllLoginSetting();

    Observable<TupResult> queryLoginSetting(String key);

    Observable bulkPutLoginSetting();

    Observable saveEncryptValue();
}
