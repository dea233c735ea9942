/*
 * Binds thirteen views of ChatTopicActivity into its fields by id: back, title, add and smile
 * panels with their pagers and hint views, a switch panel, the chat list, the smile bar, a
 * location text and an icon. The back view is the only one given a click listener, which calls
 * onBackClick through a debouncing listener. unbind clears every field, removes that listener and
 * refuses to run twice.
 */
package com.belrebex.qoffice.biz.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;

import com.belrebex.component.widget.rollviewpager.hintview.CommonHintView;
import com.belrebex.core.widget.inputbar.SmileBar;
import com.belrebex.hwm.R;

public class ChatTopicActivity_ViewBinding implements Unbinder {
  private ChatTopicActivity target;

  private View view2131296612;

  @UiThread
  public ChatTopicActivity_ViewBinding(ChatTopicActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must have set its content
    // view before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatTopicActivity_ViewBinding(final ChatTopicActivity target, View source) {
    this.target = target;

    View view;
    // Only this view gets a click handler; every other binding below just assigns a field.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onBackClick'");
    target.mBack = view;
    // Kept so unbind can remove the click listener later.
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // The back and title ids come from hwm's R class and every later id from uban's. Both classes
    // must resolve to views in the same inflated layout.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
    // Assigned as a plain View with no type check, unlike the typed lookups around it.
    target.mAddLayout = Utils.findRequiredView(source, com.belrebex.uban.R.id.chat_detail_gridview, "field 'mAddLayout'");
    target.mHintView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.chv_hint, "field 'mHintView'", CommonHintView.class);
    target.mAddViewPage = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.chat_add_viewpage, "field 'mAddViewPage'", ViewPager.class);
    target.mFaceLayout = Utils.findRequiredView(source, com.belrebex.uban.R.id.chat_smile_layout, "field 'mFaceLayout'");
    target.mFaceViewPage = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.chat_smile_viewpage, "field 'mFaceViewPage'", ViewPager.class);
    target.mHintSmile = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.chv_smile, "field 'mHintSmile'", CommonHintView.class);
    // Butter Knife's typed lookup throws if the view is missing or not a
    // KPSwitchPanelLinearLayout, so binding fails at once instead of at first use.
    target.mPanelLy = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.cd_switchlayout, "field 'mPanelLy'", KPSwitchPanelLinearLayout.class);
    target.mChatList = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.chat_list, "field 'mChatList'", ListView.class);
    target.mSmileBar = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.smileBar, "field 'mSmileBar'", SmileBar.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.setIcon = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.set_icon, "field 'setIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the null check above makes any repeat call throw.
    this.target = null;

    target.mBack = null;
    target.mTitleView = null;
    target.mAddLayout = null;
    target.mHintView = null;
    target.mAddViewPage = null;
    target.mFaceLayout = null;
    target.mFaceViewPage = null;
    target.mHintSmile = null;
    target.mPanelLy = null;
    target.mChatList = null;
    target.mSmileBar = null;
    target.mTvLocation = null;
    target.setIcon = null;

    // The stored view is used here because target.mBack has already been nulled above.
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
  }
}
