/*
 * Joins the MemberAble and PinyinAble contracts into one type, which MeetInviteMemberVo
 * implements.
 */
package com.belrebex.base.qoffice.biz.orderroom.model;

import com.belrebex.router.model.MemberAble;

public interface PinyinMemberAble extends MemberAble, PinyinAble {

}
