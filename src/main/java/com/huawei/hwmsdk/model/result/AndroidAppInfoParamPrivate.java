/*
 * Extends the private app-info parameters with six more settings: three strings, two capture flags
 * and a sample rate, each in its own field with a setter and a getter. Every setter stores its
 * argument unchanged and returns this same object, so calls can be chained. Nothing is validated,
 * and a field that is never set reads as null, false or 0.
 */
package com.huawei.hwmsdk.model.result;

public class AndroidAppInfoParamPrivate extends AppInfoParamPrivate {
    private String channelPartner;
    private String srmoudlePath;
    private String bsmoudlePath;
    private boolean enableExternalCapture;
    private boolean enableExternalAudioCapture;
    private int sampleRate;
    /**
     * Call the setters declared in this class before any inherited setter in a chain, because the
     * inherited ones return AppInfoParamPrivate, and after that the chain cannot reach these
     * methods without a cast.
     */
    public AndroidAppInfoParamPrivate setChannelPartner(final String channelPartner)
    {
        this.channelPartner = channelPartner;
        return this;
    }

    public String getChannelPartner()
    {
        return  channelPartner;
    }

    public AndroidAppInfoParamPrivate setSrmoudlePath(final String srmoudlePath)
    {
        this.srmoudlePath = srmoudlePath;
        return this;
    }

    public String getSrmoudlePath()
    {
        return this.srmoudlePath;
    }

    public AndroidAppInfoParamPrivate setBsmoudlePath(final String bsmoudlePath)
    {
        this.bsmoudlePath = bsmoudlePath;
        return this;
    }

    public String getBsmoudlePath()
    {
        return bsmoudlePath;
    }

    /**
     * The video and audio capture flags are independent, so setting one leaves the other at its
     * current value, which is false by default.
     */
    public AndroidAppInfoParamPrivate setEnableExternalCapture(final boolean enableExternalCapture)
    {
        this.enableExternalCapture = enableExternalCapture;
        return this;
    }
	
    public boolean getEnableExternalCapture()
    {
        return enableExternalCapture;
    }
    public AndroidAppInfoParamPrivate setEnableExternalAudioCapture(final boolean enableExternalAudioCapture)
    {
        this.enableExternalAudioCapture = enableExternalAudioCapture;
        return this;
    }

    public boolean getEnableExternalAudioCapture()
    {
        return enableExternalAudioCapture;
    }

    /**
     * No range check is made, so a zero or negative rate is stored as given; 0 is also what the
     * getter returns before this is called.
     */
    public AndroidAppInfoParamPrivate setSampleRate(final int sampleRate)
    {
        this.sampleRate = sampleRate;
        return this;
    }

    public int getSampleRate()
    {
        return sampleRate;
    }
}
