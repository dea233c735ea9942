/*
 * Edits one named custom profile field for a member of an organization department and returns the
 * saved value to the caller. start packs the field and its ids into extras and opens the screen
 * for a result. onCreate reads them back, fills the text box and sets the screen up as editable or
 * read-only from the canEdit flag. While the user types, afterTextChanged toggles the save and
 * clear controls. Save sends the text through the profile-center service; on success it returns
 * customName, customValue and orgId with RESULT_OK.
 */
package com.belrebex.qoffice.biz.persondetail.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.widget.textview.NoneEmojiEditText;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class CustomFieldActivity extends SwipeBackActivity implements TextWatcher {

    @BindView(R.id.save_btn)
    TextView saveBtn;
    @BindView(R.id.title_bar)
    TitleTopBar titleBar;
    @BindView(R.id.et_name)
    NoneEmojiEditText etName;
    @BindView(R.id.icon_del)
    ImageView iconDel;
    @BindView(R.id.tip_tv)
    TextView tipTv;


    private long orgId;
    private long deptId;
    private String customName;
    private String customValue;
    private int customId;
    private boolean canEdit;

    /**
     * Request code the caller matches in onActivityResult to pick up this screen's result.
     */
    public static final int EDIT_CUSTOM_FIELD = 1000;

    /**
     * isLeader is stored under the key canEdit, and onCreate reads only that key to decide whether
     * the field is editable.
     */
    public static void start(Activity activity, long orgId, long deptId, String customName, String customValue, int customId, boolean isLeader) {
        Intent intent = new Intent(activity, CustomFieldActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("deptId", deptId);
        intent.putExtra("customName", customName);
        intent.putExtra("customValue", customValue);
        intent.putExtra("customId", customId);
        intent.putExtra("canEdit", isLeader);
        activity.startActivityForResult(intent, EDIT_CUSTOM_FIELD);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_field);
        ButterKnife.bind(this);
        initBack();

        // Missing extras fall back to 0 for the ids and false for canEdit, which gives the
        // read-only layout.
        orgId = getIntent().getLongExtra("orgId", 0L);
        deptId = getIntent().getLongExtra("deptId", 0L);
        customName = getIntent().getStringExtra("customName");
        customValue = getIntent().getStringExtra("customValue");
        customId = getIntent().getIntExtra("customId", 0);
        canEdit = getIntent().getBooleanExtra("canEdit", false);

        titleBar.setTitle(customName);
        etName.setText(customValue);
        // An empty starting value hides the clear icon and disables save. Otherwise the cursor
        // moves to the end of the prefilled text, e.g. after the 5th character for a five-letter
        // value.
        if (TextUtils.isEmpty(customValue)) {
            saveBtn.setEnabled(false);
            iconDel.setVisibility(View.GONE);
        }else{
            etName.setSelection(customValue.length());
        }



        // This branch runs after the empty check, so an editable field ends up with save enabled
        // and the clear icon visible even when its starting value is empty. The text watcher is
        // attached only here, so read-only fields never react to text changes.
        if (canEdit) {
            etName.addTextChangedListener(this);
            etName.setEnabled(true);
            tipTv.setVisibility(View.GONE);
            saveBtn.setEnabled(true);
            iconDel.setVisibility(View.VISIBLE);
            showSoftKeyBoard(this, etName);
        } else {
            etName.setEnabled(false);
            tipTv.setVisibility(View.VISIBLE);
            // In read-only mode a string resource formatted with the field's name tells the user
            // why the field can't be changed.
            tipTv.setText(getString(R.string.custom_field_change_tip,customName));
            saveBtn.setEnabled(false);
            iconDel.setVisibility(View.GONE);
        }

        // The field whose name equals the localized name string is capped at 20 characters; every
        // other field is capped at 50.
        if (getString(R.string.name).equals(customName)) {
            etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        } else {
            etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        }


    }

    @OnClick(R.id.save_btn)
    public void onViewClicked() {
        showLoading();
        // Stored before the request so the success callback returns exactly the text that was
        // sent.
        customValue = etName.getText().toString();
        // The update is a Completable. It goes through TransformUtils' shared schedule and is
        // added to the inherited composite together with the activity's other subscriptions.
        mCompositeSubscription.add(ServiceManager.getInstance().getUserProficeCenterManager().updateContractCustom(this, orgId, deptId, customId, customName, customValue)
                .compose(TransformUtils.completablesSchedule())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        hideLoading();
                        toast(R.string.save_success);
                        Intent intent = new Intent();
                        intent.putExtra("customName", customName);
                        intent.putExtra("customValue", customValue);
                        intent.putExtra("orgId", orgId);
                        // The caller receives the edited value and orgId under the request code
                        // EDIT_CUSTOM_FIELD.
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        // Loading is hidden first so the screen is usable again. The message
                        // resolved by ErrorCodeUtil is shown as a toast, and the screen stays open
                        // for another try.
                        ErrorCodeUtil.handleCommon(throwable, (code, msg) -> toast(msg));
                    }
                }));
    }


    @OnClick(R.id.icon_del)
    public void onDelClicked() {
        // On an editable field, clearing the text fires afterTextChanged, which hides this icon
        // again.
        etName.setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Empty text disables save only for the name field, so other fields can be saved blank; e.g.
     * clearing any other field hides the clear icon but leaves save enabled. Any non-empty text
     * shows the icon and enables save.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s == null || TextUtils.isEmpty(s.toString())) {
            if (getString(R.string.name).equals(customName)) {
                saveBtn.setEnabled(false);
            }
            iconDel.setVisibility(View.GONE);
        } else {
            iconDel.setVisibility(View.VISIBLE);
            saveBtn.setEnabled(true);
        }
    }
}
