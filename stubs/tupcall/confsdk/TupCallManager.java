// Stand-in for the native media engine's Java entry confsdk.TupCallManager, not served: the engine
// (its native libraries) cannot be had, so this only keeps the context it would hand over.
package confsdk;

import android.content.Context;

public class TupCallManager {
    private final Context context;

    private boolean onlyTeLib;

    public TupCallManager(Context context) {
        this.context = context;
    }

    /**
     * Under the old library layout only the TE library would be loaded.
     */
    public void onlyLoadLibForTE() {
        onlyTeLib = true;
    }

    /**
     * Would hand the Android context to the native engine; there is no engine here.
     */
    public void setAndroidObjects() {
        android.util.Log.i("TupCallManager", "no native media engine, context " + context.getPackageName()
            + (onlyTeLib ? " (TE only)" : ""));
    }
}
