/*
 * Horizontal title bar that inflates its own layout into itself, binds the child views, and then
 * configures title, subtitle, back area, help icon, colors and title weight from XML attributes.
 * When no attributes are given, only the layout's defaults and the right padding apply. The public
 * setters change the same child views afterwards and keep the title's left margin in step with the
 * back area's visibility. A bottom line is drawn in onDraw only while haveLine is true, using the
 * paint set up by initPaint.
 */
package com.belrebex.base.core.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.R;
import com.belrebex.base.R2;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;

public class TitleTopBar extends LinearLayout {
    @BindView(R2.id.title)
    TextView titleTv;
    @BindView(R2.id.back)
    FontIcon backBtn;
    @BindView(R2.id.sub_title)
    TextView subTitleTv;
    @BindView(R2.id.divider)
    View divider;
    @BindView(R2.id.help_iv)
    FontIcon helpIv;
    @BindView(R2.id.back_layout)
    LinearLayout backLayout;
    @BindView(R2.id.close)
    FontIcon closeBtn;

    private Paint mPaint = new Paint();
    /**
     * Gates both the paint setup in the constructor and the line drawn in onDraw.
     */
    private boolean haveLine = false;

    public TitleTopBar(Context context) {
        this(context, null);
    }

    public TitleTopBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleTopBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A LinearLayout skips onDraw by default, so drawing is re-enabled for the bottom line.
        setWillNotDraw(false);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.title_top_bar, this, true);
        // Binding must follow inflation, because the bound fields are looked up inside the
        // inflated layout.
        ButterKnife.bind(this, view);
        setPadding(0, 0, CommonUtils.dip2px(context, 6), 0);

        // Serves as the fallback text color and as the marker for "no custom color": a color equal
        // to it leaves the children's layout colors untouched.
        int mDefaultIconColor = ContextCompat.getColor(context, R.color.c_dark);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleTopBar);

            String title = typedArray.getString(R.styleable.TitleTopBar_bar_title);
            boolean haveBack = typedArray.getBoolean(R.styleable.TitleTopBar_bar_have_back, true);
            boolean haveHelp = typedArray.getBoolean(R.styleable.TitleTopBar_bar_have_help, false);
            String subTitle = typedArray.getString(R.styleable.TitleTopBar_bar_sub_title);
            int lineColor = typedArray.getColor(R.styleable.TitleTopBar_bar_line_color,
                    ContextCompat.getColor(context, R.color.c_gray2));
            int color = typedArray.getColor(R.styleable.TitleTopBar_bar_text_color, mDefaultIconColor);

            if (haveLine) {
                initPaint(lineColor);
            }

            // A title style value of 1 makes the title bold; any other value keeps the layout's
            // typeface.
            if (1 == typedArray.getInt(R.styleable.TitleTopBar_bar_title_style, 0)) {
                Typeface typeFace = Typeface.defaultFromStyle(Typeface.BOLD);
                titleTv.setTypeface(typeFace);
            }

            if (mDefaultIconColor != color) {
                backBtn.setTextColor(color);
                divider.setBackgroundColor(color);
                titleTv.setTextColor(color);
                subTitleTv.setTextColor(color);
                helpIv.setTextColor(color);
            }

            if (haveBack) {
                backLayout.setVisibility(VISIBLE);
                // The default back action needs an Activity; in other contexts the back icon has
                // no listener until setBackOnClick is called.
                if (getContext() instanceof Activity) {
                    backBtn.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            ((Activity) getContext()).onBackPressed();
                        }
                    });
                }
            } else {
                backLayout.setVisibility(GONE);
            }

            if (haveHelp) {
                helpIv.setVisibility(VISIBLE);
            } else {
                helpIv.setVisibility(GONE);
            }

            // An empty or absent title keeps whatever text the layout gives the title view.
            if (!TextUtils.isEmpty(title)) {
                titleTv.setText(title);
            }

            // With a subtitle the title shrinks to 16 sp to make room; without one it is hidden
            // and the title uses 18 sp.
            if (!TextUtils.isEmpty(subTitle)) {
                subTitleTv.setText(subTitle);
                subTitleTv.setVisibility(VISIBLE);
                titleTv.setTextSize(16);
            } else {
                subTitleTv.setVisibility(GONE);
                titleTv.setTextSize(18);
            }

            // The title gets a 15 dp left margin only when the back area is gone, so it does not
            // touch the left edge.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) titleTv.getLayoutParams();
            if (!haveBack) {
                lp.leftMargin = CommonUtils.dip2px(context, 15);
            } else {
                lp.leftMargin = CommonUtils.dip2px(context, 0);
            }
            titleTv.setLayoutParams(lp);
            // The typed array is recycled only after every attribute has been read.
            typedArray.recycle();
        }
    }

    /**
     * Shows or hides the back area and sets the title margin the same way the constructor does: 15
     * dp when hidden, 0 when visible.
     */
    public void setBackVisible(boolean isVisible) {

        if (isVisible) {
            backLayout.setVisibility(VISIBLE);
        } else {
            backLayout.setVisibility(GONE);
        }

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) titleTv.getLayoutParams();
        if (!isVisible) {
            lp.leftMargin = CommonUtils.dip2px(getContext(), 15);
        } else {
            lp.leftMargin = CommonUtils.dip2px(getContext(), 0);
        }
        titleTv.setLayoutParams(lp);
    }

    public void setBackOnClick(OnClickListener listener) {
        backBtn.setOnClickListener(listener);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (haveLine) {
            int h = getHeight();
            int w = getWidth();
            // The line runs along y equal to the view height with a 10 px stroke, so it is centred
            // on the bottom edge.
            canvas.drawLine(0, h, w, h, mPaint);
        }
    }

    private void initPaint(int color) {
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(10);
    }

    public void setTitleVisible(int vis) {
        if (titleTv != null) {
            titleTv.setVisibility(vis);
        }
    }

    /**
     * Empty or null titles are ignored; use clearTitle to blank the title.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
    }

    public void clearTitle() {
        titleTv.setText("");
    }

    public void setTitle(@StringRes int resId) {
        titleTv.setText(resId);
    }

    /**
     * Recolors only the back icon and the title; the subtitle, divider and help icon keep their
     * colors.
     */
    public void setTextColor(@ColorInt int color) {
        backBtn.setTextColor(color);
        titleTv.setTextColor(color);
    }

    public void setContentBackground(@DrawableRes int res) {
        backBtn.setBackgroundResource(res);
        titleTv.setBackgroundResource(res);
    }

    public void setBackText(int resId) {
        backBtn.setText(resId);
    }

    public FontIcon getHelpIv() {
        return helpIv;
    }

    /**
     * Attaches the listener to the close icon, not to the back icon.
     */
    public void setBackClick(OnClickListener listener) {
        closeBtn.setOnClickListener(listener);
    }
}
