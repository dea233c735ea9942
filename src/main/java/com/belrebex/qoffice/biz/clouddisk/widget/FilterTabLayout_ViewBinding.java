/*
 * Attaches a FilterTabLayout to its five tab views. The constructor finds each tab by id, casts it
 * to TextView, stores it in the matching field and gives it a click listener that forwards to
 * onViewClicked. Each raw view is also held in its own field so unbind can later detach its
 * listener. unbind clears the tab fields and the listeners, and it can run only once per binding.
 */
package com.belrebex.qoffice.biz.clouddisk.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class FilterTabLayout_ViewBinding implements Unbinder {
  private FilterTabLayout target;

  private View allTvClickView;
  private View docTvClickView;
  private View xlsTvClickView;
  private View pptTvClickView;
  private View pdfTvClickView;

  @UiThread
  public FilterTabLayout_ViewBinding(FilterTabLayout target) {
    // Searches the layout itself for the tabs. FilterTabLayout binds with the view returned by
    // inflate, which is the same layout object.
    this(target, target);
  }

  @UiThread
  public FilterTabLayout_ViewBinding(final FilterTabLayout target, View source) {
    this.target = target;

    View view;
    // A tab id missing from source makes the lookup throw with the quoted description, so
    // construction stops before the later tabs get their listeners.
    view = Utils.findRequiredView(source, R.id.all_tv, "field 'allTv' and method 'onViewClicked'");
    target.allTv = Utils.castView(view, R.id.all_tv, "field 'allTv'", TextView.class);
    allTvClickView = view;
    // The debouncing listener ignores clicks until its posted re-enable has run on the main
    // thread. This keeps a rapid double tap from reporting a tab code twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doc_tv, "field 'docTv' and method 'onViewClicked'");
    target.docTv = Utils.castView(view, R.id.doc_tv, "field 'docTv'", TextView.class);
    docTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xls_tv, "field 'xlsTv' and method 'onViewClicked'");
    target.xlsTv = Utils.castView(view, R.id.xls_tv, "field 'xlsTv'", TextView.class);
    xlsTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ppt_tv, "field 'pptTv' and method 'onViewClicked'");
    target.pptTv = Utils.castView(view, R.id.ppt_tv, "field 'pptTv'", TextView.class);
    pptTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pdf_tv, "field 'pdfTv' and method 'onViewClicked'");
    target.pdfTv = Utils.castView(view, R.id.pdf_tv, "field 'pdfTv'", TextView.class);
    pdfTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterTabLayout target = this.target;
    // target is cleared before anything else, so a second call throws instead of dereferencing
    // click views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allTv = null;
    target.docTv = null;
    target.xlsTv = null;
    target.pptTv = null;
    target.pdfTv = null;

    // Detaching the listeners releases the anonymous listeners' hold on the target layout.
    allTvClickView.setOnClickListener(null);
    allTvClickView = null;
    docTvClickView.setOnClickListener(null);
    docTvClickView = null;
    xlsTvClickView.setOnClickListener(null);
    xlsTvClickView = null;
    pptTvClickView.setOnClickListener(null);
    pptTvClickView = null;
    pdfTvClickView.setOnClickListener(null);
    pdfTvClickView = null;
  }
}
