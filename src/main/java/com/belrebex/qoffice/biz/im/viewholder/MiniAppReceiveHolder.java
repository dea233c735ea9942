/*
 * Binds a received mini-app message card. initView inflates the card and caches the icon, title,
 * type label, description and clickable root, and initContent fills them after the base binding.
 * Only a MiniAppMessageVo gets the card filled and the root listeners wired; any other message
 * gets just the base binding. The holder itself is the root's click listener, and long-press goes
 * to the shared mOnLongClickListener.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.MiniAppMessageVo;
import com.belrebex.qoffice.biz.im.model.MiniAppVo;
import com.belrebex.uban.R;

public class MiniAppReceiveHolder extends BaseReceiveViewHolder {

  private SimpleDraweeView icon;
  private TextView title, typename;
  private TextView content;
  private View root;

  public MiniAppReceiveHolder(Context context) {
    super(context);
  }

  @Override
  public View initView() {
    View view = View.inflate(mContext, R.layout.chat_received_mini_app, null);
    super.initView(view);
    icon = (SimpleDraweeView) view.findViewById(R.id.chat_mini_app_image);
    title = (TextView) view.findViewById(R.id.chat_mini_app_title);
    content = (TextView) view.findViewById(R.id.chat_mini_app_content);
    root = view.findViewById(R.id.message_mini_app_root);
    // The type label is looked up inside the root view rather than the whole layout, so it must be
    // a descendant of message_mini_app_root.
    typename = (TextView) root.findViewById(R.id.tv_mini_type);
    return view;
  }

  @Override
  protected void initContent(int position, MessageVo vo) {
    super.initContent(position, vo);
    if (vo instanceof MiniAppMessageVo) {
      MiniAppMessageVo msg = (MiniAppMessageVo) vo;
      // The title comes from the message's content field, not from the MiniAppVo, so it is set
      // even when miniAppVo is null.
      title.setText(msg.content);
      MiniAppVo miniAppVo = msg.miniAppVo;
      if(miniAppVo != null) {
        // Type 0 is labelled as a mini app and clears the icon when there is no logo; any other
        // type is labelled as a card and falls back to a default icon.
        if(miniAppVo.getType() == 0) {
          if(!TextUtils.isEmpty(miniAppVo.getLogo())) {
            // A non-empty logo string is parsed into a Uri and loaded by the SimpleDraweeView.
            // Passing a null Uri to the same view clears it.
            icon.setImageURI(Uri.parse(miniAppVo.getLogo()));
          } else {
            icon.setImageURI((Uri) null);
          }
          typename.setText(mContext.getResources().getString(R.string.mini_app));
        } else {
          if(!TextUtils.isEmpty(miniAppVo.getLogo())) {
            icon.setImageURI(Uri.parse(miniAppVo.getLogo()));
          } else {
            icon.setImageResource(R.drawable.icon_ioc_card_default);
          }
          typename.setText(mContext.getResources().getString(R.string.mini_app_card));
        }
        // An empty description clears the previous text.
        if(!TextUtils.isEmpty(miniAppVo.getDescription())) {
          content.setText(miniAppVo.getDescription());
        } else {
          content.setText("");
        }
      }

      // Tagging the root with the message before setting this holder as its click listener lets
      // the click and long-click paths read the bound message from the view.
      root.setTag(msg);
      root.setOnClickListener(this);
      root.setOnLongClickListener(mOnLongClickListener);
      // setNeedbackView is called last, with the root and the message's isNeedBack flag.
      setNeedbackView(root, vo.isNeedBack);
    }
  }
}
