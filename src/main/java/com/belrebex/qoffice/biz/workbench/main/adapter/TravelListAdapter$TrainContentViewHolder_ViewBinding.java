/*
 * Fills the train row holder's fifteen view fields from an inflated row, and on unbind clears them
 * along with the holder reference.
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
import com.belrebex.uban.R;

/**
 * Binds TrainContentViewHolder's views by id.
 */
public class TravelListAdapter$TrainContentViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private TravelListAdapter.TrainContentViewHolder target;

  @UiThread
  public TravelListAdapter$TrainContentViewHolder_ViewBinding(TravelListAdapter.TrainContentViewHolder target, View source) {
    // Every lookup is required, so a row layout that lacks any of these ids fails here rather than
    // later, when the row is bound.
    this.target = target;

    // title_tv and start_time_tv come from R classes other than the imported one; only the id
    // value has to match the inflated layout.
    target.titleTv = Utils.findRequiredViewAsType(source, com.belrebex.mail.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleIconView = Utils.findRequiredViewAsType(source, R.id.title_icon_view, "field 'titleIconView'", AvatarImageView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    // air_layout and ticket_layout must be RelativeLayouts and car_layout a LinearLayout, or the
    // typed lookup fails with an error naming the field.
    target.airLayout = Utils.findRequiredViewAsType(source, R.id.air_layout, "field 'airLayout'", RelativeLayout.class);
    target.carIconView = Utils.findRequiredViewAsType(source, R.id.car_icon_view, "field 'carIconView'", AvatarImageView.class);
    target.carTitleTv = Utils.findRequiredViewAsType(source, R.id.car_title_tv, "field 'carTitleTv'", TextView.class);
    target.carLayout = Utils.findRequiredViewAsType(source, R.id.car_layout, "field 'carLayout'", LinearLayout.class);
    target.ticketLayout = Utils.findRequiredViewAsType(source, R.id.ticket_layout, "field 'ticketLayout'", RelativeLayout.class);
    target.fromTimeTv = Utils.findRequiredViewAsType(source, R.id.from_time_tv, "field 'fromTimeTv'", TextView.class);
    target.toTimeTv = Utils.findRequiredViewAsType(source, R.id.to_time_tv, "field 'toTimeTv'", TextView.class);
    target.fromStationTv = Utils.findRequiredViewAsType(source, R.id.from_station_tv, "field 'fromStationTv'", TextView.class);
    target.toStationTv = Utils.findRequiredViewAsType(source, R.id.to_station_tv, "field 'toStationTv'", TextView.class);
    target.duringTv = Utils.findRequiredViewAsType(source, R.id.during_tv, "field 'duringTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelListAdapter.TrainContentViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder drop its references to the row's views.
    target.titleTv = null;
    target.titleIconView = null;
    target.cityTv = null;
    target.startTimeTv = null;
    target.airLayout = null;
    target.carIconView = null;
    target.carTitleTv = null;
    target.carLayout = null;
    target.ticketLayout = null;
    target.fromTimeTv = null;
    target.toTimeTv = null;
    target.fromStationTv = null;
    target.toStationTv = null;
    target.duringTv = null;
    target.numberTv = null;
  }
}
