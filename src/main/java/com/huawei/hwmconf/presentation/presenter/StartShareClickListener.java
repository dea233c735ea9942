/*
 * Sends taps on the share view, set up when sharing starts, to the presenter's toolbar toggle
 * notice.
 */
package com.huawei.hwmconf.presentation.presenter;

import com.huawei.hwmsdk.common.ShareView;

/**
 *  开始共享的时候ShareView点击事件
 */
class StartShareClickListener implements ShareView.OnClickListener {
    final AudienceSpeakerPresenter presenter;

    StartShareClickListener(AudienceSpeakerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick() {
        presenter.showOrHideToolbar();
    }
}
