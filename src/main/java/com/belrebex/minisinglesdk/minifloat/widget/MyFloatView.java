/*
 * Shows app-wide overlay windows through WindowManager, each kept in a static map under a tag that
 * the static methods use to show, hide, move or remove it. A Builder collects layout, position,
 * animation and callbacks. Its show creates a FloatWindow that inflates the layout into a
 * draggable FrameLayout, adds it as an overlay, and is registered only if that works. Dragging
 * moves the window once the finger passes the touch slop and snaps it to the nearer side on
 * release. init must run first: its lifecycle callback counts started activities, hides FOREGROUND
 * windows while the app is in the background, and restores them when an activity starts again.
 */
package com.belrebex.minisinglesdk.minifloat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.belrebex.minisinglesdk.minifloat.anim.AppFloatDefaultAnimator;
import com.belrebex.minisinglesdk.minifloat.enums.ShowPattern;
import com.belrebex.minisinglesdk.minifloat.enums.SidePattern;
import com.belrebex.minisinglesdk.minifloat.interfaces.OnFloatCallbacks;
import com.belrebex.minisinglesdk.minifloat.interfaces.OnInvokeView;
import com.belrebex.minisinglesdk.utils.ActivityStackUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用级浮窗：按 tag 管理，可拖动，拖动结束贴边
 */
public class MyFloatView {
    /**
     * Keyed by tag. A window stays here from a successful show until dismissAppFloat, and show
     * refuses a tag already present.
     */
    private static final Map<String, FloatWindow> sFloats = new HashMap<>();
    /**
     * Also serves as the guard that makes init run only once.
     */
    private static Application sApplication;
    /**
     * Number of activities currently started; 0 means the app is in the background.
     */
    private static int sStartedCount;

    /**
     * 记录 activity 栈和前后台，FOREGROUND 模式的浮窗在应用退到后台时隐藏
     */
    public static void init(Application application, boolean debug) {
        // Later calls return here, so the lifecycle callbacks are registered only once.
        if (sApplication != null) {
            return;
        }
        sApplication = application;
        application.registerActivityLifecycleCallbacks(ActivityStackUtils.getInstance());
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                sStartedCount++;
                // Only the step from 0 to 1 restores windows. Only windows flagged
                // hiddenByBackground come back, so one hidden through hideAppFloat stays hidden.
                if (sStartedCount == 1) {
                    for (FloatWindow w : sFloats.values()) {
                        if (w.hiddenByBackground) {
                            w.hiddenByBackground = false;
                            w.setVisible(true);
                        }
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                sStartedCount--;
                // Clamped to 0, so a stop without a matching counted start, such as for an
                // activity started before init, cannot push the count to -1 and delay the next
                // restore.
                if (sStartedCount <= 0) {
                    sStartedCount = 0;
                    for (FloatWindow w : sFloats.values()) {
                        // Only windows showing at this moment are flagged, so windows the app had
                        // already hidden stay hidden on return.
                        if (w.builder.showPattern == ShowPattern.FOREGROUND && w.isShowing()) {
                            w.hiddenByBackground = true;
                            w.setVisible(false);
                        }
                    }
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static boolean appFloatIsShow(String tag) {
        // Returns false both for an unknown tag and for a registered but hidden window.
        FloatWindow w = sFloats.get(tag);
        return w != null && w.isShowing();
    }

    public static boolean appFloatIsNull(String tag) {
        // Also true after a dismiss, or when show failed for this tag.
        return sFloats.get(tag) == null;
    }

    public static void showAppFloat(String tag) {
        FloatWindow w = sFloats.get(tag);
        // An unknown tag is ignored. setVisible fires the show callback only when visibility
        // actually changes.
        if (w != null) {
            w.setVisible(true);
        }
    }

    public static void hideAppFloat(String tag) {
        FloatWindow w = sFloats.get(tag);
        // An unknown tag is ignored. This does not set hiddenByBackground, so the foreground
        // handler will not bring the window back.
        if (w != null) {
            w.setVisible(false);
        }
    }

    public static void dismissAppFloat(String tag) {
        // Removed from the map before dismissing, so the tag can be shown again at once, even
        // while the exit animation runs.
        FloatWindow w = sFloats.remove(tag);
        if (w != null) {
            w.dismiss();
        }
    }

    /**
     * 把浮窗横向移到 x，超出屏幕时贴右边
     */
    public static void upDate(String tag, int x) {
        // moveTo clamps x to between 0 and the screen width minus the window width. On a 1080-px
        // screen a 100-px window moved to 2000 ends at 980, and a negative x gives 0.
        FloatWindow w = sFloats.get(tag);
        if (w != null) {
            w.moveTo(x);
        }
    }

    public static class Builder {
        /**
         * Nothing is created until show(). The defaults are FOREGROUND, horizontal edge snapping
         * and START gravity with zero offsets.
         */
        private final Context context;
        private String tag;
        private ShowPattern showPattern = ShowPattern.FOREGROUND;
        private SidePattern sidePattern = SidePattern.RESULT_HORIZONTAL;
        /**
         * Only the horizontal part is used. A resolved RIGHT places the window measured from the
         * right edge; anything else leaves x at offsetX from the left.
         */
        private int gravity = Gravity.START;
        private int offsetX;
        /**
         * Always measured from the top of the screen, whatever the gravity.
         */
        private int offsetY;
        /**
         * When null, the window appears and is removed without animation.
         */
        private AppFloatDefaultAnimator animator;
        /**
         * Inflated in create, so it must name a valid layout resource.
         */
        private int layoutId;
        private OnInvokeView invokeView;
        private OnFloatCallbacks callbacks;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setShowPattern(ShowPattern showPattern) {
            this.showPattern = showPattern;
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder setAppFloatAnimator(AppFloatDefaultAnimator animator) {
            this.animator = animator;
            return this;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public Builder registerCallbacks(OnFloatCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public void show() {
            // A duplicate tag fails through createdResult(false, ...) and leaves the existing
            // window untouched.
            if (sFloats.containsKey(tag)) {
                if (callbacks != null) {
                    callbacks.createdResult(false, "浮窗已存在", null);
                }
                return;
            }
            FloatWindow window = new FloatWindow(this);
            // A window whose addView failed is not registered, so the same tag can be tried again.
            if (window.create()) {
                sFloats.put(tag, window);
            }
        }
    }

    private static class FloatWindow {
        /**
         * Shared with the touch handler, which reads the side pattern and callbacks during every
         * gesture.
         */
        final Builder builder;
        private WindowManager windowManager;
        private WindowManager.LayoutParams params;
        private FrameLayout root;
        private View content;
        /**
         * Set only by the background handler, to mark windows the foreground handler should bring
         * back.
         */
        boolean hiddenByBackground;

        FloatWindow(Builder builder) {
            this.builder = builder;
        }

        boolean create() {
            Context appContext = builder.context.getApplicationContext();
            // Uses the application's WindowManager, so the overlay is not attached to any one
            // activity's window.
            windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
            params = new WindowManager.LayoutParams();
            // Uses TYPE_APPLICATION_OVERLAY on Android O and later and TYPE_PHONE before that.
            params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
            params.format = PixelFormat.RGBA_8888;
            // Not focusable, so key input and focus stay with the app underneath. NO_LIMITS lets
            // the window extend past the screen edges.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            // Anchoring at START|TOP makes params.x and params.y offsets from the top-left corner,
            // which drag and moveTo depend on.
            params.gravity = Gravity.START | Gravity.TOP;
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.x = builder.offsetX;
            params.y = builder.offsetY;

            root = new FrameLayout(builder.context) {
                private float downX, downY, lastX, lastY;
                private boolean dragging;
                // The minimum finger travel before a gesture counts as a drag, so a small jitter
                // during a tap still reaches the content.
                private final int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

                @Override
                public boolean onInterceptTouchEvent(MotionEvent ev) {
                    // Every event is tracked here, but the stream is taken from the children only
                    // once dragging starts, so child views still get taps and clicks.
                    onFloatTouch(ev);
                    return dragging;
                }

                @Override
                public boolean onTouchEvent(MotionEvent ev) {
                    onFloatTouch(ev);
                    // Returning true keeps the rest of the gesture coming here, even when the
                    // touch lands on non-clickable content.
                    return true;
                }

                private void onFloatTouch(MotionEvent ev) {
                    if (builder.callbacks != null) {
                        builder.callbacks.touchEvent(ev, content);
                    }
                    switch (ev.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // Uses raw screen coordinates because the window moves under the
                            // finger, which would skew coordinates relative to the view.
                            downX = lastX = ev.getRawX();
                            downY = lastY = ev.getRawY();
                            dragging = false;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Movement past the slop on either axis starts a drag, which then
                            // lasts until UP or CANCEL.
                            if (!dragging && (Math.abs(ev.getRawX() - downX) > slop || Math.abs(ev.getRawY() - downY) > slop)) {
                                dragging = true;
                            }
                            if (dragging) {
                                // Moves by the change since the previous event, not since DOWN.
                                // For example, raw x going from 200 to 215 moves the window 15 px
                                // right.
                                params.x += (int) (ev.getRawX() - lastX);
                                params.y += (int) (ev.getRawY() - lastY);
                                lastX = ev.getRawX();
                                lastY = ev.getRawY();
                                // Applies the new position straight away, so the window follows
                                // the finger during the move.
                                windowManager.updateViewLayout(root, params);
                                if (builder.callbacks != null) {
                                    builder.callbacks.drag(ev, content);
                                }
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            if (dragging) {
                                dragging = false;
                                if (builder.sidePattern == SidePattern.RESULT_HORIZONTAL) {
                                    int screenWidth = screenWidth();
                                    // Compares the window's centre with the screen's. For x 300
                                    // and width 100 on a 1080-px screen, 350 < 540, so it snaps to
                                    // 0. Otherwise moveTo(1080) clamps to the right edge, 980.
                                    moveTo(params.x + root.getWidth() / 2 < screenWidth / 2 ? 0 : screenWidth);
                                }
                                if (builder.callbacks != null) {
                                    builder.callbacks.dragEnd(content);
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            };
            // Inflated with root as parent so the layout's own layout parameters apply, then
            // attached by the next line.
            content = LayoutInflater.from(builder.context).inflate(builder.layoutId, root, false);
            root.addView(content);
            if (builder.invokeView != null) {
                // Runs before the window is added, so views are bound before they are first shown.
                builder.invokeView.invoke(content);
            }
            try {
                // If adding the window throws, creation is reported as failed and create returns
                // false, so the window is never registered.
                windowManager.addView(root, params);
            } catch (Exception e) {
                if (builder.callbacks != null) {
                    // String.valueOf turns a null exception message into the text "null" instead
                    // of passing null.
                    builder.callbacks.createdResult(false, String.valueOf(e.getMessage()), null);
                }
                return false;
            }
            // START and END are resolved against the layout direction first, so END in a
            // right-to-left layout counts as LEFT and stays at offsetX.
            if ((Gravity.getAbsoluteGravity(builder.gravity, root.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                // Posted so it runs after the first layout, when root.getWidth() is known. For
                // example, 1080 - 100 - 20 puts a 100-px window with offsetX 20 at x 960. Until
                // then it sits at offsetX from the left.
                root.post(new Runnable() {
                    @Override
                    public void run() {
                        moveTo(screenWidth() - root.getWidth() - builder.offsetX);
                    }
                });
            }
            if (builder.animator != null) {
                builder.animator.enterAnim(root).start();
            }
            if (builder.callbacks != null) {
                // Calls createdResult and then show, both with the inflated content.
                builder.callbacks.createdResult(true, "", content);
                builder.callbacks.show(content);
            }
            return true;
        }

        private int screenWidth() {
            // Read on each call, so it reflects the current display width.
            DisplayMetrics metrics = root.getResources().getDisplayMetrics();
            return metrics.widthPixels;
        }

        boolean isShowing() {
            // GONE and INVISIBLE both count as not showing, and so does a dismissed window.
            return root != null && root.getVisibility() == View.VISIBLE;
        }

        void setVisible(boolean visible) {
            // When visibility does not change, neither does anything else, so repeated show or
            // hide calls fire no callbacks.
            if (root == null || isShowing() == visible) {
                return;
            }
            // Hiding uses GONE and keeps the window added, so it can be shown again without
            // re-creating it.
            root.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (builder.callbacks != null) {
                if (visible) {
                    builder.callbacks.show(content);
                } else {
                    builder.callbacks.hide(content);
                }
            }
        }

        void moveTo(int x) {
            if (root == null) {
                return;
            }
            // Clamped to between 0 and the screen width minus the window width. If the window is
            // wider than the screen the upper bound is negative, and max makes x 0.
            params.x = Math.max(0, Math.min(x, screenWidth() - root.getWidth()));
            try {
                // Exceptions from updateViewLayout, such as when the view is no longer attached,
                // are ignored.
                windowManager.updateViewLayout(root, params);
            } catch (Exception e) {
            }
        }

        void dismiss() {
            final View view = root;
            // Cleared before removal, so isShowing, setVisible and moveTo become no-ops at once
            // and a second dismiss returns early.
            root = null;
            if (view == null) {
                return;
            }
            Runnable remove = new Runnable() {
                @Override
                public void run() {
                    try {
                        windowManager.removeView(view);
                    } catch (Exception e) {
                    }
                }
            };
            if (builder.animator != null) {
                Animator exit = builder.animator.exitAnim(view);
                exit.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // With an animator, the view is removed only when the exit animation ends.
                        remove.run();
                    }
                });
                exit.start();
            } else {
                remove.run();
            }
            if (builder.callbacks != null) {
                // Called right away, before any exit animation has finished.
                builder.callbacks.dismiss();
            }
        }
    }
}
