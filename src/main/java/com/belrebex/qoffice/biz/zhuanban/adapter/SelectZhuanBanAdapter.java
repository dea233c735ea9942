/*
 * Renders a mixed list of ZhuanBanViewItem rows for picking people and departments, choosing a
 * layout and holder from each item's type and passing taps to a MoreAction callback. User rows get
 * a checkbox whose checked and enabled state come from the selection maps and unable list via
 * AppCommonUtils. They also get an optional label with connector lines that join adjacent user
 * rows. setData supplies the callback and unable list, and until it runs taps do nothing. The
 * caller's list and maps are kept by reference, so callers change them and then notify.
 */
package com.belrebex.qoffice.biz.zhuanban.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.zhuanban.adapter.holder.BaasOrgViewHolder;
import com.belrebex.qoffice.biz.zhuanban.adapter.holder.ZBDepartmentViewHolder;
import com.belrebex.qoffice.biz.zhuanban.adapter.holder.ZBUserViewHolder;
import com.belrebex.qoffice.biz.zhuanban.data.model.BaasOrgVo;
import com.belrebex.qoffice.biz.zhuanban.data.model.ZBOrgVo;
import com.belrebex.qoffice.biz.zhuanban.data.model.ZhuanBanViewItem;
import com.belrebex.router.model.IUserVo;
import com.belrebex.uban.R;

import java.util.List;
import java.util.Map;

public class SelectZhuanBanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the values for adapterType; only TYPE_ZHUANBAN lets the associated button appear
     * on user rows.
     */
    public static final int TYPE_ZHUANBAN = 0;
    public static final int TYPE_OTHER_ORG = 1;

    /**
     * This default is always overwritten by the constructor.
     */
    private int adapterType = TYPE_ZHUANBAN;

    private List<ZhuanBanViewItem> data;
    private LayoutInflater inflater;
    /**
     * Both maps are the caller's own instances and are handed to AppCommonUtils.setCheckbox on
     * every user bind.
     */
    private Map<String, IUserVo> selectedMap;
    private Map<String, IUserVo> defaultSelectedMap;

    private List<IUserVo> unableList;

    private MoreAction moreAction;

    /**
     * mode, mType and mSelectMeType are only read to pass on to AppCommonUtils.
     */
    private int mode;
    private int mType;
    private int mSelectMeType;

    public SelectZhuanBanAdapter(
            Context context,
            List<ZhuanBanViewItem> data,
            Map<String, IUserVo> selectedMap,
            Map<String, IUserVo> defaultSelectedMap,
            int mode,
            int type,
            int selectMeType,
            int adapterType) {
        this.data = data;
        this.selectedMap = selectedMap;
        this.defaultSelectedMap = defaultSelectedMap;
        inflater = LayoutInflater.from(context);
        this.mode = mode;
        this.mType = type;
        mSelectMeType = selectMeType;
        this.adapterType = adapterType;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view types come from each item's type field. Each maps to one row layout, except
        // that 0 and 5 both use the department layout and holder.
        if (viewType == 0) {
            return new ZBDepartmentViewHolder(inflater.inflate(R.layout.select_zb_department_item, parent, false));
        } else if (viewType == 3) {
            return new ZBUserViewHolder(inflater.inflate(R.layout.select_zb_user_item, parent, false));
        } else if (viewType == 2) {
            return new ZBTitleViewHolder(inflater.inflate(R.layout.select_zb_title_item, parent, false));
        } else if (viewType == 1) {
            return new ZBSelectAllViewHolder(inflater.inflate(R.layout.select_zb_select_all_item, parent, false));
        } else if (viewType == 4) {
            return new ZBLeaderViewHolder(inflater.inflate(R.layout.select_zb_leader_info_item, parent, false));
        } else if (viewType == 5) {
            return new ZBDepartmentViewHolder(inflater.inflate(R.layout.select_zb_department_item, parent, false));
        } else if (viewType == 6) {
            return new BaasOrgViewHolder(inflater.inflate(R.layout.select_baas_department_item, parent, false));
        }
        return null;
    }

    /**
     * Supplies the greyed-out users and the click callback. The constructor sets neither, so until
     * this runs every click handler below skips its call.
     */
    public void setData(List<IUserVo> unableList, MoreAction moreAction) {
        this.unableList = unableList;
        this.moreAction = moreAction;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder class rather than the view type, so types 0 and 5 both take the
        // department branch.
        ZhuanBanViewItem item = data.get(position);
        if (holder instanceof BaasOrgViewHolder) {
            BaasOrgViewHolder viewHolder = (BaasOrgViewHolder) holder;
            BaasOrgVo baasOrgVo = item.baasOrgVo;
            if (baasOrgVo != null) {
                viewHolder.bind(baasOrgVo);
                viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (moreAction != null) {
                            moreAction.onClickOrg(baasOrgVo);
                        }
                    }
                });
            }
            showHeaderSpace(viewHolder.headerSpace, position);
        } else if (holder instanceof ZBDepartmentViewHolder) {
            ZBDepartmentViewHolder viewHolder = (ZBDepartmentViewHolder) holder;
            BranchVo branchVo = item.branchVo;
            ZBOrgVo zbOrgVo = item.zbOrgVo;
            // branchVo wins when both are present; the two onClickBranch overloads let the
            // callback tell the two sources apart.
            if (branchVo != null) {
                viewHolder.bind(branchVo);
                viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (moreAction != null) {
                            moreAction.onClickBranch(branchVo);
                        }
                    }
                });
            } else if (zbOrgVo != null) {
                viewHolder.bind(zbOrgVo);
                viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (moreAction != null) {
                            moreAction.onClickBranch(zbOrgVo);
                        }
                    }
                });
            }
            showHeaderSpace(viewHolder.headerSpace, position);
        } else if (holder instanceof ZBUserViewHolder) {
            ZBUserViewHolder viewHolder = (ZBUserViewHolder) holder;
            UserVo userVo = item.userVo;
            viewHolder.bind(userVo);
            viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (moreAction != null) {
                        moreAction.onClickUser(userVo);
                    }
                }
            });
            // The associated button shows only in TYPE_ZHUANBAN mode, and only for users without a
            // subordinateType label.
            if (adapterType == TYPE_ZHUANBAN) {
                if (!TextUtils.isEmpty(userVo.subordinateType)) {
                    viewHolder.associatedBtn.setVisibility(View.GONE);
                } else {
                    viewHolder.associatedBtn.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.associatedBtn.setVisibility(View.GONE);
            }
            // The listener is set on every bind, so a recycled holder always points at the current
            // user.
            viewHolder.associatedBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (moreAction != null) {
                        moreAction.onClickAssociated(userVo);
                    }
                }
            });
            // Checked state is derived from both selection maps, and enabled state from
            // unableList, mType and mSelectMeType.
            AppCommonUtils.setCheckbox(viewHolder.checkBox, userVo, selectedMap, defaultSelectedMap, mode, mType);
            AppCommonUtils.setSelectEnable(viewHolder.checkBox, viewHolder.headerImg,
                    viewHolder.titleTv, userVo, unableList, mType, mSelectMeType);
            // Only labeled users show the caption and connector column. The neighbour checks below
            // look at a row's type, not at whether that neighbour is labeled.
            if (!TextUtils.isEmpty(userVo.subordinateType)) {
                viewHolder.lineLayout.setVisibility(View.VISIBLE);
                viewHolder.typeTv.setVisibility(View.VISIBLE);
                viewHolder.typeTv.setText(userVo.subordinateType);
                // connector lines: type 3 is a user row
                // The first row has no row above, and a row above that is not a user row does not
                // connect, so in both cases nothing connects upward.
                if (position <= 0 || data.get(position - 1).type != 3) {
                    viewHolder.lineUp.setVisibility(View.INVISIBLE);
                    // Take rows [title, A, B, C], all labeled users. A at position 1 has a title
                    // above, so its up line is hidden, and B below is a user, so its down line
                    // shows.
                    if (position == data.size() - 1) {
                        viewHolder.lineDown.setVisibility(View.INVISIBLE);
                    } else if (position < data.size() - 1) {
                        ZhuanBanViewItem nextItem = data.get(position + 1);
                        if (nextItem.type != 3) {
                            viewHolder.lineDown.setVisibility(View.INVISIBLE);
                        } else {
                            viewHolder.lineDown.setVisibility(View.VISIBLE);
                        }
                    } else {
                        viewHolder.lineDown.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Continuing with [title, A, B, C]: B has users on both sides and shows both
                    // lines, while C is last and shows only its up line.
                    if (position == data.size() - 1) {
                        viewHolder.lineUp.setVisibility(View.VISIBLE);
                        viewHolder.lineDown.setVisibility(View.INVISIBLE);
                    } else if (position < data.size() - 1) {
                        ZhuanBanViewItem nextItem = data.get(position + 1);
                        if (nextItem.type != 3) {
                            viewHolder.lineUp.setVisibility(View.VISIBLE);
                            viewHolder.lineDown.setVisibility(View.INVISIBLE);
                        } else {
                            viewHolder.lineUp.setVisibility(View.VISIBLE);
                            viewHolder.lineDown.setVisibility(View.VISIBLE);
                        }
                    } else {
                        viewHolder.lineUp.setVisibility(View.VISIBLE);
                        viewHolder.lineDown.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                viewHolder.lineLayout.setVisibility(View.GONE);
                viewHolder.typeTv.setVisibility(View.GONE);
            }
            // The title, select-all and leader rows never call showHeaderSpace, since their
            // holders have no header space view.
            showHeaderSpace(viewHolder.headerSpace, position);
        } else if (holder instanceof ZBTitleViewHolder) {
            ZBTitleViewHolder viewHolder = (ZBTitleViewHolder) holder;
            viewHolder.titleTv.setText(item.title);
        } else if (holder instanceof ZBSelectAllViewHolder) {
            ZBSelectAllViewHolder viewHolder = (ZBSelectAllViewHolder) holder;
            // The box only mirrors item.isChecked. A tap does not toggle it but asks the callback
            // for the opposite state, so the row changes only once the item is updated and
            // rebound.
            viewHolder.checkBox.setChecked(item.isChecked);
            viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (moreAction != null) {
                        moreAction.onClickAll(!viewHolder.checkBox.isChecked());
                    }
                }
            });
        } else if (holder instanceof ZBLeaderViewHolder) {
            ZBLeaderViewHolder viewHolder = (ZBLeaderViewHolder) holder;
            viewHolder.bind(item.userVo);
        }
    }

    /**
     * Shows the spacer above the first row and wherever the type differs from the row before. In
     * [department, department, user, user] only positions 0 and 2 show it.
     */
    private void showHeaderSpace(View view, int position) {
        if (position <= 0) {
            view.setVisibility(View.VISIBLE);
        } else if (data.get(position).type != data.get(position - 1).type) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each item's stored type doubles as the view type, so the item is drawn by whichever
        // holder onCreateViewHolder picks for that value.
        return data.get(position).type;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    /**
     * This header row has only a title, filled from item.title.
     */
    private class ZBTitleViewHolder extends RecyclerView.ViewHolder {

        public TextView titleTv;

        public ZBTitleViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.header_title_tv);
        }
    }

    private class ZBSelectAllViewHolder extends RecyclerView.ViewHolder {

        public CheckBox checkBox;
        public View itemLayout;

        public ZBSelectAllViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.all_check_box);
            itemLayout = itemView.findViewById(R.id.item_layout);
        }
    }

    /**
     * A read-only card for a user: avatar and name, plus post level and department, each shown
     * only when non-empty. It has no checkbox and no click handling.
     */
    private class ZBLeaderViewHolder extends RecyclerView.ViewHolder {

        public AvatarImageView headerIcon;
        public TextView titleTv;
        public TextView userTitleTv;
        public TextView deptNameTv;

        public ZBLeaderViewHolder(View itemView) {
            super(itemView);
            headerIcon = itemView.findViewById(R.id.header_icon);
            titleTv = itemView.findViewById(com.belrebex.mail.R.id.title_tv);
            userTitleTv = itemView.findViewById(R.id.user_title_tv);
            deptNameTv = itemView.findViewById(R.id.dept_name_tv);
        }

        public void bind(UserVo userVo) {
            // The avatar gets the uid as text only when it is positive; 0 or a negative uid passes
            // null.
            headerIcon.setAvatar(userVo.orgId, userVo.name, userVo.uid > 0 ? String.valueOf(userVo.uid) : null);
            titleTv.setText(userVo.getName());
            if (!TextUtils.isEmpty(userVo.postLevel)) {
                userTitleTv.setVisibility(View.VISIBLE);
                userTitleTv.setText(userVo.postLevel);
            } else {
                userTitleTv.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(userVo.deptName)) {
                deptNameTv.setVisibility(View.VISIBLE);
                deptNameTv.setText(userVo.deptName);
            } else {
                deptNameTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Callbacks for taps on rows. The adapter only invokes them and does not change its own data
     * in response.
     */
    public interface MoreAction {
        void onClickBranch(BranchVo branch);

        void onClickBranch(ZBOrgVo branch);

        void onClickUser(UserVo userVo);

        void onClickAssociated(UserVo userVo);

        void onClickAll(boolean isCheck);

        void onClickOrg(BaasOrgVo orgVo);
    }
}
