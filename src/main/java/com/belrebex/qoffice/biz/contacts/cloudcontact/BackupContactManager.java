/*
 * Copies contacts between the device's contacts provider and CloudContactVo records.
 * buildAddressBooks reads phone rows and groups them per contact id into one record holding its
 * numbers, emails, first postal address and first organization. queryContacts runs that read on an
 * AsyncTask and posts the list to the Freeza handler. saveCloudToPhone re-reads the device book
 * and matches each incoming record by username. For each record it fills an operation list through
 * saveInsert (no match) or saveUpdate (match), applies that list as its own batch and posts one
 * overall boolean.
 */
package com.belrebex.qoffice.biz.contacts.cloudcontact;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.BaseColumns;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.RawContacts;
import android.text.TextUtils;

import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.component.Freeza;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.qoffice.biz.contacts.model.CloudContactVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BackupContactManager {

    private final static Uri RAW_CONTACTS_URI = ContactsContract.RawContacts.CONTENT_URI;
    private final static Uri DATA_URI = ContactsContract.Data.CONTENT_URI;

    /**
     * Authority passed to applyBatch; the raw-contact and data URIs used in every batch belong to
     * it.
     */
    private static final String AUTHORITY = "com.android.contacts";
    private static final String ACCOUNT_NAME = "account_name";
    private static final String RAW_CONTACT_ID = "raw_contact_id";
    /**
     * Column that phone data rows store their number in; saveInsert and saveUpdate write phone
     * numbers into it.
     */
    private static final String PHONE_NUMBER = "data1";
    private static final String PHONE_TYPE = Phone.TYPE;
    private static final String PHONE_ITEM_TYPE = Phone.CONTENT_ITEM_TYPE;
    private static final String EMAIL_DATA = CommonDataKinds.Email.DATA;
    private static final String EMAIL_TYPE = Email.TYPE;
    private static final String EMAIL_ITEM_TYPE = Email.CONTENT_ITEM_TYPE;
    private static final String LOCATION_FORMATTED_ADDRESS = CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS;
    private static final String LOCATION_ITEM_TYPE = CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE;
    private static final String DISPLAY_NAME = StructuredName.DISPLAY_NAME;
    private static final String NAME_ITEM_TYPE = StructuredName.CONTENT_ITEM_TYPE;
    private static final String ORGANIZATION_COMPANY = Organization.COMPANY;
    private static final String ORGAINZATION_TITLE = Organization.TITLE;

    private static final String ORGANIZATION_ITEM_TYPE = CommonDataKinds.Organization.CONTENT_ITEM_TYPE;
    private static final String MIMETYPE = ContactsContract.Data.MIMETYPE;
    /**
     * Written into Phone.TYPE for every phone row this class inserts, so all restored numbers
     * share one type.
     */
    private static final int PHONE_TYPE_MOBILE = 2;
    private static final int EMAIL_TYPE_HOME = ContactsContract.CommonDataKinds.Email.TYPE_HOME;

    /**
     * Created on the first getInstance call and reused afterwards; the class keeps no other state
     * between calls.
     */
    private static BackupContactManager instance;

    public static BackupContactManager getInstance() {
        if (instance == null) {
            instance = new BackupContactManager();
        }
        return instance;
    }

    /**
     * Returns one CloudContactVo per contact that has a name and a phone row, in the cursor's
     * sort-key order; no further sorting is done. Unlike ContactsLoader, a second failure (flag
     * true) is swallowed and the records gathered so far are returned.
     */
    public  List<CloudContactVo> buildAddressBooks(Context context, boolean flag) {

        List<CloudContactVo> result = new ArrayList<CloudContactVo>();

        Cursor cursor = null;
        try {
            String[] projection = {
                    Phone.DISPLAY_NAME, Phone.SORT_KEY_PRIMARY
                    , Phone.CONTACT_ID, Phone.NUMBER, Phone.HAS_PHONE_NUMBER
            };
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !flag) {
                //API 19及以上使用phonebook_label作为排序键
                projection[1] = "phonebook_label";
            }
            // Ordering by projection[1] means the sort column follows the flag, so the retry also
            // orders by SORT_KEY_PRIMARY.
            cursor = context.getContentResolver().query(
                    Phone.CONTENT_URI, projection,
                    null, null, projection[1] + " ASC");

            // Groups phone rows by contact id. The objects in the map are the same ones in result,
            // so numbers appended later show up in the returned list.
            Map<Long, CloudContactVo> map = new HashMap<Long, CloudContactVo>();
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String sortKey = cursor.getString(1);
                if (!TextUtils.isEmpty(sortKey)) {
                    sortKey = sortKey.toUpperCase(Locale.US);
                }
                long contactId = cursor.getLong(2);
                String phoneNumber = cursor.getString(3);
                int number = cursor.getInt(4);

                if (number == 0 || TextUtils.isEmpty(name)) {
                    continue;
                }

                // Example: contact 7 with numbers A and B. The first row creates a record with
                // [A], runs the extra queries and adds it to result. The second row only appends B
                // to the same record.
                CloudContactVo cloudContactVo = map.get(contactId);
                if (cloudContactVo == null) {
                    cloudContactVo = new CloudContactVo();
                } else {
                    // The continue skips the email, postal and organization queries, so they run
                    // once per contact rather than once per number.
                    cloudContactVo.phonesary.add(phoneNumber);
                    continue;
                }

                cloudContactVo.contactId = contactId;
                cloudContactVo.username = name;
                cloudContactVo.sortkey = sortKey;
                cloudContactVo.phonesary = new ArrayList<String>();
                cloudContactVo.phonesary.add(phoneNumber);
                map.put(contactId, cloudContactVo);

                // Contact id as a string for the bound "=?" selection arguments of the three
                // lookups below.
                String idStr = String.valueOf(cloudContactVo.contactId);
                // 查询email数据
                Cursor emailCursor = context.getContentResolver().query(
                        Email.CONTENT_URI, null,
                        Email.CONTACT_ID + " =?", new String[]{idStr},
                        null);
                try {
                    if (emailCursor != null) {
                        while (emailCursor.moveToNext()) {
                            String emailstr = emailCursor.getString(emailCursor.getColumnIndex(Email.DATA));
                            // The email list is created lazily, so a contact without email rows
                            // keeps a null list; saveUpdate's email rule treats null as "nothing
                            // stored yet".
                            if (cloudContactVo.emailsaddress == null) {
                                cloudContactVo.emailsaddress = new ArrayList<String>();
                            }
                            cloudContactVo.emailsaddress.add(emailstr);
                        }
                    }
                } catch (Exception e) {
                } finally {
                    if (emailCursor != null) {
                        emailCursor.close();
                    }
                }

                // 查询地址
                Cursor postalCursor = context.getContentResolver().query(
                        StructuredPostal.CONTENT_URI, null,
                        StructuredPostal.CONTACT_ID + " =?",
                        new String[]{idStr}, null);
                try {
                    if (postalCursor != null) {
                        // Only the first postal row is read; any further addresses of the contact
                        // are not carried into the record.
                        if (postalCursor.moveToNext()) {
                            String location = postalCursor.getString(postalCursor.getColumnIndex(StructuredPostal.FORMATTED_ADDRESS));
                            cloudContactVo.location = location;
                        }
                    }
                } catch (Exception e) {
                } finally {
                    if (postalCursor != null) {
                        postalCursor.close();
                    }
                }

                //查询公司和职位
                String orgWhere = ContactsContract.Data.CONTACT_ID + "=? AND "
                        + ContactsContract.Data.MIMETYPE + "=?";
                // Filtering the generic Data table by the organization MIME type limits the rows
                // to company/title entries; only the first such row is used.
                String[] orgWhereParams = new String[]{idStr,
                        ORGANIZATION_ITEM_TYPE};
                Cursor orgCursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                        new String[]{
                                ContactsContract.Data._ID,
                                Organization.COMPANY,
                                Organization.TITLE,}, orgWhere, orgWhereParams, null);
                try {
                    if (orgCursor != null) {
                        if (orgCursor.moveToNext()) {
                            String orgName = orgCursor.getString(orgCursor.getColumnIndex(Organization.COMPANY));
                            String title = orgCursor.getString(orgCursor.getColumnIndex(Organization.TITLE));
                            cloudContactVo.jobtitle = title;
                            cloudContactVo.companyname = orgName;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (orgCursor != null) {
                        orgCursor.close();
                    }
                }

                // Reached only for the first row of each contact, so result holds one record per
                // contact id.
                result.add(cloudContactVo);

            }
        } catch (Exception e) {
            // With flag false the whole read restarts with the other sort column and the partial
            // list is dropped; with flag true execution falls through to return result as
            // collected.
            if (!flag) {
                return buildAddressBooks(context, true);
            }
        } finally {
            if (cursor != null) {//避免获取联系人失败致引起异常，程序挂掉
                cursor.close();
            }
        }
        return result;
    }


    /**
     * 异步查询手机联系人
     */
    public void queryContacts(final Context context, final ApiCallback<List<CloudContactVo>> callback) {
        // The device read runs off the calling thread, and the list is delivered through the
        // Freeza handler's post. The callback is checked for null only at delivery, so the read
        // happens even without a callback.
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                final List<CloudContactVo> resultList = buildAddressBooks(context, false);

                Freeza.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onDataReceived(resultList);
                        }
                    }
                });
            }
        });
    }


    /**
     * 联系人云端保存到手机
     */
    public void saveCloudToPhone(final Context context, final List<CloudContactVo> cloudContactVoList, final ApiCallback<Boolean> callback) {
        // Per incoming record: find a device contact with the same username, build insert or
        // add-only operations, and apply them as one batch. The callback gets true only if every
        // applied batch succeeded.
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                // The device book is read once before the loop, so contacts inserted by earlier
                // iterations are not in oldContacts; two incoming records with the same new
                // username each produce a separate insert.
                final List<CloudContactVo> oldContacts = buildAddressBooks(context, false);
                ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
                boolean callIs = true;
                for (CloudContactVo contactVo : cloudContactVoList) {
                    // Clearing per record keeps each batch self-contained, which saveInsert relies
                    // on: its back-references point at index 0, which must be this record's
                    // raw-contact insert.
                    ops.clear();
                    CloudContactVo old = null;
                    if (oldContacts != null && oldContacts.size() > 0) {
                        for (CloudContactVo cloudContactVo : oldContacts) {
                            // Matching is by exact username equality and the first match wins; an
                            // incoming record with a null username never matches and is inserted.
                            if (!TextUtils.isEmpty(cloudContactVo.username) && cloudContactVo.username.equals(contactVo.username)) {
                                old = cloudContactVo;
                                break;
                            }
                        }
                    }

                    if (old == null) {
                        saveInsert(ops, contactVo);
                    } else {
                        saveUpdate(context, ops, contactVo, old);
                    }

                    // saveUpdate leaves ops empty when nothing new was found, so such records cost
                    // no provider call.
                    if (ops.size() == 0) {
                        continue;
                    }
                    ContentResolver resolver = context.getContentResolver();
                    try {
                        resolver.applyBatch(AUTHORITY, ops);
                    } catch (Exception e) {
                        // One failed batch marks the overall result false but does not stop the
                        // remaining records; an empty input list reports true.
                        callIs = false;
                    }
                }
                if (callback != null) {
                    final boolean finalCallIs = callIs;
                    Freeza.getInstance().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onDataReceived(finalCallIs);
                        }
                    });
                }
            }
        });
    }

    /**
     * Op 0 inserts a raw contact with a null account name. Every later op takes its raw_contact_id
     * by back-reference to op 0's result, so op 0 must stay first. An organization row is always
     * appended last, even when both company and title are null.
     */
    private void saveInsert(ArrayList<ContentProviderOperation> ops, CloudContactVo contactVo) {
        // 添加联系人
        ops.add(ContentProviderOperation
                .newInsert(RAW_CONTACTS_URI)
                .withValue(ACCOUNT_NAME, null).build());

        // 执行姓名的插入
        if (!TextUtils.isEmpty(contactVo.username)) {
            // The name row is added only when username is non-empty; otherwise the raw contact
            // gets numbers and other data but no structured name.
            ops.add(ContentProviderOperation
                    .newInsert(DATA_URI)
                    .withValueBackReference(RAW_CONTACT_ID, 0)
                    .withValue(MIMETYPE, NAME_ITEM_TYPE)
                    .withValue(DISPLAY_NAME, contactVo.username)
                    .build());
        }

        // 执行电话号码插入
        if (contactVo.phonesary != null) {
            // Each number becomes its own phone data row; list order is kept and duplicates in the
            // list are inserted twice.
            for (String phone : contactVo.phonesary) {
                ops.add(ContentProviderOperation
                        .newInsert(DATA_URI)
                        .withValueBackReference(RAW_CONTACT_ID, 0)
                        .withValue(MIMETYPE, PHONE_ITEM_TYPE)
                        .withValue(PHONE_TYPE, PHONE_TYPE_MOBILE)
                        .withValue(PHONE_NUMBER, phone).build());
            }
        }

        // 执行EMAIL地址插入
        if (contactVo.emailsaddress != null) {
            for (String email : contactVo.emailsaddress) {
                ops.add(ContentProviderOperation
                        .newInsert(DATA_URI)
                        .withValueBackReference(RAW_CONTACT_ID, 0)
                        .withValue(MIMETYPE, EMAIL_ITEM_TYPE)
                        .withValue(EMAIL_TYPE, EMAIL_TYPE_HOME)
                        .withValue(EMAIL_DATA, email).build());
            }
        }

        // 执行地址插入
        if (!TextUtils.isEmpty(contactVo.location)) {
            // Only one postal row is written, holding the whole address in the formatted-address
            // column.
            ops.add(ContentProviderOperation
                    .newInsert(DATA_URI)
                    .withValueBackReference(RAW_CONTACT_ID, 0)
                    .withValue(MIMETYPE, LOCATION_ITEM_TYPE)
                    .withValue(LOCATION_FORMATTED_ADDRESS, contactVo.location).build());
        }

        // 执行公司插入
        ops.add(ContentProviderOperation
                .newInsert(DATA_URI)
                .withValueBackReference(RAW_CONTACT_ID, 0)
                .withValue(MIMETYPE, ORGANIZATION_ITEM_TYPE)
                .withValue(ORGANIZATION_COMPANY, contactVo.companyname)
                .withValue(ORGAINZATION_TITLE, contactVo.jobtitle).build());
    }

    /**
     * Adds only what the device contact lacks and never updates or deletes existing rows. Example:
     * old numbers [A], incoming [A, B] gives one insert for B. If no raw contact is found for
     * old.contactId, it falls back to a full insert.
     */
    private void saveUpdate(Context context, ArrayList<ContentProviderOperation> ops, CloudContactVo contactVo, CloudContactVo old) {

        String[] projection = {BaseColumns._ID};
        ContentResolver resolver = context.getContentResolver();
        // A contact can have several raw contacts; moveToFirst takes the first returned and all
        // new rows are attached to it.
        Cursor cursor = resolver.query(RAW_CONTACTS_URI, projection, RawContacts.CONTACT_ID + "=?", new String[]{String.valueOf(old.contactId)}, null);
        long rawContactId = -1;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                rawContactId = cursor.getLong(0);
            }
            cursor.close();
        }

        // -1 means no raw contact row was read, either from a null cursor or an empty result.
        if (rawContactId == -1) {
            saveInsert(ops, contactVo);
            return;
        }

        boolean isEdit = false;
        // 执行电话号码插入
        if (contactVo.phonesary != null) {
            for (String phone : contactVo.phonesary) {
                // A number is added only when old already has a list without it; an email
                // whenever old's list does not contain it, a null list included.
                if (old.phonesary != null && !old.phonesary.contains(phone)) {
                    ops.add(ContentProviderOperation
                            .newInsert(DATA_URI)
                            .withValue(RAW_CONTACT_ID, rawContactId)
                            .withValue(MIMETYPE, PHONE_ITEM_TYPE)
                            .withValue(PHONE_TYPE, PHONE_TYPE_MOBILE)
                            .withValue(PHONE_NUMBER, phone).build());
                    isEdit = true;
                }
            }
        }

        // 执行EMAIL地址插入
        if (contactVo.emailsaddress != null) {
            for (String email : contactVo.emailsaddress) {
                if (old.emailsaddress == null || !old.emailsaddress.contains(email)) {
                    ops.add(ContentProviderOperation
                            .newInsert(DATA_URI)
                            .withValue(RAW_CONTACT_ID, rawContactId)
                            .withValue(MIMETYPE, EMAIL_ITEM_TYPE)
                            .withValue(EMAIL_TYPE, EMAIL_TYPE_HOME)
                            .withValue(EMAIL_DATA, email).build());
                    isEdit = true;
                }
            }
        }

        // 执行地址插入
        if (!TextUtils.isEmpty(contactVo.location) && !contactVo.location.equals(old.location)) {
            // A differing address is added as another postal row next to the existing one.
            // old.location is only the first address read, so an address matching a later stored
            // one is still added.
            ops.add(ContentProviderOperation
                    .newInsert(DATA_URI)
                    .withValue(RAW_CONTACT_ID, rawContactId)
                    .withValue(MIMETYPE, LOCATION_ITEM_TYPE)
                    .withValue(LOCATION_FORMATTED_ADDRESS, contactVo.location).build());
            isEdit = true;
        }

        // 执行公司插入
        if ((!TextUtils.isEmpty(contactVo.companyname) || !TextUtils.isEmpty(contactVo.jobtitle))
                && TextUtils.isEmpty(old.companyname) && TextUtils.isEmpty(old.jobtitle)) {
            // Organization data is added only when the device contact has neither company nor
            // title; if either exists, the incoming company and title are ignored.
            ops.add(ContentProviderOperation
                    .newInsert(DATA_URI)
                    .withValue(RAW_CONTACT_ID, rawContactId)
                    .withValue(MIMETYPE, ORGANIZATION_ITEM_TYPE)
                    .withValue(ORGANIZATION_COMPANY, contactVo.companyname)
                    .withValue(ORGAINZATION_TITLE, contactVo.jobtitle).build());
            isEdit = true;
        }

        // ops only gains entries together with isEdit = true on this path, so this leaves it empty
        // either way, and the caller's size check then skips applyBatch.
        if (!isEdit) {
            ops.clear();
        }
    }
}
