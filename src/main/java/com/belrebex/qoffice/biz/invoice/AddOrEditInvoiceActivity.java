/*
 * Form screen that creates a new invoice title or edits an existing one, chosen by whether an
 * InvoiceVo arrived in the launch intent. onCreate fills the fields from that InvoiceVo, or from
 * the current organisation's name and address. save validates the form, sends it through
 * InvoiceManager and returns RESULT_OK to the caller on success. The isPersonal flag is shared
 * between the admin-only tip bar toggle and setValues.
 */
package com.belrebex.qoffice.biz.invoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.TipBar;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.invoicetitle.InvoiceTitleInfo;
import com.belrebex.qoffice.biz.invoice.data.InvoiceManager;
import com.belrebex.qoffice.biz.invoice.model.InvoiceMapper;
import com.belrebex.qoffice.biz.invoice.model.InvoiceVo;
import com.belrebex.qoffice.biz.invoice.util.InvoiceUtils;
import com.belrebex.uban.R;

public class AddOrEditInvoiceActivity extends AppBaseActivity {

    @BindView(com.belrebex.hwm.R.id.title)
    TextView mTvTitle;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_tax_num)
    EditText mEtTaxNum;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.et_phone_num)
    EditText mEtPhoneNum;
    @BindView(R.id.et_bank_name)
    EditText mEtBankName;
    @BindView(R.id.et_bank_account)
    EditText mEtBankAccount;
    @BindView(R.id.tb_bar)
    TipBar mTipBar;

    /**
     * Intent extra key; only startActivity sets it, so screens opened through startEditActivity
     * read false and keep the tip bar hidden.
     */
    public static final String IS_ADMIN = "isAdmin";

    /**
     * Defaults to personal for new titles; in edit mode it is overwritten from the InvoiceVo, and
     * only admins can flip it through the tip bar.
     */
    private boolean isPersonal = true;
    private boolean isAdmin = false;

    /**
     * Non-null only in edit mode; save uses it to choose between edit and add, and setValues
     * writes the form back into it.
     */
    private InvoiceVo mInvoiceVo;

    public static void startActivity(Activity activity, boolean isAdmin, int requestCode) {
        Intent intent = new Intent(activity, AddOrEditInvoiceActivity.class);
        intent.putExtra(IS_ADMIN, isAdmin);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startEditActivity(Activity activity, InvoiceVo invoiceVo, int requestCode) {
        Intent intent = new Intent(activity, AddOrEditInvoiceActivity.class);
        intent.putExtra(InvoiceListActivity.PARAM_INVOICE, invoiceVo);
        activity.startActivityForResult(intent, requestCode);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_or_edit_invoice);
        ButterKnife.bind(this);

        mInvoiceVo = getIntent().getParcelableExtra(InvoiceListActivity.PARAM_INVOICE);
        isAdmin = getIntent().getBooleanExtra(IS_ADMIN, false);

        if (mInvoiceVo != null) {
            isPersonal = mInvoiceVo.getIsPersonal();
            initEditView(mInvoiceVo);

        } else {
            // For a new title, name and address are prefilled from the current organisation when
            // available; onBackPressed counts these prefilled values as unsaved input.
            String orgName = InvoiceUtils.getCurrentOrgName();
            if (!TextUtils.isEmpty(orgName)) {
                mEtName.setText(orgName);
            }

            String orgAddr = InvoiceUtils.getCurrnetOrgAddr();
            if (!TextUtils.isEmpty(orgAddr)) {
                mEtAddress.setText(orgAddr);
            }
        }

        if (isAdmin) {
            mTipBar.setVisibility(View.VISIBLE);
            mTipBar.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    // Each tap flips the personal/shared choice and swaps the tip text; setValues
                    // reads the new value when saving.
                    isPersonal = !isPersonal;
                    if (isPersonal) {
                        mTipBar.setText(R.string.add_invoice_public);

                    } else {
                        mTipBar.setText(R.string.add_invoice_personal);

                    }
                }
            });
        }

        // The watcher is attached after initEditView has set the stored account, so loading that
        // value does not regroup it.
        bankCardNumAddSpace(mEtBankAccount);

    }

    private void initEditView(InvoiceVo invoiceVo) {
        mTvTitle.setText(R.string.edit_invoice);
        mEtName.setText(invoiceVo.getOrgName());
        mEtTaxNum.setText(invoiceVo.getTaxNumber());
        mEtAddress.setText(invoiceVo.getAddress());
        mEtPhoneNum.setText(invoiceVo.getMobile());
        mEtBankName.setText(invoiceVo.getBankName());
        mEtBankAccount.setText(invoiceVo.getBankAccount());
    }

    @OnClick(R.id.btn_save)
    public void save() {
        // Checks run in order and stop at the first failure: name, then a non-empty tax number,
        // then a tax number of at least 15 characters after trimming; nothing is sent and no
        // progress dialog appears until all pass.
        if (TextUtils.isEmpty(mEtName.getText().toString())) {
            showToast("请填写单位");
            return;
        }

        String num = mEtTaxNum.getText().toString().trim();
        if (TextUtils.isEmpty(num)) {
            showToast("税号不能为空");
            return;
        }

        if (num.length() < 15) {
            showToast("税号最少15位");
            return;
        }

        showProgressDialog();

        // Edit path: setValues mutates mInvoiceVo in place, and on success the returned title is
        // mapped back and handed to the caller under PARAM_INVOICE.
        if (mInvoiceVo != null) {

            mCompositeSubscription.add(InvoiceManager.getInstance().editInvoiceTitle(setValues(mInvoiceVo))
                    .compose(TransformUtils.schedule())
                    .subscribe(invoiceVo -> {
                        hideProgressDialog();
                        Intent intent = new Intent();
                        intent.putExtra(InvoiceListActivity.PARAM_INVOICE, InvoiceMapper.INSTANCE.aceToVo(invoiceVo));
                        setResult(RESULT_OK, intent);
                        finish();
                    }, throwable -> {
                        hideProgressDialog();
                        ErrorCodeUtil.handleCommon(throwable, (code, msg) -> showToast(msg));
                    }));


        } else {

            // Add path: a fresh InvoiceVo is filled and sent; success returns RESULT_OK with no
            // data, and the list screen reloads from its first page.
            mCompositeSubscription.add(InvoiceManager.getInstance().addInvoiceTitle(setValues(new InvoiceVo()))
                    .compose(TransformUtils.schedule())
                    .subscribe(invoiceTitleInfos -> {
                        hideProgressDialog();
                        setResult(RESULT_OK);
                        finish();
                    }, throwable -> {
                        hideProgressDialog();
                        ErrorCodeUtil.handleCommon(throwable, (code, msg) -> showToast(msg));

                    }));

            // The analytics event is recorded right after the add request is subscribed, not in
            // its success callback, so it fires whatever the outcome; edits record no event.
            if (isPersonal) {
                DataClick.onEvent(EventConstant.invoice_add_private_save_click);
            } else {
                DataClick.onEvent(EventConstant.invoice_add_share_save_click);

            }
        }
    }

    /**
     * Copies the trimmed field values and isPersonal into the given InvoiceVo and maps it to
     * InvoiceTitleInfo. Every space is removed from the bank account, undoing the watcher's
     * grouping: "6222 0201 23" becomes "6222020123".
     */
    private InvoiceTitleInfo setValues(InvoiceVo invoiceVo) {
        invoiceVo.setOrgName(mEtName.getText().toString().trim());
        invoiceVo.setTaxNumber(mEtTaxNum.getText().toString().trim());
        invoiceVo.setAddress(mEtAddress.getText().toString().trim());
        invoiceVo.setMobile(mEtPhoneNum.getText().toString().trim());
        invoiceVo.setBankName(mEtBankName.getText().toString().trim());
        invoiceVo.setBankAccount(mEtBankAccount.getText().toString().trim().replace(" ", ""));
        invoiceVo.setIsPersonal(isPersonal);

        return InvoiceMapper.INSTANCE.voToAce(invoiceVo);

    }

    @OnClick(com.belrebex.hwm.R.id.back)
    void onBack(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Leaves at once only when every field is empty; otherwise a confirm dialog asks first,
        // and confirming finishes the screen without setting a result.
        if (CommonUtils.isAllEmpty(mEtName, mEtAddress, mEtPhoneNum, mEtBankName, mEtBankAccount, mEtTaxNum)) {
            super.onBackPressed();

        } else {
            CommonDialog commonDialog = new CommonDialog(this, () -> finish());
            commonDialog.setTitle("信息尚未保存，确定返回？");
            commonDialog.show();
        }
    }

    /**
     * Keeps the account text in blocks of four separated by single spaces. beforeTextChanged
     * snapshots the old length and space count, and onTextChanged copies the new text into buffer
     * and decides whether to regroup. afterTextChanged then rebuilds the text and moves the
     * cursor.
     */
    protected void bankCardNumAddSpace(EditText mEditText) {
        mEditText.addTextChangedListener(new TextWatcher() {
            int beforeTextLength = 0;//改变之前输入框中的长度
            int onTextLength = 0;//改变中输入框中的长度
            // True while the current edit needs regrouping; it also stops the nested callbacks
            // that mEditText.setText triggers inside afterTextChanged.
            boolean isChanged = false;
            int location = 0;// 记录光标的位置
            private char[] tempChar;
            private StringBuffer buffer = new StringBuffer();
            // Spaces in the text before the edit, compared with the spaces after regrouping to
            // decide how far to shift the cursor.
            int konggeNumberB = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                beforeTextLength = s.length();
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                konggeNumberB = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ') {
                        konggeNumberB++;
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                onTextLength = s.length();
                buffer.append(s.toString());
                // Skips regrouping when the length did not change, the text is at most three
                // characters, or isChanged is already true. The last case is the nested setText
                // from afterTextChanged: resetting the flag here makes the nested afterTextChanged
                // do nothing, which ends the loop.
                if (onTextLength == beforeTextLength || onTextLength <= 3 || isChanged) {
                    isChanged = false;
                    return;
                }
                isChanged = true;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isChanged) {
                    location = mEditText.getSelectionEnd();
                    int index = 0;
                    // Strips all existing spaces; index only advances when nothing was removed, so
                    // consecutive spaces are all deleted.
                    while (index < buffer.length()) {
                        if (buffer.charAt(index) == ' ') {
                            buffer.deleteCharAt(index);
                        } else {
                            index++;
                        }
                    }

                    index = 0;
                    int konggeNumberC = 0;
                    // Inserts a space at positions 4, 9, 14 and 19 of the growing buffer, which
                    // yields groups of four. Example: typing 5 after "1234" gives "12345", which
                    // becomes "1234 5"; the space count rose from 0 to 1, so the cursor moves from
                    // 5 to 6.
                    while (index < buffer.length()) {
                        if (index == 4 || index == 9 || index == 14 || index == 19) {// 当数字是4，9，14或者19的时候加上空格
                            buffer.insert(index, '\u0020');
                            konggeNumberC++;

                        }
                        index++;
                    }
                    if (konggeNumberC > konggeNumberB) {
                        location += (konggeNumberC - konggeNumberB);
                    }

                    tempChar = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), tempChar, 0);
                    String str = buffer.toString();
                    // Clamps the cursor into the new text. Example: backspace on "1234 5" leaves
                    // "1234 " with the cursor at 5; regrouping gives "1234", no shift applies
                    // because there are now 0 spaces against 1 before, and the cursor is clamped
                    // to 4.
                    if (location > str.length()) {
                        location = str.length();
                    } else if (location < 0) {
                        location = 0;
                    }

                    mEditText.setText(str);
                    Editable etable = mEditText.getText();
                    Selection.setSelection(etable, location);
                    isChanged = false;
                }
            }
        });
    }
}
