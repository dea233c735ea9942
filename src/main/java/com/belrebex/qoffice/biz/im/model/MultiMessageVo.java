/*
 * Combined message that bundles several MessageVo items into one JSON extra of the form
 * {"list":[...]}, where each entry holds type, sendTime, content, sendId, name and that item's own
 * extra string. getExtraData and getList are inverse steps: the first builds that JSON from list,
 * and the second rebuilds typed items through MessageVo.getMessageVo and each item's own
 * handleExtra, so every item's payload is handled by its own class. Database rows and network
 * messages feed their extra into handleExtra. A Parcel carries only the base fields, so list is
 * not restored from one.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.belrebex.base.core.db.generator.GroupMessage;
import com.belrebex.base.core.db.generator.SingleMessage;
import com.belrebex.component.util.Jsons;
import com.belrebex.protocol.msgstruct.ImMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 多消息
 */

public class MultiMessageVo extends MessageVo{
    /**
     * Replaced on every handleExtra call; after an empty or unreadable extra it holds an empty
     * list, not null.
     */
    public List<MessageVo> list;

    @Override
    public void setGroupFromDb(GroupMessage groupMessage) {
        super.setGroupFromDb(groupMessage);
        handleExtra(groupMessage.getExtra());
    }

    @Override
    public void setSingleFromDb(SingleMessage singleMessage) {
        super.setSingleFromDb(singleMessage);
        handleExtra(singleMessage.getExtra());
    }

    @Override
    public String getExtraData(boolean isForward) {
        return getExtraData(list, isForward);
    }

    /**
     * Example: two items produce {"list":[{...},{...}]}, where each "extra" value is the string
     * from that item's own getExtraData, so a nested MultiMessageVo embeds its JSON as a string. A
     * null or empty list returns an empty string.
     */
    public static String getExtraData(List<MessageVo> messageVoList, boolean isForward) {
        if (messageVoList != null && messageVoList.size() > 0) {
            List<Map<String, Object>> dataList = new ArrayList<>();
            Map<String, Object> dataMap;
            for (MessageVo vo : messageVoList) {
                dataMap = new HashMap<>();
                dataMap.put("type", vo.type);
                dataMap.put("sendTime", vo.sendTime);
                dataMap.put("content", vo.content);
                dataMap.put("sendId", vo.sendId);
                dataMap.put("name", vo.name);
                dataMap.put("extra", vo.getExtraData(isForward));

                dataList.add(dataMap);
            }
            dataMap = new HashMap<>();
            dataMap.put("list", dataList);
            return Jsons.toJson(dataMap);
        }
        return "";
    }

    @Override
    public void handleExtra(String extra) {
        // Unlike the single-payload messages, an empty extra clears list to an empty list instead
        // of keeping the old one.
        list = getList(extra);
    }

    public static List<MessageVo> getList(String extra) {
        List<MessageVo> messageVoList = new ArrayList<>();
        MessageVo messageVo;
        if (!TextUtils.isEmpty(extra)) {
            // Any error, such as a missing "list" key leaving array null or an entry that is not
            // an object, lands in the catch, so the result keeps only the entries parsed before
            // the error.
            try {
                JSONArray array = new JSONObject(extra).optJSONArray("list");
                int size = array.length();
                if (size > 0) {
                    JSONObject jsonObject;
                    int type;
                    for (int i = 0; i < size; i++) {
                        jsonObject = array.getJSONObject(i);
                        // A missing number reads as 0 and a missing string as empty rather than
                        // throwing; the keys read here are the ones getExtraData writes.
                        type = jsonObject.optInt("type");
                        messageVo = MessageVo.getMessageVo(type);
                        messageVo.type = type;
                        messageVo.sendTime = jsonObject.optLong("sendTime");
                        messageVo.content = jsonObject.optString("content");
                        messageVo.name = jsonObject.optString("name");
                        messageVo.sendId = jsonObject.optString("sendId");
                        // The item's own class parses its extra, after content is set, so classes
                        // that copy content, such as ImageMessageVo, see the right value.
                        messageVo.handleExtra(jsonObject.optString("extra"));

                        messageVoList.add(messageVo);
                    }
                }
            } catch (Throwable e) {
            }
        }
        return messageVoList;
    }

    @Override
    public void setFromNet(ImMessage netMessage) {
        super.setFromNet(netMessage);
        if (netMessage.getExtdata() != null) {
            handleExtra(new String(netMessage.getExtdata()));
        }
    }

    public static final Parcelable.Creator<MultiMessageVo> CREATOR = new Parcelable.Creator<MultiMessageVo>() {
        @Override
        public MultiMessageVo createFromParcel(Parcel in) {
            return new MultiMessageVo(in);
        }

        @Override
        public MultiMessageVo[] newArray(int size) {
            return new MultiMessageVo[size];
        }
    };

    public MultiMessageVo() {
        super();
    }

    public MultiMessageVo(Parcel in) {
        // Only the base fields are read, matching writeToParcel, which adds nothing after them.
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

}
