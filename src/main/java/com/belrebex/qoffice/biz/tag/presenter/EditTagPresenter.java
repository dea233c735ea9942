/*
 * Saves changes to an existing tag group or adds a new one for the current organization, using
 * TagManager's modify and add calls. Both follow the same shape: success notifies the EditTagView
 * through its own callback, and any error is reduced to a message shown by the view.
 */
package com.belrebex.qoffice.biz.tag.presenter;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.contacts.data.impl.TagManager;
import com.belrebex.qoffice.biz.contacts.model.TagGroupVO;
import com.belrebex.qoffice.biz.login.data.AccountManager;

public class EditTagPresenter extends BaseRxPresenter<EditTagView> {

    public void save(TagGroupVO tagGroupVO) {
        subscribeIo(TagManager.getInstance().modTagGroup(AccountManager.getInstance().getCurrentOrgId(), tagGroupVO), new BaseRxPresenter.Callback() {
            @Override
            public void processData(Object data) {
                // The returned data is ignored; only success is signalled to the view.
                getView().onSaveSuccess();
            }

            @Override
            public void processError(Throwable throwable) {
                // code1 is received but only the message reaches the view.
                ErrorCodeUtil.handleCommon(throwable, (code1, errorMsg) -> {
                    getView().showError(errorMsg);
                });
            }
        });
    }

    public void add(final TagGroupVO tagGroupVO) {
        subscribeIo(TagManager.getInstance().addTagGroup(AccountManager.getInstance().getCurrentOrgId(), tagGroupVO), new BaseRxPresenter.Callback() {

            @Override
            public void processData(Object data) {
                getView().onAddSuccess();
            }

            @Override
            public void processError(Throwable throwable) {
                ErrorCodeUtil.handleCommon(throwable, (code1, errorMsg) -> {
                    getView().showError(errorMsg);
                });
            }
        });
    }


}
