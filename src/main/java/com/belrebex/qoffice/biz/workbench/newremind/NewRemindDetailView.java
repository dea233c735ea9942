/*
 * Success callbacks for each NewRemindDetailPresenter request, plus onFinish for error code 1003;
 * loading and errors come from LoadDataView.
 */
package com.belrebex.qoffice.biz.workbench.newremind;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;

public interface NewRemindDetailView extends LoadDataView {

    void onGetDetail(TeamRemindVo vo);

    void onCancel();

    void onDelete();

    void onOpenWarm();

    void onCloseWarm();

    void onFinish();

}
