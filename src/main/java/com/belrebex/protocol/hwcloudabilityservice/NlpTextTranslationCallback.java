/*
 * Turns a raw response node into a translation result: __process creates an empty
 * NLPTextTranslationResult and ErrorMsg, lets HwCloudAbilityServiceClient unpack the node into
 * them, and passes the return code and both objects to the subclass's process whatever that code
 * is.
 */
package com.belrebex.protocol.hwcloudabilityservice;

public abstract class NlpTextTranslationCallback implements com.belrebex.base.component.aace.callback.AaceCallback
{
	protected abstract void process(int rt, NLPTextTranslationResult nLPTextTranslationResult, ErrorMsg errorMsg);
	
	@Override
	public void __process(com.belrebex.base.component.aace.model.ResponseNode __node){
		NLPTextTranslationResult nLPTextTranslationResult = new NLPTextTranslationResult();
		ErrorMsg errorMsg = new ErrorMsg();
		int __rt = HwCloudAbilityServiceClient.__unpackNlpTextTranslation(__node, nLPTextTranslationResult, errorMsg);
		process(__rt, nLPTextTranslationResult, errorMsg);
	}
	
}
