/*
 * Unpacks a web-shortcut response through WebShortcutServiceClient into a new WebAppShortcutATO
 * list, then passes the return code and that list to the subclass's process implementation.
 */
package com.belrebex.protocol.cardcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetShowWebShortcutByUidCallback implements AaceCallback {

    public void __process(ResponseNode node) {
        ArrayList<WebAppShortcutATO> shortcuts = new ArrayList<WebAppShortcutATO>();
        process(WebShortcutServiceClient.__unpackGetShowWebShortcutByUid(node, shortcuts), shortcuts);
    }

    abstract protected void process(int retCode, ArrayList<WebAppShortcutATO> shortcuts);
}
