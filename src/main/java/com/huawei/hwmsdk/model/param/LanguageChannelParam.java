/*
 * Describes a participant's language channel choice: whether they act as interpreter, which
 * channel they listen to and which they speak into. Setters return this for chaining, and both
 * channels stay null until set.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.ConfSupportLanguageType;

public class LanguageChannelParam {

    private boolean isInterpreter;

    /**
     * The listen and speak channels are independent fields, and nothing requires them to differ.
     */
    private ConfSupportLanguageType listenChannel;

    private ConfSupportLanguageType speakChannel;

    public LanguageChannelParam setIsInterpreter(boolean isInterpreter) {
        this.isInterpreter = isInterpreter;
        return this;
    }


    public boolean getIsInterpreter() {
        return isInterpreter;
    }

    public LanguageChannelParam setListenChannel(ConfSupportLanguageType listenChannel) {
        this.listenChannel = listenChannel;
        return this;
    }

    public ConfSupportLanguageType getListenChannel() {
        return listenChannel;
    }

    public LanguageChannelParam setSpeakChannel(ConfSupportLanguageType speakChannel) {
        this.speakChannel = speakChannel;
        return this;
    }

    public ConfSupportLanguageType getSpeakChannel() {
        return speakChannel;
    }
}
