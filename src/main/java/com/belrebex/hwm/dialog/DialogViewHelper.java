/*
 * Wraps a dialog's content view and finds its child views by id, caching each found view behind a
 * weak reference so repeated lookups skip findViewById. The content view comes from inflating a
 * layout id or from setContentView, and must be set before any lookup.
 */
package com.belrebex.hwm.dialog;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

class DialogViewHelper {

    private SparseArray<WeakReference<View>> mViews;
    private View mContentView;

    DialogViewHelper() {
        mViews = new SparseArray<>();
    }

    DialogViewHelper(Context context, int viewLayoutResId) {
        this();
        mContentView = LayoutInflater.from(context).inflate(viewLayoutResId, null);
    }

    void setContentView(View contentView) {
        mContentView = contentView;
    }


    void setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        if (textView != null) {
            textView.setText(text);
        }
    }

    void setOnClickListener(int viewId, View.OnClickListener onClickListener) {
        View view = getView(viewId);
        if (view != null) {
            view.setOnClickListener(onClickListener);
        }
    }


    View getContentView() {
        return mContentView;
    }

    <T extends View> T getView(int viewId) {
        // A missing entry or a cleared weak reference falls back to findViewById; ids that are not
        // found are not cached, so they are searched again on every call.
        WeakReference<View> viewReference = mViews.get(viewId);
        View view = null;
        if (viewReference != null) {
            view = viewReference.get();
        }
        if (view == null) {
            view = mContentView.findViewById(viewId);
            if (view != null) {
                mViews.put(viewId, new WeakReference<>(view));
            }
        }
        // Unchecked cast: requesting the wrong view type fails with ClassCastException where the
        // caller assigns the result.
        return (T) view;
    }
}
