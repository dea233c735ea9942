/*
 * Declares rolodex search over ViewItem results: two forms deliver results through an ApiCallback,
 * one searching all records and one a given in-memory list, and a third returns them directly.
 */
package com.belrebex.qoffice.biz.rolodex.data;

import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.qoffice.biz.search.ViewItem;

import java.util.List;

public interface IRolodexSearchManager {
    void searchAllRoldex(String s, ApiCallback<List<ViewItem>> callback);

    void searchAllRoldexFromMemory(String s, List<RolodexInfo> list, ApiCallback<List<ViewItem>> callback);

    List<ViewItem> searchRolodexItems(String s, int state);
}
