/*
 * Wraps one native data conference. Every method except setConfUI is native and runs in the
 * engine's library, which must already be loaded; otherwise the first call throws
 * UnsatisfiedLinkError. These are instance methods, so the native side receives this object
 * together with its confUI field.
 */
package com.huawei.media.data;

/**
 * One data conference (screen share, whiteboard, annotation) in the native engine. The engine
 * reports its messages to the IConferenceUI set here. The int results are 0 on success.
 */
public class ConfInstance {
    /**
     * Null until setConfUI is called; each later call replaces the earlier value.
     */
    private IConferenceUI confUI;

    public void setConfUI(IConferenceUI confUI) {
        this.confUI = confUI;
    }

    /**
     * Returns a boolean, unlike the int results of calls such as confJoin.
     */
    public native boolean confNew(ConfInfo confInfo);

    public native int confJoin();

    public native int confLoadComponent(int componentFlag);

    public native void confLeave();

    public native void confRelease();

    public native int confTerminate();

    public native void confUpdateParam(String paramName, byte[] paramData);

    public native int confOperateToken(int srcId, int operType, int tokenType);

    public native void setPhoneConfigParam(PhoneConfigInfo phoneConfigInfo);

    public native void wbNewDoc();

    public native void wbDelDoc(long docId);

    public native void wbNewPage(long docId, int width, int height);

    /**
     * This overload takes an int document id and no sync flag. The other overload takes a long id
     * and isSynDraw.
     */
    public native int wbSetCurrentPage(int docId, int pageId);

    public native int wbSetCurrentPage(long docId, int pageId, int isSynDraw);

    public native int wbSetPageBgcolor(long docId, int pageId, int bgColor, int isSyn);

    public native int wbGetPageInfo(long docId, int pageId);

    public native void annotRegCustomerType(int componentType);

    public native int annotInitResource(String annoPath, int componentType);

    public native int annotSetPen(int ciid, int penType, int reserved, int color, int weight);

    public native int asSetParam(long paramId, long value);

    public native void asSetBgColor(int bgColor);

    public native void asSetDataCapability(long paramId, int encodeVersion, int maxBitRate, int minBitRate);

    public native void asGetCodecInfo(long paramId);

    public native void asDetach(long componentType);

    public native int asStart();

    public native int asStop();

    public native int asViewCreate(int width, int height, int bitsPerPixel);

    public native int asViewDestroy();

    public native int asViewUpdateData(int[] data, int width, int height, int x, int y, int flag);

    public native int asResolutionChanged(int width, int height, int rotation, int reserved);

    public native int asBeginAnnot();

    public native int asEndAnnot();

    public native void asFlush();
}
