/*
 * Sends taps on the share view, after it has been reloaded into the large container, to the
 * presenter's toolbar toggle.
 */
package com.huawei.hwmconf.presentation.presenter;

import com.huawei.hwmsdk.common.ShareView;

/**
 * 重新加载共享的时候ShareView点击事件
 */
class ReloadShareClickListener implements ShareView.OnClickListener {
    final AudienceSpeakerPresenter presenter;

    ReloadShareClickListener(AudienceSpeakerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick() {
        presenter.showOrHideToolbar();
    }
}
