/*
 * Asks the upgrade service for a newer app version and for upgrade configurations, each inside an
 * Observable that stops early when BaseManager's connectivity check fails. checkUpdate saves the
 * offered version under "newversionupgradeinfo", where FileDownloadUtils and UpgradeUtil read it,
 * and prefetches that version's GUI images. checkUpgradeConfig emits at most the first
 * configuration returned.
 */
package com.belrebex.qoffice.upgrade;

import android.net.Uri;
import android.text.TextUtils;

import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.FrescoUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.protocol.baasappupgrade.BaasAppUpgradeClient;
import com.belrebex.protocol.baasappupgrade.UpgradeVerDetail;
import com.belrebex.protocol.baasupgradeconfig.BaasUpgradeConfig;
import com.belrebex.protocol.baasupgradeconfig.BaasUpgradeConfigClient;
import com.belrebex.qoffice.YbApplication;
import com.belrebex.router.model.BaasUpgradeConfigVo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Set;

public class UpgradeManager extends BaseManager {
    /**
     * Application id sent to checkVersion.
     */
    public static final String APP_ID = "baas";

    public Observable<UpgradeVerDetail> checkUpdate() {
        return Observable.create(e -> {
            if (!isThereInternetConnection(e)) {
                return;
            }

            Set<String> ids = FileDownloadUtils.DOWNLOADING_IDS;
            // The version check runs only when no FileDownloadUtils download is active; otherwise
            // the stream completes without emitting an item.
            if (CollectionsUtil.isEmpty(ids)) {
                UpgradeVerDetail upgradeVerDetail = new UpgradeVerDetail();
                String versionName = YbApplication.getInstance().getPackageManager()
                        .getPackageInfo(YbApplication.getInstance().getPackageName(), 0).versionName;
                // checkVersion fills upgradeVerDetail in place and returns a status code, and 0 is
                // treated as success below.
                int namespace = BaasAppUpgradeClient.get().checkVersion(APP_ID,
                        0, versionName, upgradeVerDetail);

                // Images are cached whenever a version and images come back, even if the status
                // code is non-zero; they are stored per version, e.g. under the key
                // upgrade_version_images2.0.1.
                if (!TextUtils.isEmpty(upgradeVerDetail.getAppVersion()) &&
                        CollectionsUtil.isNotEmpty(upgradeVerDetail.getGuiImages())) {
                    SharePrefsManager.getCommonInstance().setBean("upgrade_version_images"
                            + upgradeVerDetail.getAppVersion(), upgradeVerDetail.getGuiImages());
                    //缓存图片
                    for (String imageUrl : upgradeVerDetail.getGuiImages()) {
                        FrescoUtils.downLoadImg(Uri.parse(imageUrl), YbApplication.getInstance());
                    }
                }

                // A code of 0 with an empty download URL still ends in an error, and that
                // AceException carries code 0.
                if (namespace == 0 && !TextUtils.isEmpty(upgradeVerDetail.getDownloadUrl())) {
                    SharePrefsManager.getInstance().setBean("newversionupgradeinfo", upgradeVerDetail);
                    e.onNext(upgradeVerDetail);
                    e.onComplete();
                } else {
                    e.onError(new AceException(namespace));
                }
            } else {
                e.onComplete();
            }
        });
    }

    public Observable<BaasUpgradeConfigVo> checkUpgradeConfig() {
        return Observable.create(e -> {
            if (!isThereInternetConnection(e)) {
                return;
            }

            ArrayList<BaasUpgradeConfig> upgradeConfigs = new ArrayList<>();
            // inProgress fills the list and returns 0 on success; any other code becomes an
            // AceException.
            int result = BaasUpgradeConfigClient.get().inProgress(upgradeConfigs);
            if (result == 0) {
                // Only the first configuration is mapped; an empty list completes without
                // emitting.
                if (CollectionsUtil.isNotEmpty(upgradeConfigs)) {
                    BaasUpgradeConfig baasUpgradeConfig = upgradeConfigs.get(0);
                    e.onNext(new BaasUpgradeConfigVo(baasUpgradeConfig.getId(), baasUpgradeConfig.getName()
                            , baasUpgradeConfig.getDescr(), baasUpgradeConfig.getStartTime(), baasUpgradeConfig.getEndTime()));
                }
                e.onComplete();
            } else {
                e.onError(new AceException(result));
            }
        });
    }
}
