/*
 * Keeps one timestamp, the last mail time, in a private SharedPreferences file that is opened
 * lazily and shared by both static methods.
 */
package com.belrebex.mail.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrebex.component.ApplicationContext;

import java.util.Date;

public class NewMailConutUtils {

    private final static String NAME = "NEWCOUNTFILE";

    private static SharedPreferences preferences;

    /**
     * Every accessor calls this first; synchronized so that two first calls at the same time still
     * assign the preferences field only once.
     */
    private static synchronized void creat() {
        if(preferences == null) {
            preferences = ApplicationContext.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
        }
    }

    public static void setLastMailTime(long time) {
        creat();
        preferences.edit().putLong("LASTTIME", time).commit();
    }

    public static long getLastMailTime() {
        creat();
        // When no time has been stored yet, the current time at the moment of the call is
        // returned.
        return preferences.getLong("LASTTIME", new Date().getTime());
    }
}
