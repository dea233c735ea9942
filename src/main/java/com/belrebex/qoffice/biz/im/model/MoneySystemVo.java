/*
 * Holds a money system notice: a title, a description, an amount kept as text, an action string
 * and a list of DataVo entries. Parcelling writes the four strings and then the typed list, and
 * the Parcel constructor reads them back in that sequence, rebuilding the entries through
 * DataVo.CREATOR.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Money system notice payload.
 */
public class MoneySystemVo implements Parcelable {
    private String title;
    private String desc;
    /**
     * The amount is a String, so this class does no parsing or rounding; whatever text was set is
     * parcelled unchanged.
     */
    private String money;
    private String action;
    private List<DataVo> data;

    public MoneySystemVo() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public List<DataVo> getData() {
        return data;
    }

    public void setData(List<DataVo> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(money);
        dest.writeString(action);
        // The list is written last; a null list is written as such and read back as null by
        // createTypedArrayList.
        dest.writeTypedList(data);
    }

    public MoneySystemVo(Parcel in) {
        title = in.readString();
        desc = in.readString();
        money = in.readString();
        action = in.readString();
        data = in.createTypedArrayList(DataVo.CREATOR);
    }

    public static final Parcelable.Creator<MoneySystemVo> CREATOR = new Parcelable.Creator<MoneySystemVo>() {
        @Override
        public MoneySystemVo createFromParcel(Parcel in) {
            return new MoneySystemVo(in);
        }
        @Override
        public MoneySystemVo[] newArray(int size) {
            return new MoneySystemVo[size];
        }
    };
}
