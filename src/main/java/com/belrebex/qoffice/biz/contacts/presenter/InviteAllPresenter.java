/*
 * Loads inactive users for an organization page by page and passes them to the view as UserVo
 * items. hasCount is the offset sent with each request and advances by PAGE_SIZE after each
 * successful page. Errors go through ErrorCodeUtil to the view's showError.
 */
package com.belrebex.qoffice.biz.contacts.presenter;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.protocol.entsrv.ClientUser;
import com.belrebex.qoffice.biz.admin.data.AdminApiWrapper;
import com.belrebex.qoffice.biz.contacts.model.UserVo;

import java.util.ArrayList;
import java.util.List;

public class InviteAllPresenter extends BaseRxPresenter<InviteAllView> {

    public static final int PAGE_SIZE = 50;
    /**
     * Request offset: 0 at first, then 50 after one successful load and 100 after two. A failed
     * request leaves it unchanged.
     */
    int hasCount = 0;

    public void loadData(long noOrgId, boolean isFirst) {
        subscribe(AdminApiWrapper.getInstance().getNoActivedUser(noOrgId, hasCount, PAGE_SIZE),
                new Callback<List<ClientUser>>() {
                    @Override
                    public void processData(List<ClientUser> data) {
                        List<UserVo> list = convertToUserVo(data);
                        getView().showUserVos(list);
                        hasCount += PAGE_SIZE;
                    }

                    @Override
                    public void processError(Throwable e) {
                        ErrorCodeUtil.handleAdminError(e, (errorCode, errorMsg) -> {
                            getView().showError(errorMsg);
                        });
                    }
                }, isFirst);
    }

    /**
     * Maps each ClientUser to a UserVo with the converted uid, name, mobile and title. Null or
     * empty input yields an empty list, never null.
     */
    final List<UserVo> convertToUserVo(List<ClientUser> data) {
        List<UserVo> userVos = new ArrayList<>();

        if (!CollectionsUtil.isEmpty(data)) {
            for (ClientUser clientUser : data) {
                UserVo userVo = new UserVo(CommonUtils.getUid(clientUser.getUid()), clientUser.getUserName(), clientUser.getMobile());
                userVo.title = clientUser.getTitle();
                userVos.add(userVo);
            }
        }

        return userVos;
    }

}
