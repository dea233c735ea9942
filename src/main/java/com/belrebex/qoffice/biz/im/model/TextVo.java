/*
 * Holds the body details of a text message: reply target, mention lists, revoke info, rich title
 * and content, plus local display state. The fields marked with Gson's @Expose form the JSON part.
 * isShow, translatedContent, isProgress and mAtList carry no @Expose. Parcelling writes a fixed
 * field order that the Parcel constructor reads back in the same order, and mAtList goes through
 * Java serialization.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.belrebex.qoffice.biz.im.vo.AtVo;

import java.util.ArrayList;
import java.util.List;

public class TextVo implements Parcelable {

    @Expose
    private ReplyVo reply;
    @Expose
    private List<String> atList;
    @Expose
    private List<String> atNameList;
    @Expose
    private boolean atAll;
    @Expose
    private long revokeTime;
    @Expose
    private String revokeText;
    private boolean isShow;
    private String translatedContent;
    private boolean isProgress;
    @Expose
    private String title;
    @Expose
    private String content;
    private ArrayList<AtVo> mAtList;

    public TextVo() {
    }


    public ReplyVo getReply() {
        return reply;
    }

    public void setReply(ReplyVo reply) {
        this.reply = reply;
    }

    public List<String> getAtList() {
        return atList;
    }

    public void setAtList(List<String> atList) {
        this.atList = atList;
    }

    public List<String> getAtNameList() {
        return atNameList;
    }

    public void setAtNameList(List<String> atNameList) {
        this.atNameList = atNameList;
    }

    public boolean isAtAll() {
        return atAll;
    }

    public void setAtAll(boolean atAll) {
        this.atAll = atAll;
    }

    public long getRevokeTime() {
        return revokeTime;
    }

    public void setRevokeTime(long revokeTime) {
        this.revokeTime = revokeTime;
    }

    public String getRevokeText() {
        return revokeText;
    }

    public void setRevokeText(String revokeText) {
        this.revokeText = revokeText;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getTranslatedContent() {
        return translatedContent;
    }

    public void setTranslatedContent(String translatedContent) {
        this.translatedContent = translatedContent;
    }

    public boolean isProgress() {
        return isProgress;
    }

    public void setProgress(boolean progress) {
        isProgress = progress;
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

    public ArrayList<AtVo> getAtVoList() {
        return mAtList;
    }

    public void setAtVoList(ArrayList<AtVo> atVos) {
        mAtList = atVos;
    }

    /**
     * The read order must match writeToParcel field for field: reply, atList, atAll byte,
     * atNameList, revokeText, revokeTime, title, content, mAtList. Reordering either side shifts
     * every later field.
     */
    protected TextVo(Parcel in) {
        this.reply = in.readParcelable(ReplyVo.class.getClassLoader());
        this.atList = in.createStringArrayList();
        this.atAll = in.readByte() != 0;
        this.atNameList = in.createStringArrayList();
        this.revokeText = in.readString();
        this.revokeTime = in.readLong();
        this.title = in.readString();
        this.content = in.readString();
        // readSerializable returns Object, hence the unchecked cast; every AtVo in the list must
        // be Serializable for writeSerializable to succeed.
        this.mAtList = (ArrayList<AtVo>) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.reply, flags);
        dest.writeStringList(this.atList);
        // atAll is stored as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        dest.writeByte((byte) (this.atAll ? 1 : 0));
        dest.writeStringList(this.atNameList);
        dest.writeString(this.revokeText);
        dest.writeLong(this.revokeTime);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeSerializable(this.mAtList);
    }

    public static final Creator<TextVo> CREATOR = new Creator<TextVo>() {
        @Override
        public TextVo createFromParcel(Parcel in) {
            return new TextVo(in);
        }

        @Override
        public TextVo[] newArray(int size) {
            return new TextVo[size];
        }
    };

    /**
     * True when either title or content is non-empty; for example, title "" with content "Hi"
     * gives true, and both null give false.
     */
    public boolean isRichMsg() {
        return !TextUtils.isEmpty(title) || !TextUtils.isEmpty(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
