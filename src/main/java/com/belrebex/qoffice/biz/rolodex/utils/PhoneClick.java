/*
 * Handles taps on the phone-related views of a card: the mobile bar opens an action menu, the
 * message icon sends an SMS, and the phone icon places a call, optionally after a confirmation
 * dialog. The target number travels in the view's tag, and a text prefix on the tag selects the
 * variant. setName supplies the display name passed to the dialog and call helpers; if it is never
 * called, null is passed.
 */
package com.belrebex.qoffice.biz.rolodex.utils;

import android.app.Activity;
import android.view.View;

import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.qoffice.biz.persondetail.utils.DialogUtils;
import com.belrebex.qoffice.biz.persondetail.utils.PersonDetailUtils;
import com.belrebex.qoffice.biz.rolodex.RolodexMainActivity;
import com.belrebex.uban.R;

/**
 * 手机号码点击
 */
public class PhoneClick implements View.OnClickListener {

	private Activity context;
	private CommonDialog mRemoveFriendPop;
	private String name;

	public PhoneClick(Activity context) {
		this.context = context;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public void onClick(View v) {
		// Views without a tag are ignored, because every branch needs the tag text.
		if (v.getTag() == null) {
			return;
		}
		final String str = v.getTag().toString();
		switch (v.getId()) {
			case R.id.mobile_bar:
				// substring(5) drops "copy" plus one separator character. These tags get a
				// copy-and-cancel menu with no call option.
				if (str.startsWith("copy")) {
					DialogUtils.Showdialog(context, new String[] {
									v.getContext().getString(com.belrebex.hwm.R.string.copy),
									v.getContext().getString(com.belrebex.hwm.R.string.dialog_cancle) },
							str.substring(5), "", false, name,
							v.getContext().getResources().getString(com.belrebex.hwm.R.string.current_device_to_call));
				} else if (str.startsWith("nomsn")) {
					// "nomsn" is five characters, so substring(6) removes it and one separator.
					// The menu offers call, copy and cancel, without the message entry.
					DialogUtils.Showdialog(context, new String[] {
									v.getContext().getString(
											com.belrebex.hwm.R.string.current_device_to_call),
									v.getContext().getString(com.belrebex.hwm.R.string.copy),
									v.getContext().getString(com.belrebex.hwm.R.string.dialog_cancle) },
							str.substring(6), "", false, name,
							v.getContext().getResources().getString(com.belrebex.hwm.R.string.current_device_to_call));
				} else {
					// An unprefixed tag is used whole as the number and gets the full menu: call,
					// message, copy, cancel.
					DialogUtils.Showdialog(context, new String[] {
									v.getContext().getString(
											com.belrebex.hwm.R.string.current_device_to_call),
									v.getContext().getString(com.belrebex.hwm.R.string.guide_msg),
									v.getContext().getString(com.belrebex.hwm.R.string.copy),
									v.getContext().getString(com.belrebex.hwm.R.string.dialog_cancle) },
							str, "", false, name,v.getContext().getResources().getString(com.belrebex.hwm.R.string.current_device_to_call));
				}
				break;

			case R.id.img_msn:
				// The analytics event is logged only when the tapped view lives in
				// RolodexMainActivity.
				if (v.getContext() instanceof RolodexMainActivity) {
					DataClick.onEvent(EventConstant.namecardlist_message_click);
				}
				PersonDetailUtils.doSendSms(context,str);
				break;
			// This case uses the com.belrebex.hwm R class, while the other cases use the app's R.
			case com.belrebex.hwm.R.id.img_mobile:
				// Checks the activity passed to the constructor, not the view's context as the
				// message branch does.
				if (context instanceof RolodexMainActivity) {
					DataClick.onEvent(EventConstant.namecardlist_phone_click);
				}
				if (str.startsWith("dialog")) {
					// A new dialog is created on each tap and kept in the field so the cancel
					// listener can dismiss it; substring(7) strips "dialog" plus one separator
					// before the number is shown.
					mRemoveFriendPop = new CommonDialog(context);
					mRemoveFriendPop.setTitle("", str.substring(7));
					mRemoveFriendPop
							.setCancelListener(new CommonDialog.OnCancelListener() {

								@Override
								public void onCancel() {
									if (mRemoveFriendPop != null)
										mRemoveFriendPop.dismiss();
								}
							});

					mRemoveFriendPop
							.setConfirmListener(new CommonDialog.onConfirmListener() {

								@Override
								public void onConfirm() {
									PersonDetailUtils
											.doPhoneCall(
													context,
													"",
													str.substring(7), name,"");
								}
							});
					mRemoveFriendPop.show();
				} else {
					PersonDetailUtils.doPhoneCall(context, "", str, name,"");
				}
				break;

			default:
				break;
		}
	}

}
