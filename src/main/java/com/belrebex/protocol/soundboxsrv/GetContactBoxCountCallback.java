package com.belrebex.protocol.soundboxsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class GetContactBoxCountCallback implements AaceCallback {

    /**
     * Invoked when the RPC completes either normally or exceptionally.
     * Subclasses implement this to handle with request result.
     *
     * @param _retcode 0 on success, otherwise an error code
     * @param _count the returned count
     */
    protected abstract void process(int _retcode, long _count);

    @Override
    public void __process(ResponseNode responseNode) {
        MutableLong _m_count = new MutableLong();
        // The holder is created before unpacking so process always gets a value; when the return
        // code is nonzero the count is whatever the holder started with.
        process(SoundBoxSrvClient.__unpackGetContactBoxCount(responseNode, _m_count), _m_count.get());
    }

}
