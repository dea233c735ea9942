/*
 * Publish-screen callbacks, adding a success signal to LoadDataView.
 */
package com.belrebex.qoffice.biz.circle.presenter;

import com.belrebex.base.core.LoadDataView;

public interface PublishWCView extends LoadDataView {

    void onPublishSuccess();
}
