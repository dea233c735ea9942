/*
 * View contract: the loading and error display from LoadDataView, plus receiving a loaded trail
 * record.
 */
package com.belrebex.qoffice.biz.trail.presenter.recorddetail;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.trail.model.TrailRecord;

public interface RecordDetailView extends LoadDataView{

    /**
     * Called by RecordDetailPresenter for each emitted record.
     */
    void showTrailRecord(TrailRecord trailRecord);

}
