/*
 * Turns a validate10086Sms reply into a decoded result code and ZjMobileResponse, and hands both
 * to the subclass.
 */
package com.belrebex.protocol.modem;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class Validate10086SmsCallback implements AaceCallback  {
    public Validate10086SmsCallback() {
    }

    @Override
	public void __process(ResponseNode rspNode) {
        // process runs on every outcome; unless the result is 0, the response fields may be
        // defaults or only partly filled.
        ZjMobileResponse _arg_rsp_ = new ZjMobileResponse();

        int _result_ = ZjmobileServiceClient.__unpackValidate10086Sms(rspNode, _arg_rsp_);
        process(_result_,_arg_rsp_);
    }

    protected abstract void process(int _result_, ZjMobileResponse rsp);
}
