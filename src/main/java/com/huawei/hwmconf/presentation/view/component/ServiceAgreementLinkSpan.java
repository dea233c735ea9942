/*
 * Click span for the service-agreement part of the agreement notice. It draws without an underline
 * and, on click, opens an in-app launcher page built from the service URL that the privacy API
 * supplies and a localized title.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.hook.annotation.OnSingleClick;
import com.huawei.hwmfoundation.utils.route.Router;
import com.huawei.hwmmobileconfui.R;

class ServiceAgreementLinkSpan extends ClickableSpan {
    final PhoneVerification verification;

    ServiceAgreementLinkSpan(PhoneVerification phoneVerification) {
        this.verification = phoneVerification;
    }

    /**
     * Not calling super skips ClickableSpan's default link colour and underline, so the colour
     * comes from the ForegroundColorSpan on the same range.
     */
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setUnderlineText(false);
    }

    @OnSingleClick
    public void onClick(@NonNull View view) {
        // Both query values are percent-encoded with Uri.encode, so characters such as ? and & in
        // the embedded URL do not split the launcher's query.
        StringBuilder append = new StringBuilder().append("cloudlink://hwmeeting/launcher").append("?").append("page=Privacy").append("&").append("requestUrl=").append(Uri.encode(HWMBizSdk.getPrivacyApi().getServiceUrl(Utils.getResContext().getString(R.string.hwmconf_privacy_service_url)))).append("&").append("pageTitle=").append(Uri.encode(Utils.getResContext().getString(R.string.hwmconf_privacy_page_service_title)));
        Router.openUrl(append.toString());
    }
}
