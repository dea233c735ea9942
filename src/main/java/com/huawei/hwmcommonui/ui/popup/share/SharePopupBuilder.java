/*
 * Collects share items across calls and hands them, with the click hook, to a new SharePopup on
 * each show; dismiss closes the latest popup and forgets it.
 */
package com.huawei.hwmcommonui.ui.popup.share;

import android.content.Context;

import com.huawei.hwmcommonui.ui.dependency.IShareModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects share channels and shows them in a SharePopup.
 */
public class SharePopupBuilder {
    private final Context context;

    /**
     * Never cleared: each addShareItems call appends, so adding the same list twice shows its
     * items twice.
     */
    private final List<IShareModel> items = new ArrayList<>();

    private SharePopup.SharePopupItemClickHook sharePopupItemClickHook;

    private SharePopup sharePopup;

    public SharePopupBuilder(Context context) {
        this.context = context;
    }

    public SharePopupBuilder addShareItems(List<IShareModel> shareItems) {
        if (shareItems != null) {
            items.addAll(shareItems);
        }
        return this;
    }

    public SharePopupBuilder setSharePopupItemClickHook(SharePopup.SharePopupItemClickHook hook) {
        this.sharePopupItemClickHook = hook;
        return this;
    }

    public void show() {
        sharePopup = new SharePopup(context);
        sharePopup.setSharePopupItemClickHook(sharePopupItemClickHook);
        sharePopup.addItems(items);
        sharePopup.show();
    }

    public void dismiss() {
        if (sharePopup != null && sharePopup.isShowing()) {
            sharePopup.dismiss();
        }
        // Cleared even when the popup is not showing, so a second dismiss does nothing.
        sharePopup = null;
    }
}
