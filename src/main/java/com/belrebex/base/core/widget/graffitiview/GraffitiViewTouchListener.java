/*
 * Base class with empty click and release callbacks; subclasses override only those they need.
 */
package com.belrebex.base.core.widget.graffitiview;

public abstract class GraffitiViewTouchListener {

    public void onClick() {
    }

    public void onActionUp() {
    }

}
