/*
 * Remembers which message uids have an attachment download flagged, in an in-memory map that lasts
 * until cleared or recycled.
 */
package com.belrebex.mail.manager;

import java.util.HashMap;
import java.util.Map;

public class AttachmentDownloadManager {

    private Map<String, Boolean> mCacheMap = new HashMap<String, Boolean>();

    public void downloadAtt(final String messageuid) {
        // Only the key's presence matters; flagging the same uid twice leaves one entry.
        mCacheMap.put(messageuid, true);
    }

    public void clearDownloadFlag(final String uid) {
        if (mCacheMap.containsKey(uid)) {
            mCacheMap.remove(uid);
        }
    }

    public boolean isDownloading(final String uid) {
        if (mCacheMap.containsKey(uid)) {
            return true;
        } else
            return false;
    }

    public void recycle() {
        mCacheMap.clear();
    }
}
