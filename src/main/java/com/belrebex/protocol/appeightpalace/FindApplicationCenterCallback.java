/*
 * Adapts an asynchronous findApplicationCenter reply to a typed callback: __process decodes the
 * ResponseNode into a new list with AppsEightPalaceServiceClient.__unpackFindApplicationCenter,
 * then passes the return code and that list to the subclass's process.
 */
package com.belrebex.protocol.appeightpalace;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class FindApplicationCenterCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode response) {
        ArrayList<EightPalaceClientInfo> clientList = new ArrayList<EightPalaceClientInfo>();

        int __recode = AppsEightPalaceServiceClient.__unpackFindApplicationCenter(response, clientList);

        // The list is passed even when the code is nonzero, and it is then empty or only partly
        // filled.
        process(__recode, clientList);
    }

    /*************************************************************************
     *
     * 回调函数
     *
     *************************************************************************/
    protected abstract void process(int __recode, ArrayList<EightPalaceClientInfo> clientList);

}
