package com.belrebex.router.model;

/**
 * 好友信息
 */
public interface IFriendVo {
}
