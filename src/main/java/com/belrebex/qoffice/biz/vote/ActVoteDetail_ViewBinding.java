/*
 * Binds ActVoteDetail to its layout. It looks up the vote list, the title and the right button
 * into the activity's fields, and routes debounced right-button clicks to showWindow with the
 * clicked view. unbind clears those three fields and the listener, and a second call throws.
 */
package com.belrebex.qoffice.biz.vote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class ActVoteDetail_ViewBinding implements Unbinder {
  private ActVoteDetail target;

  private View view2131296723;

  @UiThread
  public ActVoteDetail_ViewBinding(ActVoteDetail target) {
    // Without an explicit source view, every lookup searches the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActVoteDetail_ViewBinding(final ActVoteDetail target, View source) {
    this.target = target;

    View view;
    target.vote_lsit = Utils.findRequiredViewAsType(source, R.id.vote_lsit, "field 'vote_lsit'", ListView.class);
    target.title = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.btnRight, "field 'btnRight' and method 'showWindow'");
    // The same view serves both as the btnRight field and as the click target, so it is looked up
    // only once.
    target.btnRight = view;
    view2131296723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showWindow(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActVoteDetail target = this.target;
    // Clearing target first makes a repeated unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vote_lsit = null;
    target.title = null;
    target.btnRight = null;

    view2131296723.setOnClickListener(null);
    view2131296723 = null;
  }
}
