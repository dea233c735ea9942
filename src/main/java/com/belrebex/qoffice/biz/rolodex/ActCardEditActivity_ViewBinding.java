/*
 * Binds the views of the card edit layout to the fields of an ActCardEditActivity, and later
 * clears them. The constructor looks up each view by id inside a source view. A required view that
 * is missing, or that has the wrong type for its field, stops binding with an exception that names
 * the field. unbind nulls every field it set and can run only once per binding object. The
 * one-argument constructor searches the whole window, so the activity's content view must already
 * be set when it runs.
 */
package com.belrebex.qoffice.biz.rolodex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.hwm.R;

public class ActCardEditActivity_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind; null afterwards marks the binding as cleared, which is
     * exactly what unbind checks.
     */
    private ActCardEditActivity target;

    @UiThread
    public ActCardEditActivity_ViewBinding(ActCardEditActivity target) {
        // The decor view covers the whole window, so views from both R packages are found,
        // including the title bar; calling this before setContentView makes the required lookups
        // fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActCardEditActivity_ViewBinding(ActCardEditActivity target, View source) {
        // The target is stored first so that unbind can later reach every field assigned below.
        this.target = target;

        // Bound as a plain View with no cast, so any view type with this id is accepted.
        target.rootLayout = Utils.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
        // IDs from com.belrebex.uban.R and com.belrebex.hwm.R are mixed here. Moving a view between
        // layouts means changing the R package used in its line.
        target.cardCloudFinished = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.card_cloud_finished, "field 'cardCloudFinished'", LinearLayout.class);
        target.cardProgressLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.card_progress_layout, "field 'cardProgressLayout'", FrameLayout.class);
        target.delFailedCard = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.del_failed_card, "field 'delFailedCard'", Button.class);
        target.cardFailLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.card_fail_layout, "field 'cardFailLayout'", LinearLayout.class);
        target.cardInfoLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.card_info_layout, "field 'cardInfoLayout'", LinearLayout.class);
        target.uploadCard = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.upload_card, "field 'uploadCard'", Button.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.btnRight, "field 'btnRight'", TextView.class);
        // The id tvTitle comes from com.belrebex.hwm.R and is cast to TitleTopBar, so the layout's
        // title view must be that widget or a subclass of it.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TitleTopBar.class);
        target.cardPicLayout = Utils.findRequiredView(source, com.belrebex.uban.R.id.card_pic_layout, "field 'cardPicLayout'");
        target.captureLayout = Utils.findRequiredView(source, com.belrebex.uban.R.id.recapture_layout, "field 'captureLayout'");
        target.cardPic = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.card_pic, "field 'cardPic'", SimpleDraweeView.class);
        target.mPlaceholderView = Utils.findRequiredView(source, com.belrebex.uban.R.id.placeholder, "field 'mPlaceholderView'");
        // The field name and the id differ: the EditText with id tv_value fills the field 'name',
        // so renaming either side means editing this line.
        target.name = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_value, "field 'name'", EditText.class);
        target.phone = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.phone, "field 'phone'", LinearLayout.class);
        target.mGroupTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.group_name, "field 'mGroupTv'", TextView.class);
        target.mGroupItem = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.group_item, "field 'mGroupItem'", LinearLayout.class);
        target.remark = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.remark, "field 'remark'", EditText.class);
        target.delCard = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.del_card, "field 'delCard'", Button.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.scroll_view, "field 'mScrollView'", CustomScrollView.class);
        target.cloudRecognizeLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.cloud_recognize_layout, "field 'cloudRecognizeLayout'", LinearLayout.class);
        // This id is cloud_recognized_layout, not the cloud_recognize_layout of the line above, so
        // the two fields point at different LinearLayouts.
        target.tvCloudRecognize = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.cloud_recognized_layout, "field 'tvCloudRecognize'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets this.target be cleared first while the fields below are still
        // reachable.
        ActCardEditActivity target = this.target;
        // A second call finds null here and throws, so each binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this block the activity keeps no references to the bound views.
        target.rootLayout = null;
        target.cardCloudFinished = null;
        target.cardProgressLayout = null;
        target.delFailedCard = null;
        target.cardFailLayout = null;
        target.cardInfoLayout = null;
        target.uploadCard = null;
        target.tvName = null;
        target.btnRight = null;
        target.tvTitle = null;
        target.cardPicLayout = null;
        target.captureLayout = null;
        target.cardPic = null;
        target.mPlaceholderView = null;
        target.name = null;
        target.phone = null;
        target.mGroupTv = null;
        target.mGroupItem = null;
        target.remark = null;
        target.delCard = null;
        target.mScrollView = null;
        target.cloudRecognizeLayout = null;
        target.tvCloudRecognize = null;
    }
}
