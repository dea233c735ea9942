/*
 * Shows a floating caller card over the call screen for incoming and outgoing calls while the
 * "CallAssistant" preference is on (it defaults to true). onReceive normalizes the number with
 * getStandardPhoneNum, then handleBiz looks it up among contacts and, failing that, in the rolodex
 * database, and posts createView 400 ms later. createView fills an inflated layout through
 * fillData or fillWithRolodexInfo, adds it as an overlay window and records it in the static
 * contextList, and disappear removes every recorded overlay. A PhoneStateListener registered from
 * onReceive follows later call states: it hides the card on idle and starts a lookup on ringing
 * when onReceive has not already done so.
 */
package com.belrebex.qoffice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.Freeza;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventCloseBusCallInterface;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.data.impl.PushSingleMessage;
import com.belrebex.qoffice.common.ServiceManager;

import de.greenrobot.event.EventBus;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CallBroadcastReceiver extends BroadcastReceiver {
    /**
     * Static, so it is shared by all receiver instances; handleBiz and fillData read it after
     * asynchronous steps, so they see the last number written by onReceive or the listener.
     */
    private static String phoneNum;
    private WindowManager.LayoutParams wmParams;
    private static WindowManager windowManager;
    private TextView nameTV;
    private TextView titleTV;
    private TextView departTV;
    private AvatarImageView avatarImg;
    /**
     * Static, so overlays added through one receiver instance can be removed by disappear or
     * createView on another; each entry pairs a window manager with the view added to it.
     */
    private static List<CallContext> contextList = new ArrayList<>();
    private FontIconWidget mFiIcon;
    /**
     * Set to true only when the ringing branch of onReceive has already started a lookup, and
     * reset to false at the start of every broadcast that is not an outgoing call.
     */
    private boolean handleFlag = false;//这个变量用来保证读IncomingNumber只有一个方法

    /**
     * Kept so that the listener's callbacks and fillData's icon strings use the context of the
     * latest broadcast.
     */
    private Context contextReceiver;
    private TelephonyManager tm;
    private TextView orgTV;

    @Override
    public void onReceive(Context context, Intent intent) {
        contextReceiver = context;

        tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // With the preference switched off the receiver does nothing at all, not even register the
        // listener.
        boolean callAssistant = SharePrefsManager.getInstance().getBoolean("CallAssistant", true);
        if (!callAssistant) {
            return;
        }
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        LogUtil.call("tag", "intent.getAction()===" + action);
        // 如果是去电（拨出）
        if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
            LogUtil.call("tag", "ACTION_NEW_OUTGOING_CALL");
            // The outgoing branch starts a lookup but never registers the listener; only the other
            // branch below does.
            phoneNum = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            phoneNum = getStandardPhoneNum(phoneNum);
            if (!TextUtils.isEmpty(phoneNum)) {
                LogUtil.call("tag", "ACTION_NEW_OUTGOING_CALL phoneNum===" + phoneNum);
                handleBiz(context);
            }
        } else {
            handleFlag = false;
            LogUtil.call("tag", "tm.getCallState()===" + tm.getCallState());
            switch (tm.getCallState()) {
                case TelephonyManager.CALL_STATE_RINGING:
                    // The ringing number comes from the "incoming_number" extra and is normalized
                    // before the empty check, so an unmapped empty extra ends here with no lookup.
                    phoneNum = intent.getStringExtra("incoming_number");
                    phoneNum = getStandardPhoneNum(phoneNum);
                    if (!TextUtils.isEmpty(phoneNum)) {
                        LogUtil.call("tag", "CALL_STATE_RINGING phoneNum===" + phoneNum);
                        // Marks the lookup as started so the listener's ringing callback does not
                        // start a second one.
                        handleFlag = true;
                        handleBiz(context);
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // Only from API 27 (O_MR1) does an off-hook broadcast also start a lookup,
                    // while the close event below is posted on every version.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                        phoneNum = intent.getStringExtra("incoming_number");
                        phoneNum = getStandardPhoneNum(phoneNum);
                        if (!TextUtils.isEmpty(phoneNum)) {
                            LogUtil.call("tag", "ACTION_NEW_OUTGOING_CALL phoneNum===" + phoneNum);
                            handleBiz(context);
                        }
                    }
                    EventBus.getDefault().post(new EventCloseBusCallInterface());
                    break;
            }
            try {
                // Registration is skipped when the ringing branch already handled the number, and
                // any exception from listen is ignored.
                if (!handleFlag) {
                    tm.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
                }
            } catch (Exception e) {
            }

            LogUtil.i("tag", "TelephonyManager.CALL_STATE:" + tm.getCallState());
        }
    }

    private void handleBiz(Context context) {
        // getStandardPhoneNum has already consulted callingMap for this number, so the mapping is
        // cleared here and a later call for the same number falls back to prefix stripping.
        PushSingleMessage.callingMap.clear();

        LogUtil.call("tag", "handleBiz");
        ServiceManager.getInstance().getContactManager().getUsersInfoForCard(phoneNum)
                .subscribeOn(Schedulers.io())
                .subscribe(userVos -> {
                    LogUtil.call("tag", "userVos" + userVos.size());
                    // The rolodex is used only when no contact matched or the first match has no
                    // name; if the rolodex has no entry either, nothing is shown and no event is
                    // counted.
                    if (CollectionsUtil.isEmpty(userVos) || TextUtils.isEmpty(userVos.get(0).name)) {
                        DatabaseManager.getInstance().getDbRolodexManager().getRolodexInfoByPhone(phoneNum)
                                .subscribeOn(Schedulers.io())
                                .subscribe(rolodexInfo -> {
                                    if (rolodexInfo.isPresent()) {
                                        // The 400 ms delay is followed by a call-state check in
                                        // createView, so a call that goes idle in the meantime
                                        // shows no card.
                                        Freeza.getInstance().getHandler()
                                                .postDelayed(() -> createView(context, userVos, rolodexInfo.get()), 400);
                                        DataClick.onEvent(EventConstant.callerID_succeed);
                                    }
                                }, throwable -> LogUtil.call("tag", "getRolodexInfoByPhone error " + throwable));
                    } else {
                        Freeza.getInstance().getHandler()
                                .postDelayed(() -> createView(context, userVos, null), 400);
                        DataClick.onEvent(EventConstant.callerID_succeed);
                    }
                }, throwable -> LogUtil.call("tag", "getUsersInfoForCard error " + throwable));
    }

    /**
     * Drives the card after the first broadcast: idle and any unlisted state dismiss it, off-hook
     * posts the close event, and ringing starts a lookup unless onReceive already did.
     */
    PhoneStateListener listener = new PhoneStateListener() {
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    disappear();
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    EventBus.getDefault().post(new EventCloseBusCallInterface());
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    LogUtil.i("tag", "TelephonyManager.CALL_STATE:CALL_STATE_RINGING");
                    phoneNum = getStandardPhoneNum(incomingNumber);
                    if (!TextUtils.isEmpty(phoneNum) && !handleFlag) {
                        handleBiz(contextReceiver);
                    }
                    break;
                default:
                    disappear();
                    break;
            }
        }
    };

    /**
     * Unregisters the listener before removing overlays. A single try surrounds the whole loop, so
     * once a removal throws, the remaining entries are not attempted; the list is cleared either
     * way.
     */
    private synchronized void disappear() {
        tm.listen(listener, PhoneStateListener.LISTEN_NONE);
        try {
            for (CallContext context : contextList) {
                if (context != null && context.windowManager != null && context.layout != null) {
                    context.windowManager.removeView(context.layout);
                }
            }
        } catch (Exception e) {

        }
        contextList.clear();
    }

    /**
     * Runs after the delay posted by handleBiz; a null rolodexInfo selects the contact layout
     * filled from userVos.
     */
    private void createView(Context context, List<UserVo> userVos, RolodexInfo rolodexInfo) {
        if (tm != null && tm.getCallState() == TelephonyManager.CALL_STATE_IDLE) {
            return;
        }
        // Each earlier overlay is removed in its own try before the new one is added, so at most
        // one card is recorded at a time.
        for (CallContext callContext : contextList) {
            if (callContext != null && callContext.windowManager != null && callContext.layout != null) {
                try {
                    callContext.windowManager.removeView(callContext.layout);
                } catch (Throwable throwable) {
                }
            }
        }
        contextList.clear();
        LogUtil.call("11", "start == createView");
        final View view = LayoutInflater.from(context).inflate(R.layout.incoming, null);
        if (rolodexInfo == null) {
            fillData(view, userVos);
        } else {
            fillWithRolodexInfo(view, rolodexInfo);
        }
        // Stored in the static field, which the touch listener below also uses to move this view.
        windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);//获取系统服务来初始化对象

        wmParams = new WindowManager.LayoutParams();//设置LayoutParams(全局变量）相关参数
        // The window type depends on the SDK: below KitKat TYPE_SYSTEM_ALERT, from Oreo on
        // TYPE_APPLICATION_OVERLAY, and TYPE_SYSTEM_ERROR in between.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        }
        wmParams.format = PixelFormat.RGBA_8888;
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;//FLAG_NOT_FOCUSABLE  不能抢占聚焦点
        // These are the flags the window is added with: not focusable so key focus stays with the
        // call screen, and show-when-locked plus turn-screen-on so the card can appear over the
        // lock screen.
        wmParams.flags = WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON;
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        final Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        final int statusBarHeight = CommonUtils.dp2px(ApplicationContext.getInstance(), 168);
        // Example: a 1920 px tall display with 168 dp equal to 504 px gives offsetHeight (1920 -
        // 504) / 2 = 708, which is subtracted from every raw y below.
        final int offsetHeight = (point.y - statusBarHeight) / 2;
        view.setOnTouchListener(new View.OnTouchListener() {
            float mTouchStartX;
            float mTouchStartY;
            float x;
            float y;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                x = event.getRawX();
                y = event.getRawY() - offsetHeight;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: //捕获手指触摸按下动作，获取相对View的坐标，即以此View左上角为原点
                        mTouchStartX = event.getX();
                        mTouchStartY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE: //捕获手指触摸移动动作
                        // The window moves so the grab point stays under the finger: rawX 400 with
                        // a touch 30 px into the view gives x 370, and rawY 1000 with a touch 50
                        // px down gives y 1000 - 708 - 50 = 242.
                        wmParams.x = (int) (x - mTouchStartX);
                        wmParams.y = (int) (y - mTouchStartY);
                        windowManager.updateViewLayout(view, wmParams);
                        break;
                    case MotionEvent.ACTION_UP: //捕获手指触摸离开动作
                        wmParams.x = (int) (x - mTouchStartX);
                        wmParams.y = (int) (y - mTouchStartY);
                        windowManager.updateViewLayout(view, wmParams);
                        mTouchStartX = mTouchStartY = 0;

                        // Saved as "x,y" (for example "370,242") so the next card opens where this
                        // one was dropped.
                        String location = wmParams.x + "," + wmParams.y;
                        SharePrefsManager.getInstance().putString("call_location", location);

                        break;
                }
                // Returning true consumes every touch on the card, so the card receives the MOVE
                // and UP events that drag it.
                return true;
            }
        });

        try {
            // Restores the saved position, and a malformed value throws into the same catch used
            // for addView failures.
            String location_key = SharePrefsManager.getInstance().getString("call_location");
            if (!TextUtils.isEmpty(location_key)) {
                wmParams.x = Integer.valueOf(location_key.split(",")[0]);
                wmParams.y = Integer.valueOf(location_key.split(",")[1]);
            }
            windowManager.addView(view, wmParams); //创建View
        } catch (Exception e) {
            // Fallback for a failed add: TYPE_SYSTEM_ALERT below KitKat, otherwise TYPE_TOAST,
            // then one more addView.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            } else {
                wmParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            }
            try {
                windowManager.addView(view, wmParams); //创建View
            } catch (Throwable th) {
                try {
                    // The last attempt removes the view and adds it again; if that also fails, the
                    // method returns before the view is recorded, so disappear has nothing to
                    // remove for it.
                    windowManager.removeView(view);
                    windowManager.addView(view, wmParams); //创建View
                } catch (Throwable t) {
                    t.printStackTrace();
                    return;
                }
            }
        }
        CallContext callContext = new CallContext();
        callContext.windowManager = windowManager;
        callContext.layout = view;
        contextList.add(callContext);
    }

    /**
     * Fills the card from a rolodex entry: its name sets the text and the avatar (with no id), and
     * title, organization and department come from the JSON in its content.
     */
    private void fillWithRolodexInfo(View view, RolodexInfo rolodexInfo) {
        nameTV = (TextView) view.findViewById(R.id.tv_name);
        titleTV = (TextView) view.findViewById(R.id.tv_title);
        departTV = (TextView) view.findViewById(R.id.tv_department);
        orgTV = (TextView) view.findViewById(R.id.tv_org);

        nameTV.setText(rolodexInfo.getName());


        mFiIcon = view.findViewById(R.id.fi_icon);
        avatarImg = (AvatarImageView) view.findViewById(R.id.img_avatar);
        avatarImg.setAvatar(rolodexInfo.getName(),null);

        String content = rolodexInfo.getContent();
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONObject object = new JSONObject(content);
                // Without a "company" array, only the name, avatar and close button are set.
                JSONArray jsonArray = object.optJSONArray("company");

                if (jsonArray != null) {
                    String title = "";
                    String org = "";
                    // Keeps the first non-empty title and org across entries: for
                    // [{"title":"","org":"A"},{"title":"Mgr"}] the result is title "Mgr", org "A".
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            // get throws JSONException when the key is missing; each field has its
                            // own catch, so a missing "title" does not stop the "org" read.
                            String temp = jsonArray.optJSONObject(i).get("title").toString();
                            if (!TextUtils.isEmpty(temp) && TextUtils.isEmpty(title)) {
                                title = temp;
                            }
                        } catch (JSONException e) {
                        }

                        try {
                            String temp = jsonArray.optJSONObject(i).get("org").toString();
                            if (!TextUtils.isEmpty(temp) && TextUtils.isEmpty(org)) {
                                org = temp;
                            }
                        } catch (JSONException e) {
                        }
                    }
                    // Only the third array element is consulted for the department line;
                    // optJSONObject gives null when it is absent or not an object, and the
                    // department text is then left as inflated.
                    JSONObject departmentInfo = jsonArray.optJSONObject(2);

                    if (!TextUtils.isEmpty(org)) {
                        orgTV.setText(org);
                    }
                    if (!TextUtils.isEmpty(title)) {
                        titleTV.setVisibility(View.VISIBLE);
                        titleTV.setText(title);
                    } else {
                        titleTV.setVisibility(View.GONE);
                    }
                    if (departmentInfo != null) {
                        String otherInfo = departmentInfo.getString("otherinfo") == null ? "" : departmentInfo.getString("otherinfo");
                        departTV.setText(otherInfo);
                    }
                }
            } catch (JSONException e) {
            }
        }

        // The close control dismisses every recorded overlay through disappear, not only this
        // card.
        View deleteLayout = view.findViewById(R.id.delete_layout);
        deleteLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                disappear();
            }
        });
    }

    /**
     * Fills the card from contact matches; the caller ensures the list is not empty and that the
     * first name is not empty.
     */
    private void fillData(View view, List<UserVo> userVos) {
        nameTV = (TextView) view.findViewById(R.id.tv_name);
        titleTV = (TextView) view.findViewById(R.id.tv_title);
        departTV = (TextView) view.findViewById(R.id.tv_department);
        orgTV = (TextView) view.findViewById(R.id.tv_org);


        mFiIcon = view.findViewById(R.id.fi_icon);
        avatarImg = (AvatarImageView) view.findViewById(R.id.img_avatar);
        // The first match supplies department and organization even when several users matched.
        UserVo vo = userVos.get(0);
        StringBuilder sb = new StringBuilder();
        String title = "";

        // A single match shows its name, its title and an avatar keyed by its uid.
        if (userVos.size() == 1) {
            sb = new StringBuilder(vo.name);
            title = vo.title;
            avatarImg.setVisibility(View.VISIBLE);
            mFiIcon.setVisibility(View.GONE);
            avatarImg.setAvatar(vo.name,String.valueOf(vo.uid));
        } else {
            // Several matches are joined with "/" and the trailing slash is removed: names A and B
            // give "A/B".
            for (UserVo userVo : userVos) {
                sb.append(userVo.name).append("/");
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }

            int type = 0;

            // The number's length picks the label and icon: 11 digits, 3 to 6 digits, or a "600"
            // prefix give type 1; otherwise more than 7 digits gives type 2; for example, an
            // 8-digit number is type 2, and a 7-digit one not starting with "600" is type 0.
            if (!TextUtils.isEmpty(phoneNum)) {
                if (phoneNum.length() == 11) {
                    type = 1;
                    title = "移动电话";
                } else if (phoneNum.length() == 6 || phoneNum.length() == 5 || phoneNum.length() == 4
                        || phoneNum.length() == 3 || phoneNum.startsWith("600")) {

                    type = 1;
                    title = "移动电话";
                } else if (phoneNum.length() > 7) {
                    type = 2;
                    title = "固定电话";
                }
            }

            // With type 0 the avatar and icon keep their inflated visibility and no title is
            // shown.
            if (type > 0) {
                avatarImg.setVisibility(View.GONE);
                mFiIcon.setVisibility(View.VISIBLE);
                if (type == 1) {
                    mFiIcon.setText(contextReceiver.getString(R.string.icon_font_shouji));
                } else {
                    mFiIcon.setText(contextReceiver.getString(R.string.icon_font_zuoji));
                }
            }
        }

        nameTV.setText(sb.toString());
        if (TextUtils.isEmpty(title)) {
            titleTV.setVisibility(View.GONE);
        } else {
            titleTV.setVisibility(View.VISIBLE);
            titleTV.setText(title);
        }
        departTV.setText(vo.departName == null ? "" : vo.departName);
        orgTV.setText(vo.orgName == null ? "" : vo.orgName);


        View deleteLayout = view.findViewById(R.id.delete_layout);
        deleteLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                disappear();
            }
        });

    }

    /**
     * Returns null for an empty input; a number found in callingMap is returned as mapped,
     * otherwise known leading prefixes are stripped, and a 10 to 12 character result also loses a
     * leading 0-group.
     */
    public static String getStandardPhoneNum(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            return null;
        }
        String standerNum = specialForBuisnissCall(phoneNum);
        if (!TextUtils.isEmpty(standerNum)) {
            return standerNum;
        }


        if (phoneNum.startsWith("12593")) {
            // Only the leading prefix is removed.
            phoneNum = phoneNum.replaceFirst("12593", "");
        } else if (phoneNum.startsWith("17951")) {
            phoneNum = phoneNum.replaceFirst("17951", "");
        } else if (phoneNum.startsWith("1259023")) {
            phoneNum = phoneNum.replaceFirst("1259023", "");
        }
        // Examples: "01012345678" becomes "12345678", "02112345678" matches the 02 pattern and
        // loses "021" to give "12345678", and "05711234567" loses "0571" to give "1234567".
        if (10 <= phoneNum.length() && phoneNum.length() <= 12) {
            if (phoneNum.startsWith("010")) {
                phoneNum = phoneNum.replaceFirst("010", "");
            } else if (phoneNum.matches("^02[0-9]{8,9}")) {
                phoneNum = phoneNum.replaceFirst("02[0-9]", "");
            } else if (phoneNum.matches("^0[3-9][0-9]{9,10}")) {
                phoneNum = phoneNum.replaceFirst("0[3-9][0-9]{2}", "");
            }
        }
        return phoneNum;
    }

    /**
     * Callers pass a non-empty number; the lookup tries it as given, then again without its first
     * character, so "01234" is also tried as "1234"; null or empty means no mapping.
     */
    private static String specialForBuisnissCall(String phoneNum) {
        String innerPhone = PushSingleMessage.callingMap.get(phoneNum);
        if (TextUtils.isEmpty(innerPhone)) {
            innerPhone = PushSingleMessage.callingMap.get(phoneNum.substring(1, phoneNum.length()));
        }
        return innerPhone;
    }

    /**
     * One recorded overlay: the window manager and the view that was added to it, so the view can
     * be removed from the same manager.
     */
    private class CallContext {
        WindowManager windowManager;
        View layout;
    }
}
