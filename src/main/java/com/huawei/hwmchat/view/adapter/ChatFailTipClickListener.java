/*
 * Handles clicks on a message's fail-tip icon. onClick wraps the click in an AspectJ join point,
 * built from a static part made once when the class loads, and hands a closure to UiHook's around
 * advice. onClick_aroundBody0 then reads the chat item tagged on the icon and passes it to the
 * helper's listener.
 */
package com.huawei.hwmchat.view.adapter;

import android.view.View;

import com.huawei.hwmchat.model.ChatItemModel;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmmobileconfui.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChatFailTipClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPointPart;

    final ChatAdapterHelper helper;

    static {
        initJoinPointParts();
    }

    private static void initJoinPointParts() {
        Factory factory = new Factory("ChatAdapterHelper.java", ChatFailTipClickListener.class);
        clickJoinPointPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.huawei.hwmchat.view.adapter.ChatFailTipClickListener",
                        "android.view.View", "v", "", "void"), 191);
    }

    ChatFailTipClickListener(ChatAdapterHelper helper) {
        this.helper = helper;
    }

    static final void onClick_aroundBody0(ChatFailTipClickListener listener, View v, JoinPoint joinPoint) {
        // The item comes from the objKey tag that loadContent sets on the icon; a missing tag or
        // an absent listener makes the click do nothing.
        Object failObj = v.getTag(R.id.hwmconf_chat_objKey);
        if (failObj instanceof ChatItemModel) {
            ChatItemModel failItem = (ChatItemModel) failObj;
            if (listener.helper.mChatAdapterListener != null) {
                listener.helper.mChatAdapterListener.onFailTipClick(v, failItem);
            }
        }
    }

    // The click is routed through the UI hook aspect, which then runs onClick_aroundBody0.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPointPart, this, this, v);
            UiHook uiHook = UiHook.aspectOf();
            Object[] closureArgs = {this, v, joinPoint};
            uiHook.aroundJoinClickPoint(new ChatFailTipClickListener$AjcClosure1(closureArgs).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any throwable, checked or not, unchanged: the cast to T is unchecked, and the
     * RuntimeException return type lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
