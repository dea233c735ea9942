/*
 * Share redirect that packs the shared content into a forward message and opens a screen with it.
 * launchResult builds an AssistantVo from content, image, target, from and fromIcon and attaches
 * it to the message, then chooses login or chat selection.
 */
package com.belrebex.core.common.redirect;

import android.app.Activity;

import com.belrebex.core.common.RedirectListener;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.im.model.AssistantVo;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.login.LoginActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;

public class ShareRedirect extends BaseRedirectCommand {
    private String content;
    private String image;
    private String target;
    private String from;
    private String fromIcon;

    public ShareRedirect(String id, RedirectListener listener, String content, String image, String target, String from, String fromIcon) {
        super(id, listener);
        this.content = content;
        this.image = image;
        this.target = target;
        this.from = from;
        this.fromIcon = fromIcon;
    }

    @Override
    public void launchResult(Activity activity) {
        ForwardMessageVo message=new ForwardMessageVo();
        message.setType(10);
        // The command id, not the shared text, becomes the message content; the text travels in
        // the assistant part.
        message.setContent(mId);
        AssistantVo assistantVo=new AssistantVo();
        assistantVo.setContent(content);
        assistantVo.setFrom(from);
        assistantVo.setFromIcon(fromIcon);
        assistantVo.setImage(image);
        // The target is stored as the assistant's URL.
        assistantVo.setUrl(target);
        message.setAssistant(assistantVo);

        // The login state is checked at launch time, so the choice of screen follows the account
        // state at that moment.
        if (!AccountManager.getInstance().isLogin()) {
            // A user who is not logged in gets LoginActivity with the same message rather than the
            // chat picker.
            LoginActivity.startActivity(activity, message);
        } else {
            SelectChatActivity.startOutSideActivity(activity, message);
        }
    }

    @Override
    boolean realExcute(Activity activity) {
        // Always true, with no checks; the work happens in launchResult.
        return true;
    }
}
