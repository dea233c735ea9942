// Stand-in for WMRouter (com.sankuai.waimai.router), not served: the registry has no artifact of it.
package com.sankuai.waimai.router.common;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.sankuai.waimai.router.core.UriRequest;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page request with intent extras, flags and an optional request code.
 */
public class DefaultUriRequest extends UriRequest {

    /**
     * This stub keeps only extras, intent flags and a request code, while WMRouter's
     * DefaultUriRequest also offers options such as overridePendingTransition and onComplete
     * listeners, which have no counterpart here.
     */
    private final Bundle mExtras = new Bundle();
    private int mIntentFlags;
    private int mRequestCode = -1;

    public DefaultUriRequest(Context context, String uri) {
        super(context, uri);
    }

    public Bundle getExtras() {
        return mExtras;
    }

    public int getIntentFlags() {
        return mIntentFlags;
    }

    public int getRequestCode() {
        return mRequestCode;
    }

    public DefaultUriRequest activityRequestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public DefaultUriRequest setIntentFlags(int flags) {
        mIntentFlags = flags;
        return this;
    }

    public DefaultUriRequest putExtras(Bundle extras) {
        if (extras != null) {
            mExtras.putAll(extras);
        }
        return this;
    }

    public DefaultUriRequest putExtra(String name, boolean value) {
        mExtras.putBoolean(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, byte value) {
        mExtras.putByte(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, char value) {
        mExtras.putChar(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, short value) {
        mExtras.putShort(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, int value) {
        mExtras.putInt(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, long value) {
        mExtras.putLong(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, float value) {
        mExtras.putFloat(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, double value) {
        mExtras.putDouble(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, String value) {
        mExtras.putString(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, CharSequence value) {
        mExtras.putCharSequence(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, Parcelable value) {
        mExtras.putParcelable(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, Parcelable[] value) {
        mExtras.putParcelableArray(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, Serializable value) {
        mExtras.putSerializable(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, int[] value) {
        mExtras.putIntArray(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, long[] value) {
        mExtras.putLongArray(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, String[] value) {
        mExtras.putStringArray(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, Bundle value) {
        mExtras.putBundle(name, value);
        return this;
    }

    public DefaultUriRequest putIntegerArrayListExtra(String name, ArrayList<Integer> value) {
        mExtras.putIntegerArrayList(name, value);
        return this;
    }

    public DefaultUriRequest putStringArrayListExtra(String name, ArrayList<String> value) {
        mExtras.putStringArrayList(name, value);
        return this;
    }
}
