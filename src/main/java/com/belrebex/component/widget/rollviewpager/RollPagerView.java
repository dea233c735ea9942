/*
 * Wraps a ViewPager and a row of dots in one layout and turns pages on a main-thread Handler
 * timer. setAdapter registers a DataSetObserver, so a new adapter or any data change rebuilds the
 * dots through the HintViewDelegate and restarts the timer. Each page change moves the current
 * dot. Positions from a LoopPagerAdapter are folded back to real page numbers before they reach
 * the dots. Attaching to a window re-observes the adapter and rebuilds; detaching stops the timer
 * and drops the observer.
 */
package com.belrebex.component.widget.rollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.belrebex.component.widget.rollviewpager.adapter.LoopPagerAdapter;
import com.belrebex.component.widget.rollviewpager.hintview.CommonHintView;

/**
 * A banner pager that turns its pages by itself every play delay, with page dots at the bottom.
 */
public class RollPagerView extends RelativeLayout {

    /**
     * Draws the dots itself instead of the built-in hint view.
     */
    public interface HintViewDelegate {
        /**
         * Receives the position already reduced to a real page index.
         */
        void setCurrentPosition(int position, HintView hintview);

        void initView(int length, int gravity, HintView hintview);
    }

    private final ViewPager mViewPager;
    private final CommonHintView mHintView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * The default delegate passes every call straight to the built-in dot row.
     */
    private HintViewDelegate mHintViewDelegate = new HintViewDelegate() {
        @Override
        public void setCurrentPosition(int position, HintView hintview) {
            hintview.setCurrent(position);
        }

        @Override
        public void initView(int length, int gravity, HintView hintview) {
            hintview.initView(length, gravity);
        }
    };
    private PagerAdapter mObservedAdapter;
    /**
     * Rebuilds the dots and restarts the timer whenever the observed adapter reports a data
     * change.
     */
    private final android.database.DataSetObserver mObserver = new android.database.DataSetObserver() {
        @Override
        public void onChanged() {
            initHint();
        }
    };
    /**
     * Play delay in milliseconds; 0 or less means no automatic turning.
     */
    private int mDelay;
    private final Runnable mPlay = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = mViewPager.getAdapter();
            // When the delay is off or there are fewer than two pages, turning stops without
            // reposting; only setPlayDelay or initHint starts it again. The step wraps on the
            // adapter count, so with a LoopPagerAdapter of 3 real pages (count 3000), page 2999
            // goes to 0.
            if (mDelay > 0 && adapter != null && adapter.getCount() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % adapter.getCount());
                mHandler.postDelayed(this, mDelay);
            }
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        // The pager needs an id of its own for its state to be saved and restored.
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mHintView = new CommonHintView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        // Because it is added after the pager, the dot row draws over it at the bottom edge.
        addView(mHintView, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mHintViewDelegate.setCurrentPosition(realPosition(position), mHintView);
            }
        });
    }

    private int realCount() {
        PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter instanceof LoopPagerAdapter) {
            return ((LoopPagerAdapter) adapter).getRealCount();
        }
        // No adapter counts as zero pages.
        return adapter == null ? 0 : adapter.getCount();
    }

    private int realPosition(int position) {
        int count = realCount();
        // Example: with 3 real pages, pager position 2005 gives dot 2005 % 3 = 1.
        return count == 0 ? 0 : position % count;
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void setAdapter(PagerAdapter adapter) {
        mViewPager.setAdapter(adapter);
        observe(adapter);
        initHint();
    }

    private void observe(PagerAdapter adapter) {
        // Unregisters from the previous adapter first, so a replaced adapter no longer triggers
        // rebuilds.
        if (mObservedAdapter != null) {
            mObservedAdapter.unregisterDataSetObserver(mObserver);
        }
        mObservedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
    }

    private void initHint() {
        mHintViewDelegate.initView(realCount(), Gravity.CENTER, mHintView);
        mHintViewDelegate.setCurrentPosition(realPosition(mViewPager.getCurrentItem()), mHintView);
        // Posting again through setPlayDelay restarts the countdown from zero after each rebuild.
        setPlayDelay(mDelay);
    }

    public void setHintViewDelegate(HintViewDelegate delegate) {
        mHintViewDelegate = delegate;
        initHint();
    }

    public void setHintViewVisibility(int visibility) {
        mHintView.setVisibility(visibility);
    }

    /** Turns the pages every delay milliseconds; 0 stops turning. */
    public void setPlayDelay(int delay) {
        mDelay = delay;
        // Removing the pending run first keeps at most one mPlay queued, so repeated calls do not
        // speed up turning.
        mHandler.removeCallbacks(mPlay);
        if (delay > 0) {
            mHandler.postDelayed(mPlay, delay);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The observer and timer are dropped on detach, so they are restored here.
        observe(mViewPager.getAdapter());
        initHint();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so the Handler does not keep turning pages of a view that is no longer
        // shown.
        mHandler.removeCallbacks(mPlay);
        observe(null);
        super.onDetachedFromWindow();
    }
}
