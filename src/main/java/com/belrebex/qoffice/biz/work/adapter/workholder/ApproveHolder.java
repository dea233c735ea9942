/*
 * Shows the first approval entry of a work card. It displays the entry's name, a count badge when
 * the count is positive, and a tap that opens the entry's target. On a bind where the card is
 * flagged for a server request, it asks WorkAction to load fresh approval data for this row.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.work.WorkAction;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.WorkData;

public class ApproveHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(com.belrebex.uban.R.id.tv_approval)
    TextView mTvApproval;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    private Activity mContext;
    private WorkAction mWorkAction;

    public ApproveHolder(View itemView,Activity context,WorkAction action) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.mContext = context;
        this.mWorkAction = action;
    }

    public void bind(HomeCardVo vo) {
        if (vo == null) {
            return;
        }

        // With a null or empty data list nothing is updated, including the click listener, so the
        // views keep what they last showed.
        if (!CollectionsUtil.isEmpty(vo.getDatas())) {
            WorkData workData = vo.getDatas().get(0);
            mTvDesc.setText(workData.getName());
            // The badge text is the approve_number format filled with the count, for example 3. A
            // count of zero or less hides the badge.
            if (workData.getNumber() > 0) {
                mTvApproval.setText(mContext.getString(com.belrebex.uban.R.string.approve_number, workData.getNumber()));
                mTvApproval.setVisibility(View.VISIBLE);
            } else {
                mTvApproval.setVisibility(View.GONE);
            }

            if (vo.isNeedReqServer() && mWorkAction != null){
                // The flag is cleared before loading so that rebinding the same card starts no
                // second request. getAdapterPosition returns NO_POSITION (-1) when the holder has
                // no current position.
                vo.setNeedReqServer(false);
                mWorkAction.loadApprove(getAdapterPosition(),vo);
            }

            mLlRoot.setOnClickListener(v -> CommonRedirectActivity.startActivity(mContext, workData.getTarget()));
        }
    }
}
