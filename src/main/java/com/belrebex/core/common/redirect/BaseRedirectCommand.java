/*
 * Base for redirect commands that keeps the target id and listener for subclasses. excute simply
 * delegates to realExcute, which each subclass supplies.
 */
package com.belrebex.core.common.redirect;

import android.app.Activity;

import com.belrebex.core.common.RedirectCommand;
import com.belrebex.core.common.RedirectListener;

public abstract class BaseRedirectCommand implements RedirectCommand {

    protected String mId;
    protected RedirectListener mListner;

    public BaseRedirectCommand(String id, RedirectListener listener) {
        this.mId = id;
        this.mListner=listener;
    }

    @Override
    public boolean excute(Activity activity) {
        return realExcute(activity);
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    abstract boolean realExcute(Activity activity);
}
