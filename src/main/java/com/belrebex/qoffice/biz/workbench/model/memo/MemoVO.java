/*
 * Holds one memo reminder: its id, remind type and time, source, text, voice clip (URL, duration,
 * band levels) and recurrence settings. The recurrence string is not kept as stored. Each read of
 * getFrequencyTime rebuilds it through MemoUtils.transformFrequency from frequencyType, remindTime
 * and dayInterval, overwriting whatever setFrequencyTime put there. So those three fields must be
 * set before the string is read, or it reflects stale or default values.
 */
package com.belrebex.qoffice.biz.workbench.model.memo;

import com.belrebex.qoffice.biz.workbench.personalnote.MemoUtils;

import java.io.Serializable;
import java.util.List;

public class MemoVO implements Serializable {
    private long memoId;
    /**
     * Boxed and defaulted to 0, so a new memo reads 0 until a caller explicitly sets null through
     * the setter.
     */
    private Integer remindType = 0;
    private long remindTime;
    private int fromSource;
    private String content;
    private String voiceUrl;
    private int duration;
    private List<Integer> voiceBand;

    private String extra;

    private int frequencyType; //任务频率类型 0 单次 1每天 2每周同一天 3每月同一天 4工作日 5 每年同一天 6 自定义
    private String frequencyTime; //任务频率提醒时间，由频率类型、提醒时间和间隔天数生成

    public long getMemoId() {
        return memoId;
    }

    public void setMemoId(long memoId) {
        this.memoId = memoId;
    }

    public Integer getRemindType() {
        return remindType;
    }

    public void setRemindType(Integer remindType) {
        this.remindType = remindType;
    }

    public long getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(long remindTime) {
        this.remindTime = remindTime;
    }

    public int getFromSource() {
        return fromSource;
    }

    public void setFromSource(int fromSource) {
        this.fromSource = fromSource;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public List<Integer> getVoiceBand() {
        return voiceBand;
    }

    public void setVoiceBand(List<Integer> voiceBand) {
        this.voiceBand = voiceBand;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }


    public static final int FREQUENCY_TYPE_ONCE = 0;
    public static final int FREQUENCY_TYPE_EVERYDAY = 1;
    public static final int FREQUENCY_TYPE_EVERYWEEK = 2;
    public static final int FREQUENCY_TYPE_EVERYMONTH = 3;
    public static final int FREQUENCY_TYPE_WEEKDAY = 4;
    public static final int FREQUENCY_TYPE_EVERYYEAR = 5;
    public static final int FREQUENCY_TYPE_CUSTOM = 6;//自定义多天间隔

    public int getFrequencyType() {
        return frequencyType;
    }

    public void setFrequencyType(int frequencyType) {
        this.frequencyType = frequencyType;
    }

    public String getFrequencyTime() {
        // The field is reassigned on every call, so a value given to setFrequencyTime survives
        // only until the next read.
        frequencyTime = MemoUtils.transformFrequency(frequencyType, remindTime, dayInterval);
        return frequencyTime;
    }

    /**
     * Whatever is stored here is replaced on the next getFrequencyTime call, which recomputes it
     * from the frequency fields.
     */
    public void setFrequencyTime(String frequencyTime) {
        this.frequencyTime = frequencyTime;
    }

    private boolean isVoiceRemind = false;

    public boolean getIsVoiceRemind() {
        return isVoiceRemind;
    }

    public void setIsVoiceRemind(boolean voiceRemind) {
        isVoiceRemind = voiceRemind;
    }

    /**
     * Feeds transformFrequency together with frequencyType and remindTime; it stays 0 unless set,
     * which is why the mapper fills it in for custom frequencies.
     */
    private int dayInterval;

    public int getDayInterval() {
        return dayInterval;
    }

    public void setDayInterval(int dayInterval) {
        this.dayInterval = dayInterval;
    }
}
