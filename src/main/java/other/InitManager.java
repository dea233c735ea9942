/*
 * Offers an init entry point that takes a Context, and its body does nothing.
 */
package other;

import android.content.Context;

public class InitManager {
    public static void init(Context context) {
    }
}
