/*
 * Static helpers that build and show list dialogs around a contact's phone number: calling from
 * the current device, calling the virtual or personal cell phone, extra call options from
 * AppCommonUtils.initIpCallDialogOptions, SMS and copying, plus generic list, option and copy
 * dialogs. Call entries are recognized by their display text at click time rather than by
 * position. Call routes end in PersonDetailUtils.doPhoneCall, either with an empty first argument
 * or with a number that PersonDetailUtils.getNumber extracts from the tapped label. Whenever that
 * extraction, or the call made with its result, throws, the code retries with an empty first
 * argument.
 */
package com.belrebex.qoffice.biz.persondetail.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.AdapterView;

import com.annimon.stream.Stream;
import com.belrebex.base.core.utils.AccountUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.widget.dialog.BaseDialog;
import com.belrebex.base.core.widget.dialog.DialogItem;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.CommandUtils;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.common.ServiceManager;

import java.util.ArrayList;
import java.util.List;

public class DialogUtils {

  /**
   * Receives the zero-based index of the tapped entry in the list passed to showListDialog.
   */
  public interface DialogItemClick {
    void onItemClick(int position);
  }

  public static void showcommonDialog(
      final Activity activity,
      final String phoneNumber,
      final boolean isVirtual,
      boolean needIphone,
      final String name,
      final String uid) {
    final ArrayList<String> iphoneLables = new ArrayList<>();
    final String currentDevice = activity.getResources().getString(R.string.current_device_to_call);
    // Picks one of four base option arrays from the isVirtual and needIphone flags.
    String[] dialogMsgArr =
        isVirtual
            ? needIphone
                ? activity.getResources().getStringArray(R.array.detail_dialog_array_virtual)
                : activity.getResources().getStringArray(R.array.detail_dialog_array_virtual_nomsn)
            : needIphone
                ? activity.getResources().getStringArray(R.array.detail_dialog_array)
                : activity.getResources().getStringArray(R.array.detail_dialog_array_nomsn);
    // optionCount follows the same flags: both set gives 2, virtual alone 1, needIphone alone 3,
    // and neither 2. The helper's returned array replaces the base one and is what Showdialog
    // renders.
    int optionCount = isVirtual ? (needIphone ? 2 : 1) : (needIphone ? 3 : 2);
    dialogMsgArr =
        AppCommonUtils.initIpCallDialogOptions(
            dialogMsgArr, currentDevice, iphoneLables, optionCount);
    Showdialog(
        activity, dialogMsgArr, phoneNumber, uid, isVirtual, name, currentDevice);
  }

  /**
   * Builds an icon list whose entries depend on which numbers exist. On click it decides what to
   * dial by comparing the tapped label with known strings, so the labels must be distinct for the
   * right number to be chosen.
   */
  public static void callDialog(
      Activity mContext,
      final String name,
      final String uid,
      final String phone,
      final String virtualCode,
      final String virtualCellPhone,
      final String personalCellPhone,
      final boolean isVirtual) {
    List<BaseDialog.MenuBaseDialogBuilder.IconListItem> iconListItems = new ArrayList<>();
    boolean isSameVirtualCode =
        ServiceManager.getInstance().getContactManager().sameVirtualCode(virtualCode);
    // The short-number entry needs both a non-empty virtual cell phone and a virtual code that the
    // contact manager reports as the same; otherwise it is omitted.
    if (!TextUtils.isEmpty(virtualCellPhone) && isSameVirtualCode) {
      iconListItems.add(
          new BaseDialog.MenuBaseDialogBuilder.IconListItem(
              mContext.getString(R.string.call_short_num),
              mContext.getString(R.string.icon_font_wuxianliang)));
    }
    if (!TextUtils.isEmpty(personalCellPhone)) {
      iconListItems.add(
          new BaseDialog.MenuBaseDialogBuilder.IconListItem(
              mContext.getString(R.string.call_virtual_num), ""));
    }
    // The current-device entry is always added, so the dialog never opens empty.
    iconListItems.add(
        new BaseDialog.MenuBaseDialogBuilder.IconListItem(
            mContext.getString(R.string.current_device_to_call), ""));

    List<String> iphoneLables =
        AppCommonUtils.initIpCallDialogOptions(mContext.getString(R.string.current_device_to_call));
    if (CollectionsUtil.isNotEmpty(iphoneLables))
      for (String iphoneLable : iphoneLables) {
        iconListItems.add(new BaseDialog.MenuBaseDialogBuilder.IconListItem(iphoneLable, ""));
      }
    new BaseDialog.MenuBaseDialogBuilder(mContext)
        .create(
            iconListItems,
            (dialog, which) -> {
              String name1 = iconListItems.get(which).name;
              // Dispatch by label: current device dials phone, the short-number label dials
              // virtualCellPhone, and the virtual-number label dials personalCellPhone. Any other
              // label is one of the added options, and its number is extracted with getNumber.
              if (name1.equals(mContext.getString(R.string.current_device_to_call))) {
                PersonDetailUtils.doPhoneCall(mContext, "", phone, name, uid);
              } else if (name1.equals(mContext.getString(R.string.call_short_num))) {
                PersonDetailUtils.doPhoneCall(mContext, "", virtualCellPhone, name, uid);
              } else if (name1.equals(mContext.getString(R.string.call_virtual_num))) {
                PersonDetailUtils.doPhoneCall(mContext, "", personalCellPhone, name, uid);
              } else {
                try {
                  String number = PersonDetailUtils.getNumber(name1);
                  PersonDetailUtils.doPhoneCall(mContext, number, phone, name, uid);
                } catch (Exception e) {
                  PersonDetailUtils.doPhoneCall(mContext, "", phone, name, uid);
                }
              }
              // Dismisses after every choice, including the fallback path.
              dialog.dismiss();
            })
        .show();
  }

  /**
   * Shows the call dialog for a contact's virtual cell phone, titled with the short-number label
   * and showing the icon only when the virtual code matches.
   */
  public static void callShortDialog(
      Activity activity,
      String name,
      String uid,
      String virtualCode,
      String virtualCellPhone) {
    boolean isSameVirtualCode =
        ServiceManager.getInstance().getContactManager().sameVirtualCode(virtualCode);

    callDialog(
        activity,
        name,
        uid,
        virtualCellPhone,
        activity.getString(R.string.call_short_num),
        isSameVirtualCode ? activity.getString(R.string.icon_font_wuxianliang) : "");
  }

  public static void callDialog(
      Activity mContext,
      final String name,
      final String uid,
      final String phone,
      String callDeviceTitle,
      String iconText) {
    List<BaseDialog.MenuBaseDialogBuilder.IconListItem> iconListItems = new ArrayList<>();
    // When the IpState preference is unset or false, no dialog is shown and the number is dialled
    // straight away.
    if (!SharePrefsManager.getInstance().getBoolean("IpState", false)) {

      PersonDetailUtils.doPhoneCall(mContext, "", phone, name, String.valueOf(uid));
    } else {
      iconListItems.add(
          new BaseDialog.MenuBaseDialogBuilder.IconListItem(callDeviceTitle, iconText));

      // Entries are the given title followed by any options the helper returns for it; if it
      // returns none, the dialog holds the title alone.
      List<String> iphoneLables = AppCommonUtils.initIpCallDialogOptions(callDeviceTitle);
      if (CollectionsUtil.isNotEmpty(iphoneLables))
        for (String iphoneLable : iphoneLables) {
          iconListItems.add(new BaseDialog.MenuBaseDialogBuilder.IconListItem(iphoneLable, ""));
        }

      new BaseDialog.MenuBaseDialogBuilder(mContext)
          .create(
              iconListItems,
              (dialog, which) -> {
                String name1 = iconListItems.get(which).name;

                // Only the short-number label dials phone directly. Any other tapped label,
                // including a different callDeviceTitle, is passed to getNumber, and a failure
                // there falls back to a plain call.
                if (name1.equals(mContext.getString(R.string.call_short_num))) {
                  PersonDetailUtils.doPhoneCall(mContext, "", phone, name, uid);
                } else {
                  try {
                    String number = PersonDetailUtils.getNumber(name1);
                    PersonDetailUtils.doPhoneCall(mContext, number, phone, name, uid);
                  } catch (Exception e) {
                    PersonDetailUtils.doPhoneCall(mContext, "", phone, name, uid);
                  }
                }
                dialog.dismiss();
              })
          .show();
    }
  }

  /** 显示通用dialog */
  public static void showcommonDialogWithOutBiness(
      final Activity context,
      final String phonenumber,
      boolean needIphone,
      final String name,
      final String uid) {
    // Always passes isVirtual as true, so only the two virtual option arrays can be used.
    showcommonDialog(context, phonenumber, true, needIphone, name, uid);
  }

  /** 显示dialog */
  public static void Showdialog(
      final Activity context,
      String[] items,
      final String phonenumber,
      final String uid,
      final boolean isVirtual,
      final String name,
      final String currentDevice) {
    final List<DialogItem> dialogItems = new ArrayList<>();
    // Each option string becomes a DialogItem whose click action is chosen by comparing the option
    // text with localized labels at click time.
    for (final String option : items) {
      DialogItem dialogItem =
          new DialogItem() {
            @Override
            public void onClick() {
              // Tapping the cancel label does nothing here. Copy puts the number on the clipboard
              // and shows a toast, the guide_msg label passes the number to doSendSms, and the
              // current-device label dials it directly.
              if (!context.getString(R.string.dialog_cancle).equals(option)) {
                if (context.getString(R.string.copy).equals(option)) {
                  CommandUtils.copyText(phonenumber);
                  ToastUtil.show(context, context.getString(R.string.copy_success));
                } else if (context.getString(R.string.guide_msg).equals(option)) {
                  PersonDetailUtils.doSendSms(context, phonenumber);
                } else if (context.getString(R.string.current_device_to_call).equals(option)) {
                  String loginUid = StringUtils.isNull(uid) ? uid : uid;
                  PersonDetailUtils.doPhoneCall(context, "", phonenumber, name, loginUid);
                } else {
                  try {
                    // Uses getShowText rather than the raw option, so the suffix stripped there
                    // never reaches getNumber.
                    String number = PersonDetailUtils.getNumber(getShowText());
                    PersonDetailUtils.doPhoneCall(context, number, phonenumber, name, uid);
                  } catch (Exception e) {
                    PersonDetailUtils.doPhoneCall(context, "", phonenumber, name, uid);
                  }
                }
              }
            }

            @Override
            public String getShowText() {
              // Only options that start with the current-device label and are longer than it lose
              // the literal suffix below. With a current-device label L, the option L plus that
              // suffix shows as L, while L itself and options not starting with L come back
              // unchanged.
              if (option != null
                  && option.length() > context.getString(R.string.current_device_to_call).length()
                  && option.startsWith(context.getString(R.string.current_device_to_call))) {
                String type = "（自费）";
                return option.replace(type, "");
              }
              return option;
            }
          };
      dialogItems.add(dialogItem);
    }

    ListDialog dialog = new ListDialog(context, dialogItems, true);
    if (!dialog.isShowing()) {
      dialog.show();
    }
  }

  /**
   * 显示列表
   *
   * @param itemClick 点击回调
   * @param items 数据项
   */
  public static void showListDialog(
      Context context, DialogItemClick itemClick, List<String> items) {
    List<DialogItem> dialogItems = new ArrayList<>();
    // forEachIndexed supplies zero-based positions, so with items ["a", "b"] tapping "b" calls
    // onItemClick(1).
    Stream.of(items)
        .forEachIndexed(
            (position, s) -> {
              DialogItem item =
                  new DialogItem() {
                    @Override
                    public void onClick() {
                      itemClick.onItemClick(position);
                    }

                    @Override
                    public String getShowText() {
                      return s;
                    }
                  };
              dialogItems.add(item);
            });
    ListDialog dialog = new ListDialog(context, dialogItems, true);
    if (!dialog.isShowing()) {
      dialog.show();
    }
  }

  /** 显示选项框 */
  public static void showOptDialog(
      Context context, AdapterView.OnItemClickListener onItemListener, int... resids) {
    // Labels keep the order of resids, so the position handed to the listener is the index of the
    // tapped resource id in that array.
    List<String> items = new ArrayList<>();
    for (int resid : resids) {
      items.add(context.getString(resid));
    }

    ListDialog dialog = new ListDialog(context, items);
    dialog.setOnItemListener(
        (parent, view, position, id) -> {
          // The dialog is dismissed before the listener runs, and a null listener just closes it.
          dialog.dismiss();
          if (onItemListener != null) {
            onItemListener.onItemClick(parent, view, position, id);
          }
        });
    dialog.show();
  }

  public static void showCopyDialog(Context activity, final String content) {
    // When the account forbids copying, nothing is shown at all.
    if (AccountUtils.getInstance().getForbidCooy()) {
      return;
    }
    ArrayList<DialogItem> list = new ArrayList<>();
    list.add(
        new DialogItem() {
          @Override
          public void onClick() {
            // Copies the content captured when the dialog was built and confirms with a toast.
            CommandUtils.copyText(content);
            ToastUtil.show(activity, activity.getString(R.string.copy_success));
          }

          @Override
          public String getShowText() {
            return activity.getString(R.string.copy);
          }
        });
    ListDialog dialog = new ListDialog(activity, list, true);
    if (!dialog.isShowing()) {
      dialog.show();
    }
  }
}
