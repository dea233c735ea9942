package com.belrebex.router.model;

/**
 * 管理员信息
 */
public interface AdminInfoInterface {
}
