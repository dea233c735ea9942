/*
 * Pairs a visibility flag with a bottom margin value, both set in the constructor.
 */
package com.belrebex.core.eventbus;

public class EventForDocTitleShow {

    public boolean show;
    public int marginBottom;

    public EventForDocTitleShow(boolean show, int marginBottom) {
        this.show = show;
        this.marginBottom = marginBottom;
    }
}
