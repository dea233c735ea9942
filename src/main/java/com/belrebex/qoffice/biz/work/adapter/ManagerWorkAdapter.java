/*
 * Shows one RecyclerView over a mutable list of ManagerTypeVo items, where each item's type picks
 * its row: 1 is the header, 2 and 6 are shortcut groups, 3 and 4 are dividers, and any other type
 * is the add-custom-group row. Adding a group goes through a one-time hint, a name dialog checked
 * by this adapter's test, insertion before the first type 4 item, and a launch of AddWorkActivity.
 * Deleting a group also removes the type 3 divider next to it. Both paths end in processData,
 * which adds or drops the leading header and refreshes the whole list.
 */
package com.belrebex.qoffice.biz.work.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.annimon.stream.function.Predicate;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.qoffice.biz.work.AddWorkActivity;
import com.belrebex.qoffice.biz.work.SelectDepAndUserActivity;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.ManagerTypeVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.ui.WorkShortcutGroupView;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class ManagerWorkAdapter extends RecyclerView.Adapter implements Predicate<String> {
    private Activity mContext;
    /**
     * This is the caller's own list, changed in place by the inserts and deletes here, so the
     * caller sees the same order; processData expects it to be non-empty.
     */
    private List<ManagerTypeVo> mList;
    private ModifyShortcut mModifyShortcut;
    private EditGroupListener mEditGroupListener;

    public ManagerWorkAdapter(Activity context, List<ManagerTypeVo> list, ModifyShortcut modifyShortcut, EditGroupListener editGroupListener) {
        mContext = context;
        mList = list;
        mModifyShortcut = modifyShortcut;
        mEditGroupListener = editGroupListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Dividers 3 and 4 get anonymous holders with nothing to bind, and any type not listed
        // here falls through to the add-custom row.
        if (viewType == 1) {
            return new HeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.item_work_admin_header, parent, false));
        } else if (viewType == 2 || viewType == 6) {
            return new ShortcutViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_work_shortcut_groupt, parent, false));
        } else if (viewType == 3) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_work_admin_divider_1, parent, false)) {
            };
        } else if (viewType == 4) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_work_admin_divider_2, parent, false)) {
            };
        } else {
            return new AddCustomHolder(LayoutInflater.from(mContext).inflate(R.layout.item_work_admin_add, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only header and group rows carry data: header items must hold a String and group items a
        // HomeCardVo, or the casts fail.
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).bind(((String) mList.get(position).getData()));
        } else if (holder instanceof ShortcutViewHolder) {
            ((ShortcutViewHolder) holder).bindValue(mList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return CollectionsUtil.isEmpty(mList) ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getType();
    }

    class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(com.belrebex.hwm.R.id.tv_name)
        TextView mTvName;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(String name) {
            mTvName.setText(name);
        }
    }

    class ShortcutViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.work_shortcut_group_view)
        WorkShortcutGroupView workShortcutGroupView;

        private ShortcutViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The item is read back from the row's tag, set in bindValue, because the holder may
            // have been recycled for another position. Example with [1, 6A, 3, 6B, 4]: deleting B
            // at index 3 finds a 3 at index 2 and a 6 at index 1, so it removes that divider and
            // then B, leaving [1, 6A, 4]. Deleting A at index 1 instead removes the divider after
            // it.
            workShortcutGroupView.setOnDeleteClickListener(v -> {
                ManagerTypeVo tag = (ManagerTypeVo) itemView.getTag();
                List<ManagerTypeVo> list = outerAdapter().mList;
                int index = list.indexOf(tag);
                // Custom groups after the first sit behind a type 3 divider; drop it with the group.
                if (index > 1 && list.get(index - 1).getType() == 3 && list.get(index - 2).getType() == 6) {
                    list.remove(index - 1);
                } else if (index >= 0 && index + 2 < list.size() && list.get(index + 1).getType() == 3
                        && list.get(index + 2).getType() == 6) {
                    list.remove(index + 1);
                }
                outerAdapter().mList.remove(tag);
                // processData removes the header once the last type 6 group is gone, then calls
                // notifyDataSetChanged.
                outerAdapter().processData();
            });
            workShortcutGroupView.setOnAddClickListener(v -> {
                ManagerTypeVo tag = (ManagerTypeVo) itemView.getTag();
                // Opens the group's card in AddWorkActivity with request code 1001, the same code
                // used right after creating a new group, and reports this row's adapter position
                // to the listener.
                AddWorkActivity.startActivity(outerAdapter().mContext, (HomeCardVo) tag.getData(), 1001);
                if (mEditGroupListener != null) {
                    mEditGroupListener.atIndex(getAdapterPosition());
                }
            });
            // This adapter's test is also the rule for names edited inside the group view, so
            // those names go through the same legality and duplicate checks as new groups.
            workShortcutGroupView.setEditNameRule(ManagerWorkAdapter.this);
            workShortcutGroupView.setOnVisibleClickListener(v -> {
                Shortcut shortcut = (Shortcut) v.getTag();
                // Request code 1003 goes with the visibility picker; the shortcut comes from the
                // tag of the clicked view, not from the row.
                SelectDepAndUserActivity.startActivityForResult(outerAdapter().mContext, shortcut, 1003);
                DataClick.onEvent(EventConstant.worktab_edit_fullyvisible_click);
            });
            workShortcutGroupView.setOnItemDeleteListener(v -> {
                if (outerAdapter().mModifyShortcut != null) {
                    outerAdapter().mModifyShortcut.modify();
                }
            });
        }

        private void bindValue(ManagerTypeVo<HomeCardVo> typeVo) {
            // The item is stored on the row so the listeners set up in the constructor find the
            // current item.
            itemView.setTag(typeVo);
            HomeCardVo cardVo = typeVo.getData();
            // Only type 23 cards, the type that showInputGroupName gives new groups, are made
            // touchable.
            if (cardVo.getType() == 23) {
                workShortcutGroupView.setEnableTouch();
            } else {
                workShortcutGroupView.setUnableTouch();
            }
            workShortcutGroupView.updateData(cardVo);
        }

        private ManagerWorkAdapter outerAdapter() {
            return ManagerWorkAdapter.this;
        }
    }

    class AddCustomHolder extends RecyclerView.ViewHolder {

        public AddCustomHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_add_custom_group)
        void addCustomGroup(View view) {
            // The flag defaults to true and is set to false before the hint shows, so the hint
            // appears only the first time; after that the name dialog opens from the hint's
            // callback.
            boolean first = SharePrefsManager.getCommonInstance().getBoolean("first_add_custom", true);
            if (first) {
                SharePrefsManager.getCommonInstance().putBoolean("first_add_custom", false);
                ShowDialogUtil.showDialog(mContext, "提示", "添加的应用分组将会在员工的\"常用工具\"下方展示", "我知道了", false, () -> {
                    outerAdapter().showInputGroupName(getAdapterPosition());
                });
            } else {
                ManagerWorkAdapter.this.showInputGroupName(getAdapterPosition());
            }
        }

        private ManagerWorkAdapter outerAdapter() {
            return ManagerWorkAdapter.this;
        }
    }

    /**
     * Checks both group types 2 and 6 with exact, case-sensitive equals.
     */
    private boolean nameRepeat(String name) {
        for (ManagerTypeVo typeVo : mList) {
            if (typeVo.getType() == 2 || typeVo.getType() == 6) {
                HomeCardVo homeCardVo = (HomeCardVo) typeVo.getData();
                if (name.equals(homeCardVo.getName())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * This predicate is handed to the name dialog and to each group view. It returns false with a
     * toast for a name with illegal characters first, then for a name already used by any group.
     */
    @Override
    public boolean test(String name) {
        if (!CommonUtils.isLegalString(name)) {
            ToastUtil.show(mContext, ApplicationContext.getInstance().getString(com.belrebex.hwm.R.string.name_legal_rule));
            return false;
        }

        if (nameRepeat(name)) {
            ToastUtil.show(mContext, ApplicationContext.getInstance().getString(R.string.work_manager_name_repeat));
            return false;
        }
        return true;
    }

    public interface ModifyShortcut {
        void modify();
    }

    public interface EditGroupListener {
        void atIndex(int index);
    }

    private void showInputGroupName(int index) {
        String title = mContext.getString(R.string.work_manager_input_group_title);
        ShowDialogUtil.showInputDialog(mContext, title, "", mContext.getString(R.string.work_manager_input_group_title_hint), mContext.getString(R.string.work_manager_input_group_title), 10, this, (editInput -> {
            // index2 scans for the first type 4 item, and hasSysCustom records whether a custom
            // group comes before it, which decides whether a type 3 divider is needed. Example:
            // [1, 6A, 4, add] finds the 4 at index 2, puts the divider at 2 and the new group at
            // 3, giving [1, 6A, 3, 6new, 4, add]. With no earlier 6, only the group is inserted.
            // If no type 4 exists, nothing is inserted and the activity below still opens.
            int index2 = 0;
            boolean hasSysCustom = false;
            HomeCardVo homeCardVo = new HomeCardVo();
            homeCardVo.setType(23);
            homeCardVo.setName(editInput);
            ArrayList<Shortcut> shortcutList = new ArrayList<>();
            homeCardVo.setShortCuts(shortcutList);
            ManagerTypeVo<HomeCardVo> typeVo = new ManagerTypeVo<>(6, homeCardVo);
            // Insert the new group just before the "add custom group" item
            while (index2 < mList.size()) {
                if (mList.get(index2).getType() == 6) {
                    hasSysCustom = true;
                }
                if (mList.get(index2).getType() == 4) {
                    if (hasSysCustom) {
                        mList.add(index2, new ManagerTypeVo(3));
                        mList.add(index2 + 1, typeVo);
                    } else {
                        mList.add(index2, typeVo);
                    }
                    processData();
                    break;
                }
                index2++;
            }
            // Opens the new card for editing; index is the position of the add-custom row that was
            // tapped, not the position of the inserted group.
            AddWorkActivity.startActivity(mContext, typeVo.getData(), 1001);
            if (mEditGroupListener != null) {
                mEditGroupListener.atIndex(index);
            }
        }), "", "仅支持包含数字，字母，中文");
    }

    // Shows the custom group header only while at least one custom group exists
    private void processData() {
        // Example: deleting the last custom group from [1, 6A, 4] leaves [1, 4], so the header at
        // index 0 is removed. Adding the first group to [4, add] gives [6new, 4, add], so a header
        // is put in front.
        boolean hasSysCustom = false;
        for (ManagerTypeVo typeVo : mList) {
            if (typeVo.getType() == 6) {
                hasSysCustom = true;
                break;
            }
        }

        // Reads index 0 without a size check, so the list must hold at least one item by this
        // point.
        int type = mList.get(0).getType();
        if (hasSysCustom) {
            if (type != 1) {
                ManagerTypeVo<String> header = new ManagerTypeVo<>(1, "自定义分组");
                mList.add(0, header);
            }
        } else {
            if (type == 1) {
                mList.remove(0);
            }
        }
        notifyDataSetChanged();
    }

}
