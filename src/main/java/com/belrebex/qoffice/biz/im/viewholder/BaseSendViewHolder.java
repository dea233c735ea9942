/*
 * Shared base for rows of messages the user sent. initView picks up the progress spinner, the
 * status icon, the read-receipt label and the user's own avatar. initContent shows the spinner,
 * the status icon or the receipt label depending on vo.status. doClick handles taps on the status
 * icon and the avatar. The status icon carries the message as its tag, so tapping it can offer to
 * resend that message.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.qoffice.biz.im.data.IConversation;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.persondetail.activity.MySelfDetailActivity;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

public abstract class BaseSendViewHolder extends ChatBaseViewHolder {

   protected ProgressBar progressBar;
   protected ImageView status;
   protected TextView unreadCount;
   protected AvatarImageView mSendAvs;

   protected CommonDialog mResendDialog;

   public BaseSendViewHolder(Context context) {
      super(context);
   }

   protected void initView(View view) {
      initCommon(view);
      progressBar = (ProgressBar) view.findViewById(R.id.send_progress);
      status = (ImageView) view.findViewById(R.id.send_status);
      unreadCount = (TextView) view.findViewById(R.id.unread_count);
      mSendAvs = view.findViewById(R.id.send_avatar);
   }

   @Override
   public void doClick(View view) {
      super.doClick(view);

      int id = view.getId();
      if (id == R.id.send_status) {
         final MessageVo vo = (MessageVo) view.getTag();
         // On confirm, the message is set to status 1 and the list is refreshed before sending, so
         // the row switches to the spinner. If no conversation is found for the cid, nothing
         // happens.
         mResendDialog = new CommonDialog(mContext, new CommonDialog.onConfirmListener() {
            @Override
            public void onConfirm() {
               if (vo != null) {
                  IConversation conver = ServiceManager.getInstance().getConversationManager()
                        .getConversation(vo.cid);
                  if (conver != null) {
                     vo.status = 1;
                     messageAdapter.notifyDataSetChanged();
                     conver.sendMsg(vo);
                  }
               }
            }
         });
         mResendDialog.setTitle(mContext.getString(com.belrebex.hwm.R.string.if_resend));
         mResendDialog.show();
      } else if (id == R.id.send_avatar) {
         // In topic mode, taps on the user's own avatar do nothing.
         if (!mIsTopicMode) {
            MySelfDetailActivity.startActivity(mContext);
         }
      }
   }

   @Override
   protected void initContent(int position, MessageVo vo) {
      // When mSecurityType is 3, the avatar is the fixed masaike image and gets no click listener.
      if (mSecurityType == 3) {
         mSendAvs.setAvatar("miliao", R.drawable.masaike);
      } else {
         mSendAvs.setOnClickListener(this);
         mSendAvs.setAvatar(vo.name, vo.sendId);
      }
      status.setTag(vo);
      status.setOnClickListener(this);
      // The receipt label is hidden on every bind and shown again only in the status 0 case below.
      unreadCount.setVisibility(View.GONE);
      switch (vo.status) {
         case 0:
            progressBar.setVisibility(View.GONE);
            status.setVisibility(View.GONE);
            // A receipt shows only when the message asks for one, is not isBida, and topic mode is
            // off.
            if (vo.isNeedBack && !vo.isBida && !mIsTopicMode) {
               unreadCount.setVisibility(View.VISIBLE);

               boolean isPrivate = mSecurityType == 1 || mSecurityType == 3;
               // When converType is 1, or mSecurityType is 1 or 3 with at most two members, the
               // label is a plain unread or read word. Otherwise it shows a count (unreadCount 3
               // fills unread_count with "3", and 0 shows all_readed), and only this count form is
               // tappable.
               if (converType == 1 || (isPrivate && memberCount <= 2)) { //私密会话特殊处理
                  if(vo.unreadCount > 0){
                     unreadCount.setText("未读");
                  }else{
                     unreadCount.setText("已读");
                  }
               } else {
                  if(vo.unreadCount > 0){
                     unreadCount.setText(mContext.getString(com.belrebex.hwm.R.string.unread_count, String.valueOf(vo.unreadCount)));
                  }else{
                     unreadCount.setText(mContext.getString(com.belrebex.hwm.R.string.all_readed));
                  }
                  unreadCount.setTag(vo);
                  unreadCount.setOnClickListener(this);
               }
            }
            break;
         case 1:
            status.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            break;
         case 2:
            // Status 2 shows the status icon, which opens the resend dialog when tapped.
            progressBar.setVisibility(View.GONE);
            status.setVisibility(View.VISIBLE);
            break;
      }

   }
}
