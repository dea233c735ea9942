/*
 * Pop-page operations the container asks its manager for, plus forwarding of Activity results.
 */
package com.belrebex.minisinglesdk.coreinterface;

import android.content.Intent;

public interface MiniAppSingleManagerCallBack {
    boolean hasAddFragment();

    void hidePopFragment(int index);

    int getCurrentIndex();
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
