/*
 * Lists the calls a presenter needs to drive the data sharing screen. It shows or hides the
 * loading overlay, the annotation toolbar and its button, the share name and reminder, and the
 * remote avatar. It resets dragged parts to their places and hands out the data layout and local
 * video container for content to be attached. Visibility arguments are View visibility ints.
 */
package com.huawei.hwmconf.presentation.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.huawei.hwmcommonui.utils.DensityUtil;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.hicar.HiCarInMeetingActivity;
import com.huawei.hwmconf.presentation.presenter.DataPresenter;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.util.MathUtil;
import com.huawei.hwmconf.presentation.util.TimerUtil;
import com.huawei.hwmconf.presentation.util.WaterMarkStrategy;
import com.huawei.hwmconf.presentation.view.DataView;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.presentation.view.component.AnnoToolBar;
import com.huawei.hwmconf.presentation.view.component.DragFloatActionButton;
import com.huawei.hwmconf.presentation.view.component.DragRelativeLayout;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.model.result.AttendeeSizeInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public interface DataView {
    /**
     * Clears what was added to the data layout, so content can be attached afresh.
     */
    void dataLayoutRemoveView();

    Fragment getCurrentFragment();

    FrameLayout getDataLayout();

    ViewGroup getLocalVideoContainer();

    /**
     * Paired with showLoadingOverlay; the caller keeps the pair in order.
     */
    void hideLoadingOverlay();

    void hideToolBar();

    boolean isSmallWindowDragged();

    /**
     * isPortrait lets the implementing screen lay the toolbar out for the current orientation.
     */
    void resetAnnoToolBar(boolean isPortrait);

    void resetAnnotBtnPosition();

    void resetLocalViewLayoutPosition();

    void resetToolbarPosition();

    void setAnnoToolBarVisibility(int visibility);

    void setAnnotbtnVisibility(int visibility);

    /**
     * accountId, displayName and resid are passed through unchanged to the implementing screen.
     */
    void setRemoteAvatar(String accountId, String displayName, String resid);

    void setRemoteAvatarLayoutVisibility(int visibility);

    void setShareName(String name);

    void setShareRemindName(String name);

    /**
     * Takes a View visibility int, like the other visibility setters here.
     */
    void setShareRemindVisibility(int visible);

    void setSmallViewLayoutVisibility(int visibility);

    void showLoadingOverlay();

    /**
     * isToolbarShow tells the screen whether the toolbar is showing, so the name can be placed to
     * suit.
     */
    void updateNamePosition(boolean isToolbarShow);

    /**
     * isProcess chooses the state the progress circle layout shows.
     */
    void updateProcessCircleLayout(boolean isProcess);

    void setShareNameVisibility(int visibility);
}
