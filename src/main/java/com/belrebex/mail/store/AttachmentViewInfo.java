package com.belrebex.mail.store;

import android.net.Uri;

import com.fsck.k9.mail.Part;

/**
 * An attachment as shown under a message: its name, size, where its content can be read, and
 * the part it comes from.
 */
public class AttachmentViewInfo {
    public final String mimeType;
    public final String displayName;
    public final long size;
    public final Uri uri;
    public final Part part;

    public AttachmentViewInfo(String mimeType, String displayName, long size, Uri uri, Part part) {
        this.mimeType = mimeType;
        this.displayName = displayName;
        this.size = size;
        this.uri = uri;
        this.part = part;
    }
}
