package com.huawei.contact.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Debounces the search box: each optionSearch replaces the pending keyword, and the listener gets
 * getKeyword on the given looper once the text has been still for SEARCH_DELAY_MS.
 */
public class ContactSearchOperate {
    private static final int MSG_SEARCH = 501;

    private static final long SEARCH_DELAY_MS = 500L;

    private final Handler handler;

    private ISearchListener listener;

    public ContactSearchOperate(Looper looper) {
        handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_SEARCH && listener != null) {
                    listener.getKeyword((String) msg.obj);
                }
            }
        };
    }

    public void optionSearch(String keyword) {
        handler.removeMessages(MSG_SEARCH);
        handler.sendMessageDelayed(handler.obtainMessage(MSG_SEARCH, keyword), SEARCH_DELAY_MS);
    }

    public void setListener(ISearchListener listener) {
        this.listener = listener;
    }

    public interface ISearchListener {
        void getKeyword(String keyword);
    }
}
