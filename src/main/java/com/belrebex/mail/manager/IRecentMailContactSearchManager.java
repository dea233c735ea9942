package com.belrebex.mail.manager;

import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.mail.vo.RecentMailContactVo;

import java.util.List;

/**
 * Searches recent mail contacts by keyword and delivers the matches through an ApiCallback.
 */
public interface IRecentMailContactSearchManager {
    void searchRecentMailContact(String keyword, ApiCallback<List<RecentMailContactVo>> callback);
}
