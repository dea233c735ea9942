/*
 * Builds and shows a popup of actions for one meeting participant, with a profile row at its top:
 * a bottom sheet in portrait, a panel on the right edge in landscape. showParticipantBottomSheet
 * takes a profile item out of the given list, or builds one from the attendee info. It creates the
 * shared PopupLayout only if none exists, then configures and shows it on the UI thread for the
 * current orientation. The popup reference is cleared when the popup is dismissed or the
 * configuration changes, so the next call builds a new one. Subclasses can override the two
 * group-id methods to supply item groups.
 */
package com.huawei.hwmconf.presentation.view.fragment;

import android.app.Activity;
import android.content.res.Configuration;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.WindowManager;

import com.huawei.hwmcommonui.ui.drawable.CircleHeaderDefaultDrawable;
import com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupDialogItemCallBack;
import com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupLayout;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.PhoneNumUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.enums.ClientDeviceType;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.Collections;
import java.util.List;

/**
 * 参会人基础Fragment
 */
public class ParticipantBaseFragment extends Fragment {

    private static final String TAG = ParticipantBaseFragment.class.getSimpleName();
    /**
     * The shared popup; null means none is open. The dismiss listener and
     * hideParticipantPopupLayout both reset it to null.
     */
    protected PopupLayout mParticipantPopupLayout;
    private PopWindowItem profileItem;

    /**
     * 设置参会人弹框item
     *  @param attendeeInfo             参会人信息
     * @param itemList                 item数据
     * @param title                    名字
     * @param popupDialogItemCallBack  listener
     * @param isShowPortraitHeader     是否响应触摸事件
     */
    public void showParticipantBottomSheet(final  AttendeeInfo attendeeInfo,
        List<PopWindowItem> itemList, String title,
        final PopupDialogItemCallBack popupDialogItemCallBack, final boolean isShowPortraitHeader) {
        final Activity activity = getActivity();
        // Reset before the early return so a profile row from an earlier call is never shown
        // again.
        profileItem = null;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Only the first non-null item flagged as a user profile is taken, and it is removed from
        // the caller's list, so that list is changed by this call. Breaking right after the
        // removal keeps the shifted indices from being walked.
        for (int index = 0; index < itemList.size(); index++) {
            PopWindowItem popWindowItem = itemList.get(index);
            if (popWindowItem == null) {
               continue;
            }
            if (popWindowItem.isUserProfile()) {
                profileItem = popWindowItem;
                itemList.remove(popWindowItem);
                break;
            }
        }
        // With no profile item in the list, a disabled row is built from the title and the
        // attendee's avatar. If attendeeInfo is also null, profileItem stays null.
        if (profileItem == null && attendeeInfo != null) {
            profileItem = new PopWindowItem(Utils.getResContext(), title);
            setUserProfileHead(attendeeInfo, profileItem);
            profileItem.setEnable(false);
        }

        // An existing popup is reused rather than rebuilt; it still gets the new item list and
        // settings below.
        if (mParticipantPopupLayout == null) {
            mParticipantPopupLayout = new PopupLayout(activity, R.style.hwmconf_popupLayout_dialog, itemList);
        }
        // Orientation is read on the calling thread and captured for the UI-thread lambda.
        final int rotation = getResources().getConfiguration().orientation;
        activity.runOnUiThread(() -> {
            // Any value other than portrait or landscape, such as ORIENTATION_UNDEFINED, is only
            // logged and no popup is shown.
            if (rotation != Configuration.ORIENTATION_PORTRAIT && rotation != Configuration.ORIENTATION_LANDSCAPE) {
                HCLog.i(TAG, "rotation: " + rotation);
            } else {
                HCLog.i(TAG, "showPopWindow rotation : " + rotation);

                boolean isPortrait = true;
                if (rotation != Configuration.ORIENTATION_PORTRAIT) {
                    isPortrait = false;
                }
                boolean finalIsPortrait = isPortrait;
                // The dismiss listener nulls the field, so the next call constructs a fresh popup.
                mParticipantPopupLayout.setPopupDialogItemCallBack(popupDialogItemCallBack)
                    .setDismissListener(() -> mParticipantPopupLayout = null)
                    .setShowMask(true)
                    .setProfileItem(profileItem)
                    .setItemGroup(getGroupOneId(), getGroupTwoId())
                    .setBackgroundRes(R.color.hwmconf_white)
                    .setmWidth(WindowManager.LayoutParams.MATCH_PARENT)
                    .setItemList(itemList)
                    .setTitleText(title)
                    .setFootText(Utils.getResContext().getString(R.string.hwmconf_cancel_text))
                    .setHasHeadLayout(false)
                    .setHasTitleLayout(true)
                    .setEnableTouchEvent(isShowPortraitHeader)
                    .setHasFootLayout(true)
                    .setHasBottomLayout(false);
                mParticipantPopupLayout.setmHeight(WindowManager.LayoutParams.MATCH_PARENT);
                // isShowPortraitHeader therefore decides outside-touch behaviour only in portrait.
                if (!finalIsPortrait) {
                    // 横屏点击空白处不要收起
                    mParticipantPopupLayout.setEnableTouchEvent(false);
                }
                mParticipantPopupLayout.show(finalIsPortrait ? Gravity.BOTTOM : Gravity.RIGHT);

                HCLog.i(TAG, finalIsPortrait + "showPopWindow rotation : " + LayoutUtil.getScreenWidth(Utils.getResContext())/2);
            }
        });
    }

    /**
     * Both group lists are empty by default; subclasses override these to pass ids to
     * setItemGroup.
     */
    protected List<Integer> getGroupOneId() {
        return Collections.emptyList();
    }

    protected List<Integer> getGroupTwoId() {
        return Collections.emptyList();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 隐藏已经打开底部参会人列表
        hideParticipantPopupLayout();
    }

    /**
     * Dismisses the open popup and drops the reference so the next show rebuilds it for the new
     * configuration.
     */
    private void hideParticipantPopupLayout() {
        if (mParticipantPopupLayout != null) {
            mParticipantPopupLayout.dismiss();
            mParticipantPopupLayout = null;
        }
    }

    /**
     * Avatar choice: a CLIENT_DEVICE_OTHER attendee gets one drawable if its number passes
     * PhoneNumUtil.checkFormat, and another if the number is null or fails. Every other device
     * type has its image resource cleared to 0 and gets a circle drawable made from the pinyin and
     * the name.
     */
    private void setUserProfileHead(AttendeeInfo attendeeInfo, PopWindowItem profileItem) {
        if (attendeeInfo == null || profileItem == null) {
            return;
        }
        profileItem.setUserProfile(true);
        if (attendeeInfo.getClientDeviceType() == ClientDeviceType.CLIENT_DEVICE_OTHER) {
            if (attendeeInfo.getNumber() != null && PhoneNumUtil.checkFormat(attendeeInfo.getNumber())) {
                profileItem.setItemImageRes(R.drawable.hwmconf_participant_header_blue);
            } else {
                profileItem.setItemImageRes(R.drawable.hwmconf_participant_headee_hardterminal_blue);
            }
        } else {
            profileItem.setItemImageRes(0);
            profileItem.setUserProfileDrawable(new CircleHeaderDefaultDrawable(Utils.getApp(), attendeeInfo.getPinyin(), attendeeInfo.getName()));
        }
    }
}
