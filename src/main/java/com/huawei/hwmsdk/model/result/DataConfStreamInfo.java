/*
 * Holds one data conference stream's figures: whether share is being received, resolution, frame
 * rate, byte rate, codec version and type, pktLoss, rtt and jitter. Each setter assigns one field
 * and returns this object for chaining. No value is range-checked, and every field reads as 0 or
 * false until it is set.
 */
package com.huawei.hwmsdk.model.result;

public class DataConfStreamInfo {
    private boolean isRecvShare;
    private int width;
    private int height;
    private int frameRate;
    private int byteRate;
    private int codecVersion;
    /**
     * codecType is a boolean, unlike codecVersion, which is an int; the class does not define what
     * its two values mean.
     */
    private boolean codecType;
    /**
     * pktLoss, rtt and jitter are plain ints with no unit fixed by this class, and negative values
     * are stored unchanged.
     */
    private int pktLoss;
    private int rtt;
    private int jitter;
    public DataConfStreamInfo setIsRecvShare(final boolean isRecvShare)
    {
        this.isRecvShare = isRecvShare;
        return this;
    }

    public boolean getIsRecvShare()
    {
        return isRecvShare;
    }

    /**
     * Width and height are independent, so no aspect ratio is enforced, and a 0 by 0 size is what
     * an unset stream reports.
     */
    public DataConfStreamInfo setWidth(final int width)
    {
        this.width = width;
        return this;
    }

    public int getWidth()
    {
        return width;
    }

    public DataConfStreamInfo setHeight(final int height)
    {
        this.height = height;
        return this;
    }

    public int getHeight()
    {
        return height;
    }

    public DataConfStreamInfo setFrameRate(final int frameRate)
    {
        this.frameRate = frameRate;
        return this;
    }

    public int getFrameRate()
    {
        return frameRate;
    }

    /**
     * The byte rate is held in an int and stored as given, so any conversion to other rate units
     * is left to the caller.
     */
    public DataConfStreamInfo setByteRate(final int byteRate)
    {
        this.byteRate = byteRate;
        return this;
    }

    public int getByteRate()
    {
        return byteRate;
    }

    public DataConfStreamInfo setCodecVersion(final int codecVersion)
    {
        this.codecVersion = codecVersion;
        return this;
    }

    public int getCodecVersion()
    {
        return codecVersion;
    }

    public DataConfStreamInfo setCodecType(final boolean codecType)
    {
        this.codecType = codecType;
        return this;
    }

    public boolean getCodecType()
    {
        return codecType;
    }

    public DataConfStreamInfo setPktLoss(final int pktLoss)
    {
        this.pktLoss = pktLoss;
        return this;
    }

    public int getPktLoss()
    {
        return pktLoss;
    }

    public DataConfStreamInfo setRtt(final int rtt)
    {
        this.rtt = rtt;
        return this;
    }

    public int getRtt()
    {
        return rtt;
    }

    public DataConfStreamInfo setJitter(final int jitter)
    {
        this.jitter = jitter;
        return this;
    }

    public int getJitter()
    {
        return jitter;
    }
}
