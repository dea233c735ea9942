/*
 * Holds a text input control's settings under field names that end in an underscore. MeetingMapper
 * copies them one at a time from the protocol's TextCtrlInit. The starting values below hold only
 * for objects built directly, because the mapper sets all seven fields.
 */
package com.belrebex.qoffice.biz.meeting.model;

public class TextCtrlInitVo {
    private boolean hasDefault_ = false;
    private String defaultValue_;

    /**
     * When built directly, the object starts with type 1, maxLength 200, inputType 10 and
     * changeLine true. Each value holds only until its setter or the mapper overwrites it.
     */
    private int type_ = 1;

    private int maxLength_ = 200;

    private String hint_;

    private int inputType_ = 10;

    private boolean changeLine_ = true;

    public boolean isHasDefault_() {
        return hasDefault_;
    }

    public void setHasDefault_(boolean hasDefault_) {
        this.hasDefault_ = hasDefault_;
    }

    public String getDefaultValue_() {
        return defaultValue_;
    }

    public void setDefaultValue_(String defaultValue_) {
        this.defaultValue_ = defaultValue_;
    }

    public int getType_() {
        return type_;
    }

    public void setType_(int type_) {
        this.type_ = type_;
    }

    public int getMaxLength_() {
        return maxLength_;
    }

    public void setMaxLength_(int maxLength_) {
        this.maxLength_ = maxLength_;
    }

    public String getHint_() {
        return hint_;
    }

    public void setHint_(String hint_) {
        this.hint_ = hint_;
    }

    public int getInputType_() {
        return inputType_;
    }

    public void setInputType_(int inputType_) {
        this.inputType_ = inputType_;
    }

    public boolean isChangeLine_() {
        return changeLine_;
    }

    public void setChangeLine_(boolean changeLine_) {
        this.changeLine_ = changeLine_;
    }
}
