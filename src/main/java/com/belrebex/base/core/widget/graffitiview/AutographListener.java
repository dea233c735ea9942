/*
 * Callback AutographView fires at the first stroke movement after creation or clear.
 */
package com.belrebex.base.core.widget.graffitiview;

public interface AutographListener {

    void startDraw();
}
