/*
 * Connects each view field of an ActivityDetailViewHolder to the view with the matching id under a
 * given root view, and later clears those fields. The constructor does every lookup at once, so
 * all the holder's fields are filled as soon as the binding object exists. unbind drops the
 * references again and may run only once per binding. The `target` field is the single piece of
 * state: it is non-null while bound and null once cleared.
 */
package com.belrebex.qoffice.biz.activity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.qoffice.biz.workbench.widget.MemberStatusLayout;
import com.belrebex.qoffice.widget.CommonItemView;
import com.belrebex.uban.R;

public class ActivityDetailViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields this binding fills. unbind sets it to null, and that null is how a
     * second unbind call is detected.
     */
    private ActivityDetailViewHolder target;

    /**
     * Looks up each of the 28 views under source by id and stores it in the matching field of
     * target. ButterKnife's Utils throws if an id is absent from source's hierarchy or the view
     * found is not of the requested class, and it puts the quoted field description in the error
     * message. So the inflated layout must contain every one of these ids with compatible view
     * classes.
     */
    @UiThread
    public ActivityDetailViewHolder_ViewBinding(ActivityDetailViewHolder target, View source) {
        this.target = target;

        target.themeTv = Utils.findRequiredViewAsType(source, R.id.theme_tv, "field 'themeTv'", TextView.class);
        // This id is taken from the com.belrebex.hwm resource class instead of the imported R, as
        // are sign_time_tv and status_iv below. The view must still be found under source, or the
        // lookup throws like the others.
        target.contentTv = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.content_tv, "field 'contentTv'", TextView.class);
        target.contentAttachLayout = Utils.findRequiredViewAsType(source, R.id.content_attach_layout, "field 'contentAttachLayout'", LinearLayout.class);
        // findRequiredView does no class check, so contentLine stays a plain View and any view
        // class with this id is accepted.
        target.contentLine = Utils.findRequiredView(source, R.id.content_line, "field 'contentLine'");
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
        target.mapTitleTv = Utils.findRequiredViewAsType(source, R.id.map_title_tv, "field 'mapTitleTv'", TextView.class);
        target.addressMapLayout = Utils.findRequiredViewAsType(source, R.id.address_map_layout, "field 'addressMapLayout'", CardView.class);
        target.hostAvatarView = Utils.findRequiredViewAsType(source, R.id.host_avatar_view, "field 'hostAvatarView'", AvatarImageView.class);
        target.ownerNameTv = Utils.findRequiredViewAsType(source, R.id.owner_name_tv, "field 'ownerNameTv'", TextView.class);
        target.publishTimeTv = Utils.findRequiredViewAsType(source, R.id.publish_time_tv, "field 'publishTimeTv'", TextView.class);
        target.activityTimeTv = Utils.findRequiredViewAsType(source, R.id.activity_time_tv, "field 'activityTimeTv'", TextView.class);
        target.activityTimeLayout = Utils.findRequiredViewAsType(source, R.id.activity_time_layout, "field 'activityTimeLayout'", LinearLayout.class);
        target.signTimeTv = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.sign_time_tv, "field 'signTimeTv'", TextView.class);
        target.signTimeLayout = Utils.findRequiredViewAsType(source, R.id.sign_time_layout, "field 'signTimeLayout'", LinearLayout.class);
        target.statusIv = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.status_iv, "field 'statusIv'", ImageView.class);
        target.memberNumLayout = Utils.findRequiredViewAsType(source, R.id.member_num_layout, "field 'memberNumLayout'", CommonItemView.class);
        target.memberSignStatusLayout = Utils.findRequiredViewAsType(source, R.id.member_sign_status_layout, "field 'memberSignStatusLayout'", MemberStatusLayout.class);
        // The class check here is against CustomizedButton, so the view with id open_sign_tv must
        // be that widget or a subclass of it.
        target.openSignTv = Utils.findRequiredViewAsType(source, R.id.open_sign_tv, "field 'openSignTv'", CustomizedButton.class);
        target.openSignLayout = Utils.findRequiredViewAsType(source, R.id.open_sign_layout, "field 'openSignLayout'", LinearLayout.class);
        target.signNumLayout = Utils.findRequiredViewAsType(source, R.id.sign_num_layout, "field 'signNumLayout'", CommonItemView.class);
        target.signDescTv = Utils.findRequiredViewAsType(source, R.id.sign_desc_tv, "field 'signDescTv'", TextView.class);
        target.qrCodeIv = Utils.findRequiredViewAsType(source, R.id.qr_code_iv, "field 'qrCodeIv'", ImageView.class);
        target.qrCodeLayout = Utils.findRequiredViewAsType(source, R.id.qr_code_layout, "field 'qrCodeLayout'", FrameLayout.class);
        target.qrCodeFi = Utils.findRequiredViewAsType(source, R.id.qr_code_fi, "field 'qrCodeFi'", FontIcon.class);
        target.showQrCodeLayout = Utils.findRequiredViewAsType(source, R.id.show_qr_code_layout, "field 'showQrCodeLayout'", RelativeLayout.class);
        target.attachNumTv = Utils.findRequiredViewAsType(source, R.id.attach_num_tv, "field 'attachNumTv'", TextView.class);
        target.bottomSpace = Utils.findRequiredViewAsType(source, R.id.bottom_space, "field 'bottomSpace'", Space.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityDetailViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The holder is kept in the local copy, so the fields below can still be cleared after
        // this.target is set to null to mark the binding as spent.
        this.target = null;

        // Setting every view field to null lets the holder live on without keeping the view
        // hierarchy reachable, including the map view. Any later read of these fields from the
        // holder sees null.
        target.themeTv = null;
        target.contentTv = null;
        target.contentAttachLayout = null;
        target.contentLine = null;
        target.addressTv = null;
        target.mapView = null;
        target.mapTitleTv = null;
        target.addressMapLayout = null;
        target.hostAvatarView = null;
        target.ownerNameTv = null;
        target.publishTimeTv = null;
        target.activityTimeTv = null;
        target.activityTimeLayout = null;
        target.signTimeTv = null;
        target.signTimeLayout = null;
        target.statusIv = null;
        target.memberNumLayout = null;
        target.memberSignStatusLayout = null;
        target.openSignTv = null;
        target.openSignLayout = null;
        target.signNumLayout = null;
        target.signDescTv = null;
        target.qrCodeIv = null;
        target.qrCodeLayout = null;
        target.qrCodeFi = null;
        target.showQrCodeLayout = null;
        target.attachNumTv = null;
        target.bottomSpace = null;
    }
}
