/*
 * A view that can also show and hide a loading indicator, which BaseRxPresenter toggles around
 * requests.
 */
package com.belrebex.base.core;

public interface LoadDataView extends BaseView {
    void showLoading();

    void hideLoading();
}
