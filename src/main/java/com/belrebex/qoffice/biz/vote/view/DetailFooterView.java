/*
 * The footer of the vote detail screen shows the deadline, the cast button and two hint texts, all
 * driven by a VoteVo. setData fills in the deadline, runs setStatus and attaches the caller's
 * click listener to the button. setStatus branches on voteStatus 1 (ended), then on userStatus 1
 * or 2, then on whether the viewer is the creator, then on the result-visibility flags. It
 * disables the button for userStatus 1 and 2, so setCanClick is how callers enable it again.
 */
package com.belrebex.qoffice.biz.vote.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.vote.model.VoteVo;

public class DetailFooterView extends LinearLayout {

    /**
     * Used to look up the strings shown in the footer.
     */
    private Context context;
    CustomizedButton btnVoteCast;
    TextView end_time;
    TextView after_cast_tip;
    TextView not_show_result;

    public DetailFooterView(Context context) {
        super(context);
        this.context = context;
        initHeaderView();
    }

    /**
     * Changes only the visibility, text and enabled state of views. On an open vote, a userStatus
     * other than 1 or 2 touches nothing. Any view a branch skips keeps the state from an earlier
     * call.
     */
    public void setStatus(VoteVo item) {
        // Ended vote: the button and the post-cast hint are hidden, and the not-shown notice
        // appears only when results are hidden.
        if (item.voteStatus == 1) {
            btnVoteCast.setVisibility(GONE);
            after_cast_tip.setVisibility(GONE);
            if (item.isResultShown) {
                not_show_result.setVisibility(GONE);
            } else {
                not_show_result.setVisibility(VISIBLE);
            }
        } else {

            if (item.userStatus == 1) {//未投票
                // The button stays disabled until setCanClick(true).
                btnVoteCast.setEnabled(false);
                btnVoteCast.setText(context.getString(R.string.vote_cast));
                if (item.isSelf()) {
                    if (item.isResultShown) {
                        not_show_result.setVisibility(GONE);
                    } else {
                        not_show_result.setVisibility(VISIBLE);
                    }
                    after_cast_tip.setVisibility(GONE);
                    // The creator sees the button only when the creator is also included as a
                    // voter.
                    if (!item.isCreatorIncluded()) {
                        btnVoteCast.setVisibility(GONE);
                    } else {
                        btnVoteCast.setVisibility(VISIBLE);
                    }
                } else {
                    if (item.isResultShown) {
                        // With isRsltShownAtd the hint uses show_result_only_endover; otherwise it
                        // uses vote_after_cast_tip.
                        if (item.isRsltShownAtd) {
                            not_show_result.setVisibility(GONE);
                            after_cast_tip.setVisibility(VISIBLE);
                            after_cast_tip.setText(context.getString(R.string.show_result_only_endover));
                        } else {
                            not_show_result.setVisibility(GONE);
                            after_cast_tip.setVisibility(VISIBLE);
                            after_cast_tip.setText(context.getString(R.string.vote_after_cast_tip));
                        }
                    } else {
                        after_cast_tip.setVisibility(GONE);
                        not_show_result.setVisibility(VISIBLE);
                    }
                }
            } else if (item.userStatus == 2) {//已投票
                btnVoteCast.setEnabled(false);
                btnVoteCast.setText(context.getString(R.string.vote_have_cast));
                if (item.isSelf()) {
                    if (item.isResultShown) {
                        not_show_result.setVisibility(GONE);
                    } else {
                        not_show_result.setVisibility(VISIBLE);
                    }
                    after_cast_tip.setVisibility(GONE);
                    if (!item.isCreatorIncluded()) {
                        btnVoteCast.setVisibility(GONE);
                    } else {
                        btnVoteCast.setVisibility(VISIBLE);
                    }
                } else {
                    //已投票
                    if (item.isResultShown) {
                        // Unlike the unvoted branch, this path leaves not_show_result as it was.
                        if (item.isRsltShownAtd) {
                            after_cast_tip.setVisibility(VISIBLE);
                            after_cast_tip.setText(context.getString(R.string.show_result_only_endover));
                        } else {
                            after_cast_tip.setVisibility(GONE);
                            not_show_result.setVisibility(GONE);
                        }
                    } else {
                        after_cast_tip.setVisibility(GONE);
                        not_show_result.setVisibility(VISIBLE);
                    }
                }

            }
        }
    }

    public void setCanClick(boolean can) {
        btnVoteCast.setEnabled(can);
    }

    public void setData(VoteVo voteVo, OnClickListener onClickListener) {

        // The deadline is formatted by TimeUtils.getVoteTime. The listener is attached whatever
        // state setStatus leaves the button in.
        end_time.setText(context.getString(R.string.vote_deadline, TimeUtils.getVoteTime(voteVo.endTime)));
        setStatus(voteVo);
        btnVoteCast.setOnClickListener(onClickListener);
    }

    private void initHeaderView() {
        // Inflated without a parent and then added as the only child, so field lookups run on the
        // inflated view.
        View view = LayoutInflater.from(context).inflate(com.belrebex.uban.R.layout.activity_vote_detail_footer, null);
        btnVoteCast = view.findViewById(com.belrebex.uban.R.id.btn_vote_cast);
        end_time = view.findViewById(com.belrebex.uban.R.id.end_time);
        after_cast_tip = view.findViewById(com.belrebex.uban.R.id.after_cast_tip);
        not_show_result = view.findViewById(com.belrebex.uban.R.id.not_show_result);
        addView(view);
    }
}
