/*
 * Shows one group of work shortcuts as a titled four-column grid whose tiles can be dragged to
 * reorder or swiped away, which edits the group's HomeCardVo list in place. updateData stores the
 * group, and updateUI sets the title and icon visibility and refreshes the adapter. Groups of type
 * 23 also get rename and delete icons, a delete icon on each tile and a trailing add tile. User
 * actions reach the owner through listeners it sets: add, group delete after confirmation,
 * per-tile delete and clicks on the visibility label. Renaming is handled here and checked by
 * editNameRule.
 */
package com.belrebex.qoffice.biz.work.ui;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.annimon.stream.function.Predicate;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.recyclerview.draghelper.ItemTouchHelperAdapter;
import com.belrebex.component.widget.recyclerview.draghelper.ItemTouchHelperViewHolder;
import com.belrebex.component.widget.recyclerview.draghelper.SimpleItemTouchHelperCallback;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.model.VisibleVo;
import com.belrebex.uban.R;

import java.util.List;

public class WorkShortcutGroupView extends FrameLayout {
    @BindView(com.belrebex.mail.R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.edit_fi)
    FontIcon editFi;
    @BindView(R.id.delete_fi)
    FontIcon deleteFi;
    @BindView(com.belrebex.hwm.R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * The group being shown. It is null until updateData runs, and while it is null the header and
     * grid are hidden and the adapter reports no items. Moves, swipes and tile deletes change its
     * shortcut list directly.
     */
    HomeCardVo mHomeCardVo;
    private ItemTouchHelper mItemTouchHelper;
    private Adapter adapter;

    private View.OnClickListener addClickListener;
    View.OnClickListener deleteClickListener;
    /**
     * Handed to the rename dialog to check the typed name, and it stays null if never set.
     */
    Predicate<String> editNameRule;
    private View.OnClickListener visibleClickListener;
    private View.OnClickListener itemDeleteListener;

    public void setOnDeleteClickListener(View.OnClickListener onDeleteClickListener) {
        this.deleteClickListener = onDeleteClickListener;
    }

    public void setOnAddClickListener(View.OnClickListener onAddClickListener) {
        this.addClickListener = onAddClickListener;
    }

    public void setOnVisibleClickListener(View.OnClickListener onVisibleClickListener) {
        this.visibleClickListener = onVisibleClickListener;
    }

    public void setOnItemDeleteListener(View.OnClickListener onItemDeleteListener) {
        this.itemDeleteListener = onItemDeleteListener;
    }

    public void setEditNameRule(Predicate<String> editNameRule) {
        this.editNameRule = editNameRule;
    }

    public WorkShortcutGroupView(@NonNull Context context) {
        super(context);
        initView();
    }

    public WorkShortcutGroupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WorkShortcutGroupView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public WorkShortcutGroupView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // Inflates with this view as parent, so the layout's children are attached here and the
        // ids bound next can be found.
        inflate(getContext(), R.layout.group_work_recycler_view, WorkShortcutGroupView.this);

        // Binding has to follow inflation, because the adapter and touch helper below use the
        // bound recyclerView.
        ButterKnife.bind(WorkShortcutGroupView.this);
        adapter = new Adapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));

        // The callback forwards drag and swipe gestures to the adapter's onItemMove and
        // onItemDismiss.
        ItemTouchHelper.Callback callback =
                new SimpleItemTouchHelperCallback(adapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);

        // The edit icon is visible only for type 23 groups, so mHomeCardVo is set whenever this
        // runs.
        editFi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                String title = getContext().getString(R.string.work_manager_input_group_title);
                String text = mHomeCardVo.getName();
                String hint = getContext().getString(R.string.work_manager_input_group_title_hint);
                String btn = getContext().getString(R.string.work_manager_input_group_title);
                // Opens an input dialog filled with the current name, limited to 10 characters and
                // checked by editNameRule. The confirmed text becomes the new name, and updateUI
                // redraws the title.
                ShowDialogUtil.showInputDialog(getContext(), title, text, hint, btn, 10, editNameRule, v1 -> {
                    mHomeCardVo.setName(v1);
                    updateUI();
                }, "", "仅支持包含数字，字母，中文");
            }
        });
        deleteFi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                String deleteTitle = getContext().getString(R.string.work_manager_delete_group_title);
                // The owner's listener runs only after the user confirms, and it receives the
                // header delete icon as its view.
                ShowDialogUtil.showDialog(getContext(), deleteTitle, () -> {
                    if (deleteClickListener != null) {
                        deleteClickListener.onClick(deleteFi);
                    }
                });
            }
        });

        // Runs before any group is set, so the header and grid start hidden.
        updateUI();

    }

    public void setUnableTouch() {
        // Detaching with null removes drag and swipe handling until setEnableTouch attaches it
        // again.
        mItemTouchHelper.attachToRecyclerView(null);
    }

    public void setEnableTouch() {
        mItemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * 更新UI
     */
    final void updateUI() {
        // With no group the whole view is hidden and the adapter is not refreshed.
        if (mHomeCardVo == null) {
            titleTv.setVisibility(View.GONE);
            editFi.setVisibility(View.GONE);
            deleteFi.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            return;
        } else {
            recyclerView.setVisibility(VISIBLE);
        }
        if (!TextUtils.isEmpty(mHomeCardVo.getName())) {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(mHomeCardVo.getName());
        } else {
            titleTv.setVisibility(View.GONE);
        }
        // Type 23 groups can be renamed and deleted, while other groups show only the title and
        // tiles.
        if (mHomeCardVo.getType() == 23) {
            editFi.setVisibility(VISIBLE);
            deleteFi.setVisibility(VISIBLE);
        } else {
            editFi.setVisibility(View.GONE);
            deleteFi.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    public void updateData(HomeCardVo homeCardVo) {
        mHomeCardVo = homeCardVo;
        updateUI();
    }


    /**
     * Serves the shortcuts of mHomeCardVo, followed in type 23 groups by one add tile, and applies
     * drag and swipe results to that same list.
     */
    private class Adapter extends RecyclerView.Adapter implements ItemTouchHelperAdapter {

        public static final int ITEM_ADD = 0;
        public static final int ITEM_NORMAL = 1;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == ITEM_NORMAL)
                return new NormalViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_manager_work_shortcut, parent, false));
            return new AddViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_manager_work_shortcut_add, parent, false));

        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Add tiles have nothing to bind, so only normal tiles read the list.
            if (holder instanceof NormalViewHolder) {


                // The position indexes the shortcut list directly, which works because the add
                // tile is always last.
                List<Shortcut> items = mHomeCardVo.getShortCuts();
                Shortcut shortcut = items.get(position);
                ((NormalViewHolder) holder).bindValue(shortcut);
            }
        }

        @Override
        public int getItemCount() {
            if (mHomeCardVo == null) {
                return 0;
            }
            if (mHomeCardVo.getType() == 23) {
                // Adds one slot for the add tile: 3 shortcuts give 4 items with the add tile at
                // position 3, and an empty or null list gives only the add tile.
                return CollectionsUtil.isEmpty(mHomeCardVo.getShortCuts()) ? 1 : mHomeCardVo.getShortCuts().size() + 1;
            }
            return CollectionsUtil.isEmpty(mHomeCardVo.getShortCuts()) ? 0 : mHomeCardVo.getShortCuts().size();
        }

        @Override
        public int getItemViewType(int position) {
            if (mHomeCardVo.getType() == 23) {
                // The count check comes first, so an empty or null list never reaches size().
                // Otherwise every position from size() onward is the add tile.
                if (getItemCount() == 1 || position >= mHomeCardVo.getShortCuts().size()) {
                    return ITEM_ADD;
                }
                return ITEM_NORMAL;
            }
            return ITEM_NORMAL;
        }

        @Override
        public boolean onItemMove(int fromPosition, int toPosition) {
            // Reorders the backing list and the grid together, so each position keeps showing its
            // shortcut.
            CollectionsUtil.move(mHomeCardVo.getShortCuts(), fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onItemDismiss(int position) {
            // A swipe removes the shortcut from the group's own list, and only the removed slot is
            // animated.
            mHomeCardVo.getShortCuts().remove(position);
            notifyItemRemoved(position);
        }
    }


    /**
     * Tile for one shortcut: icon, name, a visibility label and, in type 23 groups, a delete icon.
     */
    private class NormalViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        View rootItem;
        SimpleDraweeView iconView;
        TextView desTv;
        TextView nameTv;
        FontIcon deleteFi;


        NormalViewHolder(View itemView) {
            super(itemView);
            rootItem = itemView.findViewById(R.id.root_item);
            iconView = itemView.findViewById(com.belrebex.hwm.R.id.icon_view);
            desTv = itemView.findViewById(R.id.des_tv);
            nameTv = itemView.findViewById(com.belrebex.hwm.R.id.name_tv);
            deleteFi = itemView.findViewById(R.id.delete_fi);

            deleteFi.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // Gets the shortcut from the tag set in bindValue and removes it as an object
                    // rather than by position. It then redraws all tiles, tells the owner and logs
                    // the click event.
                    Shortcut card = (Shortcut) itemView.getTag();
                    mHomeCardVo.getShortCuts().remove(card);
                    adapter.notifyDataSetChanged();
                    if (itemDeleteListener != null) {
                        itemDeleteListener.onClick(v);
                    }
                    DataClick.onEvent(EventConstant.worktab_othergroupdelete_click);
                }
            });

            // Clicks on the visibility label go to the owner's listener, and the label carries the
            // shortcut as its tag.
            desTv.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (visibleClickListener != null) {
                        visibleClickListener.onClick(v);
                    }
                }
            });

        }

        void bindValue(Shortcut card) {
            // Both tags hold the shortcut, so the delete and label click handlers find the
            // shortcut of the current binding after the holder is reused.
            itemView.setTag(card);
            desTv.setTag(card);

            // Errors from loading the icon are ignored, so the name and label still bind.
            try {
                iconView.setImageURI(card.getIcon());
            } catch (Exception e) {
            }
            nameTv.setText(card.getName());

            VisibleVo visibleVo = card.getVisibleSetting();
            // A missing visibility setting counts as visible to all. Partial visibility shows the
            // part label in yellow, and otherwise the all label shows in blue.
            if (visibleVo != null && visibleVo.partVisible()) {
                desTv.setText(R.string.work_manager_visiable_part);
                desTv.setTextColor(getContext().getResources().getColor(com.belrebex.hwm.R.color.c_a_yellow));
            } else {
                desTv.setText(R.string.work_manager_visiable_all);
                desTv.setTextColor(getContext().getResources().getColor(com.belrebex.hwm.R.color.c_a_blue));
            }

            // Per-tile delete is offered in the same groups that get the add tile.
            if (mHomeCardVo != null && mHomeCardVo.getType() == 23) {
                deleteFi.setVisibility(VISIBLE);
            } else {
                deleteFi.setVisibility(GONE);
            }
        }

        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemClear() {
        }
    }

    private class AddViewHolder extends RecyclerView.ViewHolder {

        AddViewHolder(View itemView) {
            super(itemView);
            // Only forwards the tap, leaving the adding of a shortcut to the owner's listener.
            itemView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (addClickListener != null) {
                        addClickListener.onClick(v);
                    }
                }
            });
        }
    }




}
