/*
 * __process creates a blank VisibleSetting, has
 * HomepageServiceClient.__unpackGetShortcutVisiableSetting populate it from the ResponseNode, then
 * passes the returned int code and that object to process.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetShortcutVisiableSettingCallback implements AaceCallback {
    @Override
    public void __process(ResponseNode responseNode) {
        VisibleSetting _setting = new VisibleSetting();
        process(HomepageServiceClient.__unpackGetShortcutVisiableSetting(responseNode, _setting), _setting);
    }

    protected abstract void process(int __ret, VisibleSetting _setting);
}
