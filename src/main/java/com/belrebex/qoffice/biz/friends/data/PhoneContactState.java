/*
 * How a phone contact relates to the user: not invited, invited, or friend.
 */
package com.belrebex.qoffice.biz.friends.data;

//未邀请 、已邀请、已添加的
public enum PhoneContactState {

    UnInvited,
    Sended,
    Added
}
