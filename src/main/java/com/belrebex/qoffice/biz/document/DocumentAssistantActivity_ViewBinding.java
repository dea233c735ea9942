/*
 * Wires five view fields of the activity to their layout ids and clears them again on unbind. The
 * one-argument constructor searches the window's decor view and the two-argument one searches any
 * given root, so the activity's layout must already be set when either runs.
 */
package com.belrebex.qoffice.biz.document;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIconTextView;
import com.belrebex.uban.R;

/**
 * Binds DocumentAssistantActivity's views by id.
 */
public class DocumentAssistantActivity_ViewBinding implements Unbinder {
  private DocumentAssistantActivity target;

  @UiThread
  public DocumentAssistantActivity_ViewBinding(DocumentAssistantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocumentAssistantActivity_ViewBinding(DocumentAssistantActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing from the root or
    // the view has another type, so a layout change shows up at bind time.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.documentAssistantFtv = Utils.findRequiredViewAsType(source, R.id.document_assistant_ftv, "field 'documentAssistantFtv'", FontIconTextView.class);
    target.myCreateFtv = Utils.findRequiredViewAsType(source, R.id.my_create_ftv, "field 'myCreateFtv'", FontIconTextView.class);
    target.newDocumentTv = Utils.findRequiredViewAsType(source, R.id.new_document_tv, "field 'newDocumentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentAssistantActivity target = this.target;
    // Unbinding twice throws, because the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.radioGroup = null;
    target.documentAssistantFtv = null;
    target.myCreateFtv = null;
    target.newDocumentTv = null;
  }
}
