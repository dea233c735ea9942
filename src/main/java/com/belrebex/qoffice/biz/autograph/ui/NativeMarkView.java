/*
 * View contract for native marking that adds nothing beyond LoadDataView.
 */
package com.belrebex.qoffice.biz.autograph.ui;

import com.belrebex.base.core.LoadDataView;

public interface NativeMarkView extends LoadDataView {


}
