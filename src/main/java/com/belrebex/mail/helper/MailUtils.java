/*
 * Static helpers for the mail module, with no shared mutable state. One group reads the providers
 * XML resource into Provider objects whose templates yield server usernames. Others map folder
 * names and account strings to type codes, icons and labels, and map exception messages to error
 * codes that pick toasts, dialogs and send-failure flags. Another group builds quoted reply text
 * or HTML from an original Message, resolving addresses through MailManager first. The call and
 * chat helpers open other screens through Router services and can finish the calling activity.
 */
package com.belrebex.mail.helper;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;
import android.widget.TextView;

import com.fsck.k9.mail.Address;
import com.fsck.k9.mail.AuthenticationFailedException;
import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.Message;
import com.fsck.k9.mail.MessagingException;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.belrebex.base.core.model.MailShareVO;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.activity.detail.MailSelectMemberActivity;
import com.belrebex.mail.activity.detail.MailWriteActivity;
import com.belrebex.mail.activity.setup.LoginForMailActivity;
import com.belrebex.mail.manager.MailManager;
import com.belrebex.mail.message.InsertableHtmlContent;
import com.belrebex.mail.store.LocalMessage;
import com.belrebex.mail.util.UrlEncodingHelper;
import com.belrebex.mail.vo.SwitchBean;
import com.belrebex.router.model.IUserVo;
import com.belrebex.router.service.ImService;
import com.belrebex.router.service.NavigatorService;
import com.belrebex.router.service.WebViewService;

import java.io.Serializable;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;

public class MailUtils {

    /**
     * 授权码错误
     */
    public static final int AUTHENTICATE_ERROR = 1;

    /**
     * 连接错误
     */
    public static final int CONNECTION_ERROR = 2;

    /**
     * 网络错误
     */
    public static final int NETWORK_ERROR = 3;

    /**
     * Not produced by getMailErrorType; callers pass it to showMailErrorToast, which maps it to
     * the configuration-error text.
     */
    public static final int LOGIN_ERROR_CODE_CONFIG_ERROR = -1000;

    /**
     *登录报错，需要配置第三方登录
     * */
    public static final int AUTHENTICATE_ERROR_NEED_WX = 5;

    /**
     * 网易授权码错误
     * */
    public static final int AUTHENTICATE_ERROR_FOR_WY = 4;

    /**
     * 类型-收件箱
     */
    public static final int TYPE_INBOX = 1;

    /**
     * 类型-已发送
     */
    public static final int TYPE_SENT = 2;

    /**
     * 类型-已删除
     */
    public static final int TYPE_DELETED = 3;

    /**
     * 类型-垃圾邮件
     */
    public static final int TYPE_JUNK = 4;

    /**
     * 类型-草稿箱
     */
    public static final int TYPE_DRAFTS = 5;

    /**
     * 类型-待发送
     */
    public static final int TYPE_OUTBOX = 6;

    /**
     * 类型-星标邮件和所有标记邮件
     */
    public static final int TYPE_FLAGBOX = 7;

    /**
     * 邮箱标识
     */
    public static final int mail_qq = 1;
    /**
     * Provider codes returned by getMailType and switched on by getIconByType; each set of codes
     * is only compared within its own methods, so overlapping values with TYPE_ or error codes do
     * not clash.
     */
    public static final int mail_outlook = 5;
    public static final int mail_163 = 3;
    public static final int mail_126 = 4;
    public static final int mail_139 = 6;

    /**
     * Request type handed to MailSelectMemberActivity by goChat, while goCall passes type_call.
     */
    private static final int type_chat = 10001;
    private static final int type_call = 10002;//邮件所选择的用户


    /**
     * Streams the providers XML and returns the first provider element whose domain attribute
     * equals the given domain ignoring case, filled from its incoming and outgoing child elements.
     * Returns null when nothing matches or when any parse or URI error occurs. The domain must be
     * non-null, because equalsIgnoreCase is called on it.
     */
    public static Provider findProviderForDomain(Context context, String domain) {
        XmlResourceParser xml = null;
        try {
            int xmlEventType;
            // Stays null until the matching provider start tag, so the mProvider != null checks
            // skip incoming/outgoing elements of all earlier providers.
            Provider mProvider = null;
            xml = context.getResources().getXml(R.xml.providers);

            while ((xmlEventType = xml.next()) != XmlResourceParser.END_DOCUMENT) {
                // Only start and end tags are examined; text and other parser events fall through
                // every branch.
                if (xmlEventType == XmlResourceParser.START_TAG
                        && "provider".equals(xml.getName())
                        && domain.equalsIgnoreCase(getXmlAttribute(context, xml, "domain"))) {
                    mProvider = new Provider();
                    mProvider.id = getXmlAttribute(context, xml, "id");
                    mProvider.label = getXmlAttribute(context, xml, "label");
                    mProvider.domain = getXmlAttribute(context, xml, "domain");
                } else if (xmlEventType == XmlResourceParser.START_TAG
                        && "incoming".equals(xml.getName()) && mProvider != null) {
                    // A malformed uri attribute throws here and is caught below, so the whole
                    // lookup yields null rather than a half-filled provider.
                    mProvider.incomingUriTemplate = new URI(getXmlAttribute(context, xml, "uri"));
                    mProvider.incomingUsernameTemplate = getXmlAttribute(context, xml,
                            "username");
                } else if (xmlEventType == XmlResourceParser.START_TAG
                        && "outgoing".equals(xml.getName()) && mProvider != null) {
                    mProvider.outgoingUriTemplate = new URI(getXmlAttribute(context, xml, "uri"));
                    mProvider.outgoingUsernameTemplate = getXmlAttribute(context, xml,
                            "username");
                } else if (xmlEventType == XmlResourceParser.END_TAG
                        && "provider".equals(xml.getName()) && mProvider != null) {
                    // Returning at the matching end tag keeps children of later providers from
                    // overwriting the templates.
                    return mProvider;
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        } finally {
            // Runs on every exit, including the early return of a match and the exception path, so
            // the parser is always released.
            if (xml != null) {
                xml.close();
            }
        }
    }

    /**
     * An attribute may hold a literal or a resource reference. getAttributeResourceValue returns
     * the default 0 for a literal, so the raw value is used instead, and that value is null when
     * the attribute is absent. A reference is resolved through context.getString.
     */
    public static String getXmlAttribute(Context context, XmlResourceParser xml, String name) {
        int resId = xml.getAttributeResourceValue(null, name, 0);
        if (resId == 0) {
            return xml.getAttributeValue(null, name);
        } else {
            return context.getString(resId);
        }
    }

    /**
     * Server settings for one domain as filled by findProviderForDomain; the username templates
     * contain $email, $user and $domain placeholders.
     */
    public static class Provider implements Serializable {
        private static final long serialVersionUID = 8511656164616538989L;

        public String id;

        public String label;

        public String domain;

        public URI incomingUriTemplate;

        public String incomingUsernameTemplate;

        public URI outgoingUriTemplate;

        public String outgoingUsernameTemplate;

        public String note;

        public String getIncomingUsername(String email) {
            String[] emailParts = splitEmail(email);
            String user = emailParts[0];
            String userEnc = UrlEncodingHelper.encodeUtf8(user);
            return incomingUsernameTemplate.replaceAll("\\$email", email)
                    .replaceAll("\\$user", userEnc).replaceAll("\\$domain", this.domain);
        }

        /**
         * Same substitution as getIncomingUsername, applied to the outgoing template, which must
         * also be non-null.
         */
        public String getOutgoingUsername(String email) {
            String[] emailParts = splitEmail(email);
            String user = emailParts[0];
            String userEnc = UrlEncodingHelper.encodeUtf8(user);
            return outgoingUsernameTemplate.replaceAll("\\$email", email)
                    .replaceAll("\\$user", userEnc).replaceAll("\\$domain", this.domain);
        }
    }

    public static String[] splitEmail(String email) {
        String[] retParts = new String[2];
        String[] emailParts = email.split("@");
        retParts[0] = emailParts.length > 0 ? emailParts[0] : "";
        retParts[1] = emailParts.length > 1 ? emailParts[1] : "";
        return retParts;
    }

    /**
     * Compares the folder with the account's special names in a fixed order; the first match wins.
     * Spam, archive, sent, trash and drafts folders are wrapped in format strings that receive the
     * folder name. Outbox and inbox get fixed labels, and only inbox is compared ignoring case.
     * Any other name is returned unchanged.
     */
    public static String getDisplayName(Account account, String folderName) {
        Resources resources = ApplicationContext.getInstance().getResources();
        if (folderName.equals(account.getSpamFolderName())) {
            return String.format(resources.getString(R.string.special_mailbox_name_spam_fmt), folderName);
        } else if (folderName.equals(account.getArchiveFolderName())) {
            return String.format(resources.getString(R.string.special_mailbox_name_archive_fmt), folderName);
        } else if (folderName.equals(account.getSentFolderName())) {
            return String.format(resources.getString(R.string.special_mailbox_name_sent_fmt), folderName);
        } else if (folderName.equals(account.getTrashFolderName())) {
            return String.format(resources.getString(R.string.special_mailbox_name_trash_fmt), folderName);
        } else if (folderName.equals(account.getDraftsFolderName())) {
            return String.format(resources.getString(R.string.special_mailbox_name_drafts_fmt), folderName);
        } else if (folderName.equals(account.getOutboxFolderName())) {
            return resources.getString(R.string.special_mailbox_name_outbox);
        } else if (folderName.equalsIgnoreCase(account.getInboxFolderName())) {
            return resources.getString(R.string.special_mailbox_name_inbox);
        } else {
            return folderName;
        }
    }

    /**
     * Each branch accepts either the exact resource string for a provider or a domain substring
     * anywhere in the account, and the earliest matching branch wins. Returns -1 when nothing
     * matches. The account must be non-null for contains.
     */
    public static int getMailType(String account) {
        Resources resources = ApplicationContext.getInstance().getResources();
        if (resources.getString(R.string.mail_outlook).equals(account) || account.contains("live.com")) {
            return mail_outlook;
        } else if (resources.getString(R.string.mail_qq).equals(account) || account.contains("qq.com")) {
            return mail_qq;
        } else if (resources.getString(R.string.mail_163).equals(account) || account.contains("163.com")) {
            return mail_163;
        } else if (resources.getString(R.string.mail_126).equals(account) || account.contains("126.com")) {
            return mail_126;
        } else if (resources.getString(R.string.mail_139).equals(account) || account.contains("139.com")) {
            return mail_139;
        }
        return -1;
    }

    public static int getIconByType(String account) {
        int iconId;
        // An unknown account type (-1) falls to the default icon.
        int type = getMailType(account);
        switch (type) {
            case MailUtils.mail_qq:
                iconId = R.drawable.mail_ic_login_qq;
                break;
            case MailUtils.mail_outlook:
                iconId = R.drawable.mail_ic_set_outlook;
                break;
            case MailUtils.mail_163:
                iconId = R.drawable.mail_ic_login_wangyi;
                break;
            case MailUtils.mail_126:
                iconId = R.drawable.mail_ic_login_wangyis;
                break;
            case MailUtils.mail_139:
                iconId = R.drawable.mail_ic_set_cmcc;
                break;
            default:
                iconId = R.drawable.mail_ic_login_default;
                break;
        }
        return iconId;
    }

    /**
     * Compares the lower-cased name with well-known English folder names and shows the localized
     * label for a match. Any other name is shown lower-cased, with every occurrence of the
     * orther_folder string and of "inbox/" removed; for example "INBOX/Work" is shown as "work".
     */
    public static void setTextView(TextView text, String folder) {
        String lower = folder.toLowerCase(Locale.US);
        if (lower.equals("inbox")) {
            text.setText(R.string.mail_inbox);
        } else if (lower.equals("sent messages") || lower.equals("sent")) {
            text.setText(R.string.mail_send_msg);
        } else if (lower.equals("deleted") || lower.equals("deleted messages")) {
            text.setText(R.string.mail_deleted);
        } else if (lower.equals("junk")) {
            text.setText(R.string.mail_junk);
        } else if (lower.equals("drafts")) {
            text.setText(R.string.mail_drafts);
        } else if (lower.equals("Outbox".toLowerCase())) {
            text.setText(R.string.mail_wait_send);
        } else {
            text.setText(lower.replace(ApplicationContext.getInstance().getString(R.string.orther_folder), "").replace("inbox/", ""));
        }
    }

    /**
     * 邮件类型通过名称判断
     *
     * @param folder 文件名(英文、中文或其它）
     * @return 邮件类型
     */
    public static int getFolderType(String folder) {
        Resources resources = ApplicationContext.getInstance().getResources();
        // The lower-cased name is compared both with English names and with the localized resource
        // strings as stored.
        String lower = folder.toLowerCase(Locale.US);
        if (lower.equals("inbox") || lower.equals(resources.getString(R.string.mail_inbox))) {
            return TYPE_INBOX;
        } else if (lower.equals("sent messages") || (lower.equals("sent")) || lower.equals(resources.getString(R.string.mail_send_msg))) {
            return TYPE_SENT;
        } else if (lower.equals("deleted") || lower.equals("deleted messages") || lower.equals(resources.getString(R.string.mail_deleted))) {
            return TYPE_DELETED;
        } else if (lower.equals("junk") || lower.equals(resources.getString(R.string.mail_junk))) {
            return TYPE_JUNK;
        } else if (lower.equals("drafts") || lower.equals(resources.getString(R.string.mail_drafts))) {
            return TYPE_DRAFTS;
        } else if (lower.equals("Outbox".toLowerCase()) || lower.equals(resources.getString(R.string.mail_wait_send))) {
            return TYPE_OUTBOX;
        } else if (lower.equals(resources.getString(R.string.mail_flag_box)) || lower.equals(resources.getString(R.string.mail_all_flag))) {
            return TYPE_FLAGBOX;
        } else {
            // Unknown folders give -1, which setFolderIcon turns into the generic folder glyph.
            return -1;
        }
    }

    /**
     * Returns a string resource id holding an icon-font glyph, not a drawable. Any type without
     * its own branch keeps icon_font_wenjian.
     */
    public static int setFolderIcon(String folder) {
        int folderType = getFolderType(folder);
        int resourceId = R.string.icon_font_wenjian;
        if (folderType == TYPE_INBOX) {
            resourceId = R.string.icon_font_fayoujian;
        } else if (folderType == TYPE_SENT) {
            resourceId = R.string.icon_font_wofachude;
        } else if (folderType == TYPE_DRAFTS) {
            resourceId = R.string.icon_font_caogaoxiang;
        } else if (folderType == TYPE_JUNK) {
            resourceId = R.string.icon_font_lajiyoujian;
        } else if (folderType == TYPE_DELETED) {
            resourceId = R.string.icon_font_yishanchu;
        } else if (folderType == TYPE_OUTBOX) {
            resourceId = R.string.icon_font_daifasong;
        }else if (folderType==TYPE_FLAGBOX){
            resourceId = R.string.icon_font_xingbiao;
        }
        return resourceId;
    }

    /**
     * Replaces drafts, trash, archive, spam, deleted and sent names with localized defaults; inbox
     * and outbox names are left untouched.
     */
    public static void setDefFolderName(Account account) {
        Resources resources = ApplicationContext.getInstance().getResources();
        account.setDraftsFolderName(resources.getString(R.string.special_mailbox_name_drafts));
        account.setTrashFolderName(resources.getString(R.string.special_mailbox_name_trash));
        account.setArchiveFolderName(resources.getString(R.string.special_mailbox_name_archive));
        account.setSpamFolderName(resources.getString(R.string.special_mailbox_name_spam));
        account.setDeletedFolderName(resources.getString(R.string.special_mailbox_name_deleted));
        account.setSentFolderName(resources.getString(R.string.special_mailbox_name_sent));
    }

    /**
     * Classifies by substrings of the exception message, so the order of checks sets the priority.
     * An empty message returns -1 before any other test, and lost connectivity returns
     * NETWORK_ERROR whatever the message says. For example, "Unable to connect: IO Error" gives
     * NETWORK_ERROR, because "IO Error" is tested before "Unable to connect".
     */
    public static int getMailErrorType(Throwable t) {
        String message = t.getMessage();
        if (TextUtils.isEmpty(message)) {
            return -1;
        }
        // Because this check comes after the empty-message test, an exception without a message
        // still reports -1 while offline.
        if (!CommonUtils.isNetAvailable()) {
            //网络异常
            return NETWORK_ERROR;
        }
        if (message.contains("Unable to open connection to SMTP server") ||
                message.contains("Cannot connect to host") || message.contains("Unable to get IMAP prefix")) {
            //连接错误
            return CONNECTION_ERROR;
        } else if (message.contains("Command: *sensitive*; response: #2# [NO") ||
                message.contains("AUTH PLAIN failed")
                || message.contains("AuthenticationFailedException")) {
            //授权码错误/邮箱账号错误
            return AUTHENTICATE_ERROR;
        } else if (message.contains("IO Error"))
            //网络错误
            return NETWORK_ERROR;
        else if (message.contains("Unable to open connection to POP server")) {
            //连接错误
            return CONNECTION_ERROR;
        } else if (message.contains("Unable to connect")) {
            //连接错误
            return CONNECTION_ERROR;
        } else if (message.contains("NO, SELECT The login is not safe! Please update your mail client")) {
            //网易邮箱登录授权码安全认证
            return AUTHENTICATE_ERROR_FOR_WY;
        } else if (t instanceof AuthenticationFailedException) {
            //授权码错误/邮箱账号错误
            return (message.contains("Please using app password to login")) ? AUTHENTICATE_ERROR_NEED_WX : AUTHENTICATE_ERROR;
        }
        return -1;
    }

    /**
     * Always shows exactly one toast. Codes without their own case, such as -1, keep the
     * connection-error text, and AUTHENTICATE_ERROR_FOR_WY deliberately shares that text.
     */
    public static void showMailErrorToast(Context context, int errorType) {
        int strResId = R.string.mail_connection_error;
        switch (errorType) {
            case AUTHENTICATE_ERROR:
                strResId = R.string.mail_login_error;
                break;
            case CONNECTION_ERROR:
                strResId = R.string.mail_connection_error;
                break;
            case NETWORK_ERROR:
                //网络异常
                strResId = R.string.mail_net_work_error;
                break;
            case AUTHENTICATE_ERROR_FOR_WY:
                strResId = R.string.mail_connection_error;
                break;
            case AUTHENTICATE_ERROR_NEED_WX:
                strResId = R.string.mail_login_error_wx;
                break;
            case LOGIN_ERROR_CODE_CONFIG_ERROR:
                strResId = R.string.mail_config_error;
                break;
            default:
                break;
        }
        ToastUtil.show(context, strResId);
    }

    /**
     * Only authentication and connection errors map to send-failure flags. Every other code,
     * including NETWORK_ERROR and -1, returns null, so callers must accept a null flag.
     */
    public static Flag getFlag(Throwable t){
        Flag flag = null;
        int errorType = MailUtils.getMailErrorType(t);
        switch (errorType) {
            case AUTHENTICATE_ERROR:
                flag = Flag.X_SEND_FAILED_FOR_AUTH_ERROR;
                break;
            case MailUtils.CONNECTION_ERROR:
                flag = Flag.X_SEND_FAILED_FOR_NET_ERROR;
                break;
            default:
                break;
        }
        return flag;
    }

    /**
     * Returns [display name, uid] for the first sender only, and both slots stay null when there
     * is no sender. If MailManager resolves the sender to an address with a non-empty address
     * string, its personal name (or the original address) and its uid are used. Otherwise the
     * message's own personal name or address fills slot 0, and the uid stays null.
     */
    public static String[] getFromName(LocalMessage message) {
        String[] retName = new String[2];
        if (message.getFrom() != null && message.getFrom().length > 0) {
            Address ad = MailManager.getInstance().getPersonal(message.getFrom()[0]);
            if (ad != null && !TextUtils.isEmpty(ad.getAddress())) {
                retName[0] = ad.getPersonal();
                if (TextUtils.isEmpty(retName[0])) {
                    retName[0] = message.getFrom()[0].getAddress();
                }
                retName[1] = ad.getUid();
            } else {
                retName[0] = message.getFrom()[0].getPersonal();
                if (TextUtils.isEmpty(retName[0])) {
                    retName[0] = message.getFrom()[0].getAddress();
                }
            }
        }
        return retName;
    }

    public static String[] getToName(LocalMessage message) {
        String[] retName = new String[]{"", ""};
        List<Address> addresses = new ArrayList<Address>();
        try {
            addresses.addAll(Arrays.asList(message.getRecipients(Message.RecipientType.TO)));
            addresses.addAll(Arrays.asList(message.getRecipients(Message.RecipientType.CC)));
            addresses.addAll(Arrays.asList(message.getRecipients(Message.RecipientType.BCC)));
        } catch (MessagingException e) {
            e.printStackTrace();
        }
        int size = addresses.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                Address address = addresses.get(i);
                String name;
                Address ad = MailManager.getInstance().getPersonal(address);
                if (ad != null) {
                    name = ad.getPersonal();
                } else {
                    name = address.getPersonal();
                }
                if (!TextUtils.isEmpty(name)) {
                    retName[0] += name;
                    // A comma follows every entry except the one at the last index.
                    if (size - 1 > i) {
                        retName[0] += ",";
                    }
                } else {
                    retName[0] += addresses.get(i).getAddress();
                    if (size - 1 > i) {
                        retName[0] += ",";
                    }
                }
            }
            Address ad = MailManager.getInstance().getPersonal(addresses.get(0));
            if (ad != null && !TextUtils.isEmpty(ad.getAddress())) {
                retName[1] = ad.getUid();
            }

        }
        return retName;
    }
    /**
     * Collects the raw TO, CC and BCC addresses in that order without resolving names; a failure
     * keeps the addresses gathered before it.
     */
    public static List<Address> getToNameLiost(LocalMessage message) {
        List<Address> addresses = new ArrayList<Address>();
        try {
            addresses.addAll(Arrays.asList(message.getRecipients(Message.RecipientType.TO)));
            addresses.addAll(Arrays.asList(message.getRecipients(Message.RecipientType.CC)));
            addresses.addAll(Arrays.asList(message.getRecipients(Message.RecipientType.BCC)));
        } catch (MessagingException e) {
            e.printStackTrace();
        }

        return addresses;
    }
    /**
     * Sorts the given list in place, newest internal date first, and returns the same instance.
     * Equal times compare as 0, so the stable Collections.sort keeps their original order. Every
     * message needs a non-null internal date.
     */
    public static List<LocalMessage> sortMsgByTime(List<LocalMessage> msgs) {
        Collections.sort(msgs, new Comparator<LocalMessage>() {
            @Override
            public int compare(LocalMessage lhs, LocalMessage rhs) {
                if (lhs.getInternalDate().getTime() > rhs.getInternalDate().getTime()) {
                    return -1;
                } else if (lhs.getInternalDate().getTime() < rhs.getInternalDate().getTime()) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
        return msgs;
    }


    /**
     * Formats the sent date with a fixed year-month-day hour:minute pattern in the default locale.
     * Any failure, such as a null sent date, gives an empty string, and both quote builders then
     * leave out the date line.
     */
    private static String getSentDateText(Context context, Message message) {
        try {
            Date sentDate = message.getSentDate();
            SimpleDateFormat format;
            format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
            return format.format(sentDate);
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * Builds a plain-text reply: a header block (separator, then from, date, to, cc and subject
     * lines, each only when present) followed by a blank line and the original body, all with CRLF
     * line ends. A null body is treated as empty, and any style other than HEADER or PREFIX
     * returns the body unchanged.
     */
    public static String quoteOriginalTextMessage(Context context,Message message, String body,
                                                 MailWriteActivity.QuoteStyle quoteStyle ) throws MessagingException {
        if (body == null) {
            body = "";
        }

        String sentDate = getSentDateText(context, message);
        if (quoteStyle == MailWriteActivity.QuoteStyle.HEADER||quoteStyle == MailWriteActivity.QuoteStyle.PREFIX) {
            // Reserves room for the header beyond the body so the builder rarely has to grow.
            final StringBuilder quotedText = new StringBuilder(body.length() + HEADER_SIZE_ESTIMATE);

            quotedText.append("\r\n");
            quotedText.append(context.getString(R.string.message_compose_quote_header_separator)).append("\r\n");
            if (message.getFrom() != null && Address.toString(message.getFrom()).length() != 0) {
                // The senders are first passed through getFormatAddress, so the header shows the
                // names MailManager resolves.
                String Address = AddressToString(getFormatAddress(message
						.getFrom()));
                quotedText.append(context.getString(R.string.message_compose_quote_header_from)).append(" ").append(Address).append("\r\n");
            }
            if (sentDate.length() != 0) {
                quotedText.append(context.getString(R.string.message_compose_quote_header_send_date)).append(" ").append(sentDate).append("\r\n");
            }
            if (message.getRecipients(Message.RecipientType.TO) != null && message.getRecipients(Message.RecipientType.TO).length != 0) {
                String Address = AddressToString(getFormatAddress(message
						.getRecipients(Message.RecipientType.TO)));
                quotedText.append(context.getString(R.string.message_compose_quote_header_to)).append(" ").append(Address).append("\r\n");
            }
            if (message.getRecipients(Message.RecipientType.CC) != null && message.getRecipients(Message.RecipientType.CC).length != 0) {
                String Address = AddressToString(getFormatAddress(message
						.getRecipients(Message.RecipientType.CC)));
                quotedText.append(context.getString(R.string.message_compose_quote_header_cc)).append(" ").append(Address).append("\r\n");
            }
            if (message.getSubject() != null) {
                quotedText.append(context.getString(R.string.message_compose_quote_header_subject)).append(" ").append(message.getSubject()).append("\r\n");
            }
            // A blank line separates the header block from the quoted body.
            quotedText.append("\r\n");
            quotedText.append(body);
            return quotedText.toString();
        } else {
            return body;
        }

    }

    /**
     * Renders each address as "personal <address>" and puts a full-width comma between entries. A
     * missing personal name leaves " <address>"; for example, Ann a@x plus an unnamed b@y gives
     * "Ann <a@x>， <b@y>". Null entries are skipped.
     */
    public static String AddressToString(Address[] addresses) {
        StringBuilder builder=new StringBuilder();
        for (int i=0;i<addresses.length;i++){
            Address address=addresses[i];
            if (address!=null) {
                String personal = address.getPersonal();
                String adress = address.getAddress();
                if (personal != null) {
                    builder.append(personal);
                }
                builder.append(" <");
                if (adress != null) {
                    builder.append(adress);
                }
                builder.append(">");
                if (i!=addresses.length-1){
                    builder.append("，");
                }
            }
        }
        return builder.toString();
    }

    /**
     * Overwrites each element in place with MailManager's lookup and returns the same array. A
     * null or empty array is returned as is. Null results are tolerated later because
     * AddressToString skips null entries.
     */
    public static Address[] getFormatAddress(Address[] addresses) {
        if (addresses==null||addresses.length==0){
            return addresses;
        }
        for (int i=0;i<addresses.length;i++){
            addresses[i]= MailManager.getInstance().getPersonal(addresses[i]);
        }
        return addresses;
    }

    /**
     * Extra capacity added to the body length when the text quote header is built.
     */
    private static final int HEADER_SIZE_ESTIMATE = 512;
    /**
     * First finds the header and footer insertion points in the original HTML. For HEADER or
     * PREFIX styles, it then builds a grey rounded box listing from, date, to, cc and subject
     * (each only when present) and inserts it at the header point. Address and subject text goes
     * through HtmlConverter.textToHtmlFragment, while the date is appended directly. Other styles
     * return the content with no header.
     */
    public static InsertableHtmlContent quoteOriginalHtmlMessage(Context context,
                                                                 Message message, String originalMessageBody, MailWriteActivity.QuoteStyle quoteStyle) throws MessagingException {
        InsertableHtmlContent content = findInsertionPoints(originalMessageBody);
		String sentDate = getSentDateText(context,message);
		if (quoteStyle == MailWriteActivity.QuoteStyle.HEADER||quoteStyle == MailWriteActivity.QuoteStyle.PREFIX) {
			final StringBuilder header = new StringBuilder();

			header.append("<div style='border:2px;-moz-border-radius:5px;"
					+ "-webkit-border-radius:5px;border-radius:5px;"
					+ "background:#f0f0f0;font-size:10.0pt;font-family:\"Tahoma\",\"sans-serif\";"
					+ "padding:10px;line-height: 18px;'>\n");

			if (message.getFrom() != null && Address.toString(message.getFrom()).length() != 0) {
                String Address = AddressToString(getFormatAddress(message
                        .getFrom()));
				header.append("<b>").append(context.getString(R.string.message_compose_quote_header_from)).append("</b> ").append(HtmlConverter.textToHtmlFragment(Address)).append("<br>\r\n");
			}
			if (sentDate.length() != 0) {
				header.append("<b>").append(context.getString(R.string.message_compose_quote_header_send_date)).append("</b> ").append(sentDate).append("<br>\r\n");
			}
			if (message.getRecipients(Message.RecipientType.TO) != null && message.getRecipients(Message.RecipientType.TO).length != 0) {
                String Address = AddressToString(getFormatAddress(message
                        .getRecipients(Message.RecipientType.TO)));
				header.append("<b>").append(context.getString(R.string.message_compose_quote_header_to)).append("</b> ").append(HtmlConverter.textToHtmlFragment(Address)).append("<br>\r\n");
			}
			if (message.getRecipients(Message.RecipientType.CC) != null && message.getRecipients(Message.RecipientType.CC).length != 0) {
                String Address = AddressToString(getFormatAddress(message
                        .getRecipients(Message.RecipientType.CC)));
				header.append("<b>").append(context.getString(R.string.message_compose_quote_header_cc)).append("</b> ").append(HtmlConverter.textToHtmlFragment(Address)).append("<br>\r\n");
			}
			if (message.getSubject() != null) {
				header.append("<b>").append(context.getString(R.string.message_compose_quote_header_subject)).append("</b> ").append(HtmlConverter.textToHtmlFragment(message.getSubject())).append("<br>\r\n");
			}
			header.append("</div>\r\n");
			// The trailing break leaves space between the header box and the quoted content.
			header.append("<br>\r\n");
			content.insertIntoQuotedHeader(header.toString());
		}
		return content;

	}
    /**
     * Prepares the original body so a header can go after the opening head or body and a footer
     * before the closing body or html. The order of preference is an existing body tag, then head,
     * then html (with a head element inserted after it); otherwise the body is wrapped in a
     * doctype, html and head. Null or empty input returns a fresh InsertableHtmlContent with no
     * points set.
     */
    public static InsertableHtmlContent findInsertionPoints(String originalMessageBody) {
        InsertableHtmlContent content = new InsertableHtmlContent();

        if (originalMessageBody == null || originalMessageBody.equals("")) {
            return content;
        }

        Matcher htmlContentMatch = MailWriteActivity.FIND_INSERTION_POINT_HTML.matcher(originalMessageBody);
        // Each pattern is used with matches(), so it must span the whole body; group 1 marks the
        // tag whose position is used.
        boolean hasHtmlTag = htmlContentMatch.matches();

        Matcher headMatch = MailWriteActivity.FIND_INSERTION_POINT_HEAD.matcher(originalMessageBody);
        boolean hasHeadTag = headMatch.matches();

        Matcher bodyMatch = MailWriteActivity.FIND_INSERTION_POINT_BODY.matcher(originalMessageBody);

        // The header point is the end of group 1, right after the opening tag that the body
        // pattern captured.
        if (bodyMatch.matches()) {
            content.setQuotedContent(new StringBuilder(originalMessageBody));
            content.setHeaderInsertionPoint(bodyMatch.end(1));
        } else if (hasHeadTag) {
            content.setQuotedContent(new StringBuilder(originalMessageBody));
            content.setHeaderInsertionPoint(headMatch.end(1));
        } else if (hasHtmlTag) {
            StringBuilder newContent = new StringBuilder(originalMessageBody);
            newContent.insert(htmlContentMatch.end(1), "<head><meta content=\"text/html; charset=utf-8\" http-equiv=\"Content-Type\"></head>");
            content.setQuotedContent(newContent);
            // 80 is the length of the inserted head string, so the header point falls just after
            // the new </head>.
            content.setHeaderInsertionPoint(htmlContentMatch.end(1) + 80);
        } else {
            StringBuilder newContent = new StringBuilder(originalMessageBody);
            newContent.insert(0, "<head><meta content=\"text/html; charset=utf-8\" http-equiv=\"Content-Type\"></head>");
            newContent.insert(0, "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\r\n<html>");
            newContent.append("</html>");
            content.setQuotedContent(newContent);
            // 150 is the 70-character doctype-and-html prefix plus the 80-character head string.
            // Both are inserted at 0 in reverse order, so the point again lands right after
            // </head>. Both literals must keep these lengths for the offset to hold.
            content.setHeaderInsertionPoint(150);
        }

        // Footer matching runs on the possibly rewritten content, so its positions refer to the
        // text that will actually be sent.
        Matcher htmlEndMatch = MailWriteActivity.FIND_INSERTION_POINT_HTML_END.matcher(content.getQuotedContent());
        boolean hasHtmlEndTag = htmlEndMatch.matches();

        Matcher bodyEndMatch = MailWriteActivity.FIND_INSERTION_POINT_BODY_END.matcher(content.getQuotedContent());

        // The footer goes at the start of group 1, before the closing body or html tag; without
        // either closing tag it goes at the very end.
        if (bodyEndMatch.matches()) {
            content.setFooterInsertionPoint(bodyEndMatch.start(1));
        } else if (hasHtmlEndTag) {
            content.setFooterInsertionPoint(htmlEndMatch.start(1));
        } else {
            content.setFooterInsertionPoint(content.getQuotedContent().length());
        }

        return content;
    }


    /**
     * Puts a space after every display name, including the last; for example, Ann and b@y give
     * "Ann b@y ". A null or empty list gives "".
     */
    public static String getNameOfAddresses(List<Address> addresses) {
        StringBuilder stringBuilder = new StringBuilder("");
        if (addresses != null && addresses.size() > 0) {
            for (Address address : addresses) {
                stringBuilder.append(getAddressPersonal(address));
                stringBuilder.append(" ");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Joins non-empty display names, adding "、" after each name except the one at the last index.
     * Entries whose name and address are both empty are skipped.
     */
    public static String getNameStr(List<Address> addresses) {
        String names = "";
        if (CollectionsUtil.isNotEmpty(addresses)) {
            for (int i = 0; i < addresses.size(); i++) {
                String name = getAddressPersonal(addresses.get(i));
                if (!TextUtils.isEmpty(name)) {
                    if (i != addresses.size() - 1) {
                        names = names + name + "、";
                    } else {
                        names = names + name;
                    }
                }
            }
        }
        return names;
    }

    /**
     * Prefers the personal name and falls back to the bare address when the name is null or empty;
     * a null address gives "".
     */
    public static String getAddressPersonal(Address address) {
        if (address == null) {
            return "";
        }
        if (TextUtils.isEmpty(address.getPersonal())) {
            return address.getAddress();
        } else {
            return address.getPersonal();
        }
    }
    /**
     * 获取联系人列表
     */
    public static List<Address> getAddressbyMessage(Message message){
        // Catches any Exception, not only MessagingException, and keeps whatever recipients were
        // gathered before the failure, in TO, CC, BCC order.
        List<Address> addresses=new ArrayList<>();
        try {
            addresses.addAll(Arrays.asList(message.getRecipients(Message.RecipientType.TO)));
            addresses.addAll(Arrays.asList(message.getRecipients(Message.RecipientType.CC)));
            addresses.addAll(Arrays.asList(message.getRecipients(Message.RecipientType.BCC)));
        } catch (Exception e){
            e.printStackTrace();
        }

        return addresses;
    }
	/**
	 * Returns, in their original order, the recipients whose address string exactly equals none of
	 * the identity addresses; the comparison is case-sensitive. For example, [a@x, me@x, b@x]
	 * minus [me@x] gives [a@x, b@x]. Both arrays and every element's address must be non-null.
	 */
	public static Address[] removeFirst(Address[] recipientAddresses,
			Address[] identityAddresses) {
		List<Address> recipientArray = new ArrayList<Address>();

        for (int ix = 0; ix < recipientAddresses.length; ix++) {
            boolean dontInclude = false;
            for (int jx = 0; jx < identityAddresses.length; jx++) {
                if (recipientAddresses[ix].getAddress().equals(identityAddresses[jx].getAddress())) {
                    dontInclude = true;
                }
            }
            if (!dontInclude) {
                recipientArray.add(recipientAddresses[ix]);
            }
        }
        Address[] finalRecipientList = new Address[recipientArray.size()];
        for (int ix = 0; ix < recipientArray.size(); ix++) {
            finalRecipientList[ix] = recipientArray.get(ix);
        }
		return finalRecipientList;
	}

	/**
	 * Adds the address strings of the non-null entries, creating a HashSet when the set is null.
	 * It returns the set so repeated calls can gather addresses from several arrays, with
	 * duplicates collapsing.
	 */
	public static Set getSet( Set addressList, Address[] addresses) {
		if(addressList == null){
			addressList = new HashSet<String>();
		}
        if (addresses != null) {
            for (Address address : addresses) {
            	if(address!=null)
            	{
            		addressList.add(address.getAddress());
            	}
            }
        }
		return addressList;
	}


    /**
     * Builds one SwitchBean per message from its account, uid and folder name, keeping list order.
     * Null or empty input gives an empty list, and each message needs a non-null folder.
     */
    public static ArrayList<SwitchBean> getMsgUids(List<LocalMessage> messages) {
        ArrayList<SwitchBean> idmap = new ArrayList<>();
        if (messages != null && messages.size() > 0) {
            for (LocalMessage m : messages) {
                idmap.add(new SwitchBean(m.getAccount(), m.getUid(), m.getFolder().getName()));
            }
        }
        return idmap;
    }

	/**
	 * Removes users without a mobile number from the caller's list in place, then starts a call. A
	 * single remaining user equal to pb starts it with an empty id list. A single other user
	 * starts it with that user's uid. Several users open MailSelectMemberActivity with type_call,
	 * and no users starts it with the empty list.
	 */
	public static void goCall(Activity activity, List<IUserVo> userVos, IUserVo pb,
							  String title, boolean finish){
		if (userVos != null && userVos.size() != 0) {
			for (int i = 0; i < userVos.size(); i++) {
				IUserVo vo = userVos.get(i);
				if (vo != null) {
					if (TextUtils.isEmpty(vo.getMobile())){
						userVos.remove(i);
						// Stepping the index back after a removal keeps the element that shifted
						// into this slot from being skipped; null entries are kept.
						i--;
					}
				}
			}
		}
		List<Long> uids = new ArrayList<>();
		if (userVos != null && userVos.size() != 0) {
			if (userVos.size() == 1 && TextUtils.equals(userVos.get(0).getUid(), pb.getUid())) {
				NavigatorService service = Router.getService(NavigatorService.class, "app");
				service.startCallForIds(activity, uids);
			} else {
				if (userVos.size() == 1) {
					// The uid must be a decimal string, because Long.valueOf throws
					// NumberFormatException otherwise.
					uids.add(Long.valueOf(userVos.get(0).getUid()));
					NavigatorService service = Router.getService(NavigatorService.class, "app");
					service.startCallForIds(activity, uids);
				} else {
					MailSelectMemberActivity.startActivity(activity, userVos, 2, title, type_call);
				}
			}
		} else {
			NavigatorService service = Router.getService(NavigatorService.class, "app");
			service.startCallForIds(activity, uids);
		}

		// Finishing happens right after the next screen is requested, whichever branch ran.
		if (finish) {
			activity.finish();
		}
	}

	/**
	 * Turns an error code into UI. Authentication errors open the re-login dialog, and
	 * AUTHENTICATE_ERROR_FOR_WY opens the settings dialog. Connection and network errors show
	 * toasts, and every other code, including AUTHENTICATE_ERROR_NEED_WX and -1, shows the generic
	 * update-failure toast.
	 */
	public static void showError(int autoRet, String account, Context context) {
		switch (autoRet) {
			case MailUtils.AUTHENTICATE_ERROR:
				showTip(account, context);
				break;
			case MailUtils.CONNECTION_ERROR:
				ToastUtil.show(context, R.string.mail_connection_error);
				break;
			case MailUtils.NETWORK_ERROR:
				ToastUtil.show(context, R.string.mail_net_work_error);
				break;
			case MailUtils.AUTHENTICATE_ERROR_FOR_WY:
                showDialogForWy(account, context);
                break;
			default:
				ToastUtil.show(context, R.string.mail_updata_fail);
				break;
		}
	}

	/**
	 * Shares mail into a chat. An empty or null list, or a list holding only pb, opens the person
	 * picker through startChatActivity. Otherwise MailSelectMemberActivity opens with type_chat
	 * and the mail, whether one user or several remain. Unlike goCall, no users are filtered out
	 * first.
	 */
	public static void goChat(Activity activity, List<IUserVo> userVos, IUserVo pb,
                              String title, boolean finish, MailShareVO mail){

		if (userVos != null && userVos.size() != 0) {
			if (userVos.size() == 1 && TextUtils.equals(userVos.get(0).getUid(), pb.getUid())) {
                startChatActivity(activity, mail);
			}else {
				if (userVos.size() == 1) {
					MailSelectMemberActivity.startActivity(activity, userVos, 3, title, type_chat, mail);
				}else {
					MailSelectMemberActivity.startActivity(activity, userVos, 3, title, type_chat, mail);
				}
			}
		}else {
            startChatActivity(activity, mail);
		}

		if (finish) {
			activity.finish();
		}
	}

    /**
     * Opens the /app/selectPersonActivity route with fixed type extras and the shared mail. The
     * count extra is the group size limit read from the ImService registered under "app".
     */
    private static void startChatActivity(Activity activity, MailShareVO mail) {
        new DefaultUriRequest(activity, "/app/selectPersonActivity")
                .putExtra("bizType", 8)
                .putExtra("selectMeType", 2)
                .putExtra("itemType", 1393)
                .putExtra("mail", mail)
                .putExtra("count", Router.getService(ImService.class, "app").MAX_GROUP_NUMBER_NUM())
                .start();
    }

    /**
     * Records a click event, then shows a dialog. Confirming opens the web view service on the
     * settings URL formatted with the account, and the cancel button is labelled as ignore.
     */
    public static void showDialogForWy(final String account, final Context context) {
        DataClick.onEvent(EventConstant.email_popuptosetneteasemail_click);
        CommonDialog dialog = new CommonDialog(context, () -> {
            Router.getService(WebViewService.class,"app").startActivity(context, context.getString(R.string.mail_account_auth_error_setting_url, account));
        });
        dialog.setConfirmText(context.getString(R.string.center_setting));
        dialog.setCancelText(context.getString(R.string.mail_dialog_ignore));
        dialog.setTitle("", context.getString(R.string.mail_account_auth_error_for_wy));
        dialog.show();

    }



    /**
     * Shows the authentication error with the account in the message; confirming opens
     * LoginForMailActivity for that account with the argument 3.
     */
    public static void showTip(final String account, final Context context) {
		CommonDialog dialog = new CommonDialog(context, () -> LoginForMailActivity.startActivity(context, account, 3));
		dialog.setConfirmText(context.getString(R.string.mail_re_login));
		dialog.setTitle("", context.getString(R.string.mail_account_auth_error, account));
		dialog.show();
	}
}
