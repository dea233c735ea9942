/*
 * Reads the device address book for contacts, optionally filtered by a keyword and limited to
 * those with a phone number, and delivers the result list to a callback. query stores its
 * arguments in fields, then either runs doQuery at once or asks for contact permission first. When
 * permission is requested, ContactPermissionListener reads the same fields, calls doQuery on
 * grant, and reports failure on denial. A fresh query call overwrites these fields, so an earlier
 * request that is still waiting for permission would use the newer arguments.
 */
package com.huawei.hwmcommonui.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.clpermission.CLEasyPermission;
import com.huawei.clpermission.CLPermissionHelper;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.utils.contact.Contact;
import com.huawei.hwmfoundation.utils.contact.Contacts;
import com.huawei.hwmfoundation.utils.contact.Query;
import com.huawei.hwmlogger.HCLog;

import java.util.ArrayList;
import java.util.List;

public class AddressBookUtil {

    private static final int REQUEST_CODE = 13432;
    private static final String TAG = AddressBookUtil.class.getSimpleName();
    private boolean hasPhoneNumber;

    private String mKeyword;

    /**
     * Package-private so ContactPermissionListener can report a denial through it.
     */
    HwmCallback<List<Contact>> requestHandler;

    /**
     * Package-private so ContactPermissionListener can check rationale state and show its settings
     * dialog with it.
     */
    Activity mContext;

    /**
     * Read by ContactPermissionListener to decide whether to offer a settings dialog on denial.
     */
    boolean showPermissionDialog;

    public void query(Activity activity, String keyword, boolean hasPhoneNumber, boolean showPermissionDialog, HwmCallback<List<Contact>> requestHandler) {
        HCLog.i(TAG, "get contact, enter ");
        this.requestHandler = requestHandler;
        mContext = activity;
        mKeyword = keyword;
        this.hasPhoneNumber = hasPhoneNumber;
        this.showPermissionDialog = showPermissionDialog;
        // The query runs directly only when permission is held and the keyword is non-empty; an
        // empty keyword goes through the permission request even if permission is already granted.
        if (permissionsGranted() && !TextUtils.isEmpty(keyword)) {
            doQuery();
        } else {
            // The permission request is posted to the UI thread, so query may be called from a
            // background thread.
            activity.runOnUiThread(() -> requestContactPermission());
        }
    }

    private void requestContactPermission() {
        CLEasyPermission.with(mContext).addPermission(Manifest.permission.READ_CONTACTS).setRequestCode(REQUEST_CODE).request(new ContactPermissionListener(AddressBookUtil.this));
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    final boolean permissionsGranted() {
        return CLPermissionHelper.hasPermissionWithPerm(mContext, Manifest.permission.READ_CONTACTS);
    }

    @SuppressLint("CheckResult")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    final void doQuery() {
        // The contacts library is initialized on every query before a Query is built.
        Contacts.initialize(mContext);
        HCLog.i(TAG, "get contact");
        Query query = Contacts.getQuery();
        if (hasPhoneNumber) {
            HCLog.i(TAG, "get contact, has phone number");
            // Adds a phone-number filter to the base query.
            query.hasPhoneNumber();
        }
        // With an empty keyword the query has no text filter and returns every contact that passes
        // the phone filter.
        if (!TextUtils.isEmpty(mKeyword)) {
            List<Query> querys = new ArrayList<>();
            query.include(Contact.Field.ContactId, Contact.Field.DisplayName, Contact.Field.FamilyName,
                Contact.Field.GivenName, Contact.Field.PhoneNumber, Contact.Field.PhoneNormalizedNumber,
                Contact.Field.Email);
            // A whereContains sub-query is built for each included field and added to the list
            // given to or, so a contact matches if any of those fields contains the keyword.
            for (Contact.Field field : query.getInclude()) {
                querys.add(Contacts.getQuery().whereContains(field, mKeyword));
                query.or(querys);
            }
        }
        // find runs on the calling thread, and its list goes straight to the callback.
        List<Contact> contacts = query.find();
        requestHandler.onSuccess(contacts);
    }
}
