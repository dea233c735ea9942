/*
 * Renders a red-packet chat bubble for four packet types chosen by RedPacketVo.getType(). Types 1
 * and 2 show a general icon and a fixed prompt, type 3 shows up to three recipient avatars and a
 * count, and type 4 shows an address title. initView must run first to cache the views.
 * initContent then sets the type label, the icon, which body section is visible and the bottom
 * color, with the icon and color keyed on the packet's state. It also wires the root to the
 * holder's click and long-click handlers, with the message as tag.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.ApplicationContext;
import com.belrebex.qoffice.biz.im.model.ImUserVo;
import com.belrebex.qoffice.biz.im.model.RedPacketVo;
import com.belrebex.qoffice.biz.im.model.RedpacketMessageVo;
import com.belrebex.uban.R;

import java.util.List;

public class CommonRedpacketItem {
    /**
     * Package-private views cached by initView; each one is null until initView runs.
     */
    View root;
    View belong_layout;
    TextView redpacket_type;
    TextView redpacket_title;
    TextView redpacket_content;
    TextView belong_count;
    ImageView image_type;
    AvatarImageView avatar1;
    AvatarImageView avatar2;
    AvatarImageView avatar3;
    View bottomView;

    public void initView(View view) {
        root = view.findViewById(R.id.chat_redpacket_layout);
        redpacket_type = (TextView) view.findViewById(R.id.redpacket_type);
        redpacket_title = (TextView) view.findViewById(R.id.redpacket_title);
        redpacket_content = (TextView) view.findViewById(R.id.redpacket_content);
        belong_count = (TextView) view.findViewById(R.id.belong_count);
        belong_layout = view.findViewById(R.id.belong_layout);
        bottomView = view.findViewById(R.id.packet_bottom);
        image_type = (ImageView) view.findViewById(R.id.image_type);
        avatar1 = (AvatarImageView) view.findViewById(R.id.avatar1);
        avatar2 = (AvatarImageView) view.findViewById(R.id.avatar2);
        avatar3 = (AvatarImageView) view.findViewById(R.id.avatar3);
    }


    /**
     * context supplies the localized strings, and holder is both the click listener and the source
     * of mOnLongClickListener. A null redPacketVo leaves every label, icon and visibility from an
     * earlier binding untouched; only the tag and listeners are set.
     */
    public void initContent(Context context, RedpacketMessageVo redpacketMessageVo, ChatBaseViewHolder holder) {
        RedPacketVo redPacketVo = redpacketMessageVo.redPacketVo;
        if (redPacketVo != null) {
            redpacket_title.setText(redPacketVo.getTitle());
            switch (redPacketVo.getType()) {
                case 1:
                    redpacket_type.setText(context.getString(R.string.single_packet));
                    // State 1 selects the opened variant of each icon; any other state shows the
                    // unopened one.
                    if (redPacketVo.getState() == 1) {
                        image_type.setImageResource(com.belrebex.hwm.R.drawable.redbag_general_opened);
                    } else {
                        image_type.setImageResource(com.belrebex.hwm.R.drawable.redbag_general);
                    }
                    redpacket_content.setText(context.getString(R.string.get_packet));
                    break;
                case 2:
                    redpacket_type.setText(context.getString(R.string.luchy_packet));
                    if (redPacketVo.getState() == 1) {
                        image_type.setImageResource(com.belrebex.hwm.R.drawable.redbag_general_opened);
                    } else {
                        image_type.setImageResource(com.belrebex.hwm.R.drawable.redbag_general);
                    }
                    redpacket_content.setText(context.getString(R.string.get_packet));
                    break;
                case 3:
                    redpacket_type.setText(context.getString(R.string.belong_packet));
                    if (redPacketVo.getState() == 1) {
                        image_type.setImageResource(com.belrebex.hwm.R.drawable.redbag_belong_opened);
                    } else {
                        image_type.setImageResource(com.belrebex.hwm.R.drawable.redbag_belong);
                    }
                    // All three avatars are hidden first, so a reused row with fewer recipients
                    // does not keep avatars from an earlier binding visible.
                    avatar1.setVisibility(View.GONE);
                    avatar2.setVisibility(View.GONE);
                    avatar3.setVisibility(View.GONE);
                    if (redPacketVo.getUserList() != null) {
                        List<ImUserVo> list = redPacketVo.getUserList();
                        int size = list.size();
                        if (size >= 1) {
                            avatar1.setVisibility(View.VISIBLE);
                            avatar1.setAvatar(list.get(0).getUserName(), list.get(0).getUserId());
                        }

                        if (size >= 2) {
                            avatar2.setVisibility(View.VISIBLE);
                            avatar2.setAvatar(list.get(1).getUserName(), list.get(1).getUserId());
                        }

                        if (size >= 3) {
                            avatar3.setVisibility(View.VISIBLE);
                            avatar3.setAvatar(list.get(2).getUserName(), list.get(2).getUserId());
                        }

                        // With more than three recipients, only three avatars show and the label
                        // gets a leading 等. For example, 5 users gives 等5人专属 and 2 users gives
                        // 2人专属.
                        if (size > 3) {
                            belong_count.setText("等" + size + "人专属");
                        } else {
                            // An empty but non-null list gives 0人专属 with no avatars visible.
                            belong_count.setText(size + "人专属");
                        }
                    } else {
                        belong_count.setText("");
                    }
                    break;
                case 4:
                    redpacket_type.setText(context.getString(R.string.address_packet));
                    if (redPacketVo.getState() == 1) {
                        image_type.setImageResource(com.belrebex.hwm.R.drawable.redbag_location_opened);
                    } else {
                        image_type.setImageResource(com.belrebex.hwm.R.drawable.redbag_location);
                    }
                    if (redPacketVo.getAddress() != null) {
                        redpacket_content.setText(redPacketVo.getAddress().getTitle());
                    } else {
                        redpacket_content.setText("");
                    }
                    break;
                // Unknown types leave the type label, icon and content text from an earlier
                // binding in place.
                default:
                    break;
            }

            // Type 3 swaps the content line for the recipient layout. Every other type, including
            // unknown ones, shows the content line instead.
            if (redPacketVo.getType() != 3) {
                redpacket_content.setVisibility(View.VISIBLE);
                belong_layout.setVisibility(View.GONE);
            } else {
                redpacket_content.setVisibility(View.GONE);
                belong_layout.setVisibility(View.VISIBLE);
            }

            // mutate() gives this view its own drawable instance, so recoloring it does not
            // recolor other views sharing the same background. The cast requires the background to
            // be a GradientDrawable.
            GradientDrawable greenDrawable = (GradientDrawable) bottomView.getBackground().mutate();
            if (redPacketVo.getState() == 1) {
                greenDrawable.setColor(ApplicationContext.getInstance().getResources().getColor(com.belrebex.hwm.R.color.redpacket_bg_60));
            } else {
                greenDrawable.setColor(ApplicationContext.getInstance().getResources().getColor(com.belrebex.hwm.R.color.redpacket_bg));
            }
        }

        // Runs even when redPacketVo is null, so the root always carries the message as its tag
        // and gets the holder's listeners.
        root.setTag(redpacketMessageVo);
        root.setOnClickListener(holder);
        root.setOnLongClickListener(holder.mOnLongClickListener);
    }

}
