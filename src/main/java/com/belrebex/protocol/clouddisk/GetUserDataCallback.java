/*
 * Decodes one response into an int result plus two lists, one of CloudDiskDirInfo and one of
 * CloudDiskFileInfo. Both lists are filled by a single unpack call and then passed together to the
 * subclass.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.clouddiskstruct.CloudDiskDirInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskFileInfo;

import java.util.ArrayList;

public abstract class GetUserDataCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode responseNode) {
        // Both lists are created fresh for each response, so entries never carry over from an
        // earlier reply handled by the same callback object.
        ArrayList<CloudDiskDirInfo> dirs = new ArrayList<CloudDiskDirInfo>();
        ArrayList<CloudDiskFileInfo> files = new ArrayList<CloudDiskFileInfo>();
        int _return = CloudDiskClient.__unpackGetUserData(responseNode ,dirs,files);
        process(_return, dirs,files);
    }

    /**
     * Receives the lists the unpack call filled.
     */
    protected abstract void process(int _return, ArrayList<CloudDiskDirInfo> dirs,ArrayList<CloudDiskFileInfo> files);
}
