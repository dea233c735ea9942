package com.belrebex.protocol.soundboxsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetSoundBoxPhoneNumbersCallback implements AaceCallback {

    /**
     * Invoked when the RPC completes either normally or exceptionally.
     * Subclasses implement this to handle with request result.
     *
     * @param _retcode 0 on success, otherwise an error code
     * @param _phones 电话
     */
    protected abstract void process(int _retcode, ArrayList<String> _phones);

    @Override
    public void __process(ResponseNode responseNode) {
        ArrayList<String> _arr_phones = new ArrayList<String>();
        // The list is filled in place by the unpacker; on a nonzero return code it may be empty or
        // hold only the entries read before the failure.
        process(SoundBoxNumberSrvClient.__unpackGetSoundBoxPhoneNumbers(responseNode, _arr_phones), _arr_phones);
    }

}
