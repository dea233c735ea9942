package com.belrebex.qoffice.biz.contacts.data.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.belrebex.component.ApplicationContext;
import com.belrebex.qoffice.biz.contacts.model.Contacts;
import com.belrebex.qoffice.biz.search.ViewItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The phone address book search, over the device's contacts provider. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MobileSearchTest {

    /** The device's phone list: display name, sort label, contact id, number, number count. */
    public static class PhoneProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Returns the same three rows for every query, whatever the uri, selection, arguments or
         * order, so any narrowing seen in the results comes from MobileSearchManager.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes its columns from the caller's projection, and addRow throws if a
            // row's length differs from that column count. Each row must therefore match the five
            // columns in the order listed above.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"张三", "Z", 1L, "138-0000 1111", 1});
            cursor.addRow(new Object[]{"李四", "L", 2L, "13900002222", 1});
            cursor.addRow(new Object[]{"", "#", 3L, "13700003333", 1});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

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

    @Before
    public void setUp() {
        ApplicationContext.setInstance(RuntimeEnvironment.getApplication());
        // Registering under ContactsContract.AUTHORITY sends resolver queries for contacts URIs to
        // PhoneProvider instead of the empty provider Robolectric supplies.
        Robolectric.setupContentProvider(PhoneProvider.class, ContactsContract.AUTHORITY);
    }

    @Test
    public void addressBookIsSearchedByPinyinOrNumber() {
        MobileSearchManager manager = new MobileSearchManager();

        List<ViewItem> byName = manager.searchMobileItems("zhang");
        assertEquals(1, byName.size());
        assertEquals("张三", byName.get(0).mobileItemVO.getName());
        assertEquals(Contacts.SearchType.Name, byName.get(0).mobileItemVO.getSearchType());

        // numbers are stored without spaces and dashes
        List<ViewItem> byNumber = manager.searchMobileItems("00001111");
        assertEquals(1, byNumber.size());
        assertEquals(Contacts.SearchType.Number, byNumber.get(0).mobileItemVO.getSearchType());
        // "138-0000 1111" becomes "13800001111", and "00001111" starts after "138", at index 3.
        assertEquals(3, byNumber.get(0).mobileItemVO.getMatchStartIndex());

        // "wangwu" matches no name and no number among the three rows, so the result is empty.
        assertTrue(manager.searchMobileItems("wangwu").isEmpty());
    }
}
