package com.huawei.hwmbiz.contact.dependency;

public interface IQueryContactInfoStrategy {

    Object queryContactAvatar(String str, String str2, String str3);
}
