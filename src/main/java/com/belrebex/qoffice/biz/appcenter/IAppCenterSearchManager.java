/*
 * Declares keyword searches for small apps and for apps, each returning a ViewItem list through an
 * ApiCallback, with isLocal choosing the source.
 */
package com.belrebex.qoffice.biz.appcenter;

import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.qoffice.biz.search.ViewItem;

import java.util.List;

public interface IAppCenterSearchManager {
    void searchSmallApp(String keyword, boolean isLocal, ApiCallback<List<ViewItem>> liseten);

    void searchApp(String keyword, boolean isLocal, ApiCallback<List<ViewItem>> liseten);

}
