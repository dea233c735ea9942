/*
 * Offers a copy share channel. It puts the text given through setContent on the system clipboard
 * as plain text, and it supplies the popup's item id, icon and name.
 */
package com.huawei.hwmconf.presentation.dependency.share.model;

import android.content.Context;
import android.content.ClipData;
import android.content.ClipboardManager;

import com.huawei.hwmcommonui.ui.dependency.IShareModel;
import com.huawei.hwmmobileconfui.R;

/**
 * 复制会议内容到剪贴板
 */
public class CopyShareModel implements IShareModel {
    /**
     * Stays null until setContent is called. setContent must therefore run before
     * handleShareAction, or a clip with no text is copied.
     */
    private String content;

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void handleShareAction(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // getSystemService may return null, so the copy is skipped rather than throwing.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("", content));
        }
    }

    @Override
    public int getPopupWinItemId() {
        return R.id.hwmconf_share_copy;
    }

    @Override
    public int getPopupWinIconRes() {
        return R.drawable.hwmconf_share_copy_icon;
    }

    @Override
    public int getPopupWinItemNameRes() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_share_copy_name;
    }
}
