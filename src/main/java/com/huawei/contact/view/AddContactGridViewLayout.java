/*
 * Holds the contacts picked for adding in a grid, with a "count/500" tip and a confirm button, and
 * animates the grid between a short strip and a tall expanded panel. init inflates the layout and
 * wires the confirm click and the title-bar touch. setAddAttendeeModels must run before
 * updateAttendeeList or doExpandAnimation, because they use the adapter it builds. Tapping a grid
 * item removes that contact from the list and refreshes the tip. A vertical swipe on the title
 * bar, or the grid reporting whether it is at its top, switches states through doExpandAnimation,
 * and the confirm button hands the list to the ContactViewListener.
 */
package com.huawei.contact.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.contact.adapter.AddContactItemAdapter;
import com.huawei.contact.model.ContactModel;
import com.huawei.contact.util.ContactUtil;
import com.huawei.hwmclink.R;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmlogger.HCLog;

import java.util.List;

public class AddContactGridViewLayout extends RelativeLayout implements OnClickListener, OnTouchListener {
    private static final String TAG = AddContactGridViewLayout.class.getSimpleName();

    /**
     * Activity resolved from the constructor's context; when it is null, init stops before
     * inflating and every view field below stays null.
     */
    private BaseActivity mContext;

    private AddContactGridView addContactGridView;

    private AddContactItemAdapter addContactItemAdapter;

    /**
     * Held by reference, so removals made on item taps change the caller's list as well.
     */
    private List<ContactModel> mAddAttendeeModels;

    /**
     * Optional; each use checks it for null.
     */
    private ContactViewListener mListener;

    /**
     * 是否处于下拉状态
     */
    private boolean isExpanded;

    /**
     * Target grid height computed when expanding; collapsing animates down from it and then resets
     * it to 0, so a collapse with no prior expand starts from 0.
     */
    private int expandHeight = 0;

    /**
     * Y of the ACTION_DOWN on the title bar; compared against y2 on ACTION_UP to detect a swipe.
     */
    private float y1;

    private float y2;

    private View addContactTitleLayout;

    private View addContactConfirmLayout;

    private TextView addContactTip;

    private TextView addContactTitle;

    private View addContactConfirm;

    public AddContactGridViewLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public AddContactGridViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddContactGridViewLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AddContactGridViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(final Context context) {
        // 转换Context为Activity
        mContext = ContactUtil.getActivity(context);
        if (mContext == null) {
            HCLog.e(TAG, "context Activity is null");
            return;
        }
        // 将预定义好的xml进行加载启用
        View view = LayoutInflater.from(context).inflate(R.layout.hwmconf_contact_add_gridview, this, false);
        // The layout is inflated without attaching (false) and then added explicitly, so it
        // becomes this view's single child.
        addView(view);
        addContactTitleLayout = findViewById(R.id.hwmconf_contact_add_selected_contact_title_layout);
        addContactGridView = findViewById(R.id.hwmconf_contact_add_selected_contact_list);
        addContactTitle = findViewById(R.id.hwmconf_contact_add_selected_title);
        addContactTitle.getPaint().setFakeBoldText(true);
        addContactTip = findViewById(R.id.hwmconf_contact_add_selected_contact_tips);
        addContactConfirmLayout = findViewById(R.id.hwmconf_contact_add_selected_contact_confirm_layout);
        addContactConfirm = findViewById(R.id.hwmconf_contact_add_selected_contact_confirm);
        // Only the confirm button and the title bar get listeners; onClick and onTouch rely on
        // that.
        addContactConfirm.setOnClickListener(this);
        addContactTitleLayout.setOnTouchListener(this);
    }

    /**
     * Builds a new adapter over the given list and installs both grid callbacks, so calling it
     * again replaces the earlier adapter and callbacks.
     */
    public void setAddAttendeeModels(@NonNull List<ContactModel> addAttendeeModels) {
        mAddAttendeeModels = addAttendeeModels;
        addContactItemAdapter = new AddContactItemAdapter(Utils.getApp(), mAddAttendeeModels);
        addContactGridView.setAdapter(addContactItemAdapter);
        addContactGridView.setOnItemClickCallBack(new HwmCallback() {
            @Override
            public void onSuccess(Object o) {
                // The Integer is the tapped position; removing it shifts later entries down, e.g.
                // removing index 1 from three contacts leaves two and the tip shows "2/500".
                if (o instanceof Integer) {
                    int position = (int) o;
                    mAddAttendeeModels.remove(position);
                    if (addContactItemAdapter != null) {
                        addContactItemAdapter.notifyDataSetChanged();
                        initSelectContactTipText();
                    }
                    // mListener is optional, so it is only notified when set.
                    if (mListener != null) {
                        mListener.onItemClicked();
                    }
                    // Collapses automatically once the last contact is removed, so an empty list
                    // is never left expanded.
                    if (mAddAttendeeModels.isEmpty()) {
                        doExpandAnimation(false);
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        // The Boolean reports whether the grid is scrolled to its top: top while collapsed
        // expands, not top while expanded collapses, and the other two cases are ignored so a
        // running animation is not restarted.
        addContactGridView.setViewScrollCallback(new HwmCallback() {
            @Override
            public void onSuccess(Object o) {
                if (o instanceof Boolean) {
                    boolean isTop = (boolean) o;
                    if (isTop && !isExpanded) {
                        doExpandAnimation(true);
                    } else if (!isTop && isExpanded) {
                        doExpandAnimation(false);
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });

        // Clears the standard AdapterView item listener; removals go through the callback set
        // above.
        addContactGridView.setOnItemClickListener(null);
        initSelectContactTipText();
    }

    /**
     * A non-empty list shows the prefix string followed by "size/500", e.g. 3 contacts give the
     * prefix plus "3/500". An empty list hides the title bar, title and grid and disables confirm.
     * The non-empty branch leaves the expanded title alone, because doExpandAnimation manages its
     * visibility.
     */
    private void initSelectContactTipText() {
        if (!mAddAttendeeModels.isEmpty()) {
            addContactTip.setText(Utils.getResContext().getString(R.string.hwmconf_contact_add_new) + mAddAttendeeModels
                .size() + "/500");
            addContactTitleLayout.setVisibility(VISIBLE);
            addContactGridView.setVisibility(VISIBLE);
            addContactConfirm.setEnabled(true);
        } else {
            addContactTip.setText(R.string.hwmconf_contact_add_empty);
            addContactTitleLayout.setVisibility(GONE);
            addContactTitle.setVisibility(GONE);
            addContactGridView.setVisibility(GONE);
            addContactConfirm.setEnabled(false);
        }
    }

    public void setListener(ContactViewListener listener) {
        mListener = listener;
    }

    /**
     * For callers that change the list themselves; needs setAddAttendeeModels to have run first,
     * since the adapter is dereferenced without a check.
     */
    public void updateAttendeeList() {
        initSelectContactTipText();
        addContactItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // 输入法收起
        Context context = getContext();
        // The keyboard is hidden before the listener check, so it closes even when no listener is
        // set.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideSoftInput();
        }
        if (mListener == null) {
            return;
        }
        int id = v.getId();
        // 添加联系人
        if (R.id.hwmconf_contact_add_selected_contact_confirm == id) {
            mListener.onClickAddContactConfirm(mAddAttendeeModels);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (MotionEvent.ACTION_DOWN == action) {
            y1 = event.getY();
        } else if (MotionEvent.ACTION_UP == action) {
            y2 = event.getY();
            if (y1 - y2 > 50 && !isExpanded) {
                doExpandAnimation(true);
                return false;
            } else if (y2 - y1 > 50 && isExpanded) {
                doExpandAnimation(false);
                return false;
            }
        }
        return true;
    }

    /**
     * true expands and false collapses. The flag and the adapter are updated first; expanding an
     * empty adapter undoes both and returns. mContext must be non-null, which holds only when init
     * resolved an activity.
     */
    public void doExpandAnimation(boolean using) {
        isExpanded = using;
        addContactItemAdapter.setExpanded(isExpanded);
        mContext.hideSoftInput();
        if (using) {
            if (addContactItemAdapter.getCount() == 0) {
                isExpanded = false;
                addContactItemAdapter.setExpanded(isExpanded);
                return;
            }
            addContactTitle.setVisibility(VISIBLE);
            showAnimation(addContactTitle);
            // Measuring with UNSPECIFIED specs makes the measured heights available before
            // layout.
            measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // 确认布局
            addContactConfirmLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // 已选联系人布局
            addContactTitleLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // 下拉模式已选联系人title
            addContactTitle.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

            // Leaves room for the confirm bar twice, the title bar, 72 dp and the navigation bar;
            // e.g. screen 2000, confirm 150, title 100, density 3 (216) and nav bar 120 give
            // 2000-300-100-216-120 = 1264 px.
            expandHeight = (int) (LayoutUtil.getScreenHeight(mContext) - addContactConfirmLayout.getMeasuredHeight() * 2
                - addContactTitleLayout.getMeasuredHeight()
                - LayoutUtil.getScreenDensity() * 72 - LayoutUtil.getNavigationBarHeight(mContext));

            // Grows from the confirm bar's height to expandHeight over 250 ms. Each frame casts
            // the grid's params to LinearLayout.LayoutParams, so the grid's parent must be a
            // LinearLayout.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(addContactConfirmLayout.getMeasuredHeight(), expandHeight);

            valueAnimator.setDuration(250);
            valueAnimator.addUpdateListener(animation -> {
                float value = (Float) animation.getAnimatedValue();
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) addContactGridView.getLayoutParams();
                lp.height = (int) value;
                addContactGridView.setLayoutParams(lp);
                addContactGridView.setVisibility(VISIBLE);
            });
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    addContactGridView.setVisibility(VISIBLE);
                    addContactGridView.smoothScrollToPositionFromTop(0, 0);
                    addContactGridView.setDisableScroll(false);
                    addContactItemAdapter.notifyDataSetChanged();
                }
            });
            valueAnimator.setTarget(this);
            valueAnimator.start();
        } else {
            // Scrolls to the end of the list first, so the strip left after shrinking shows its
            // last entries.
            addContactGridView.smoothScrollToPosition(addContactGridView.getCount());
            measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // Shrinks from expandHeight to 80 dp over 250 ms, e.g. 240 px at density 3.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(expandHeight, LayoutUtil.getScreenDensity() * 80);

            valueAnimator.setDuration(250);
            valueAnimator.addUpdateListener(animation -> {
                float value = (Float) animation.getAnimatedValue();
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) addContactGridView.getLayoutParams();
                lp.height = (int) value;
                addContactGridView.setLayoutParams(lp);
            });
            // Refreshes before the animation starts, so items take the collapsed state that
            // setExpanded applied above.
            addContactItemAdapter.notifyDataSetChanged();
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Pins the height to exactly 80 dp, because the last animated value is
                    // truncated by the int cast. It then hides an empty grid and the title, clears
                    // expandHeight and locks scrolling until the next expand.
                    super.onAnimationEnd(animation);
                    ViewGroup.LayoutParams lp = addContactGridView.getLayoutParams();
                    lp.height = (int) (LayoutUtil.getScreenDensity() * 80);
                    addContactGridView.setLayoutParams(lp);
                    if (mAddAttendeeModels.isEmpty()) {
                        addContactGridView.setVisibility(GONE);
                    }
                    addContactTitle.setVisibility(GONE);
                    expandHeight = 0;
                    addContactGridView.setDisableScroll(true);
                }
            });
            // The title fades out alongside the shrink and is set GONE only in onAnimationEnd.
            hideAnimation(addContactTitle);
            valueAnimator.setTarget(this);
            valueAnimator.start();
        }
    }

    public AddContactGridView getAddContactGridView() {
        return addContactGridView;
    }

    private void showAnimation(View view) {
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        alphaAnimator.setDuration(250);
        alphaAnimator.start();
    }

    private void hideAnimation(View view) {
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        alphaAnimator.setDuration(250);
        alphaAnimator.start();
    }

    /**
     * true hides the grid and false shows it.
     */
    public void contractGridView(boolean isShow) {
        addContactGridView.setVisibility(isShow ? GONE : VISIBLE);
    }
}
