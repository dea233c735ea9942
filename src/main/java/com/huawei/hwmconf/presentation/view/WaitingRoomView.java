/*
 * Declares the waiting room screen's calls: load a page by URL, show or hide the waiting room and
 * half-time pages, and start a scan request.
 */
package com.huawei.hwmconf.presentation.view;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.huawei.hwmconf.presentation.presenter.WaitingRoomPresenter;
import com.huawei.hwmconf.presentation.view.WaitingRoomView;
import com.huawei.hwmconf.presentation.view.component.DiagnosableWebViewClient;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmmobileconfui.R;

public interface WaitingRoomView {
    /**
     * Takes no page number, unlike the int-taking startMultiStreamScanRequest in InMeetingView.
     */
    void startMultiStreamScanRequest();

    void loadWaitingRoomPage(String url);

    void setWaitingRoomPageVisibility(int visibility);

    void setHalfTimePageVisibility(int visibility);
}
