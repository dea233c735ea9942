/*
 * Row holder for an image placeholder whose height is recalculated from the screen width each time
 * bind is called.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.uban.R;

public class Placeholder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_placeholder)
    ImageView mIvPlaceholder;

    private Activity mActivity;

    public Placeholder(View view, Activity activity) {
        super(view);
        ButterKnife.bind(this, view);
        mActivity = activity;
    }

    public void bind() {
        // Height is 1.86 times the screen width, so a 1080-pixel-wide screen gives 2008.8, which
        // the cast truncates to 2008.
        int height = (int) (CommonUtils.getScreenWidth(mActivity) * 1.86);
        mIvPlaceholder.getLayoutParams().height = height;
        mIvPlaceholder.requestLayout();
    }
}
