/*
 * Wires the header row of UserAdapter into AddViewHolder. The constructor looks up the title text,
 * the layout, the checkbox and the add icon in the inflated row and stores them in the holder's
 * fields. The Utils.findRequired* calls throw if an id is missing or its view has the wrong class.
 * unbind releases the same four references.
 */
package com.belrebex.qoffice.biz.clouddisk.sharefilelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.mail.R;

public class MemberListActivity$UserAdapter$AddViewHolder_ViewBinding implements Unbinder {
   private MemberListActivity.UserAdapter.AddViewHolder target;

   @UiThread
   public MemberListActivity$UserAdapter$AddViewHolder_ViewBinding(MemberListActivity.UserAdapter.AddViewHolder target, View view) {
      this.target = target;
      target.titleTv = Utils.findRequiredViewAsType(view, R.id.title_tv, "field 'titleTv'", TextView.class);
      target.addLayout = Utils.findRequiredViewAsType(view, com.belrebex.hwm.R.id.add_layout, "field 'addLayout'", LinearLayout.class);
      target.checkBox = Utils.findRequiredViewAsType(view, com.belrebex.hwm.R.id.check_box, "field 'checkBox'", CheckBox.class);
      target.addIcon = Utils.findRequiredView(view, com.belrebex.uban.R.id.add_icon, "field 'addIcon'");
   }

   @Override
   @CallSuper
   public void unbind() {
      // The first call nulls target, so a second call takes the throwing branch instead of
      // touching a holder that was already cleared.
      MemberListActivity.UserAdapter.AddViewHolder target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.titleTv = null;
         target.addLayout = null;
         target.checkBox = null;
         target.addIcon = null;
      }
   }
}
