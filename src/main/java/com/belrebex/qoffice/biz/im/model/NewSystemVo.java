/*
 * Carries a system notice with a title, body, colour, action, an integer dialog type, an integer
 * state and a list of description lines. The setters allow state to change after construction.
 * writeToParcel and the Parcel constructor move all seven fields in one shared order, so a notice
 * passed between components keeps its state value.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * System notice payload; state 1 marks it handled.
 */
public class NewSystemVo implements Parcelable {
    private String title;
    private String content;
    private String color;
    private String action;
    /**
     * Integer code not interpreted in this class; it defaults to 0 on a new instance.
     */
    private int dialogType;
    /**
     * Only the value 1 is given a meaning by the class comment; any other int, including the
     * default 0, is stored and parcelled the same way.
     */
    private int state;
    private List<String> desc;

    public NewSystemVo() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getDialogType() {
        return dialogType;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<String> getDesc() {
        return desc;
    }

    public void setDesc(List<String> desc) {
        this.desc = desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(color);
        dest.writeString(action);
        dest.writeInt(dialogType);
        dest.writeInt(state);
        dest.writeStringList(desc);
    }

    public NewSystemVo(Parcel in) {
        title = in.readString();
        content = in.readString();
        color = in.readString();
        action = in.readString();
        // dialogType and state are both ints written back to back, so swapping these two reads
        // would compile and run but exchange their values.
        dialogType = in.readInt();
        state = in.readInt();
        desc = in.createStringArrayList();
    }

    public static final Parcelable.Creator<NewSystemVo> CREATOR = new Parcelable.Creator<NewSystemVo>() {
        @Override
        public NewSystemVo createFromParcel(Parcel in) {
            return new NewSystemVo(in);
        }
        @Override
        public NewSystemVo[] newArray(int size) {
            return new NewSystemVo[size];
        }
    };
}
