/*
 * Connects ReminderTimeForWeekActivity's annotated fields and click handler to the views of its
 * layout. The constructor looks up every required view under a source view, casts it to the
 * field's type and stores it on the activity. Each clickable view is also kept here and given a
 * debouncing listener that forwards to the activity's onClick. unbind reverses this once: it
 * clears the activity's fields, detaches the listeners and drops its own references, and a second
 * call throws.
 */
package com.belrebex.qoffice.biz.task.reminder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.timepicker.TimePicker;
import com.belrebex.hwm.R;

public class ReminderTimeForWeekActivity_ViewBinding implements Unbinder {
	/**
	 * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
	 */
	private ReminderTimeForWeekActivity target;

	/**
	 * Clickable views are kept only so unbind can remove their listeners after the activity's
	 * fields are cleared.
	 */
	private View backView;
	private View doneView;
	private View mondayLayoutView;
	private View tuesdayLayoutView;
	private View wednesdayLayoutView;
	private View thursdayLayoutView;
	private View fridayLayoutView;
	private View saturdayLayoutView;
	private View sundayLayoutView;
	private View selectTiemLayoutView;

	@UiThread
	public ReminderTimeForWeekActivity_ViewBinding(ReminderTimeForWeekActivity target) {
		// With no source given, lookups start from the window's decor view, so the content view
		// must already be set, as onCreate does before ButterKnife.bind.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ReminderTimeForWeekActivity_ViewBinding(final ReminderTimeForWeekActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView fails with the given description if the id is absent, and castView
		// fails if the view is not the field's type, so a layout mismatch shows up at bind time.
		view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
		target.back = Utils.castView(view, R.id.back, "field 'back'", FontIcon.class);
		// Keeps the same view object that was assigned to the field, for unbind.
		backView = view;
		// DebouncingOnClickListener drops rapid repeat clicks before calling doClick, which hands
		// the tapped view to onClick so it can dispatch on the view's id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, com.belrebex.uban.R.id.done, "field 'done' and method 'onClick'");
		target.done = Utils.castView(view, com.belrebex.uban.R.id.done, "field 'done'", TextView.class);
		doneView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// Marks are bound as plain View with no cast and no listener; only their visibility is
		// used.
		target.mondayIv = Utils.findRequiredView(source, com.belrebex.uban.R.id.monday_iv, "field 'mondayIv'");
		// Each weekday row follows the same find, cast, keep and listen steps as back and done.
		view = Utils.findRequiredView(source, com.belrebex.uban.R.id.monday_layout, "field 'mondayLayout' and method 'onClick'");
		target.mondayLayout = Utils.castView(view, com.belrebex.uban.R.id.monday_layout, "field 'mondayLayout'", LinearLayout.class);
		mondayLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.tuesdayIv = Utils.findRequiredView(source, com.belrebex.uban.R.id.tuesday_iv, "field 'tuesdayIv'");
		view = Utils.findRequiredView(source, com.belrebex.uban.R.id.tuesday_layout, "field 'tuesdayLayout' and method 'onClick'");
		target.tuesdayLayout = Utils.castView(view, com.belrebex.uban.R.id.tuesday_layout, "field 'tuesdayLayout'", LinearLayout.class);
		tuesdayLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.wednesdayIv = Utils.findRequiredView(source, com.belrebex.uban.R.id.wednesday_iv, "field 'wednesdayIv'");
		view = Utils.findRequiredView(source, com.belrebex.uban.R.id.wednesday_layout, "field 'wednesdayLayout' and method 'onClick'");
		target.wednesdayLayout = Utils.castView(view, com.belrebex.uban.R.id.wednesday_layout, "field 'wednesdayLayout'", LinearLayout.class);
		wednesdayLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.thursdayIv = Utils.findRequiredView(source, com.belrebex.uban.R.id.thursday_iv, "field 'thursdayIv'");
		view = Utils.findRequiredView(source, com.belrebex.uban.R.id.thursday_layout, "field 'thursdayLayout' and method 'onClick'");
		target.thursdayLayout = Utils.castView(view, com.belrebex.uban.R.id.thursday_layout, "field 'thursdayLayout'", LinearLayout.class);
		thursdayLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.fridayIv = Utils.findRequiredView(source, com.belrebex.uban.R.id.friday_iv, "field 'fridayIv'");
		view = Utils.findRequiredView(source, com.belrebex.uban.R.id.friday_layout, "field 'fridayLayout' and method 'onClick'");
		target.fridayLayout = Utils.castView(view, com.belrebex.uban.R.id.friday_layout, "field 'fridayLayout'", LinearLayout.class);
		fridayLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.saturdayIv = Utils.findRequiredView(source, com.belrebex.uban.R.id.saturday_iv, "field 'saturdayIv'");
		view = Utils.findRequiredView(source, com.belrebex.uban.R.id.saturday_layout, "field 'saturdayLayout' and method 'onClick'");
		target.saturdayLayout = Utils.castView(view, com.belrebex.uban.R.id.saturday_layout, "field 'saturdayLayout'", LinearLayout.class);
		saturdayLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.sundayIv = Utils.findRequiredView(source, com.belrebex.uban.R.id.sunday_iv, "field 'sundayIv'");
		view = Utils.findRequiredView(source, com.belrebex.uban.R.id.sunday_layout, "field 'sundayLayout' and method 'onClick'");
		target.sundayLayout = Utils.castView(view, com.belrebex.uban.R.id.sunday_layout, "field 'sundayLayout'", LinearLayout.class);
		sundayLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// findRequiredViewAsType does the lookup and the cast in one step for fields that take no
		// clicks.
		target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTimeTv'", TextView.class);
		view = Utils.findRequiredView(source, com.belrebex.uban.R.id.select_tiem_layout, "field 'selectTiemLayout' and method 'onClick'");
		target.selectTiemLayout = Utils.castView(view, com.belrebex.uban.R.id.select_tiem_layout, "field 'selectTiemLayout'", LinearLayout.class);
		selectTiemLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// The picker is bound here, and the activity's initTimePicker later looks it up again by
		// the same id.
		target.mTimePicker = Utils.findRequiredViewAsType(source, R.id.time_picker, "field 'mTimePicker'", TimePicker.class);
	}

	/**
	 * CallSuper means a subclass that overrides unbind must call this one.
	 */
	@Override
	@CallSuper
	public void unbind() {
		// Reads target into a local before the field is cleared, so the check and the nulling
		// below work on the same instance.
		ReminderTimeForWeekActivity target = this.target;
		// A null target means unbind already ran, so calling it twice throws.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		// Nulling the fields lets the activity's views be released; activity code that touches
		// them afterwards gets null.
		target.back = null;
		target.done = null;
		target.mondayIv = null;
		target.mondayLayout = null;
		target.tuesdayIv = null;
		target.tuesdayLayout = null;
		target.wednesdayIv = null;
		target.wednesdayLayout = null;
		target.thursdayIv = null;
		target.thursdayLayout = null;
		target.fridayIv = null;
		target.fridayLayout = null;
		target.saturdayIv = null;
		target.saturdayLayout = null;
		target.sundayIv = null;
		target.sundayLayout = null;
		target.mTimeTv = null;
		target.selectTiemLayout = null;
		target.mTimePicker = null;

		// Listeners are removed through the kept views because the activity fields are already
		// null; each view reference is then dropped.
		backView.setOnClickListener(null);
		backView = null;
		doneView.setOnClickListener(null);
		doneView = null;
		mondayLayoutView.setOnClickListener(null);
		mondayLayoutView = null;
		tuesdayLayoutView.setOnClickListener(null);
		tuesdayLayoutView = null;
		wednesdayLayoutView.setOnClickListener(null);
		wednesdayLayoutView = null;
		thursdayLayoutView.setOnClickListener(null);
		thursdayLayoutView = null;
		fridayLayoutView.setOnClickListener(null);
		fridayLayoutView = null;
		saturdayLayoutView.setOnClickListener(null);
		saturdayLayoutView = null;
		sundayLayoutView.setOnClickListener(null);
		sundayLayoutView = null;
		// Last kept view; after this the binding holds no views and no activity.
		selectTiemLayoutView.setOnClickListener(null);
		selectTiemLayoutView = null;
	}
}
