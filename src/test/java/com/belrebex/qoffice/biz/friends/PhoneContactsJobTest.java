package com.belrebex.qoffice.biz.friends;

import static com.belrebex.qoffice.biz.WorkBenchApps.WAIT_MS;
import static com.belrebex.qoffice.biz.WorkBenchApps.click;
import static com.belrebex.qoffice.biz.WorkBenchApps.tap;
import static com.belrebex.qoffice.biz.WorkBenchApps.texts;
import static com.belrebex.qoffice.biz.WorkBenchApps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import com.belrebex.protocol.friendcenter.FriendCenterClient;
import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The phone's address book matched against the stand-in: who is a user, who a friend already; one not a user left out.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneContactsJobTest {

    /** name, mobile: a friend, a user, someone who isn't one */
    private static final String[][] BOOK = {{"王五", "13800000003"}, {"赵六", "138 0000 0004"}, {"钱七", "13912345678"}};

    /** The phone's contacts as the contacts provider gives them. */
    public static class Book extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Every query gets all BOOK rows, whatever its uri, selection, args or order. projection
         * must not be null, since its length sizes each row.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < BOOK.length; i++) {
                // Each row has the caller's columns in the caller's order.
                Object[] row = new Object[projection.length];
                for (int j = 0; j < projection.length; j++) {
                    String column = projection[j];
                    // Display name and number come from BOOK, the contact id is the row's place
                    // plus one (1, 2, 3), and has-phone-number is 1. Any other column gets "#".
                    // For example, projection {DISPLAY_NAME, NUMBER} gives {"王五", "13800000003"}
                    // first.
                    row[j] = column.equals(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME) ? BOOK[i][0]
                            : column.equals(ContactsContract.CommonDataKinds.Phone.NUMBER) ? BOOK[i][1]
                            : column.equals(ContactsContract.CommonDataKinds.Phone.CONTACT_ID) ? (Object) (i + 1L)
                            : column.equals(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER) ? (Object) 1 : "#";
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Read-only: insert returns null, and delete and update report 0 rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void addressBookMatched() {
        // Registered and granted before the login, so the contacts the app reads from then on come
        // from BOOK.
        Robolectric.setupContentProvider(Book.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        MainActivity main = AppStart.loginToMain();
        // asked from the user's other phone, 王五 accepts: the server tells the asker its friends changed
        StandInServer.get().callAs(20001, FriendCenterClient.class, "FriendCenter", "addFriend", "20003", "王五",
                "13800000001", "张三", "手机号搜索", "我是张三", "示例单位");
        StandInServer.get().callAs(20003, FriendCenterClient.class, "FriendCenter", "acceptFriend", "20001", "张三", "");
        // Waits until the friend manager knows 20003 as a friend, so that 王五's status below can
        // read 已添加.
        AppStart.pumpUntil(() -> ServiceManager.getInstance().getFriendManager().isFriend("20003"), WAIT_MS);

        tap(main, "通讯录");
        AppStart.pumpUntil(() -> withText(main, "示例单位") != null, WAIT_MS);
        click(main, com.belrebex.hwm.R.id.add_friends);
        AddFriendsActivity add = AppStart.next(main);
        click(add, com.belrebex.uban.R.id.phone_contacts_layout);
        AddContactsFriendActivity book = AppStart.next(add);
        // 赵六 showing means the matched list has loaded before any status is read.
        AppStart.pumpUntil(() -> withText(book, "赵六") != null, WAIT_MS);
        assertEquals("已添加", status(book, "王五"));
        assertEquals("未发送", status(book, "赵六"));
        // a row reads its letter, the name over its number, then the status
        View row = withText(book, "赵六");
        // Climbs from the name's text to the direct child of the AdapterView, the whole row, so
        // the texts cover its letter, name, number and status.
        while (!(row.getParent() instanceof android.widget.AdapterView)) {
            row = (View) row.getParent();
        }
        // BOOK holds 赵六's mobile as "138 0000 0004", and the row shows it as 13800000004.
        assertEquals("Z | 赵六 | 13800000004 | 未发送", texts(row));
        assertNull(texts(book), withText(book.getWindow().getDecorView(), "钱七"));
        // 返回 and 搜索 in the bar over the list
        int[] search = new int[2];
        int[] list = new int[2];
        AppStart.seen(book.findViewById(com.belrebex.hwm.R.id.img_search)).getLocationOnScreen(search);
        AppStart.seen(book.findViewById(com.belrebex.uban.R.id.back));
        book.findViewById(com.belrebex.uban.R.id.contacts_listview).getLocationOnScreen(list);
        // The search icon's top must be above the list's; the message gives both y values.
        assertTrue(search[1] + " " + list[1], search[1] < list[1]);
    }

    /** The status button on the row of that name. */
    private static String status(AddContactsFriendActivity book, String name) {
        View row = withText(book, name);
        // findViewById also checks the view itself and its children, so the first ancestor that
        // holds an R.id.status is the name's row.
        while (row.findViewById(com.belrebex.uban.R.id.status) == null) {
            row = (View) row.getParent();
        }
        return texts(row.findViewById(com.belrebex.uban.R.id.status));
    }
}
