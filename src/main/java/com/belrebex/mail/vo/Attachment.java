package com.belrebex.mail.vo;

import android.net.Uri;

/**
 * An attachment of a message being written, followed through its loading states.
 */
public class Attachment {
    public enum LoadingState {
        URI_ONLY,
        METADATA,
        COMPLETE,
        CANCELLED
    }

    public LoadingState state;
    public int loaderId;
    public Uri uri;
    public String contentType;
    public String name;
    public long size;
    public String filename;
}
