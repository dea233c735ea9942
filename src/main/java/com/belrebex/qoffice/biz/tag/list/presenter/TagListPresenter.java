/*
 * Loads and deletes tag groups for the current organization and reports results to the attached
 * TagListView. Each method subscribes to a TagManager call through subscribeIo; success goes to
 * the view's callback and failure is turned into an error message shown on the view.
 */
package com.belrebex.qoffice.biz.tag.list.presenter;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.contacts.data.impl.TagManager;
import com.belrebex.qoffice.biz.contacts.model.TagGroupVO;
import com.belrebex.qoffice.biz.login.data.AccountManager;

import java.util.List;

public class TagListPresenter extends BaseRxPresenter<TagListView> {

    public void getTagList() {
        // The list request also passes through TransformUtils.schedule() before subscribing,
        // unlike delete.
        subscribeIo(TagManager.getInstance().getTagGroupList(AccountManager.getInstance().getCurrentOrgId()).compose(TransformUtils.schedule()), new BaseRxPresenter.Callback<List<TagGroupVO>>() {
            @Override
            public void processData(List<TagGroupVO> data) {
                getView().onGetTagList(data);
            }

            @Override
            public void processError(Throwable throwable) {
                ErrorCodeUtil.handleCommon(throwable, (code, errorMsg) -> {
                    getView().showError(errorMsg);
                });
            }
        }, false);
    }


    public void delete(long id){
        subscribeIo(TagManager.getInstance().delTagGroup(AccountManager.getInstance().getCurrentOrgId(), id), new BaseRxPresenter.Callback() {
            @Override
            public void processData(Object data) {
                // The view gets back the same id it asked to delete, so it can drop that row.
                getView().onDeleteSuccess(id);
            }

            @Override
            public void processError(Throwable throwable) {
                ErrorCodeUtil.handleCommon(throwable, (code, errorMsg) -> {
                    getView().showError(errorMsg);
                });
            }
        });
    }
}
