/*
 * The header of the vote detail screen. setData fills in the creator's name and avatar, the
 * creation time, the subject, the member and cast counts, a type label and a status tag, all from
 * a VoteVo. It also makes the member row open ActVoteMember and a long press on the subject copy
 * it, then calls setType. setType builds the type label from the min/max selectable counts and
 * anonymity, decides whether the cast count may show, and colours the status from
 * VoteUtils.getVoteStatus. The Activity it takes is passed on to ActVoteMember.startActivity.
 */
package com.belrebex.qoffice.biz.vote.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.CommandUtils;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.vote.ActVoteMember;
import com.belrebex.qoffice.biz.vote.model.VoteVo;
import com.belrebex.qoffice.biz.vote.util.VoteUtils;

public class DetailHeaderView extends LinearLayout {

    private Activity context;

    /**
     * Looked up once in initHeaderView and reused by every setData call.
     */
    TextView name, create_time, title, cast_size, voteMemberSize, type;
    TextView status;
    LinearLayout show_member;

    AvatarImageView member_avatar;

    public DetailHeaderView(Activity context) {
        super(context);
        this.context = context;
        initHeaderView();
    }

    /**
     * Each call replaces the click listeners, so calling again with another vote rebinds them to
     * that vote.
     */
    public void setData(final VoteVo voteVo) {

        create_time.setText(context.getString(R.string.vote_create_time1, TimeUtils.getVoteTime(voteVo.createdTime)));
        show_member.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // voterCounts is narrowed to int here.
                ActVoteMember.startActivity(context, voteVo.voteId, -1, (int) voteVo.voterCounts, voteVo.isSelf());
            }
        });
        member_avatar.setAvatar(voteVo.userName, voteVo.userId);
        // The empty listener means taps on the avatar do nothing here.
        member_avatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Formats the attender and voter counts; setType may then hide this text.
        cast_size.setText(context.getString(R.string.vote_member_cast_size, voteVo.attenderCounts, voteVo.voterCounts));
        title.setText(voteVo.subject);
        title.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                CommandUtils.copyText(voteVo.subject);
                ToastUtil.show(context, R.string.copy_success);
                return true;
            }
        });
        name.setText(voteVo.userName);
        voteMemberSize.setText(context.getString(R.string.vote_member_size, voteVo.attenderCounts));
        setType(voteVo);

    }

    private void initHeaderView() {
        // Inflated without a parent and then added as the only child.
        View view = LayoutInflater.from(context).inflate(com.belrebex.uban.R.layout.activity_vote_detail_header, null);
        name = view.findViewById(R.id.name);
        create_time = view.findViewById(com.belrebex.uban.R.id.create_time);
        title = view.findViewById(R.id.title);
        cast_size = view.findViewById(com.belrebex.uban.R.id.cast_size);
        voteMemberSize = view.findViewById(R.id.vote_member_size);
        show_member = view.findViewById(com.belrebex.uban.R.id.show_member);
        member_avatar = view.findViewById(com.belrebex.uban.R.id.member_avatar);

        type = view.findViewById(com.belrebex.uban.R.id.type);
        status = view.findViewById(com.belrebex.uban.R.id.status);


        addView(view);
    }

    /**
     * Examples: max 1 and min 1 give single choice. Min 1 with max equal to the option count (4 of
     * 4) gives plain multiple choice. Min 1 and max 2 of 4 gives the upper-limit text with 2. Min
     * 2 and max 4 of 4 gives the lower-limit text with 2. Min 2 and max 3 of 4 gives the combined
     * text with max first, then min.
     */
    private void setType(VoteVo voteVo) {
        String typeText = null;

        int optionMax = voteVo.optCanBeSelected;
        int optionMin = voteVo.minSelectCount;
        if (optionMax == 1 && optionMin == 1) {
            typeText = context.getString(R.string.vote_single_choice);
        } else {
            if (optionMin == 1) {
                //最多选
                if (optionMax == voteVo.getVoteOptions().size()) {
                    typeText = context.getString(R.string.vote_multiple_choice);
                } else {
                    typeText = context.getString(com.belrebex.uban.R.string.vote_multiple_upper, optionMax);
                }
            } else {
                //最少选
                if (optionMax == voteVo.getVoteOptions().size()) {
                    typeText = context.getString(com.belrebex.uban.R.string.vote_multiple_lower, optionMin);
                } else {
                    //最多，少选
                    typeText = context.getString(com.belrebex.uban.R.string.vote_multiple, optionMax, optionMin);
                }
            }
        }

        // Anonymous votes get the hide-name string appended in parentheses.
        if (voteVo.isAnonymous) {
            typeText = typeText + "(" + context.getString(R.string.vote_hide_name) + ")";
        }


        type.setText(typeText);


        //设置投票人数
        if (voteVo.isRsltShownAtd) {
            if (voteVo.voteStatus != 1) {
                cast_size.setVisibility(GONE);
            } else {
                if (voteVo.isSelf()) {
                    cast_size.setVisibility(VISIBLE);
                } else {
                    if (voteVo.isResultShown) {
                        cast_size.setVisibility(View.VISIBLE);
                    } else {
                        cast_size.setVisibility(GONE);
                    }
                }
            }
        } else {

            if (voteVo.isSelf()) {
                cast_size.setVisibility(VISIBLE);
            } else {
                if (voteVo.isResultShown) {
                    cast_size.setVisibility(View.VISIBLE);
                } else {
                    cast_size.setVisibility(GONE);
                }
            }
        }

        // Processing, unread and read use the success colour, while ended and voted use gray4.
        // Unread and read share the vote_status_unvote text. A code of 4 or -1 hits default and
        // keeps the previous text and colour.
        switch (VoteUtils.getVoteStatus(voteVo)) {
            case 1:// 1 投票中
                status.setText(context.getString(com.belrebex.uban.R.string.vote_status_processing));
                status.setTextColor(context.getResources().getColor(R.color.c_success));
                break;
            case 2://2 未读
                status.setText(context.getString(com.belrebex.uban.R.string.vote_status_unvote));
                status.setTextColor(context.getResources().getColor(R.color.c_success));
                break;
            case 3://过期
                status.setText(context.getString(com.belrebex.uban.R.string.vote_status_over));
                status.setTextColor(context.getResources().getColor(com.belrebex.push.R.color.c_gray4));
                break;
            case 5://5 已投
                status.setText(context.getString(com.belrebex.uban.R.string.vote_status_have_vote));
                status.setTextColor(context.getResources().getColor(com.belrebex.push.R.color.c_gray4));
                break;
            case 6://6 已读
                status.setText(context.getString(com.belrebex.uban.R.string.vote_status_unvote));
                status.setTextColor(context.getResources().getColor(R.color.c_success));
                break;
            default:
                break;
        }
    }
}
