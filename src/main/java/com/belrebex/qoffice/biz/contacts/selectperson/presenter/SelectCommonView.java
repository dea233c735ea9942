/*
 * Declares the callback through which a person-picker screen receives its row list.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.presenter;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectVO;

import java.util.List;

public interface SelectCommonView extends LoadDataView {
    void onGetList(List<SelectVO> data);
}
