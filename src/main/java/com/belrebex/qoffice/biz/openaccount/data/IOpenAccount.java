/*
 * Declares the operations on service accounts: syncing, pinning, muting, detail lookup, search,
 * deletion and sending menu messages. Most report results asynchronously through ApiCallback.
 * getDetail alone returns its result directly.
 */
package com.belrebex.qoffice.biz.openaccount.data;

import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.qoffice.biz.openaccount.model.AccountMenu;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;

import java.util.ArrayList;
import java.util.List;

public interface IOpenAccount {
    /**
     * 同步服务号列表
     */
    void sycOpenAccounts();

    /**
     * Two overloads let a caller pin or unpin either by a full account object or by its openId
     * only.
     */
    void setTop(OpenAccountVo openAccountVo, boolean isTop);

    void setTop(String openId, boolean isTop);

    void setMute(OpenAccountVo openAccountVo, boolean isMute);

    /**
     * Results arrive through the callback, which carries the updated account.
     */
    void updateAccount(OpenAccountVo openAccountVo, ApiCallback<OpenAccountVo> callback);

    void addOpenAccount(OpenAccountVo account, ApiCallback<Void> callback);

    void getDetailFromNet(String openId, ApiCallback<OpenAccountVo> callback);


    /**
     * Returns synchronously, unlike getDetailFromNet, which reports through its callback.
     */
    OpenAccountVo getDetail(String openId);

    void getFromLocal(ApiCallback<List<OpenAccountVo>> callback);

    /**
     * The callback carries no value, only whether the call succeeded or failed.
     */
    void deleteOpenAccount(String openId, ApiCallback<Void> callback);

    void search(String openId, int id, ApiCallback<List<OpenAccountVo>> callback);

    void getServiceAccount(ArrayList<String> openIds, ApiCallback<List<OpenAccountVo>> callback);

    /**
     * Sends the chosen menu item for the given account. The Void callback reports only the
     * outcome.
     */
    void sendMenuMsg(String openId, AccountMenu menu,
                     ApiCallback<Void> callback);
}
