/*
 * Reads the device's contacts through the ContentResolver and turns them into lists of Contacts,
 * sorted by the Contacts natural ordering. One builder reads email data rows and the other reads
 * phone data rows; both take a flag that picks the sort-key column. On any exception with the flag
 * false, each builder calls itself once with the flag true, and on a second exception it rethrows.
 * Phone rows go through setAddressBook, which normalises the sort key and the number and adds the
 * name's pinyin initials before appending to the shared result list.
 */
package com.belrebex.qoffice.biz.contacts.addressbook;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;

import com.belrebex.component.util.pinyin.PinyinSearchUtil;
import com.belrebex.qoffice.biz.contacts.model.Contacts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ContactsLoader {

    public static enum LoaderType {
        Normal, Search, EMAIL
    }

    /**
     * Builds one Contacts per email data row, carrying name, raw sort key, email and contact id.
     * Unlike the phone path, the sort key is not upper-cased, gets no '#' prefix and no short
     * pinyin is set.
     */
    public static List<Contacts> buildEmailBooks(Context context, boolean flag) throws Exception {
        List<Contacts> result = new ArrayList<Contacts>();

        Cursor cursor = null;
        try {
            String[] projection = {
                    CommonDataKinds.Email.DISPLAY_NAME, ContactsContract.CommonDataKinds.Email.SORT_KEY_PRIMARY
                    , CommonDataKinds.Email.CONTACT_ID, CommonDataKinds.Email.DATA
            };
            // The swap happens only when flag is false, so the retry with flag true reads
            // SORT_KEY_PRIMARY and can succeed where the other column fails to query.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !flag) {
                //API 19及以上使用phonebook_label作为排序键
                projection[1] = "phonebook_label";
            }
            cursor = context.getContentResolver().query(
                    CommonDataKinds.Email.CONTENT_URI, projection,
                    null, null, null);
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String sortKey = cursor.getString(1);
                long contactId = cursor.getLong(2);
                String emailAddress = cursor.getString(3);
                if (TextUtils.isEmpty(name)) {
                    // The email row had no display name, so the contact's name is read from the
                    // Contacts table by _id; cursor c is closed right after the single read.
                    Cursor c = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, new String[]{ContactsContract.Contacts.DISPLAY_NAME}, "_id=" + contactId, null, null);
                    if (c != null) {
                        if (c.moveToNext()) {
                            name = c.getString(0);
                        }
                        c.close();
                    }
                }

                // Rows whose name is still empty after the fallback lookup are dropped rather than
                // added with a blank name.
                if (TextUtils.isEmpty(name)) {
                    continue;
                }
                Contacts contact = new Contacts(name);
                contact.setSortKey(sortKey);
                contact.setEmail(emailAddress);
                contact.setContactId(contactId);
                result.add(contact);
            }
        } catch (Exception e) {
            // The recursion goes at most one level deep: the retry runs with flag true and
            // rethrows its own failure. Rows collected before the first failure are discarded and
            // the retry's list is returned; the finally block still closes the first cursor.
            if (flag)
                throw e;
            else {
                return buildEmailBooks(context, true);
            }
        } finally {
            if (cursor != null) {//避免获取联系人失败致引起异常，程序挂掉
                cursor.close();
            }
        }

        // Order comes from Contacts' own comparison, not from the query, which passes no sort
        // order.
        if (result.size() > 0) {
            Collections.sort(result);
        }
        return result;
    }

    /**
     * 从手机中，读取通讯录
     *
     * @return 通讯录列表
     * @throws Exception
     */
    public static List<Contacts> buildAddressBooks(Context context, boolean flag) throws Exception {
        // Appends one Contacts per name and number through setAddressBook, either from the row
        // itself or by re-querying the contact's numbers, then sorts the list and handles failures
        // with the same flag-and-retry rule as the email builder.
        List<Contacts> result = new ArrayList<Contacts>();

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
            cursor = context.getContentResolver().query(
                    Phone.CONTENT_URI, projection,
                    null, null, null);
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String sortKey = cursor.getString(1);
                // Locale.US keeps case mapping independent of the device locale, so a key such as
                // "b" becomes "B" and passes setAddressBook's A–Z test.
                if (!TextUtils.isEmpty(sortKey)) {
                    sortKey = sortKey.toUpperCase(Locale.US);
                }
                long contactId = cursor.getLong(2);
                String phoneNumber = cursor.getString(3);
                // HAS_PHONE_NUMBER decides the path: 0 skips the row, 1 uses this row's number
                // directly, and any other value re-queries every phone row of the contact.
                int number = cursor.getInt(4);

                if (number == 0 || TextUtils.isEmpty(name)) {
                    continue;
                }
                if (number == 1) {
                    setAddressBook(result, name, sortKey, contactId, phoneNumber);
                    continue;
                }

                Cursor phoneCursor = null;
                try {
                    // The selection is built by string concatenation of the numeric contact id, so
                    // no selection arguments are needed.
                    phoneCursor = context.getContentResolver().query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + "=" + contactId, null, null);
                    if (phoneCursor.moveToFirst()) {
                        do {
                            phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(Phone.NUMBER));
                            // Empty numbers are skipped, so a contact can add fewer entries than
                            // it has phone rows.
                            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phoneNumber)) {
                                setAddressBook(result, name, sortKey, contactId, phoneNumber);
                            }
                        } while (phoneCursor.moveToNext());
                    }
                } finally {
                    if (phoneCursor != null) {
                        phoneCursor.close();
                    }
                }
            }
        } catch (Exception e) {
            if (flag)
                throw e;
            else {
                return buildAddressBooks(context, true);
            }
        } finally {
            if (cursor != null) {//避免获取联系人失败致引起异常，程序挂掉
                cursor.close();
            }
        }

        if (result.size() > 0) {
            Collections.sort(result);
        }
        return result;
    }

    /**
     * Adds one Contacts to result. A null or empty sort key becomes "#", a key starting with A–Z
     * is kept as is, and any other key gets a '#' prefix, e.g. "9AB" becomes "#9AB". Spaces and
     * hyphens are stripped from the number, e.g. "138 0013-8000" becomes "13800138000", and a null
     * number becomes "".
     */
    private static void setAddressBook(List<Contacts> result,
                                       String name, String sortKey, long contactId, String phoneNumber) {
        Contacts contact = new Contacts(name);
        contact.setContactId(contactId);
        if (TextUtils.isEmpty(sortKey)) {
            contact.setSortKey("#");
        } else {
            // 非A-Z开头的排序键加上#前缀
            if ('A' <= sortKey.charAt(0) && sortKey.charAt(0) <= 'Z') {
                contact.setSortKey(sortKey);
            } else {
                contact.setSortKey("#" + sortKey);
            }
        }
        contact.setPhoneNumber(phoneNumber == null ? "" : phoneNumber.replace(" ", "").replace("-", ""));
        // Short pinyin is taken from the name stored in the contact, computed once here so later
        // searches need not recompute it.
        contact.setShortPinyin(PinyinSearchUtil.getFirstSpell(contact.getName()));
        result.add(contact);
    }
}
