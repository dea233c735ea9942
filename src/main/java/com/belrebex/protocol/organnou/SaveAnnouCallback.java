/*
 * Turns a save-announcement response into a return code and status text: __process unpacks both
 * through orgAnnouClient and hands them to the subclass's process.
 */
package com.belrebex.protocol.organnou;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class SaveAnnouCallback implements AaceCallback {
    public void __process(ResponseNode response) {
        MutableString statusText = new MutableString();
        process(orgAnnouClient.__unpackSaveAnnou(response, statusText), statusText.get());
    }
    protected abstract void process(int returnCode, String statusText);
}
