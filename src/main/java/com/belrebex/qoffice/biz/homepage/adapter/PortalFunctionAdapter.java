/*
 * Renders function app tiles with an icon, a name and an unread badge. A tap goes either to the
 * app itself or, for the special more entry, to a function list or an editor screen. The setters
 * store the more-icon URL, the edit component id, the edit groups and the scope apps. The more
 * entry's click handler reads these values when tapped, so later setter calls change where a tap
 * leads. Unread counts come from FunctionUtils per app id: mark type 1 shows a number, and mark
 * type 2 shows a dot that is cleared on tap.
 */
package com.belrebex.qoffice.biz.homepage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.core.utils.AnalyticsManager;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.function.CustomAppActivity;
import com.belrebex.qoffice.biz.function.CustomGroupActivity;
import com.belrebex.qoffice.biz.function.FunctionUtils;
import com.belrebex.qoffice.biz.function.MoreFunctionActivity;
import com.belrebex.qoffice.biz.function.model.FunctionDetail;
import com.belrebex.qoffice.biz.function.model.FunctionGroup;
import com.belrebex.uban.R;

import java.util.List;

public class PortalFunctionAdapter extends CommonAdapter<FunctionDetail> {
    /**
     * Icon source for the more tile; when it is empty, the bundled ic_func_more drawable is used
     * instead.
     */
    private String moreIconUrl;
    /**
     * When empty, tapping the more entry without an action opens the plain function list rather
     * than an editor.
     */
    private String editComponentId;
    private List<FunctionGroup> editGroups;
    private List<FunctionDetail> scopeApps;

    public void setMoreIconUrl(String url) {
        this.moreIconUrl = url;
    }

    public void setEditComponentId(String editComponentId) {
        this.editComponentId = editComponentId;
    }

    public void setEditGroups(List<FunctionGroup> editGroups) {
        this.editGroups = editGroups;
    }

    public void setScopeApps(List<FunctionDetail> scopeApps) {
        this.scopeApps = scopeApps;
    }

    public PortalFunctionAdapter(Context context, int layoutId, List<FunctionDetail> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final FunctionDetail data) {
        holder.setText(R.id.tv_function_name, data.getAppName());
        final SimpleDraweeView head = holder.getView(com.belrebex.hwm.R.id.sdv_icon);
        LogUtil.e("image","PortalFunctionAdapter name="+data.getAppName()+"url="+data.getIconUrl());
        // appId -1000 marks the "more" entry
        if (data.getAppId() == -1000) {
            if (TextUtils.isEmpty(moreIconUrl)) {
                head.setImageResource(R.drawable.ic_func_more);
            } else {
                CommonUtils.setImgUrl(head, moreIconUrl);
            }

        } else {
            CommonUtils.setImgUrl(head, data.getIconUrl());
        }

        int count = FunctionUtils.getFunctionUnreadCount(data.getAppId());
        PortalFunctionAdapter adapter = this;
        // The lambda reads the adapter fields at tap time, so setters called after binding still
        // decide the destination.
        holder.itemView.setOnClickListener((v) -> {
            // For the more entry, a non-empty action always wins. Otherwise the edit component id
            // and groups pick the screen: no id opens the function list, an id with no groups
            // opens the app editor, and an id with groups opens the group editor.
            if (data.getAppId() == -1000) {
                if (!TextUtils.isEmpty(data.getAction())) {
                    CommonRedirectActivity.startActivity(mContext, data.getAction());
                } else {
                    if (TextUtils.isEmpty(adapter.editComponentId)) {
                        MoreFunctionActivity.startActivity(mContext);
                    } else {
                        if (CollectionsUtil.isEmpty(adapter.editGroups)) {
                            CustomAppActivity.startActivity(mContext, adapter.editComponentId, adapter.scopeApps);
                        } else {
                            CustomGroupActivity.startActivity(mContext, adapter.editComponentId, adapter.scopeApps, adapter.editGroups);
                        }
                    }
                }
            } else {
                // Only dot-style marks are cleared on tap: the preference keyed by this app id is
                // set to 0 and the grid is redrawn. Numeric badges are left as they are.
                if (data.getMarkType() == 2 && count > 0) {
                    SharePrefsManager.getInstance().putInt("function_unread_count" + data.getAppId(), 0);
                    adapter.notifyDataSetChanged();
                }
                // Builds the analytics tag by replacing the id and name placeholders; app 42 named
                // Mail gives APP#AP#VIEW#42#Mail.
                AnalyticsManager.getInstance().sendAnalyticsDot("APP#AP#VIEW#id#name".replace("id", +data.getAppId() + "").replace("name",data.getAppName()));
                AppCommonUtils.startApp(mContext, data);
            }
        });

        // The badge views may be missing from the layout, so each one is null-checked before use.
        TextView tvCount = (TextView) holder.getView(R.id.unread_count);
        View redDot = holder.getView(com.belrebex.hwm.R.id.red_dot);
        if (tvCount != null) {
            if (data.getMarkType() == 1 && count > 0) {
                tvCount.setVisibility(View.VISIBLE);
                // Counts above 99 are capped as the text 99+; 150 shows 99+, while 7 shows 7.
                tvCount.setText(count > 99 ? "99+" : "" + FunctionUtils.getFunctionUnreadCount(data.getAppId()));
            } else
                tvCount.setVisibility(View.GONE);
        }
        if (redDot != null) {
            if (data.getMarkType() == 2 && count > 0) {
                redDot.setVisibility(View.VISIBLE);
            } else
                redDot.setVisibility(View.GONE);
        }
    }
}
