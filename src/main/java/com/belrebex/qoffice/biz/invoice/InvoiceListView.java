/*
 * Screen callbacks: the loaded title list with the page index to show again, and the id of a
 * deleted title.
 */
package com.belrebex.qoffice.biz.invoice;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.invoice.model.InvoiceVo;

import java.util.List;

/**
 * The invoice title list screen.
 */
public interface InvoiceListView extends LoadDataView {

    void showInvoiceList(List<InvoiceVo> data, int currentIndex);

    void removeDeleted(long id);
}
