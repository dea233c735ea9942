/*
 * Handles a click on the copy entry in the popup that ChatPresenter.onLongClick shows. It copies
 * that message's text to the clipboard and then hides the popup through the presenter's view. The
 * click enters as an AspectJ join point passed to UiHook's around advice, with a closure carrying
 * the listener and arguments, and the copy logic sits in onItemClick_aroundBody0.
 */
package com.huawei.hwmchat.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.huawei.hwmchat.model.ChatItemModel;
import com.huawei.hwmcommonui.utils.ClipboardUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.hook.uihook.UiHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class ChatCopyItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Signature of the onItemClick execution, built once by the static initializer before any
     * click can arrive.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * Gives access to the presenter's package-private mChatView so the popup can be closed after
     * copying.
     */
    final ChatPresenter presenter;

    final ChatItemModel chatItemModel;

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            // Primitive position and id are boxed through Conversions so that all arguments fit
            // the join point's Object array.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this,
                    new Object[]{adapterView, view, Conversions.intObject(position), Conversions.longObject(id)});
            UiHook.aspectOf().aroundJoinClickPoint(new ChatCopyItemClickListener$AjcClosure1(new Object[]{this, adapterView, view,
                    Conversions.intObject(position), Conversions.longObject(id), joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes any throwable from the advice on unchanged, including checked ones.
            throw rethrow$(throwable);
        }
    }

    static final void onItemClick_aroundBody0(ChatCopyItemClickListener listener, AdapterView adapterView, View view, int position, long id, JoinPoint joinPoint) {
        // Copies the content's string form using the application context, so no Activity reference
        // is held. The position is ignored because the popup has a single entry.
        ClipboardUtil.doCopy(listener.chatItemModel.getContent().toString(), Utils.getApp());
        // The view may already be gone, so the popup is hidden only when it is present.
        if (listener.presenter.mChatView != null) {
            listener.presenter.mChatView.hidePopupWindow();
        }
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ChatPresenter.java", ChatCopyItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.huawei.hwmchat.presenter.ChatCopyItemClickListener", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 194);
    }

    ChatCopyItemClickListener(ChatPresenter chatPresenter, ChatItemModel chatItemModel) {
        this.presenter = chatPresenter;
        this.chatItemModel = chatItemModel;
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
