/*
 * Holds whether sharing is on and which ShareType is used, each set through a setter returning
 * this for chaining.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ShareType;

/**
 * Sharing info, as the native engine reports it in JSON.
 */
public class SharingInfo {
    private boolean isSharing;
    /**
     * shareType stays null until set, even when isSharing is true.
     */
    private ShareType shareType;

    public SharingInfo setIsSharing(boolean isSharing) {
        this.isSharing = isSharing;
        return this;
    }

    public boolean getIsSharing() {
        return isSharing;
    }

    public SharingInfo setShareType(ShareType shareType) {
        this.shareType = shareType;
        return this;
    }

    public ShareType getShareType() {
        return shareType;
    }
}
