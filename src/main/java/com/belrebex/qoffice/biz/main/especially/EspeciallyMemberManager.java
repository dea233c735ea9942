/*
 * Declares reads of the especially members (as MemberVo objects, as uids, or a membership test for
 * one uid) and Completable operations that add members singly or in bulk, delete one by uid, and
 * getUserAttention.
 */
package com.belrebex.qoffice.biz.main.especially;

import com.belrebex.qoffice.biz.workbench.model.MemberVo;

import io.reactivex.Completable;

import java.util.List;

/**
 * 类描述：特别关注人管理类
 */
public interface EspeciallyMemberManager {


    List<MemberVo> getAllEspeciallyUser();
    List<String> getAllEspeciallyUserId();

    boolean isEspecially(String uid);
    Completable addEspecially(List<MemberVo> list);
    Completable addEspecially(String uid, String name);
    Completable delEspecially(String uid);
    Completable getUserAttention();
}
