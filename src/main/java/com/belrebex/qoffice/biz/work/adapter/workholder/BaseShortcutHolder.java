/*
 * Fills a work-tab card with shortcut icons laid out four to a row and handles taps on them.
 * bindShortcut rebuilds the container on every bind. It inflates a row view for every fourth
 * shortcut and one cell per shortcut, then wires each cell's tap to onClickShortcut with the dot
 * views it set up. Badge state comes from the AppCenterManager fetched in the constructor, keyed
 * by app id and the org id read at that moment. moreDotView is shared state: bind records it and a
 * later tap may hide it.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.appcenter.data.AppCenterManager;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import java.util.List;

public class BaseShortcutHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ll_shortcut_container)
    LinearLayout mLlShortcutContainer;
    /**
     * Used both to inflate rows and cells and to launch a shortcut in onClickShortcut.
     */
    Activity          mContext;
    AppCenterManager  mCenterManager;
    /**
     * Read once when the holder is built, so every later dot lookup and clear uses this value
     * rather than a fresh read.
     */
    long              mOrgId;
    /**
     * Not used in this class; subclasses call notifyItemChanged on it so the adapter rebinds this
     * item.
     */
    RecyclerView.Adapter  mAdapter;
   /**
    * Dot view of the last shortcut with target type 4 bound while isMoreDot was true, else null;
    * onClickShortcut hides it once isMoreDot turns false.
    */
   private View moreDotView = null;
    public BaseShortcutHolder(View itemView, Activity context, RecyclerView.Adapter adapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mCenterManager = ServiceManager.getInstance().getAppCenterManager();
        mOrgId = AccountManager.getInstance().getCurrentOrgIdForEDU();
        mContext = context;
        mAdapter = adapter;
    }


    /**
     * An empty or null list clears the container and returns, so no rows from the previous bind
     * stay on screen.
     */
    public void bindShortcut(List<Shortcut> shortcuts, EnterpriseViewHolder.ShortcutOnLongClick click) {
        if (CollectionsUtil.isEmpty(shortcuts)) {
            mLlShortcutContainer.removeAllViews();
            return;
        }

        mLlShortcutContainer.removeAllViews();
        LinearLayout parent = null;
        // Cells per row, and mod picks the slot inside the current row. With 6 shortcuts, i 0 to 3
        // fill row one, i 4 and 5 go into slots 0 and 1 of a second row, and that row's slots 2
        // and 3 stay empty.
        int count = 4;
        for (int i = 0; i < shortcuts.size(); i++) {
            int mod = i % count;
            if (mod == 0) {
                parent = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_work_row, mLlShortcutContainer, false);
                mLlShortcutContainer.addView(parent);
            }

            if (parent == null) {
                continue;
            }

            // The row layout must have at least four ViewGroup children, one per slot; getChildAt
            // returns null for a slot index the row lacks.
            ViewGroup con = (ViewGroup) parent.getChildAt(mod);
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_work_shortcut_icon, con, false);
            final Shortcut shortcut = shortcuts.get(i);
            SimpleDraweeView icon = itemView.findViewById(com.belrebex.hwm.R.id.icon);
            TextView txtName = itemView.findViewById(R.id.txt_name);
            // Any exception from parsing or loading the icon URI is dropped, so a shortcut with a
            // bad or null icon still gets its name and handlers.
            try {
                icon.setImageURI(Uri.parse(shortcut.getIcon()));
            } catch (Exception e) {
            }
            txtName.setText(shortcut.getName());
            con.addView(itemView);

            // Captured per cell so the click handler knows whether this shortcut showed an app dot
            // at bind time.
            final boolean isAppDot = mCenterManager.isAppDotVisibility(shortcut.getAppId(), mOrgId);
            final View dotView = itemView.findViewById(R.id.app_dot);
            if (isAppDot) {
                dotView.setVisibility(View.VISIBLE);
            } else {
                dotView.setVisibility(View.GONE);
            }

            final TextView tvNewView = itemView.findViewById(R.id.app_dot_new);

            // Hidden first so dotControl starts from a known state; it gets the new and hot flags
            // as booleans, 1 meaning true.
            tvNewView.setVisibility(View.GONE);
            mCenterManager.dotControl(shortcut.getUniqueId(), shortcut.getIsNew() == 1,
                    shortcut.isHot() == 1, tvNewView);

            // Debounced so rapid repeat taps do not start the shortcut several times.
            itemView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    onClickShortcut(shortcut, isAppDot, dotView, tvNewView);
                }
            });

            if (click != null) {
                // Returning true consumes the long press, so the normal click does not also fire.
                itemView.setOnLongClickListener(v -> {
                    click.onLongClick();
                    return true;
                });
            } else {
                itemView.setOnLongClickListener(null);
            }

            // For target type 4, isMoreDot can turn the dot on over the app-dot result. When
            // isMoreDot is false, the dot keeps its isAppDot visibility and the remembered view is
            // dropped.
            if(shortcut.getTargetType() ==4){
                if(mCenterManager.isMoreDot()){
                    dotView.setVisibility(View.VISIBLE);
                    moreDotView = dotView;
                }else{
                    moreDotView= null;
                }
            }
        }

    }
    private void onClickShortcut(Shortcut shortcut, boolean isAppDot, View dotView, TextView tvNewView) {
        // The shortcut is launched before any badge bookkeeping, whatever its dot state.
        AppCommonUtils.startWork(mContext, shortcut);

        // Badges are only touched for a shortcut flagged new or one that showed an app dot when
        // bound.
        if (shortcut.getIsNew() == 1 || isAppDot) {
            mCenterManager.clickApp(shortcut.getUniqueId(), shortcut.getIsNew() == 1, shortcut.isHot() == 1, tvNewView);

            if (isAppDot) {
                // Clears the stored dot for this app and org, then hides it at once rather than
                // waiting for a rebind.
                mCenterManager.setAppDotVisibility(shortcut.getAppId(), mOrgId, 0, false);
                dotView.setVisibility(View.GONE);
            }
        }
        // The event constant is shared, so its third value is set right before the event fires.
        EventConstant.worktab_card_click.setThird(shortcut.getName());
        DataClick.onEvent(EventConstant.worktab_card_click);
        // Checked after the tapped shortcut's own dot handling, so the remembered dot hides as
        // soon as isMoreDot reports false.
        if(moreDotView!=null){
            if(!mCenterManager.isMoreDot()){
                moreDotView.setVisibility(View.GONE);
            }
        }
    }

}
