/*
 * Shows a titled member count and up to five avatar-and-name slots for a status group. Every
 * constructor runs init, which inflates the item layout into this vertical LinearLayout and caches
 * each slot's views, so the setters depend on construction having finished. setMembers hides the
 * whole view for an empty list. Otherwise it writes the list size as the count, resets all five
 * slots and fills the first min(size, 5) in list order. The setTitleAndContent variants pair a
 * title with that call, and the three-argument one then overwrites the count with a caller total.
 */
package com.belrebex.qoffice.biz.workbench.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.base.R;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.router.SimpleRouter;
import com.belrebex.router.model.MemberAble;

import java.util.List;

public class MemberStatusLayout extends LinearLayout {
    /**
     * statusTypeTitleTv holds the group title, and statusTypeNumTv shows either the list size or
     * the numAll passed to setTitleAndContent.
     */
    private TextView statusTypeTitleTv;
    private TextView statusTypeNumTv;
    /**
     * Each numbered slot has a container whose visibility shows or hides the whole slot, plus an
     * avatar and a name view inside it; slot n shows list index n-1.
     */
    private LinearLayout member1Layout;
    private AvatarImageView member1AvatarView;
    private TextView member1NameTv;
    private LinearLayout member2Layout;
    private AvatarImageView member2AvatarView;
    private TextView member2NameTv;
    private LinearLayout member3Layout;
    private AvatarImageView member3AvatarView;
    private TextView member3NameTv;
    private LinearLayout member4Layout;
    private AvatarImageView member4AvatarView;
    private TextView member4NameTv;
    private LinearLayout member5Layout;
    private AvatarImageView member5AvatarView;
    private TextView member5NameTv;

    public MemberStatusLayout(Context context) {
        super(context);
        init();
    }

    public MemberStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MemberStatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflation must come before the lookups below, because findViewById only searches
        // children already attached to this view.
        inflate(getContext(), R.layout.item_member_status_base, this);
        setOrientation(VERTICAL);
        statusTypeTitleTv = (TextView) findViewById(R.id.status_type_title_tv);
        statusTypeNumTv = (TextView) findViewById(R.id.status_type_num_tv);
        member1Layout = (LinearLayout) findViewById(R.id.member1_layout);
        member1AvatarView = (AvatarImageView) findViewById(R.id.member1_avatar_view);
        member1NameTv = (TextView) findViewById(R.id.member1_name_tv);
        member2Layout = (LinearLayout) findViewById(R.id.member2_layout);
        member2AvatarView = (AvatarImageView) findViewById(R.id.member2_avatar_view);
        member2NameTv = (TextView) findViewById(R.id.member2_name_tv);
        member3Layout = (LinearLayout) findViewById(R.id.member3_layout);
        member3AvatarView = (AvatarImageView) findViewById(R.id.member3_avatar_view);
        member3NameTv = (TextView) findViewById(R.id.member3_name_tv);
        member4Layout = (LinearLayout) findViewById(R.id.member4_layout);
        member4AvatarView = (AvatarImageView) findViewById(R.id.member4_avatar_view);
        member4NameTv = (TextView) findViewById(R.id.member4_name_tv);
        member5Layout = (LinearLayout) findViewById(R.id.member5_layout);
        member5AvatarView = (AvatarImageView) findViewById(R.id.member5_avatar_view);
        member5NameTv = (TextView) findViewById(R.id.member5_name_tv);

    }

    /**
     * Returns the localized "me" string when the member's uid equals SimpleRouter.getUid(), and
     * the member's own name otherwise. Only the name labels use it; the avatars still get the real
     * name.
     */
    private String adjustName(MemberAble user){
        // equals is called on the router uid, so that value must be non-null, while a null member
        // uid simply fails to match.
        if (SimpleRouter.getUid().equals(user.getUid())){
            return getContext().getString(R.string.me);
        }
        return user.getName();
    }

    /**
     * Example: with seven members the count shows 7 and slots 1 to 5 get indexes 0 to 4 through
     * the default branch, so the last two are not shown. With three members slots 1 to 3 are
     * filled and slots 4 and 5 stay invisible.
     */
    public void setMembers(List<MemberAble> list) {
        // An empty list collapses the view with GONE and returns early, so the old count and slot
        // contents stay as they were.
        if (CollectionsUtil.isEmpty(list)) {
            this.setVisibility(GONE);
            return;
        }

        // This is required because an earlier empty call may have left the view GONE.
        this.setVisibility(VISIBLE);
        statusTypeNumTv.setText(String.valueOf(list.size()));
        // Resetting every slot first clears leftovers from a longer previous list. INVISIBLE
        // rather than GONE keeps each slot's space, so the filled slots do not shift position.
        member1Layout.setVisibility(INVISIBLE);
        member2Layout.setVisibility(INVISIBLE);
        member3Layout.setVisibility(INVISIBLE);
        member4Layout.setVisibility(INVISIBLE);
        member5Layout.setVisibility(INVISIBLE);
        // Each case fills slots cumulatively from the first. The default covers any size of five
        // or more and reads only indexes 0 to 4.
        switch (list.size()) {
            case 1:
                member1Layout.setVisibility(VISIBLE);
                member1AvatarView.setAvatar(list.get(0).getName(), list.get(0).getUid());
                member1NameTv.setText(adjustName(list.get(0)));
                break;
            case 2:
                member1Layout.setVisibility(VISIBLE);
                member1AvatarView.setAvatar(list.get(0).getName(), list.get(0).getUid());
                member1NameTv.setText(adjustName(list.get(0)));
                member2Layout.setVisibility(VISIBLE);
                member2AvatarView.setAvatar(list.get(1).getName(), list.get(1).getUid());
                member2NameTv.setText(adjustName(list.get(1)));
                break;
            case 3:
                member1Layout.setVisibility(VISIBLE);
                member1AvatarView.setAvatar(list.get(0).getName(), list.get(0).getUid());
                member1NameTv.setText(adjustName(list.get(0)));
                member2Layout.setVisibility(VISIBLE);
                member2AvatarView.setAvatar(list.get(1).getName(), list.get(1).getUid());
                member2NameTv.setText(adjustName(list.get(1)));
                member3Layout.setVisibility(VISIBLE);
                member3AvatarView.setAvatar(list.get(2).getName(), list.get(2).getUid());
                member3NameTv.setText(adjustName(list.get(2)));
                break;
            case 4:
                member1Layout.setVisibility(VISIBLE);
                member1AvatarView.setAvatar(list.get(0).getName(), list.get(0).getUid());
                member1NameTv.setText(adjustName(list.get(0)));
                member2Layout.setVisibility(VISIBLE);
                member2AvatarView.setAvatar(list.get(1).getName(), list.get(1).getUid());
                member2NameTv.setText(adjustName(list.get(1)));
                member3Layout.setVisibility(VISIBLE);
                member3AvatarView.setAvatar(list.get(2).getName(), list.get(2).getUid());
                member3NameTv.setText(adjustName(list.get(2)));
                member4Layout.setVisibility(VISIBLE);
                member4AvatarView.setAvatar(list.get(3).getName(), list.get(3).getUid());
                member4NameTv.setText(adjustName(list.get(3)));
                break;
            default:
                member1Layout.setVisibility(VISIBLE);
                member1AvatarView.setAvatar(list.get(0).getName(), list.get(0).getUid());
                member1NameTv.setText(adjustName(list.get(0)));
                member2Layout.setVisibility(VISIBLE);
                member2AvatarView.setAvatar(list.get(1).getName(), list.get(1).getUid());
                member2NameTv.setText(adjustName(list.get(1)));
                member3Layout.setVisibility(VISIBLE);
                member3AvatarView.setAvatar(list.get(2).getName(), list.get(2).getUid());
                member3NameTv.setText(adjustName(list.get(2)));
                member4Layout.setVisibility(VISIBLE);
                member4AvatarView.setAvatar(list.get(3).getName(), list.get(3).getUid());
                member4NameTv.setText(adjustName(list.get(3)));
                member5Layout.setVisibility(VISIBLE);
                member5AvatarView.setAvatar(list.get(4).getName(), list.get(4).getUid());
                member5NameTv.setText(adjustName(list.get(4)));
                break;
        }
    }

    public void setTitle(String title) {
        statusTypeTitleTv.setText(title);
    }

    /**
     * The title is set first, but an empty list still hides the whole view, title included.
     */
    public void setTitleAndContent(String title, List<MemberAble> list) {
        setTitle(title);
        setMembers(list);
    }

    /**
     * The count is written after setMembers so numAll replaces the list size. For example, five
     * shown members with numAll 12 display 12. With an empty list the view is GONE, but its hidden
     * count still changes.
     */
    public void setTitleAndContent(String title, List<MemberAble> list, int numAll) {
        setTitle(title);
        setMembers(list);
        statusTypeNumTv.setText(String.valueOf(numAll));
    }
}
