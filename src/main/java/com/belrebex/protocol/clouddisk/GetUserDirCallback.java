/*
 * Unpacks a response node into an int result and a list of CloudDiskDirInfo, then passes both to
 * the subclass's process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.clouddiskstruct.CloudDiskDirInfo;

import java.util.ArrayList;

public abstract class GetUserDirCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode responseNode) {
        // A new list for every response; the unpack call adds entries to it as an out-parameter.
        ArrayList<CloudDiskDirInfo> dirs = new ArrayList<CloudDiskDirInfo>();
        int _return = CloudDiskClient.__unpackGetUserDir(responseNode ,dirs);
        process(_return, dirs);
    }

    /**
     * Called once per __process, after unpacking.
     */
    protected abstract void process(int _return, ArrayList<CloudDiskDirInfo> dirs);
}
