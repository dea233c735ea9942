/*
 * Holds every signing region of one image and tracks which one is currently selected. The first
 * rectangle starts out selected, and setConvertXY must be called before touch handling or drawing
 * so that each area gets its canvas position. A touch-down picks the first area whose image
 * rectangle contains the touch point; in free mode a miss clears the selection, while forced mode
 * keeps the previous choice. Strokes are stored per area, and the current area's list receives new
 * ones.
 */
package com.belrebex.base.core.widget.annotationview.signarea;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;

import com.belrebex.base.core.widget.annotationview.ConvertXY;
import com.belrebex.base.core.widget.annotationview.pen.config.PointsPath;
import com.belrebex.component.util.CollectionsUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SignAreas {
    private List<SignArea> mSignAreas = new ArrayList<>();
    private ConvertXY mConvertXY;
    private SignArea mCurrentSignArea;
    private boolean isForce;

    public SignAreas(Context context, List<RectF> rectFList, boolean isForce) {
        this.isForce = isForce;
        for (int i = 0; i < rectFList.size(); i++) {
            RectF rectF = rectFList.get(i);
            SignArea signArea = new SignArea(context, rectF, isForce);
            // Starts with the first area selected, so forced mode always has a target when the
            // list is non-empty; an empty list leaves the current area null.
            if (i == 0) {
                signArea.setSelected(true);
                mCurrentSignArea = signArea;
            }
            mSignAreas.add(signArea);
        }
    }

    /**
     * The first selected area is held back and drawn after all the others so it sits on top where
     * areas overlap.
     */
    public void drawRect(Canvas canvas) {
        SignArea selectSignArea = null;
        for (SignArea signArea : mSignAreas) {
            if (selectSignArea == null && signArea.isSelected()) {
                selectSignArea = signArea;
            } else {
                signArea.drawRect(canvas);
            }
        }
        if (selectSignArea != null) {
            selectSignArea.drawRect(canvas);
        }
    }

    public void drawRectLabel(Canvas canvas) {
        SignArea selectSignArea = null;
        for (SignArea signArea : mSignAreas) {
            if (selectSignArea == null && signArea.isSelected()) {
                selectSignArea = signArea;
            } else {
                signArea.drawRectLabel(canvas);
            }
        }
        if (selectSignArea != null) {
            selectSignArea.drawRectLabel(canvas);
        }
    }

    /**
     * Returns true only on a hit; mConvertXY must already be set, or the conversion call fails.
     */
    public boolean downSelect(MotionEvent event) {
        if (CollectionsUtil.isEmpty(mSignAreas)) {
            return false;
        }
        PointF pointF = mConvertXY.convert2BitmapXY(event.getX(), event.getY());
        Log.d("tag", "~~~~ downSelect pointF x:" + pointF.x + " y:" + pointF.y);
        for (int i = 0; i < mSignAreas.size(); i++) {
            SignArea signArea = mSignAreas.get(i);
            // Touch points are converted to image coordinates and tested against the unshifted
            // rectangles, and with overlapping areas the earliest one in the list wins.
            if (signArea.getRectF().contains(pointF.x, pointF.y)) {
                if (mCurrentSignArea != null) {
                    mCurrentSignArea.setSelected(false);
                }
                mCurrentSignArea = signArea;
                mCurrentSignArea.setSelected(true);
                return true;
            }
        }
        // In forced mode a miss keeps the previous selection, so strokes still go to some area.
        if (!isForce) { //自由签批区域
            if (mCurrentSignArea != null) {
                mCurrentSignArea.setSelected(false);
            }
            mCurrentSignArea = null;
        }
        return false;
    }

    /**
     * Stores the converter for later touch mapping and recomputes every area's canvas and tab
     * rectangles from it.
     */
    public void setConvertXY(ConvertXY convertXY) {
        mConvertXY = convertXY;
        for (SignArea signArea : mSignAreas) {
            signArea.setDrawRectF(mConvertXY);
        }
    }

    public SignArea getCurrentSignArea() {
        return mCurrentSignArea;
    }

    /**
     * Null when nothing is selected, which can happen in free mode after a touch outside every
     * area.
     */
    public LinkedList<PointsPath> getCurrentPaths() {
        if (mCurrentSignArea != null) {
            return mCurrentSignArea.getPaths();
        }
        return null;
    }

    /**
     * Finds the area that owns a stroke using the list's equals-based contains check; returns null
     * when no area holds it.
     */
    public SignArea getPointsPathSignArea(PointsPath path) {
        for (SignArea signArea: mSignAreas) {
            if (signArea.getPaths().contains(path)) {
                return signArea;
            }
        }
        return null;
    }

    public boolean isForce() {
        return isForce;
    }
}
