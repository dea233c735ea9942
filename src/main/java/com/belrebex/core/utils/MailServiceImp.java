/*
 * Implements the mail service that the router registers as a singleton under key "app", and mostly
 * hands each call on to other managers: notifications, conversations, contacts, cloud-disk and
 * file pickers, team reminders and instant messaging. The two notification methods share one fixed
 * id, so cancelMailNotification removes what notifyMail(PendingIntent, ...) posted. Picking an
 * attachment takes two steps. First, showAddAttachmentDialog starts a picker activity with a
 * request code. Later the caller passes the returned Intent to getSelectFileData or
 * selectDiskFileData, which read the extra that matches that code. After a resend,
 * reSendMsgSuccess refreshes the mail conversation and posts one EventMail type to EventBus and to
 * PushManager.
 */
package com.belrebex.core.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;

import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.annotation.RouterService;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.MyNotificationManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.AccountUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.widget.dialog.CommonListDialog;
import com.belrebex.base.eventbus.EventMail;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.hwm.R;
import com.belrebex.protocol.contacts.ContactsClient;
import com.belrebex.protocol.msgcenter.SingleChatClient;
import com.belrebex.protocol.msgstruct.ImMessage;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.clouddisk.download.DownloadFileActivity;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.comment.CommentUtils;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.persondetail.utils.PersonDetailUtils;
import com.belrebex.qoffice.biz.selectfile.DiskUploadSelectActivity;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.biz.selector.MultiVideoSelectorActivity;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.qoffice.biz.workbench.teamremind.CreateOrEditTeamRemindActivity;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.router.model.IUserVo;
import com.belrebex.router.service.MailManagerService;
import com.belrebex.router.service.MailService;

import de.greenrobot.event.EventBus;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
@RouterService(interfaces = {MailService.class}, key = "app", singleton = true)
public class MailServiceImp extends BaseManager implements MailService {

    // Not assigned by showAddAttachmentDialog; each dialog it builds is held only by its own
    // item click listener, which dismisses that same dialog.
    CommonListDialog mDialogAddAttachments;

    @Override
    public void cancelMailNotification() {
        MyNotificationManager.getInstance().cancel(2147483639);
    }

    @Override
    public void notifyMail(PendingIntent pi, String titleStr, String summaryStr, String tickerStr) {
        // Posting again under the fixed id reuses the slot that cancelMailNotification clears, so
        // there is one mail notification entry and not one per call.
        MyNotificationManager.notify(2147483639, MyNotificationManager.generalNotification(pi,
                "chat", R.mipmap.logo, null, titleStr,
                summaryStr, tickerStr, true));
    }

    @Override
    public void notifyMail(int type) {
        PushManager.notifyMail(type);
    }

    @Override
    public void updateMailConversation() {
        // The mail manager is asked to update only when the conversation manager already holds the
        // conversation keyed "3". The router lookup may return null, so that case is skipped
        // without error.
        if (ServiceManager.getInstance().getConversationManager().getConversation("3") != null) {
            MailManagerService mailManagerService = Router.getService(MailManagerService.class,"mail");
            if(mailManagerService != null){
                mailManagerService.updateStatus();
            }
        }
    }


    @Override
    public void reSendMsgSuccess(boolean success) {
        // Success uses EventMail type 7 and failure uses type 4. The same type goes to EventBus
        // subscribers and to PushManager.notifyMail, so both see one outcome. On success the mail
        // conversation is refreshed before the event is posted.
        if (success) {
            updateMailConversation();
            EventMail sendMailSuccess = new EventMail(7);
            EventBus.getDefault().post(sendMailSuccess);
            PushManager.notifyMail(sendMailSuccess.type);
        } else {
            EventMail eventMail = new EventMail(4);
            EventBus.getDefault().post(eventMail);
            PushManager.notifyMail(eventMail.type);
        }

    }

    @Override
        public void startReader(Context context, String path, String name, long size){
        DownloadFileActivity.startReader(context,path,name,size);
    }

    @Override
    public String formatMail(String mail) {
        return PersonDetailUtils.formatMail(mail);
    }

    @Override
    public int chooseMemberMode() {
        return CommonUtils.chooseMemberMode();
    }

    @Override
    public boolean haveDisk() {
        // True only when the app center reports that it has app "1". showAddAttachmentDialog
        // relies on this to decide whether to offer the disk entry.
        return ServiceManager.getInstance().getAppCenterManager().haveApp("1");
    }

    @Override
    public <T> T getSelectPersonExtraData(Intent data) {
        // The caller chooses T and no type check happens here. The extra must have been stored
        // under the key "userList".
        return IntentWrapper.getExtra(data, "userList");
    }

    @Override
    public void startCallPhone(Activity context, List<IUserVo> phones) {
        CommentUtils.startCallPhone(context, phones);
    }

    @Override
    public void goYban(Activity context, List<IUserVo> list, IUserVo scheduleUser,
                       String roomAddr, String dataStr, String icalendarUId, String mailBody, boolean canJoinMr) {
        CommentUtils.goYban(context, list, scheduleUser, roomAddr, dataStr, icalendarUId, mailBody, canJoinMr);
    }

    @Override
    public void createTeamActivity(Context context, String subject, List<IUserVo> newList, Intent data) {
        TeamRemindVo vo = new TeamRemindVo();
        // A null or empty subject falls back to the localized no-subject text. For example,
        // subject "" gives a reminder whose content is that string.
        vo.setContent(TextUtils.isEmpty(subject) ? context.getString(R.string.mail_no_subject) : subject);
        vo.setFromSource(1);
        vo.setMembersFromUserInfo(newList);
        vo.setFromSource(1);
        // The schedule JSON is attached only when the mail manager resolves and returns non-empty
        // JSON for this Intent. Otherwise the reminder is created with no extra.
        MailManagerService mailService = Router.getService(MailManagerService.class,"mail");
        if(mailService != null){
            String scheduleJson = mailService.getScheduleAttachJson(data);
            if(!TextUtils.isEmpty(scheduleJson)){
                vo.setExtra(scheduleJson);
            }
        }

        CreateOrEditTeamRemindActivity.createTeamActivity(context,vo);
    }

    @Override
    public Observable<Long> createConversation(Context context, List<IUserVo> members, String teamName, int toType, long cid) {
        // Copies only each member's id and name into a new UserVo, so the conversation manager
        // gets its own model type. Other UserVo fields keep their defaults.
        ArrayList<IUserVo> uids = new ArrayList<>();
        for(IUserVo vo : members){
            UserVo userVo = new UserVo();
            userVo.uid = vo.getUserId();
            userVo.name = vo.getName();
            uids.add(userVo);
        }
        return ServiceManager.getInstance().getConversationManager().createConversation(uids, teamName, 0, 0);
    }

    @Override
    public void showAddAttachmentDialog(Activity activity, int diskPickItemCode, int uploadFileCode) {
        // Labels are added in the order photo, video, disk (only if present), file. Because the
        // disk entry may be absent, the click handler matches the clicked label's text and not its
        // position.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(activity.getString(R.string.mail_att_photo));
        arrayList.add(activity.getString(R.string.dialog_type_video));
        MailService mailService = Router.getService(MailService.class,"app");
        if(mailService.haveDisk()) {
            arrayList.add(activity.getString(R.string.my_disk1));
        }
        arrayList.add(activity.getString(R.string.single_file));

        final String[] allAttachments = arrayList.toArray(new String[arrayList.size()]);
        // A one-element array lets the anonymous listener reach the dialog, which is assigned only
        // after the listener is built. The dialog is dismissed after any item is clicked.
        final CommonListDialog[] dialog = new CommonListDialog[1];
        dialog[0] = new CommonListDialog(activity, allAttachments, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The photo picker uses request code 10001 and the video picker uses 10004.
                // getSelectFileData maps these same codes to the "bitmapUrls" and "VideoUrls"
                // extras.
                if (arrayList.get(i).equals(activity.getString(R.string.mail_att_photo))) {
                    MultiPictureSelectorActivity.startActivityForRolodex(activity, 0, 10001, 9, false);
                } else if (arrayList.get(i).equals(activity.getString(R.string.dialog_type_video))) {
                    MultiVideoSelectorActivity.startActivityForMail(activity, 10004, 9);
                } else if (arrayList.get(i).equals(activity.getString(R.string.my_disk1))) {
                    DataClick.onEvent(EventConstant.email_attachmentfromcloud_click);
                    // The disk picker opens only once the shared-preference flag
                    // "firstasyncsuccess" is true. Until then the user gets a toast, and the
                    // dialog still closes.
                    boolean ready = SharePrefsManager.getInstance().getBoolean("firstasyncsuccess");
                    if (ready) {
                        DiskSelectDirOrFileActivity.startFromMail(activity, diskPickItemCode);
                    } else {
                        ToastUtil.show(activity,activity.getResources().getString(R.string.disk_is_preparing));
                    }
                } else if (arrayList.get(i).equals(activity.getString(R.string.single_file))) {
                    // Uses the caller's uploadFileCode. getSelectFileData reads the "paths" extra
                    // only for request code 1001.
                    DiskUploadSelectActivity. startActivityResult(activity, 0, uploadFileCode);
                }
                dialog[0].dismiss();
            }
        });
        if (!dialog[0].isShowing())
            dialog[0].show();
    }

    @Override
    public void refreshMail(boolean state, String title, long timestamp, String from) {
        // Builds a type-11 summary message for the mail conversation. A true state maps to status
        // 0 and false maps to status 2.
        MessageVo vo = new MessageVo();
        vo.type = 11;
        vo.content = title;
        vo.status = state ? 0 : 2;
        vo.sendTime = timestamp;
        vo.name = from;

        ServiceManager.getInstance().getConversationManager().refreshMail(vo);
    }

    @Override
    public void refreshMailUnReadCount(int count) {
        ServiceManager.getInstance().getConversationManager().refreshMailUnReadCount(count);
    }

    @Override
    public void sendIMMsg(String content, List<String> tos) {
        // A null or empty recipient list returns at once and sends nothing.
        if(tos == null || tos.isEmpty())
            return;

        String myName = AccountUtils.getInstance().getName();
        for (String to : tos) {
          // Each recipient is looked up by mail address. Addresses with no matching contact are
          // skipped without notice.
          UserVo userVo = DatabaseManager.getInstance().getContactManager()
                    .getUserByMail(to);
          if(userVo != null){
              ImMessage msg = new ImMessage();
              msg.setSeqId(System.currentTimeMillis());
              msg.setType((byte) 11);
              msg.setUserName(myName);
              try {
                  msg.setMessage(content.getBytes("UTF-8"));
                  String touid = String.valueOf(userVo.uid);
                  // Never sends to the current user: a recipient whose uid matches the logged-in
                  // user id gets no message.
                  if (!touid.equals(AccountUtils.getInstance().getUserId())) {
                      SingleChatClient.get().async_sendMsg(touid, (byte) 11, PackData.struct2String(msg), false, false, "", null);
                  }
              } catch (UnsupportedEncodingException e) {
                  e.printStackTrace();
              }
          }
        }

    }

    @Override
    public Completable bindMailForLogin(ArrayList<Long> orgIds, String account) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                // When isThereInternetConnection returns false, this method emits nothing itself,
                // so the outcome depends on what that check does with the emitter.
                if (isThereInternetConnection(emitter)) {
                    AceException error = null;
                    for (int i = 0; i < orgIds.size(); i++) {
                        // A return of 0 means success, and only then is the local org email
                        // updated. The loop carries on past failures. For example, with orgs [a,
                        // b, c] where b returns 5 and c returns 7, a and nothing else is updated
                        // and the error carries code 5.
                        int i1 = ContactsClient.get().modifyUserEmail(orgIds.get(i), account);
                        if (i1 == 0) {
                            DatabaseManager.getInstance().getContactManager()
                                    .updateOrgEmail(orgIds.get(i), account);

                            // Completion is signalled once, after every org has been processed;
                            // the first failure, if any, is reported instead.
                        } else if (error == null) {
                            error = new AceException(i1);
                        }
                    }
                    if (error != null) {
                        emitter.onError(error);
                    } else {
                        emitter.onComplete();
                    }
                }
            }
        });
    }

    @Override
    public Pair<String, String> selectDiskFileData(Intent data) {
        // Returns the disk file's path and name. Returns null when the extra is missing or holds
        // null.
        if (data.hasExtra("diskFileInfoVo")) {
            DiskFileInfoVo diskInfoVo = (DiskFileInfoVo) data.getSerializableExtra("diskFileInfoVo");
            if (diskInfoVo != null) {
                return new Pair<>(diskInfoVo.getFilePath(),diskInfoVo.name);
            }
        }
        return null;
    }

    @Override
    public String[] getSelectFileData(Intent data, int requestCode) {
        String[] strings = null;
        // Maps the picker's request code to the key of its extra. An unknown code, or a missing
        // extra, gives null.
        switch (requestCode) {
            case 10001:
                strings = data.getStringArrayExtra("bitmapUrls");
                break;
            case 10004:
                strings = data.getStringArrayExtra("VideoUrls");
                break;
            case 1001:
                strings = data.getStringArrayExtra("paths");
                break;
            default:
                break;
        }
        return strings;
    }

}
