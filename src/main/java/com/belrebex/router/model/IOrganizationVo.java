/*
 * Serializable, so implementations can travel in a Bundle or Intent. It exposes an id, name,
 * avatar, pinyin, user type, share and auth flags, and an industry type that has a getter only.
 */
package com.belrebex.router.model;

import java.io.Serializable;

/**
 * 企业信息
 */
public interface IOrganizationVo extends Serializable {
    void setId(long id);

    long getId();

    int getUserType();

    void setUserType(int userType);

    void setName(String name);

    String getName();

    void setAvatar(String avatar);

    String getAvatar();

    void setShare(boolean share);

    boolean isShare();

    void setAuth(boolean auth);

    boolean isAuth();

    int getIndustryType();

    void setPinyin(String pinyin);
    String getPinyin();
}
