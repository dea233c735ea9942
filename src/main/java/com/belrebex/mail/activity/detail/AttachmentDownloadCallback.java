/*
 * Turns a finished attachment download into a new attachment on the compose screen. The downloaded
 * file path becomes a file URI, added under the original attachment's file name; failures and
 * progress reports are ignored.
 */
package com.belrebex.mail.activity.detail;

import android.net.Uri;

import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.router.model.MailAttachVo;

class AttachmentDownloadCallback implements ApiCallback<String> {
    final MailWriteActivity activity;
    final MailAttachVo attachVo;

    AttachmentDownloadCallback(MailWriteActivity activity, MailAttachVo attachVo) {
        this.activity = activity;
        this.attachVo = attachVo;
    }

    @Override
    public void onException(int code, String error) {

    }

    @Override
    public void onProgress(Object obj, int progress) {

    }

    @Override
    public void onDataReceived(String filePath) {
        Uri uri = Uri.parse("file://" + filePath);
        activity.addAttachment(uri,
                null,
                false,
                attachVo.getFileName());
    }
}
