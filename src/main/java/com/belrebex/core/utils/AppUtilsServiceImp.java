/*
 * Router-registered AppUtilsService that hands UI helpers off to app classes: smiley text,
 * forwarding text into chat selection, and list dialogs. It also handles logout events.
 * responseEventLogout uses the foreground flag and the activity's type to decide between
 * relaunching MainActivity with logout extras and just finishing the activity.
 */
package com.belrebex.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.TextUtils;

import com.annimon.stream.function.Consumer;
import com.sankuai.waimai.router.annotation.RouterService;
import com.belrebex.qoffice.ForegroundListener;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.router.model.EventLogout;
import com.belrebex.router.service.AppUtilsService;

import de.greenrobot.event.EventBus;

import java.util.List;

@RouterService(interfaces = AppUtilsService.class, key = "app", singleton = true)
public class AppUtilsServiceImp implements AppUtilsService {

    @Override
    public Spannable getSmiledText(final Context context, final CharSequence text) {
        return SmileUtils.getSmiledText(context, text);
    }

    @Override
    public void startSelectChatActivity(final Context context, final String content) {
        // The text is wrapped as a forward message with type 1 before the chat picker opens.
        final ForwardMessageVo vo = new ForwardMessageVo();
        vo.setType(1);
        vo.setContent(content);
        SelectChatActivity.startActivity(context, vo, true);
    }

    @Override
    public void showListDialog(final Context context, final List<String> items, final Consumer<Integer> integerConsumer) {
        ShowDialogUtil2.showListDialog(context, items, integerConsumer);
    }

    @Override
    public void responseEventLogout(final Activity activity, final EventLogout eventLogout) {
        // In the foreground any activity routes to MainActivity. In the background only
        // MainActivity itself does, and other activities just finish.
        if (ForegroundListener.foreground) {
            // Removing the sticky event stops it from being delivered again to subscribers that
            // register later.
            EventBus.getDefault().removeStickyEvent(eventLogout);
            Intent intent = new Intent(activity, MainActivity.class);
            // With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
            // closed and that instance receives the intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("isLogout", true);
            // The errorMsg extra is added only when non-empty, so MainActivity gets either a real
            // message or no extra.
            if (!TextUtils.isEmpty(eventLogout.errorMsg)) {
                intent.putExtra("errorMsg", eventLogout.errorMsg);
            }
            intent.putExtra("isFinish", eventLogout.isFinish);
            activity.startActivity(intent);
        } else {
            if (activity instanceof MainActivity) {
                EventBus.getDefault().removeStickyEvent(eventLogout);
                Intent intent = new Intent(activity, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("isLogout", true);
                if (!TextUtils.isEmpty(eventLogout.errorMsg)) {
                    intent.putExtra("errorMsg", eventLogout.errorMsg);
                }
                intent.putExtra("isFinish", eventLogout.isFinish);
                activity.startActivity(intent);
            } else {
                // This branch does not remove the sticky event, so it stays on the bus for later
                // subscribers.
                activity.finish();
            }
        }
    }
}
