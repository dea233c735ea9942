/*
 * Holds one memo's reminder settings, content and voice data as plain mutable fields reached
 * through paired getters and setters, with nothing between them. The no-argument constructor
 * leaves memoId and remindType null and every primitive at zero or false. The full constructor
 * sets all thirteen fields in declaration order.
 */
package com.belrebex.base.core.db.entity;

/**
 * Entity mapped to table "MEMO_ENTITY".
 */
public class MemoEntity {

    private Long memoId;
    private String voiceBand;
    /**
     * Boxed Integer, unlike the other int fields, so it may be null; unboxing the result of
     * getRemindType into an int throws NullPointerException when it is.
     */
    private Integer remindType;
    /**
     * Primitive long, so an unset reminder time reads as 0 rather than null, and this field alone
     * cannot tell an unset time from a stored 0.
     */
    private long remindTime;
    private int fromSource;
    private String content;
    private String voiceUrl;
    private int duration;
    private String extra;
    private int frequencyType;
    private String frequencyTime;
    private boolean isVoiceRemind;
    private int dayInterval;

    public MemoEntity() {
    }

    /**
     * Copies every argument straight into its field without checks. memoId and remindType accept
     * null. Passing a null boxed value for a primitive parameter such as remindTime fails at the
     * call with NullPointerException on unboxing.
     */
    public MemoEntity(Long memoId, String voiceBand, Integer remindType, long remindTime, int fromSource, String content, String voiceUrl, int duration, String extra, int frequencyType, String frequencyTime, boolean isVoiceRemind, int dayInterval) {
        this.memoId = memoId;
        this.voiceBand = voiceBand;
        this.remindType = remindType;
        this.remindTime = remindTime;
        this.fromSource = fromSource;
        this.content = content;
        this.voiceUrl = voiceUrl;
        this.duration = duration;
        this.extra = extra;
        this.frequencyType = frequencyType;
        this.frequencyTime = frequencyTime;
        this.isVoiceRemind = isVoiceRemind;
        this.dayInterval = dayInterval;
    }

    public Long getMemoId() {
        return this.memoId;
    }

    public void setMemoId(Long memoId) {
        this.memoId = memoId;
    }

    public String getVoiceBand() {
        return this.voiceBand;
    }

    public void setVoiceBand(String voiceBand) {
        this.voiceBand = voiceBand;
    }

    public Integer getRemindType() {
        return this.remindType;
    }

    public void setRemindType(Integer remindType) {
        this.remindType = remindType;
    }

    public long getRemindTime() {
        return this.remindTime;
    }

    public void setRemindTime(long remindTime) {
        this.remindTime = remindTime;
    }

    public int getFromSource() {
        return this.fromSource;
    }

    public void setFromSource(int fromSource) {
        this.fromSource = fromSource;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVoiceUrl() {
        return this.voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public int getDuration() {
        return this.duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getExtra() {
        return this.extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getFrequencyType() {
        return this.frequencyType;
    }

    public void setFrequencyType(int frequencyType) {
        this.frequencyType = frequencyType;
    }

    public String getFrequencyTime() {
        return this.frequencyTime;
    }

    public void setFrequencyTime(String frequencyTime) {
        this.frequencyTime = frequencyTime;
    }

    /**
     * Read through the get-prefixed getIsVoiceRemind, matching the other accessors rather than an
     * is-style name.
     */
    public boolean getIsVoiceRemind() {
        return this.isVoiceRemind;
    }

    public void setIsVoiceRemind(boolean isVoiceRemind) {
        this.isVoiceRemind = isVoiceRemind;
    }

    public int getDayInterval() {
        return this.dayInterval;
    }

    public void setDayInterval(int dayInterval) {
        this.dayInterval = dayInterval;
    }

}
