/*
 * Shows one prompt bar at the bottom, where each request carries a priority level. Level 1 is
 * speaker, 2 is howling with an unmute button, 3 is hand-up, 4 is plain text, 5 and 6 are
 * broadcast start and end, and 7 and 8 are roll call start and end. checkBottomTipsParams decides
 * whether a request replaces the current tip: an equal or higher level wins. On acceptance it
 * restyles the bar through processBottomTipsImg and sets the text. showAnimation fades the bar in
 * and, for levels 5 to 8, starts a two-second RxJava timer that calls hideAnimation. hideAnimation
 * either fades the bar out and resets the level, or brings back a saved hand-up tip. The fields
 * bottomTipsCurrentLevel, bottomTipsString, isHandUp and the saved hand-up text and width carry
 * this state between calls.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hwmcommonui.utils.DensityUtil;
import com.huawei.hwmcommonui.utils.TextViewUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class BottomTips extends LinearLayout implements View.OnClickListener {

    private static final String TAG = BottomTips.class.getSimpleName();

    private View mBottomTipsView;
    private ImageView mBottomTipsImg;
    private TextView mBottomTipsTv;
    private TextView mBottomTipsButtonTextView;
    private LinearLayout mBottomTipsLayout;
    /**
     * Level of the tip now shown; 0 means none. It is compared against incoming levels and
     * reported on button taps.
     */
    private int bottomTipsCurrentLevel = 0;
    private Listener mTipsListener;

    /**
     * Set whenever level-3 text arrives and cleared when a fade-out ends; it lets hideAnimation(5)
     * restore the hand-up tip.
     */
    private boolean isHandUp = false;

    /**
     * Pending auto-hide timer. It is disposed before a new tip is applied or a new timer starts,
     * so at most one is pending.
     */
    private Disposable mHideTipsDisposable;

    /**
     * Saved hand-up text and width, used to re-apply level 3 after a broadcast-start tip ends.
     */
    private String handUpTips = "";
    private int handUpMaxWidth = 0;
    /**
     * Text currently shown. An empty value makes updateBottomTipsLayout treat the bar as idle.
     */
    private String bottomTipsString;

    public BottomTips(@NonNull Context context) {
        super(context);
        init(context);
    }

    public BottomTips(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BottomTips(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BottomTips(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.hwmconf_tips_layout, this, false);
        addView(view);
        mBottomTipsLayout = findViewById(R.id.conf_tips_wrapper);
        mBottomTipsView = findViewById(R.id.conf_tips_view);
        mBottomTipsImg = mBottomTipsLayout.findViewById(R.id.conf_tips_img);
        mBottomTipsTv = mBottomTipsLayout.findViewById(R.id.conf_tips_text);
        mBottomTipsButtonTextView = mBottomTipsLayout.findViewById(R.id.conf_tips_button);
        if (mBottomTipsButtonTextView != null) {
            mBottomTipsButtonTextView.setOnClickListener(this);
        }
        if (mBottomTipsView != null) {
            mBottomTipsView.setOnClickListener(this);
        }
    }

    public void setListener(Listener listener) {
        mTipsListener = listener;
    }

    private void setBottomTipsClickable(boolean clickable) {
        if (mBottomTipsView != null) {
            mBottomTipsView.setClickable(clickable);
        }
    }

    /**
     * Applies the full style for one level. It always hides the button first, so any level styled
     * after level 2 drops the unmute button. Height is given in dp and converted to px;
     * TextView.setTextSize(float) reads textSize as sp.
     */
    public void setBottomTipsParam(boolean isSingle, boolean clickable, int height, int textSize, @DrawableRes int drawableId) {
        setSingleLine(isSingle);
        setBottomTipsClickable(clickable);
        setBottomButtonVisibility(false);
        setBottomLayoutMinHeight(DensityUtil.dp2px(height));
        setBottomTextSize(textSize);
        setBottomBackground(drawableId);
    }

    /**
     * Level 2 calls this after setBottomTipsParam so the button is made visible last.
     */
    public void setBottomTipsButtonParams(String text) {
        setBottomButtonText(text);
        setBottomButtonVisibility(true);
    }

    private void setBottomTextSize(float size) {
        if (mBottomTipsTv != null) {
            mBottomTipsTv.setTextSize(size);
        }
    }

    private void setBottomBackground(@DrawableRes int resId) {
        if (mBottomTipsLayout != null) {
            mBottomTipsLayout.setBackgroundResource(resId);
        }
    }

    private void setBottomButtonVisibility(boolean isVisibility) {
        if (isVisibility) {
            mBottomTipsButtonTextView.setVisibility(VISIBLE);
        } else {
            mBottomTipsButtonTextView.setVisibility(GONE);
        }
    }

    /**
     * Returns whether the request was taken. Empty text with level 0 clears the stored state and
     * returns true, but leaves the view as it is. Empty text for a level other than the current
     * one is refused. A lower level is refused; an equal one replaces. For example, with hand-up
     * (3) showing, a speaker tip (1) is refused and a broadcast tip (5) is accepted.
     */
    public boolean checkBottomTipsParams(String bottomTipsString, int bottomTipsCurrentLevel, int maxLayoutWidth) {
        // Level 3 is the hand-up tip; it is remembered so it can be shown again later
        if (bottomTipsCurrentLevel == 3 && !TextUtils.isEmpty(bottomTipsString)) {
            // This runs before the acceptance checks, so even a refused level-3 request updates
            // the saved hand-up tip.
            isHandUp = true;
            this.handUpTips = bottomTipsString;
            this.handUpMaxWidth = maxLayoutWidth;
        }

        // Level 0 with no text clears the tips
        if (TextUtils.isEmpty(bottomTipsString) && bottomTipsCurrentLevel == 0) {
            this.bottomTipsString = "";
            this.bottomTipsCurrentLevel = 0;
            return true;
        }

        if (TextUtils.isEmpty(bottomTipsString) && bottomTipsCurrentLevel != this.bottomTipsCurrentLevel) {
            return false;
        }

        if (bottomTipsCurrentLevel < this.bottomTipsCurrentLevel) {
            return false;
        }
        // Cancels any earlier tip's timer so it cannot fade out the tip applied now.
        disposeHideTimer();
        processBottomTipsImg(bottomTipsCurrentLevel);
        // Empty text can only reach this point with a level equal to the current one, so the bar
        // is restyled for that level and then marked idle.
        if (TextUtils.isEmpty(bottomTipsString)) {
            this.bottomTipsString = "";
            this.bottomTipsCurrentLevel = 0;
        } else {
            this.bottomTipsString = bottomTipsString;
            this.bottomTipsCurrentLevel = bottomTipsCurrentLevel;
            setBottomTipsText(bottomTipsString, maxLayoutWidth);
        }
        return true;
    }

    private void processBottomTipsImg(int bottomTipsCurrentLevel) {
        if (bottomTipsCurrentLevel == 3) {
            // Hand-up tips
            mBottomTipsImg.setImageResource(R.drawable.hwmconf_tips_hand_up);
            mBottomTipsImg.setVisibility(VISIBLE);
            setBottomTipsParam(true, true, 24, 12, R.drawable.hwmconf_tips_bg);
        } else if (bottomTipsCurrentLevel == 2) {
            // Audio howling prompt with an unmute button
            mBottomTipsImg.setVisibility(View.GONE);
            setBottomTipsParam(false, false, 38, 14, R.drawable.hwmconf_howing_tips_bg);
            setBottomTipsButtonParams(Utils.getResContext()
                    .getString(com.huawei.cloudlink.permission.R.string.hwmconf_howling_unmute));
        } else if (bottomTipsCurrentLevel == 1) {
            // Speaker tips
            mBottomTipsImg.setImageResource(R.drawable.hwmconf_tips_speaker);
            mBottomTipsImg.setVisibility(View.VISIBLE);
            setBottomTipsParam(true, false, 24, 12, R.drawable.hwmconf_tips_bg);
        } else if (bottomTipsCurrentLevel == 4) {
            // Text-only tips
            mBottomTipsImg.setVisibility(View.GONE);
            setBottomTipsParam(true, false, 24, 12, R.drawable.hwmconf_tips_bg);
        } else if (bottomTipsCurrentLevel == 5) {
            // Broadcast started
            mBottomTipsImg.setImageResource(R.drawable.hwmconf_tips_broadcast);
            mBottomTipsImg.setVisibility(View.VISIBLE);
            setBottomTipsParam(true, false, 24, 12, R.drawable.hwmconf_tips_bg);
        } else if (bottomTipsCurrentLevel == 6) {
            // Broadcast ended
            mBottomTipsImg.setImageResource(R.drawable.hwmconf_tips_broadcast_cancel);
            mBottomTipsImg.setVisibility(View.VISIBLE);
            setBottomTipsParam(true, false, 24, 12, R.drawable.hwmconf_tips_bg);
        } else if (bottomTipsCurrentLevel == 7) {
            // start roll call
            mBottomTipsImg.setImageResource(R.drawable.hwmconf_tips_roll_call);
            mBottomTipsImg.setVisibility(View.VISIBLE);
            setBottomTipsParam(true, false, 24, 12, R.drawable.hwmconf_tips_bg);
        } else if (bottomTipsCurrentLevel == 8) {
            // stop roll call
            mBottomTipsImg.setImageResource(R.drawable.hwmconf_tips_roll_call_cancel);
            mBottomTipsImg.setVisibility(View.VISIBLE);
            setBottomTipsParam(true, false, 24, 12, R.drawable.hwmconf_tips_bg);
        }
    }

    public void showAnimation(final int tipsPriority) {
        // A 250 ms fade from transparent to opaque. Fill-after keeps the final alpha once it ends.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(250);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setFillEnabled(true);
        this.setVisibility(VISIBLE);
        this.setAnimation(alphaAnimation);
        this.startAnimation(alphaAnimation);

        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Broadcast and roll call tips hide themselves after two seconds
                if (tipsPriority == 5 || tipsPriority == 6
                    || tipsPriority == 7 || tipsPriority == 8) {

                    // Other levels stay visible until replaced or hidden by the caller.
                    disposeHideTimer();
                    // Emits one item after a two-second delay and observes it on the main thread,
                    // because hideAnimation touches views; errors are only logged.
                    mHideTipsDisposable = Observable.just(1).subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                        .delay(2, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                hideAnimation(tipsPriority);
                            }
                        }, e -> HCLog.e(TAG, "" + e.toString()));
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * The hand-up path resets the level to 0 first, because otherwise level 3 would be refused
     * against the current 5. It then re-applies the saved tip on the main thread without fading.
     * Example: hand-up shown, broadcast start accepted, and two seconds later the hand-up text
     * returns. Levels 6 to 8 take the fade path even while hand-up is pending.
     */
    public void hideAnimation(final int tipsPriority) {
        if (tipsPriority == 5 && isHandUp) {
            bottomTipsCurrentLevel = 0;
            Observable.just(1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        checkBottomTipsParams(handUpTips, 3, handUpMaxWidth);
                    }
                }, e -> HCLog.e(TAG, "" + e.toString()));
        } else {
            // A 200 ms fade to transparent. bottomTipsString is not cleared here, only the level
            // and hand-up flag.
            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
            alphaAnimation.setDuration(200);
            alphaAnimation.setFillAfter(true);
            alphaAnimation.setFillEnabled(true);
            this.setAnimation(alphaAnimation);
            this.startAnimation(alphaAnimation);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    bottomTipsCurrentLevel = 0;
                    isHandUp = false;
                    setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    private void setSingleLine(boolean isSingle) {
        if (mBottomTipsTv != null) {
            mBottomTipsTv.setSingleLine(isSingle);
        }
    }

    /**
     * A width of 0 or less removes the limit by using Integer.MAX_VALUE.
     */
    public void setBottomTipsText(String text, int maxLayoutWidth) {
        if (mBottomTipsTv != null) {
            if (maxLayoutWidth > 0) {
                mBottomTipsTv.setMaxWidth(maxLayoutWidth);
            } else {
                mBottomTipsTv.setMaxWidth(Integer.MAX_VALUE);
            }
            this.mBottomTipsTv.setText(text);
            TextViewUtil.ellipsizeEmoji(mBottomTipsTv, text);
        }
    }

    public void setBottomButtonText(String text) {
        if (mBottomTipsButtonTextView != null) {
            this.mBottomTipsButtonTextView.setText(text);
        }
    }

    /**
     * With no text it only resets the level to 0 and leaves the margin alone. Otherwise it picks
     * between two dimension resources depending on sharing; the cast requires the wrapper's parent
     * to be a LinearLayout.
     */
    public void updateBottomTipsLayout(boolean isInSharing) {
        if (TextUtils.isEmpty(bottomTipsString)) {
            bottomTipsCurrentLevel = 0;
            return;
        }

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBottomTipsLayout.getLayoutParams();
        params.bottomMargin = isInSharing ? getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_74) :
            getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_48);
        mBottomTipsLayout.setLayoutParams(params);
    }

    /**
     * Button taps report the current level, for example 2 for the unmute button. Body taps arrive
     * only while the body is clickable, which processBottomTipsImg turns on only for level 3.
     */
    @Override
    public void onClick(View view) {
        if (mTipsListener == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.conf_tips_view) {
            mTipsListener.onClickBottomTips();
        } else if (id == R.id.conf_tips_button) {
            mTipsListener.onClickBottomButton(bottomTipsCurrentLevel);
        }
    }

    public interface Listener {
        void onClickBottomTips();

        void onClickBottomButton(int tipsPriority);
    }


    /**
     * Safe to call repeatedly; the null reset makes later calls no-ops.
     */
    private void disposeHideTimer() {
        if (mHideTipsDisposable != null) {
            mHideTipsDisposable.dispose();
            mHideTipsDisposable = null;
        }
    }

    /**
     * Takes pixels; setBottomTipsParam converts from dp before calling.
     */
    private void setBottomLayoutMinHeight(int height) {
        if (mBottomTipsLayout != null) {
            mBottomTipsLayout.setMinimumHeight(height);
        }
    }
}
