/*
 * Shows a draggable floating cast-screen button at the bottom right of an activity's content.
 * showFloatEntrance does nothing unless the stored switch is on and HIDE_CAST_SCREEN is false. A
 * tap reads data from the optional CastScreenResourceCallback and posts it as a sticky
 * EventCastScreen. It then opens the area-device screen in cast-page mode.
 */
package com.belrebex.qoffice.biz.castscreen;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.widget.annotationview.pen.util.DisplayUtil;
import com.belrebex.component.widget.floatview.OnActionClickListener;
import com.belrebex.component.widget.floatview.PageFloatViewComponent;
import com.belrebex.core.eventbus.EventCastScreen;
import com.belrebex.qoffice.YbApplication;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

public class CastScreenHelper {

    private Activity context;
    private View floatView;
    /**
     * Static gate shared by every helper. While it keeps its starting value of true, no entrance
     * is shown.
     */
    public static boolean HIDE_CAST_SCREEN = true;
    private CastScreenResourceCallback resourceCallback;

    public void setResourceCallback(CastScreenResourceCallback resourceCallback) {
        this.resourceCallback = resourceCallback;
    }

    public CastScreenHelper(Activity context) {
        this.context = context;
    }

    public void showFloatEntrance(final int pageType) {
        if (!SharePrefsManager.getInstance().getBoolean("switch_cast_screen_is_open") || HIDE_CAST_SCREEN) {
            return;
        }
        // floatView guards against repeated calls adding more than one button. It is reset on
        // click, so the next call creates a fresh one.
        if (null == floatView) {
            floatView = View.inflate(context, R.layout.float_cast_screen, null);
            new PageFloatViewComponent.Builder(context)
                    .setLayoutView(floatView, new OnActionClickListener() {
                        @Override
                        public void onClick() {
                            String resData = "";
                            if (null != resourceCallback) {
                                resData = resourceCallback.getResData();
                                // A sticky post stays in the bus for subscribers that register
                                // after it. Without a callback, no event is posted at all.
                                EventBus.getDefault().postSticky(new EventCastScreen(pageType, resData));
                            }
                            CastScreenAreaDeviceManageActivity.startActivity(CastScreenAreaDeviceManageActivity.FROM_TYPE_CAST_SCREEN_PAGE);
                            floatView = null;
                        }
                    })
                    .setGravity(Gravity.BOTTOM | Gravity.RIGHT)
                    .setDraggable(true)
                    .setWidthAndHeight(DisplayUtil.dip2px(YbApplication.getInstance(), 55), DisplayUtil.dip2px(YbApplication.getInstance(), 55))
                    .setMargin(0, 0, 55, 60)
                    .create().showInContent();
        }
    }

    public interface CastScreenResourceCallback {
        String getResData();
    }

    public void destroy() {
    }
}
