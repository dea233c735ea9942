/*
 * Binds the emoji cell's ImageView into its view holder and later clears it. The constructor looks
 * up the view with the emoji_icon id under the given root and assigns it to the holder's emojiIcon
 * field. unbind() drops both references, and it can succeed only once per binding.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class PopupEmojiAdapter$RecycleAdapter$ViewHolder_ViewBinding implements Unbinder {

  private PopupEmojiAdapter.RecycleAdapter.ViewHolder target;

  @UiThread
  public PopupEmojiAdapter$RecycleAdapter$ViewHolder_ViewBinding(PopupEmojiAdapter.RecycleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.emojiIcon = Utils.findRequiredViewAsType(source, R.id.emoji_icon,
        "field 'emojiIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupEmojiAdapter.RecycleAdapter.ViewHolder target = this.target;
    // A null target means unbind() already ran, so a second call fails fast instead of quietly
    // doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;

      target.emojiIcon = null;
    }
  }
}
