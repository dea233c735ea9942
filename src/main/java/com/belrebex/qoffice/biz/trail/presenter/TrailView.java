/*
 * The view contract the trail presenter calls to draw a loaded trail record.
 */
package com.belrebex.qoffice.biz.trail.presenter;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.trail.model.TrailRecord;

public interface TrailView extends BaseView {
    void drawTrail(TrailRecord trailRecord);
}
