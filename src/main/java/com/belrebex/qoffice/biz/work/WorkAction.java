/*
 * Declares the callbacks for loading home cards and approvals by type, and for changing a card's
 * industry shortcut apps.
 */
package com.belrebex.qoffice.biz.work;

import com.belrebex.qoffice.biz.work.adapter.workholder.IndustryViewHolder;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;

public interface WorkAction {
    void load(int type, HomeCardVo vo);
    void loadApprove(int type, HomeCardVo job);
    void changeIndustryApp(HomeCardVo job, IndustryViewHolder.ShortcutAdapter mAdapter);
}
