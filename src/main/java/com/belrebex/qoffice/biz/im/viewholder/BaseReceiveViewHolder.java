/*
 * Shared base for rows of messages received from others. initView picks up the avatar, the sender
 * name and the especially marker. initContent chooses the avatar source, builds the sender title
 * in group rows and wires avatar taps. doClick turns an avatar tap into the matching detail
 * screen. Behavior depends on converType and mSecurityType; when mSecurityType is 3, the name is
 * hidden and no avatar listeners are attached.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.im.data.IConversation;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.openaccount.OpenAccountDetailActivity;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

public abstract class BaseReceiveViewHolder extends ChatBaseViewHolder {

   protected AvatarImageView avatar;
   protected TextView name;
   protected TextView especially;

   public BaseReceiveViewHolder(Context context) {
      super(context);
   }

   /**
    * Must be called on the inflated row before initContent, which dereferences avatar, name and
    * especially without null checks.
    */
   protected void initView(View view) {
      initCommon(view);
      avatar = (AvatarImageView) view.findViewById(R.id.receive_avatar);
      name = (TextView) view.findViewById(R.id.chat_receive_name);
      especially=view.findViewById(R.id.especially);
   }

   @Override
   protected void initContent(int position, MessageVo vo) {

      if (mSecurityType == 3) {
         name.setVisibility(View.GONE);
      } else {
         avatar.setOnClickListener(this);
         avatar.setOnLongClickListener(mOnAvatarLongClickListener);
      }

      // converType 3 is checked first, so it shows mLogoUrl even when mSecurityType is 3.
      if (converType == 3) { //客服图像
         avatar.setAvatarUrl(vo.name, mLogoUrl);
      } else if (mSecurityType == 3) {
         avatar.setAvatar("miliao", R.drawable.masaike);
      } else {
         avatar.setAvatar(vo.name, vo.sendId);
      }
      avatar.setTag(vo);

      if (converType == 2) {
         // For group rows, the title is the nickname alone when the group has onlyShowNick set and
         // a nickname exists. Otherwise it is the name with the nickname in parentheses (name A
         // with nickname N gives "A(N)"), or just the name when there is no nickname.
         String cnickname = ServiceManager.getInstance().getConversationManager().getNick(vo.cid, vo.sendId);

         String title = "";
         // Long.valueOf throws on a non-numeric cid. The catch swallows any failure, leaving the
         // title empty so it falls back to the name-based form below.
         try{
            GroupVo groupVo = ServiceManager.getInstance().getGroupManager().getGroup(Long.valueOf(vo.cid));
            if(groupVo != null && groupVo.onlyShowNick && !TextUtils.isEmpty(cnickname)){
               title = cnickname;
            }
         }catch (Throwable e){
         }
         if(TextUtils.isEmpty(title)){
            if (!TextUtils.isEmpty(cnickname)) {
               title = vo.name + "(" + cnickname + ")";
            } else {
               title = vo.name;
            }
         }

         name.setText(title);
         // The especially marker shows only when mSecurityType is not 3 and the especially-member
         // manager reports the sender.
         if(mSecurityType != 3
               && ServiceManager.getInstance().getEspeciallyMemberManager().isEspecially(vo.getSendId())){
            especially.setVisibility(View.VISIBLE);
         }else{
            especially.setVisibility(View.GONE);
         }
      } else {
         name.setVisibility(View.GONE);
      }
   }

   @Override
   public void doClick(View view) {
      super.doClick(view);
      int id = view.getId();
      if (id == R.id.receive_avatar) {

         if (mIsTopicMode) {
            return;
         }

         MessageVo vo = (MessageVo) view.getTag();

         boolean isMasaike = false;
         // Taps are ignored in topic mode, when mSecurityType is 1 or 3, when no message is
         // tagged, or when the sender is a system id.
         if (mSecurityType == 3 || mSecurityType == 1) {
            isMasaike = true;
         }
         if (vo == null || isMasaike || ServiceManager.getInstance().getConversationManager().isSystem(vo.sendId)) {
            return;
         }

         switch (converType) {
            case 1:
               DataClick.onEvent(EventConstant.chatpartner_contactdetails_click);
               String sendId = vo.sendId;

               if (!TextUtils.isEmpty(sendId)) {
                  // A conversation with cid "10003", or a robot sender, never opens a detail page.
                  if (conversation != null && "10003".equals(conversation.getCid())) {
                     return;
                  }

                  if (ServiceManager.getInstance().getConversationManager().isRobotCid(vo.sendId)) {
                     return;
                  }

                  try {
                     // only numeric ids open the detail page
                     Long.valueOf(sendId);

                     PersonDetailActivity.startActivity(mContext, vo.name, sendId, "", SourceEnum.SOURCE_TRIB);
                  } catch (Exception e) {
                     return;
                  }
               }
               break;
            case 2:
               if (!TextUtils.isEmpty(vo.sendId)) {
                  if (ServiceManager.getInstance().getConversationManager().isRobotCid(vo.sendId)) {
                     return;
                  }

                  // Without a local conversation for the cid, the tap does nothing.
                  IConversation conver = ServiceManager.getInstance().getConversationManager().getConversation(vo.cid);
                  if (conver != null) {
                     // A non-numeric group cid is treated as an unknown group. When
                     // the group is unknown, org id 0 is used.
                     GroupVo groupVo = null;
                     try {
                        groupVo = ServiceManager.getInstance().getGroupManager().getGroup(Long.valueOf(conver
                              .getCid()));
                     } catch (NumberFormatException e) {
                     }
                     DataClick.onEvent(EventConstant.chatpartner_contactdetails_click);
                     // The sender id is passed as a string, and the conversation name is passed as
                     // the last argument.
                     PersonDetailActivity.startActivity(mContext, groupVo != null ? groupVo.orgId : 0, vo.sendId + "", vo.name, "", SourceEnum.SOURCE_TRIB, conver.getName());
                  }
               }
               break;
            case 3:
               // converType 3 opens the account detail for the conversation cid rather than for
               // the sender.
               OpenAccountDetailActivity.startActivity(mContext, vo.cid);
               break;
         }
      }
   }
}
