/*
 * Turns a response into BacklogInfo records for the subclass: __process hands a new empty
 * ArrayList to WorkNumClient.__unpackGetBacklogInfo, then passes the returned int and that list to
 * process.
 */
package com.belrebex.protocol.worknum;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetBacklogInfoCallback implements AaceCallback {
    public GetBacklogInfoCallback() {
    }

    public void __process(ResponseNode r) {
        ArrayList<BacklogInfo> infos = new ArrayList<>();
        int res = WorkNumClient.__unpackGetBacklogInfo(r, infos);
        this.process(res, infos);
    }

    protected abstract void process(int res, ArrayList<BacklogInfo> infos);
}
