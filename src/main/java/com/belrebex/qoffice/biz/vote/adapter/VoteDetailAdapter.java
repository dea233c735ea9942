/*
 * Feeds the options of one vote into a list view, showing each option's text, vote count, share
 * bar, checkbox and optional image, and tracks which options the user has ticked. setData stores
 * the vote, picks a display mode from the vote's creator, anonymity, result-visibility and status
 * flags, may reorder the options, collects their image URLs and refreshes the list. getView fills
 * a reused ViewHolder for each row and styles it for the current mode. Checkbox and text taps go
 * through onOptionClick, which edits the shared optionMap of selected option ids to names.
 * Selection changes, limit hits and image taps are reported to the MoreAction callback.
 */
package com.belrebex.qoffice.biz.vote.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.CommandUtils;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.qoffice.biz.vote.ActVoteMember;
import com.belrebex.qoffice.biz.vote.model.VoteOption;
import com.belrebex.qoffice.biz.vote.model.VoteVo;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoteDetailAdapter extends BaseAdapter {
    /**
     * This is the same list object as voteVo.voteOptions, so sorting that list in place reorders
     * these rows.
     */
    private List<VoteOption> voteOptions = null;
    private VoteVo voteVo = null;
    /**
     * May be null; every callback call is guarded, so nothing is reported in that case.
     */
    private MoreAction moreAction;
    private Activity mContext;
    /**
     * Ids of the ticked options mapped to their names. setData replaces it with an empty map, so
     * freshly loaded data starts with nothing ticked, and getView reads it to set each checkbox.
     */
    private Map<Integer, String> optionMap = new HashMap<>();
    //匿名显示，不可查看选项成员
    private static final int NOT_SHOW_OPTION_MEMBERS = 1;
    //实名显示，可查看选项成员
    private static final int SHOW_OPTION_MEMBERS = 2;
    /**
     * Rebuilt by setData from the sorted options that have an image, in option order.
     */
    private ArrayList<String> imgUrls = new ArrayList<>();
    /**
     * setData recomputes this from the display mode just before sorting: it is true in every mode
     * except VOTEING.
     */
    private boolean mIsSort = false;
    //只能显示我选择的选项
    private static final int ONLY_SHOW_MY_OPTION = 3;
    //投票中
    private static final int VOTEING = 4;
    //创建者不在投票人集合中
    private static final int SELF_NOT_IN_MEMBER = 5;
    /**
     * True when the vote's opt type is 1; it turns on the image area and the row click in getView.
     */
    private boolean haveImg = false;
    /**
     * Holds one of the five mode constants; set by setShowMode and read by sort, getView and
     * setType.
     */
    private int mShowMode;

    public VoteDetailAdapter(Activity mContext, MoreAction moreAction) {
        this.mContext = mContext;
        this.moreAction = moreAction;
    }

    public ArrayList<String> getImgUrls() {
        return imgUrls;
    }

    public List<VoteOption> getVoteOption() {
        return voteOptions;
    }

    /**
     * The order matters here: setShowMode reads the newly assigned voteVo, the sort flag is
     * derived from the resulting mode, and the image URLs are collected only after sort has
     * reordered the options.
     */
    public void setData(VoteVo voteVo) {
        optionMap = new HashMap<>();
        // With null, getCount returns 0, so the list empties; setShowMode then returns early and
        // mShowMode keeps its earlier value.
        if (voteVo == null) {
            this.voteOptions = null;
            this.voteVo = null;
            mIsSort = false;
        } else {
            haveImg = voteVo.getOptType() == 1;
            this.voteOptions = voteVo.voteOptions;
            this.voteVo = voteVo;
        }
        setShowMode();
        mIsSort = mShowMode != VOTEING;
        sort(voteVo);
        imgUrls.clear();
        if (haveImg && voteOptions != null) {
            for (VoteOption option : voteOptions) {
                if (!TextUtils.isEmpty(option.getImgUrl())) {
                    imgUrls.add(option.getImgUrl());
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Creators get SELF_NOT_IN_MEMBER when they are not among the voters; otherwise anonymity
     * decides whether the option members are hidden or shown. For a non-creator, take
     * isRsltShownAtd false, userStatus 2, an anonymous vote and isResultShown true: the path leads
     * to NOT_SHOW_OPTION_MEMBERS.
     */
    private void setShowMode() {
        if (voteVo == null) {
            return;
        }
        //创建者
        if (voteVo.isSelf()) {
            if (!voteVo.isCreatorIncluded()) {
                mShowMode = SELF_NOT_IN_MEMBER;
            } else {
                if (voteVo.isAnonymous) {
                    mShowMode = NOT_SHOW_OPTION_MEMBERS;
                } else {
                    mShowMode = SHOW_OPTION_MEMBERS;
                }
            }
        } else {
            //设置参与者不可见，且未结束，显示自己选择的
            if (voteVo.isRsltShownAtd && voteVo.getVoteStatus() != 1) {
                mShowMode = ONLY_SHOW_MY_OPTION;
            } else {
                // A userStatus of 1 on its own selects VOTEING, whatever the anonymity and result
                // flags.
                if (voteVo.getUserStatus() != 1) {
                    if (voteVo.isAnonymous) {//投票结果匿名显示
                        if (voteVo.isResultShown) {
                            mShowMode = NOT_SHOW_OPTION_MEMBERS;
                        } else {
                            mShowMode = ONLY_SHOW_MY_OPTION;
                        }
                    } else    //结果实名显示
                    {
                        if (voteVo.isResultShown) {
                            mShowMode = SHOW_OPTION_MEMBERS;
                        } else {
                            mShowMode = ONLY_SHOW_MY_OPTION;
                        }
                    }
                } else {
                    mShowMode = VOTEING;
                }
            }
        }
    }

    public void setSort(boolean isSort) {
        mIsSort = isSort;
    }

    /**
     * 根据选票数量进行排序
     */
    private void sort(final VoteVo vo) {
        // Sorts vo.voteOptions in place, which is the list this adapter displays. An empty list or
        // a disabled sort leaves the order unchanged.
        if (vo == null || vo.voteOptions.size() == 0 || !mIsSort) {
            return;
        }
        //按照规则排序   mShowMode 展现方式
        if (mShowMode == ONLY_SHOW_MY_OPTION) {
            final List<Integer> myOptions = vo.myOptions;
            if (CollectionsUtil.isEmpty(myOptions)) {
                return;
            }
            // Options the user picked move ahead of the rest. Collections.sort is stable, so each
            // group keeps its earlier order: A, B, C with myOptions holding C becomes C, A, B.
            Collections.sort(vo.voteOptions, new Comparator<VoteOption>() {

                @Override
                public int compare(VoteOption lhs, VoteOption rhs) {
                    if (myOptions.contains(lhs.getOptionId()) && !myOptions.contains(rhs.getOptionId())) {
                        return -1;
                    } else if (!myOptions.contains(lhs.getOptionId()) && myOptions.contains(rhs.getOptionId())) {
                        return 1;
                    }
                    return 0;
                }
            });
        } else {
            // Orders options by vote count, highest first, and options with equal counts keep
            // their order. For example, counts 3, 7, 5 become 7, 5, 3.
            Collections.sort(vo.voteOptions, new Comparator<VoteOption>() {

                @Override
                public int compare(VoteOption lhs, VoteOption rhs) {
                    return (int) (rhs.counts - lhs.counts);
                }
            });
        }
    }

    public VoteVo getData() {
        return this.voteVo;
    }

    @Override
    public int getCount() {
        // Zero until setData supplies options, so getView is only asked for rows once data exists.
        return voteOptions == null ? 0 : voteOptions.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final VoteOption voteOption = voteOptions.get(position);
        ViewHolder viewHolder = null;
        // A recycled row already carries its holder in the view tag; a new row is inflated and
        // bound only once.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.activity_vote_detail_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.option.setText(voteOption.name);
        // A long press copies the option text to the clipboard and confirms it with a toast.
        viewHolder.option.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CommandUtils.copyText(voteOption.name);
                ToastUtil.show(mContext, com.belrebex.hwm.R.string.copy_success);
                return true;
            }
        });
        viewHolder.voteMemberSize.setText(mContext.getString(com.belrebex.hwm.R.string.vote_options_size, voteOption.counts));
        // Gives the integer percentage of attenders who chose this option, truncated: 3 of 8 gives
        // 37.
        viewHolder.myProgressBar.setProgress((int)(voteOption.counts * 100.0 / voteVo.attenderCounts));
        // The listener is removed before setChecked so that restoring a recycled row's state does
        // not run onOptionClick and change optionMap.
        viewHolder.cb_option.setOnCheckedChangeListener(null);
        if (voteVo.getOptCanBeSelected() > 1) {
            viewHolder.cb_option.setButtonDrawable(com.belrebex.hwm.R.drawable.person_check);
        } else {
            viewHolder.cb_option.setButtonDrawable(R.drawable.checkbox_for_vote);
        }

        // The checked state comes from optionMap, not from the view, because a recycled row still
        // shows the previous option's state.
        if (optionMap.get(voteOption.getOptionId()) != null) {
            viewHolder.cb_option.setChecked(true);
            viewHolder.option.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_brand));
        } else {
            viewHolder.cb_option.setChecked(false);
            viewHolder.option.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.s_text_main_color));
        }

        viewHolder.cb_option.setOnCheckedChangeListener(new CheckedChangeListener(viewHolder, voteOption));

        // When voteStatus is 1 or userStatus is 2, the checkbox is hidden and the highlight
        // follows the user's saved voteVo.myOptions rather than optionMap. This overrides the
        // colour set above. setType, which runs next, may hide the checkbox again.
        if (voteVo.getVoteStatus() == 1 || voteVo.getUserStatus() == 2) {
            viewHolder.cb_option.setVisibility(View.GONE);
            //判断是否我选择了该条目，如果选择我就是颜色变蓝
            if (contains(voteVo.myOptions, voteOption.optionId)) {
                viewHolder.option.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_brand));
            } else {
                viewHolder.option.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.s_text_main_color));
            }
        } else {
            viewHolder.cb_option.setVisibility(View.VISIBLE);
        }
        //根据展示模式设置条目样式
        setType(viewHolder, voteOption, mShowMode);

        // Without images, the image area is hidden and its click listener is removed.
        if (!haveImg) {
            viewHolder.imgLayout.setVisibility(View.GONE);
            viewHolder.imgLayout.setOnClickListener(null);
        } else {
            // An option with no image URL keeps the image area visible and hides only the image
            // itself.
            if (!TextUtils.isEmpty(voteOption.getImgUrl())) {
                viewHolder.imgLayout.setVisibility(View.VISIBLE);
                viewHolder.ivImg.setVisibility(View.VISIBLE);
                viewHolder.ivImg.setImageURI(voteOption.getImgUrl());
            } else {
                viewHolder.ivImg.setVisibility(View.GONE);
                viewHolder.imgLayout.setVisibility(View.VISIBLE);
            }

            // A tap on the whole row reports its position and option to onClickImg;
            // DebouncingOnClickListener ignores rapid repeat clicks.
            convertView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (moreAction != null) {
                        moreAction.onClickImg(position, voteOption);
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * type is the number of options ticked before this change, and it is compared against the
     * vote's selection limit.
     */
    private void onOptionClick(boolean isCheck, ViewHolder viewHolder, VoteOption voteOption) {
        int type = optionMap.size();
        if (isCheck) {
            // In single-choice mode the map is replaced with just this option, and the whole list
            // is redrawn so the previously ticked row unchecks.
            if (voteVo.optCanBeSelected == 1) {
                optionMap = new HashMap<>();
                optionMap.put(voteOption.optionId, voteOption.name);
                notifyDataSetChanged();
            } else if (voteVo.optCanBeSelected == type) {
                viewHolder.cb_option.setOnCheckedChangeListener(null);
                viewHolder.cb_option.setChecked(false);
                viewHolder.cb_option.setOnCheckedChangeListener(new CheckedChangeListener(viewHolder, voteOption));
                if (moreAction != null) {
                    moreAction.onCantSelect(type);
                }

            } else {
                // Below the limit, the option is recorded and this row alone is updated, without
                // redrawing the list.
                viewHolder.option.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_brand));
                optionMap.put(voteOption.optionId, voteOption.name);
                viewHolder.cb_option.setOnCheckedChangeListener(null);
                viewHolder.cb_option.setChecked(true);
                viewHolder.cb_option.setOnCheckedChangeListener(new CheckedChangeListener(viewHolder, voteOption));
            }
        } else {
            // Unticking clears the highlight and removes the id from the map. The same
            // remove-and-reattach of the listener keeps setChecked from firing again.
            viewHolder.option.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.s_text_main_color));
            viewHolder.cb_option.setOnCheckedChangeListener(null);
            viewHolder.cb_option.setChecked(false);
            viewHolder.cb_option.setOnCheckedChangeListener(new CheckedChangeListener(viewHolder, voteOption));
            optionMap.remove(voteOption.optionId);
        }

        // The callback runs after every path, including a rejected tick, and receives the live map
        // itself.
        if (moreAction != null) {
            moreAction.onCheckBoxChanged(optionMap);
        }
    }

    /**
     * Filled by VoteDetailAdapter$ViewHolder_ViewBinding through ButterKnife.bind, and kept in
     * each row's view tag for reuse.
     */
    static class ViewHolder {
        @BindView(R.id.option_content)
        TextView option;
        @BindView(com.belrebex.hwm.R.id.vote_member_size)
        TextView voteMemberSize;
        @BindView(R.id.myProgressBar)
        ProgressBar myProgressBar;
        @BindView(R.id.cb_option)
        CheckBox cb_option;
        @BindView(R.id.item_layout)
        LinearLayout itemLayout;
        @BindView(R.id.iv_img)
        SimpleDraweeView ivImg;
        @BindView(R.id.img_layout)
        View imgLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 设置投票选项在不同展示模式下的样式
     *
     * @param viewHolder
     * @param voteOption
     * @param type            展示模式
     */
    private void setType(ViewHolder viewHolder, final VoteOption voteOption, final int type) {
        // Every branch sets each property it touches, because a recycled row keeps the styling of
        // its last mode. In all modes except SELF_NOT_IN_MEMBER, tapping the text selects the
        // option unless userStatus is 2 or voteStatus is 1. An unknown mode leaves the row as
        // getView left it.
        switch (type) {
            case SHOW_OPTION_MEMBERS:
                viewHolder.voteMemberSize.setVisibility(View.VISIBLE);
                viewHolder.voteMemberSize.setBackgroundResource(com.belrebex.hwm.R.drawable.btn_click_for_vote);
                viewHolder.voteMemberSize.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_dark));
                // Tapping the count opens the member list for this option.
                viewHolder.voteMemberSize.setOnClickListener(new ItemClick(voteVo, voteOption));
                viewHolder.myProgressBar.setVisibility(View.VISIBLE);
                if (voteVo.userStatus == 2 || voteVo.voteStatus == 1) {
                    viewHolder.option.setOnClickListener(null);
                } else {
                    viewHolder.option.setOnClickListener(new SelectClick(viewHolder, voteOption));
                }
                break;
            // Both modes hide the vote count and the share bar.
            case ONLY_SHOW_MY_OPTION:
            case VOTEING:
                viewHolder.voteMemberSize.setVisibility(View.GONE);
                viewHolder.voteMemberSize.setBackgroundDrawable(null);
                viewHolder.voteMemberSize.setOnClickListener(null);
                viewHolder.voteMemberSize.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_gray4));
                viewHolder.myProgressBar.setVisibility(View.GONE);
                if (voteVo.userStatus == 2 || voteVo.voteStatus == 1) {
                    viewHolder.option.setOnClickListener(null);
                } else {
                    viewHolder.option.setOnClickListener(new SelectClick(viewHolder, voteOption));
                }
                break;
            case NOT_SHOW_OPTION_MEMBERS:
                viewHolder.voteMemberSize.setVisibility(View.VISIBLE);
                viewHolder.voteMemberSize.setBackgroundDrawable(null);
                viewHolder.voteMemberSize.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_gray4));
                viewHolder.myProgressBar.setVisibility(View.VISIBLE);
                viewHolder.voteMemberSize.setOnClickListener(null);
                if (voteVo.userStatus == 2 || voteVo.voteStatus == 1) {
                    viewHolder.option.setOnClickListener(null);
                } else {
                    viewHolder.option.setOnClickListener(new SelectClick(viewHolder, voteOption));
                }
                break;
            case SELF_NOT_IN_MEMBER://创建者不在投票成员中
                // This hides the checkbox even when getView has just shown it, and taps on the
                // text never select.
                viewHolder.cb_option.setVisibility(View.GONE);
                viewHolder.option.setOnClickListener(null);
                viewHolder.myProgressBar.setVisibility(View.VISIBLE);
                if (!voteVo.isAnonymous) {
                    viewHolder.voteMemberSize.setVisibility(View.VISIBLE);
                    viewHolder.voteMemberSize.setBackgroundResource(com.belrebex.hwm.R.drawable.btn_click_for_vote);
                    viewHolder.voteMemberSize.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_dark));
                    viewHolder.voteMemberSize.setOnClickListener(new ItemClick(voteVo, voteOption));
                } else {
                    viewHolder.voteMemberSize.setVisibility(View.GONE);
                    viewHolder.voteMemberSize.setBackgroundDrawable(null);
                    viewHolder.voteMemberSize.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_gray4));
                    viewHolder.voteMemberSize.setOnClickListener(null);
                }
                break;
            default:
                break;
        }

    }


    /**
     * Returns false for an empty list, as judged by CollectionsUtil.isEmpty, without calling
     * contains.
     */
    public static boolean contains(ArrayList<Integer> myOptions, int optionId) {
        if (!CollectionsUtil.isEmpty(myOptions)) {
            return myOptions.contains(optionId);
        }
        return false;
    }

    class SelectClick implements View.OnClickListener {

        private ViewHolder viewHolder;
        private VoteOption voteOption;

        public SelectClick(ViewHolder viewHolder, VoteOption voteOption) {
            this.viewHolder = viewHolder;
            this.voteOption = voteOption;
        }

        @Override
        public void onClick(View v) {
            // A tap on the text acts like a checkbox toggle by passing the opposite of the current
            // checked state.
            onOptionClick(!viewHolder.cb_option.isChecked(), viewHolder, voteOption);
        }

    }

    /**
     * Passes checkbox changes to onOptionClick. Each instance holds the holder and option of the
     * row it was attached to, and it is replaced whenever that row is rebound or reverted.
     */
    class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        private ViewHolder viewHolder;
        private VoteOption voteOption;

        public CheckedChangeListener(ViewHolder viewHolder, VoteOption voteOption) {
            this.viewHolder = viewHolder;
            this.voteOption = voteOption;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            //设置样式
            onOptionClick(isChecked, viewHolder, voteOption);

        }

    }

    class ItemClick implements View.OnClickListener {
        private VoteVo voteVo;
        private VoteOption voteOption;

        public ItemClick(VoteVo voteVo, VoteOption voteOption) {
            this.voteVo = voteVo;
            this.voteOption = voteOption;
        }

        @Override
        public void onClick(View v) {
            // Opens the member list with the vote id, option id and vote count, narrowed to int,
            // and false as the last argument.
            ActVoteMember.startActivity(mContext, voteVo.voteId, voteOption.optionId, (int)voteOption.counts, false);
        }
    }

    /**
     * Host callbacks for image taps, rejected selections and changes to the selected-options map.
     */
    public interface MoreAction {
        void onClickImg(int position, VoteOption voteOption);

        /**
         * type is the number of options already ticked, which equals the vote's selection limit
         * when this is called.
         */
        void onCantSelect(int type);

        void onCheckBoxChanged(Map<Integer, String> optionMap);
    }
}
