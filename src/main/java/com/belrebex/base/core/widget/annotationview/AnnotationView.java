/*
 * A View that draws freehand strokes kept as PointsPath lists. When built with a page bitmap, it
 * also shows that bitmap scaled to fit, with sign areas and movable handwritten word blocks. A
 * non-null mPicBitmap makes isDocument true, so strokes are stored in bitmap coordinates through
 * mConvertXY. A non-null mInterface routes touches through the document handler; otherwise
 * onPadTouch handles them. updateConvert must run whenever the view size or the bitmap changes,
 * since drawing, hit tests, erase radius and stroke width all read its scale and offsets. Strokes
 * also live in sign area lists, so every removal here also removes the stroke from its area.
 */
package com.belrebex.base.core.widget.annotationview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belrebex.base.core.widget.annotationview.pen.config.PointsPath;
import com.belrebex.base.core.widget.annotationview.signarea.SignArea;
import com.belrebex.base.core.widget.annotationview.signarea.SignAreas;
import com.belrebex.base.core.widget.annotationview.writing.WritingInterface;
import com.belrebex.base.core.widget.annotationview.writing.WritingWords;

import java.util.LinkedList;
import java.util.List;

/**
 * 批注视图, 三种用法:
 * <ul>
 * <li>文档批注: 显示页面图片, 可画笔迹、放置手写文字, 笔迹和文字以图片坐标保存</li>
 * <li>手写板: 只画笔迹, 抬笔后由宿主取出裁剪后的字</li>
 * <li>签名板: 只画笔迹, 可取出整张笔迹图和笔迹范围</li>
 * </ul>
 */
public class AnnotationView extends View {

    /**
     * Horizontal travel in view pixels that a non-click browse drag must exceed, and that must
     * also exceed its vertical travel, before a page flip is reported.
     */
    private static final int FLING_MIN_DISTANCE = 120;
    /**
     * Status value the host's getCurrentStatus may return to select erasing, checked alongside the
     * interface's draw and browse values.
     */
    private static final int STATUS_ERASE = 3;

    private Bitmap mPicBitmap;
    private final ConvertXY mConvertXY = new ConvertXY();
    private SignAreas mSignAreas;
    private AnnotationInterface mInterface;
    private AnnotationListener mListener;
    private WritingInterface mWritingInterface;
    private MyAutographListener mAutographListener;

    /**
     * Strokes in drawing order; undo removes the last. initPointStack keeps the caller's list
     * object, so strokes drawn later are appended to that same list.
     */
    private LinkedList<PointsPath> mPaths = new LinkedList<>();
    private LinkedList<WritingWords> mWritingWords = new LinkedList<>();
    /**
     * Stroke being drawn. It is null between gestures, or when a document down landed outside the
     * allowed sign area, so moves then add nothing.
     */
    private PointsPath mCurrentPath;
    /**
     * Word block showing the selection border; a second tap on it opens editing.
     */
    private WritingWords mSelectedWords;
    /**
     * Last content point during a word drag, so each move offsets the block by the delta only.
     */
    private final PointF mLastTouch = new PointF();
    private int mPathColor = Color.RED;
    /**
     * Width in view pixels. Document strokes divide it by the scale so they look the same on
     * screen: 6 at scale 0.5 is stored as 12 bitmap pixels.
     */
    private float mStrokeWidth = 6;
    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 签名板
     */
    public AnnotationView(Context context, AttributeSet attrs) {
        // This constructor leaves mInterface and mPicBitmap null, so touches go to onPadTouch and
        // strokes stay in view coordinates.
        super(context, attrs);
        init();
    }

    /**
     * 手写板
     */
    public AnnotationView(Context context, WritingInterface writingInterface) {
        super(context);
        // With no bitmap or interface, touches take the pad path, which reports each stroke's down
        // and up to this interface.
        mWritingInterface = writingInterface;
        init();
    }

    /**
     * 文档批注
     *
     * @param signRects 签批区域(图片坐标)
     * @param isForce   是否只能在签批区域内批注
     */
    public AnnotationView(Context context, Bitmap bitmap, List<RectF> signRects, boolean isForce,
                          AnnotationInterface annotationInterface, AnnotationListener listener) {
        super(context);
        mPicBitmap = bitmap;
        // Sign areas get their coordinate converter later, in updateConvert, once the view has a
        // size.
        mSignAreas = new SignAreas(context, signRects, isForce);
        mInterface = annotationInterface;
        mListener = listener;
        init();
    }

    private void init() {
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.GRAY);
        mBorderPaint.setStrokeWidth(2);
    }

    public void setAutographListener(MyAutographListener listener) {
        mAutographListener = listener;
    }

    public void setPathColor(int color) {
        mPathColor = color;
    }

    public void setStrokeWidth(int width) {
        mStrokeWidth = width;
    }

    public void setStrokeAndMinWidth(int width) {
        mStrokeWidth = width;
    }

    public void initPointStack(LinkedList<PointsPath> paths) {
        // Null becomes a fresh empty list, so drawing, undo and erase never meet null.
        mPaths = paths == null ? new LinkedList<>() : paths;
    }

    public void initWritingWords(LinkedList<WritingWords> words) {
        mWritingWords = words == null ? new LinkedList<>() : words;
    }

    public void changeBitmap(Bitmap bitmap, LinkedList<PointsPath> paths, LinkedList<WritingWords> words) {
        mPicBitmap = bitmap;
        initPointStack(paths);
        initWritingWords(words);
        // The old selection belonged to the replaced word list, so it is cleared.
        mSelectedWords = null;
        // The new bitmap may differ in size, so the fit is recomputed. If the view is not laid out
        // yet, onSizeChanged repeats this with the real size.
        updateConvert(getWidth(), getHeight());
        invalidate();
    }

    public Bitmap getPicBitmap() {
        return mPicBitmap;
    }

    private boolean isDocument() {
        return mPicBitmap != null;
    }

    private void updateConvert(int w, int h) {
        if (isDocument()) {
            // Runs only in document mode. Sign areas receive this same converter object, so they
            // share its scale and offsets.
            mConvertXY.init(mPicBitmap.getWidth(), mPicBitmap.getHeight(), w, h);
            if (mSignAreas != null) {
                mSignAreas.setConvertXY(mConvertXY);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateConvert(w, h);
        if (mListener != null) {
            // The page offsets go to the host along with the sizes, so it can line up its own
            // overlays with the page.
            mListener.onSizeChange(w, h, oldw, oldh, mConvertXY.getOffsetLeft(), mConvertXY.getOffsetTop());
        }
    }

    /**
     * 触摸点换成保存笔迹用的坐标: 文档批注为图片坐标, 其余为视图坐标
     */
    private PointF toContent(MotionEvent event) {
        if (isDocument()) {
            return mConvertXY.convert2BitmapXY(event.getX(), event.getY());
        }
        return new PointF(event.getX(), event.getY());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isDocument()) {
            drawCurrentImg(canvas);
            if (mSelectedWords != null) {
                // The border rect is in bitmap coordinates. Scaling first and then translating
                // means screen x = (bitmap x + offsetLeft) * scale: with scale 0.5, offset 40 and
                // x 100, that is 70.
                int save = canvas.save();
                canvas.scale(mConvertXY.getScale(), mConvertXY.getScale());
                canvas.translate(mConvertXY.getOffsetLeft(), mConvertXY.getOffsetTop());
                canvas.drawRect(mSelectedWords.getScaledRectF(), mBorderPaint);
                canvas.restoreToCount(save);
            }
        } else {
            // Pad modes draw strokes in raw view coordinates with no transform.
            drawStack(mPaths, canvas);
        }
    }

    /**
     * 画出页面图片、签批区域、笔迹和手写文字
     */
    public void drawCurrentImg(Canvas canvas) {
        int save = canvas.save();
        canvas.scale(mConvertXY.getScale(), mConvertXY.getScale());
        if (mPicBitmap != null) {
            // The offset is applied inside the scaled canvas, so it is in bitmap units, the same
            // as the later translate.
            canvas.drawBitmap(mPicBitmap, mConvertXY.getOffsetLeft(), mConvertXY.getOffsetTop(), mBitmapPaint);
        }
        if (mSignAreas != null) {
            // Sign areas are drawn after scaling but before the translate; only the strokes and
            // word blocks below rely on it.
            mSignAreas.drawRectLabel(canvas);
        }
        canvas.translate(mConvertXY.getOffsetLeft(), mConvertXY.getOffsetTop());
        drawStack(mPaths, canvas);
        // Word blocks are drawn after the strokes, so they appear above them.
        for (WritingWords words : mWritingWords) {
            drawWords(canvas, words);
        }
        canvas.restoreToCount(save);
    }

    private void drawWords(Canvas canvas, WritingWords words) {
        List<List<Bitmap>> lines = words.getWordBitmaps();
        if (lines == null) {
            return;
        }
        RectF rect = words.getRectF();
        int save = canvas.save();
        // Rotating and then scaling about the block's center turns and sizes the block in place.
        // Glyphs run left to right and each line moves down by the line height: glyphs 30 and 40
        // wide starting at 100 land at 100 and 130.
        canvas.rotate(words.getDegrees(), rect.centerX(), rect.centerY());
        canvas.scale(words.getScale(), words.getScale(), rect.centerX(), rect.centerY());
        float top = rect.top;
        for (List<Bitmap> line : lines) {
            float left = rect.left;
            for (Bitmap bitmap : line) {
                canvas.drawBitmap(bitmap, left, top, mBitmapPaint);
                left += bitmap.getWidth();
            }
            top += words.getLineHeight();
        }
        canvas.restoreToCount(save);
    }

    /**
     * 把手写文字画到画布上 (width x height 的页面)
     *
     * @return 文字在页面内的范围, 没有文字时为 null
     */
    public RectF drawWritingWords(LinkedList<WritingWords> writingWords, Canvas canvas, int width, int height) {
        RectF bounds = null;
        // No list, or an empty one, gives null, because bounds is never set.
        if (writingWords == null) {
            return null;
        }
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        for (WritingWords words : writingWords) {
            drawWords(canvas, words);
            RectF rect = new RectF(words.getRectF());
            matrix.reset();
            // The matrix mirrors drawWords' scale and rotation about the center. mapRect yields
            // the axis-aligned box around the turned block: a 0,0,100,50 rect scaled by 2 becomes
            // -50,-25,150,75.
            matrix.postScale(words.getScale(), words.getScale(), rect.centerX(), rect.centerY());
            matrix.postRotate(words.getDegrees(), rect.centerX(), rect.centerY());
            matrix.mapRect(rect);
            if (bounds == null) {
                bounds = rect;
            } else {
                bounds.union(rect);
            }
        }
        // intersect clips bounds to the page in place; a box lying wholly off the page returns
        // null.
        if (bounds != null && !bounds.intersect(0, 0, width, height)) {
            return null;
        }
        return bounds;
    }

    public void drawStack(LinkedList<PointsPath> paths) {
        initPointStack(paths);
        invalidate();
    }

    /**
     * 把笔迹画到画布上
     *
     * @return 笔迹的范围, 没有笔迹时为空矩形
     */
    public RectF drawStack(LinkedList<PointsPath> paths, Canvas canvas) {
        RectF bounds = new RectF();
        if (paths == null) {
            return bounds;
        }
        RectF pathBounds = new RectF();
        for (PointsPath path : paths) {
            canvas.drawPath(path.getPath(), path.getPaint());
            path.getPath().computeBounds(pathBounds, true);
            // Each path's box is widened by half its stroke width, then clamped at zero on the
            // left and top only. A path from x 10 to 50 with width 6 gives 7 to 53, and a path at
            // x 1 gives 0.
            float half = path.getPaint().getStrokeWidth() / 2f;
            pathBounds.inset(-half, -half);
            pathBounds.left = Math.max(0, pathBounds.left);
            pathBounds.top = Math.max(0, pathBounds.top);
            bounds.union(pathBounds);
        }
        return bounds;
    }

    public RectF getPathBounds() {
        // Draws onto a throwaway canvas only to reuse drawStack's bounds computation.
        return drawStack(mPaths, new Canvas());
    }

    /**
     * 视图大小的笔迹图
     */
    public Bitmap getPathBitmap() {
        // At least 1x1, because Bitmap.createBitmap rejects zero width or height before the view
        // is laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        drawStack(mPaths, new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 裁剪到笔迹范围的笔迹图, 没有笔迹时为 null
     */
    public Bitmap getCropPathBitmap() {
        RectF bounds = getPathBounds();
        // Returns null when there are no strokes or the bounds are thinner than one pixel.
        if (mPaths.isEmpty() || bounds.width() < 1 || bounds.height() < 1) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(bounds.width()), (int) Math.ceil(bounds.height()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Shifting by the bounds' corner puts the top-left stroke pixel at 0,0 of the cropped
        // bitmap.
        canvas.translate(-bounds.left, -bounds.top);
        drawStack(mPaths, canvas);
        return bitmap;
    }

    public void clearMark() {
        if (mSignAreas != null) {
            // Each stroke is detached from its sign area before the list is cleared, keeping area
            // lists in step with mPaths.
            for (PointsPath path : mPaths) {
                SignArea area = mSignAreas.getPointsPathSignArea(path);
                if (area != null) {
                    area.getPaths().remove(path);
                }
            }
        }
        mPaths.clear();
        invalidate();
    }

    public void clearWriting() {
        mPaths.clear();
        invalidate();
    }

    /**
     * 撤销最后一笔
     *
     * @param refresh 是否立即重绘
     */
    public void undo(boolean refresh) {
        if (!mPaths.isEmpty()) {
            PointsPath last = mPaths.removeLast();
            if (mSignAreas != null) {
                SignArea area = mSignAreas.getPointsPathSignArea(last);
                if (area != null) {
                    area.getPaths().remove(last);
                }
            }
        }
        // With refresh false, the caller must invalidate later to see the change.
        if (refresh) {
            invalidate();
        }
    }

    /**
     * 恢复: 取消文字的选中, 重新计算图片位置
     */
    public void restore() {
        if (mSelectedWords != null) {
            mSelectedWords.setSelected(false);
            mSelectedWords = null;
        }
        // Recomputes the page fit from the current size.
        updateConvert(getWidth(), getHeight());
        invalidate();
    }

    public boolean isSelectedSignArea() {
        return mSignAreas != null && mSignAreas.getCurrentSignArea() != null;
    }

    /**
     * 新的手写文字放在页面中间
     */
    public void addWritingWords(WritingWords words) {
        if (words == null) {
            return;
        }
        // Centers the block on the page. On a 1000x800 page, a block centered at (50,30) moves by
        // (450,370) to (500,400).
        if (isDocument()) {
            RectF rect = words.getRectF();
            float dx = mPicBitmap.getWidth() / 2f - rect.centerX();
            float dy = mPicBitmap.getHeight() / 2f - rect.centerY();
            words.offsetRect(dx, dy);
        }
        if (mSignAreas != null) {
            // The block is tied to whichever sign area is current, which may be none.
            words.setSignArea(mSignAreas.getCurrentSignArea());
        }
        mWritingWords.add(words);
        invalidate();
    }

    /**
     * 替换选中文字的内容
     */
    public void editWritingWords(List<List<Bitmap>> wordBitmaps) {
        if (mSelectedWords != null && wordBitmaps != null) {
            mSelectedWords.setWordBitmaps(wordBitmaps, true);
            invalidate();
        }
    }

    /**
     * 删除选中的文字
     */
    public void deleteWord() {
        if (mSelectedWords != null) {
            mWritingWords.remove(mSelectedWords);
            mSelectedWords = null;
            invalidate();
        }
    }

    private WritingWords findWords(PointF point) {
        // Scans from the end, so the block drawn last, the topmost, wins where blocks overlap. The
        // hit test uses the scaled rect and ignores rotation.
        for (int i = mWritingWords.size() - 1; i >= 0; i--) {
            WritingWords words = mWritingWords.get(i);
            if (words.getScaledRectF().contains(point.x, point.y)) {
                return words;
            }
        }
        return null;
    }

    private boolean canDrawAt(PointF point) {
        // Drawing is free unless sign areas exist and are forced. Then the point must lie in the
        // current area's rect, and with no current area nothing is drawn.
        if (mSignAreas == null || !mSignAreas.isForce()) {
            return true;
        }
        SignArea area = mSignAreas.getCurrentSignArea();
        return area != null && area.getRectF().contains(point.x, point.y);
    }

    private static final int MODE_NONE = 0;
    private static final int MODE_DRAW = 1;
    private static final int MODE_DRAG = 2;
    private static final int MODE_ERASE = 3;
    private static final int MODE_WORDS = 4;
    /**
     * Radius in view pixels. erase divides it by the scale, so at scale 0.5 it covers 40 bitmap
     * pixels.
     */
    private static final float ERASE_RADIUS = 20f;

    /**
     * Set on down from the branch taken, so move and up follow that gesture even if the host's
     * status changes mid-gesture.
     */
    private int mTouchMode = MODE_NONE;
    /**
     * True when the down hit the block that was already selected, which turns a click into an edit
     * request.
     */
    private boolean mEditOnUp;
    private final ClickCheckItr mClickCheck = new ClickCheckItr();

    /**
     * 删除经过该点附近的笔迹
     */
    private void erase(PointF point) {
        // Each stroke point is tested against a square box, not a circle. The loop runs backwards
        // so removing index i never shifts strokes not yet visited, and each stroke is removed at
        // most once thanks to the break.
        float radius = ERASE_RADIUS / mConvertXY.getScale();
        for (int i = mPaths.size() - 1; i >= 0; i--) {
            PointsPath path = mPaths.get(i);
            for (PointF p : path.getPoints()) {
                if (Math.abs(p.x - point.x) <= radius && Math.abs(p.y - point.y) <= radius) {
                    mPaths.remove(i);
                    if (mSignAreas != null) {
                        SignArea area = mSignAreas.getPointsPathSignArea(path);
                        if (area != null) {
                            area.getPaths().remove(path);
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * 文档批注的触摸: 点中手写文字时移动文字; 否则按宿主的模式画笔迹(1)、浏览翻页(2)或擦除(3)
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no interface, the pad handler takes the event.
        if (mInterface == null) {
            return onPadTouch(event);
        }
        PointF point = toContent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // mListener is called without a null check here, so document mode needs a
                // listener.
                mListener.onAnnotationViewTouchDown(event);
                mClickCheck.setDownPointF(event);
                if (mSignAreas != null) {
                    // Sign area selection updates before the word and draw checks, so canDrawAt
                    // and new strokes see the area under this touch.
                    mSignAreas.downSelect(event);
                }
                WritingWords hit = findWords(point);
                int status = mInterface.getCurrentStatus();
                // A hit on a word block takes priority over the host's status.
                if (hit != null) {
                    mEditOnUp = hit == mSelectedWords;
                    if (mSelectedWords != null) {
                        mSelectedWords.setSelected(false);
                    }
                    mSelectedWords = hit;
                    hit.setSelected(true);
                    mLastTouch.set(point);
                    mTouchMode = MODE_WORDS;
                    mListener.onWritingDown(event);
                } else if (status == AnnotationInterface.STATUS_DRAW && mInterface.isDrawEnable()) {
                    // The draw mode is set even when the point is outside the allowed area, so the
                    // whole gesture is consumed with no stroke.
                    mTouchMode = MODE_DRAW;
                    if (canDrawAt(point)) {
                        startPath(point);
                        if (mSignAreas != null && mSignAreas.getCurrentPaths() != null) {
                            // The new stroke is also recorded in the current sign area's list,
                            // which undo, erase and clearMark later detach it from.
                            mSignAreas.getCurrentPaths().add(mCurrentPath);
                        }
                    }
                    mListener.onDrawDown(event);
                } else if (status == STATUS_ERASE) {
                    mTouchMode = MODE_ERASE;
                    erase(point);
                } else {
                    // Browse mode is the fallback, including draw status when the host disables
                    // drawing.
                    mTouchMode = MODE_DRAG;
                    mListener.onDragDown(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTouchMode == MODE_WORDS && mSelectedWords != null) {
                    mSelectedWords.offsetRect(point.x - mLastTouch.x, point.y - mLastTouch.y);
                    mLastTouch.set(point);
                    mListener.onWritingMove(event);
                } else if (mTouchMode == MODE_DRAW) {
                    if (mCurrentPath != null) {
                        mCurrentPath.addPoint(point.x, point.y);
                    }
                    mListener.onDrawMove(event);
                } else if (mTouchMode == MODE_ERASE) {
                    erase(point);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mTouchMode == MODE_WORDS) {
                    // The edit opens only when the block was already selected at down and the
                    // finger stayed within the click range.
                    if (mEditOnUp && mClickCheck.checkClick(event) && mSelectedWords != null) {
                        // 再次点击已选中的文字时编辑它
                        mListener.goEditWriting(mSelectedWords);
                        mListener.hideRecycleBin();
                    } else if (mListener.onWritingUp(event)) {
                        // 宿主返回 true 表示文字已被删除
                        mSelectedWords = null;
                    }
                } else if (mTouchMode == MODE_DRAW) {
                    mCurrentPath = null;
                    mListener.onDrawUp(event);
                } else if (mTouchMode == MODE_DRAG) {
                    if (!mClickCheck.checkClick(event)) {
                        // Uses raw view coordinates from the down point, not content coordinates.
                        // Example: down at x 500, up at x 300, dy 40 gives dx -200; that is beyond
                        // 120 and larger than 40, so onFling(1) is sent.
                        float dx = event.getX() - mClickCheck.getDownPointF().x;
                        float dy = event.getY() - mClickCheck.getDownPointF().y;
                        if (Math.abs(dx) > FLING_MIN_DISTANCE && Math.abs(dx) > Math.abs(dy)) {
                            mListener.onFling(dx < 0 ? 1 : 2);
                        }
                    }
                    mListener.onDragUp(event);
                }
                // Resetting the mode keeps a later stray move from acting on the finished gesture.
                mTouchMode = MODE_NONE;
                mListener.onAnnotationViewTouchUp(event);
                break;
            default:
                break;
        }
        invalidate();
        // Returning true, including on down, keeps the following move and up events coming to this
        // view.
        return true;
    }

    private void startPath(PointF point) {
        // In document mode the width is converted to bitmap units so the stroke keeps its
        // on-screen thickness at any scale.
        float width = isDocument() ? mStrokeWidth / mConvertXY.getScale() : mStrokeWidth;
        mCurrentPath = new PointsPath(mPathColor, width);
        mCurrentPath.addPoint(point.x, point.y);
        // The stroke joins the list at down, so it is drawn while still being extended.
        mPaths.add(mCurrentPath);
    }

    /**
     * 手写板和签名板的触摸: 只画笔迹
     */
    private boolean onPadTouch(MotionEvent event) {
        PointF point = toContent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Every down starts a new stroke, with no area restriction, in view coordinates.
                startPath(point);
                if (mWritingInterface != null) {
                    mWritingInterface.onWritingDown();
                }
                if (mAutographListener != null) {
                    mAutographListener.onDrawDown(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mCurrentPath != null) {
                    mCurrentPath.addPoint(point.x, point.y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the current stroke stops any late move from extending it.
                mCurrentPath = null;
                if (mWritingInterface != null) {
                    mWritingInterface.onWritingUp();
                }
                if (mAutographListener != null) {
                    mAutographListener.onDrawUp(event);
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }
}
