/*
 * Presenter for the native mark view; it adds nothing beyond its Rx base.
 */
package com.belrebex.qoffice.biz.autograph.ui;

import com.belrebex.base.core.BaseRxPresenter;

public class NativeMarkPresenter extends BaseRxPresenter<NativeMarkView> {

    public NativeMarkPresenter() {

    }
}
