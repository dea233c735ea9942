/*
 * Connects a WorkCircleActivity to its views. The constructor looks up each required view by id
 * and stores it in the activity's fields. It also attaches debounced click listeners that forward
 * to the activity's addCircle, sendComment and onViewClicked methods. The three clickable views
 * are also kept in this object's own fields so that unbind can later detach their listeners.
 * unbind clears the activity's view fields and those listeners, and it works once per binding: a
 * second call throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.tipsview.TipsView;
import com.belrebex.component.widget.rollviewpager.hintview.CommonHintView;
import com.belrebex.uban.R;

public class WorkCircleActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
     */
    private WorkCircleActivity target;

    /**
     * These three fields hold the add_circle, comment_send and comment_smile views so unbind can
     * remove their click listeners.
     */
    private View view2131296353;
    private View view2131297117;
    private View view2131297118;

    @UiThread
    public WorkCircleActivity_ViewBinding(WorkCircleActivity target) {
        // The window's decor view is the search root, so the activity's content view must already
        // be set or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkCircleActivity_ViewBinding(final WorkCircleActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted text only names the field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mBottomContainer = Utils.findRequiredView(source, R.id.bottomContainer, "field 'mBottomContainer'");
        target.mEdComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEdComment'", EditText.class);
        // add_circle needs both a field and a click handler, so it is found once with the untyped
        // lookup and then type-checked by castView.
        view = Utils.findRequiredView(source, R.id.add_circle, "field 'mFiAddCircle' and method 'addCircle'");
        target.mFiAddCircle = Utils.castView(view, R.id.add_circle, "field 'mFiAddCircle'", FontIcon.class);
        view2131296353 = view;
        // A DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // pending, so a quick double tap calls addCircle once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addCircle();
            }
        });
        target.chvEmoji = Utils.findRequiredViewAsType(source, R.id.chv_emoji, "field 'chvEmoji'", CommonHintView.class);
        target.vpEmoji = Utils.findRequiredViewAsType(source, R.id.vp_emoji, "field 'vpEmoji'", ViewPager.class);
        target.rlSmile = Utils.findRequiredViewAsType(source, R.id.rl_smile, "field 'rlSmile'", RelativeLayout.class);
        // mRoot and mTvTitle are looked up with ids from com.belrebex.hwm.R, not the imported R.
        target.mRoot = Utils.findRequiredView(source, com.belrebex.hwm.R.id.rl_root, "field 'mRoot'");
        target.mTvTitle = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.title, "field 'mTvTitle'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_circle, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mTipsView = Utils.findRequiredViewAsType(source, R.id.tiv_mask, "field 'mTipsView'", TipsView.class);
        // comment_send has no field in the activity; it is found only to attach the listener and
        // is remembered here for unbind.
        view = Utils.findRequiredView(source, R.id.comment_send, "method 'sendComment'");
        view2131297117 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sendComment();
            }
        });
        view = Utils.findRequiredView(source, R.id.comment_smile, "method 'onViewClicked'");
        view2131297118 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkCircleActivity target = this.target;
        // The null target marks bindings already cleared, so a second unbind fails fast instead of
        // touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity holds no view references after unbind.
        target.mRecyclerView = null;
        target.mBottomContainer = null;
        target.mEdComment = null;
        target.mFiAddCircle = null;
        target.chvEmoji = null;
        target.vpEmoji = null;
        target.rlSmile = null;
        target.mRoot = null;
        target.mTvTitle = null;
        target.mRefreshLayout = null;
        target.mTipsView = null;

        // Removing the listeners drops the anonymous listeners, which hold the activity as target,
        // from the views.
        view2131296353.setOnClickListener(null);
        view2131296353 = null;
        view2131297117.setOnClickListener(null);
        view2131297117 = null;
        view2131297118.setOnClickListener(null);
        view2131297118 = null;
    }
}
