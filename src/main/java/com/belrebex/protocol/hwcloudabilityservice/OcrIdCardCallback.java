/*
 * Turns a raw ResponseNode into a typed ID-card OCR result: __process creates an empty
 * OCRIdCardResult and ErrorMsg, lets HwCloudAbilityServiceClient.__unpackOcrIdCard fill them and
 * return a code, then passes all three to process.
 */
package com.belrebex.protocol.hwcloudabilityservice;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class OcrIdCardCallback implements AaceCallback
{
    public void __process(ResponseNode node)
    {
        OCRIdCardResult response = new OCRIdCardResult();
        ErrorMsg error = new ErrorMsg();
        process(HwCloudAbilityServiceClient.__unpackOcrIdCard(node, response, error), response, error);
    }
    /**
     * 身份证识别
     */
    protected abstract void process(int resultCode, OCRIdCardResult result, ErrorMsg error);
}
