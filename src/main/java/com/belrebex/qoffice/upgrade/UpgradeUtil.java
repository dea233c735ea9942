/*
 * Decides whether the stored upgrade offer is newer: showUpgradeRedDot reads the UpgradeVerDetail
 * saved by UpgradeManager.checkUpdate and passes its version to hasNewVersion.
 */
package com.belrebex.qoffice.upgrade;

import android.text.TextUtils;

import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.protocol.baasappupgrade.UpgradeVerDetail;

public class UpgradeUtil {

    /**
     * 判断是否有新的application
     *
     * @return
     */
    public static boolean showUpgradeRedDot() {
        UpgradeVerDetail upgradeVerDetail = SharePrefsManager.getInstance().getBean
                ("newversionupgradeinfo", UpgradeVerDetail.class);
        return upgradeVerDetail != null && hasNewVersion(upgradeVerDetail.getAppVersion());
    }

    // 版本号比较
    public static boolean hasNewVersion(String targetVersion) {
        if (TextUtils.isEmpty(targetVersion)) {
            return false;
        }
        try {
            // Compares the first three numeric parts with the fixed string "1.3.8": "1.4.0" gives
            // 1 equal to 1, then 4 greater than 3, so true; "1.3.8" matches in all three parts, so
            // false; "1.3" has too few parts, so false.
            String[] newVersionArr = targetVersion.split("\\.");
            String[] localVersionArr = "1.3.8".split("\\.");
            if (newVersionArr.length < 3 || localVersionArr.length < 3) {
                return false;
            }

            for (int i = 0; i < 3; i++) {
                // A part that is not a number throws NumberFormatException, which is caught below
                // and gives false; parts after the third are ignored.
                int df = Long.compare(Long.valueOf(newVersionArr[i]), Long.valueOf(localVersionArr[i]));
                if (df > 0) {
                    return true;
                } else if (df < 0) {
                    return false;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
