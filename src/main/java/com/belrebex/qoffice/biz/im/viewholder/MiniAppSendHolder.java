/*
 * Binds a sent mini-app message card. It mirrors the received card but inflates chat_send_mini_app
 * and extends BaseSendViewHolder. initView caches the icon, title, type label, description and
 * root; initContent must follow it and fills them from the MiniAppVo after the base binding. The
 * root's tag, click listener (this holder) and long-click listener are set only for a
 * MiniAppMessageVo.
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

public class MiniAppSendHolder extends BaseSendViewHolder {

  private SimpleDraweeView icon;
  private TextView title, typename;
  private TextView content;
  private View root;

  public MiniAppSendHolder(Context context) {
    super(context);
  }

  @Override
  public View initView() {
    View view = View.inflate(mContext, R.layout.chat_send_mini_app, null);
    super.initView(view);
    icon = (SimpleDraweeView) view.findViewById(R.id.chat_mini_app_image);
    title = (TextView) view.findViewById(R.id.chat_mini_app_title);
    content = (TextView) view.findViewById(R.id.chat_mini_app_content);
    root = view.findViewById(R.id.message_mini_app_root);
    // The type label is found under the root view, so the layout must nest tv_mini_type inside
    // message_mini_app_root.
    typename = (TextView) root.findViewById(R.id.tv_mini_type);
    return view;
  }

  @Override
  protected void initContent(int position, MessageVo vo) {
    super.initContent(position, vo);
    if (vo instanceof MiniAppMessageVo) {
      MiniAppMessageVo msg = (MiniAppMessageVo) vo;
      // The title comes from the message content rather than the MiniAppVo, so it is filled even
      // when miniAppVo is null.
      title.setText(msg.content);
      MiniAppVo miniAppVo = msg.miniAppVo;
      if(miniAppVo != null) {
        // Type 0 clears the icon when there is no logo; other types load a default card
        // icon instead.
        if(miniAppVo.getType() == 0) {
          if(!TextUtils.isEmpty(miniAppVo.getLogo())) {
            icon.setImageURI(Uri.parse(miniAppVo.getLogo()));
          } else {
            icon.setImageURI((Uri) null);
          }
          // The label text is read from resources on each bind: mini_app for type 0, mini_app_card
          // for any other type.
          typename.setText(mContext.getResources().getString(R.string.mini_app));
        } else {
          if(!TextUtils.isEmpty(miniAppVo.getLogo())) {
            icon.setImageURI(Uri.parse(miniAppVo.getLogo()));
          } else {
            icon.setImageResource(R.drawable.icon_ioc_card_default);
          }
          typename.setText(mContext.getResources().getString(R.string.mini_app_card));
        }
        // The description is written when it is non-empty; an empty one clears leftover text.
        if(!TextUtils.isEmpty(miniAppVo.getDescription())) {
          content.setText(miniAppVo.getDescription());
        } else {
          content.setText("");
        }
      }

      // The message goes into the root's tag before this holder is set as its click listener, so
      // the click path can read which message was tapped.
      root.setTag(msg);
      root.setOnClickListener(this);
      root.setOnLongClickListener(mOnLongClickListener);
      // setNeedbackView runs after the listeners, with the root and the message's isNeedBack flag.
      setNeedbackView(root, vo.isNeedBack);
    }
  }
}
