/*
 * Drives the ExternalContactInfoImpl singleton through an add, a modify, searches by word and by
 * corp name, a modify without an id, and two deletes. Each step blocks on the first value its
 * observable emits.
 */
package com.huawei.hwmbiz.contact;

import android.app.Application;

import com.huawei.hwmbiz.contact.api.impl.ExternalContactInfoImpl;
import com.huawei.hwmbiz.contact.cache.model.ExternalContactInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * External contacts as the contact screens edit them: added with a fresh id, edited and deleted by
 * id, found by any of their words regardless of case.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExternalContactRulesTest {
    @Test
    public void addEditSearchAndDeleteByIdInTheStore() {
        ExternalContactInfoImpl api = ExternalContactInfoImpl.getInstance(RuntimeEnvironment.getApplication());
        ExternalContactInfoModel contact = new ExternalContactInfoModel();
        contact.setName("Li Lei");
        contact.setPhone("+8613800000000");
        contact.setCorpName("示例公司");

        assertTrue(api.addExternalContact(contact).blockingFirst());
        // The add writes the new id into the passed model itself, and the following modify relies
        // on that id.
        String id = contact.getId();
        assertFalse(id.isEmpty());

        contact.setName("Li Lei Jr");
        assertTrue(api.modifyExternalContact(contact).blockingFirst());
        // The lower-case query lei jr matches the renamed Li Lei Jr, so search ignores case and
        // finds the contact by its new name.
        List<ExternalContactInfoModel> found = api.queryExternalContacts("lei jr").blockingFirst();
        assertEquals(1, found.size());
        assertEquals(id, found.get(0).getId());
        assertEquals(1, api.queryCorpExternalContact("示例").blockingFirst().size());
        assertTrue(api.queryExternalContacts("nobody").blockingFirst().isEmpty());

        ExternalContactInfoModel noId = new ExternalContactInfoModel();
        // A model that was never added has no id, so modify signals IllegalArgumentException as an
        // error rather than emitting false.
        api.modifyExternalContact(noId).test().assertError(IllegalArgumentException.class);

        assertTrue(api.deleteExternalContact(id).blockingFirst());
        // The second delete of the same id emits false because the contact is already gone.
        assertFalse(api.deleteExternalContact(id).blockingFirst());
        // The store is empty afterwards because the deleted contact was the only one added.
        assertTrue(api.queryAllCorpExternalContact().blockingFirst().isEmpty());
    }
}
