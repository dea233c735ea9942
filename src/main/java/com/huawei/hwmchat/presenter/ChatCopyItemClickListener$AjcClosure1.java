/*
 * Stores the arguments of a ChatCopyItemClickListener click so UiHook's around advice can run the
 * click body when it chooses. run unpacks the state array and calls onItemClick_aroundBody0 with
 * it.
 */
package com.huawei.hwmchat.presenter;

import android.view.View;
import android.widget.AdapterView;
import com.huawei.hwmchat.model.ChatItemModel;
import com.huawei.hwmcommonui.utils.ClipboardUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.hook.uihook.UiHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Closure that runs onItemClick_aroundBody0 under the hook's around-advice.
 */
public class ChatCopyItemClickListener$AjcClosure1 extends AroundClosure {
    public ChatCopyItemClickListener$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The indexes must match the array built in onItemClick: listener, adapter view, view,
        // boxed position, boxed id, join point; Conversions unboxes the position and the id.
        ChatCopyItemClickListener.onItemClick_aroundBody0((ChatCopyItemClickListener) state[0], (AdapterView) state[1], (View) state[2], Conversions.intValue(state[3]), Conversions.longValue(state[4]), (JoinPoint) state[5]);
        // The click body is void, so the advice always gets null back.
        return null;
    }
}
