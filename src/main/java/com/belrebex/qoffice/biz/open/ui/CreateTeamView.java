/*
 * Callback the presenter uses to report a new org id, where -1 means failure.
 */
package com.belrebex.qoffice.biz.open.ui;

import com.belrebex.base.core.LoadDataView;

public interface CreateTeamView extends LoadDataView {

    void showData(long orgId);

}
