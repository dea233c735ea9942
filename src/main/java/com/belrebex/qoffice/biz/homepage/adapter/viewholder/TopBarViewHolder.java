/*
 * Top bar of the portal page with three tap targets: the robot icon shows a toast, the scan icon
 * opens QrcodeActivity and the search bar opens SearchActivity. It binds no data, so
 * setPortalComponent does nothing.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.app.Activity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.component.util.ToastUtil;
import com.belrebex.qoffice.biz.qrcode.QrcodeActivity;
import com.belrebex.qoffice.biz.search.SearchActivity;
import com.belrebex.uban.R;

public class TopBarViewHolder extends BasePortalViewHolder {

    private Activity mContext;

    public TopBarViewHolder(Activity context, View itemView) {
        super(itemView);
        mContext = context;
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void setPortalComponent(boolean isLast) {

    }

    @OnClick({R.id.iv_robot, R.id.fi_scan, com.belrebex.hwm.R.id.search_bar})
    public void onViewClicked(View view) {
        // The three ids come from two resource classes; any other id falls to default and is
        // ignored.
        switch (view.getId()) {
            case R.id.iv_robot:
                ToastUtil.show(mContext, "正在开发中，敬请期待");
                break;
            case R.id.fi_scan:
                QrcodeActivity.startActivity(mContext);
                break;
            case com.belrebex.hwm.R.id.search_bar:
                SearchActivity.startActivity(mContext);
                break;
            default:
                break;
        }
    }
}
