/*
 * Starts EditContactActivity with an intent flagged for editing and carrying a ContactDetailModel,
 * then checks that the title and form fields are filled from that contact. It then clears the
 * name, taps OK and checks that no dialog appears and the activity does not finish.
 */
package com.huawei.contact;

import com.belrebex.qoffice.AppStart;
import com.belrebex.qoffice.biz.WorkBenchApps;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.contact.model.ContactDetailModel;
import com.huawei.hwmclink.R;
import com.huawei.hwmconf.sdk.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * Editing a saved external contact: the form opens filled from the contact, its phone split into
 * country code and number, and a form without a name saves nothing (no loading, the screen stays).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EditContactJobTest {
    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void editFormOpensFilledAndNeedsAName() {
        ContactDetailModel contact = new ContactDetailModel();
        contact.setContactId("c-1");
        contact.setName("张三");
        contact.setMobile("13800000000");
        contact.setEmail("zs@example.com");
        // The activity reads the edit flag and the contact from these two extra keys; without the
        // flag it would not show the edit title checked below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditContactActivity.class)
            .putExtra("isEditContact", true)
            .putExtra("contactDetail", contact);
        ActivityController<EditContactActivity> controller = Robolectric.buildActivity(EditContactActivity.class, intent);
        // The manifest gives the application no theme yet; the meeting screens need an AppCompat one.
        controller.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        EditContactActivity activity = controller.setup().get();

        assertEquals(activity.getString(R.string.hwmconf_edit_contact_title_edit),
            ((TextView) AppStart.seen(activity.findViewById(R.id.common_top_title2))).getText().toString());
        assertEquals("张三", ((EditText) AppStart.seen(activity.findViewById(R.id.hwmconf_edit_contact_name))).getText().toString());
        // The stored mobile has no leading plus sign, yet the code field shows +86 and the number
        // field shows all eleven digits.
        assertEquals("+86", ((TextView) AppStart.seen(activity.findViewById(R.id.hwmconf_edit_contact_country_code))).getText().toString());
        assertEquals("13800000000",
            ((EditText) AppStart.seen(activity.findViewById(R.id.hwmconf_edit_contact_phone))).getText().toString());

        ((EditText) activity.findViewById(R.id.hwmconf_edit_contact_name)).setText("");
        WorkBenchApps.click(activity.findViewById(R.id.hwmconf_edit_contact_ok));
        // Runs anything the click posted, so the two checks below see what the tap caused; no
        // dialog and no finishing mean that no save was started.
        ShadowLooper.idleMainLooper();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }
}
