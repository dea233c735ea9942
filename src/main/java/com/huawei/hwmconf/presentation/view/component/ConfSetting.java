/*
 * Builds an in-meeting settings page at runtime. init inflates the page, asks the toolbar menu
 * proxy for its setting items and turns each item into a row by its type: switch, text, router, or
 * a container header followed by its children. Each builder decides from the caller's role and
 * from conference and device state read through NativeSDK whether its row is added. It tags the
 * row with its IConfMenu and wires clicks and switch changes to the one Listener in mListener,
 * with switches going through the listener classes of this package. All rows sit flat in
 * mConfSettingContainer, which the public setters search by menu id, and setSelfRoleChanged
 * rebuilds the page.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmchat.model.ChatMessageRemindType;
import com.huawei.hwmcommonui.ui.view.ComponentHelper;
import com.huawei.hwmcommonui.utils.DensityUtil;
import com.huawei.hwmcommonui.utils.OnSingleClickListener;
import com.huawei.hwmcommonui.utils.TextViewUtil;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.OnMenuItemClickListener;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.MenuContainer;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.RouterMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.SwitchMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.TextMenu;
import com.huawei.hwmconf.presentation.util.RotationUtil;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.util.ConfShareUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmfoundation.utils.DeviceUtil;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ClientRecordMode;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.model.result.AttendeeSizeInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfSetting extends FrameLayout implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;

    private static final String TAG = ConfSetting.class.getSimpleName();

    static {
        initJoinPoints();
    }

    /**
     * Flat parent of every row, headers and children alike; findViewByMenuId scans only its direct
     * children.
     */
    private LinearLayout mConfSettingContainer;

    /**
     * Set only when the camera-direction row is built; until then updateRouterMenuWithText leaves
     * the views alone.
     */
    private TextView mMenuWithTextRouterText;

    /**
     * Value text of the record-permission row, kept so the click handler can hand it to
     * Listener.switchRecordPermissionChange.
     */
    private TextView mMenuWithTextPopText;

    private TextView mMenuWitchTextThemeText;

    /**
     * Badge on the camera-direction row, visible while the CAMERA_DIRECTION_ENABLE preference is
     * true.
     */
    private View mNewImage;

    /**
     * Every constructor builds the rows at once from the state at that moment; later role changes
     * need setSelfRoleChanged.
     */
    public ConfSetting(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ConfSetting(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ConfSetting(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ConfSetting(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    // Prepares the join point that UiHook wraps around onClick
    private static void initJoinPoints() {
        Factory factory = new Factory("ConfSetting.java", ConfSetting.class);
        clickJoinPoint = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick", "com.huawei.hwmconf.presentation.view.component.ConfSetting",
                "android.view.View", "v", "", "void"), 451);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false and added at the end, so each early return still adds
        // the page, empty when there is no proxy or item list.
        View view = inflater.inflate(R.layout.hwmconf_setting_layout, this, false);
        mConfSettingContainer = view.findViewById(R.id.conf_setting_main_page);
        if (ConfUI.getToolBarMenuProxy() == null) {
            addView(view);
            return;
        }

        List<IConfMenu> menuList = ConfUI.getToolBarMenuProxy().buildSettingMenuItems();
        if (null == menuList) {
            addView(view);
            return;
        }

        // Top-level items are dispatched by type. Anything that is not a container, switch or text
        // menu is cast to RouterMenu, and that cast throws ClassCastException for other IConfMenu
        // types.
        for (int i = 0; i < menuList.size(); i++) {
            IConfMenu menu = menuList.get(i);
            if (menu instanceof MenuContainer) {
                buildMenuContainer(inflater, (MenuContainer) menu);
            } else if (menu instanceof SwitchMenu) {
                buildSwitchMenu(inflater, (SwitchMenu) menu);
            } else if (menu instanceof TextMenu) {
                buildTextMenu(inflater, (TextMenu) menu);
            } else {
                buildRouterMenu(inflater, (RouterMenu) menu);
            }
        }
        addView(view);
    }

    private void buildMenuContainer(LayoutInflater inflater, MenuContainer menuContainer) {
        // The header and then its children go straight into mConfSettingContainer, so children
        // follow the header in one flat list rather than inside it.
        View containerView = inflater.inflate(R.layout.hwmconf_activity_conf_setting_container,
            mConfSettingContainer, false);
        TextView menuContainerText = containerView.findViewById(R.id.conf_setting_container_text);
        menuContainerText.setText(menuContainer.getTextRes());
        ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
        // Host here means ROLE_HOST or ROLE_COHOST; every other role, audience included, counts as
        // non-host.
        boolean isHost = (confRole == ConfRole.ROLE_COHOST || confRole == ConfRole.ROLE_HOST);
        //音视频设置直接添加
        if (menuContainer.getId() == R.id.hwmconf_setting_menu_audio_video) {
            mConfSettingContainer.addView(containerView);
        } else if (menuContainer.getId() == R.id.hwmconf_setting_menu_security) {
            //联席主持人可以看到会议安全
            if (isHost) {
                mConfSettingContainer.addView(containerView);
            }
        } else if (menuContainer.getId() == R.id.hwmconf_setting_menu_paticipant_permission) {
            //联席主持人可以看到参会者权限
            if (isHost) {
                mConfSettingContainer.addView(containerView);
            }
        } else if (menuContainer.getId() == R.id.hwmconf_setting_menu_common) {
            mConfSettingContainer.addView(containerView);
        } else {
            mConfSettingContainer.addView(containerView);
        }
        // Children are built even when the header was skipped. Each child builder applies its own
        // checks, so a child without a role check, such as a plain switch, still shows under a
        // hidden security header.
        buildChildren(inflater, menuContainer.getChildMenus());

    }

    private void buildChildren(LayoutInflater inflater, List<IConfMenu> menuList) {
        // Only switch, router and text children are handled; a nested MenuContainer matches no
        // branch and is dropped. The list must not be null.
        for (int i = 0; i < menuList.size(); i++) {
            IConfMenu confMenu = menuList.get(i);
            if (confMenu instanceof SwitchMenu) {
                buildSwitchMenu(inflater, (SwitchMenu) confMenu);
            } else if (confMenu instanceof RouterMenu) {
                buildRouterMenu(inflater, (RouterMenu) confMenu);
            } else if (confMenu instanceof TextMenu) {
                buildTextMenu(inflater, (TextMenu) confMenu);
            }
        }
    }

    private void buildSwitchMenu(LayoutInflater inflater, SwitchMenu confMenu) {
        // Video mirror uses the layout with a description line; every other switch shares one row
        // layout.
        if (confMenu.getId() == R.id.hwmconf_confsetting_video_mirror) {
            buildSwitchWithTextMenu(inflater, confMenu);
        } else {
            View switchView = inflater
                .inflate(R.layout.hwmconf_activity_conf_setting_switch, mConfSettingContainer,
                    false);
            // This tag is what findViewByMenuId matches on.
            switchView.setTag(confMenu);
            TextView switchText = switchView.findViewById(R.id.conf_setting_switch_text);
            ConfSettingSwitch menuSwitch = switchView.findViewById(R.id.conf_setting_switch_switch);
            switchText.setText(confMenu.getTextRes());
            menuSwitch.setTextRes(confMenu.getTextRes());
            // The switch takes the menu's id, which lets setConfLocked and the set...SwitchChecked
            // methods find it with findViewById.
            menuSwitch.setId(confMenu.getId());

            ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
            boolean isHost = (confRole == ConfRole.ROLE_COHOST || confRole == ConfRole.ROLE_HOST);
            // Each special id has its own builder that may skip adding the row; only the final
            // else always adds it.
            if (confMenu.getId() == R.id.hwmconf_confsetting_whistle_detection) {
                handleHowlAutoMute(menuSwitch, switchView);
            } else if (confMenu.getId() == R.id.hwmconf_confsetting_beauty) {
                buildBeautyMenu(menuSwitch, switchView);
            } else if (confMenu.getId() == R.id.hwmconf_confsetting_hide_self) {
                buildPipMenu(menuSwitch, switchView);
            } else if (confMenu.getId() == R.id.hwmconf_confsetting_lock_meeting) {
                buildLockMenu(menuSwitch, switchView, isHost);
            } else if (confMenu.getId() == R.id.hwmconf_confsetting_allow_unmute) {
                buildAllowUnMute(menuSwitch, switchView, isHost);
            } else if (confMenu.getId() == R.id.hwmconf_confsetting_allow_open_camera) {
                buildAllowOpenCamera(menuSwitch, switchView, isHost);
            } else if (confMenu.getId() == R.id.hwmconf_confsetting_allow_sharing) {
                if (isHost) {
                    // Checked means sharing is allowed, hence the inverse of isShareLocked.
                    menuSwitch.setChecked(!ConfUIConfig.getInstance().isShareLocked());
                    menuSwitch.setOnCheckedChangeListener(new AllowSharingSwitchListener(this, menuSwitch));
                    mConfSettingContainer.addView(switchView);
                }
            } else if (confMenu.getId() == R.id.hwmconf_confsetting_enable_waiting_room) {
                buildWaitingRoomMenu(confMenu, switchView, menuSwitch);
            } else if (confMenu.getId() == R.id.hwmconf_confsetting_allow_chat) {
                // Needs host role and a nonzero IM group id; checked is the inverse of the
                // forbidden-chat flag.
                if (isHost && isHasConfImGroupId()) {
                    menuSwitch.setChecked(!NativeSDK.getConfStateApi().getConfIsForbiddenChat());
                    menuSwitch.setOnCheckedChangeListener(new AllowChatSwitchListener(this, menuSwitch));
                    mConfSettingContainer.addView(switchView);
                }
            } else {
                // The checked state is set before the listener is attached, here and in the other
                // builders, so the initial value is not reported to mListener as a change.
                menuSwitch.setChecked(confMenu.isChecked());
                menuSwitch.setOnCheckedChangeListener(new MenuSwitchListener(this, menuSwitch));
                mConfSettingContainer.addView(switchView);
            }
        }
    }

    private void buildSwitchWithTextMenu(LayoutInflater inflater, SwitchMenu confMenu) {
        View switchWithTextView = inflater
            .inflate(R.layout.hwmconf_activity_conf_setting_switch_with_text,
                mConfSettingContainer, false);
        switchWithTextView.setTag(confMenu);
        TextView switchWithText =
            switchWithTextView.findViewById(R.id.conf_setting_switch_with_text_text);
        ConfSettingSwitch menuSwitch = switchWithTextView
            .findViewById(R.id.conf_setting_switch_with_text_switch);
        switchWithText.setText(confMenu.getTextRes());
        menuSwitch.setTextRes(confMenu.getTextRes());
        menuSwitch.setId(confMenu.getId());
        TextView switchWithTextDesc =
            switchWithTextView.findViewById(R.id.conf_setting_switch_with_text_desc);
        // The description is fixed to the mirror tip, which fits because only the video mirror
        // menu is routed here.
        switchWithTextDesc.setText(
            Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_mirror_tips));
        // Whether the row is added is left to buildVideoMirrorMenu.
        buildVideoMirrorMenu(menuSwitch, switchWithTextView);
    }

    @SuppressLint("CheckResult")
    private void handleHowlAutoMute(final ConfSettingSwitch menuSwitch, View switchView) {
        // The saved value arrives asynchronously and is applied on the main thread; the returned
        // Disposable is not kept, which the CheckResult suppression covers.
        HWMBizSdk.getPrivateConfigApi().isHowlAutoMute()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(isHowlMute -> {
                if (menuSwitch != null) {
                    menuSwitch.setChecked(isHowlMute);
                    menuSwitch.setOnCheckedChangeListener(new HowlAutoMuteSwitchListener(this, menuSwitch));
                }
            }, throwable -> HCLog.e(TAG, "isHowlAutoMute error " + throwable));
        // Added at once, before the value arrives. Until then the switch shows the layout's
        // default and has no listener; if the call fails, only a log line is written and no
        // listener is ever attached.
        mConfSettingContainer.addView(switchView);
    }

    private void buildWaitingRoomMenu(SwitchMenu confMenu, View switchView,
        final ConfSettingSwitch menuSwitch) {
        // Only RTC conferences get this row; with no meeting info it is skipped.
        if (NativeSDK.getConfStateApi().getMeetingInfo() != null && NativeSDK.getConfStateApi()
            .getMeetingInfo().getConfServerType() == ConfServerType.RTC) {
            menuSwitch.setChecked(confMenu.isChecked());
            menuSwitch.setOnCheckedChangeListener(new WaitingRoomSwitchListener(this, menuSwitch));
            mConfSettingContainer.addView(switchView);
            Button questionMark = switchView.findViewById(R.id.conf_setting_question_mark);
            questionMark.setVisibility(VISIBLE);
            // The help button stays as the layout defines it unless this branch makes it visible;
            // its clicks are dropped while no Listener is set.
            questionMark.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onClickWaitingRoomHelp();
                }
            });
        }
    }

    private void buildTextMenu(LayoutInflater inflater, TextMenu confMenu) {
        View allowTypeView = inflater
            .inflate(R.layout.hwmconf_activity_allow_incoming_call_layout, mConfSettingContainer,
                false);
        allowTypeView.setTag(confMenu);
        TextView allowMenuText = allowTypeView.findViewById(R.id.conf_item_name);
        allowMenuText.setText(Utils.getResContext().getText(confMenu.getTextRes()));
        TextView allowMenuRightText = allowTypeView.findViewById(R.id.conf_participant_type);
        // The chat-message-remind row needs an IM group id and TupConfig.isNeedConfChat(); every
        // other text row is always added.
        if (confMenu.getId() == R.id.hwmconf_confsetting_chat_message_remind) {
            if (isHasConfImGroupId() && TupConfig.isNeedConfChat()) {
                setMessageRemindText(allowMenuRightText);
                mConfSettingContainer.addView(allowTypeView);
            }
        } else {
            allowMenuRightText.setText(Utils.getResContext().getText(confMenu.getRightTextRes()));
            mConfSettingContainer.addView(allowTypeView);
        }
        // Set even on a row that was not added. It sends the menu id and the value text shown at
        // click time, which setTextMenuRightText may have changed.
        allowTypeView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickTextMenu(confMenu.getId(), (String) allowMenuRightText.getText());
            }
        });
    }

    private void setMessageRemindText(TextView allowMenuRightText) {
        // Reads the stored mode id, defaulting to the BULLET_SCREEN id when nothing is stored; any
        // id other than the BULLET_SCREEN and CHAT_BUBBLE ids gets the silence label.
        int chatMessageRemindTye = PreferenceUtils
            .read("mjet_preferences", "chat_message_remind",
                ChatMessageRemindType.BULLET_SCREEN.getId(), getContext());
        if (chatMessageRemindTye == ChatMessageRemindType.BULLET_SCREEN.getId()) {
            allowMenuRightText.setText(
                Utils.getResContext().getText(R.string.hwmconf_bubble_message_mode));
        } else if (chatMessageRemindTye == ChatMessageRemindType.CHAT_BUBBLE.getId()) {
            allowMenuRightText.setText(
                Utils.getResContext().getText(R.string.hwmconf_bullet_message_mode));
        } else {
            allowMenuRightText.setText(
                Utils.getResContext().getText(R.string.hwmconf_silence_message_mode));
        }
    }

    private void buildRouterMenu(final LayoutInflater inflater, final RouterMenu confMenu) {
        if (confMenu.getId() == R.id.hwmconf_confsetting_camera_direction) {
            // Camera direction appears only while the camera is on.
            if (NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON) {
                buildRouterWithTextMenu(inflater, confMenu);
            }
        } else if (confMenu.getId() == R.id.hwmconf_confsetting_local_record_permission) {
            // Stays false when there is no local-record info.
            boolean isSupportClientRecord = false;
            if (NativeSDK.getConfStateApi().getConfLocalRecord() != null) {
                isSupportClientRecord =
                    NativeSDK.getConfStateApi().getConfLocalRecord().getIsSupportClientRecord();
            }
            ConfRole role = NativeSDK.getConfStateApi().getSelfRole();
            // True only for ROLE_HOST and ROLE_COHOST, so other attendees never see the
            // record-permission row.
            boolean isHostOrAttendee = (role == ConfRole.ROLE_COHOST || role == ConfRole.ROLE_HOST);
            if (isHostOrAttendee && isSupportClientRecord) {
                buildPermissionWithTextMenu(inflater, confMenu);
            }
        } else {
            View routerMenuView = inflater
                .inflate(R.layout.hwmconf_activity_conf_setting_router, mConfSettingContainer,
                    false);
            routerMenuView.setTag(confMenu);
            TextView routerMenuText = routerMenuView.findViewById(R.id.conf_setting_route_text);
            RelativeLayout relativeLayout = routerMenuView.findViewById(R.id.conf_setting_route);
            routerMenuText.setText(confMenu.getTextRes());
            // The clickable layout carries the menu too, because the click handler reads it back
            // from v.getTag().
            relativeLayout.setTag(confMenu);
            relativeLayout.setOnClickListener(new OnSingleClickListener() {
                @SuppressLint("LongLogTag")
                @Override
                protected void onSingleClick(View v) {
                    // Network detection and feedback route through mListener, which is not
                    // null-checked here.
                    if (confMenu.getId() == R.id.hwmconf_confsetting_network_detect
                        || confMenu.getId() == R.id.hwmconf_confsetting_feedback_btn) {
                        mListener.goRouteOtherActivity(confMenu.getId(), confMenu.getRoute());
                    } else {
                        ConfInfo confInfo =
                            ConfInfo.newInstance(NativeSDK.getConfStateApi().getMeetingInfo());
                        OnMenuItemClickListener onMenuItemClickListener =
                            ConfUI.getOnMenuItemClickListener();
                        // Other router items go to the global OnMenuItemClickListener with a
                        // ConfInfo built from the current meeting info; without that listener, or
                        // without a tag, the click is ignored.
                        if (onMenuItemClickListener == null || v.getTag() == null) {
                            return;
                        }
                        if (v.getTag() instanceof IConfMenu) {
                            onMenuItemClickListener
                                .onCustomMenuItemClick((IConfMenu) v.getTag(), confInfo);
                        }
                    }
                }
            });
            mConfSettingContainer.addView(routerMenuView);
        }
    }


    private void buildRouterWithTextMenu(LayoutInflater inflater, final RouterMenu confMenu) {
        View routerMenuView = inflater.inflate(R.layout.hwmconf_activity_conf_setting_router_with_text,
                mConfSettingContainer, false);
        routerMenuView.setTag(confMenu);
        // The text and badge views are kept in fields so updateRouterMenuWithText can refresh them
        // later; the call just below sets their first values.
        mMenuWithTextRouterText = routerMenuView.findViewById(R.id.conf_setting_route_with_text_tv);
        RelativeLayout relativeLayout = routerMenuView.findViewById(R.id.conf_setting_route_with_text);
        mNewImage = routerMenuView.findViewById(R.id.mine_setting_new_image);
        updateRouterMenuWithText();
        relativeLayout.setTag(confMenu);
        relativeLayout.setOnClickListener(new OnSingleClickListener() {
            @SuppressLint("LongLogTag")
            @Override
            protected void onSingleClick(View v) {
                mListener.goRouteOtherActivity(confMenu.getId(), confMenu.getRoute());
            }
        });
        mConfSettingContainer.addView(routerMenuView);
    }

    private void buildPermissionWithTextMenu(LayoutInflater inflater, final RouterMenu menu) {
        View permissionMenuView = inflater
            .inflate(R.layout.hwmconf_activity_conf_setting_record_permission,
                mConfSettingContainer, false);
        permissionMenuView.setTag(menu);
        mMenuWithTextPopText = permissionMenuView.findViewById(R.id.conf_setting_local_record_tv);
        mMenuWitchTextThemeText = permissionMenuView
            .findViewById(R.id.conf_setting_local_record_permission);
        // The label may use two thirds of the screen width less 16 dp. On a 1080 px wide screen
        // where 16 dp is 48 px, that gives 1080 * 2 / 3 - 48 = 720 - 48 = 672 px.
        final int maxContextWidth = DeviceUtil.getScreenWidth() * 2 / 3 - DensityUtil.dp2px(16.0F);
        // contextWidth, the width this call returns for the laid-out label, sizes the value text
        // below.
        int contextWidth = TextViewUtil.dealMaxWidthAndTextWordWrap(mMenuWitchTextThemeText,
            Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_allow_record),
            maxContextWidth, getContext());
        RelativeLayout relativeLayout =
            permissionMenuView.findViewById(R.id.conf_setting_record_permission_text);
        String permission = Utils.getResContext()
            .getString(com.huawei.cloudlink.permission.R.string.hwmconf_record_onlyone);
        // With no local-record info the mode stays ALLOW_BUTT; that mode and any other besides the
        // two checked below keep the only-one text.
        ClientRecordMode clientRecordMode = ClientRecordMode.ALLOW_BUTT;
        if (null != NativeSDK.getConfStateApi().getConfLocalRecord()) {
            clientRecordMode =
                NativeSDK.getConfStateApi().getConfLocalRecord().getClientRecMode();
        }
        if (clientRecordMode == ClientRecordMode.ALLOW_ALL_ATTENDEE) {
            permission = Utils.getResContext()
                .getString(com.huawei.cloudlink.permission.R.string.hwmconf_record_everyone);
        } else if (clientRecordMode == ClientRecordMode.ALLOW_PART_ATTENDEE) {
            permission = Utils.getResContext()
                .getString(com.huawei.cloudlink.permission.R.string.hwmconf_record_partuser);
        }
        // The value text gets what is left after the label and 80 dp. With a 1080 px screen, a 400
        // px label and 80 dp at 240 px, that is 1080 - 400 - 240 = 440 px.
        final int maxContextWidth2 = DeviceUtil.getScreenWidth() - contextWidth - DensityUtil.dp2px(
            80.0F);
        TextViewUtil
            .dealMaxWidthAndTextWordWrap(mMenuWithTextPopText, permission, maxContextWidth2,
                getContext());
        relativeLayout.setTag(menu);
        relativeLayout.setOnClickListener(new OnSingleClickListener() {
            @SuppressLint("LongLogTag")
            @Override
            protected void onSingleClick(View v) {
                // Passes the same width limit so the listener can lay out new permission text
                // within it.
                mListener.switchRecordPermissionChange(mMenuWithTextPopText, maxContextWidth2,
                    getContext());
            }
        });
        mConfSettingContainer.addView(permissionMenuView);
    }


    public void updateRouterMenuWithText() {

        // The badge shows while CAMERA_DIRECTION_ENABLE is true, which is also the value when it
        // was never written.
        boolean newFlag = PreferenceUtils
            .read("mjet_preferences", "CAMERA_DIRECTION_ENABLE", true,
                Utils.getApp());
        String cameraDirectionText = RotationUtil.getDisplayByRotation(
            RotationUtil.getCameraDirectionFromPreference());

        HCLog.i(TAG, " cameraDirection: " + cameraDirectionText);
        // If the camera-direction row was never built, for example because the camera was off, the
        // call only logs.
        if (mNewImage != null && mMenuWithTextRouterText != null) {
            mNewImage.setVisibility(newFlag ? VISIBLE : GONE);
            mMenuWithTextRouterText.setText(cameraDirectionText);
        }
    }

    public void setSelfRoleChanged() {
        // Role decides which rows exist, so the page is discarded and rebuilt from current state;
        // mListener survives because the field is untouched.
        removeAllViews();
        init(getContext());
    }

    /**
     * 设置会议锁定状态
     */
    public void setConfLocked(boolean lockConf) {
        // Found by view id, which buildSwitchMenu copied from the menu id onto the switch; for a
        // non-host the row was never added and nothing happens.
        ConfSettingSwitch lockMeetingMenu = findViewById(R.id.hwmconf_confsetting_lock_meeting);
        if (lockMeetingMenu != null) {
            lockMeetingMenu.setChecked(lockConf);
        }
    }


    @SuppressLint("LongLogTag")
    @Override
    public void onClick(View v) {
        // Hands this view, the clicked view and a new join point to UiHook.aroundJoinClickPoint as
        // a closure; the wrapped body, onClick_aroundBody0, is empty.
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            UiHook hook = UiHook.aspectOf();
            Object[] state = {this, v, joinPoint};
            hook.aroundJoinClickPoint(new ConfSetting$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow never returns, so any throwable from the hook leaves unchanged.
            throw rethrow(throwable);
        }
    }

    static final void onClick_aroundBody0(ConfSetting setting, View view, JoinPoint joinPoint) {
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so checked throwables pass through undeclared.
        throw (T) thrown;
    }

    public void setTextMenuRightText(int menuId, String menuPopText) {
        // Updates the value text of a text row; nothing happens when the row was not added or is
        // not a TextMenu row.
        View menuView = findViewByMenuId(menuId);
        if (menuView == null || !(menuView.getTag() instanceof TextMenu)) {
            return;
        }
        TextMenu menu = (TextMenu) menuView.getTag();
        if (menu.getId() == menuId) {
            TextView menuMidText = menuView.findViewById(R.id.conf_participant_type);
            menuMidText.setText(menuPopText);
        }
    }

    public void setEnableWaitingRoomAreaVisibility(int visibility) {
        View menuView = findViewByMenuId(R.id.hwmconf_confsetting_enable_waiting_room);
        if (menuView != null) {
            menuView.setVisibility(visibility);
        }
    }

    public void setAllowJoinConfAreaVisibility(int visibility) {
        View menuView = findViewByMenuId(R.id.hwmconf_confsetting_allow_join_conf);
        if (menuView != null) {
            menuView.setVisibility(visibility);
        }
    }

    private View findViewByMenuId(int menuId) {
        // Linear scan of the container's direct children, matching the IConfMenu tag each builder
        // set. The first match wins, and null comes back when the container is missing or the row
        // was filtered out.
        if (mConfSettingContainer == null) {
            return null;
        }
        for (int i = 0; i < mConfSettingContainer.getChildCount(); i++) {
            View view = mConfSettingContainer.getChildAt(i);
            if (!(view.getTag() instanceof IConfMenu)) {
                continue;
            }
            IConfMenu confMenu = (IConfMenu) view.getTag();
            if (confMenu.getId() == menuId) {
                return view;
            }
        }
        return null;
    }

    public void setEnableWaitingRoomSwitchChecked(boolean checked) {
        // Two lookups: the row by its menu tag, then the switch inside it by the view id copied
        // from the menu id.
        View menuView = findViewByMenuId(R.id.hwmconf_confsetting_enable_waiting_room);
        if (menuView != null && menuView.getTag() instanceof SwitchMenu) {
            ConfSettingSwitch menuSwitch = menuView
                .findViewById(R.id.hwmconf_confsetting_enable_waiting_room);
            if (menuSwitch != null) {
                menuSwitch.setChecked(checked);
            }
        }
    }

    public void setAllowChatAreaVisibility(int visibility) {
        View menuView = findViewByMenuId(R.id.hwmconf_confsetting_allow_chat);
        if (menuView != null) {
            menuView.setVisibility(visibility);
        }
    }

    public void setAllowChatSwitchChecked(boolean checked) {
        View allowChatView = findViewByMenuId(R.id.hwmconf_confsetting_allow_chat);
        if (allowChatView != null && allowChatView.getTag() instanceof SwitchMenu) {
            ConfSettingSwitch menuSwitch = allowChatView
                .findViewById(R.id.hwmconf_confsetting_allow_chat);
            if (menuSwitch != null) {
                menuSwitch.setChecked(checked);
            }
        }
    }

    /**
     * Every row action leaves the view through this interface: routing, text-row clicks, switch
     * changes, waiting-room help and record-permission changes.
     */
    public interface Listener {
        void goRouteOtherActivity(int id, String route);

        void onClickTextMenu(int id, String menuRightText);

        void onSwitchCheckedChanged(ConfSettingSwitch menuSwitch, boolean isChecked);

        void onClickWaitingRoomHelp();

        void switchRecordPermissionChange(TextView mMenuWithTextPopText, int maxContextWidth,
            Context applicationContext);
    }

    /**
     * Created by the field initializer, which runs before the constructor body calls init.
     */
    private ComponentHelper componentHelper = new ActualHelper(this);

    class ActualHelper extends ComponentHelper {
        public ActualHelper(@NonNull View view) {
            super(view);
        }

        @Override
        public String getTitle() {
            return Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_set_fixed);
        }
    }

    public ComponentHelper getComponentHelper() {
        return componentHelper;
    }

    /**
     * Package-private so the switch listener classes in this package can call it. They read it
     * without a null check, so it must be set before the user can change a switch.
     */
    Listener mListener;

    public void setListener(Listener listener) {
        mListener = listener;
    }

    @SuppressLint("CheckResult")
    private void buildBeautyMenu(final ConfSettingSwitch menuSwitch, View switchView) {
        // Audience members get no beauty row.
        if (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE) {
            HCLog.i(TAG, "isAudience no need to show beautySetting");
            return;
        }

        // Same pattern as handleHowlAutoMute: the row is added at once, and the saved state and
        // listener follow on the main thread.
        HWMBizSdk.getPrivateConfigApi().isOpenBeauty()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(isBeauty -> {
                if (menuSwitch != null) {
                    menuSwitch.setChecked(isBeauty);
                    menuSwitch.setOnCheckedChangeListener(new BeautySwitchListener(this, menuSwitch));
                }
            }, throwable -> HCLog.e(TAG, "isOpenBeauty error " + throwable));
        mConfSettingContainer.addView(switchView);
    }

    private void buildVideoMirrorMenu(final ConfSettingSwitch menuSwitch, View switchView) {
        if (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE) {
            HCLog.i(TAG, " The audience doesn't support mirror. ");
            return;
        }
        // Mirroring counts as on when the preference was never written.
        boolean isMirror = PreferenceUtils
            .read("mjet_preferences", "ENABLE_OR_DISABLE_MIRROR",
                true, getContext());
        menuSwitch.setChecked(isMirror);
        menuSwitch.setOnCheckedChangeListener(new VideoMirrorSwitchListener(this, menuSwitch));
        mConfSettingContainer.addView(switchView);
    }

    private void buildPipMenu(final ConfSettingSwitch menuSwitch, View switchView) {
        AttendeeSizeInfo attendeeSizeInfo = NativeSDK.getConfStateApi().getConfAttendeeSize();
        // Stays 0 without attendee-size info, which hides the row for non-audience roles unless a
        // video call is active.
        int videoAttendeesCount = 0;
        if (attendeeSizeInfo != null) {
            videoAttendeesCount = attendeeSizeInfo.getVideoAttendeeSize();
        }
        //观看方仅在他人共享时展示
        if (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE) {
            if (!ConfShareUtil.isOtherSharing()) {
                HCLog.i(TAG, "isAudience and not other sharing do not show PipMenu");
                return;
            }
        } else {
            //视频参会者多于1人或视频通话时显示
            if (videoAttendeesCount <= 1 && !PrivateNativeSDK.getPrivateCallApi().isVideoCall()) {
                HCLog.i(TAG, "do not show PipMenu");
                return;
            }
        }

        if (menuSwitch != null) {
            menuSwitch.setChecked(ConfUIConfig.getInstance().isOpenPip());
            menuSwitch.setOnCheckedChangeListener(new PipSwitchListener(this, menuSwitch));
        }
        mConfSettingContainer.addView(switchView);
    }

    @SuppressLint("LongLogTag")
    final void videoMirrorTrack(boolean isChecked) {
        try {
            JSONObject videoMirrorIntent = new JSONObject();
            // status is 1 for checked and 0 for unchecked; a JSONException is only logged, so the
            // switch change is unaffected.
            videoMirrorIntent.put("status", isChecked ? 1 : 0);
            Foundation.getUTHandle().addUTUiUserClick("ConfSetting", "VideoMirrorSwitch", videoMirrorIntent);
        } catch (JSONException e) {
            HCLog.e(TAG, "[video mirror track failed]: " + e.toString());
        }
    }

    private void buildLockMenu(final ConfSettingSwitch menuSwitch, View switchView,
        boolean isHost) {
        if (isHost) {
            menuSwitch.setChecked(ConfUIConfig.getInstance().isConfLocked());
            menuSwitch.setOnCheckedChangeListener(new LockMeetingSwitchListener(this, menuSwitch));
            mConfSettingContainer.addView(switchView);
        }
    }

    private void buildAllowUnMute(final ConfSettingSwitch menuSwitch, View switchView,
        boolean isHost) {
        if (isHost) {
            menuSwitch.setChecked(NativeSDK.getConfStateApi().getConfIsAllowUnmute());
            menuSwitch.setOnCheckedChangeListener(new AllowUnmuteSwitchListener(this, menuSwitch));
            mConfSettingContainer.addView(switchView);
        }
    }

    private void buildAllowOpenCamera(final ConfSettingSwitch menuSwitch, View switchView,
        boolean isHost) {
        // Besides host role, getEnableInviteMicCamera() must be true.
        if (isHost && NativeSDK.getConfStateApi().getEnableInviteMicCamera()) {
            menuSwitch.setChecked(NativeSDK.getConfStateApi().getIsAllowOpenCamera());
            menuSwitch.setOnCheckedChangeListener(new AllowOpenCameraSwitchListener(this, menuSwitch));
            mConfSettingContainer.addView(switchView);
        }
    }

    private boolean isHasConfImGroupId() {
        MeetingInfo confInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        long mConfImGroupId = 0;
        if (null != confInfo) {
            // The IM group id is parsed to a long with 0 as the fallback; no meeting info or a
            // value of 0 both count as no group.
            mConfImGroupId = StringUtil.string2Long(confInfo.getImGroupId(), 0L);
        }
        if (mConfImGroupId == 0) {
            return false;
        }
        return true;
    }
}
