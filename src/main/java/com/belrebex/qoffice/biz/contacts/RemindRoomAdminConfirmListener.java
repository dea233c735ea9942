package com.belrebex.qoffice.biz.contacts;

import com.belrebex.qoffice.biz.contacts.model.UserVo;

class RemindRoomAdminConfirmListener implements com.belrebex.base.core.widget.dialog.CommonDialog.onConfirmListener {
    final SelectPersonActivity activity;
    final UserVo userVo;

    RemindRoomAdminConfirmListener(SelectPersonActivity selectPersonActivity, UserVo userVo) {
        this.activity = selectPersonActivity;
        this.userVo = userVo;
    }

    @Override
    public void onConfirm() {
        // The user's uid is sent as a string together with the activity's org id. Completion and
        // failure are handled by RemindRoomAdminObserver.
        com.belrebex.qoffice.common.ServiceManager.getInstance().getRoomManager().noticeAdmin(this.activity.mOrgId, String.valueOf(this.userVo.uid)).subscribe(new com.belrebex.qoffice.biz.contacts.RemindRoomAdminObserver(this));
    }
}
