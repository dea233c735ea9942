// Stand-in for SoLoader's start-up under Robolectric: the JVM gives the app no native library
// directory, so init puts SoLoader in its own test mode, where no native library is loaded.
package com.facebook.soloader.shadows;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = SoLoader.class, isInAndroidSdk = false)
public class ShadowSoLoader {
    @Implementation
    protected static void init(Context context, int flags) {
        SoLoader.setInTestMode();
    }
}
