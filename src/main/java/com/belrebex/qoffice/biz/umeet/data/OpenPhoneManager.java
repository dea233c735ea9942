/*
 * Adds one contact to the device's contacts in a single applyBatch call. The batch holds a raw
 * contact with no account, a name row holding the app name, a photo row made from a drawable
 * resource, and one phone row per number. Every data row links to the raw contact through a back
 * reference to result 0, so the raw contact insert must stay first in the list. Any exception,
 * including a missing contacts permission, is swallowed, so the caller gets no sign of failure.
 */
package com.belrebex.qoffice.biz.umeet.data;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;

import com.belrebex.component.ApplicationContext;
import com.belrebex.hwm.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class OpenPhoneManager {
    public void insertPhones(ArrayList<String> phones, int appResId) {
        try {
            String displayName = ApplicationContext.getInstance().getResources().getString(R.string.app_name);
            Uri rawContactUri = Uri.parse("content://com.android.contacts/raw_contacts");
            Uri dataUri = Uri.parse("content://com.android.contacts/data");
            ContentResolver resolver = ApplicationContext.getInstance().getContentResolver();
            ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();

            // 插入一个没有账户的原始联系人
            ContentProviderOperation op = ContentProviderOperation.newInsert(rawContactUri)
                    .withValue("account_name", null).build();
            operations.add(op);

            op = ContentProviderOperation.newInsert(dataUri).withValueBackReference("raw_contact_id", 0)
                    .withValue("mimetype", "vnd.android.cursor.item/name").withValue("data2", displayName).build();
            operations.add(op);
            // If the resource cannot be decoded the bitmap is null, compress throws, and the catch
            // exits before applyBatch, so nothing is inserted.
            Bitmap image = BitmapFactory.decodeResource(ApplicationContext.getInstance().getResources(),
                    appResId);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] headShot = baos.toByteArray();
            op = ContentProviderOperation.newInsert(dataUri).withValueBackReference("raw_contact_id", 0)
                    .withValueBackReference("raw_contact_id", 0)
                    .withValue("mimetype", "vnd.android.cursor.item/photo").withValue("data15", headShot)
                    .build();
            operations.add(op);
            // Each number goes in data1 with data2 "2", the mobile phone type in ContactsContract.
            // An empty list leaves a contact with only a name and a photo.
            for (String phone : phones) {
                op = ContentProviderOperation.newInsert(dataUri).withValueBackReference("raw_contact_id", 0)
                        .withValue("mimetype", "vnd.android.cursor.item/phone_v2").withValue("data2", "2")
                        .withValue("data1", phone).build();
                operations.add(op);
            }
            resolver.applyBatch(ContactsContract.AUTHORITY, operations);
        } catch (Exception e) {
        }
    }


}
