/*
 * Adapts ShareView clicks to DataPresenter.showOrHideToolbar; reloadConfGLView installs it on the
 * share view.
 */
package com.huawei.hwmconf.presentation.presenter;

import com.huawei.hwmsdk.common.ShareView;

class ShareViewClickListener implements ShareView.OnClickListener {

    final DataPresenter presenter;

    ShareViewClickListener(DataPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick() {
        this.presenter.showOrHideToolbar();
    }
}
