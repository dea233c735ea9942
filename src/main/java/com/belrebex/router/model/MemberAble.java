package com.belrebex.router.model;

/**
 * A person shown in a member list.
 */
public interface MemberAble {

    String getUid();

    String getName();
}
