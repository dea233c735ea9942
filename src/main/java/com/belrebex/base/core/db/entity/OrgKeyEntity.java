/*
 * Holds an organization key record as plain getters and setters. It carries a nullable Long id, a
 * primitive int keyId, the key string and the owning orgId.
 */
package com.belrebex.base.core.db.entity;

/**
 * Entity mapped to table "ORG_KEY_ENTITY".
 */
public class OrgKeyEntity {

    /**
     * id and keyId are separate values, set independently; after the no-argument constructor id is
     * null while keyId and orgId are 0.
     */
    private Long id;
    private int keyId;
    private String key;
    private long orgId;

    public OrgKeyEntity() {
    }

    public OrgKeyEntity(Long id, int keyId, String key, long orgId) {
        this.id = id;
        this.keyId = keyId;
        this.key = key;
        this.orgId = orgId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getKeyId() {
        return this.keyId;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getOrgId() {
        return this.orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

}
