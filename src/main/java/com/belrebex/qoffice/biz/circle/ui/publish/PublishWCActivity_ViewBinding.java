/*
 * Looks up the publish screen's views by id in a root view, stores them in fields of the
 * PublishWCActivity, and clears them again on unbind. The one-argument constructor uses the
 * activity window's decor view as that root and hands off to the two-argument one. That
 * constructor assigns every field and hooks the comment_smile click to onViewClicked. The binding
 * keeps the activity and the clicked view between construction and unbind, so unbind must follow
 * construction and may run only once; a second call throws.
 */
package com.belrebex.qoffice.biz.circle.ui.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.rollviewpager.hintview.CommonHintView;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.workbench.widget.SelectMemberView;

public class PublishWCActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled in unbind; a null value marks the bindings as already
     * cleared.
     */
    private PublishWCActivity target;

    /**
     * Kept only so unbind can detach the click listener set on comment_smile; the activity has no
     * field for this view.
     */
    private View commentSmileView;

    @UiThread
    public PublishWCActivity_ViewBinding(PublishWCActivity target) {
        // Using the decor view means ids are searched across the whole window, not only inside the
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishWCActivity_ViewBinding(final PublishWCActivity target, View source) {
        this.target = target;

        // Each findRequired call throws IllegalStateException naming the quoted field when the id
        // is absent, and the AsType form also throws when the view is of another class. So the
        // layout must contain every one of these ids with a matching widget type.
        target.mRoot = Utils.findRequiredView(source, R.id.rl_root, "field 'mRoot'");
        target.backFi = Utils.findRequiredViewAsType(source, R.id.back, "field 'backFi'", FontIcon.class);
        // Most ids come from com.belrebex.uban.R while rl_root, back and department_layout come
        // from com.belrebex.hwm.R; moving an id means changing the R class named here.
        target.rightTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.right_tv, "field 'rightTv'", TextView.class);
        target.contentEt = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.content_et, "field 'contentEt'", SmileEditText.class);
        target.picRecyclerView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.pic_recycler_view, "field 'picRecyclerView'", RecyclerView.class);
        target.addressFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.address_fi, "field 'addressFi'", FontIcon.class);
        target.addressTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.address_tv, "field 'addressTv'", TextView.class);
        target.addressLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.address_layout, "field 'addressLayout'", RelativeLayout.class);
        target.departmentTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_dept_name, "field 'departmentTv'", TextView.class);
        target.departmentFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.department_fi, "field 'departmentFi'", FontIcon.class);
        target.departmentLayout = Utils.findRequiredViewAsType(source, R.id.department_layout, "field 'departmentLayout'", RelativeLayout.class);
        target.remindHimLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.remind_him_layout, "field 'remindHimLayout'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.scroll_view, "field 'scrollView'", CustomScrollView.class);
        target.mSelectMemberView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.add_member_view, "field 'mSelectMemberView'", SelectMemberView.class);
        target.mLlScanList = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.ll_scan_list, "field 'mLlScanList'", LinearLayout.class);
        target.mSmvScanList = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.smv_scan_list, "field 'mSmvScanList'", SelectMemberView.class);
        // Bound as a plain View, so any widget class satisfies this lookup, unlike the typed
        // lookups around it.
        target.mBottomContainer = Utils.findRequiredView(source, com.belrebex.uban.R.id.bottomContainer, "field 'mBottomContainer'");
        target.chvEmoji = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.chv_emoji, "field 'chvEmoji'", CommonHintView.class);
        target.vpEmoji = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.vp_emoji, "field 'vpEmoji'", ViewPager.class);
        target.rlSmile = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.rl_smile, "field 'rlSmile'", RelativeLayout.class);
        View view;
        // The quoted description appears only in the error message if comment_smile is missing;
        // the view itself is not stored on the activity.
        view = Utils.findRequiredView(source, com.belrebex.uban.R.id.comment_smile, "method 'onViewClicked'");
        commentSmileView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous click has been
        // posted through, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishWCActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Every field set in the constructor is reset, so the activity holds no view references
        // after unbind.
        target.mRoot = null;
        target.backFi = null;
        target.rightTv = null;
        target.contentEt = null;
        target.picRecyclerView = null;
        target.addressFi = null;
        target.addressTv = null;
        target.addressLayout = null;
        target.departmentTv = null;
        target.departmentFi = null;
        target.departmentLayout = null;
        target.remindHimLayout = null;
        target.scrollView = null;
        target.mSelectMemberView = null;
        target.mLlScanList = null;
        target.mSmvScanList = null;
        target.mBottomContainer = null;
        target.chvEmoji = null;
        target.vpEmoji = null;
        target.rlSmile = null;

        // Removing the listener drops the anonymous listener's reference to the activity before
        // the view field is released.
        commentSmileView.setOnClickListener(null);
        commentSmileView = null;
    }
}
