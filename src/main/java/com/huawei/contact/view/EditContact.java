/*
 * Builds its layout in the constructor and keeps the chosen country code and country name in
 * fields beside the text inputs, since code sets them rather than the user typing them. A host
 * fills the form with setContactParam when editing, feeds the picker's answer back through
 * setCountryCode, and reads the title through getComponentHelper. setListener must come before any
 * tap can be reported.
 */
package com.huawei.contact.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.contact.model.ContactDetailModel;
import com.huawei.contact.util.ContactUtil;
import com.huawei.hwmclink.R;
import com.huawei.hwmcommonui.ui.view.ComponentHelper;

/**
 * 联系人编辑表单: name, country code and phone, email, company, department, job and address. OK
 * hands the filled-in values to the listener; a form without a name or phone gives null. Tapping
 * the country code asks the host for the country picker.
 */
public class EditContact extends FrameLayout {
    /**
     * The title is chosen each time getTitle runs, so it follows the latest setEditContact value;
     * false, the default, gives the add title.
     */
    private final ComponentHelper componentHelper = new ComponentHelper(this) {
        @Override
        public String getTitle() {
            return getContext().getString(editContact ? R.string.hwmconf_edit_contact_title_edit
                : R.string.hwmconf_edit_contact_title_add);
        }
    };

    private EditText nameEdit;

    private TextView countryCodeTv;

    private EditText phoneEdit;

    private EditText emailEdit;

    private EditText companyEdit;

    private EditText departmentEdit;

    private EditText jobEdit;

    private EditText addressEdit;

    private boolean editContact;

    /**
     * Starts as the default code and stays paired with countryStr; both change together in
     * setContactParam and, when the list has a match, in setCountryCode.
     */
    private String countryCode = "+86";

    private String countryStr;

    private Listener listener;

    public EditContact(Context context) {
        this(context, null);
    }

    /**
     * Every other view is looked up right after the inflated layout is added, so the fields are
     * non-null from here on.
     */
    public EditContact(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot false and then added by hand, so the layout's root becomes
        // this view's only child.
        addView(LayoutInflater.from(context).inflate(R.layout.hwmconf_edit_contact_layout, this, false));
        nameEdit = findViewById(R.id.hwmconf_edit_contact_name);
        countryCodeTv = findViewById(R.id.hwmconf_edit_contact_country_code);
        phoneEdit = findViewById(R.id.hwmconf_edit_contact_phone);
        emailEdit = findViewById(R.id.hwmconf_edit_contact_email);
        companyEdit = findViewById(R.id.hwmconf_edit_contact_company);
        departmentEdit = findViewById(R.id.hwmconf_edit_contact_department);
        jobEdit = findViewById(R.id.hwmconf_edit_contact_job);
        addressEdit = findViewById(R.id.hwmconf_edit_contact_address);
        countryStr = context.getString(R.string.hwmconf_edit_contact_china);
        countryCodeTv.setText(countryCode);
        // Taps before setListener is called do nothing, for this button and for OK.
        countryCodeTv.setOnClickListener(v -> {
            if (listener != null) {
                listener.showCountryCodePage();
            }
        });
        findViewById(R.id.hwmconf_edit_contact_ok).setOnClickListener(v -> {
            if (listener != null) {
                // Passes null when the name or phone is blank, so the listener must handle a null
                // param.
                listener.inputOk(getContactParam());
            }
        });
    }

    /**
     * Fills the form from a contact; the phone is split into country code and number.
     */
    public void setContactParam(ContactDetailModel contact) {
        // A null contact leaves the form as it is.
        if (contact == null) {
            return;
        }
        nameEdit.setText(contact.getName());
        // Index 0 of the split is taken as the country code, 1 as the local number and 2 as the
        // country name.
        String[] codeAndNumber = ContactUtil.splitCountryCodeAndNumber(contact.getMobile());
        // With no code found, the current code and country name stay; the number is still filled
        // in.
        if (!TextUtils.isEmpty(codeAndNumber[0])) {
            countryCode = codeAndNumber[0];
            countryStr = codeAndNumber[2];
            countryCodeTv.setText(countryCode);
        }
        phoneEdit.setText(codeAndNumber[1]);
        emailEdit.setText(contact.getEmail());
        companyEdit.setText(contact.getCorpName());
        departmentEdit.setText(contact.getDeptName());
        jobEdit.setText(contact.getTitle());
        addressEdit.setText(contact.getAddress());
    }

    /**
     * Null while the name or the phone number is empty.
     */
    ContactParam getContactParam() {
        // Both required values are trimmed first, so a name of only spaces counts as empty and
        // gives null; the other fields may come back as empty strings.
        String name = nameEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
            return null;
        }
        ContactParam param = new ContactParam();
        param.name = name;
        param.countryCode = countryCode;
        param.countryStr = countryStr;
        param.phone = phone;
        param.email = emailEdit.getText().toString().trim();
        param.company = companyEdit.getText().toString().trim();
        param.department = departmentEdit.getText().toString().trim();
        param.job = jobEdit.getText().toString().trim();
        param.address = addressEdit.getText().toString().trim();
        return param;
    }

    public void setEditContact(boolean editContact) {
        this.editContact = editContact;
    }

    public ComponentHelper getComponentHelper() {
        return componentHelper;
    }

    /**
     * Takes the code picked in the country list; the country name comes from the same list.
     */
    public void setCountryCode(String code) {
        // Null or empty codes are ignored, leaving the code and country name unchanged.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        countryCode = code.trim();
        countryCodeTv.setText(countryCode);
        // Each list item is split on '*' into a name at index 0 and a code at index 1; for an item
        // 'Name*+12' and the code '+12', countryStr becomes 'Name'. With no matching item the old
        // country name stays while the shown code changes.
        for (String item : getResources().getStringArray(R.array.hwmconf_country_code_list_js)) {
            String[] nameAndCode = item.split("\\*");
            if (nameAndCode.length >= 2 && countryCode.equals(nameAndCode[1].trim())) {
                countryStr = nameAndCode[0].trim();
                // The first matching item wins when several share a code.
                break;
            }
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void inputOk(ContactParam param);

        void showCountryCodePage();
    }

    /**
     * The values of a completed form.
     */
    public static class ContactParam {
        private String name;

        private String countryCode;

        private String countryStr;

        private String phone;

        private String email;

        private String company;

        private String department;

        private String job;

        private String address;

        public String getName() {
            return name;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getCountryStr() {
            return countryStr;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getCompany() {
            return company;
        }

        public String getDepartment() {
            return department;
        }

        public String getJob() {
            return job;
        }

        public String getAddress() {
            return address;
        }
    }
}
