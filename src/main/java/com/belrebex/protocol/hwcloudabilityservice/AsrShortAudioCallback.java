/*
 * Adapts an asynchronous asrShortAudio reply to a typed callback. __process decodes the response
 * node into fresh result and error objects through the client's static unpacker, then passes the
 * return code and both objects to the subclass's process.
 */
package com.belrebex.protocol.hwcloudabilityservice;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class AsrShortAudioCallback implements AaceCallback {

	public void __process(ResponseNode responseNode) {
		ASRShortAudioResult ASRShortAudioResult_result = new ASRShortAudioResult();
		ErrorMsg ErrorMsg_msg = new ErrorMsg();
		int callbackResult = HwCloudAbilityServiceClient.__unpackAsrShortAudio(responseNode, ASRShortAudioResult_result, ErrorMsg_msg);
		process(callbackResult, ASRShortAudioResult_result, ErrorMsg_msg);
	}

	protected abstract void process(int retCode, ASRShortAudioResult result, ErrorMsg msg);
}
