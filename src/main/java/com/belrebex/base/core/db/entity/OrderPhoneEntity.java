/*
 * Holds only a nullable Long id, set through its constructor or setter; the no-argument
 * constructor leaves it null.
 */
package com.belrebex.base.core.db.entity;

/**
 * Entity mapped to table "ORDER_PHONE_ENTITY".
 */
public class OrderPhoneEntity {

    private Long id;

    public OrderPhoneEntity() {
    }

    public OrderPhoneEntity(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
