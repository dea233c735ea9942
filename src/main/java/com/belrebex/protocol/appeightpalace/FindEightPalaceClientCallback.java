/*
 * Adapts an asynchronous findEightPalaceClient reply to a typed callback: __process decodes the
 * ResponseNode into a new list with AppsEightPalaceServiceClient.__unpackFindEightPalaceClient,
 * then passes the return code and that list to the subclass's process.
 */
package com.belrebex.protocol.appeightpalace;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class FindEightPalaceClientCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode response) {
        ArrayList<EightPalaceClient> clientList = new ArrayList<EightPalaceClient>();

        int __recode = AppsEightPalaceServiceClient.__unpackFindEightPalaceClient(response, clientList);

        // The list is passed even when the code is nonzero, and it is then empty or only partly
        // filled.
        process(__recode, clientList);
    }

    /*************************************************************************
     *
     * 回调函数
     *
     *************************************************************************/
    protected abstract void process(int __recode, ArrayList<EightPalaceClient> clientList);

}
