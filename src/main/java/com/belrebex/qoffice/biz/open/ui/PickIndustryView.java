/*
 * Lets the presenter deliver the loaded top-level industries to the picker screen.
 */
package com.belrebex.qoffice.biz.open.ui;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.protocol.teamsrv.PIndustry;

import java.util.List;

public interface PickIndustryView extends LoadDataView{

    void showIndustry(List<PIndustry> data);
}
