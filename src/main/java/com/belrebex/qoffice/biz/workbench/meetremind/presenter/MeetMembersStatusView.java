/*
 * View callbacks for member status; onPromptSuccess receives the message that the prompt request
 * emits.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.presenter;

import com.belrebex.base.core.LoadDataView;

public interface MeetMembersStatusView extends LoadDataView {

    void onPromptSuccess(String msg);

}
