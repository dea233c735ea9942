/*
 * Splits the send-red-packet screen into a Presenter, which takes send, user-check and teardown
 * requests, and a View, whose show methods display results; View also inherits LoadDataView.
 */
package com.belrebex.qoffice.biz.bonus.presenter;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.contacts.model.UserVo;

import java.util.List;

public interface SendBonusContract {
    interface Presenter{
        void sendBonus(String message, int single, long id, List<UserVo> users);
        void checkUsers(List<UserVo> users);
        void onDestroy();
    }
    interface View extends LoadDataView{
        void showValidUsers(List<UserVo> users);
        void showUnValidUsers(List<UserVo> users);
        void showBlessDialog();
        void showSuccessView(long giveId);

    }
}
