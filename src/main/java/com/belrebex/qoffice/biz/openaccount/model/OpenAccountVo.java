/*
 * Holds one open account's display data and converts it between the network OpenAccount, the
 * database OpenAccountEntity and this object. setFromNet and setFromDb fill the fields in place,
 * and getEntity builds a new entity from them. Menus travel as a JSON string in the other two
 * forms and are parsed into AccountMenu items here. equalSelf compares two instances field by
 * field and returns true only when every compared field matches.
 */
package com.belrebex.qoffice.biz.openaccount.model;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.db.generator.OpenAccountEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.pinyin.PinyinUnit;
import com.belrebex.protocol.openaccount.OpenAccount;

import java.io.Serializable;
import java.util.List;

public class OpenAccountVo implements Serializable {
    public String openId;
    public String name;
    public String logoUrl;
    /**
     * Parsed from the menus JSON string; it can stay null when the network record carries no menu
     * string.
     */
    public List<AccountMenu> menus;
    public int type;
    public long updateTime;
    public String address;
    //简介
    public String introduce;
    //服务电话
    public String serviceTelephone;
    //创建者的uid
    public String owner;

    public String pinyin;

    public boolean isMute;

    public int function;

    /**
     * None of the conversion methods fill or store this; only getPinyinUnits and setPinyinUnits
     * touch it.
     */
    public List<PinyinUnit> mPinyinUnits;



    /**
     * Copies each field from a network record. Menus are parsed only when the menu string is
     * non-empty, so an empty one leaves menus with its earlier value (null on a new object). The
     * mute flag arrives as an int: 1 means muted, and any other value, such as 0 or 2, means not
     * muted.
     */
    public void setFromNet(OpenAccount openAccount) {
        openId = openAccount.getOpenId();
        name = openAccount.getName();
        logoUrl = openAccount.getLogoUrl();
        if (!TextUtils.isEmpty(openAccount.getMenus())) {
            menus = CommonUtils.parseJson(openAccount.getMenus(), new TypeToken<List<AccountMenu>>() {
            });
        }
        type = openAccount.getType();
        updateTime = openAccount.getUpdateTime();
        introduce = openAccount.getIntroduce();
        owner = openAccount.getOwner();
        serviceTelephone = openAccount.getServiceTelephone();
        pinyin = openAccount.getPinyin();
        isMute = openAccount.getIsMute()==1;
        address = openAccount.getAddress();
        function = openAccount.getFunction();
    }

    /**
     * Builds a new entity for storage. Menus are turned back into JSON, the reverse of the parse
     * in the two set methods. The pinyin units are not stored.
     */
    public OpenAccountEntity getEntity() {
        OpenAccountEntity entity = new OpenAccountEntity();
        entity.setOpenId(openId);
        entity.setName(name);
        entity.setLogoUrl(logoUrl);
        entity.setMenus(CommonUtils.toJson(menus));
        entity.setType(type);
        entity.setUpdateTime(updateTime);
        entity.setIntroduce(introduce);
        entity.setOwner(owner);
        entity.setServiceTelephone(serviceTelephone);
        entity.setPinyin(pinyin);
        entity.setIsMute(isMute);
        entity.setAddress(address);
        entity.setFunction(function);
        return entity;
    }

    /**
     * Unlike setFromNet, this parses the stored menu string without an empty check, and the mute
     * flag is already a boolean here.
     */
    public void setFromDb(OpenAccountEntity entity) {
        openId = entity.getOpenId();
        name = entity.getName();
        logoUrl = entity.getLogoUrl();
        menus = CommonUtils.parseJson(entity.getMenus(), new TypeToken<List<AccountMenu>>() {
        });
        type = entity.getType();
        updateTime = entity.getUpdateTime();
        introduce = entity.getIntroduce();
        owner = entity.getOwner();
        serviceTelephone = entity.getServiceTelephone();
        pinyin = entity.getPinyin();
        isMute = entity.getIsMute();
        address = entity.getAddress();
        function = entity.getFunction();
    }

    public List<PinyinUnit> getPinyinUnits() {
        return mPinyinUnits;
    }

    public void setPinyinUnits(List<PinyinUnit> pinyinUnits) {
        this.mPinyinUnits = pinyinUnits;
    }

    /**
     * Returns false on null input or on the first field that differs. Primitives are compared
     * directly. Each string is compared with a null check on both sides: null matches only null,
     * and otherwise String.equals decides. Menus are compared by their JSON text, so two separate
     * lists with the same items in the same order match. Pinyin, function and the pinyin units are
     * not compared.
     */
    public boolean equalSelf(OpenAccountVo vo) {
        if (vo == null) {
            return false;
        }

        if (this.type != vo.type) {
            return false;
        }

        if (this.updateTime != vo.updateTime) {
            return false;
        }

        if (this.isMute != vo.isMute) {
            return false;
        }

        if (this.openId == null && vo.openId != null) {
            return false;
        }
        if (this.openId != null && !this.openId.equals(vo.openId)) {
            return false;
        }

        if (this.name == null && vo.name != null) {
            return false;
        }
        if (this.name != null && !this.name.equals(vo.name)) {
            return false;
        }

        if (this.logoUrl == null && vo.logoUrl != null) {
            return false;
        }
        if (this.logoUrl != null && !this.logoUrl.equals(vo.logoUrl)) {
            return false;
        }

        if (this.introduce == null && vo.introduce != null) {
            return false;
        }
        if (this.introduce != null && !this.introduce.equals(vo.introduce)) {
            return false;
        }

        if (this.owner == null && vo.owner != null) {
            return false;
        }
        if (this.owner != null && !this.owner.equals(vo.owner)) {
            return false;
        }

        if (this.serviceTelephone == null && vo.serviceTelephone != null) {
            return false;
        }
        if (this.serviceTelephone != null && !this.serviceTelephone.equals(vo.serviceTelephone)) {
            return false;
        }
        if (this.address == null && vo.address != null) {
            return false;
        }
        if (this.address != null && !this.address.equals(vo.address)) {
            return false;
        }

        if (this.menus == null && vo.menus != null) {
            return false;
        }
        if (this.menus != null && !CommonUtils.toJson(this.menus).equals(CommonUtils.toJson(vo.menus))) {
            return false;
        }
        return true;
    }
}
