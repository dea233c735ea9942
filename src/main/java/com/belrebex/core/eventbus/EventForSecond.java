/*
 * Carries an update-or-close type, a leave-dialog flag, a close flag and optional target classes;
 * isTarget decides whether a given object is one the event applies to.
 */
package com.belrebex.core.eventbus;

public class EventForSecond {

    public final static int TYPE_UPDATE = 0;
    public final static int TYPE_CLOSE = 1;

    /**
     * Constructors without a showLeaveDialog argument keep this default of true, and closeByMini
     * stays false unless the three-argument boolean constructor sets it.
     */
    public boolean showLeaveDialog = true;
    public boolean closeByMini = false;

    public int type;
    public Class[] target;


    public EventForSecond(int type, boolean showLeaveDialog) {
        this.type = type;
        this.showLeaveDialog = showLeaveDialog;
    }

    public EventForSecond(int type, boolean showLeaveDialog, boolean close) {
        this.type = type;
        this.showLeaveDialog = showLeaveDialog;
        this.closeByMini = close;
    }

    public EventForSecond(int type, boolean showLeaveDialog, Class... t) {
        this.type = type;
        this.showLeaveDialog = showLeaveDialog;
        target = t;
    }

    public EventForSecond(int type, Class... t) {
        this.type = type;
        target = t;
    }

    /**
     * Returns true when target is null or obj is an instance of a listed class. A varargs call
     * with no classes stores an empty array, so it returns false for every obj. For example, with
     * target {String.class}, "a" gives true and 1 gives false.
     */
    public boolean isTarget(Object obj) {

        if (target == null) {
            return true;
        }

        for (Class c : target) {
            if (c.isInstance(obj)) {
                return true;
            }
        }

        return false;

    }
}
