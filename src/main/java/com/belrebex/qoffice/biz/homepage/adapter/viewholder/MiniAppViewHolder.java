/*
 * Mounts a configured mini app inside a portal card. On bind it reads the app from the component's
 * config, sizes the container and records the app id. It then looks up the app's function record
 * for the current organization, and a mini-app record with small-app data is handed to
 * setSmallApp. A missing config or app shows the empty view instead.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.support.v4.app.Fragment;
import android.view.View;

import com.belrebex.base.core.db.entity.FunctionEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.function.model.FunctionDetail;
import com.belrebex.qoffice.biz.function.model.FunctionMapper;
import com.belrebex.qoffice.biz.homepage.adapter.PortalComponentAdapter;
import com.belrebex.qoffice.biz.homepage.model.SmallAppInfoVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;

public class MiniAppViewHolder extends MiniBaseViewHolder {

    public MiniAppViewHolder(Fragment fragment, View view, PortalComponentAdapter adapter) {
        super(fragment, view, adapter);
    }

    @Override
    public void setPortalComponent(boolean hideTitle) {
        // Once the container holds children, the app is already mounted, so rebinding leaves it in
        // place rather than loading it again.
        if (flMiniApp.getChildCount() > 0) {
            return;
        }
        if (mComponent.getConfigVo() != null) {
            showProgress();
            SmallAppInfoVo app = mComponent.getConfigVo().getApp();
            if (app == null) {
                onContentLoad();
                emptyView.setVisibility(View.VISIBLE);
                return;
            }

            int height = mComponent.getConfigVo().getHeight();
            // A missing or non-positive height falls back to 100 dp, so 0 becomes a minimum height
            // of dp2px(100).
            if (height <= 0) {
                height = 100;
            }
            flMiniApp.setMinimumHeight(CommonUtils.dp2px(height));
            emptyView.setVisibility(View.GONE);

            appId = app.getAppId();

            long orgId = AccountManager.getInstance().getCurrentOrgId();
            // The lookup is keyed by both the app id and the current org id.
            FunctionEntity function = DatabaseManager.getInstance().getDbFunctionManager().getFunctionById(app.getAppId(), orgId);
            FunctionDetail detail = FunctionMapper.INSTANCE.dbToVo(function);
            // When no matching record is found, the method stops here without calling setSmallApp.
            if (detail == null) {
                return;
            }
            // type 1 is a mini app entry
            if (detail.getType() == FunctionDetail.TYPE_MINI_APP && detail.getSmallApp() != null) {
                setSmallApp(detail.getSmallAppInfo());
            }

        } else {
            onContentLoad();
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
