/*
 * Converts a public service entry between the network struct, the database entity and this
 * Serializable form. setFromNet and setFromDb copy the same four fields, and getFromDb builds a
 * new entity from them. None of these methods sets subServiceCount, so callers have to set it.
 */
package com.belrebex.qoffice.biz.contacts.model;

import com.belrebex.base.core.db.generator.PublicService;
import com.belrebex.protocol.publicservice.AllServiceStruct;

import java.io.Serializable;

/**
 * A public service phone: service group, sub-service name and phone; subServiceCount is how many
 * entries share the service name.
 */
public class ServiceVO implements Serializable {

    public long id;
    public String service;
    public String subService;
    public String phone;
    public int subServiceCount;

    public void setFromNet(AllServiceStruct struct) {
        this.id = struct.getId();
        this.service = struct.getService();
        this.subService = struct.getSubService();
        this.phone = struct.getPhone();
    }

    public void setFromDb(PublicService entity) {
        // A null database id becomes 0, because id is a primitive long.
        this.id = entity.getId() == null ? 0 : entity.getId();
        this.service = entity.getService();
        this.subService = entity.getSubService();
        this.phone = entity.getPhone();
    }

    public PublicService getFromDb() {
        return new PublicService(id, service, subService, phone);
    }
}
