/*
 * Turns an exception into a user-facing message from string resources. A network-connection
 * failure and an admin-exist error each get their own string. Every other case, including null and
 * the AceException branch (which leaves the message unchanged), returns the generic server-error
 * string.
 */
package com.belrebex.base.core.exception;

import android.content.Context;

import com.belrebex.base.R;

public class ErrorMessageFactory {

    /**
     * The constructor is private, so only the static create method is used.
     */
    private ErrorMessageFactory() {}

    public static String create(Context context, Exception exception) {
        // This default stays in place unless one of the branches below replaces it.
        String message = context.getString(R.string.server_error);
        if (exception instanceof NetworkConnectionException) {
            message = context.getString(R.string.net_error);
        } else if (exception instanceof AceException) {
            ((AceException) exception).getCode();
        } else if (exception instanceof AdminExistException) {
            message =context.getString(R.string.ISALREADY_ADMIN_ERROR);
        }
        return message;
    }
}
