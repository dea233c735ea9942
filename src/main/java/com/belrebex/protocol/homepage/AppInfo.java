/*
 * Holds one app entry's descriptive, launch, organization and visibility values, and converts them
 * to and from the PackData wire form. packData writes a count byte, then a type byte and a value
 * for each field. It always writes the first 25 fields and writes only as many of the last seven
 * as the count says. unpackData reads in the same order and checks every type byte, while size
 * predicts how many bytes packData will produce. packData and size derive the count with the same
 * nested test, so all three methods must keep the same field order and the same trailing-default
 * rules.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * Implements PackStruct through packData, unpackData and size; every getter and setter stores or
 * returns the field as is, without checks.
 */
public class AppInfo implements PackStruct {

	/**
	 * appId_ through adminUrl_ are the 25 fields packData always writes, whatever their values,
	 * and strings among them are handed to packString even when null.
	 */
	protected String appId_;
	protected int appType_;
	protected String h5Feature_;
	protected String androidPackage_;
	protected String androidActivity_;
	protected String iosSchema_;
	protected String appName_;
	protected String description_;
	protected String icon_;
	protected String appLanguage_;
	protected int version_;
	protected int needAuth_;
	protected int isSubscribe_;
	protected int appPosition_;
	protected int tag_;
	protected int orgType_;
	protected int source_;
	protected String appAbstract_;
	protected String textIntroduction_;
	protected String imgIntroduction_;
	protected int isOrg_;
	protected String name_;
	protected String mobile_;
	protected String address_;
	protected String adminUrl_;
	/**
	 * packData and size compare this field and the six below it with these initial values when
	 * counting how many trailing fields to leave out.
	 */
	protected int tokenType_ = 0;
	/**
	 * Starts null, so packData writes a single zero byte in place of a count; unpackData leaves it
	 * unchanged when the received count is zero.
	 */
	protected ArrayList<ShortCutVo> appShortcuts_;
	/**
	 * Starts non-null, so a default instance fails the visibleSetting_ == null test and its count
	 * stops at 28 (32 minus webUrl_, isAllOrg_, status_ and orgId_); tokenType_, appShortcuts_ and
	 * visibleSetting_ are then still written.
	 */
	protected VisibleSetting visibleSetting_ = new VisibleSetting();
	protected long orgId_ = 0;
	protected int status_ = 0;
	protected int isAllOrg_ = 0;
	protected String webUrl_ = "";

	/**
	 * @return - app id
	 */
	public String getAppId() {
		return appId_;
	}

	/**
	 * Set app id
	 * 
	 * @param appId
	 *            - app id
	 */
	public void setAppId(String appId) {
		this.appId_ = appId;
	}

	/**
	 * @return - 应用类型
	 */
	public int getAppType() {
		return appType_;
	}

	/**
	 * Set 应用类型
	 * 
	 * @param appType
	 *            - 应用类型
	 */
	public void setAppType(int appType) {
		this.appType_ = appType;
	}

	/**
	 * @return - h5 feature
	 */
	public String getH5Feature() {
		return h5Feature_;
	}

	/**
	 * Set h5 feature
	 * 
	 * @param h5Feature
	 *            - h5 feature
	 */
	public void setH5Feature(String h5Feature) {
		this.h5Feature_ = h5Feature;
	}

	/**
	 * @return - android包名
	 */
	public String getAndroidPackage() {
		return androidPackage_;
	}

	/**
	 * Set android包名
	 * 
	 * @param androidPackage
	 *            - android包名
	 */
	public void setAndroidPackage(String androidPackage) {
		this.androidPackage_ = androidPackage;
	}

	/**
	 * @return - android Activity路径
	 */
	public String getAndroidActivity() {
		return androidActivity_;
	}

	/**
	 * Set android Activity路径
	 * 
	 * @param androidActivity
	 *            - android Activity路径
	 */
	public void setAndroidActivity(String androidActivity) {
		this.androidActivity_ = androidActivity;
	}

	/**
	 * @return - ios schema
	 */
	public String getIosSchema() {
		return iosSchema_;
	}

	/**
	 * Set ios schema
	 * 
	 * @param iosSchema
	 *            - ios schema
	 */
	public void setIosSchema(String iosSchema) {
		this.iosSchema_ = iosSchema;
	}

	/**
	 * @return - 应用名称
	 */
	public String getAppName() {
		return appName_;
	}

	/**
	 * Set 应用名称
	 * 
	 * @param appName
	 *            - 应用名称
	 */
	public void setAppName(String appName) {
		this.appName_ = appName;
	}

	/**
	 * @return - 描述
	 */
	public String getDescription() {
		return description_;
	}

	/**
	 * Set 描述
	 * 
	 * @param description
	 *            - 描述
	 */
	public void setDescription(String description) {
		this.description_ = description;
	}

	/**
	 * @return - 图标
	 */
	public String getIcon() {
		return icon_;
	}

	/**
	 * Set 图标
	 * 
	 * @param icon
	 *            - 图标
	 */
	public void setIcon(String icon) {
		this.icon_ = icon;
	}

	/**
	 * @return - 前端显示语言标识
	 */
	public String getAppLanguage() {
		return appLanguage_;
	}

	/**
	 * Set 前端显示语言标识
	 * 
	 * @param appLanguage
	 *            - 前端显示语言标识
	 */
	public void setAppLanguage(String appLanguage) {
		this.appLanguage_ = appLanguage;
	}

	/**
	 * @return - 版本号
	 */
	public int getVersion() {
		return version_;
	}

	/**
	 * Set 版本号
	 * 
	 * @param version
	 *            - 版本号
	 */
	public void setVersion(int version) {
		this.version_ = version;
	}

	/**
	 * @return - 是否需要鉴权
	 */
	public int getNeedAuth() {
		return needAuth_;
	}

	/**
	 * Set 是否需要鉴权
	 * 
	 * @param needAuth
	 *            - 是否需要鉴权
	 */
	public void setNeedAuth(int needAuth) {
		this.needAuth_ = needAuth;
	}

	/**
	 * @return - 是否可订阅标识
	 */
	public int getIsSubscribe() {
		return isSubscribe_;
	}

	/**
	 * Set 是否可订阅标识
	 * 
	 * @param isSubscribe
	 *            - 是否可订阅标识
	 */
	public void setIsSubscribe(int isSubscribe) {
		this.isSubscribe_ = isSubscribe;
	}

	/**
	 * @return - 位置标识
	 */
	public int getAppPosition() {
		return appPosition_;
	}

	/**
	 * Set 位置标识
	 * 
	 * @param appPosition
	 *            - 位置标识
	 */
	public void setAppPosition(int appPosition) {
		this.appPosition_ = appPosition;
	}

	/**
	 * @return - 标签标记
	 */
	public int getTag() {
		return tag_;
	}

	/**
	 * Set 标签标记
	 * 
	 * @param tag
	 *            - 标签标记
	 */
	public void setTag(int tag) {
		this.tag_ = tag;
	}

	/**
	 * @return - 组织类型
	 */
	public int getOrgType() {
		return orgType_;
	}

	/**
	 * Set 组织类型
	 * 
	 * @param orgType
	 *            - 组织类型
	 */
	public void setOrgType(int orgType) {
		this.orgType_ = orgType;
	}

	/**
	 * @return - 应用来源
	 */
	public int getSource() {
		return source_;
	}

	/**
	 * Set 应用来源
	 * 
	 * @param source
	 *            - 应用来源
	 */
	public void setSource(int source) {
		this.source_ = source;
	}

	/**
	 * @return - 应用简介
	 */
	public String getAppAbstract() {
		return appAbstract_;
	}

	/**
	 * Set 应用简介
	 * 
	 * @param appAbstract
	 *            - 应用简介
	 */
	public void setAppAbstract(String appAbstract) {
		this.appAbstract_ = appAbstract;
	}

	/**
	 * @return - 文字介绍
	 */
	public String getTextIntroduction() {
		return textIntroduction_;
	}

	/**
	 * Set 文字介绍
	 * 
	 * @param textIntroduction
	 *            - 文字介绍
	 */
	public void setTextIntroduction(String textIntroduction) {
		this.textIntroduction_ = textIntroduction;
	}

	/**
	 * @return - 图片介绍
	 */
	public String getImgIntroduction() {
		return imgIntroduction_;
	}

	/**
	 * Set 图片介绍
	 * 
	 * @param imgIntroduction
	 *            - 图片介绍
	 */
	public void setImgIntroduction(String imgIntroduction) {
		this.imgIntroduction_ = imgIntroduction;
	}

	/**
	 * @return - 是否是活动组织
	 */
	public int getIsOrg() {
		return isOrg_;
	}

	/**
	 * Set 是否是活动组织
	 * 
	 * @param isOrg
	 *            - 是否是活动组织
	 */
	public void setIsOrg(int isOrg) {
		this.isOrg_ = isOrg;
	}

	/**
	 * @return - 名字
	 */
	public String getName() {
		return name_;
	}

	/**
	 * Set 名字
	 * 
	 * @param name
	 *            - 名字
	 */
	public void setName(String name) {
		this.name_ = name;
	}

	/**
	 * @return - 电话
	 */
	public String getMobile() {
		return mobile_;
	}

	/**
	 * Set 电话
	 * 
	 * @param mobile
	 *            - 电话
	 */
	public void setMobile(String mobile) {
		this.mobile_ = mobile;
	}

	/**
	 * @return - 地点
	 */
	public String getAddress() {
		return address_;
	}

	/**
	 * Set 地点
	 * 
	 * @param address
	 *            - 地点
	 */
	public void setAddress(String address) {
		this.address_ = address;
	}

	/**
	 * @return - adminUrl
	 */
	public String getAdminUrl() {
		return adminUrl_;
	}

	/**
	 * Set adminUrl
	 * 
	 * @param adminUrl
	 *            - adminUrl
	 */
	public void setAdminUrl(String adminUrl) {
		this.adminUrl_ = adminUrl;
	}

	/**
	 * @return - token类型
	 */
	public int getTokenType() {
		return tokenType_;
	}

	/**
	 * Set token类型
	 * 
	 * @param tokenType
	 *            - token类型
	 */
	public void setTokenType(int tokenType) {
		this.tokenType_ = tokenType;
	}

	/**
	 * @return - 应用快捷方式
	 */
	public ArrayList<ShortCutVo> getAppShortcuts() {
		return appShortcuts_;
	}

	/**
	 * Set 应用快捷方式
	 * 
	 * @param appShortcuts
	 *            - 应用快捷方式
	 */
	public void setAppShortcuts(ArrayList<ShortCutVo> appShortcuts) {
		// Keeps the caller's list reference itself, so later changes to that list appear in the
		// next packData and size.
		this.appShortcuts_ = appShortcuts;
	}

	/**
	 * @return - 可见性设置
	 */
	public VisibleSetting getVisibleSetting() {
		return visibleSetting_;
	}

	/**
	 * Set 可见性设置
	 * 
	 * @param visibleSetting
	 *            - 可见性设置
	 */
	public void setVisibleSetting(VisibleSetting visibleSetting) {
		// Setting null here lets the count drop below 28, but only when orgId_, status_, isAllOrg_
		// and webUrl_ are also at their defaults.
		this.visibleSetting_ = visibleSetting;
	}

	/**
	 * @return - orgId
	 */
	public long getOrgId() {
		return orgId_;
	}

	/**
	 * Set orgId
	 * 
	 * @param orgId
	 *            - orgId
	 */
	public void setOrgId(long orgId) {
		this.orgId_ = orgId;
	}

	/**
	 * @return - status
	 */
	public int getStatus() {
		return status_;
	}

	/**
	 * Set status
	 * 
	 * @param status
	 *            - status
	 */
	public void setStatus(int status) {
		this.status_ = status;
	}

	/**
	 * @return - isAllOrg
	 */
	public int getIsAllOrg() {
		return isAllOrg_;
	}

	/**
	 * Set isAllOrg
	 * 
	 * @param isAllOrg
	 *            - isAllOrg
	 */
	public void setIsAllOrg(int isAllOrg) {
		this.isAllOrg_ = isAllOrg;
	}

	/**
	 * @return - webUrl
	 */
	public String getWebUrl() {
		return webUrl_;
	}

	/**
	 * Set webUrl
	 * 
	 * @param webUrl
	 *            - webUrl
	 */
	public void setWebUrl(String webUrl) {
		// A null value fails the empty-string test in packData and size, so all 32 fields are
		// written.
		this.webUrl_ = webUrl;
	}

	/**
	 * 获取成员名称
	 */
	public static ArrayList<String> names() {

		// Capacity 32 matches the 32 names added, one per field, in the same order packData writes
		// the fields.
		ArrayList<String> ret = new ArrayList<String>(32);
		ret.add("app_id");
		ret.add("app_type");
		ret.add("h5_feature");
		ret.add("androidPackage");
		ret.add("androidActivity");
		ret.add("iosSchema");
		ret.add("app_name");
		ret.add("description");
		ret.add("icon");
		ret.add("app_language");
		ret.add("version");
		ret.add("need_auth");
		ret.add("is_subscribe");
		ret.add("app_position");
		ret.add("tag");
		ret.add("org_type");
		ret.add("source");
		ret.add("appAbstract");
		ret.add("textIntroduction");
		ret.add("imgIntroduction");
		ret.add("isOrg");
		ret.add("name");
		ret.add("mobile");
		ret.add("address");
		ret.add("adminUrl");
		ret.add("tokenType");
		ret.add("appShortcuts");
		ret.add("visibleSetting");
		ret.add("orgId");
		ret.add("status");
		ret.add("isAllOrg");
		ret.add("webUrl");
		return ret;
	}

	@Override
	public void packData(PackData packd) {
		// number of fields to write; trailing default-valued fields are omitted
		byte seq = 32;
		// Each inner test runs only when every later field is at its default, so the first
		// non-default field from the end stops the counting. For example, webUrl_ "", isAllOrg_ 0,
		// status_ 0 and orgId_ 7 give 32 - 3 = 29, and orgId_ is the last field written. The
		// lowest value reachable is 25.
		if ("".equals(webUrl_)) {
			--seq;
			if (isAllOrg_ == 0) {
				--seq;
				if (status_ == 0) {
					--seq;
					if (orgId_ == 0) {
						--seq;
						if (visibleSetting_ == null) {
							--seq;
							if (appShortcuts_ == null) {
								--seq;
								if (tokenType_ == 0) {
									--seq;
								}
							}
						}
					}
				}
			}
		}
		// The count goes first so the reader knows how many type-and-value pairs follow.
		packd.packByte(seq);

		// Each field is a type byte followed by its value. Here 3 precedes every string and 2
		// every int or long, matching the tags unpackData checks for each position.
		packd.packByte((byte) 3);
		packd.packString(appId_);

		packd.packByte((byte) 2);
		packd.packInt(appType_);

		packd.packByte((byte) 3);
		packd.packString(h5Feature_);

		packd.packByte((byte) 3);
		packd.packString(androidPackage_);

		packd.packByte((byte) 3);
		packd.packString(androidActivity_);

		packd.packByte((byte) 3);
		packd.packString(iosSchema_);

		packd.packByte((byte) 3);
		packd.packString(appName_);

		packd.packByte((byte) 3);
		packd.packString(description_);

		packd.packByte((byte) 3);
		packd.packString(icon_);

		packd.packByte((byte) 3);
		packd.packString(appLanguage_);

		packd.packByte((byte) 2);
		packd.packInt(version_);

		packd.packByte((byte) 2);
		packd.packInt(needAuth_);

		packd.packByte((byte) 2);
		packd.packInt(isSubscribe_);

		packd.packByte((byte) 2);
		packd.packInt(appPosition_);

		packd.packByte((byte) 2);
		packd.packInt(tag_);

		packd.packByte((byte) 2);
		packd.packInt(orgType_);

		packd.packByte((byte) 2);
		packd.packInt(source_);

		packd.packByte((byte) 3);
		packd.packString(appAbstract_);

		packd.packByte((byte) 3);
		packd.packString(textIntroduction_);

		packd.packByte((byte) 3);
		packd.packString(imgIntroduction_);

		packd.packByte((byte) 2);
		packd.packInt(isOrg_);

		packd.packByte((byte) 3);
		packd.packString(name_);

		packd.packByte((byte) 3);
		packd.packString(mobile_);

		packd.packByte((byte) 3);
		packd.packString(address_);

		packd.packByte((byte) 3);
		packd.packString(adminUrl_);

		// seq 25 means all seven trailing fields were at their defaults, so output ends after
		// adminUrl_. Each later check of this form ends output once seq fields have been written.
		if (seq == 25) {
			return;
		}

		packd.packByte((byte) 2);
		packd.packInt(tokenType_);

		if (seq == 26) {
			return;
		}

		// The list is tagged 4, and element type 6 is written right after it. A null list then
		// writes one zero byte where the count would go, which size counts as 1.
		packd.packByte((byte) 4);
		packd.packByte((byte) 6);
		if (appShortcuts_ == null) {
			packd.packByte((byte) 0);
		} else {
			packd.packInt(appShortcuts_.size());
			for (int simpleListIndex = 0; simpleListIndex < appShortcuts_
					.size(); ++simpleListIndex) {
				// Each shortcut writes its own encoding in place, so the elements follow the count
				// back to back.
				appShortcuts_.get(simpleListIndex).packData(packd);
			}
		}

		if (seq == 27) {
			return;
		}

		// Written as a nested struct tagged 6, with the struct's own encoding directly after the
		// tag.
		packd.packByte((byte) 6);
		visibleSetting_.packData(packd);

		if (seq == 28) {
			return;
		}

		// orgId_ is a long but carries tag 2 like the ints, and unpackData reads it with
		// unpackLong at this position.
		packd.packByte((byte) 2);
		packd.packLong(orgId_);

		if (seq == 29) {
			return;
		}

		packd.packByte((byte) 2);
		packd.packInt(status_);

		if (seq == 30) {
			return;
		}

		packd.packByte((byte) 2);
		packd.packInt(isAllOrg_);
		if (seq == 31) {
			return;
		}

		packd.packByte((byte) 3);
		packd.packString(webUrl_);

	}

	@Override
	public void unpackData(PackData unpackd) throws PackException {
		// seq is the sender's field count. Values above 32 are accepted, and the surplus fields
		// are skipped at the end.
		byte seq = unpackd.unpackByte();
		// Anything under 25 is rejected, since packData never leaves out any of the first 25
		// fields.
		if (seq < 25) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		// Each field first reads its type through unpackFieldType and compares baseType_ with the
		// expected tag via matchType. A mismatch throws with code 5, and the fields already read
		// stay assigned.
		if (!PackData.matchType(unpackd.unpackFieldType().baseType_,
				(byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		appId_ = unpackd.unpackString();

		if (!PackData.matchType(unpackd.unpackFieldType().baseType_,
				(byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		appType_ = unpackd.unpackInt();

		if (!PackData.matchType(unpackd.unpackFieldType().baseType_,
				(byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		h5Feature_ = unpackd.unpackString();

		if (!PackData.matchType(unpackd.unpackFieldType().baseType_,
				(byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		androidPackage_ = unpackd.unpackString();

		if (!PackData.matchType(unpackd.unpackFieldType().baseType_,
				(byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		androidActivity_ = unpackd.unpackString();

		if (!PackData.matchType(unpackd.unpackFieldType().baseType_,
				(byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		iosSchema_ = unpackd.unpackString();

		if (!PackData.matchType(unpackd.unpackFieldType().baseType_,
				(byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		appName_ = unpackd.unpackString();

		if (!PackData.matchType(unpackd.unpackFieldType().baseType_,
				(byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		description_ = unpackd.unpackString();

		if (!PackData.matchType(unpackd.unpackFieldType().baseType_,
				(byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		icon_ = unpackd.unpackString();

		if (!PackData.matchType(unpackd.unpackFieldType().baseType_,
				(byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		appLanguage_ = unpackd.unpackString();

		if (!PackData.matchType(unpackd.unpackFieldType().baseType_,
				(byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		version_ = unpackd.unpackInt();

		if (!PackData.matchType(unpackd.unpackFieldType().baseType_,
				(byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		needAuth_ = unpackd.unpackInt();

		if (!PackData.matchType(unpackd.unpackFieldType().baseType_,
				(byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isSubscribe_ = unpackd.unpackInt();

		if (!PackData.matchType(unpackd.unpackFieldType().baseType_,
				(byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		appPosition_ = unpackd.unpackInt();

		if (!PackData.matchType(unpackd.unpackFieldType().baseType_,
				(byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		tag_ = unpackd.unpackInt();

		if (!PackData.matchType(unpackd.unpackFieldType().baseType_,
				(byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		orgType_ = unpackd.unpackInt();

		if (!PackData.matchType(unpackd.unpackFieldType().baseType_,
				(byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		source_ = unpackd.unpackInt();

		if (!PackData.matchType(unpackd.unpackFieldType().baseType_,
				(byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		appAbstract_ = unpackd.unpackString();

		if (!PackData.matchType(unpackd.unpackFieldType().baseType_,
				(byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		textIntroduction_ = unpackd.unpackString();

		if (!PackData.matchType(unpackd.unpackFieldType().baseType_,
				(byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		imgIntroduction_ = unpackd.unpackString();

		if (!PackData.matchType(unpackd.unpackFieldType().baseType_,
				(byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isOrg_ = unpackd.unpackInt();

		if (!PackData.matchType(unpackd.unpackFieldType().baseType_,
				(byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = unpackd.unpackString();

		if (!PackData.matchType(unpackd.unpackFieldType().baseType_,
				(byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		mobile_ = unpackd.unpackString();

		if (!PackData.matchType(unpackd.unpackFieldType().baseType_,
				(byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		address_ = unpackd.unpackString();

		if (!PackData.matchType(unpackd.unpackFieldType().baseType_,
				(byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		adminUrl_ = unpackd.unpackString();

		// From here on, each field is read only if seq covers it. Fields not read keep whatever
		// value this instance already held rather than being reset to the class defaults.
		if (seq < 26) {
			return;
		}

		if (!PackData.matchType(unpackd.unpackFieldType().baseType_,
				(byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		tokenType_ = unpackd.unpackInt();

		if (seq < 27) {
			return;
		}

		if (!PackData.matchType(unpackd.unpackFieldType().baseType_,
				(byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int appShortcutsSize = unpackd.unpackInt();
		// Counts above 10485760 or below zero are rejected with code 3 before any list is
		// allocated, which bounds the capacity requested on the next line.
		if (appShortcutsSize > 10485760 || appShortcutsSize < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// A zero count allocates nothing and leaves appShortcuts_ as it was, whether null or an
		// earlier list.
		if (appShortcutsSize > 0) {
			appShortcuts_ = new ArrayList<ShortCutVo>(appShortcutsSize);
		}
		for (int simpleListIndex = 0; simpleListIndex < appShortcutsSize; ++simpleListIndex) {
			// Each element is a new ShortCutVo, filled from the stream and appended in stream
			// order.
			ShortCutVo underlyingstructvalue = new ShortCutVo();
			underlyingstructvalue.unpackData(unpackd);
			appShortcuts_.add(underlyingstructvalue);
		}

		if (seq < 28) {
			return;
		}

		if (!PackData.matchType(unpackd.unpackFieldType().baseType_,
				(byte) 6)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// An existing VisibleSetting is reused and filled in place; a new one is created only if
		// the field was null.
		if (visibleSetting_ == null) {
			visibleSetting_ = new VisibleSetting();
		}
		visibleSetting_.unpackData(unpackd);

		if (seq < 29) {
			return;
		}

		if (!PackData.matchType(unpackd.unpackFieldType().baseType_,
				(byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		orgId_ = unpackd.unpackLong();

		if (seq < 30) {
			return;
		}

		if (!PackData.matchType(unpackd.unpackFieldType().baseType_,
				(byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		status_ = unpackd.unpackInt();

		if (seq < 31) {
			return;
		}

		if (!PackData.matchType(unpackd.unpackFieldType().baseType_,
				(byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isAllOrg_ = unpackd.unpackInt();

		if (seq < 32) {
			return;
		}

		if (!PackData.matchType(unpackd.unpackFieldType().baseType_,
				(byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		webUrl_ = unpackd.unpackString();

		// discard extra field
		for (; seq > 32; --seq) {
			// Runs once for each field beyond the 32 known ones, seq - 32 times in all; seq 34,
			// for example, calls it twice.
			unpackd.peekField();
		}

	}

	@Override
	public int size() {
		// number of fields to write; trailing default-valued fields are omitted
		byte seq = 32;
		// Repeats packData's count test exactly; if the two ever differ, the size returned will
		// not match the bytes written.
		if ("".equals(webUrl_)) {
			--seq;
			if (isAllOrg_ == 0) {
				--seq;
				if (status_ == 0) {
					--seq;
					if (orgId_ == 0) {
						--seq;
						if (visibleSetting_ == null) {
							--seq;
							if (appShortcuts_ == null) {
								--seq;
								if (tokenType_ == 0) {
									--seq;
								}
							}
						}
					}
				}
			}
		}

		int size = 0;
		// 26 covers the count byte plus the 25 type bytes of the fields always written, so the
		// getSize calls below add only the values.
		size += 26;
		size += PackData.getSize(appId_);
		size += PackData.getSize(appType_);
		size += PackData.getSize(h5Feature_);
		size += PackData.getSize(androidPackage_);
		size += PackData.getSize(androidActivity_);
		size += PackData.getSize(iosSchema_);
		size += PackData.getSize(appName_);
		size += PackData.getSize(description_);
		size += PackData.getSize(icon_);
		size += PackData.getSize(appLanguage_);
		size += PackData.getSize(version_);
		size += PackData.getSize(needAuth_);
		size += PackData.getSize(isSubscribe_);
		size += PackData.getSize(appPosition_);
		size += PackData.getSize(tag_);
		size += PackData.getSize(orgType_);
		size += PackData.getSize(source_);
		size += PackData.getSize(appAbstract_);
		size += PackData.getSize(textIntroduction_);
		size += PackData.getSize(imgIntroduction_);
		size += PackData.getSize(isOrg_);
		size += PackData.getSize(name_);
		size += PackData.getSize(mobile_);
		size += PackData.getSize(address_);
		size += PackData.getSize(adminUrl_);

		if (seq == 25) {
			return size;
		}

		// Each trailing field adds 1 for its type byte plus its value size, matching one packByte
		// and one value write in packData.
		size += 1;
		size += PackData.getSize(tokenType_);

		if (seq == 26) {
			return size;
		}

		// 2 counts the list tag and the element-type byte. A null list then adds 1 for the zero
		// byte packData writes; otherwise size adds the count's size and each shortcut's own size.
		size += 2;
		if (appShortcuts_ == null) {
			size += 1;
		} else {
			size += PackData.getSize(appShortcuts_.size());
			for (int simpleListIndex = 0; simpleListIndex < appShortcuts_
					.size(); ++simpleListIndex) {
				size += appShortcuts_.get(simpleListIndex).size();
			}
		}

		if (seq == 27) {
			return size;
		}

		size += 1;
		// The nested struct's length comes from its own size method.
		size += visibleSetting_.size();

		if (seq == 28) {
			return size;
		}

		size += 1;
		size += PackData.getSize(orgId_);

		if (seq == 29) {
			return size;
		}

		size += 1;
		size += PackData.getSize(status_);

		if (seq == 30) {
			return size;
		}

		size += 1;
		size += PackData.getSize(isAllOrg_);

		if (seq == 31) {
			return size;
		}

		size += 1;
		size += PackData.getSize(webUrl_);

		// Reached only when seq is 32, so the result covers all 32 type bytes and values plus the
		// count byte.
		return size;
	}

}
