/*
 * Presents a portal's menu tree as a flat RecyclerView list, with a logo header at position 0 and
 * then one row per menu entry. Tapping a parent row toggles its collapse state. setCollapsed
 * pushes that state down through every descendant by hiding or showing it, and then the whole list
 * is rebound. Leaf rows compare themselves with the selection stored in preferences under the
 * origin portal id, highlight the match, and post an EventSelectPortal when tapped. Entries with
 * menu id 0 or marked hidden stay in the list but are drawn at zero height.
 */
package com.belrebex.qoffice.biz.homepage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.eventbus.EventSelectPortal;
import com.belrebex.qoffice.biz.homepage.model.AppMenuVo;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class PortalMenuAdapter extends RecyclerView.Adapter<ViewHolder> {
    /**
     * Position 0 always gets this type, and every other position gets TYPE_PORTAL_INFO.
     */
    private final int TYPE_HEADER = 1;
    private final int TYPE_PORTAL_INFO = 2;
    private Context context;
    private List<AppMenuVo> list;
    /**
     * Keys the stored selection in preferences and is carried in every posted selection event.
     */
    private long originPortalId;

    public PortalMenuAdapter(Context context, List<AppMenuVo> list, long orginPortalId) {
        this.context = context;
        this.list = list;
        this.originPortalId = orginPortalId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder;
        switch (viewType) {
            case TYPE_HEADER:
                holder = new ViewHolder(context, LayoutInflater.from(context).inflate(R.layout
                        .layout_protal_tree_item_header, parent, false));
                break;
            case TYPE_PORTAL_INFO:
                holder = new ViewHolder(context, LayoutInflater.from(context).inflate(R.layout
                        .layout_protal_tree_item_info, parent, false));
                break;
            // Unknown view types fall back to the info layout, so a holder is always returned.
            default:
                holder = new ViewHolder(context, LayoutInflater.from(context).inflate(R.layout
                        .layout_protal_tree_item_info, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                AvatarImageView img = (AvatarImageView) holder.getView(R.id.aiv_logo);
                img.setRadius(CommonUtils.dp2px(4));
                img.setImageResource(com.belrebex.hwm.R.mipmap.logo);
                break;
            case TYPE_PORTAL_INFO:
                // position 0 is the header, so menu items are shifted by one
                AppMenuVo menuVo = list.get(position - 1);
                View rootView = holder.getView(com.belrebex.hwm.R.id.root_layout);
                // Rows with menu id 0, or marked hidden, are shrunk to height 0 rather than
                // removed, so adapter positions keep matching list indices plus one.
                if (menuVo.getMenuId() != 0L && !menuVo.isHide()) {
                    rootView.getLayoutParams().height = CommonUtils.dp2px(55);
                    holder.setText(com.belrebex.hwm.R.id.tv_name, menuVo.getMenuName());
                    FontIcon next = holder.getView(R.id.fi_separate);
                    ImageView separate = holder.getView(R.id.iv_separate);
                    FrameLayout flSeparate = holder.getView(R.id.fl_separate);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                            flSeparate.getLayoutParams();
                    // The indent grows by 15 dp per level; level 2 gives the separator frame a 30
                    // dp left margin.
                    params.leftMargin = menuVo.getLevel() * CommonUtils.dp2px(15);
                    flSeparate.setLayoutParams(params);
                    separate.setVisibility(View.GONE);
                    next.setVisibility(View.GONE);

                    if (menuVo.isFather()) {
                        // The state is captured at bind time. Each toggle rebinds the list, so the
                        // next click flips the fresh value.
                        boolean collapsed = menuVo.isCollapsed();
                        holder.itemView.setBackgroundResource(com.belrebex.push.R.color.c_white);
                        holder.setTextColor(com.belrebex.hwm.R.id.tv_name, context.getResources().getColor(com.belrebex.push.R.color.c_dark));
                        holder.getView(R.id.fi_selected).setVisibility(View.GONE);
                        next.setVisibility(View.VISIBLE);
                        // A collapsed parent shows the next-level icon, and an expanded parent
                        // shows the drop-down icon.
                        next.setText(collapsed ? com.belrebex.hwm.R.string.icon_font_xiayiji_fill : com.belrebex.hwm.R.string.icon_font_xiala1);
                        holder.itemView.setOnClickListener(new DebouncingOnClickListener() {
                            @Override
                            public void doClick(View v) {
                                boolean newCollapsed = !collapsed;
                                menuVo.setCollapsed(newCollapsed);
                                setCollapsed(menuVo, newCollapsed);
                                notifyDataSetChanged();
                            }
                        });
                    } else {
                        // Leaves deeper than level 2 also show the separator image.
                        if (menuVo.getLevel() > 2) {
                            separate.setVisibility(View.VISIBLE);
                        }
                        // The stored selection is read once per bind, so both the highlight and
                        // the tap compare against the selection as it was at that bind.
                        AppMenuVo selectPortal = SharePrefsManager.getInstance().getBean
                                ("portal_selected_menu" + originPortalId, AppMenuVo.class);
                        holder.itemView.setBackgroundResource(com.belrebex.hwm.R.drawable.white_item_click);
                        holder.itemView.setOnClickListener(new DebouncingOnClickListener() {
                            @Override
                            public void doClick(View v) {
                                // The last argument is true only when the tapped entry differs
                                // from the stored selection, so tapping the menu that is already
                                // selected posts false.
                                EventBus.getDefault().post(new EventSelectPortal(originPortalId,
                                        menuVo, !isSamePortal(selectPortal, menuVo)));
                            }
                        });

                        if (isSamePortal(selectPortal, menuVo)) {
                            holder.setTextColor(com.belrebex.hwm.R.id.tv_name, context.getResources().getColor(com.belrebex.hwm.R
                                    .color.c_brand));
                            holder.getView(R.id.fi_selected).setVisibility(View.VISIBLE);
                        } else {
                            holder.setTextColor(com.belrebex.hwm.R.id.tv_name, context.getResources().getColor(com.belrebex.push.R
                                    .color.c_dark));
                            holder.getView(R.id.fi_selected).setVisibility(View.GONE);
                        }
                    }
                } else {
                    rootView.getLayoutParams().height = 0;
                }
                break;
        }
    }

    /**
     * Scans the flat list for children of vo by parent id and recurses into children that are
     * parents themselves. Collapsing therefore hides the whole subtree, and expanding shows it
     * again. Every descendant is reset to expanded, so reopening a parent reveals all levels
     * beneath it. Each call scans the whole list.
     */
    private void setCollapsed(AppMenuVo vo, boolean collapsed) {
        for (AppMenuVo menu : list) {
            if (menu.getPid() == vo.getMenuId()) {
                menu.setCollapsed(false);
                menu.setHide(collapsed);
                if (menu.isFather()) {
                    setCollapsed(menu, collapsed);
                }
            }
        }
    }

    /**
     * Two entries match only when both are non-null and share both the menu id and the menu name;
     * a null on either side gives false.
     */
    private boolean isSamePortal(AppMenuVo select, AppMenuVo commpare) {
        if (select == null || commpare == null) {
            return false;
        }
        if (select.getMenuId() == commpare.getMenuId() && TextUtils.equals(select.getMenuName(),
                commpare.getMenuName())) {
            return true;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // The count is the list size plus one for the header; an empty list still yields 1, so the
        // header always shows.
        if (CollectionsUtil.isNotEmpty(list)) {
            return list.size() + 1;
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_PORTAL_INFO;
        }
    }
}
