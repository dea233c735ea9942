/*
 * Holds one message's rendered spannable text and notifies a listener, with msgId, whenever that
 * text is set. isOpen records whether the long text has been expanded, so the state stays with the
 * message rather than the view.
 */
package com.belrebex.qoffice.biz.im.view;

import android.text.Spannable;

public class ImageSetCallback {
    private Spannable smiledText;
    private MoreAction moreAction;
    public boolean isOpen = false;
    public long msgId;

    public void setMoreAction(MoreAction moreAction) {
        this.moreAction = moreAction;
    }

    public MoreAction getMoreAction() {
        return moreAction;
    }

    public interface MoreAction {
        void onUpdate(long msgId, Spannable smiledText);
    }

    /**
     * The text is stored before the listener runs, so getSmiledText returns it even when no
     * listener is set.
     */
    public void onUpdate(Spannable smiledText) {
        this.smiledText = smiledText;
        if (moreAction != null)
            moreAction.onUpdate(msgId, smiledText);
    }

    public Spannable getSmiledText() {
        return smiledText;
    }

}
