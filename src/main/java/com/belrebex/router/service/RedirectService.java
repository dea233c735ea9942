/*
 * Declares two redirect entry points, each taking a Context and a data string.
 */
package com.belrebex.router.service;

import android.content.Context;

public interface RedirectService {
    void commonRedirect(Context context, String data);

    void commonWebRedirect(Context context, String data);
}
