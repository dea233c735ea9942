/*
 * Binds a rolling banner row. Every bind installs a new loop pager adapter filled with the type 1
 * banners from the customize manager, then sets the banner's vertical margins. The view tag stores
 * the organisation id the margins were last set for. So the margins are applied only on the first
 * bind or after the current organisation changes.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.widget.rollviewpager.RollPagerView;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.main.adapter.BannerLoopPagerAdapter;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.common.ServiceManager;

public class BannerViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.banner_view)
    RollPagerView bannerView;
    private Activity mContext;
    /**
     * 10dp converted to pixels, for example 30px at density 3.
     */
    private int margin = CommonUtils.dp2px(10);

    public BannerViewHolder(View view, Activity context) {
        super(view);
        mContext = context;
        ButterKnife.bind(this, view);
    }

    public void bind(HomeCardVo vo) {

        BannerLoopPagerAdapter adapter = new BannerLoopPagerAdapter(bannerView, mContext, 1,
                null);
        bannerView.setAdapter(adapter);
        adapter.setData(ServiceManager.getInstance().getCustomizeManager().queryBannerByType(1));
        // The tag holds the boxed long org id from an earlier bind. A match skips only the margin
        // step; the adapter above has already been replaced.
        if (bannerView.getTag() != null && (long)bannerView.getTag() == (AccountManager.getInstance().getCurrentOrgIdForEDU())){
            return;
        }
        bannerView.setTag(AccountManager.getInstance().getCurrentOrgIdForEDU());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bannerView.getLayoutParams();
        // isShow equal to 1 gets the margin above and below, and any other value gets it below
        // only.
        if (vo.getIsShow() == 1){
            layoutParams.setMargins(0,margin,0,margin);
        }else {
            layoutParams.setMargins(0,0,0,margin);
        }
    }
}
