/*
 * Provides static helpers for the meeting-invite screens. They fill a container with attachment
 * rows (image thumbnails or file rows), play the sign-in animation, compare two versions of a
 * meeting, and decide which people get a new, change or removal mail. sendMail is the main mail
 * path: it gathers members and staff, looks up addresses of those flagged for reminders through
 * checkMail, and splits them by uid set difference. Each group goes to one of the sendMailFor
 * methods, which build the text with getMailContent and hand it to a routed mail service when one
 * is found. Sign-in QR URLs carry a code encrypted with a key derived from the meeting or activity
 * id, which decryptSignCode derives again to reverse it.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.sankuai.waimai.router.Router;
import com.belrebex.base.component.aace.security.AESCypher;
import com.belrebex.base.core.MyActivityManager;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.FileIconHelper;
import com.belrebex.base.core.utils.FileUtil;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Handlers;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.dialog.MeetSignStatusDialog;
import com.belrebex.qoffice.biz.im.ShowImageActivity;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.router.service.MailManagerService;
import com.belrebex.uban.Constants;
import com.belrebex.uban.R;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 会议提醒的工具类
 */
public class MeetRemindUtil {

    public static final int SIGN_SUCCESS = 0;
    public static final int SIGN_AGAIN = 1;

    /**
     * Rebuilds the attachment rows inside attachContainerLl. An empty list hides the container;
     * otherwise the container is shown and one row is added per entry. The full list and the index
     * go to both row builders so each row can decide whether to show its divider.
     */
    public static void updateAttachmentUI(Context mContext, List<AttachmentVO> list, LinearLayout attachContainerLl) {
        if (CollectionsUtil.isEmpty(list)) {
            attachContainerLl.setVisibility(View.GONE);
        } else {
            attachContainerLl.setVisibility(View.VISIBLE);
            // Old rows are cleared first, so calling this again on the same container replaces the
            // rows instead of stacking duplicates.
            attachContainerLl.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                AttachmentVO attachmentVO = list.get(i);
                View itemView;
                // A picture row is used only when the source is 1 and the extension is an image
                // type. Any other entry, including an image with another source, gets a generic
                // file row. The click handler in generatePicView applies the same test, so the
                // gallery matches these rows.
                if (attachmentVO.getSource() == 1 && isPic(attachmentVO)) {
                    itemView = generatePicView(mContext, attachContainerLl, attachmentVO, i, list);
                } else {
                    itemView = generateFileView(mContext, attachContainerLl, attachmentVO, i, list);
                }
                attachContainerLl.addView(itemView);
            }
        }
    }

    /**
     * 构造图片view
     *
     * @param mContext
     * @param rootView
     * @param attachmentVO
     * @return
     */
    public static View generatePicView(Context mContext, ViewGroup rootView, AttachmentVO attachmentVO, int i, List<AttachmentVO> attachmentVOList) {
        // Inflated with attachToRoot false, so the row is not attached here; updateAttachmentUI
        // adds it itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_meet_content_pic_attachment, rootView, false);
        SimpleDraweeView icon = itemView.findViewById(R.id.pic_view);
        TextView title = itemView.findViewById(com.belrebex.mail.R.id.title_tv);
        TextView sizeTv = itemView.findViewById(R.id.size_tv);
        View bottomView = itemView.findViewById(com.belrebex.hwm.R.id.bottom_line);
        // The thumbnail is loaded through setPicture, which asks for a small square version of the
        // original URL.
        setPicture(mContext, icon, attachmentVO.getOriginalUrl());
        title.setText(attachmentVO.getName());
        sizeTv.setText(FileUtil.convertFileSize(attachmentVO.getFileSize()));
        // The divider is hidden only on the last row. With 3 attachments, index 2 satisfies 2 >= 3
        // - 1 and hides it, while indexes 0 and 1 show it.
        if (i >= attachmentVOList.size() - 1) {
            bottomView.setVisibility(View.GONE);
        } else {
            bottomView.setVisibility(View.VISIBLE);
        }
        // Butterknife's DebouncingOnClickListener drops taps that arrive right after an accepted
        // one, so a double tap opens the viewer once.
        itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // 大图浏览
                ArrayList<AttachmentVO> attachmentVOs = new ArrayList<>();
                // The gallery is rebuilt from the whole list with the same source and extension
                // test, so file rows are skipped. For [pic A, doc B, pic C], the gallery is [A,
                // C], and tapping C opens it at index 1.
                for (AttachmentVO vo : attachmentVOList) {
                    if (vo.getSource() == 1 && MeetRemindUtil.isPic(vo)) {
                        attachmentVOs.add(vo);
                    }
                }
                // indexOf relies on AttachmentVO equality. If the tapped entry is not found, the
                // viewer starts at the first picture instead of receiving -1.
                int cur = attachmentVOs.indexOf(attachmentVO);
                if (cur < 0) {
                    cur = 0;
                }
                ShowImageActivity.startActivity(mContext, attachmentVOs, cur, 1);
            }
        });
        return itemView;
    }

    /**
     * 设置图片大小
     *
     * @param mContext
     * @param icon
     * @param originalUrl
     */
    private static void setPicture(Context mContext, SimpleDraweeView icon, String originalUrl) {
        // The requested size is 35dp converted to pixels, used for both width and height. At a
        // density of 3 the URL gets "?imageView2/1/w/105/h/105" appended.
        int size = CommonUtils.dip2px(mContext, 35);
        Uri uri = Uri.parse(originalUrl + String.format("?imageView2/1/w/%s/h/%s", size, size));
        // The placeholder drawable is shown until Fresco finishes loading the image.
        icon.getHierarchy().setPlaceholderImage(com.belrebex.hwm.R.drawable.chat_picture_holder);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).build();
        // A fresh controller is built for each call. Auto-play is enabled so animated images start
        // playing once loaded.
        icon.setController(Fresco.newDraweeControllerBuilder().setImageRequest(request).setAutoPlayAnimations(true).build());
    }

    /**
     * 构造文件view
     *
     * @param mContext
     * @param rootView
     * @param attachmentVO
     * @return
     */
    public static View generateFileView(Context mContext, ViewGroup rootView,
                                        AttachmentVO attachmentVO, int i, List<AttachmentVO> attachmentVOList) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_meet_content_file_attachment, rootView, false);
        FileIcon icon = itemView.findViewById(R.id.icon_iv);
        TextView title = itemView.findViewById(com.belrebex.mail.R.id.title_tv);
        TextView sizeTv = itemView.findViewById(R.id.size_tv);
        View bottomView = itemView.findViewById(com.belrebex.hwm.R.id.bottom_line);
        // The file icon is chosen from the attachment name, with an empty second argument.
        FileIconHelper.setFileIconRes(icon, attachmentVO.getName(), "");
        title.setText(attachmentVO.getName());
        sizeTv.setText(FileUtil.convertFileSize(attachmentVO.getFileSize()));
        if (i >= attachmentVOList.size() - 1) {
            bottomView.setVisibility(View.GONE);
        } else {
            bottomView.setVisibility(View.VISIBLE);
        }
        itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Opening the file is left entirely to AppCommonUtils with the attachment as
                // tapped.
                AppCommonUtils.openAttachmentFile(mContext, attachmentVO);
            }
        });
        return itemView;
    }

    /**
     * 判断是否为图片
     *
     * @param attachmentVO
     * @return
     */
    public static boolean isPic(AttachmentVO attachmentVO) {
        // The extension is taken from the attachment name and looked up in the image extension
        // set. Any exception along the way gives false, the same result as an unknown extension.
        try {
            String ext = FileUtil.getExtensionName(attachmentVO.getName());
            if (FileIconHelper.FILE_INDEX_TYPE_PIC.contains(ext)) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * 播放签到彩蛋动画
     *
     * @param v             执行动画的view
     * @param smallSignView 小签到状态
     * @param bigSignBack   大icon
     */
    public static void playSignAnimator(View v, View smallSignView, View bigSignBack) {
        // getLocationInWindow fills the top-left corner in window coordinates, so both views are
        // measured in the same space even if they sit in different parents.
        int[] toLocation = new int[2];
        smallSignView.getLocationInWindow(toLocation);
        int[] fromLocation = new int[2];
        v.getLocationInWindow(fromLocation);

        // Centers are computed with integer halves before widening to float; a 45px wide view
        // contributes 22. For a v center at (540, 900) and a target center at (100, 200), v moves
        // by (-440, -700).
        float toX = toLocation[0] + smallSignView.getWidth() / 2;
        float toY = toLocation[1] + smallSignView.getHeight() / 2;
        float fromX = fromLocation[0] + v.getWidth() / 2;
        float fromY = fromLocation[1] + v.getHeight() / 2;

        ObjectAnimator translateX = ObjectAnimator.ofFloat(v, "translationX", 0, toX - fromX);
        ObjectAnimator translateY = ObjectAnimator.ofFloat(v, "translationY", 0, toY - fromY);
        // Scaling uses the view's pivot, which is its center by default. Together with the
        // center-to-center translation, this shrinks v to 45% over the small sign view.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(v, "scaleX", 1, 0.45f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(v, "scaleY", 1, 0.45f);

        AnimatorSet animatorSet = new AnimatorSet();
        // All four animators run together over 300 ms.
        animatorSet.play(scaleX).with(scaleY).with(translateX).with(translateY);
        animatorSet.setDuration(300);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart (Animator animator){

            }

            @Override
            public void onAnimationEnd (Animator animator){
                // At the end the small sign view is revealed and the big one hidden. Android also
                // calls onAnimationEnd after a cancel, so this swap happens in that case too.
                smallSignView.setVisibility(View.VISIBLE);
                bigSignBack.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel (Animator animator){

            }

            @Override
            public void onAnimationRepeat (Animator animator){

            }
        });
        animatorSet.start();
    }

    /**
     * 判断会议信息是否发生变化
     *
     * @param vo
     * @param old
     * @return
     */
    public static boolean meetChange(MeetInviteVo vo, MeetInviteVo old) {
        // Returns true at the first differing field, in this order: content, voice URL, address,
        // begin time, end time, member count, then member identity.
        if (!StringUtils.equals(vo.getContent(), old.getContent())) {
            return true;
        }
        if (!StringUtils.equals(vo.getVoiceUrl(), old.getVoiceUrl())) {
            return true;
        }
        if (!StringUtils.equals(vo.getAddress(), old.getAddress())) {
            return true;
        }
        if (vo.getBeginTime() != old.getBeginTime()) {
            return true;
        }
        if (vo.getEndTime() != old.getEndTime()) {
            return true;
        }

        // The count check comes first; removeAll then relies on MeetInviteMemberVo equality. With
        // equal sizes, [A, B] against [A, C] leaves [B], so the meeting counts as changed.
        if (vo.getMembers().size() != old.getMembers().size()) {
            return true;
        }

        List<MeetInviteMemberVo> differences = new ArrayList<>(vo.getMembers());
        differences.removeAll(old.getMembers());
        if (!CollectionsUtil.isEmpty(differences)) {
            return true;
        }
        return false;
    }

    /**
     * 判断会议信息是否发生变化
     *
     * @param updateInfo
     * @param old
     * @return
     */
    public static boolean meetChangeWithoutMember(MeetInviteVo updateInfo, MeetInviteVo old) {
        // Runs the same field checks as meetChange but ignores members. sendMail uses it to decide
        // whether people who stay in the meeting get a change mail.
        if (!StringUtils.equals(updateInfo.getContent(), old.getContent())) {
            return true;
        }
        if (!StringUtils.equals(updateInfo.getVoiceUrl(), old.getVoiceUrl())) {
            return true;
        }
        if (!StringUtils.equals(updateInfo.getAddress(), old.getAddress())) {
            return true;
        }
        if (updateInfo.getBeginTime() != old.getBeginTime()) {
            return true;
        }
        if (updateInfo.getEndTime() != old.getEndTime()) {
            return true;
        }
        return false;
    }

    /**
     * 检测meet参与人中，将要发邮件的 emails
     *
     * @param vo
     * @return
     */
    public static Map<Long, Pair<String, String>> checkMail(List<MeetInviteMemberVo> vo) {
        // Only members with the remind flag are looked up. Each uid must parse as a long, or
        // Long.parseLong throws NumberFormatException. The returned map is keyed by uid, and
        // sendMail passes its values to the mail service as recipients.
        List<Long> uids = new ArrayList<>();
        for (MeetInviteMemberVo memberVo : vo) {
            if (memberVo.isRemind()) {
                uids.add(Long.parseLong(memberVo.getUid()));
            }
        }
        return DatabaseManager.getInstance().getContactManager().queryUsersEmailByUidList(uids);
    }

    /**
     * 从本地数据库查询所有参会人的邮件name、email
     *
     * @param vo
     * @return
     */
    private static Map<Long, Pair<String, String>> searcheMails(List<MeetInviteMemberVo> vo) {
        // Same lookup as checkMail but without the remind filter, so every member's uid is
        // queried.
        List<Long> uids = new ArrayList<>();
        for (MeetInviteMemberVo memberVo : vo) {
            uids.add(Long.parseLong(memberVo.getUid()));
        }
        return DatabaseManager.getInstance().getContactManager().queryUsersEmailByUidList(uids);
    }

    /**
     * 查询会议邀请与企业邮箱绑定情况
     *
     * @param vo
     */
    public static void searchMemberMail(MeetInviteVo vo) {
        // Nothing is marked unless the meeting has push mail enabled. Then every member gets
        // bindingMail set from whether the local contact query found their uid.
        if (!vo.isPushMail()) {
            return;
        }
        Map<Long, Pair<String, String>> emailInfoMap;
        emailInfoMap = searcheMails(vo.getMembers());
        // An empty lookup result marks all members as not bound.
        if (CollectionsUtil.isEmpty(emailInfoMap)) {
            for (MeetInviteMemberVo memberVO : vo.getMembers()) {
                memberVO.setBindingMail(false);
            }
        } else {
            Set<Long> enterEmaiSet = emailInfoMap.keySet();
            for (MeetInviteMemberVo memberVO : vo.getMembers()) {
                // The uid string is boxed to Long so it can match the map's Long keys.
                if (enterEmaiSet.contains(Long.valueOf(memberVO.getUid()))) {
                    memberVO.setBindingMail(true);
                } else {
                    memberVO.setBindingMail(false);
                }
            }
        }
    }

    /**
     * 获取邮件中会议主题 文本
     *
     * @param meetInviteVo
     * @return
     */
    private static String getMailContent(MeetInviteVo meetInviteVo) {
        // There are four cases. Voice and text give the audio label followed by the text. Text
        // only gives the text, voice only gives the label alone, and neither gives an empty
        // string.
        String mailContent;
        if (!TextUtils.isEmpty(meetInviteVo.getVoiceUrl()) && !TextUtils.isEmpty(meetInviteVo.getContent())) {
            mailContent = ApplicationContext.getInstance().getString(R.string.meet_audio_message) + meetInviteVo.getContent();
        } else if (TextUtils.isEmpty(meetInviteVo.getVoiceUrl()) && !TextUtils.isEmpty(meetInviteVo.getContent())) {
            mailContent = meetInviteVo.getContent();
        } else if (!TextUtils.isEmpty(meetInviteVo.getVoiceUrl()) && TextUtils.isEmpty(meetInviteVo.getContent())) {
            mailContent = ApplicationContext.getInstance().getString(R.string.meet_audio_message);
        } else {
            mailContent = "";
        }
        return mailContent;
    }

    /**
     * 发送修改会议邮件
     *
     * @param context
     * @param meetInviteVo
     * @param emailInfos
     */
    public static void sendMailForChange(Context context, MeetInviteVo meetInviteVo, List<Pair<String, String>> emailInfos) {
        String title = context.getString(R.string.meet_mail_change);
        // The meeting text from getMailContent is inserted into the change-mail format string to
        // form the body.
        String content = context.getString(com.belrebex.hwm.R.string.meet_mail_change_content, getMailContent(meetInviteVo));
        // The mail service is looked up by interface and the key "mail". If none is registered,
        // the mail is silently not sent.
        MailManagerService mailManagerService = Router.getService(MailManagerService.class, "mail");
        if (mailManagerService != null) {
            mailManagerService.sendMessage(context, emailInfos, title, content);
        }
    }

    /**
     * 发送移除会议发送
     *
     * @param context
     * @param meetInviteVo
     * @param emailInfos
     */
    public static void sendMailForKick(Context context, MeetInviteVo meetInviteVo, List<Pair<String, String>> emailInfos) {
        String title = context.getString(R.string.meet_mail_out);
        // Same flow as sendMailForChange, using the removal title and body strings.
        String content = context.getString(R.string.meet_mail_out_content, getMailContent(meetInviteVo));
        MailManagerService mailManagerService = Router.getService(MailManagerService.class, "mail");
        if (mailManagerService != null) {
            mailManagerService.sendMessage(context, emailInfos, title, content);
        }
    }

    /**
     * 发送取消会议邮件
     *
     * @param context
     * @param meetInviteVo
     * @param emailInfos
     */
    public static void sendMailForCancel(Context context, MeetInviteVo meetInviteVo, List<Pair<String, String>> emailInfos) {
        String title = context.getString(R.string.meet_canceled);
        // Same flow as sendMailForChange, using the cancel strings; its title comes from this
        // module's meet_canceled resource.
        String content = context.getString(com.belrebex.hwm.R.string.meet_mail_cancel_content, getMailContent(meetInviteVo));
        MailManagerService mailManagerService = Router.getService(MailManagerService.class, "mail");
        if (mailManagerService != null) {
            mailManagerService.sendMessage(context, emailInfos, title, content);
        }
    }

    /**
     * 发送新建会议邮件
     *
     * @param context
     * @param meetInviteVo
     * @param emailInfos
     */
    public static void sendMailForNew(Context context, MeetInviteVo meetInviteVo, List<Pair<String, String>> emailInfos) {
        // Unlike the other senders, a new-meeting mail passes named fields instead of a finished
        // title and body, so the mail service does the layout.
        Map<String, String> otherParams = new HashMap<>();
        otherParams.put("title", context.getString(R.string.meet_mail_title, meetInviteVo.getCreatorName()));
        otherParams.put("content", getMailContent(meetInviteVo));
        otherParams.put("address", meetInviteVo.getAddress());
        // The begin and end times are passed as the decimal text of their long values.
        otherParams.put("beginTime", meetInviteVo.getBeginTime() + "");
        otherParams.put("endTime", meetInviteVo.getEndTime() + "");
        List<String> names = new ArrayList<>();
        // Only member names are listed, as a JSON array; staff from the meeting's need roles are
        // not included here.
        if (!CollectionsUtil.isEmpty(meetInviteVo.getMembers())) {
            for (MeetInviteMemberVo member : meetInviteVo.getMembers()) {
                names.add(member.getName());
            }
        }
        otherParams.put("members", CommonUtils.toJson(names));
        MailManagerService mailManagerService = Router.getService(MailManagerService.class, "mail");
        if (mailManagerService != null) {
            mailManagerService.sendMessage(context, emailInfos, otherParams);
        }
    }

    /**
     * 生成签到的二维码url
     *
     * @param id   meetid
     * @param code 签到码
     * @return
     */
    public static String genSignCodeURL(long id, String code) {
        // Builds the sign-in URL from the download URL, the meeting id and the encrypted code. For
        // id 42 the query reads "?cmd=meetsign&id=42&code=" followed by the encrypted code.
        return Constants.DOWNLOAD_URL + "?cmd=meetsign&id=" + id + "&code=" + encryptSignCode(String.valueOf(id), code);
    }

    /**
     * 生成活动签到的二维码url
     *
     * @param id   活动id
     * @param code 签到码
     * @return
     */
    public static String genActivitySignCodeURL(long id, String code) {
        // Same layout with cmd=activitysign. The key derivation is the same, so decryptSignCode
        // handles codes from both URLs.
        return Constants.DOWNLOAD_URL + "?cmd=activitysign&id=" + id + "&code=" + encryptSignCode(String.valueOf(id), code);
    }

    /**
     * The AES key is the 16-byte MD5 digest of the key source's bytes in the default charset. If
     * the digest cannot be produced, null is returned.
     */
    private static byte[] genSecretKey(String secretKeySrc) {
        try {
            MessageDigest sha = MessageDigest.getInstance("MD5");
            byte[] keyByte = secretKeySrc.getBytes();
            sha.update(keyByte);
            return sha.digest();
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * An empty code gives an empty string. The key source is a fixed prefix joined with the id, so
     * the same code encrypts differently for each meeting. If encryption fails, the plain signCode
     * is returned unchanged.
     */
    public static String encryptSignCode(String id, String signCode) {
        if (TextUtils.isEmpty(signCode)) {
            return "";
        }
        String seckeySrc = "examplecorp_" + id;
        try {
            byte[] data = signCode.getBytes();
            byte[] decrypt = AESCypher.encrypt(data, genSecretKey(seckeySrc));
            // URL-safe Base64 uses '-' and '_' instead of '+' and '/'. The default flags also
            // insert line breaks, which are stripped so the value fits in one query parameter.
            return Base64.encodeToString(decrypt, Base64.URL_SAFE).replaceAll("\r|\n", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signCode;
    }

    /**
     * Reverses encryptSignCode by decoding URL-safe Base64, then decrypting with the key derived
     * from the same id. If any step fails, the input is returned as given, so a code that was
     * never encrypted passes through.
     */
    public static String decryptSignCode(String id, String signCode) {
        if (TextUtils.isEmpty(signCode)) {
            return "";
        }
        String seckeySrc = "examplecorp_" + id;
        try {
            byte[] data = Base64.decode(signCode.getBytes(), Base64.URL_SAFE);
            byte[] decrypt = AESCypher.decrypt(data, genSecretKey(seckeySrc));
            return new String(decrypt);
        } catch (Exception e) {

        }
        return signCode;
    }

    /**
     * The dialog is attached to whatever activity is current at call time; with no current
     * activity nothing is shown.
     */
    public static void showSignDialog(int status, long id) {
        Activity activity = MyActivityManager.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }

        // Building and showing the dialog is posted through Handlers.postMain rather than run in
        // the calling stack.
        Handlers.postMain(() -> {
            MeetSignStatusDialog meetSignStatusDialog = new MeetSignStatusDialog(activity, status, id);
            meetSignStatusDialog.show();
        });
    }

    /**
     * 邮件发送
     *
     * @param oldMeet 修改前会议
     * @param meet    修改后会议
     */
    public static void sendMail(Context context, MeetInviteVo meet, MeetInviteVo oldMeet) {
        // Does nothing unless the new meeting has push mail on. A null oldMeet means a brand-new
        // meeting; otherwise mail goes out only when meetChange reports a difference.
        if (!meet.isPushMail()) {
            return;
        }
        // 发送新建会议
        if (null == oldMeet) {

            // For a new meeting, members and need-role staff are merged, and every reminded person
            // with a known address gets the new-meeting mail.
            List<MeetInviteMemberVo> members = new ArrayList<>();
            if (!CollectionsUtil.isEmpty(meet.getMembers())) {
                members.addAll(meet.getMembers());
            }

            if (null != meet.getMeetNeedVO() && !CollectionsUtil.isEmpty(meet.getMeetNeedVO().getStaffList())) {
                members.addAll(meet.getMeetNeedVO().getStaffList());
            }

            Map<Long, Pair<String, String>> emailInfo = checkMail(members);
            if (!CollectionsUtil.isEmpty(emailInfo)) {
                sendMailForNew(context, meet, new ArrayList<Pair<String, String>>(emailInfo.values()));
            }
        } else if (meetChange(meet, oldMeet)) {

            // For a changed meeting, both old and new members and staff are merged before the
            // lookup. This way removed people's addresses are found as well as added and kept
            // ones.
            List<MeetInviteMemberVo> members = new ArrayList<>();
            if (!CollectionsUtil.isEmpty(meet.getMembers())) {
                members.addAll(meet.getMembers());
            }

            if (null != meet.getMeetNeedVO() && !CollectionsUtil.isEmpty(meet.getMeetNeedVO().getStaffList())) {
                members.addAll(meet.getMeetNeedVO().getStaffList());
            }

            if (!CollectionsUtil.isEmpty(oldMeet.getMembers())) {
                members.addAll(oldMeet.getMembers());
            }

            if (null != oldMeet.getMeetNeedVO() && !CollectionsUtil.isEmpty(oldMeet.getMeetNeedVO().getStaffList())) {
                members.addAll(oldMeet.getMeetNeedVO().getStaffList());
            }
            Map<Long, Pair<String, String>> emailInfo = checkMail(members);
            // If no reminded person has a known address, no mail of any kind is sent.
            if (CollectionsUtil.isEmpty(emailInfo)) {
                return;
            }

            // New uids come from the current members plus the current need-role staff; old uids
            // are built the same way from oldMeet below.
            List<Long> updateUids = new ArrayList<Long>(meet.getMembers().size());
            for (MeetInviteMemberVo memberVo : meet.getMembers()) {
                updateUids.add(Long.parseLong(memberVo.getUid()));
            }
            // 如果邀请人带有需要角色，加上需要角色的人
            if (null != meet.getMeetNeedVO() && !CollectionsUtil.isEmpty(meet.getMeetNeedVO().getStaffList())) {
                for (MeetInviteMemberVo staff : meet.getMeetNeedVO().getStaffList()) {
                    updateUids.add(Long.parseLong(staff.getUid()));
                }
            }

            List<Long> oldUids = new ArrayList<Long>(oldMeet.getMembers().size());
            for (MeetInviteMemberVo memberVo : oldMeet.getMembers()) {
                oldUids.add(Long.parseLong(memberVo.getUid()));
            }
            // 如果原始邀请人带有需要角色，加上需要角色的人
            if (null != oldMeet.getMeetNeedVO() && !CollectionsUtil.isEmpty(oldMeet.getMeetNeedVO().getStaffList())) {
                for (MeetInviteMemberVo staff : oldMeet.getMeetNeedVO().getStaffList()) {
                    oldUids.add(Long.parseLong(staff.getUid()));
                }
            }
            // The uid lists are split into three groups. For old {1,2,3} and new {2,3,4}:
            // differences becomes the kept set {2,3}; oldUids keeps only the removed {1};
            // updateUids keeps only the added {4}.
            List<Long> differences = new ArrayList<Long>(oldUids);
            differences.retainAll(updateUids);
            oldUids.removeAll(updateUids);
            updateUids.removeAll(differences);
            List<Pair<String, String>> infos = new ArrayList<>();
            List<Pair<String, String>> removeInfos = new ArrayList<>();
            List<Pair<String, String>> modifyInfos = new ArrayList<>();
            // Each found address is routed by its uid: added uids get a new-meeting mail, removed
            // uids a removal mail, and kept uids a change mail. A uid in none of the three groups
            // is skipped.
            for (Map.Entry<Long, Pair<String, String>> entry : emailInfo.entrySet()) {
                if (updateUids.contains(entry.getKey())) {
                    infos.add(entry.getValue());
                } else if (oldUids.contains(entry.getKey())) {
                    removeInfos.add(entry.getValue());
                } else if (differences.contains(entry.getKey())) {
                    modifyInfos.add(entry.getValue());
                }
            }
            // Added people receive the full new-meeting mail rather than a change notice.
            if (!CollectionsUtil.isEmpty(infos)) {
                sendMailForNew(context, meet, infos);
            }
            if (!CollectionsUtil.isEmpty(modifyInfos)) {
                // Kept people get a change mail only when content, voice, address or times
                // changed. A pure membership change sends them nothing.
                if (meetChangeWithoutMember(meet, oldMeet)) {
                    sendMailForChange(context, meet, modifyInfos);
                }
            }
            // Removed people get the removal mail, whose text is built from the new meeting's
            // content.
            if (!CollectionsUtil.isEmpty(removeInfos)) {
                sendMailForKick(context, meet, removeInfos);
            }
        }
    }

    /**
     * 打开会议审批页面
     *
     * @param companyId
     */
    public static void startRoomApprove(Context context, long meetingInviteId, long companyId) {
        // Builds the approval page path from the meeting-approve constant with the invite id and
        // company id as query values. It opens in the common web view, which also receives the
        // company id.
        String urlSuffix = Constants.URL_MEET_APPROVE + "?meetingInviteId=" + meetingInviteId + "&orgId=" + companyId;
        CommonWebViewActivity.startActivity(context, urlSuffix, companyId);
    }

    public static void startLeaveApprove(Activity context, long meetingInviteId, long companyId, String args, int requestCode) {
        // args becomes the reply query value, and the page opens for a result delivered back under
        // requestCode.
        String urlSuffix = Constants.URL_MEET_LEAVE + "?meetingInviteId=" + meetingInviteId + "&orgId=" + companyId + "&reply=" + args;
        CommonWebViewActivity.startActivityForResult(context, urlSuffix, companyId, requestCode);
    }

    public static void lookLeaveApproveDetail(Context context, String args, long companyId) {
        // companyId and args fill the placeholders of URL_APPROVE in that order, so the pattern
        // must expect them in that order.
        String format = String.format(Constants.URL_APPROVE, companyId, args);
        CommonWebViewActivity.startActivity(context, format, companyId);
    }
}
