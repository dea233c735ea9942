/*
 * Holds one row of the PUBLIC_SERVICE table: a nullable Long id and three nullable strings.
 * PublicServiceDao reads rows through the four-argument constructor. Its parameter order id,
 * service, subService, phone is the column order.
 */
package com.belrebex.base.core.db.generator;

/**
 * Entity mapped to table "PUBLIC_SERVICE".
 */
public class PublicService {

    /**
     * Null until insert, when SQLite assigns the value that PublicServiceDao writes back.
     */
    private Long id;
    private String service;
    private String subService;
    private String phone;

    public PublicService() {
    }

    public PublicService(Long id, String service, String subService, String phone) {
        this.id = id;
        this.service = service;
        this.subService = subService;
        this.phone = phone;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getService() {
        return this.service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getSubService() {
        return this.subService;
    }

    public void setSubService(String subService) {
        this.subService = subService;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
