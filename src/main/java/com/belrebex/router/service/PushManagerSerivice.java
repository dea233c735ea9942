/*
 * Declares a single push registration step that takes the Application.
 */
package com.belrebex.router.service;

import android.app.Application;

public interface PushManagerSerivice {

    void register(Application application);
}
