/*
 * Holds one collected item and moves it between two forms: typed payload objects (audio, picture,
 * video, assistant, position, text or a merged message list) and one JSON string in content, with
 * contentType choosing which applies. getContent builds and caches the JSON from the payload that
 * matches contentType when content is empty. Each typed getter does the reverse, parsing content
 * lazily, and returns null when contentType does not match. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them, and equality and hash rest only on
 * uniqueId.
 */
package com.belrebex.qoffice.biz.collection.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.qoffice.biz.im.model.AssistantVo;
import com.belrebex.qoffice.biz.im.model.AudioVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.MultiMessageVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.im.model.PositionVo;
import com.belrebex.qoffice.biz.im.model.VedioVo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionVo implements Parcelable {
    private String uid;
    private String name;
    private String uniqueId;
    private long collectTime;
    /**
     * Selects which payload is meaningful; the getters below pair 1 with textVo, 2 with pictureVo,
     * 3 with audioVo, 10 with assistantVo, 26 with positionVo, 31 with list and 35 with vedioVo.
     */
    private int contentType;
    private int uidType;
    /**
     * JSON form of the payload; once non-empty it is returned as is by getContent and is the
     * source every typed getter parses from.
     */
    private String content;
    private AudioVo audioVo;
    private PictureVo pictureVo;
    private VedioVo vedioVo;
    private AssistantVo assistantVo;
    private PositionVo positionVo;
    private String textVo;
    /**
     * 合并消息列表，contentType 为 31 时使用
     */
    private List<MessageVo> list;

    public CollectionVo() {
    }

    /**
     * Reads in the same order writeToParcel writes, with content before uidType and vedioVo last;
     * changing one side without the other shifts every later field. list is not read here, so for
     * type 31 it comes back through content and getList.
     */
    protected CollectionVo(Parcel in) {
        uid = in.readString();
        name = in.readString();
        uniqueId = in.readString();
        collectTime = in.readLong();
        contentType = in.readInt();
        content = in.readString();
        uidType = in.readInt();
        audioVo = in.readParcelable(AudioVo.class.getClassLoader());
        pictureVo = in.readParcelable(PictureVo.class.getClassLoader());
        assistantVo = in.readParcelable(AssistantVo.class.getClassLoader());
        positionVo = in.readParcelable(PositionVo.class.getClassLoader());
        textVo = in.readString();
        vedioVo = in.readParcelable(VedioVo.class.getClassLoader());
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeString(uniqueId);
        dest.writeLong(collectTime);
        dest.writeInt(contentType);
        // list itself is not parcelled, so for contentType 31 with empty content the merged
        // messages are serialized into the content slot instead, letting getList rebuild them
        // after unparcelling.
        dest.writeString(TextUtils.isEmpty(content) && contentType == 31 && list != null
                ? MultiMessageVo.getExtraData(list, true) : content);
        dest.writeInt(uidType);
        dest.writeParcelable(audioVo, flags);
        dest.writeParcelable(pictureVo, flags);
        dest.writeParcelable(assistantVo, flags);
        dest.writeParcelable(positionVo, flags);
        dest.writeString(textVo);
        dest.writeParcelable(vedioVo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild instances from a Parcel; createFromParcel delegates to the
     * protected constructor.
     */
    public static final Parcelable.Creator<CollectionVo> CREATOR = new Parcelable.Creator<CollectionVo>() {
        @Override
        public CollectionVo createFromParcel(Parcel source) {
            return new CollectionVo(source);
        }

        @Override
        public CollectionVo[] newArray(int size) {
            return new CollectionVo[size];
        }
    };

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public long getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(long collectTime) {
        this.collectTime = collectTime;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getUidType() {
        return uidType;
    }

    public void setUidType(int uidType) {
        this.uidType = uidType;
    }

    public String getContent() {
        // Set or cached content wins over the payload fields, so changing a payload after content
        // was built does not change what is returned here.
        if (!TextUtils.isEmpty(content)) {
            return content;
        }
        // For any contentType not listed, content stays as it was, empty or null.
        switch (contentType) {
            case 10:
                content = CommonUtils.toJsonExpose(assistantVo);
                break;
            case 2:
                content = CommonUtils.toJsonExpose(pictureVo);
                break;
            case 35:
                content = CommonUtils.toJsonExpose(vedioVo);
                break;
            case 3:
                content = CommonUtils.toJsonExpose(audioVo);
                break;
            case 31:
                content = MultiMessageVo.getExtraData(list, true);
                break;
            case 1:
                // Text is wrapped as a one-key map, so textVo hi becomes {"content":"hi"}, the
                // shape getTextVo reads back.
                Map<String, String> contentText = new HashMap<>();
                contentText.put("content", textVo);
                content = CommonUtils.toJson(contentText);
                break;
            case 26:
                content = CommonUtils.toJsonExpose(positionVo);
                break;
            default:
                break;
        }
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public AudioVo getAudioVo() {
        // Returns null for other types even if audioVo was set; otherwise content is parsed once
        // and the result kept for later calls.
        if (contentType != 3) {
            return null;
        }
        if (audioVo == null) {
            audioVo = CommonUtils.parseJsonWithExpose(content, AudioVo.class);
        }
        return audioVo;
    }

    public void setAudioVo(AudioVo audioVo) {
        this.audioVo = audioVo;
    }

    public PictureVo getPictureVo() {
        // Same lazy parse as getAudioVo, keyed on type 2.
        if (contentType != 2) {
            return null;
        }
        if (pictureVo == null) {
            pictureVo = CommonUtils.parseJsonWithExpose((content), PictureVo.class);
        }
        return pictureVo;
    }

    public void setVedioVo(VedioVo vedioVo) {
        this.vedioVo = vedioVo;
    }

    public VedioVo getVedioVo() {
        if (contentType != 35) {
            return null;
        }
        if (vedioVo == null) {
            vedioVo = CommonUtils.parseJsonWithExpose(content, VedioVo.class);
        }
        return vedioVo;
    }

    public void setPictureVo(PictureVo pictureVo) {
        this.pictureVo = pictureVo;
    }

    public AssistantVo getAssistantVo() {
        if (contentType != 10) {
            return null;
        }
        if (assistantVo == null) {
            assistantVo = CommonUtils.parseJsonWithExpose(content, AssistantVo.class);
        }
        return assistantVo;
    }

    public void setAssistantVo(AssistantVo assistantVo) {
        this.assistantVo = assistantVo;
    }

    public PositionVo getPositionVo() {
        if (contentType != 26) {
            return null;
        }
        if (positionVo == null) {
            positionVo = CommonUtils.parseJsonWithExpose(content, PositionVo.class);
        }
        return positionVo;
    }

    public void setPositionVo(PositionVo positionVo) {
        this.positionVo = positionVo;
    }

    public String getTextVo() {
        if (contentType != 1) {
            return null;
        }
        // Parses content as the map getContent writes; if parsing yields null, the raw content is
        // taken as the text itself.
        if (TextUtils.isEmpty(textVo)) {
            Map<String, String> contentText = CommonUtils.parseJson(content,
                    new TypeToken<Map<String, String>>() {
                    });
            if (contentText == null) {
                textVo = content;
            } else {
                textVo = contentText.get("content");
            }
        }
        return textVo;
    }

    public void setTextVo(String textVo) {
        this.textVo = textVo;
    }

    public List<MessageVo> getList() {
        if (contentType != 31) {
            return null;
        }
        // Rebuilt from content, which after unparcelling holds the serialized list written by
        // writeToParcel.
        if (list == null) {
            list = MultiMessageVo.getList(content);
        }
        return list;
    }

    public void setList(List<MessageVo> list) {
        this.list = list;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CollectionVo that = (CollectionVo) o;

        // Items with the same uniqueId are equal whatever their other fields, matching hashCode so
        // sets and maps deduplicate by id.
        return uniqueId.equals(that.uniqueId);
    }

    @Override
    public int hashCode() {
        return uniqueId.hashCode();
    }
}
