/*
 * Fills the hotel row holder's fourteen view fields from an inflated row, and on unbind clears
 * them along with the holder reference.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.uban.R;

/**
 * Binds HotelContentViewHolder's views by id.
 */
public class TravelListAdapter$HotelContentViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private TravelListAdapter.HotelContentViewHolder target;

  @UiThread
  public TravelListAdapter$HotelContentViewHolder_ViewBinding(TravelListAdapter.HotelContentViewHolder target, View source) {
    // Every lookup is required, so a row layout that lacks any of these ids fails here rather than
    // later, when the row is bound.
    this.target = target;

    // title_tv and start_time_tv come from R classes other than the imported one; only the id
    // value has to match the inflated layout.
    target.titleTv = Utils.findRequiredViewAsType(source, com.belrebex.mail.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleIconView = Utils.findRequiredViewAsType(source, R.id.title_icon_view, "field 'titleIconView'", AvatarImageView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    // hotel_layout must be a RelativeLayout and car_layout a LinearLayout, or the typed lookup
    // fails with an error naming the field.
    target.hotelLayout = Utils.findRequiredViewAsType(source, R.id.hotel_layout, "field 'hotelLayout'", RelativeLayout.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.callFi = Utils.findRequiredViewAsType(source, R.id.call_fi, "field 'callFi'", FontIcon.class);
    target.callTv = Utils.findRequiredViewAsType(source, R.id.call_tv, "field 'callTv'", TextView.class);
    target.rightAddressView = Utils.findRequiredViewAsType(source, R.id.right_address_view, "field 'rightAddressView'", AvatarImageView.class);
    // Unlike the other lookups, this one does no type check, so a view of any kind with
    // line_view's id is accepted.
    target.lineView = Utils.findRequiredView(source, com.belrebex.hwm.R.id.line_view, "field 'lineView'");
    target.carIconView = Utils.findRequiredViewAsType(source, R.id.car_icon_view, "field 'carIconView'", AvatarImageView.class);
    target.carTitleTv = Utils.findRequiredViewAsType(source, R.id.car_title_tv, "field 'carTitleTv'", TextView.class);
    target.carLayout = Utils.findRequiredViewAsType(source, R.id.car_layout, "field 'carLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelListAdapter.HotelContentViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder drop its references to the row's views.
    target.titleTv = null;
    target.titleIconView = null;
    target.cityTv = null;
    target.startTimeTv = null;
    target.hotelLayout = null;
    target.addressTv = null;
    target.descTv = null;
    target.callFi = null;
    target.callTv = null;
    target.rightAddressView = null;
    target.lineView = null;
    target.carIconView = null;
    target.carTitleTv = null;
    target.carLayout = null;
  }
}
