/*
 * Login-side engine commands as reactive calls: fetching upload details for a log file,
 * registering server-side log collection, querying version info for a software type and current
 * version, and downloading an upgrade file to a local path. Each call yields an Observable of
 * TupResult.
 */
package com.huawei.cloudlink.tup;

import com.huawei.cloudlink.tup.model.TupResult;
import com.huawei.hwmfoundation.hook.api.UnClearableApi;
import io.reactivex.Observable;

/**
 * Login-side commands of the native engine: log upload, version check, upgrade download.
 */
public interface TupLoginApi extends UnClearableApi {
    Observable<TupResult> getUploadInfo(String filePath, int fileType, int closePenetrationRule, String userId, String _serverAddr, int _serverPort);

    Observable<TupResult> registerServerCollectLog();

    Observable<TupResult> queryVersionInfo(String _serveurl, int _serverport, String _user_account, String _softwaretype, String _currentversion, int _last_logined_type);

    Observable<TupResult> downloadUpgradeFile(String _serverpath, String _filepath, boolean keepDownload, long local_file_size);
}
