/*
 * Lays out a birthday card with celebrants' avatars: up to six in two rows, or up to four in one
 * row for the shared variant. initView records the layout's default background, top image, sizes
 * and padding. Because views are reused, initContent writes those defaults back for normal cards
 * after a shared card has changed them. addView inflates one avatar tile and sizes it large or
 * small from the total user count. A null user yields a "more" tile, and a size of 0 yields an
 * invisible spacer.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.graphics.drawable.Drawable;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.YbApplication;
import com.belrebex.qoffice.biz.im.model.BirthCardMessageVo;
import com.belrebex.qoffice.biz.im.model.BirthCardVo;
import com.belrebex.qoffice.biz.im.model.ImUserVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;

import java.util.List;

public class BirthCardItem {
    TextView time;
    LinearLayout firstAvatarLayout, secondAvatarLayout;
    CustomizedButton birthdayBtn;
    ViewGroup chatBirthcardLayout;
    ImageView imageBg;
    SimpleDraweeView topImage;
    /**
     * Defaults captured once in initView from the inflated layout; initContent restores them for
     * non-shared cards.
     */
    Drawable defaultBg;
    DraweeController defaultTopController;
    int defaultBgWidth, defaultBgHeight, defaultTopWidth, defaultTopHeight;
    int defaultPadLeft, defaultPadTop, defaultPadRight, defaultPadBottom;

    /**
     * Must run before initContent, since it both finds the views and snapshots the defaults that
     * initContent restores.
     */
    public void initView(View view) {
        time = (TextView) view.findViewById(R.id.time);

        firstAvatarLayout = (LinearLayout) view.findViewById(com.belrebex.uban.R.id.first_avatar_layout);
        secondAvatarLayout = (LinearLayout) view.findViewById(com.belrebex.uban.R.id.second_avatar_layout);
        birthdayBtn = (CustomizedButton) view.findViewById(com.belrebex.uban.R.id.birthday_btn);
        chatBirthcardLayout = (ViewGroup) view.findViewById(com.belrebex.uban.R.id.chat_birthcard_layout);
        imageBg = (ImageView) view.findViewById(com.belrebex.uban.R.id.no_bg);
        topImage = (SimpleDraweeView) view.findViewById(com.belrebex.uban.R.id.top_image);
        defaultBg = imageBg.getDrawable();
        defaultBgWidth = imageBg.getLayoutParams().width;
        defaultBgHeight = imageBg.getLayoutParams().height;
        defaultTopController = topImage.getController();
        defaultTopWidth = topImage.getLayoutParams().width;
        defaultTopHeight = topImage.getLayoutParams().height;
        defaultPadLeft = firstAvatarLayout.getPaddingLeft();
        defaultPadTop = firstAvatarLayout.getPaddingTop();
        defaultPadRight = firstAvatarLayout.getPaddingRight();
        defaultPadBottom = firstAvatarLayout.getPaddingBottom();
    }

    /**
     * Every bind sets the container's listeners and tag. The card content is filled only for a
     * BirthCardMessageVo that has a non-null cardVo.
     */
    public void initContent(final Context context, MessageVo msgVo, View.OnClickListener onClickListener, View.OnLongClickListener onLongClickListener) {
        final boolean isShare;
        // type 41 is a shared birthday card
        if (msgVo.type == 41) {
            isShare = true;
        } else {
            isShare = false;
        }
        chatBirthcardLayout.setOnLongClickListener(onLongClickListener);
        chatBirthcardLayout.setOnClickListener(onClickListener);
        chatBirthcardLayout.setTag(msgVo);
        if (msgVo instanceof BirthCardMessageVo) {
            final BirthCardMessageVo birthCardMessageVo = (BirthCardMessageVo) msgVo;
            final BirthCardVo cardVO = birthCardMessageVo.cardVo;
            if (cardVO != null) {
                List<ImUserVo> users = cardVO.getUsers();
                final int size = users.size();
                time.setText(cardVO.getTime());
                birthdayBtn.setText(cardVO.getBtnText());
                // An empty action clears the button listener, so a recycled view cannot redirect
                // to a previous card's action.
                if (!TextUtils.isEmpty(cardVO.getAction())) {
                    birthdayBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommonRedirectActivity.startActivity(context,cardVO.getAction());
                        }
                    });
                } else {
                    birthdayBtn.setOnClickListener(null);
                }
                if(isShare){
                    imageBg.setImageResource(R.drawable.birthday_im_share_bj);
                    ViewGroup.LayoutParams layoutParams=imageBg.getLayoutParams();
                    // Shared cards scale to the screen width minus 21dp and keep a 288/924 height
                    // ratio. For example, a 1080px screen with a 63px inset gives width 1017 and
                    // height 1017*288/924 = 316 after integer division.
                    layoutParams.width=context.getResources().getDisplayMetrics().widthPixels- CommonUtils.dip2px(context,21);
                    layoutParams.height = layoutParams.width*288/924;
                    imageBg.setLayoutParams(layoutParams);

                    topImage.setActualImageResource(R.drawable.birthday_im_share_ray);
                    ViewGroup.LayoutParams laya=topImage.getLayoutParams();
                    laya.width=context.getResources().getDisplayMetrics().widthPixels- CommonUtils.dip2px(context,21);
                    // The top image takes the same width with a 423/924 height ratio; for width
                    // 1017 that gives 465.
                    laya.height =laya.width*423/924;
                    topImage.setLayoutParams(laya);

                    // Shared cards put every avatar in the first row, so that row gets 40dp of
                    // side padding; the else branch restores the recorded padding.
                    int pading= CommonUtils.dip2px(context,40);
                    firstAvatarLayout.setPadding(pading,0,pading,0);
                } else {
                    imageBg.setImageDrawable(defaultBg);
                    ViewGroup.LayoutParams layoutParams=imageBg.getLayoutParams();
                    layoutParams.width=defaultBgWidth;
                    layoutParams.height=defaultBgHeight;
                    imageBg.setLayoutParams(layoutParams);

                    topImage.setController(defaultTopController);
                    ViewGroup.LayoutParams laya=topImage.getLayoutParams();
                    laya.width=defaultTopWidth;
                    laya.height=defaultTopHeight;
                    topImage.setLayoutParams(laya);

                    firstAvatarLayout.setPadding(defaultPadLeft,defaultPadTop,defaultPadRight,defaultPadBottom);
                }

                // The cast requires imageBg's parent to be a RelativeLayout. The top margin places
                // the background under the avatars: 110dp when shared, 155dp for up to two users,
                // 140dp for three, and 220dp for four or more, which need the second row.
                RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) imageBg.getLayoutParams();
                if(isShare){
                    p.topMargin=CommonUtils.dip2px(context,110);
                }else {
                    if(size<=2){
                        p.topMargin=CommonUtils.dip2px(context,155);
                    }else if(size==3){
                        p.topMargin=CommonUtils.dip2px(context,140);
                    }else {
                        p.topMargin=CommonUtils.dip2px(context,220);
                    }
                }
                imageBg.setLayoutParams(p);

                // Both rows are emptied first because the same layouts are refilled on every bind.
                firstAvatarLayout.removeAllViews();
                secondAvatarLayout.removeAllViews();
                if (users != null && size > 0) {
                    // Tile cap: shared cards show at most 4 and normal cards at most 6, so 9 users
                    // on a normal card give lage 6.
                    int lage=isShare?(size>4?4:size):(size>6?6:size);
                    for (int i = 0; i < lage; i++) {
                        ImUserVo user = users.get(i);
                        // Indices 0 to 2 always fill the first row.
                        if (i < 3) {
                            addView(context, user, firstAvatarLayout, size,isShare);
                        }
                        if (i >= 3) {
                            // On shared cards, index 3 stays in the first row and becomes a "more"
                            // tile when there are over 4 users. For example, 5 users show three
                            // avatars plus a tile reading 等5人.
                            if(isShare){
                                if(i==3 && size>4) {
                                    addView(context, null, firstAvatarLayout, size,isShare);
                                }else {
                                    addView(context, user, firstAvatarLayout, size,isShare);
                                }
                            }else {
                                // On normal cards, indices 3 to 5 go to the second row, and index
                                // 5 becomes a "more" tile when there are over 6 users. For
                                // example, 8 users show five avatars plus 等8人.
                                if(i==5&& size>6) {
                                    addView(context, null, secondAvatarLayout, size,isShare);
                                }else {
                                    addView(context, user, secondAvatarLayout, size,isShare);
                                }
                            }
                        }
                    }
                }
                if(!isShare){
                    // With 4 or 5 users the second row holds only 1 or 2 tiles. It is padded to
                    // three with invisible size-0 tiles built from the first user, so its tiles
                    // match the width of the row above; 4 users add 2 spacers.
                    if(size>3&&size<6){
                        int a=6-size;
                        for(int i=0;i<a;i++){
                            ImUserVo user = users.get(0);
                            addView(context, user, secondAvatarLayout, 0,isShare);

                        }
                    }
                }
            }
        }
    }

    /**
     * size is the total user count, not the row's count. Tiles are large only when size is from 1
     * to 3 on shared cards, or 1 to 2 on normal cards. A size of 0 makes a small invisible spacer,
     * and a null user makes the "more" tile.
     */
    private void addView(Context context, ImUserVo user, ViewGroup layout, int size, boolean isShare) {
        View view = View.inflate(context, com.belrebex.uban.R.layout.chat_birthcard_avatar, null);
        AvatarImageView imageView = (AvatarImageView) view.findViewById(R.id.avatar);
        TextView nameTv = (TextView) view.findViewById(R.id.name);
        imageView.setRadius(0);
        int sizes=isShare?3:2;
        // big is 0 for the large style: a normal card with 2 users gets 60dp avatars, while one
        // with 3 users gets 36dp.
        int big = (size <= sizes&&size!=0) ? 0 : 1;
        int width2 = CommonUtils.dip2px(YbApplication.getInstance(), big == 0 ? 60 : 36);
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        p.width = width2;
        p.height = width2;
        // Small tiles use a 22dp top margin, a 12sp name and a name width of the avatar plus 20dp.
        // Large tiles use 29dp, 16sp and the avatar plus 30dp.
        if (big != 0) {
            p.topMargin = CommonUtils.dip2px(context, 22);
            nameTv.setTextSize(12);
            nameTv.setMaxWidth(width2 + CommonUtils.dip2px(context, 20));
        } else {
            p.topMargin = CommonUtils.dip2px(context, 29);
            nameTv.setTextSize(16);
            nameTv.setMaxWidth(width2 + CommonUtils.dip2px(context, 30));
        }
        imageView.setLayoutParams(p);

        ImageView im = (ImageView) view.findViewById(com.belrebex.uban.R.id.hat);
        ViewGroup.LayoutParams pa = im.getLayoutParams();
        // The hat follows the same rule: 28x39dp on large tiles and 21x29dp on small ones.
        if (size <= sizes&&size!=0) {
            pa.width = CommonUtils.dip2px(YbApplication.getInstance(), 28);
            pa.height = CommonUtils.dip2px(YbApplication.getInstance(), 39);
        } else {
            pa.width = CommonUtils.dip2px(YbApplication.getInstance(), 21);
            pa.height = CommonUtils.dip2px(YbApplication.getInstance(), 29);
        }
        im.setLayoutParams(pa);
        // The hat is picked from the user's name; the "more" tile passes a fixed key, though its
        // hat is then made invisible.
        im.setImageDrawable(CommonUtils.getRandomHat(context, user == null ? "a" : user.getUserName()));
        if (user != null) {
            im.setVisibility(View.VISIBLE);
            imageView.setAvatar(user.getUserName(), user.getUserId());
            nameTv.setText(user.getUserName());
        } else {
            im.setVisibility(View.INVISIBLE);
            imageView.setstrokeSize(0);
            // The "more" tile shows a white background with the birthday_im_share_more image and
            // no stroke in place of an avatar, and its label carries the total count.
            imageView.setAvatar(context.getResources().getColor(com.belrebex.push.R.color.c_white), R.drawable.birthday_im_share_more);
            nameTv.setText("等" + size + "人");
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Weight 1 with MATCH_PARENT width splits the row evenly among the tiles it holds.
        layoutParams.weight = 1;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        // INVISIBLE keeps the spacer's share of the row, which GONE would give up.
        if(size==0){
            view.setVisibility(View.INVISIBLE);
        }
        layout.addView(view, layoutParams);
    }

}
