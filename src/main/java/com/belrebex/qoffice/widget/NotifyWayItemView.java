/*
 * Shows one notification-method row: a title, three option labels and optional top and bottom
 * divider lines, all inflated from one layout. The title and line style are read from XML
 * attributes once, at construction. The SMS and phone options each keep an on/off flag, which the
 * click handlers and updateUI(boolean, boolean) change. Every change ends in the private
 * updateUI(), which redraws the title, both option styles and the dividers from the fields. A
 * caller supplies veto predicates through setListener; until it does, taps on those two options do
 * nothing.
 */
package com.belrebex.qoffice.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.annimon.stream.function.Predicate;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.uban.R;

public class NotifyWayItemView extends RelativeLayout {
    private TextView titleTv;
    private TextView     appRemindTv;
    private TextView     msgRemindTv;
    private TextView     phoneRemindTv;
    private String    title;

    private int     lineStyle;
    private View                   topLine;
    private View                   bottomLine;

    public static final int REMIND_DEFAULT         = 0;
    public static final int REMIND_BYSMS             = 1;
    public static final int REMIND_NONE             = 2;
    public static final int REMIND_APPANDSMS       = 3;

    /**
     * Each predicate is asked with the state a tap would switch to, and the flag flips only if it
     * returns true; a null predicate means taps on that option are ignored.
     */
    private Predicate<Boolean> msgPredicate;
    private Predicate<Boolean> phonePredicate;

    /**
     * Selection flags drawn by updateUI(); both start false, so both options first render
     * unselected.
     */
    private boolean msgClick;
    private boolean phoneClick;

    public NotifyWayItemView(Context context) {
        super(context);
        initView(null);
    }


    public NotifyWayItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public NotifyWayItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public NotifyWayItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs);
    }

    /**
     * Runs from every constructor. The view lookups must come before initListener and updateUI,
     * which dereference them. With no attributes, as when built in code, title stays null and
     * lineStyle stays 0, so both lines are hidden.
     */
    private void initView(AttributeSet attrs) {
        inflate(getContext(), R.layout.notify_way_item_view, this);
        topLine = findViewById(R.id.top_line);
        bottomLine = findViewById(R.id.bottom_line);
        titleTv = findViewById(R.id.title_tv);
        appRemindTv = findViewById(R.id.app_remind_tv);
        msgRemindTv = findViewById(R.id.msg_remind_tv);
        phoneRemindTv = findViewById(R.id.phone_remind_tv);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.NotifyWayItemView);
            // index 1: title, index 0: line style
            title = typedArray.getString(1);
            lineStyle = typedArray.getInt(0, 0);
            typedArray.recycle(); //回收typedArray，
        }

        initListener();

        updateUI();
    }

    private void initListener() {
        appRemindTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The app option has no state; a tap only shows a hint toast.
                ToastUtil.show(getContext(), getContext().getString(R.string.meet_app_remind_hint));
            }
        });

        msgRemindTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (msgPredicate != null) {
                    // Passes the proposed state: with msgClick false, a tap calls test(true), and
                    // if that returns true msgClick becomes true and the label redraws white on
                    // the selected background.
                    if (msgPredicate.test(!msgClick)) {
                        msgClick = !msgClick;
                        updateUI();
                    }
                }
            }
        });

        phoneRemindTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Same veto-then-toggle rule as the SMS option, applied to phoneClick.
                if (phonePredicate != null) {
                    if (phonePredicate.test(!phoneClick)) {
                        phoneClick = !phoneClick;
                        updateUI();
                    }
                }
            }
        });
    }

    /**
     * Either argument may be null, which disables taps on that option; nothing is redrawn here.
     */
    public void setListener(Predicate<Boolean> msgPredicate, Predicate<Boolean> phonePredicate) {
        this.msgPredicate = msgPredicate;
        this.phonePredicate = phonePredicate;
    }

    /**
     * Sets both flags directly, bypassing the predicates, then redraws.
     */
    public void updateUI(boolean msgClick, boolean phoneClick) {
        this.msgClick = msgClick;
        this.phoneClick = phoneClick;

        updateUI();
    }

    private void updateUI() {
        // An empty or null title clears the text rather than leaving whatever the layout had.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        } else {
            titleTv.setText("");
        }

        if (msgClick) {
            msgRemindTv.setTextColor(getResources().getColor(R.color.c_white));
            msgRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_3);
        } else {
            msgRemindTv.setTextColor(getResources().getColor(R.color.c_black));
            msgRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_4);
        }

        if (phoneClick) {
            phoneRemindTv.setTextColor(getResources().getColor(R.color.c_white));
            phoneRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_3);
        } else {
            phoneRemindTv.setTextColor(getResources().getColor(R.color.c_black));
            phoneRemindTv.setBackgroundResource(R.drawable.brand_color_round_bg_4);
        }



        // lineStyle picks the dividers: 0 none, 1 top only, 2 bottom only, 3 both; any other value
        // matches no case and leaves their visibility as it was.
        switch (lineStyle){
            case 0 : {
                topLine.setVisibility(GONE);
                bottomLine.setVisibility(GONE);
            } break;
            case 1 : {
                topLine.setVisibility(VISIBLE);
                bottomLine.setVisibility(GONE);
            } break;
            case 2 : {
                topLine.setVisibility(GONE);
                bottomLine.setVisibility(VISIBLE);
            } break;
            case 3 : {
                topLine.setVisibility(VISIBLE);
                bottomLine.setVisibility(VISIBLE);
            } break;
        }
    }
}
