/*
 * Holds a two-level menu in insertion order: each first-level name maps to second-level names, and
 * each second-level name has a click listener. addData builds the map lazily, and the getters read
 * it back. When parcelled, only the names survive. Restored entries carry null listeners.
 */
package com.belrebex.qoffice.biz.openaccount.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OpenAccountDetailButtomFragmentData implements Parcelable {
    public static final String KEY = "WechatButtomFragmentData";


    /**
     * data中,第一个key对应的是一级菜单名称,value是二级Map
     * data中,二级key对应的是二级菜单名称,value是对应的onclick事件
     */
    private LinkedHashMap<String, LinkedHashMap<String, View.OnClickListener>> data;

    public OpenAccountDetailButtomFragmentData() {
    }

    protected OpenAccountDetailButtomFragmentData(Parcel in) {
        // Reads back the menu names that writeToParcel wrote, in their order, each with no click
        // handler. If data was null, a count of -1 was written and data stays null.
        for (int i = in.readInt(); i > 0; i--) {
            String oneKey = in.readString();
            // A first-level name that had an empty second-level list is not restored, because
            // addData runs only inside this inner loop.
            for (String twoKey : in.createStringArrayList()) {
                addData(oneKey, twoKey, null);
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Click handlers cannot be marshalled, so only the menu names are written.
        try {
            // The constructor's loop skips both -1 and 0, so a null map and an empty map both come
            // back as null.
            dest.writeInt(null != data ? data.size() : -1);
            if (null != data) {
                for (Map.Entry<String, LinkedHashMap<String, View.OnClickListener>> entry : data.entrySet()) {
                    dest.writeString(entry.getKey());
                    dest.writeStringList(new ArrayList<>(entry.getValue().keySet()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OpenAccountDetailButtomFragmentData> CREATOR = new Creator<OpenAccountDetailButtomFragmentData>() {
        @Override
        public OpenAccountDetailButtomFragmentData createFromParcel(Parcel in) {
            return new OpenAccountDetailButtomFragmentData(in);
        }

        @Override
        public OpenAccountDetailButtomFragmentData[] newArray(int size) {
            return new OpenAccountDetailButtomFragmentData[size];
        }
    };

    /**
     * 获取所有一级菜单
     */
    public List<String> getOneLevelKeys() {
        // Returns a new list in insertion order. It is empty when nothing has been added.
        List<String> list = new ArrayList<>();
        if (null != data && null != data.keySet()) {
            for (String key : data.keySet()) {
                list.add(key);
            }
        }
        return list;
    }

    /**
     * 根据key获取value
     */
    public Map<String, View.OnClickListener> getTwoLevelViewbyKey(String key) {
        // Returns the stored inner map itself, not a copy. The result is null when nothing was
        // added or the key is absent.
        if (null != data) {
            return data.get(key);
        }
        return null;
    }

    public void addData(String oneKey, String twoKey, View.OnClickListener onClickListener) {
        if (null == data) {
            data = new LinkedHashMap<>();
        }
        // An existing first-level entry is reused. Re-putting an existing key keeps its first
        // position and replaces only the listener. Example: A/x, B/y, A/z gives A:{x,z}, B:{y}, in
        // the order A, B.
        LinkedHashMap<String, View.OnClickListener> onClickListenerLinkedHashMap = data.get(oneKey);
        if (null == onClickListenerLinkedHashMap) {
            onClickListenerLinkedHashMap = new LinkedHashMap<>();
        }
        onClickListenerLinkedHashMap.put(twoKey, onClickListener);
        data.put(oneKey, onClickListenerLinkedHashMap);
    }
}
