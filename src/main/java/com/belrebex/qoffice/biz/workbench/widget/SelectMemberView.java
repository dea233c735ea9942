/*
 * Provides a form row with a title, an optional subtitle and icon, and a compact preview of
 * selected members, and opens a member picker on tap. The constructor inflates the layout, binds
 * the views, reads title, subtitle, title size and icon from XML attributes and applies them in
 * init, which needs the bound views. Selections arrive through setSelectMember or setMemberAbles;
 * both store into userVos and redraw the preview through setMemberLayout. initView makes a tap
 * open SelectReceiverActivity with the current selection, or SelectPersonActivity when nothing is
 * selected, passing count along.
 */
package com.belrebex.qoffice.biz.workbench.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.workbench.teamschedule.CreateTeamActivity;
import com.belrebex.router.model.MemberAble;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class SelectMemberView extends LinearLayout {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.members_count_tv)
    TextView membersCountTv;
    @BindView(R.id.add_member_fi)
    FontIcon addMemberFi;
    @BindView(R.id.members_layout)
    LinearLayout membersLayout;
    @BindView(R.id.member1_avatar_view)
    AvatarImageView member1AvatarView;
    @BindView(R.id.member2_avatar_view)
    AvatarImageView member2AvatarView;
    @BindView(R.id.member3_avatar_view)
    AvatarImageView member3AvatarView;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;
    @BindView(R.id.fi_icon)
    FontIcon mFontIcon;


    /**
     * Holds the current selection. setSelectMember stores the caller's list object itself, so the
     * caller's later edits show up here; the field can also become null that way, which is why
     * haveSelected and the tap handler check for null.
     */
    private List<UserVo> userVos = new ArrayList<>();
    private String title;
    private int titleSize;
    private String subTitle;
    private String memberIcon;
    /**
     * Passed to the picker activities on every tap. It is 500 unless setCount changes it, and it
     * is read at tap time, so setCount also applies after initView.
     */
    private int count = 500;
    private Context mContext;

    public SelectMemberView(Context context) {
        this(context, null);
    }

    public SelectMemberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectMemberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        ButterKnife.bind(LayoutInflater.from(mContext).inflate(R.layout.view_select_member, this));

        // Styleable indexes 0 to 3 are read into memberIcon, subTitle, title and titleSize.
        // titleSize falls back to -1 when absent, and init treats -1 as keeping the layout's own
        // size.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.SelectMemberView);
        title = typedArray.getString(2);
        subTitle = typedArray.getString(1);
        titleSize = typedArray.getDimensionPixelSize(3, -1);
        memberIcon = typedArray.getString(0);
        typedArray.recycle();

        init();
    }

    public void setSelectMember(List<UserVo> userVos) {
        this.userVos = userVos;
        setMemberLayout();
    }

    /**
     * Copies any MemberAble list into new UserVo objects holding only uid (converted with
     * Long.valueOf) and name, so later changes to the source list do not touch the selection. An
     * empty list gives an empty selection and clears the preview.
     */
    public <T extends MemberAble> void setMemberAbles(List<T> members) {
        userVos = new ArrayList<>();
        if (!CollectionsUtil.isEmpty(members)) {
            for (T member : members) {
                UserVo vo = new UserVo();
                vo.uid = Long.valueOf(member.getUid());
                vo.name = member.getName();
                userVos.add(vo);
            }
        }
        setMemberLayout();
    }

    /**
     * Replaces any listener that initView installed on the members row. Passing null also hides
     * the add icon, leaving its space; a non-null listener leaves the icon's visibility unchanged.
     */
    public void setMyOnClickListener(OnClickListener onClickListener) {
        membersLayout.setOnClickListener(onClickListener);
        if (onClickListener == null) {
            addMemberFi.setVisibility(INVISIBLE);
        }
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Replaces an empty or null selection with a new ArrayList before returning, so callers never
     * receive null. The list returned is the live field, so callers' edits change the selection.
     */
    public ArrayList<UserVo> getSelectMember() {
        if (CollectionsUtil.isEmpty(userVos)) {
            userVos = new ArrayList<>();
        }

        return (ArrayList<UserVo>) userVos;
    }

    public boolean haveSelected() {
        return userVos != null && userVos.size() > 0;
    }

    /**
     * Applies the attributes read in the constructor. A missing title attribute sets null, which
     * shows an empty title, and a missing icon string hides the icon view.
     */
    private void init() {

        tvTitle.setText(title);

        if (titleSize != -1) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        }

        setSubTitle(subTitle);

        if (TextUtils.isEmpty(memberIcon)) {
            mFontIcon.setVisibility(GONE);
        } else {
            mFontIcon.setVisibility(VISIBLE);
            mFontIcon.setText(memberIcon);
        }


    }

    /**
     * Null or empty text hides the subtitle with GONE, so it takes no space.
     */
    public void setSubTitle(String subTitle) {
        if (!TextUtils.isEmpty(subTitle)) {
            mTvSubTitle.setVisibility(VISIBLE);
            mTvSubTitle.setText(subTitle);
        } else {
            mTvSubTitle.setVisibility(GONE);
        }
    }

    /**
     * Taps open a picker only after this has been called. The debouncing listener drops rapid
     * repeat clicks and reads userVos and count when the tap happens.
     */
    public void initView(final Activity activity, final int requestCode, final int reRequestCode) {
        membersLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // request code used when adding participants from the assistant view
                if (1004 == requestCode) {
                    DataClick.onEvent(EventConstant.workbench_assistantview_addparticipate_click);
                }
                // With a selection, a copy goes to SelectReceiverActivity and the result returns
                // under reRequestCode; with none, SelectPersonActivity answers under requestCode.
                // The caller therefore has to handle both codes.
                if (userVos != null && userVos.size() > 0) {
                    // Only a CreateTeamActivity caller gets 2 as the fourth argument instead of 0;
                    // all other arguments are identical.
                    if (activity instanceof CreateTeamActivity) {
                        SelectReceiverActivity.startCommonActivityForResult(activity, 1,
                                count, 2,
                                433,
                                new ArrayList<>(userVos), reRequestCode);
                    } else
                        SelectReceiverActivity.startCommonActivityForResult(activity, 1,
                                count, 0,
                                433,
                                new ArrayList<>(userVos), reRequestCode);
                } else {
                    SelectPersonActivity.startCommonActivityForResult(activity, 1, count,
                            0,
                            433,
                            requestCode);
                }
            }
        });
    }

    /**
     * Swaps the avatar preview for caller text. A later setSelectMember or setMemberAbles call
     * hides this text again, or overwrites it when there are four or more members.
     */
    public void setCountTv(String str) {
        membersCountTv.setVisibility(VISIBLE);
        membersCountTv.setText(str);
        member1AvatarView.setVisibility(GONE);
        member2AvatarView.setVisibility(GONE);
        member3AvatarView.setVisibility(GONE);
    }

    /**
     * Hides everything first so a shorter selection leaves no stale avatars, then shows up to
     * three avatars in list order. Example: two members show avatars 1 and 2, and six members show
     * the first three plus the count text.
     */
    private void setMemberLayout() {
        membersCountTv.setVisibility(GONE);
        member1AvatarView.setVisibility(GONE);
        member2AvatarView.setVisibility(GONE);
        member3AvatarView.setVisibility(GONE);

        if (CollectionsUtil.isEmpty(userVos)) {
            return;
        }

        switch (userVos.size()) {
            case 1:
                member1AvatarView.setAvatar(userVos.get(0).name, String.valueOf(userVos.get(0).uid));
                member1AvatarView.setVisibility(VISIBLE);
                break;
            case 2:
                member1AvatarView.setAvatar(userVos.get(0).name, String.valueOf(userVos.get(0).uid));
                member2AvatarView.setAvatar(userVos.get(1).name, String.valueOf(userVos.get(1).uid));
                member1AvatarView.setVisibility(VISIBLE);
                member2AvatarView.setVisibility(VISIBLE);
                break;
            case 3:
                member1AvatarView.setAvatar(userVos.get(0).name, String.valueOf(userVos.get(0).uid));
                member2AvatarView.setAvatar(userVos.get(1).name, String.valueOf(userVos.get(1).uid));
                member3AvatarView.setAvatar(userVos.get(2).name, String.valueOf(userVos.get(2).uid));
                member1AvatarView.setVisibility(VISIBLE);
                member2AvatarView.setVisibility(VISIBLE);
                member3AvatarView.setVisibility(VISIBLE);
                break;
            default:
                member1AvatarView.setAvatar(userVos.get(0).name, String.valueOf(userVos.get(0).uid));
                member2AvatarView.setAvatar(userVos.get(1).name, String.valueOf(userVos.get(1).uid));
                member3AvatarView.setAvatar(userVos.get(2).name, String.valueOf(userVos.get(2).uid));
                // The format receives the full selection size, for example 6, not the number left
                // hidden.
                membersCountTv.setText(String.format(mContext.getString(R.string.task_member_more), userVos.size()));

                member1AvatarView.setVisibility(VISIBLE);
                member2AvatarView.setVisibility(VISIBLE);
                member3AvatarView.setVisibility(VISIBLE);
                membersCountTv.setVisibility(VISIBLE);
                break;

        }

    }


}
