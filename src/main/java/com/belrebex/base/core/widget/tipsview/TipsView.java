/*
 * Tip bubble view: it inflates a layout with a text area and two arrow views, shows only the up or
 * down arrow chosen by XML attributes, and places that arrow by layout gravity and margin.
 * Clicking the content container hides the whole view; in auto close mode the close icon is hidden
 * and each call that makes the view visible schedules a hide five seconds later. Its width can be
 * read before layout as an estimate from the text width, and from the measured width once a size
 * change has happened.
 */
package com.belrebex.base.core.widget.tipsview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.R;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.Handlers;

/**
 * 自定义提示组件
 */

public class TipsView extends RelativeLayout {

    /**
     * 小三角的方向, 上面, 下面
     */
    public static final int ANGLE_UP = 0;
    public static final int ANGLE_DOWN = 1;

    /**
     * 小三角位置, 左边对齐(offset有用), 右边对齐(offset有用), 中间
     */
    public static final int GRAVITY_LEFT = 0;
    public static final int GRAVITY_RIGHT = 1;
    public static final int GRAVITY_CENTER = 2;

    /**
     * MODE_AUTO hides the close icon and hides the tip on a timer; in both modes a click on the
     * container still hides it.
     */
    public static final int MODE_AUTO = 0;
    public static final int MODE_MANUAL = 1;

    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    private int angleDir, angleGravity;
    private int angleOffset;
    private int closeMode;

    private String content;
    private TextView mTvContent;

    private View showAngle;
    /**
     * Holds an android Gravity value, not a GRAVITY_ constant, so setAngleOffset can reapply the
     * last alignment with a new offset.
     */
    private int currentGravity;

    /**
     * Zero until onSizeChanged runs; while zero, getFullWidth estimates from the text.
     */
    private int mWidth = 0;

    private LinearLayout llContainer;

    public TipsView(Context context) {
        this(context, null);
    }

    public TipsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TipsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TipsView);
        content = a.getString(R.styleable.TipsView_tsv_content);
        angleDir = a.getInt(R.styleable.TipsView_tsv_angle_dir, ANGLE_DOWN);
        angleGravity = a.getInt(R.styleable.TipsView_tsv_angle_gravity, GRAVITY_CENTER);
        // This default is 20 raw pixels, not 20 dp, because getDimensionPixelSize takes its
        // default in pixels.
        angleOffset = a.getDimensionPixelSize(R.styleable.TipsView_tsv_angle_offset, 20);
        closeMode = a.getInt(R.styleable.TipsView_tsv_close_mode, MODE_MANUAL);
        a.recycle();

        initView();
    }

    private void initView() {
        // With this view as root the layout is attached here and the root is returned, so the
        // lookups below search this view's own children.
        View root = inflate(getContext(), R.layout.tips_view, this);
        mTvContent = root.findViewById(R.id.tv_content);
        mTvContent.setText(content);

        llContainer = root.findViewById(R.id.ll_content);

        View up = root.findViewById(R.id.trv_up);
        View down = root.findViewById(R.id.trv_down);
        // Only the chosen arrow is made visible; the other keeps the visibility the layout gives
        // it.
        if (angleDir == ANGLE_UP) {
            up.setVisibility(VISIBLE);
            showAngle = up;
        } else {
            down.setVisibility(VISIBLE);
            showAngle = down;
        }

        // An unknown gravity value leaves the arrow's layout params as inflated and currentGravity
        // at zero.
        if (angleGravity == GRAVITY_CENTER) {
            setGravity(showAngle, Gravity.CENTER_HORIZONTAL, 0);
        } else if (angleGravity == GRAVITY_RIGHT) {
            setGravity(showAngle, Gravity.RIGHT, angleOffset);
        } else if (angleGravity == GRAVITY_LEFT) {
            setGravity(showAngle, Gravity.LEFT, angleOffset);
        }

        llContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                setVisibility(GONE);
            }
        });

        if (closeMode == MODE_AUTO) {
            root.findViewById(R.id.fi_close).setVisibility(GONE);
        }
    }

    /**
     * The delayed call passes GONE, so it posts nothing further; timers are never cancelled, so an
     * earlier one still fires after a hide and a new show.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        if (visibility == VISIBLE && closeMode == MODE_AUTO) {
            Handlers.postDelayed(() -> setVisibility(GONE), 5000);
        }
    }

    /**
     * Takes this class's GRAVITY_ constants and moves the arrow rather than aligning children; any
     * other value does nothing.
     */
    @Override
    public void setGravity(int gravity) {
        if (gravity == GRAVITY_CENTER) {
            setGravity(showAngle, Gravity.CENTER_HORIZONTAL, 0);
        } else if (gravity == GRAVITY_RIGHT) {
            setGravity(showAngle, Gravity.RIGHT, angleOffset);
        } else if (gravity == GRAVITY_LEFT) {
            setGravity(showAngle, Gravity.LEFT, angleOffset);
        }
    }

    /**
     * With center gravity the offset has no effect, since only left and right gravity set margins.
     */
    public void setAngleOffset(int offset) {
        setGravity(showAngle, currentGravity, offset);
    }

    /**
     * The arrow's parent must be a LinearLayout because of this cast. Left gravity puts the offset
     * in the left margin and right gravity in the right margin; center leaves any earlier margins
     * in place.
     */
    private void setGravity(View view, int gravity, int offset) {
        currentGravity = gravity;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.gravity = gravity;

        if (gravity == Gravity.LEFT) {
            params.setMargins(offset, 0, 0, 0);
        } else if (gravity == Gravity.RIGHT) {
            params.setMargins(0, 0, offset, 0);
        }

        view.setLayoutParams(params);
    }

    /**
     * In auto mode the close icon is gone, so 20 dp is taken off the full width.
     */
    public int getMyWidth() {
        return closeMode == MODE_AUTO ? getFullWidth() - CommonUtils.dp2px(20) : getFullWidth();
    }

    /**
     * 获取整个的宽度
     */
    private int getFullWidth() {
        if (mWidth != 0) {
            return mWidth;
        }

        if (mTvContent == null) {
            return 0;
        }

        // The estimate caps the text at 190 dp and adds 35 dp: 100 dp of text gives 135 dp, and
        // 250 dp of text gives 225 dp.
        int textWidth = CommonUtils.getTextWidth(mTvContent, content);
        int actualWidth = 0;
        int maxWidth = CommonUtils.dp2px(getContext(), 190);
        if (textWidth >= maxWidth) {
            actualWidth = maxWidth + CommonUtils.dp2px(35);
        } else {
            actualWidth = textWidth + CommonUtils.dp2px(35);
        }

        return actualWidth;

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // From here on getFullWidth returns this measured width instead of estimating.
        mWidth = getMeasuredWidth();
    }

    public LinearLayout getLlContainer() {
        return llContainer;
    }
}
