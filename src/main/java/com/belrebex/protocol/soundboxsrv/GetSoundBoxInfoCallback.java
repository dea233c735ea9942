package com.belrebex.protocol.soundboxsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetSoundBoxInfoCallback implements AaceCallback {

    /**
     * Invoked when the RPC completes either normally or exceptionally.
     * Subclasses implement this to handle with request result.
     *
     * @param _retcode 0 on success, otherwise an error code
     * @param _boxInfo the returned sound box
     */
    protected abstract void process(int _retcode, SoundBoxInfo _boxInfo);

    @Override
    public void __process(ResponseNode responseNode) {
        SoundBoxInfo _s_boxInfo = new SoundBoxInfo();
        // The struct is filled in place and passed on even when the return code is nonzero, in
        // which case its fields may be defaults or partly filled.
        process(SoundBoxSrvClient.__unpackGetSoundBoxInfo(responseNode, _s_boxInfo), _s_boxInfo);
    }

}
