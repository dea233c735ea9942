/*
 * Binds the activity's views and click handlers. The constructor looks up required views in the
 * source view, the window's decor view by default, assigns them to the activity's fields, and
 * wires the send and back buttons to sendComment and goBack through debouncing listeners. unbind
 * reverses all of this and can run only once.
 */
package com.belrebex.qoffice.biz.circle.ui.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.uban.R;

public class CircleDetailActivity_ViewBinding implements Unbinder {
	private CircleDetailActivity target;

	/**
	 * Holds the send button so unbind can detach its listener; the next field does the same for
	 * the back button.
	 */
	private View view2131297117;

	private View view2131296612;

	@UiThread
	public CircleDetailActivity_ViewBinding(CircleDetailActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CircleDetailActivity_ViewBinding(final CircleDetailActivity target, View source) {
		this.target = target;

		View view;
		// Each required lookup throws when the id is not found or the view has the wrong type.
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'mRecyclerView'", AutoLoadRecyclerView.class);
		target.mBottomContainer = Utils.findRequiredView(source, R.id.bottomContainer, "field 'mBottomContainer'");
		target.mEdComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEdComment'", EditText.class);
        target.mRoot = Utils.findRequiredView(source, com.belrebex.hwm.R.id.rl_root, "field 'mRoot'");
		view = Utils.findRequiredView(source, R.id.comment_send, "method 'sendComment'");
		view2131297117 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.sendComment();
			}
		});
		view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.back, "method 'goBack'");
		view2131296612 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.goBack(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		CircleDetailActivity target = this.target;
		// A second call finds target null and throws, so bindings are cleared exactly once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;
		target.mBottomContainer = null;
		target.mEdComment = null;
        target.mRoot = null;

		view2131297117.setOnClickListener(null);
		view2131297117 = null;
		view2131296612.setOnClickListener(null);
		view2131296612 = null;
	}
}
