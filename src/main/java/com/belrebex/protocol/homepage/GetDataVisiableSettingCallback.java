/*
 * __process creates a blank VisibleSetting, lets
 * HomepageServiceClient.__unpackGetDataVisiableSetting populate it from the ResponseNode, and
 * passes the returned code and that same object to process.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetDataVisiableSettingCallback implements AaceCallback {
    @Override
    public void __process(ResponseNode responseNode) {
        VisibleSetting _setting = new VisibleSetting();
        process(HomepageServiceClient.__unpackGetDataVisiableSetting(responseNode, _setting), _setting);
    }

    protected abstract void process(int __ret, VisibleSetting _setting);
}
