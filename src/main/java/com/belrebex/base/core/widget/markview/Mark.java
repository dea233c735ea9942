/*
 * Keeps a transparent bitmap the size of a given picture and redraws onto it every path in the
 * stack returned by MarkInterface.getCurrentStack, plus the stroke still being drawn. The stack
 * belongs to the interface, so the strokes shown are those of whatever page it currently returns;
 * this class only pushes, pops or clears it. init must run before draw, because draw and
 * drawAllPath use the canvas and pen it creates. A stroke begins with actionDown, which pushes its
 * path, grows through actionMove and ends with actionUp.
 */
package com.belrebex.base.core.widget.markview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;

import java.util.Stack;

/**
 * mark
 */
public class Mark {

    /**
     * Source of the path stack; when null, getStacks returns null and every stack operation here
     * does nothing.
     */
    private MarkInterface mMarkInterface;

    /**
     * ths bitmap of markview
     */
    private Bitmap mMarkBitmap;

    /**
     * the canvas of markview
     */
    private Canvas mMarkCanvas;

    /**
     * the path of mark line
     */
    private Path mCurrentPath;
    /**
     * the pen of paint
     */
    private MarkPen mPen;

    public Mark(MarkInterface markInterface){
        this.mMarkInterface = markInterface;
    }

    public void init(Bitmap bitmap2) {
        mPen = new MarkPen();
        mCurrentPath = null;
        // Only the picture's width and height are used, so the mark layer starts fully transparent
        // at the picture's pixel size.
        mMarkBitmap = Bitmap.createBitmap(bitmap2.getWidth(), bitmap2.getHeight(),
                Bitmap.Config.ARGB_8888);
        mMarkCanvas = new Canvas(mMarkBitmap);

        // Replays strokes already in the stack so existing marks reappear after a resize or a
        // picture change.
        drawAllPath();
    }

    public void draw() {
        // The bitmap is wiped first so that paths removed by undo or clearMark disappear on the
        // next frame.
        mMarkCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        drawAllPath();
        // mCurrentPath is null between strokes and after undo or clearMark.
        if (mCurrentPath != null) {
            mMarkCanvas.drawPath(mCurrentPath, mPen.getPaint());
        }
    }

    /**
     * get the mark bitmap
     */
    public Bitmap getMarkBitmap() {
        return mMarkBitmap;
    }

    /**
     * get bitmap of real mark, drawn from all paths of the stack.
     */
    public Bitmap getRealMarkBitmap() {
        Bitmap realMarkBitmap;
        // Builds a fresh ARGB_4444 bitmap of the same size from the stacked paths; when there is
        // no stack it is returned blank.
        realMarkBitmap = Bitmap.createBitmap(mMarkBitmap.getWidth(), mMarkBitmap.getHeight(),
                Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(realMarkBitmap);

        Stack<MarkViewParams.PathStack> stacks = getStacks();
        if (stacks == null) {
            return realMarkBitmap;
        }
        for (MarkViewParams.PathStack pathStack : stacks) {
            Path path = pathStack.path;
            Paint paint = mPen.getPaint();
            canvas.drawPath(path, paint);
        }

        return realMarkBitmap;
    }

    public void actionDown(MarkViewParams.PathMoveParams pathMoveParams) {
        // The path is pushed as soon as it starts, so later quadTo calls on the same object change
        // the stacked entry too.
        mCurrentPath = new Path();
        mCurrentPath.moveTo(pathMoveParams.x, pathMoveParams.y);
        Stack<MarkViewParams.PathStack> stacks = getStacks();
        if (stacks != null)
            stacks.push(new MarkViewParams.PathStack(mCurrentPath));
    }

    public void actionMove(MarkViewParams.PathQuadParams pathQuadParams) {
        // Moves are ignored when no stroke is active, for example after actionUp or undo.
        if (mCurrentPath != null) {
            mCurrentPath.quadTo(pathQuadParams.x1, pathQuadParams.y1, pathQuadParams.x2,
                    pathQuadParams.y2);
        }
    }

    /**
     * when pen moves up, the currentPath should be set to null
     */
    public void actionUp() {
        mCurrentPath = null;
    }

    /**
     * revocation last draw and update stack.
     */
    public void undo(Bitmap bitmap) {
        if (!canRevoke()) {
            return;
        }
        Stack<MarkViewParams.PathStack> stacks = getStacks();
        if (stacks == null) {
            return;
        }
        if (stacks.empty()) {
            return;
        }
        // Removes the most recent stroke; clearing mCurrentPath stops a later actionMove from
        // extending the removed path.
        stacks.pop();// pop the last path
        mCurrentPath = null;
    }

    /**
     * clear the all marks from current page.
     */
    public void clearMark(Bitmap bitmap) {
        if (!canRevoke()) {
            return;
        }
        Stack<MarkViewParams.PathStack> stacks = getStacks();
        if (stacks == null) {
            return;
        }
        if (stacks.empty()) {
            return;
        }
        // Drops every stroke of the current page; the next draw leaves the bitmap empty.
        stacks.clear();
        mCurrentPath = null;
    }

    /**
     * draw all path.
     */
    private void drawAllPath() {
        Stack<MarkViewParams.PathStack> stacks = getStacks();
        if (stacks != null) {
            for (MarkViewParams.PathStack pathStack : stacks) {
                Path path = pathStack.path;
                // Every path is drawn with the one pen paint, so all strokes share the same style.
                Paint paint = mPen.getPaint();
                mMarkCanvas.drawPath(path, paint);
            }
        }
    }

    /**
     * check if can revoke last mark.
     */
    boolean canRevoke() {
        // True only when a stack exists and holds at least one path.
        Stack<MarkViewParams.PathStack> stacks = getStacks();
        if (stacks == null) {
            return false;
        } else {
            return !stacks.isEmpty();
        }
    }


    /**
     * get stack
     */
    public Stack<MarkViewParams.PathStack> getStacks() {
        if (null == mMarkInterface){
            return null;
        }else {
            return mMarkInterface.getCurrentStack();
        }
    }


}
