/*
 * Hosts the conference share view so annotations can be drawn on it in a floating window, and
 * passes annotation toolbar actions on to the data-conference manager. The constructor inflates
 * the layout, moves the SDK share view into the drawing frame, switches the session to pen mode
 * and sends the starting pen color. handleAnnotSwitch receives each toolbar action as a type code
 * and calls one handler per action. penColor remembers the last color sent, so picking the same
 * color again skips the SDK call. onRelease detaches the share view.
 */
package com.huawei.hwmconf.presentation.view.floatwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.huawei.hwmconf.presentation.model.AnnotTypeModel;
import com.huawei.hwmconf.sdk.model.dataconf.entity.AnnotationToolType;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.DataConfManager;
import com.huawei.hwmsdk.enums.SDKERR;

public class AnnotationDrawingView extends LinearLayout implements FloatWindowInterface {
    private static final String TAG = AnnotationDrawingView.class.getSimpleName();
    private FrameLayout drawingLayout;
    /**
     * Last color sent to the SDK. handleSwitchColor compares against it to skip repeat updates.
     */
    private int penColor = 0xf34b4bff;

    public AnnotationDrawingView(Context context) {
        super(context);
        HCLog.i(TAG, " enter AnnotationDrawingView ");
        LayoutInflater.from(context).inflate(R.layout.hwmconf_annot_drawing_layout, this);
        drawingLayout = (FrameLayout) findViewById(R.id.annot_drawing_view);
        initAnnotDrawingView();
        penColor = 0xf34b4bff;
        final AnnotTypeModel model = new AnnotTypeModel();
        model.setType(1);
        handleAnnotSwitch(model);
        // Sent directly because handleSwitchColor would skip it: penColor already holds this
        // value.
        DataConfManager.getIns().setToolColor(penColor);
    }

    /**
     * 初始化Drawing视图
     */
    public void initAnnotDrawingView() {
        HCLog.i(TAG, " start initAnnotDrawingView");
        // Clearing first means the frame holds only the share view, even when this is called more
        // than once.
        drawingLayout.removeAllViews();
        drawingLayout.addView(NativeSDK.getConfShareApi().getShareView().getView());
        NativeSDK.getConfShareApi().getShareView().setVisibility(View.VISIBLE);
    }

    @Override
    public void addListener() {
    }

    @Override
    public void removeListener() {
    }

    @Override
    public void onRelease() {
        // Failures while detaching are logged and swallowed so release can carry on.
        try {
            if (drawingLayout != null) {
                drawingLayout.removeAllViews();
            }
        } catch (Exception e) {
            HCLog.e(TAG, " clearData error ");
        }
    }

    /**
     * Annot操作点击事件回调
     *
     * @param servicePacket AnnotTypeModel
     */
    public void handleAnnotSwitch(final AnnotTypeModel servicePacket) {
        HCLog.i(TAG, " annot action type: " + servicePacket.getType() + " (0: exit 1: pen" +
                " 2: color 3: erase 4: empty) value: " + servicePacket.getValue());
        // Type codes are 0 exit, 1 pen, 2 color (getValue gives the color), 3 eraser and 4 clear
        // all. Any other value is only logged.
        switch (servicePacket.getType()) {
            case 0:
                handleSwitchExit();
                break;
            case 1:
                handleSwitchPen();
                break;
            case 2:
                handleSwitchColor(servicePacket.getValue());
                break;
            case 3:
                handleSwitchErase();
                break;
            case 4:
                handleSwitchEmpty();
                break;
            default:
                HCLog.w(TAG, "unsupport annot type ");
                break;
        }
    }

    private void handleSwitchPen() {
        HCLog.i(TAG, " enter handleSwitchPen ");
        DataConfManager.getIns().setToolType(AnnotationToolType.ANNO_TOOL_TYPE_PEN);
    }

    /**
     * Order: the toolbar window is removed, annotation is stopped in the SDK, then the plain
     * screen-share float window is created in its place.
     */
    private void handleSwitchExit() {
        HCLog.i(TAG, " enter handleSwitchExit ");
        FloatWindowsManager.getInstance().removeAnnotToolbarManager();
        SDKERR sdkError = DataConfManager.getIns().stopAnnotation();
        HCLog.i(TAG, " handleSwitchExit sdkError: " + sdkError);
        FloatWindowsManager.getInstance().createScreenShareFloatWindow(Utils.getResContext());
    }

    private void handleSwitchErase() {
        HCLog.i(TAG, " enter handleSwitchErase ");
        SDKERR sdkError = DataConfManager.getIns().setToolType(AnnotationToolType.ANNO_TOOL_TYPE_ERASER);
        HCLog.i(TAG, " handleSwitchErase sdkError: " + sdkError);
    }

    private void handleSwitchEmpty() {
        HCLog.i(TAG, " enter handleSwitchEmpty ");
        SDKERR sdkError = DataConfManager.getIns().clearAnnotation();
        HCLog.i(TAG, " handleSwitchEmpty sdkError: " + sdkError);
    }

    private void handleSwitchColor(int color) {
        HCLog.i(TAG, " enter handleSwitchColor color: " + color + " penColor: " + this.penColor);
        // Picking a color always switches back to the pen tool, even when the color is unchanged,
        // so choosing a color after erasing resumes drawing.
        SDKERR sdkError = DataConfManager.getIns().setToolType(AnnotationToolType.ANNO_TOOL_TYPE_PEN);
        HCLog.i(TAG, " handleSwitchColor setAnnotationToolType sdkError: " + sdkError);
        if (this.penColor != color) {
            this.penColor = color;
            sdkError = DataConfManager.getIns().setToolColor(penColor);
            HCLog.i(TAG, " handleSwitchColor setAnnotationToolColor sdkError: " + sdkError);
        }
    }
}
