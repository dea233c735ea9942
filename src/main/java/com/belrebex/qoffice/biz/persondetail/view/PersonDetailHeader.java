/*
 * Builds the header of a person-detail page: a RelativeLayout that inflates
 * view_persondetail_header, binds its views with ButterKnife, and enables or greys out the call,
 * chat, secure-chat and bida actions for one contact. setData stores the contact fields and
 * refreshes the name, avatar, user status, especially marker, role badge, phone button and
 * short-number item from them. setViewByType stores the contact type, which isCanCall and
 * addUserClickCount read later; a call state computed during setData uses whatever type is stored
 * at that moment. onViewClicked routes taps to chat screens, the short-number dialog, the image
 * viewer or secure-chat creation. addEspecially and delEspecially hand their results to the two
 * observer classes, which update tvEspecially and read mContext on this header.
 */
package com.belrebex.qoffice.biz.persondetail.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.ColorUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.TipBar;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.tipsview.TipsView;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.ShowImageActivity;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.open.OpenHelper;
import com.belrebex.qoffice.biz.persondetail.utils.DialogUtils;
import com.belrebex.qoffice.biz.persondetail.utils.PersonDetailUtils;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.qoffice.userstatus.model.UserStatusVO;
import com.belrebex.qoffice.widget.SecretDialog;
import com.belrebex.router.model.IUserVo;
import com.belrebex.uban.Constants;
import com.belrebex.uban.R;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;

public class PersonDetailHeader extends RelativeLayout {

    /**
     * The constructor's Context; the observer classes in this package use it for their toasts.
     */
    Context mContext;

    @BindView(R.id.tv_especially)
    FontIcon tvEspecially;
    @BindView(R.id.tv_status)
    TipBar tvStatus;
    @BindView(com.belrebex.hwm.R.id.tv_name)
    TextView tvName;
    @BindView(com.belrebex.hwm.R.id.img_avatar)
    AvatarImageView imgAvatar;
    @BindView(R.id.bida_tv)
    TextView bidaTv;
    @BindView(R.id.bida_icon)
    FontIcon bidaIcon;
    @BindView(com.belrebex.hwm.R.id.bida_layout)
    View bidaLayout;
    @BindView(R.id.call_tv)
    TextView callTv;

    @BindView(R.id.security_chat_tv)
    TextView securityChatTv;
    @BindView(R.id.security_chat_icon)
    FontIcon securityChatIcon;
    @BindView(R.id.security_chat_layout)
    View securityChatLayout;
    @BindView(R.id.call_icon)
    FontIcon callIcon;
    @BindView(R.id.chat_btn)
    CustomizedButton chatBtn;
    @BindView(R.id.call_btn)
    CustomizedButton callPhoneBtn;
    @BindView(com.belrebex.hwm.R.id.call_layout)
    View callLayout;
    @BindView(R.id.flag_layout)
    View flagLayout;
    @BindView(R.id.fi_flag)
    FontIcon flagIcon;
    @BindView(R.id.tv_flag_desc)
    TextView tvFlagDesc;
    @BindView(R.id.security_chat_round)
    TextView securityChatRound;
    @BindView(R.id.bida_red_round)
    TextView bidaRedRound;
    @BindView(R.id.call_short_item)
    View callShortItem;
    @BindView(R.id.phone_layout)
    View phoneLayout;

    long orgId;
    String name;
    String uid;
    String phone;
    String virtualCellPhone; //虚拟短号
    String personalCellPhone;
    boolean isFriend;
    boolean iscolleage;

    /**
     * Contact types given to setViewByType; each one decides which actions are active and whether
     * taps count toward frequent contacts.
     */
    public final static int TYPE_IS_FRIEND = 1;
    public final static int TYPE_IS_COLLEAGE = 2;
    public final static int TYPE_IS_STRANGER = 3;  //陌生人
    public final static int TYPE_IS_MAIL = 4;  //邮件
    public final static int TYPE_IS_CLOUDCONTACT = 5;  //外部联系人
    public final static int TYPE_NOTIS_COLLEAGE_FRIEND = 6;  //非好友同事
    public final static int TYPE_FOR_EDU = 7;  //教育专用
    /**
     * Holds the last value given to setViewByType. It is 0 until then, which matches no TYPE
     * constant, so isCanCall returns true and addUserClickCount does nothing.
     */
    private int type;
    private Activity mActivity;
    /**
     * True until the first avatar-load callback, which passes it to PersonDetailUtils.setAvaster
     * if that load succeeded; every callback then sets it false.
     */
    private boolean isCheckAvatar = true;
    /**
     * Passed together with virtualCellPhone to the short-number dialog.
     */
    String virtualCode;

    public PersonDetailHeader(Context context) {
        this(context, null);
    }

    public PersonDetailHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PersonDetailHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // This cast needs an Activity context; any other Context throws ClassCastException here.
        // setData later replaces mActivity with the activity it is given.
        mActivity = (Activity) context;
        // Inflating with this view as the root attaches the layout's children to it, so
        // ButterKnife can bind them from view.
        View view = LayoutInflater.from(context).inflate(R.layout.view_persondetail_header, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Call this before any tap can happen, because the click handlers, the avatar listener and
     * startSecurity all read the fields it stores.
     */
    public void setData(Activity activity, long orgId, String uid, String phone, String name,
                        String virtualCode, String virtualCallPhone, String personalCellPhone) {
        this.mActivity = activity;
        this.orgId = orgId;
        this.uid = uid;
        this.phone = phone;
        this.name = name;
        this.personalCellPhone = personalCellPhone;
        this.virtualCode = virtualCode;
        this.virtualCellPhone = virtualCallPhone;
        // An empty name leaves whatever tvName already shows.
        if (!StringUtils.isNull(name)) {
            tvName.setText(name);
        }

        imgAvatar.setRadius(CommonUtils.dip2px(4));
        // Runs after each avatar load; on success it passes uid as a long, or 0 when uid is empty.
        imgAvatar.setOnImgLoadListener(new AvatarImageView.OnImgLoadComplete() {
            @Override
            public void onLoadComplete(boolean success) {
                if (success) {
                    PersonDetailUtils.setAvaster(getContext(), imgAvatar, isCheckAvatar, orgId, name,
                            StringUtils.isNull(uid) ? 0L : Long.valueOf(uid));
                }
                isCheckAvatar = false;
            }
        });
        // The avatar is looked up by uid only for a positive numeric uid; an empty or non-positive
        // uid uses the orgId and name form. Long.valueOf throws NumberFormatException if uid is
        // not numeric.
        if (StringUtils.isNull(uid)) {
            imgAvatar.setAvatar(orgId, name, null);
        } else {
            if (Long.valueOf(uid) <= 0) {
                imgAvatar.setAvatar(orgId, name, null);
            } else {
                imgAvatar.setAvatar(orgId, name, uid, true);
            }
        }

        // The subscription is not disposed here, so the callbacks can reach these views after the
        // page is gone. The status bar stays hidden unless a status arrives, so no stale or empty
        // bar is shown.
        tvStatus.setVisibility(GONE);
        // Each emitted status makes the bar visible and replaces its text, an error hides the bar,
        // and completion leaves it as it is.
        ServiceManager.getInstance().getUserStatusManager().getUserStatus(orgId, uid).subscribeWith(new DisposableObserver<UserStatusVO>() {
            @Override
            public void onNext(UserStatusVO userStatusVO) {
                tvStatus.setVisibility(VISIBLE);
                tvStatus.setText(AppCommonUtils.getUserStatus(userStatusVO));
            }

            @Override
            public void onError(Throwable e) {
                tvStatus.setVisibility(GONE);
            }

            @Override
            public void onComplete() {

            }
        });

        // Sets the especially marker from the manager's current answer for uid.
        setEscape(ServiceManager.getInstance().getEspeciallyMemberManager().isEspecially(uid));
        getRoles();
        checkPhoneStatus();

        // The short-number item shows only when a virtual cell phone number was given.
        if (TextUtils.isEmpty(virtualCellPhone)) {
            callShortItem.setVisibility(GONE);
        } else {
            callShortItem.setVisibility(VISIBLE);
        }

    }

    private void setEscape(boolean isSpecially) {
        if (isSpecially) {
            tvEspecially.setVisibility(View.VISIBLE);
        } else {
            tvEspecially.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the uid argument, not the stored field; on success DelEspeciallyObserver hides the
     * marker and posts a refresh event.
     */
    public void delEspecially(String uid) {

        ServiceManager.getInstance().getEspeciallyMemberManager().delEspecially(uid).
                subscribe(new DelEspeciallyObserver(this));

    }


    /**
     * On success AddEspeciallyObserver shows the marker and posts a refresh event; error code 999
     * gets its own toast.
     */
    public void addEspecially(String uid, String name) {
        ServiceManager.getInstance().getEspeciallyMemberManager().addEspecially(uid, name).
                subscribe(new AddEspeciallyObserver(this));
    }

    /**
     * Badge state 1 shows the enterprise-administrator flag in the c_vip colours, and state 2 the
     * department-administrator flag in c_a_blue. Any other state hides the flag row. An empty uid
     * returns early and leaves the row unchanged.
     */
    private void getRoles() {
        if (TextUtils.isEmpty(uid)) {
            return;
        }

        int state = AppCommonUtils.getBadgeStates(orgId, String.valueOf(uid));
        if (state == 1) {
            flagLayout.setVisibility(View.VISIBLE);
            tvFlagDesc.setText(R.string.administrator_enterprise);
            ColorUtils.setBackgroundColor(flagIcon, mContext.getResources().getColor(com.belrebex.hwm.R.color.c_vip));
            ColorUtils.setBackgroundColor(tvFlagDesc, mContext.getResources().getColor(com.belrebex.hwm.R.color.c_vip1));
        } else if (state == 2) {
            flagLayout.setVisibility(View.VISIBLE);
            tvFlagDesc.setText(R.string.administrator_dept);
            ColorUtils.setBackgroundColor(flagIcon, mContext.getResources().getColor(com.belrebex.hwm.R.color.c_a_blue));
            ColorUtils.setBackgroundColor(tvFlagDesc, mContext.getResources().getColor(com.belrebex.hwm.R.color.c_a_blue1));
        } else {
            flagLayout.setVisibility(View.GONE);
        }
    }


    /**
     * With no phone the button is disabled. With a phone it is enabled, and if
     * AccountManager.isShowPhone is false, CallPhone is replaced by a listener that only shows a
     * toast prompting the user to reveal the number first.
     */
    public void checkPhoneStatus() {
        setCallIconView();
        // Reset to CallPhone first, so that a prompt listener set by an earlier call is dropped
        // once the number may be shown.
        callPhoneBtn.setOnClickListener(CallPhone);
        if (StringUtils.isNull(phone)) {
            callPhoneBtn.setEnabled(false);
        } else {
            callPhoneBtn.setEnabled(true);

            if (!AccountManager.getInstance().isShowPhone(orgId, uid)) {
                callPhoneBtn.setEnabled(true);
                callPhoneBtn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.show(mContext, "请先点击下方的“显示号码”");
                    }
                });
            } else {
                callPhoneBtn.setEnabled(true);
            }
        }
    }

    /**
     * Logs the click, counts the tap toward frequent contacts for friends and colleagues, then
     * passes phone, name and uid to PersonDetailUtils.doPhoneCall with an empty string as its
     * second argument.
     */
    private View.OnClickListener CallPhone = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            DataClick.onEvent(EventConstant.contacts_person_detail_phone_click);
            addUserClickCount();

            PersonDetailUtils.doPhoneCall(mActivity, "", phone, name, String.valueOf(uid));
        }
    };

    /**
     * The type is stored before the switch because setCallIconView reads it through isCanCall. An
     * unknown type only stores the value and changes no view.
     */
    public void setViewByType(int type) {
        this.type = type;
        switch (type) {
            case TYPE_IS_FRIEND:
                setCallIconView();
                setChatIconView(true);
                setSecurityChatIconView(true);
                setBidaIconView(true);
                break;
            case TYPE_IS_COLLEAGE:
                setCallIconView();
                setChatIconView(true);
                setSecurityChatIconView(true);
                setBidaIconView(true);
                iscolleage = true;
                break;
            // Strangers can open a normal chat, but secure chat and bida are disabled.
            case TYPE_IS_STRANGER:
                setCallIconView();
                setChatIconView(true);
                setSecurityChatIconView(false);
                setBidaIconView(false);
                break;
            case TYPE_IS_MAIL:
                setCallIconView();
                setChatIconView(false);
                setSecurityChatIconView(false);
                setBidaIconView(false);
                break;

            case TYPE_IS_CLOUDCONTACT:
                setCallIconView();
                setChatIconView(false);
                setSecurityChatIconView(false);
                setBidaIconView(false);
                break;

            // Whether a phone exists is passed as the colleague flag. With a phone, the call
            // action is enabled without asking isCanCall; without one, isCanCall rejects type 6 (a
            // personal account rejects it too) and the action is greyed out.
            case TYPE_NOTIS_COLLEAGE_FRIEND:
                setCallIconView(!TextUtils.isEmpty(phone));
                setChatIconView(false);
                setSecurityChatIconView(false);
                setBidaIconView(false);
                break;

            case TYPE_FOR_EDU:
                //教育单行本
                setCallIconView(true);
                setChatIconView(true);
                setSecurityChatIconView(true);
                setBidaIconView(true);
                break;
        }

    }

    //初始化红点
    public void initRedRound() {


        // Each red dot stays visible until its preference is set true by the matching tap in
        // onViewClicked, so a dot shows only before the first click ever made on that action.
        boolean bidaFlag = SharePrefsManager.getCommonInstance().getBoolean("firstClick_bida", false);

        if (bidaRedRound != null) {
            bidaRedRound.setVisibility(bidaFlag ? View.GONE : View.VISIBLE);
        }
        boolean msgFlag = SharePrefsManager.getCommonInstance().getBoolean("firstClickMiliao", false);

        if (securityChatRound != null) {
            securityChatRound.setVisibility(msgFlag ? View.GONE : View.VISIBLE);
        }

    }


    /**
     * Enabling needs a non-empty uid, while disabling always applies; for example, enable true
     * with an empty uid still leaves the button disabled.
     */
    private void setChatIconView(boolean enable) {
        if (!TextUtils.isEmpty(uid) || !enable) {
            chatBtn.setEnabled(enable);
        } else {
            chatBtn.setEnabled(false);
        }
    }


    /**
     * The action is active only if uid is non-empty and enable is true; otherwise the icon and
     * label both turn c_gray3 and the layout stops taking clicks.
     */
    private void setSecurityChatIconView(boolean enable) {
        if (!TextUtils.isEmpty(uid) && enable) {
            securityChatIcon.setTextColor(getResources().getColor(com.belrebex.hwm.R.color.c_gray5));
            securityChatTv.setTextColor(getResources().getColor(com.belrebex.push.R.color.c_gray4));
            securityChatLayout.setClickable(true);
        } else {
            securityChatIcon.setTextColor(getResources().getColor(com.belrebex.hwm.R.color.c_gray3));
            securityChatTv.setTextColor(getResources().getColor(com.belrebex.hwm.R.color.c_gray3));
            securityChatLayout.setClickable(false);
        }
    }

    /**
     * Decides from the account mode and the stored type alone.
     */
    private void setCallIconView() {
        setCallIconView(false);
    }

    /**
     * A true argument skips the checks. Otherwise a personal account (OpenHelper.isPersonal) never
     * allows calls, and other accounts ask isCanCall. When calls are allowed, the action is active
     * if phone, virtual cell phone or uid is non-empty: c_gray5 and c_gray4 mark it active, and
     * c_gray3 marks it inactive.
     */
    private void setCallIconView(boolean isColleague) {
        boolean isMyDept = isColleague;
        if (!isMyDept) {
            if (OpenHelper.getInstance().isPersonal()) {
                isMyDept = false;
            } else {
                isMyDept = isCanCall();
            }
        }
        if (isMyDept) {
            boolean isCall = !TextUtils.isEmpty(phone) || !TextUtils.isEmpty(virtualCellPhone)
                    || !TextUtils.isEmpty(uid);

            if (isCall) {
                callIcon.setTextColor(getResources().getColor(com.belrebex.hwm.R.color.c_gray5));
                callTv.setTextColor(getResources().getColor(com.belrebex.push.R.color.c_gray4));
                callLayout.setClickable(true);
            } else {
                callIcon.setTextColor(getResources().getColor(com.belrebex.hwm.R.color.c_gray3));
                callTv.setTextColor(getResources().getColor(com.belrebex.hwm.R.color.c_gray3));
                callLayout.setClickable(false);
            }
        } else {
            callIcon.setTextColor(getResources().getColor(com.belrebex.hwm.R.color.c_gray3));
            callTv.setTextColor(getResources().getColor(com.belrebex.hwm.R.color.c_gray3));

            callLayout.setClickable(false);
        }

    }

    /**
     * 是否可以拨打电话：陌生人、非好友同事、外部联系人以及邮箱联系人不能拨打电话
     *
     * @return true为可以拨打电话，false 为不能
     */
    private boolean isCanCall() {
        // The unset type 0, TYPE_IS_FRIEND, TYPE_IS_COLLEAGE and TYPE_FOR_EDU all count as
        // callable here.
        return type != TYPE_IS_STRANGER && type != TYPE_IS_MAIL && type != TYPE_IS_CLOUDCONTACT && type != TYPE_NOTIS_COLLEAGE_FRIEND;
    }

    /**
     * The layout always stays visible; isEnable only switches clickability, the pressed-state
     * background and the grey shades.
     */
    private void setBidaIconView(boolean isEnable) {
        Drawable drawable = getResources().getDrawable(com.belrebex.hwm.R.drawable.white_item_click);
        bidaLayout.setClickable(isEnable);
        bidaLayout.setBackgroundDrawable(isEnable ? drawable : null);

        bidaLayout.setVisibility(View.VISIBLE);
        bidaIcon.setTextColor(getResources().getColor(isEnable ? com.belrebex.hwm.R.color.c_gray5 : com.belrebex.hwm.R.color.c_gray3));
        bidaTv.setTextColor(getResources().getColor(isEnable ? com.belrebex.push.R.color.c_gray4 : com.belrebex.hwm.R.color.c_gray3));

    }

    /**
     * A single ButterKnife handler for all six clickable views, chosen by view id.
     */
    @OnClick({com.belrebex.hwm.R.id.bida_layout, com.belrebex.hwm.R.id.call_layout, R.id.chat_btn, com.belrebex.hwm.R.id.img_avatar, R.id.security_chat_layout, R.id.call_short_item})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.belrebex.hwm.R.id.bida_layout:
                // With no uid nothing opens, and the red dot and its preference are left as they
                // are.
                if (StringUtils.isNull(uid)) {
                    return;
                }
                // Saving the first click hides this dot now and, through initRedRound, on later
                // pages too.
                SharePrefsManager.getCommonInstance().putBoolean("firstClick_bida", true);
                bidaRedRound.setVisibility(View.GONE);

                DataClick.onEvent(EventConstant.contacts_detailpage_intimemessage_click);

                ChatDetailActivity.startActivityForBida(mActivity, uid, name);

                break;

            // The call row only records an analytics event; dialling goes through the listener on
            // callPhoneBtn.
            case com.belrebex.hwm.R.id.call_layout:
                DataClick.onEvent(EventConstant.contactdetails_call_click);
                break;
            case R.id.call_short_item:
                // Counted before the dialog opens, for friends and colleagues only.
                addUserClickCount();
                DialogUtils.callShortDialog(mActivity, name, String.valueOf(uid), virtualCode, virtualCellPhone);
                DataClick.onEvent(EventConstant.person_detail_cornet_click);
                break;
            case R.id.chat_btn:
                addUserClickCount();
                PersonDetailUtils.sendChat(mActivity, uid, name);
                break;
            case com.belrebex.hwm.R.id.img_avatar:
                // The viewer opens only when an avatar is loaded. The URL has "&fileType=0"
                // removed and goes into a one-picture list with a fixed 600 by 800 size, opened at
                // index 0.
                if (imgAvatar != null && imgAvatar.hasAvatar()) {
                    String url = imgAvatar.getmUrl().replace("&fileType=0", "");
                    ArrayList<PictureVo> list = new ArrayList<>();
                    PictureVo pictureVo = new PictureVo();
                    pictureVo.setPath(url);
                    pictureVo.setUrl(url);
                    pictureVo.setWidth(600);
                    pictureVo.setHeight(800);
                    list.add(pictureVo);
                    ShowImageActivity.startActivity(mContext, list, 0, false, false);
                }
                break;
            case R.id.security_chat_layout:
                // The red dot is cleared on every tap, whether or not a secure group already
                // exists.
                SharePrefsManager.getCommonInstance().putBoolean("firstClickMiliao", true);
                securityChatRound.setVisibility(View.GONE);
                GroupVo groupVo = ServiceManager.getInstance().getGroupManager().getSecurityGroup(uid);
                // An existing secure group for uid opens straight away in mode 2. Otherwise
                // SecretDialog asks for a choice: choice 0 becomes type 1, and any other choice
                // becomes 3, which startSecurity uses for the new conversation.
                if (groupVo != null) {
                    ChatDetailActivity.startActivity(mActivity, String.valueOf(groupVo.cid), 2);
                } else {
                    SecretDialog secretDialog = new SecretDialog(mActivity);
                    secretDialog.setOnConfirmListener(new SecretDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(int type) {
                            int encType = type == 0 ? 1 : 3;
                            startSecurity(encType);
                        }
                    });
                    secretDialog.show();
                    DataClick.onEvent(EventConstant.contacts_person_detail_secure_chat_click);
                }


                break;
        }
    }

    /**
     * Only friends and colleagues add to the frequent-contacts count; every other type, including
     * the unset 0, is ignored.
     */
    private void addUserClickCount() {
        if (type == TYPE_IS_FRIEND || type == TYPE_IS_COLLEAGE)
            ServiceManager.getInstance().getFrequentContactsManager().addForClick(uid, name);
    }

    /**
     * Builds a one-member list from uid (Long.valueOf throws if uid is not numeric) and names the
     * conversation after the user's own name, "&" and the contact's name. It shows a progress
     * dialog that both callback branches hide, and mActivity must be an AppBaseActivity or the
     * cast throws.
     */
    private void startSecurity(final int liaoType) {
        ArrayList<IUserVo> list = new ArrayList<>();
        UserVo itemUserVo = new UserVo();
        itemUserVo.setUid(Long.valueOf(uid));
        itemUserVo.setName(name);
        list.add(itemUserVo);
        ((AppBaseActivity) mActivity).showProgressDialog();

        String title = AccountManager.getInstance().getName() + "&" + name;

        ServiceManager.getInstance().getConversationManager().createConversation(list, title, liaoType, 0L, new DefaultCallback<String>(mActivity) {
            @Override
            public void onDataSuccess(String s) {
                ((AppBaseActivity) PersonDetailHeader.this.mActivity).hideProgressDialog();
                // Opens the created conversation by the returned id in mode 2, the same way
                // onViewClicked opens an existing secure group.
                ChatDetailActivity.startActivity(PersonDetailHeader.this.mActivity, s, 2);
            }

            @Override
            public void onException(int errorCode, String msg) {
                ((AppBaseActivity) PersonDetailHeader.this.mActivity).hideProgressDialog();
                // Error 631 shows a dialog built from the schedule_remind, version_old and confirm
                // strings. Confirming opens a mode-1 chat with uid and name and passes the
                // version_old_remind text formatted with Constants.DOWNLOAD_URL. Other codes go to
                // DefaultCallback's own handling.
                if (errorCode == 631) {

                    com.belrebex.base.core.widget.dialog.DialogUtils.showSimpleDialog(PersonDetailHeader.this.mActivity,
                            PersonDetailHeader.this.getContext().getString(com.belrebex.hwm.R.string.schedule_remind),
                            PersonDetailHeader.this.getContext().getString(com.belrebex.hwm.R.string.version_old),
                            PersonDetailHeader.this.getContext().getString(com.belrebex.hwm.R.string.confirm),
                            new CommonDialog.onConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    ChatDetailActivity.startActivity(mContext, String.valueOf(uid),
                                            name, 1,
                                            PersonDetailHeader.this.getContext().getString(com.belrebex.hwm.R.string.version_old_remind,
                                                    Constants.DOWNLOAD_URL));
                                }
                            });
                } else {
                    super.onException(errorCode, msg);
                }
            }
        });
    }


    /**
     * Shows the person_tip bubble above the bida layout, centred on it unless it would cross the
     * left edge. For example, a layout at x=40 with width 100 has its centre at 90. A 300-wide tip
     * has half-width 150, which is more than 90, so it gets gravity 0 and starts at x=90. A
     * 120-wide tip gets gravity 2 and starts at 90-60=30. Returns early when bidaLayout is null.
     */
    public void showPopupWindow() {
        if (bidaLayout == null) {
            return;
        }
        RecyclerView.LayoutParams lp =
                new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.WRAP_CONTENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);

        TipsView popupView = (TipsView) LayoutInflater.from(mContext).inflate(R.layout.person_tip,
                null);

        popupView.setLayoutParams(lp);
        // The tip must be measured before placement, because the x and y maths below read its
        // measured width and height.
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        int[] location = new int[2];
        bidaLayout.getLocationOnScreen(location);

        double popWinX = 0;
        double popWinY = 0;

        double locationX = location[0] + bidaLayout.getWidth() / 2.0;
        if (popupView.getMeasuredWidth() / 2.0 > locationX) {
            popupView.setGravity(0);
            popWinX = location[0] + bidaLayout.getWidth() / 2.0;
        } else {
            popupView.setGravity(2);
            popWinX = location[0] + bidaLayout.getWidth() / 2.0 - popupView.getMeasuredWidth() / 2.0;
        }
        // Places the tip's bottom edge at the top edge of the bida layout.
        popWinY = location[1] - popupView.getMeasuredHeight();
        // The last argument makes the window focusable, so it takes input while it is shown.
        PopupWindow pw = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw.setTouchable(true); // 设置popupwindow可点击
        ColorDrawable dw = new ColorDrawable();
        pw.setBackgroundDrawable(dw); // 设置popupwindow的背景
        pw.showAtLocation(bidaLayout, Gravity.TOP | Gravity.LEFT, (int) popWinX, (int) popWinY);
    }

    /**
     * Shows or hides only the phone row; the enabled state of the actions is not affected.
     */
    public void setVisible(boolean visible) {
        if (visible) {
            phoneLayout.setVisibility(VISIBLE);
        } else {
            phoneLayout.setVisibility(GONE);
        }
    }
}
