/*
 * Shows one group of shortcuts as a four-column grid under an optional title, and hides the whole
 * block when there is no group or it has no shortcuts. Callers push data through updateData, which
 * clones the group, filters it by mode and addList, then refreshes. The adapter reads the shared
 * group field on every bind. Mode 0 launches the tapped shortcut and, when dots are enabled, keeps
 * red-dot state through the app-center manager. Any other mode shows a status icon per item and
 * forwards add taps to the listener from setOnAddClickListener; without that listener those taps
 * do nothing.
 */
package com.belrebex.qoffice.biz.work.ui;

import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StyleRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.eventbus.EventOnLongClick;
import com.belrebex.core.eventbus.EventUpdateTools;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.appcenter.data.AppCenterManager;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ToolGroupView extends FrameLayout {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.edit_fi)
    FontIcon editFi;
    @BindView(R.id.delete_fi)
    FontIcon deleteFi;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;
    @BindView(R.id.ll_root)
    LinearLayout mLlroot;

    /**
     * Created once in initView; its count and items always come from the group field.
     */
    private Adapter adapter;

    private Context mContext;

    /**
     * Holds data.clone() rather than the caller's object; filtering in updateData removes
     * shortcuts from this list.
     */
    private HomeCardVo group;
    /**
     * 0 is launch mode; any other value is treated as add mode.
     */
    private int mMode;
    /**
     * Shortcuts already chosen; used both to filter the group and to pick each item's status icon.
     */
    private List<Shortcut> mAddList;
    /**
     * Only gates launching in mode 0, and keeps its last value because the four-argument
     * updateData does not reset it.
     */
    private boolean clickAble = true;
    /**
     * Set by updateDataWithDot and never cleared here, so later plain updateData calls still show
     * dots.
     */
    private boolean showDot = false;
    private OnClickListener addClickListener;

    public ToolGroupView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ToolGroupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ToolGroupView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ToolGroupView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public void setOnAddClickListener(OnClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    /**
     * Every constructor ends here. updateUI runs while group is still null, so the view starts
     * fully hidden until updateData supplies shortcuts.
     */
    private void initView() {
        inflate(getContext(), R.layout.group_work_recycler_view, this);
        // Binding must follow inflate because the fields are looked up among the inflated
        // children.
        ButterKnife.bind(this);

        mContext = getContext();
        adapter = new Adapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));

        updateUI();
    }

    /**
     * Visibility depends only on group: everything is hidden when it is null or empty, otherwise
     * the grid is shown and the title appears only for a non-empty name. Edit and delete icons
     * stay hidden in both branches.
     */
    private void updateUI() {
        if (group == null || CollectionsUtil.isEmpty(group.getShortCuts())) {
            titleTv.setVisibility(GONE);
            editFi.setVisibility(GONE);
            deleteFi.setVisibility(GONE);
            recyclerView.setVisibility(GONE);
            mLlTitle.setVisibility(GONE);
            mLlroot.setVisibility(GONE);
        } else {
            recyclerView.setVisibility(VISIBLE);
            mLlTitle.setVisibility(VISIBLE);
            mLlroot.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(group.getName())) {
                titleTv.setVisibility(VISIBLE);
                titleTv.setText(group.getName());
            } else {
                titleTv.setVisibility(GONE);
            }
            editFi.setVisibility(GONE);
            deleteFi.setVisibility(GONE);
            // notifyDataSetChanged makes the adapter re-read getItemCount from the updated group.
            recyclerView.removeAllViews();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A null data leaves the previous group, mode and addList in place and only refreshes the UI
     * from them.
     */
    public void updateData(HomeCardVo data, String title, int mode, List<Shortcut> addList) {
        if (data == null) {
            updateUI();
            return;
        }
        this.group = data.clone();
        mMode = mode;
        mAddList = addList;
        // In add mode, drops shortcuts already in addList, so the grid shows only tools not yet
        // added; mode 0 shows them all. addList must not be null whenever the group has shortcuts.
        if (mMode != 0 && !CollectionsUtil.isEmpty(group.getShortCuts())) {
            // The i-- after remove re-checks the element that shifted into slot i; e.g. removing
            // index 2 of [a,b,c,d] moves d to index 2, and the loop checks index 2 again.
            for (int i = 0; i < group.getShortCuts().size(); i++) {
                if (mAddList.contains(group.getShortCuts().get(i))) {
                    group.getShortCuts().remove(i);
                    i--;
                }
            }
        }
        updateUI();
    }

    /**
     * Sets clickAble before delegating, so it applies to this bind and to later taps.
     */
    public void updateData(HomeCardVo data, String title, int mode, List<Shortcut> addList, boolean clickAble) {
        this.clickAble = clickAble;
        updateData(data, title, mode, addList);
    }

    public void updateDataWithDot(HomeCardVo data, String title, int mode, List<Shortcut> addList) {
        showDot = true;
        updateData(data, title, mode, addList);
    }


    /**
     * Both the item count and the bound shortcut come from the outer group, so any change to group
     * must be followed by a notify call.
     */
    private class Adapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_common_tool, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ViewHolder) {
                List<Shortcut> list = group.getShortCuts();
                Shortcut shortcut = list.get(position);
                ((ViewHolder) holder).bindValue(shortcut);
            }
        }

        @Override
        public int getItemCount() {
            return (group == null || CollectionsUtil.isEmpty(group.getShortCuts())) ? 0 : group.getShortCuts().size();
        }
    }

    /**
     * Implements OnClickListener for the status icon and its container, while a separate debounced
     * listener on the whole item handles launch taps and add taps.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.bg_layout)
        RelativeLayout bgLayout;
        @BindView(R.id.icon_view)
        SimpleDraweeView iconView;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.status_fi)
        FontIconWidget statusFi;
        @BindView(R.id.rl_status)
        View mRlStatus;
        @BindView(R.id.app_dot)
        ImageView appDot;
        @BindView(R.id.app_dot_new)
        TextView appDotNew;


        /**
         * Read once when the holder is created; a recycled holder keeps this org id.
         */
        private long mOrgId;
        //申明app管理类
        private AppCenterManager mCenterManager;

        private ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mCenterManager = ServiceManager.getInstance().getAppCenterManager();
            mOrgId = AccountManager.getInstance().getCurrentOrgIdForEDU();
            // Reads mMode and clickAble at tap time, so each tap follows the latest updateData.
            itemView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    if (mMode == 0) {
                        if (clickAble) {
                            // The tag set in bindValue gives the shortcut currently bound to this
                            // recycled holder.
                            Shortcut shortcut = (Shortcut) itemView.getTag();
                            AppCommonUtils.startWork(mContext, shortcut);
                            DataClick.onEvent(EventConstant.worktab_allapplication_click);
                            //点击所有应用 相关应用
                            if (showDot) {

                                //判断是否显示红点
                                final boolean visibility = mCenterManager.isAppDotVisibility(shortcut.getAppId(), mOrgId);
                                // Dot bookkeeping runs only when the shortcut is new or has a
                                // visible dot; a shortcut with neither is just launched.
                                if (shortcut.getIsNew() == 1 || visibility) {
                                    mCenterManager.clickApp(shortcut.getUniqueId(), shortcut.getIsNew() == 1, shortcut.isHot() == 1, appDotNew);
                                    if (visibility) {
                                        mCenterManager.setAppDotVisibility(shortcut.getAppId(), mOrgId, 0, false);
                                        appDot.setVisibility(GONE);
                                    }
                                    // Tapping a new shortcut posts an update event only while
                                    // isMoreDot returns false.
                                    if (shortcut.getIsNew() == 1 && !mCenterManager.isMoreDot()) {
                                        EventBus.getDefault().post(new EventUpdateTools());
                                    }
                                }
                            }
                        }
                    } else {
                        // In add mode, an item tap counts as an add only when statusFi is visible
                        // and shows the plus glyph string; otherwise it is ignored.
                        if (mContext.getResources().getString(R.string.icon_font_jiahao).equals(statusFi.getText().toString())
                                && statusFi.getVisibility() == View.VISIBLE) {
                            if (CollectionsUtil.isEmpty(mAddList) || mAddList.size() < Integer.MAX_VALUE) {
                                if (addClickListener != null)
                                    addClickListener.onClick(view);
                            }
                        }
                    }
                }
            });

        }

        /**
         * Reached through statusFi and mRlStatus, which bindValue points at this holder only for
         * shortcuts not yet in addList.
         */
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rl_status:
                case R.id.status_fi:
                    if (addClickListener != null)
                        addClickListener.onClick(view);
                    break;
            }
        }

        /**
         * Tags all three clickable views with the shortcut so the click handlers can tell which
         * item was tapped. Holders are recycled, so every visibility is set explicitly in each
         * branch.
         */
        private void bindValue(Shortcut shortcut) {
            itemView.setTag(shortcut);
            statusFi.setTag(shortcut);
            mRlStatus.setTag(shortcut);

            // Any exception while loading the icon is swallowed so the name and status are still
            // bound.
            try {
                iconView.setImageURI(shortcut.getIcon());
            } catch (Exception e) {

            }

            nameTv.setText(shortcut.getName());
            if (mMode == 0) {
                statusFi.setVisibility(GONE);
                if (showDot) {
                    // appDot follows the manager's stored visibility for this app and org, and
                    // appDotNew is handed to dotControl along with the new and hot flags.
                    boolean visibility = mCenterManager.isAppDotVisibility(shortcut.getAppId(), mOrgId);
                    mCenterManager.dotControl(shortcut.getUniqueId(), shortcut.getIsNew() == 1, shortcut.isHot() == 1, appDotNew);
                    if (visibility) {
                        appDot.setVisibility(VISIBLE);
                    } else {
                        appDot.setVisibility(GONE);
                    }
                } else {
                    appDot.setVisibility(GONE);
                    appDotNew.setVisibility(GONE);
                }
                // A long press posts an event and consumes the press. The add-mode branch clears
                // it so a recycled holder does not keep it.
                itemView.setOnLongClickListener(view -> {
                    EventBus.getDefault().post(new EventOnLongClick());
                    return true;
                });
            } else {
                appDot.setVisibility(GONE);
                appDotNew.setVisibility(GONE);
                statusFi.setVisibility(VISIBLE);
                // Shortcuts already in addList get a gray check icon and no click listeners, so
                // they cannot be added twice.
                if (!CollectionsUtil.isEmpty(mAddList) && mAddList.contains(shortcut)) {
                    statusFi.setText(R.string.icon_font_duigou11);
                    statusFi.setTextColor(mContext.getResources().getColor(R.color.c_gray3));
                    statusFi.setOnClickListener(null);
                    mRlStatus.setOnClickListener(null);
                } else {
                    if (!CollectionsUtil.isEmpty(mAddList) && mAddList.size() >= Integer.MAX_VALUE) {
                        statusFi.setText(R.string.icon_font_jiahao);
                        statusFi.setTextColor(mContext.getResources().getColor(R.color.c_gray3));
                        statusFi.setOnClickListener(null);
                        mRlStatus.setOnClickListener(null);
                    } else {
                        // Other shortcuts get a success-colored icon wired to this holder's
                        // onClick, which forwards to addClickListener.
                        statusFi.setText(R.string.icon_font_fangda);
                        statusFi.setBackColor(mContext.getResources().getColor(R.color.c_success));
                        statusFi.setOnClickListener(this);
                        mRlStatus.setOnClickListener(this);
                    }
                }
                itemView.setOnLongClickListener(null);

            }
        }
    }

}
