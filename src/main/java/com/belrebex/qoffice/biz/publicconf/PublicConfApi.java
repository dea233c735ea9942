/*
 * Fetches a versioned list of package names (config type TYPE_MALWARE) from the public-config
 * service and keeps it in common shared preferences under "malware_list" and "malware_version".
 * getMalwarePackageNameList returns a Completable that, when a connection is available, sends the
 * stored version and replaces the stored list and version only when the query returns 0 with a
 * newer server version; it then calls onComplete whatever the check's outcome. getWalwareList
 * reads the stored list into memory on first use.
 */
package com.belrebex.qoffice.biz.publicconf;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.protocol.publicconf.PublicConfClient;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PublicConfApi extends BaseManager {
    private static volatile PublicConfApi instance = null;

    public static final int TYPE_MALWARE = 3;

    /**
     * In-memory copy of the stored list; null until getWalwareList first reads preferences.
     */
    private List<String> walwareList;

    private PublicConfApi() {
    }

    /**
     * Double-checked lazy init; instance is volatile, so other threads see only a fully built
     * instance.
     */
    public static PublicConfApi getInstance() {
        if (instance == null) {
            synchronized (PublicConfApi.class) {
                if (instance == null) {
                    instance = new PublicConfApi();
                }
            }
        }
        return instance;
    }

    public Completable getMalwarePackageNameList() {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                long localVersion = SharePrefsManager.getCommonInstance().getLong("malware_version");
                MutableLong serverVersion = new MutableLong();
                TreeMap<String, String> serverResult = new TreeMap<>();
                // serverVersion and serverResult are out-parameters filled by the call; they are
                // read only when it returns 0.
                int result = PublicConfClient.get().checkTypeData(TYPE_MALWARE, localVersion, serverVersion, serverResult);
                if (result == 0) {
                    // Only a strictly newer version replaces the list: with local 5 and server 7
                    // the list is rewritten; with server 5 it is left as is.
                    if (localVersion < serverVersion.get()) {
                        List<String> array = new ArrayList<>();
                        // TreeMap iterates in key order, so the list follows the sorted keys; only
                        // the values are kept.
                        for (Map.Entry entry : serverResult.entrySet()) {
                            array.add((String) entry.getValue());
                        }
                        SharePrefsManager.getCommonInstance().setBean("malware_list", array);
                        // The version is written after the list, so if the list is not saved the
                        // old version stays and the next call queries again.
                        SharePrefsManager.getCommonInstance().putLong("malware_version", serverVersion.get());
                    }
                }
            }
            emitter.onComplete();
        });
    }

    public List<String> getWalwareList() {
        // Preferences are read only while the field is null; later writes by
        // getMalwarePackageNameList do not change the list this singleton already holds.
        if (walwareList == null) {
            walwareList = SharePrefsManager.getCommonInstance().getBean("malware_list",
                    new TypeToken<List<String>>() {
                    }.getType());
        }
        return walwareList;
    }
}
