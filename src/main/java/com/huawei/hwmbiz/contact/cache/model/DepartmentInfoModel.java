/*
 * One department of the corporate tree as read from a contact-server record: its own code and
 * name, its parent's code and name, and its child departments. The parent model itself is not read
 * from JSON. DepartmentTreeInfoCache links it afterwards through setParentDeptInfoModel and walks
 * that link to reach the root.
 */
package com.huawei.hwmbiz.contact.cache.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 部门信息: 部门编码与名称, 上级部门, 下级部门的编码与名称
 */
public class DepartmentInfoModel {
    private String deptCode;

    private String deptName;

    private String parentCode;

    private String parentName;

    /**
     * Null until set, so a department fresh from the constructor has no parent link, even when
     * parentCode is filled.
     */
    private DepartmentInfoModel parentDeptInfoModel;

    private List<String> childDeptsCode = new ArrayList<>();

    /**
     * Maps each child code to its name. When a code is listed twice, childDeptsCode holds it twice
     * while this map keeps the later name.
     */
    private Map<String, String> childDeptsNameMap = new HashMap<>();

    public DepartmentInfoModel() {
    }

    /**
     * Reads a department record of the contact server: its code and name, its parent's, and its
     * child departments (each with code and name).
     */
    public DepartmentInfoModel(JSONObject json) {
        // Absent keys give empty strings, never null.
        deptCode = json.optString("deptCode");
        deptName = json.optString("deptName");
        parentCode = json.optString("parentCode");
        parentName = json.optString("parentName");
        JSONArray children = json.optJSONArray("childDepts");
        if (children != null) {
            for (int i = 0; i < children.length(); i++) {
                JSONObject child = children.optJSONObject(i);
                // Entries of childDepts that are not JSON objects are skipped.
                if (child != null) {
                    childDeptsCode.add(child.optString("deptCode"));
                    childDeptsNameMap.put(child.optString("deptCode"), child.optString("deptName"));
                }
            }
        }
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getParentCode() {
        return parentCode;
    }

    public String getParentName() {
        return parentName;
    }

    public DepartmentInfoModel getParentDeptInfoModel() {
        return parentDeptInfoModel;
    }

    public void setParentDeptInfoModel(DepartmentInfoModel parentDeptInfoModel) {
        this.parentDeptInfoModel = parentDeptInfoModel;
    }

    public List<String> getChildDeptsCode() {
        return childDeptsCode;
    }

    public Map<String, String> getChildDeptsNameMap() {
        return childDeptsNameMap;
    }
}
