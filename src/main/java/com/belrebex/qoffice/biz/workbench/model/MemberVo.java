package com.belrebex.qoffice.biz.workbench.model;

import java.io.Serializable;

public class MemberVo implements Serializable, Comparable<MemberVo> {
    private String uid;
    private String name;
    /** the team's order of the member; 9999 (last, as the service's default) until the service gives one */
    private Integer order = 9999;

    public MemberVo() {
    }

    public MemberVo(String uid, String name) {
        this.uid = uid;
        this.name = name;
    }

    /** Members are the same person when their uid matches. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MemberVo)) return false;
        return uid != null && uid.equals(((MemberVo) o).uid);
    }

    /** Team order, members without an order last. */
    @Override
    public int compareTo(MemberVo o) {
        int a = order == null ? Integer.MAX_VALUE : order;
        int b = o.order == null ? Integer.MAX_VALUE : o.order;
        return Integer.compare(a, b);
    }

    @Override
    public int hashCode() {
        return uid == null ? 0 : uid.hashCode();
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }
}
