/*
 * Contract through which the presenter delivers search rows, plus the inherited loading indicator
 * toggled around searches.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.presenter;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectVO;

import java.util.List;

public interface SelectPersonView extends LoadDataView {
    void onSearchResult(String keyword,SelectVO parent, List<SelectVO> searchResult, boolean newFragment);
}
