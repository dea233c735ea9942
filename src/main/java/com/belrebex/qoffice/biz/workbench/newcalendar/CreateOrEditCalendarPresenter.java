/*
 * Saves a calendar entry as a new one or as an edit of an existing one. Each public method first
 * uploads the entry's attachments through WbUploadUtils, tied to mSubscription and the view. Only
 * when the upload step calls back does it send the entry to CalendarManager. Success reports to
 * the view through onCreateSuccess or onEditSuccess. Errors are passed through ErrorCodeUtil,
 * which hands back a message to show.
 */
package com.belrebex.qoffice.biz.workbench.newcalendar;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.workbench.WbUploadUtils;
import com.belrebex.qoffice.biz.workbench.data.CalendarManager;
import com.belrebex.qoffice.biz.workbench.model.newcalendar.CalendarVo;
import com.belrebex.qoffice.common.ServiceManager;

public class CreateOrEditCalendarPresenter extends BaseRxPresenter<CreateOrEditCalendarView> {

    /**
     * Fetched once from the ServiceManager singleton in the constructor and used for both create
     * and edit.
     */
    private CalendarManager mManager;

    public CreateOrEditCalendarPresenter() {
        this.mManager = ServiceManager.getInstance().getCalendarManager();
    }

    private void doCreate(CalendarVo calendarVo) {
        subscribe(mManager.create(calendarVo), new Callback<Void>() {
            @Override
            public void processData(Void aVoid) {
                getView().onCreateSuccess();
            }

            @Override
            public void processError(Throwable error) {
                // The loading indicator is hidden only from inside this callback, and not on the
                // success path of this class.
                ErrorCodeUtil.handleRemindCode(error, (code, message) -> {
                    getView().hideLoading();
                    getView().showError(message);
                });
            }
        });
    }

    public void create(CalendarVo calendarVo) {
        getView().showLoading();
        // The lambda runs after the attachment upload completes, so the entry is sent to the
        // server only after its attachments are handled.
        WbUploadUtils.uploadAttachment(mSubscription, getView(), calendarVo.getAttachments(), () -> {
            doCreate(calendarVo);
        });
    }

    private void doEdit(CalendarVo calendarVo) {
        subscribe(mManager.edit(calendarVo), new Callback<Void>() {
            @Override
            public void processData(Void aVoid) {
                getView().onEditSuccess();
            }

            @Override
            public void processError(Throwable error) {
                ErrorCodeUtil.handleRemindCode(error, (code, message) -> {
                    getView().hideLoading();
                    getView().showError(message);
                });
            }
        });
    }

    public void edit(CalendarVo calendarVo) {
        // Unlike create, this method does not call showLoading before the upload starts.
        WbUploadUtils.uploadAttachment(mSubscription, getView(), calendarVo.getAttachments(), () -> {
            doEdit(calendarVo);
        });
    }

}
