/*
 * Turns a raw ResponseNode into a typed general-text OCR result: __process creates an empty
 * OCRGeneralTextResult and ErrorMsg, has HwCloudAbilityServiceClient.__unpackOcrGeneralText fill
 * them and return a result code, then passes all three to the subclass's process.
 */
package com.belrebex.protocol.hwcloudabilityservice;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class OcrGeneralTextCallback implements AaceCallback
{
    public void __process(ResponseNode node)
    {
        OCRGeneralTextResult response = new OCRGeneralTextResult();
        ErrorMsg error = new ErrorMsg();
        process(HwCloudAbilityServiceClient.__unpackOcrGeneralText(node, response, error), response, error);
    }
    /**
     * 通用文字识别
     */
    protected abstract void process(int resultCode, OCRGeneralTextResult result, ErrorMsg error);
}
