package com.belrebex.protocol.soundboxsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetOrgSoundBoxCallback implements AaceCallback {

    /**
     * Invoked when the RPC completes either normally or exceptionally.
     * Subclasses implement this to handle with request result.
     *
     * @param _retcode 0 on success, otherwise an error code
     * @param _boxInfos the returned sound boxes
     */
    protected abstract void process(int _retcode, ArrayList<SoundBoxBriefInfo> _boxInfos);

    @Override
    public void __process(ResponseNode responseNode) {
        ArrayList<SoundBoxBriefInfo> _arr_boxInfos = new ArrayList<SoundBoxBriefInfo>();
        // The list is filled in place by the unpacker and handed over even on failure, so
        // subclasses should check the return code before trusting its contents.
        process(SoundBoxSrvClient.__unpackGetOrgSoundBox(responseNode, _arr_boxInfos), _arr_boxInfos);
    }

}
