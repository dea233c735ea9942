/*
 * Keeps addresses marked as bad in a private shared-preferences file, each stored as a key with a
 * placeholder value, and every public method first calls creat so the file is opened lazily.
 */
package com.belrebex.mail.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.belrebex.component.ApplicationContext;

import java.util.List;

// check if dest address is available now
public class AddressCheck {
    private static SharedPreferences preferences;
    private static final String NAME = "BADADDRESS";

    /**
     * Synchronized so concurrent first calls open the preferences only once.
     */
    private synchronized static void creat() {
        if (preferences == null) {
            preferences = ApplicationContext.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
        }
    }

    public static boolean saveBadAddress(String address) {
        creat();

        // Commit writes synchronously and returns false if the write fails; saving an address
        // already present simply overwrites it.
        return preferences.edit().putString(address, "0").commit();
    }

    public static boolean saveBadAddress(List<String> addresses) {
        creat();

        Editor editor = preferences.edit();
        for (String address : addresses)
            editor.putString(address, "0");
        return editor.commit();
    }

    public static boolean removeBadAddress(String address) {
        creat();

        return preferences.edit().remove(address).commit();
    }

    public static boolean removeBadAddress(List<String> addresses) {
        creat();

        // A null or empty list returns false without touching storage.
        if (addresses == null || addresses.size() == 0)
            return false;
        Editor editor = preferences.edit();
        for (String address : addresses)
            editor.remove(address);
        return editor.commit();
    }

    public static boolean checkIsBadAddress(String address) {
        creat();

        // Only the key's presence matters; the stored value is never read.
        return preferences.getAll().containsKey(address);
    }

}
