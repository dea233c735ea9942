/*
 * Holds one participant's interpretation state as a mutable record: a state enum, two flags and
 * four language values. Each setter stores its argument and returns the same instance so calls can
 * be chained, and each getter returns the stored value unchanged.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfSupportLanguageType;
import com.huawei.hwmsdk.enums.InterpreterStateType;

/**
 * There is no constructor and no validation, so a fresh instance has null enum fields and false
 * flags until the setters run.
 */
public class InterpreterInfo {
    private InterpreterStateType interpreterState;
    private boolean isInterpreter;
    private boolean hasConfirm;
    private ConfSupportLanguageType firstLanguage;
    private ConfSupportLanguageType secondLanguage;
    /**
     * listenChannel and speakChannel use the same language enum as firstLanguage and
     * secondLanguage, and nothing here checks that either one matches one of those two.
     */
    private ConfSupportLanguageType listenChannel;
    private ConfSupportLanguageType speakChannel;

    public InterpreterInfo setInterpreterState(InterpreterStateType interpreterState) {
        this.interpreterState = interpreterState;
        return this;
    }

    public InterpreterStateType getInterpreterState() {
        return interpreterState;
    }

    public InterpreterInfo setIsInterpreter(boolean isInterpreter) {
        this.isInterpreter = isInterpreter;
        return this;
    }

    /**
     * The boolean getters use the getIs and getHas prefixes rather than is, so anything that looks
     * up accessors by name must use these exact spellings.
     */
    public boolean getIsInterpreter() {
        return isInterpreter;
    }

    public InterpreterInfo setHasConfirm(boolean hasConfirm) {
        this.hasConfirm = hasConfirm;
        return this;
    }

    public boolean getHasConfirm() {
        return hasConfirm;
    }

    public InterpreterInfo setFirstLanguage(ConfSupportLanguageType firstLanguage) {
        this.firstLanguage = firstLanguage;
        return this;
    }

    public ConfSupportLanguageType getFirstLanguage() {
        return firstLanguage;
    }

    public InterpreterInfo setSecondLanguage(ConfSupportLanguageType secondLanguage) {
        this.secondLanguage = secondLanguage;
        return this;
    }

    public ConfSupportLanguageType getSecondLanguage() {
        return secondLanguage;
    }

    public InterpreterInfo setListenChannel(ConfSupportLanguageType listenChannel) {
        this.listenChannel = listenChannel;
        return this;
    }

    public ConfSupportLanguageType getListenChannel() {
        return listenChannel;
    }

    public InterpreterInfo setSpeakChannel(ConfSupportLanguageType speakChannel) {
        this.speakChannel = speakChannel;
        return this;
    }

    public ConfSupportLanguageType getSpeakChannel() {
        return speakChannel;
    }
}
