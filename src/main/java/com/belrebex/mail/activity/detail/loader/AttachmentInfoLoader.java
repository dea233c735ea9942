/*
 * Fills in an attachment's display name, byte size and MIME type on the loader's background
 * thread, then marks it METADATA. A file uri is read from the file itself; any other uri is
 * queried through the content resolver for its display name and size. Missing values fall back in
 * turn: the name to the uri's last path segment, and the type to the resolver's type, then the
 * type for the name's extension, then application/octet-stream.
 */
package com.belrebex.mail.activity.detail.loader;

import android.content.AsyncTaskLoader;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.belrebex.mail.vo.Attachment;

import java.io.File;

/**
 * Reads the name, size and type of an attachment known only by its uri.
 */
public class AttachmentInfoLoader extends AsyncTaskLoader<Attachment> {
    private final Attachment mAttachment;

    public AttachmentInfoLoader(Context context, Attachment attachment) {
        super(context);
        mAttachment = attachment;
    }

    @Override
    protected void onStartLoading() {
        // Metadata that is already resolved is delivered at once. A reload follows only if content
        // changed.
        if (mAttachment.state == Attachment.LoadingState.METADATA) {
            deliverResult(mAttachment);
        }
        // A URI_ONLY attachment has nothing to deliver yet, so a load is always forced.
        if (takeContentChanged() || mAttachment.state == Attachment.LoadingState.URI_ONLY) {
            forceLoad();
        }
    }

    @Override
    public Attachment loadInBackground() {
        Uri uri = mAttachment.uri;
        String name = mAttachment.name;
        // Stays -1 when neither the file nor the resolver gives a size, e.g. a query that returns
        // null or an empty cursor.
        long size = -1;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            if (name == null) {
                name = file.getName();
            }
            size = file.length();
        } else {
            Cursor c = getContext().getContentResolver().query(uri,
                    new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, null, null, null);
            if (c != null) {
                try {
                    if (c.moveToFirst()) {
                        // A name already set on the attachment wins over the provider's display
                        // name.
                        if (name == null) {
                            name = c.getString(0);
                        }
                        size = c.getLong(1);
                    }
                } finally {
                    c.close();
                }
            }
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        String type = mAttachment.contentType;
        if (TextUtils.isEmpty(type)) {
            type = getContext().getContentResolver().getType(uri);
        }
        // Tried only when a name exists, because the extension is taken from that name.
        if (TextUtils.isEmpty(type) && name != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(name));
        }
        mAttachment.name = name;
        mAttachment.size = size;
        mAttachment.contentType = TextUtils.isEmpty(type) ? "application/octet-stream" : type;
        mAttachment.state = Attachment.LoadingState.METADATA;
        return mAttachment;
    }
}
