/*
 * Draws a group's avatar as one of three things: a logo image loaded from a URL, a font icon on a
 * colored background, or a grid of up to four member avatars. Which one is shown depends on the
 * group type, the secure flag and the member list. The public setAvatar overloads, by id, by
 * conversation or by GroupVo, all end in the private setAvatar. The first render applies
 * avatarSize to the child views and roundColor to the mask only once, so setAvatarSize and
 * setRoundColor take effect only when called before it. The views are reused, so each branch sets
 * visibility and layout rules explicitly instead of relying on an earlier render.
 */
package com.belrebex.core.widget.avatar;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.protocol.groupstruct.GroupUser;
import com.belrebex.qoffice.biz.im.data.IConversation;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.qoffice.widget.AvatarMaskView;
import com.belrebex.uban.R;

import java.util.List;
import java.util.TreeMap;

/**
 * @desc 群头像，最多显示4个成员头像
 */

public class GroupAvatarItemView extends RelativeLayout {
    /**
     * Container of the four member avatars; hidden whenever an icon or the logo is shown.
     */
    @BindView(R.id.avatar_four)
    View fourLayout;
    @BindView(com.belrebex.hwm.R.id.four_one)
    AvatarImageView fourone;
    @BindView(com.belrebex.hwm.R.id.four_two)
    AvatarImageView fourtwo;
    @BindView(com.belrebex.hwm.R.id.four_three)
    AvatarImageView fourthree;
    @BindView(com.belrebex.hwm.R.id.four_four)
    AvatarImageView fourfour;
    /**
     * Font icon used for typed groups, secure groups and groups with fewer than two members.
     */
    @BindView(R.id.img_default)
    FontIconWidget defaultImg;
    @BindView(R.id.mask)
    AvatarMaskView mask;
    /**
     * Used only for the organization logo; hidden at the start of every render.
     */
    @BindView(R.id.img_single_avatar)
    SimpleDraweeView singleAvatar;
    /**
     * Set after the first render so that sizes and mask color are applied once; later
     * setAvatarSize or setRoundColor calls leave the children as they are.
     */
    boolean isInit;

    /**
     * Side of each small avatar in pixels, taken from the first styled dimension or from
     * setAvatarSize; 0 keeps the inflated layout sizes.
     */
    private int avatarSize;

    /**
     * Only stored here; the value reaches the mask on the first render.
     */
    public void setRoundColor(int roundColor) {
        this.roundColor = roundColor;
    }

    private int roundColor;

    public GroupAvatarItemView(Context context) {
        super(context);
        initView(null);
    }

    public GroupAvatarItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public GroupAvatarItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public GroupAvatarItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs);
    }


    /**
     * Inflates the layout into this view before binding, because the bound IDs live in that
     * layout. The dimension is rounded to the nearest pixel by adding 0.5 and truncating, so 20.6
     * becomes 21, and it is 0 when the attribute is absent; the TypedArray is recycled once read.
     */
    private void initView(AttributeSet attr) {
        inflate(getContext(), R.layout.dialog_group_avatar_item, this);
        TypedArray tArray = getContext().obtainStyledAttributes(attr, R.styleable.GroupAvatarView, 0, 0);
        avatarSize = (int) (tArray.getDimension(0, 0) + 0.5f);
        tArray.recycle();
        ButterKnife.bind(this);
    }

    /**
     * Renders only when the group manager knows this id; otherwise the previous avatar stays on
     * screen.
     */
    public void setAvatar(long cid) {
        GroupVo groupVo = ServiceManager.getInstance().getGroupManager().getGroup(cid);
        if (groupVo != null) {
            setAvatar(groupVo);
        }
    }

    public void setAvatarSize(int avatarSize) {
        this.avatarSize = avatarSize;
    }

    /**
     * Gives each of the four small avatars a square of avatarSize, and the icon and logo views a
     * square of two avatars plus 1dp; for example avatarSize 40px at density 2 gives 82px. The
     * four casts to RelativeLayout.LayoutParams require those children to sit directly in a
     * RelativeLayout.
     */
    private void setAvatarWidth() {
        if (avatarSize != 0) {
            RelativeLayout.LayoutParams params = (LayoutParams) fourone.getLayoutParams();
            params.width = avatarSize;
            params.height = avatarSize;
            fourone.setLayoutParams(params);
            params = (LayoutParams) fourtwo.getLayoutParams();
            params.width = avatarSize;
            params.height = avatarSize;
            fourtwo.setLayoutParams(params);
            params = (LayoutParams) fourthree.getLayoutParams();
            params.width = avatarSize;
            params.height = avatarSize;
            fourthree.setLayoutParams(params);
            params = (LayoutParams) fourfour.getLayoutParams();
            params.width = avatarSize;
            params.height = avatarSize;
            fourfour.setLayoutParams(params);
            ViewGroup.LayoutParams tempParms = defaultImg.getLayoutParams();
            tempParms.width = CommonUtils.dip2px(getContext(), 1.0F) + 2 * avatarSize;
            tempParms.height = tempParms.width;
            defaultImg.setLayoutParams(tempParms);

            tempParms = singleAvatar.getLayoutParams();
            tempParms.width = CommonUtils.dip2px(getContext(), 1.0F) + 2 * avatarSize;
            tempParms.height = tempParms.width;
            singleAvatar.setLayoutParams(tempParms);
        }
    }

    /**
     * Prefers the stored group. A cid that does not parse as a long, or any other failure in that
     * lookup, is swallowed, and the conversation's own fields are used instead with department id
     * 0.
     */
    public void setAvatar(IConversation c) {
        try {
            GroupVo group = ServiceManager.getInstance().getGroupManager().getGroup(Long.valueOf(c.getCid()));
            if (group != null) {
                setAvatar(group);
                return;
            }
        } catch (Throwable e) {
        }
        setAvatar(c.getCid(), c.getGroupType(), c.isSecurit(), c.getGroupAvatars(), c.getName(), 0);
    }

    private void setAvatar(String cid,
                           int type,
                           boolean isSecurit,
                           List<GroupUser> list,
                           String name,
                           long departmentId) {
        // One-time setup on the first render.
        if (!isInit) {
            setAvatarWidth();
            mask.setRoundColor(roundColor);
            isInit = true;
        }
        // Hidden first so that only the logo branch can show it.
        singleAvatar.setVisibility(GONE);
        // Types 2 and 4 are tested before the secure flag, so they keep their own icon even when
        // isSecurit is set.
        if (type == 2 || type == 4) {
            fourLayout.setVisibility(View.GONE);
            defaultImg.setVisibility(View.VISIBLE);
            // Department id 0 tries the organization logo; a nonzero id gets the department icon,
            // colored from the name.
            if (departmentId == 0) {
                //未指定部门时优先显示企业logo
                TreeMap<Long, String> logoMap = AccountManager.getInstance().getLogoMap();
                if (logoMap != null) {
                    try {
                        //判断是否有企业logo
                        GroupVo groupVo = ServiceManager.getInstance().getGroupManager().getGroup(Long.valueOf(cid));
                        // url stays empty when the group is unknown and is null when the
                        // organization has no logo entry; both fall through to the default icon
                        // below, as does any exception in this block.
                        String url = "";
                        if (groupVo != null) {
                            url = logoMap.get(groupVo.orgId);
                        }
                        // Only values starting with http are loaded; the corner radius is half the
                        // current width, which makes the image round once the view has been laid
                        // out and gives 0 before that.
                        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                            defaultImg.setVisibility(View.GONE);
                            singleAvatar.setVisibility(VISIBLE);
                            RoundingParams roundingParams = new RoundingParams();
                            roundingParams.setCornersRadius(getWidth() * 0.5f);
                            singleAvatar.getHierarchy().setRoundingParams(roundingParams);
                            singleAvatar.setImageURI(url);
                            return;
                        }
                    } catch (Throwable e) {
                    }


                }
                defaultImg.setText(com.belrebex.hwm.R.string.icon_font_qiye1);
                defaultImg.setBackColor(ContextCompat.getColor(getContext(), com.belrebex.hwm.R.color.c_p_3));
            } else {
                defaultImg.setText(com.belrebex.hwm.R.string.icon_font_bumen1);
                defaultImg.setBackColor(CommonUtils.getRandomColor(getContext(), name));
            }
        } else if (isSecurit || type == 3 || type == 1) {
            fourLayout.setVisibility(View.GONE);
            defaultImg.setVisibility(View.VISIBLE);
            defaultImg.setText(com.belrebex.hwm.R.string.icon_font_miliao);
            defaultImg.setBackColor(getContext().getResources().getColor(com.belrebex.hwm.R.color.c_a_green));
        } else {
            // A null list changes nothing here, so the grid or icon from the previous render stays
            // visible.
            if (list != null) {
                //小于2个人显示默认的头像
                if (list.size() > 1) {
                    defaultImg.setVisibility(View.GONE);
                    fourLayout.setVisibility(View.VISIBLE);
                    // With four or more members the first four fill all slots and fourtwo is
                    // pinned right. Both rules are set in each branch because the LayoutParams
                    // persist between renders, and addRule with 0 removes a rule.
                    if (list.size() > 3) {
                        fourone.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams params = (LayoutParams) fourtwo.getLayoutParams();
                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                        params.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
                        fourtwo.setLayoutParams(params);
                        //头像不做圆角
                        fourone.setAvatar(list.get(0).getUserName(), list.get(0).getUserId());
                        fourone.setRadius(-1);
                        fourtwo.setAvatar(list.get(1).getUserName(), list.get(1).getUserId());
                        fourtwo.setRadius(-1);
                        fourthree.setAvatar(list.get(2).getUserName(), list.get(2).getUserId());
                        fourthree.setRadius(-1);
                        fourfour.setAvatar(list.get(3).getUserName(), list.get(3).getUserId());
                        fourfour.setRadius(-1);
                    } else {
                        // Two or three members: the first slot is hidden, fourtwo is centred, and
                        // the other three slots take members in order, with a default picture in
                        // the last slot when there are only two.
                        fourone.setVisibility(View.GONE);
                        RelativeLayout.LayoutParams params = (LayoutParams) fourtwo.getLayoutParams();
                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                        fourtwo.setLayoutParams(params);
                        fourtwo.setAvatar(list.get(0).getUserName(), list.get(0).getUserId());
                        fourtwo.setRadius(-1);
                        fourthree.setAvatar(list.get(1).getUserName(), list.get(1).getUserId());
                        fourthree.setRadius(-1);

                        if (list.size() == 2) {
                            fourfour.setAvatar("x", R.drawable.xx_ic_head_default_xiao);
                        } else {
                            fourfour.setAvatar(list.get(2).getUserName(), list.get(2).getUserId());
                        }
                        fourfour.setRadius(-1);
                    }
                } else {
                    // Zero or one member gets the group icon instead of a grid.
                    fourLayout.setVisibility(View.GONE);
                    defaultImg.setVisibility(View.VISIBLE);
                    defaultImg.setText(com.belrebex.hwm.R.string.icon_font_qun);
                    defaultImg.setBackColor(CommonUtils.getRandomColor(getContext(), name));
                }
            }
        }
    }

    public void setAvatar(GroupVo group) {
        // group must not be null; its type, secure flag, members, name and department id feed the
        // shared renderer.
        setAvatar(String.valueOf(group.cid), group.type, group.isSecurit, group.members, group.name, group.departmentId);
    }
}
