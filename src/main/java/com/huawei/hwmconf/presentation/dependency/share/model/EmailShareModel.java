/*
 * Offers an email share channel. It hands the subject and body set beforehand to a mail app, and
 * it supplies the popup's item id, icon and name. Both setTitle and setContent are meant to run
 * before handleShareAction; an unset field is sent as a null extra.
 */
package com.huawei.hwmconf.presentation.dependency.share.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.huawei.hwmcommonui.ui.dependency.IShareModel;
import com.huawei.hwmmobileconfui.R;

/**
 * 邮件分享：用邮件应用发出会议内容
 */
public class EmailShareModel implements IShareModel {
    private String title;

    private String content;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void handleShareAction(Context context) {
        // ACTION_SENDTO with a bare mailto: URI limits the chooser to apps that handle email,
        // without filling in a recipient.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        // Needed because the context may not be an Activity, and starting an activity from any
        // other context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no app handles mailto:, startActivity would throw ActivityNotFoundException, so the
        // tap is silently ignored instead.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    @Override
    public int getPopupWinItemId() {
        return R.id.hwmconf_share_email;
    }

    @Override
    public int getPopupWinIconRes() {
        return R.drawable.hwmconf_share_email_icon;
    }

    @Override
    public int getPopupWinItemNameRes() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_share_email_name;
    }
}
