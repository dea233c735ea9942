/*
 * A named area with a code, holding its districts as a list of the same type, so areas nest to any
 * depth; the list is null until set.
 */
package com.belrebex.qoffice.biz.open.model;

import java.util.List;

public class AreaModel {
    private String code;
    private String name;
    private List<AreaModel> districts;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AreaModel> getDistricts() {
        return districts;
    }

    public void setDistricts(List<AreaModel> districts) {
        this.districts = districts;
    }
}
