/*
 * Receives the result of the server call that deletes a department and reports it back to
 * ContactsAdminMenu: success triggers the menu's MoreAction callback and failure shows a toast.
 */
package com.belrebex.qoffice.biz.main.view;

import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.uban.R;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

class DelDeptObserver implements CompletableObserver {
    final ContactsAdminMenu menu;

    DelDeptObserver(ContactsAdminMenu menu) {
        this.menu = menu;
    }

    /**
     * The Disposable is discarded, so the delete cannot be cancelled from here and the menu stays
     * referenced until the call ends.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onComplete() {
        if (menu.moreAction != null) {
            menu.moreAction.onDeptDel();
        }
    }

    @Override
    public void onError(Throwable e) {
        ErrorCodeUtil.handleAdminError(e, (errorCode, errorMsg) -> {
            String msg = errorMsg;
            // A server message containing this phrase is replaced by the app's own error text; any
            // other message is shown as received.
            if (msg.contains("请删除内设机构下面的人员")) {
                msg = menu.mContext.getString(R.string.admin_del_dept_error);
            }
            ToastUtil.show(menu.mContext, msg);
        });

    }
}
