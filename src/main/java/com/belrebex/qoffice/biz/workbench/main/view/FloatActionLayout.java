/*
 * Overlay menu of four option rows and a rotating add button that slides in when opened and out
 * when closed. `open` stores the callers' listeners and runs the open animation. Taps on the
 * overlay, on any row or on the button all run the close animation. Row taps also report positions
 * 0 to 3 to the item listener. `openStatus` decides the direction of every animation, so it is
 * changed before the animators are built. The close path hides the layout and calls `afterClose`
 * only after the animation time has passed.
 */
package com.belrebex.qoffice.biz.workbench.main.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.hwm.R;

public class FloatActionLayout extends FrameLayout {
    @BindView(com.belrebex.uban.R.id.meet_layout)
    LinearLayout meetLayout;
    @BindView(com.belrebex.uban.R.id.remind_layout)
    LinearLayout remindLayout;
    @BindView(com.belrebex.uban.R.id.notify_layout)
    LinearLayout notifyLayout;
    @BindView(com.belrebex.uban.R.id.calendar_layout)
    LinearLayout calendarLayout;
    @BindView(R.id.add_btn)
    FloatingActionButton addBtn;

    /**
     * True from `openAnimate` until `closeAnimate` starts. `onBackPressed` reads it to decide
     * whether to consume the back key.
     */
    private boolean openStatus = false;
    /**
     * Time in milliseconds for both the slide and rotate animations, and the delay before the
     * layout is hidden after closing.
     */
    private int animateDuration = 200;

    /**
     * Both listeners stay stored after closing and are replaced only on the next `open` call.
     */
    private OnItemClickListener itemClickListener;
    private OnStatusListener statusListener;

    public FloatActionLayout(Context context) {
        super(context);
        initView(null);
    }

    public FloatActionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public FloatActionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FloatActionLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        // Inflates the menu into this layout itself, so the binding below can find the rows and
        // button under `this`.
        inflate(getContext(), com.belrebex.uban.R.layout.float_action_layout, this);
        ButterKnife.bind(this);
        // Tapping the backdrop outside the rows closes the menu.
        setOnClickListener(view -> closeAnimate());

        meetLayout.setOnClickListener(view -> {
            closeAnimate();
            if (itemClickListener != null) {
                itemClickListener.onItemClick(meetLayout, 0);
            }
        });

        remindLayout.setOnClickListener(view -> {
            closeAnimate();
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, 1);
            }
        });

        notifyLayout.setOnClickListener(view -> {
            closeAnimate();
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, 2);
            }
        });

        calendarLayout.setOnClickListener(view -> {
            closeAnimate();
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, 3);
            }
        });

        addBtn.setOnClickListener(view -> closeAnimate());
    }

    public void open(OnItemClickListener itemClickListener, OnStatusListener statusListener) {
        this.itemClickListener = itemClickListener;
        this.statusListener = statusListener;

        openAnimate();
    }

    /**
     * `beforeOpen` fires after the layout is visible but before any animation starts.
     */
    private void openAnimate() {
        setVisibility(View.VISIBLE);
        openStatus = true;
        if (statusListener != null) {
            statusListener.beforeOpen();
        }

        itemAnimate(meetLayout);
        itemAnimate(remindLayout);
        itemAnimate(notifyLayout);
        itemAnimate(calendarLayout);
        btnAnimate();
    }

    private void closeAnimate() {
        openStatus = false;
        itemAnimate(meetLayout);
        itemAnimate(remindLayout);
        itemAnimate(notifyLayout);
        itemAnimate(calendarLayout);
        btnAnimate();

        // The delay equals the animation duration, so the rows finish sliding out before the
        // layout goes `GONE`. For example, with 200 ms, the rows are hidden 200 ms after the tap.
        postDelayed(() -> {
            if (statusListener != null) {
                statusListener.afterClose();
            }
            setVisibility(View.GONE);
        }, animateDuration);
    }

    /**
     * Returns true when the press was used to close the menu. The caller should then skip its own
     * back handling.
     */
    public boolean onBackPressed() {
        if (!openStatus) {
            return false;
        } else {
            closeAnimate();
            return true;
        }
    }

    private void btnAnimate() {
        ObjectAnimator animator;
        // Open turns the button from 0 to -45 degrees; close turns it back from -45 to 0.
        if (openStatus) {
            animator = ObjectAnimator.ofFloat(addBtn, "rotation", 0, -45);
        } else {
            animator = ObjectAnimator.ofFloat(addBtn, "rotation", -45, 0);
        }
        animator.setDuration(animateDuration);
        animator.start();
    }

    private void itemAnimate(View view) {
        ObjectAnimator animator;
        if (openStatus) {
            // Slides a row in from one row width to the right, for example from 300 px to 0. The
            // width is read when the animation starts, so a row not yet measured has width 0 and
            // does not move.
            animator = ObjectAnimator.ofFloat(view, "translationX", view.getWidth(), 0);
        } else {
            animator = ObjectAnimator.ofFloat(view, "translationX", 0, view.getWidth());
        }
        animator.setDuration(animateDuration);
        animator.start();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnStatusListener {
        void beforeOpen();
        void afterClose();
    }
}
