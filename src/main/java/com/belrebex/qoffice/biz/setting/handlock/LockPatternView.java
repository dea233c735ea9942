/*
 * Draws a 3 x 3 grid of dots and turns one drag into an ordered list of dots. Each touch event
 * goes through onTouchEvent. A down event clears the old pattern and starts a new one, each move
 * adds the dot under the finger through addCell, an up event reports a copy of the list, and a
 * cancel event clears it. mPattern holds the order and mDrawn marks the same cells for quick
 * repeat checks; addCell and clearPattern keep the two in step. onDraw reads both, plus the
 * display mode and the last touch point, to paint dots, joining lines and a trailing line to the
 * finger.
 */
package com.belrebex.qoffice.biz.setting.handlock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3 x 3 grid of dots; a pattern is drawn by touching dots in turn. The listener hears the
 * start, each added dot, the finished pattern and the clearing. A pattern is stored as a string
 * of cell indexes (row * 3 + column), e.g. "0124".
 */
public class LockPatternView extends View {

    /**
     * Only Wrong changes the drawing: onDraw gives Correct and Animate the same color.
     */
    public enum DisplayMode {
        Correct, Animate, Wrong
    }

    /**
     * Callbacks run inside onTouchEvent. Each list handed over is a new ArrayList, so a listener
     * may keep it. onPatternCleared is sent only on touch down and cancel, not when clearPattern()
     * is called from outside.
     */
    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }

    /**
     * One dot. The nine cells are shared instances, so patterns compare with equals.
     */
    public static final class Cell {
        /**
         * Filled once in the static block. Because Cell.of always returns these objects, the same
         * cell is the same instance, and List.equals works even though Cell keeps Object.equals.
         */
        private static final Cell[][] sCells = new Cell[3][3];

        static {
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 3; j++) {
                    sCells[i][j] = new Cell(i, j);
                }
            }
        }

        public final int row;
        public final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        /**
         * row and column must be 0 to 2; anything else throws ArrayIndexOutOfBoundsException.
         */
        public static Cell of(int row, int column) {
            return sCells[row][column];
        }

        @Override
        public String toString() {
            return "(" + row + "," + column + ")";
        }
    }

    private final List<Cell> mPattern = new ArrayList<>();
    /**
     * True exactly for the cells in mPattern; addCell checks it so a dot is never added twice.
     */
    private final boolean[][] mDrawn = new boolean[3][3];
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternListener mListener;
    private DisplayMode mDisplayMode = DisplayMode.Correct;
    private boolean mHidePath;
    /**
     * mTouchX and mTouchY are the last touch point, the end of the trailing line drawn while
     * mInProgress is true.
     */
    private float mTouchX;
    private float mTouchY;
    private boolean mInProgress;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Paint widths are in pixels, so the joining lines are 6 px wide at any screen density.
        mPathPaint.setStrokeWidth(6);
        mPathPaint.setStyle(Paint.Style.STROKE);
    }

    public static List<Cell> stringToPattern(String string) {
        List<Cell> result = new ArrayList<>();
        for (int i = 0; i < string.length(); i++) {
            // Each character must be '0' to '8'. For example, '4' gives index 4, row 4 / 3 = 1 and
            // column 4 % 3 = 1. Any other character gives a row or column outside 0 to 2, and
            // Cell.of throws.
            int index = string.charAt(i) - '0';
            result.add(Cell.of(index / 3, index % 3));
        }
        return result;
    }

    public static String patternToString(List<Cell> pattern) {
        StringBuilder sb = new StringBuilder();
        for (Cell cell : pattern) {
            // The inverse of stringToPattern: Cell (2,1) appends 2 * 3 + 1 = 7, so the list
            // (0,0),(0,1),(0,2),(1,1) becomes "0124".
            sb.append(cell.row * 3 + cell.column);
        }
        return sb.toString();
    }

    public void setOnPatternListener(OnPatternListener listener) {
        mListener = listener;
    }

    public void setHidePath(boolean hidePath) {
        mHidePath = hidePath;
        invalidate();
    }

    public void setDisplayMode(DisplayMode displayMode) {
        mDisplayMode = displayMode;
        invalidate();
    }

    public void clearPattern() {
        mPattern.clear();
        for (boolean[] row : mDrawn) {
            java.util.Arrays.fill(row, false);
        }
        // The next draw uses the normal color again. The listener is not told here; only
        // onTouchEvent sends onPatternCleared.
        mDisplayMode = DisplayMode.Correct;
        invalidate();
    }

    private float cellSize() {
        // The smaller padded side is used so cells stay square. For example, 600 x 900 px with no
        // padding gives 200 px cells, and the grid sits at the top-left padding corner.
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int column) {
        return getPaddingLeft() + cellSize() * (column + 0.5f);
    }

    private float centerY(int row) {
        return getPaddingTop() + cellSize() * (row + 0.5f);
    }

    private Cell hit(float x, float y) {
        float size = cellSize();
        // The hit radius is a third of a cell, far wider than the dot radius of an eighth, so a
        // finger need not land on the drawn dot. The first cell in row order within reach wins.
        float radius = size / 3f;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                float dx = x - centerX(j);
                float dy = y - centerY(i);
                // Before layout, size is 0, so every center sits at the padding corner and the
                // radius is 0. The size check stops a touch on that exact point from matching cell
                // (0,0).
                if (dx * dx + dy * dy <= radius * radius && size > 0) {
                    return Cell.of(i, j);
                }
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // Returning false leaves the event unconsumed, so a disabled view neither draws nor
            // reports.
            return false;
        }
        mTouchX = event.getX();
        mTouchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Every new drag starts from an empty pattern, which also drops a Wrong display
                // left from the last try.
                clearPattern();
                if (mListener != null) {
                    mListener.onPatternCleared();
                }
                mInProgress = true;
                // The first dot counts only if the down point is within a hit radius; otherwise
                // the pattern starts on the first dot a later move reaches.
                addCell(hit(mTouchX, mTouchY));
                break;
            case MotionEvent.ACTION_MOVE:
                // A dot is added only when the finger passes within its hit radius. A dot jumped
                // over between two touched dots is left out.
                addCell(hit(mTouchX, mTouchY));
                break;
            case MotionEvent.ACTION_UP:
                mInProgress = false;
                // A drag that touched no dot reports nothing. mPattern stays set after the report,
                // so the listener may clear it or change the display mode.
                if (!mPattern.isEmpty() && mListener != null) {
                    mListener.onPatternDetected(new ArrayList<>(mPattern));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mInProgress = false;
                clearPattern();
                if (mListener != null) {
                    mListener.onPatternCleared();
                }
                break;
        }
        // Redrawing after every event keeps the trailing line on the finger.
        invalidate();
        return true;
    }

    private void addCell(Cell cell) {
        // A miss returns null, and a cell already in the pattern is ignored, so each of the nine
        // cells appears at most once.
        if (cell == null || mDrawn[cell.row][cell.column]) {
            return;
        }
        // onPatternStart fires on the first dot added, not on touch down.
        if (mPattern.isEmpty() && mListener != null) {
            mListener.onPatternStart();
        }
        mDrawn[cell.row][cell.column] = true;
        mPattern.add(cell);
        if (mListener != null) {
            mListener.onPatternCellAdded(new ArrayList<>(mPattern));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int color = mDisplayMode == DisplayMode.Wrong ? Color.parseColor("#F5222D") : Color.parseColor("#3A7BD5");
        float radius = cellSize() / 8f;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                // With mHidePath set, every dot uses the plain color, so the chosen dots are not
                // shown.
                mDotPaint.setColor(mDrawn[i][j] && !mHidePath ? color : Color.parseColor("#C7CBD1"));
                canvas.drawCircle(centerX(j), centerY(i), radius, mDotPaint);
            }
        }
        if (mHidePath || mPattern.isEmpty()) {
            return;
        }
        mPathPaint.setColor(color);
        // One line for each consecutive pair, so n dots give n - 1 lines.
        for (int k = 1; k < mPattern.size(); k++) {
            Cell a = mPattern.get(k - 1);
            Cell b = mPattern.get(k);
            canvas.drawLine(centerX(a.column), centerY(a.row), centerX(b.column), centerY(b.row), mPathPaint);
        }
        // The loose end to the finger is drawn only while a drag is in progress.
        if (mInProgress) {
            Cell last = mPattern.get(mPattern.size() - 1);
            canvas.drawLine(centerX(last.column), centerY(last.row), mTouchX, mTouchY, mPathPaint);
        }
    }
}
