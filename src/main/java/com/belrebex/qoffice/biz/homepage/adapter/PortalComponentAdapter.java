/*
 * Drives the portal home page list by turning each portal element model into a typed view holder
 * and keeping those holders informed after creation. getItemViewType maps an element to a view
 * type code (its element type, its chart type for charts, or 5008/5009 for multi-line
 * announcements), and onCreateViewHolder inflates the matching layout and holder for that code.
 * onBindViewHolder hands the element to the holder, but on a TabFragment it skips a rebind when
 * the holder still shows the same element. Every BasePortalViewHolder created is kept in
 * viewHolderList, so portal info, visibility changes and activity results can be sent to all of
 * them, whether or not they are on screen. Holders are also indexed by their last bound position
 * in viewHolderArray, which getViewHolder reads.
 */
package com.belrebex.qoffice.biz.homepage.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.AnnounceLines1ViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.AnnounceLines2ViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.AnnounceViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.ApprovalViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.BannerAppsViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.BannerGridViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.BannerViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.BarChartViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.BasePortalViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.BottomBarViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.ChartWebViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.CompositeV2ViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.CompositeViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.DirectoryViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.DztTopBarViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.FunctionViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.IViewHolderStateListener;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.ImageTextViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.ImageViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.JctTopBarViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.JctTopUserInfoViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.LineChartViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.ListViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.MeetingViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.MiniAppViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.MiniBaseViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.MiniCardViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.MyAppsViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.MyInfoViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.NewsMultiStyleViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.NewsViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.PieChartViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.ScheduleViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.SlideBannerV2ViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.SlideBannerViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.SortNewsViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.SortTodoViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.TableViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.TabsBaseViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.TabsScrollableViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.TaskViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.ThreeImageViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.TodoViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.TopBarViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.TopMyInfoViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.UserInfoViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.VideoViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.WeatherViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.WorkViewHolder;
import com.belrebex.qoffice.biz.homepage.adapter.viewholder.WorkbenchViewHolder;
import com.belrebex.qoffice.biz.homepage.fragment.TabFragment;
import com.belrebex.qoffice.biz.homepage.model.AppPortalElementVo;
import com.belrebex.qoffice.biz.homepage.model.AppPortalVo;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Not generic, so holders are handled as plain RecyclerView.ViewHolder and cast to
 * BasePortalViewHolder or the specific holder types where needed.
 */
public class PortalComponentAdapter extends RecyclerView.Adapter {

    /**
     * Passed to the holders that need a fragment; whether it is a TabFragment decides if the
     * skip-rebind logic in onBindViewHolder runs.
     */
    private BaseFragment mFragment;
    /**
     * Activity taken from the fragment once, at construction; used as the inflater context and
     * passed to most holders.
     */
    private Activity mContext;
    /**
     * Held by reference, so adapter positions index straight into this list and any change to it
     * is seen by the adapter.
     */
    private List<AppPortalElementVo> mModuleList;
    /**
     * Last value given to setPortalInfo; null until then, and pushed again to holders on each
     * create and bind.
     */
    private AppPortalVo portalInfo;
    /**
     * Maps an adapter position to the holder most recently bound there. Because holders are
     * recycled, one holder can appear under several positions, and an entry can point to a holder
     * that now shows a different position.
     */
    private SparseArray<BasePortalViewHolder> viewHolderArray = new SparseArray<>();
    /**
     * Every BasePortalViewHolder made by onCreateViewHolder, in creation order; entries are only
     * ever added, so it also holds holders that are off screen or in the recycled pool.
     */
    private List<BasePortalViewHolder> viewHolderList = new ArrayList<>();
    /**
     * Elements bound at least once on a tab page; created on first use and looked up with
     * contains, which relies on the element's equals.
     */
    private List<AppPortalElementVo> tabComponents;
    /**
     * For each holder, the element it was last given on a tab page; a recycled holder has its
     * entry overwritten with the new element.
     */
    private Map<BasePortalViewHolder, AppPortalElementVo> boundComponents = new HashMap<>();
    private ImageView jctLoading;

    /**
     * The fragment must already have an activity, because the context is read from it here and
     * never refreshed.
     */
    public PortalComponentAdapter(BaseFragment fragment, List<AppPortalElementVo> moduleList) {
        this.mContext = fragment.getActivity();
        this.mModuleList = moduleList;
        this.mFragment = fragment;
    }

    public ImageView getJctLoading() {
        return jctLoading;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        Log.w("portal", "viewType:" + viewType);
        switch (viewType) {
            case 1:
            case 2:
                holder = new BannerViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.layout_portal_banner_view, parent, false));
                break;
            case 5:
            case 18:
                holder = new FunctionViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.layout_portal_function_view, parent, false));
                break;
            case 74:
                holder = new WeatherViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.layout_portal_weather_view, parent, false));
                break;
            case 3:
                holder = new AnnounceViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.layout_portal_announce_view, parent, false));
                break;
            case 4:
            case 75:
                holder = new NewsViewHolder(mFragment, LayoutInflater.from(mContext).inflate(R.layout.layout_portal_news_view, parent, false));
                break;
            case 6:
                holder = new ListViewHolder(mFragment, LayoutInflater.from(mContext).inflate(R.layout.layout_portal_list_view, parent, false));
                break;
            case 7:
                holder = new MeetingViewHolder(mFragment.getActivity(), LayoutInflater.from(mContext).inflate(R.layout.layout_portal_meeting_view, parent, false));
                break;
            case 14:
                holder = new ApprovalViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.layout_portal_approval_view, parent, false));
                break;

            case 17:
                holder = new ScheduleViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.layout_portal_schedule_view, parent, false));
                break;
            case 1000:
                holder = new TaskViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.layout_portal_task_view, parent, false));
                break;
            case 9:
                holder = new TableViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.layout_portal_table_view, parent, false));
                break;
            case 25:
                // The mini card and mini app holders get this adapter as well as the fragment,
                // unlike the other holders.
                holder = new MiniCardViewHolder(mFragment, LayoutInflater.from(mContext).inflate(R.layout.layout_portal_miniapp_view, parent, false), this);
                break;
            case 19:
                holder = new MiniAppViewHolder(mFragment, LayoutInflater.from(mContext).inflate(R.layout.layout_portal_miniapp_view, parent, false), this);
                break;
            case 20:
            case 21:
                holder = new ChartWebViewHolder(mFragment, LayoutInflater.from(mContext).inflate(R.layout.layout_portal_web_chart_view, parent, false));
                break;
            case 1001:
                holder = new DirectoryViewHolder(mFragment, LayoutInflater.from(mContext).inflate(R.layout.layout_portal_directory_view, parent, false));
                break;
            case 12:
                holder = new VideoViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.layout_portal_video_view, parent, false));
                break;
            case 22:
                holder = new DztTopBarViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.layout_portal_dzt_topbar_view, parent, false));
                break;
            case 13:
                holder = new TabsScrollableViewHolder(mFragment, LayoutInflater.from(mContext).inflate(R.layout.layout_portal_tabs_scroll_view, parent, false));
                break;
            case 15:
                holder = new ImageViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.layout_portal_image_view, parent, false));
                break;
            case 107:
                holder = new UserInfoViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.layout_portal_userinfo_view, parent, false));
                break;
            case 24:
                holder = new TodoViewHolder(mFragment, LayoutInflater.from(mContext).inflate(R.layout.layout_portal_todo_view, parent, false));
                break;
            case 73:
                holder = new WorkbenchViewHolder(mFragment, LayoutInflater.from(mContext).inflate(R.layout.layout_portal_workbench_view, parent, false));
                break;
            case 28:
                holder = new SortNewsViewHolder(mFragment, LayoutInflater.from(mContext).inflate(R.layout.layout_portal_sort_news_view, parent, false));
                break;
            case 72:
                // Reuses the to-do layout; only the holder class differs from case 24.
                holder = new SortTodoViewHolder(mFragment, LayoutInflater.from(mContext).inflate(R.layout.layout_portal_todo_view, parent, false));
                break;
            case 26:
                holder = new SlideBannerViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.layout_portal_slide_banner_view, parent, false));
                break;
            case 100:
                holder = new JctTopBarViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.layout_portal_jct_topbar_view, parent, false));
                break;
            case 106:
                holder = new JctTopUserInfoViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.layout_portal_jct_top_userinfo_view, parent, false));
                break;
            case 101:
                holder = new MyInfoViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.layout_portal_my_info_view, parent, false));
                break;
            case 102:
                holder = new MyAppsViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.layout_portal_my_app_view, parent, false));
                break;
            case 103:
                holder = new ImageTextViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.layout_portal_image_text_view, parent, false));
                break;
            case 104:
                holder = new CompositeViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.layout_portal_composite_view, parent, false));
                break;
            case 109:
                holder = new WorkViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.layout_portal_work_view, parent, false));
                break;
            case 110:
                holder = new BannerGridViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.layout_portal_banner_grid_view, parent, false));
                break;
            case 111:
                holder = new SlideBannerV2ViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.layout_portal_slide_banner_v2_view, parent, false));
                break;
            case 112:
                holder = new CompositeV2ViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.layout_portal_composite_view_v2, parent, false));
                break;
            case 113:
                holder = new BannerAppsViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.layout_portal_banner_apps_view, parent, false));
                break;
            case 114:
                holder = new ThreeImageViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.layout_portal_three_image_view, parent, false));
                break;
            case 115:
                holder = new TopMyInfoViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.layout_portal_top_my_info_view, parent, false));
                break;
            case 121:
                // Reuses the news layout, with a different holder class from cases 4 and 75.
                holder = new NewsMultiStyleViewHolder(mFragment, LayoutInflater.from(mContext).inflate(R.layout.layout_portal_news_view, parent, false));
                break;

            //图表类型
            case 5001:
                // Codes 5001 to 5005 come from getItemViewType returning an element's chart type
                // when its element type is 10.
                holder = new BarChartViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.layout_portal_bar_chart_view, parent, false));
                break;
            case 5002:
                holder = new PieChartViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.layout_portal_pie_chart_view, parent, false));
                break;
            case 5003:
                holder = new LineChartViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.layout_portal_line_chart_view, parent, false));
                break;
            case 5004:
                holder = new TopBarViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.layout_portal_topbar_view, parent, false));
                break;
            case 5005:
                holder = new BottomBarViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.layout_portal_bottom_view, parent, false));
                break;
            case 6001:
                // Empty placeholder holders are not BasePortalViewHolder, so they are never
                // registered and never receive component data.
                holder = new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_portal_empty, parent, false)) {
                };
                break;
            case 6002:
                holder = new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_portal_empty_tab, parent, false)) {
                };
                break;
            case 5008:
                // Codes 5008 and 5009 are not element types; getItemViewType makes them from
                // element type 108 by style type.
                holder = new AnnounceLines1ViewHolder(mContext,LayoutInflater.from(mContext).inflate(R.layout.layout_portal_announce_lines1_view, parent, false));
                break;
            case 5009:
                holder = new AnnounceLines2ViewHolder(mContext,LayoutInflater.from(mContext).inflate(R.layout.layout_portal_announce_lines2_view, parent, false));
                break;
        }
        // Any code without a case, such as a chart type with no matching chart holder, gets a bare
        // empty View, so RecyclerView is never handed a null holder.
        if (holder == null) {
            holder = new RecyclerView.ViewHolder(new View(mContext)) {
            };
        }
        // Registering before setPortalInfo lets that call reach the new holder along with all
        // earlier ones; if no portal info has been set yet, null is pushed to them all.
        if (holder instanceof BasePortalViewHolder) {
            viewHolderList.add((BasePortalViewHolder) holder);
            setPortalInfo(portalInfo);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //保存index和viewholder，如有刷新的需求，可以根据index获取viewholder
        AppPortalElementVo componentVo = mModuleList.get(position);
        // Only a news element (type 4) in the last position keeps its current load-more flag; any
        // earlier one has it turned off. For example, with 5 elements a news item at position 2 is
        // set to false, while one at position 4 is left unchanged.
        if (componentVo.getElementType() == 4) {
            if (position < mModuleList.size() - 1) {
                componentVo.setLoadMore(false);
            }
        }

        // Recorded before any early return, so getViewHolder finds the holder even when its rebind
        // is skipped.
        if (holder instanceof BasePortalViewHolder) {
            viewHolderArray.put(position, (BasePortalViewHolder) holder);
        }
        if (holder instanceof BasePortalViewHolder) {
            // Sets this holder's info directly and then calls setPortalInfo, which walks every
            // registered holder again, so each bind costs one pass over viewHolderList.
            if (portalInfo != null) {
                ((BasePortalViewHolder) holder).setPortalInfo(portalInfo);
                setPortalInfo(portalInfo);
            }
        }

        if (holder instanceof BasePortalViewHolder) {
            // On a tab page, a component that was bound once and whose holder still shows it is not bound
            // again while scrolling. This avoids reloading its data. Setting needChange on the
            // model forces one rebind, and the flag is cleared here so the next bind is skipped
            // again.
            if (mFragment instanceof TabFragment) {
                // Created lazily so non-tab pages never allocate it.
                if (tabComponents == null) {
                    tabComponents = new ArrayList<>();
                }
                // All four conditions must hold to skip. The element must have been seen before,
                // the holder must report content, the holder's last element must equal this one,
                // and no refresh may be requested. If holder A showed element X, was recycled for
                // Y, and X then comes back into A, the map now gives Y, so X is bound again.
                if (tabComponents.contains(componentVo) && ((BasePortalViewHolder) holder).hasContent()
                        && componentVo.equals(boundComponents.get(holder))
                        && !componentVo.isNeedChange()) {
                    return;
                }
                // Clearing the flag here makes a needChange request cause exactly one rebind;
                // later binds of the same element are skipped again.
                if (componentVo.isNeedChange()) {
                    componentVo.setNeedChange(false);
                }
                // The contains check stops the same element being added twice when it is rebound.
                if (!tabComponents.contains(componentVo)) {
                    tabComponents.add(componentVo);
                }
                // Overwrites any earlier element for this holder, which is what makes the skip
                // check fail after recycling.
                boundComponents.put((BasePortalViewHolder) holder, componentVo);
            }

            ((BasePortalViewHolder) holder).setComponentData(componentVo);
        }
    }

    /**
     * Returns the holder last bound at this position, or null if none has been. The holder may
     * since have been rebound to another position, so callers get whatever it shows now.
     */
    public RecyclerView.ViewHolder getViewHolder(int position) {
        if (viewHolderArray != null) {
            return viewHolderArray.get(position);
        }
        return null;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof IViewHolderStateListener) {
            ((IViewHolderStateListener) holder).onViewDetachedFromWindow();
        }

    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof IViewHolderStateListener) {
            ((IViewHolderStateListener) holder).onViewAttachedToWindow();
        }
    }

    @Override
    public int getItemCount() {
        return CollectionsUtil.isEmpty(mModuleList) ? 0 : mModuleList.size();
    }

    /**
     * Sends the result to every registered holder of the three handling types, including
     * off-screen ones. The three checks are separate, so a holder that is more than one of these
     * types gets the result once for each.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (CollectionsUtil.isNotEmpty(viewHolderList)) {
            for (BasePortalViewHolder portalViewHolder : viewHolderList) {
                if (portalViewHolder != null && portalViewHolder instanceof ChartWebViewHolder) {
                    ((ChartWebViewHolder) portalViewHolder).onActivityResult(requestCode, resultCode, data);
                }
                if (portalViewHolder != null && portalViewHolder instanceof MiniBaseViewHolder) {
                    ((MiniBaseViewHolder) portalViewHolder).onActivityResult(requestCode, resultCode, data);
                }
                if (portalViewHolder != null && portalViewHolder instanceof TabsBaseViewHolder) {
                    ((TabsBaseViewHolder) portalViewHolder).onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        int type = mModuleList.get(position).getElementType();
        //图表组件按图表类型区分，多行公告按样式区分
        if (type == 10) {
            return mModuleList.get(position).getChartType();
        } else if (type == 108) {
            if (mModuleList.get(position).getStyleType() == 2) {
                return 5009;
            } else {
                return 5008;
            }
        }
        return type;
    }

    public void onScrollToBottom() {
    }

    /**
     * Stores the info first so that holders created or bound later receive it too.
     */
    public void setPortalInfo(AppPortalVo portalInfo) {
        this.portalInfo = portalInfo;
        //更新内存中的所有holder而忽略可见区域
        if (viewHolderArray != null && viewHolderArray.size() > getItemCount()) {
            for (int i = 0; i < getItemCount(); i++) {
                if (viewHolderArray.get(i) != null) {
                    viewHolderArray.get(i).setPortalInfo(portalInfo);
                }
            }
        }
        // Reaches every holder ever created, visible or not, so each one ends up with the latest
        // info.
        if (CollectionsUtil.isNotEmpty(viewHolderList)) {
            for (BasePortalViewHolder portalViewHolder : viewHolderList) {
                portalViewHolder.setPortalInfo(portalInfo);
            }
        }
    }

    /**
     * Forwards the shown state to every registered holder, including those not on screen.
     */
    public void onShownChanged(boolean shown) {
        if (CollectionsUtil.isNotEmpty(viewHolderList)) {
            for (BasePortalViewHolder portalViewHolder : viewHolderList) {
                portalViewHolder.onShownChanged(shown);
            }
        }
    }
}
