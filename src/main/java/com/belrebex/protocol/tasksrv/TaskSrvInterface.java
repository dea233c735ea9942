/*
 * Handles the TaskSrv closeReminds request: registerHandler() binds it to __closeReminds, which
 * decodes a map of long pairs from the request bytes and passes that map to the subclass's
 * closeReminds().
 */
package com.belrebex.protocol.tasksrv;

import com.belrebex.base.component.aace.handler.AaceHandler;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.TreeMap;

public abstract class TaskSrvInterface extends AaceHandler {
    /**
     * Returns false if the registration is refused, so the caller can tell that setup failed.
     */
    protected boolean registerHandler() {
        if(!this.aaceMgr_.registerHandler("TaskSrv","closeReminds",this,"__closeReminds",0)){
            return false;
        }
        return true;
    }

    /**
     * Returns 6 when the request cannot be decoded, and closeReminds() is then not called;
     * otherwise it returns -90005 after closeReminds() runs.
     */
    public int __closeReminds(byte []reqData) {
        PackData parser = new PackData();
        parser.resetInBuff (reqData);
        int uplimit = 0;
        TreeMap<Long, Long> notifiers;

        try {
            // Only the first parameter is read; any extra parameters are ignored.
            byte param_num = parser.unpackByte ();
            if(param_num < 1) {
                throw new PackException(3,"PACK_LENGTH_ERROR");
            }
            if(!PackData.matchType(parser.unpackFieldType().baseType_, (byte)5)){
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            uplimit = parser.unpackInt();
            if(uplimit > 10485760 || uplimit < 0){
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            notifiers = new TreeMap<Long, Long>();
            for(int i = 0; i < uplimit; i++) {
                // Each entry is a key followed by a value, both longs; a repeated key overwrites
                // the earlier value, and the TreeMap keeps the keys sorted.
                notifiers.put(new Long(parser.unpackLong()), new Long(parser.unpackLong()));
            }
        }catch(PackException e){
            return 6;
        }
        closeReminds(notifiers);
        return -90005;
    }

    protected abstract void closeReminds(TreeMap<Long, Long> notifiers);

}
