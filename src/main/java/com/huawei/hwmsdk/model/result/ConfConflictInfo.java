/*
 * Holds three values about a conflicting conference: the owner name, an owner flag and the
 * subject. Setters return this for chaining, and getters return the stored values with no checks.
 * The only defaults are Java's null and false.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Conf conflict info, as the native engine reports it in JSON.
 */
public class ConfConflictInfo {
    private String conflictConfOwnerName;
    /**
     * False unless it is set to true explicitly.
     */
    private boolean isConflictConfOwner;
    private String conflictConfSubject;

    public ConfConflictInfo setConflictConfOwnerName(String conflictConfOwnerName) {
        this.conflictConfOwnerName = conflictConfOwnerName;
        return this;
    }

    public String getConflictConfOwnerName() {
        return conflictConfOwnerName;
    }

    public ConfConflictInfo setIsConflictConfOwner(boolean isConflictConfOwner) {
        this.isConflictConfOwner = isConflictConfOwner;
        return this;
    }

    public boolean getIsConflictConfOwner() {
        return isConflictConfOwner;
    }

    public ConfConflictInfo setConflictConfSubject(String conflictConfSubject) {
        this.conflictConfSubject = conflictConfSubject;
        return this;
    }

    public String getConflictConfSubject() {
        return conflictConfSubject;
    }
}
