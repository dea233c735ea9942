/*
 * Edits a single visit address in one of three modes, chosen by the launch extras. With
 * istTemporary set, the trimmed text is returned without any server call. With addressId still -1,
 * the text is sent to addVisitAddress and the new id is returned. Otherwise editVisitAddress
 * updates the existing address. Each successful mode finishes with RESULT_OK and an intent holding
 * "address", and the two server modes also add "addressId". Through the LimitEditText.MoreAction
 * callback, the save button is enabled only while the field holds text.
 */
package com.belrebex.qoffice.biz.visitor.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.core.widget.LimitEditText;
import com.belrebex.qoffice.biz.visitor.data.VisitorManager;
import com.belrebex.uban.R;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class VisitorAddOREditAddressActivity extends SwipeBackActivity implements LimitEditText.MoreAction {

    /**
     * These request codes let the calling activity tell a create result from an edit result. Both
     * start methods below pass their own code to startActivityForResult.
     */
    public static final int CREATE_ADDRESS = 1000;
    public static final int DEIT_ADDRESS = 1001;

    @BindView(R.id.save_btn)
    TextView saveBtn;

    @BindView(com.belrebex.hwm.R.id.title)
    TextView titleTv;

    @BindView(R.id.content_et)
    LimitEditText contentEt;

    private VisitorManager manager;
    /**
     * -1 here means there is no existing address to edit, and it selects the add path on save.
     */
    long addressId;
    String address;
    private boolean istTemporary;

    /**
     * Opens the screen in add mode: no addressId extra is set, so it defaults to -1. The result
     * arrives under CREATE_ADDRESS.
     */
    public static void start(Activity context, boolean istTemporary) {
        Intent intent = new Intent(context, VisitorAddOREditAddressActivity.class);
        intent.putExtra("istTemporary", istTemporary);
        context.startActivityForResult(intent, CREATE_ADDRESS);
    }

    /**
     * Opens the screen in edit mode for an existing address. For example, addressId 42 and address
     * "Room 3" give the edit title, a prefilled field with the cursor at position 6, and a result
     * under DEIT_ADDRESS.
     */
    public static void start(Activity context, long addressId, String address) {
        Intent intent = new Intent(context, VisitorAddOREditAddressActivity.class);
        intent.putExtra("addressId", addressId);
        intent.putExtra("address", address);
        context.startActivityForResult(intent, DEIT_ADDRESS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_visitor_address);
        ButterKnife.bind(this);
        initBack();
        manager = new VisitorManager();

        addressId = getIntent().getLongExtra("addressId", -1);
        address = getIntent().getStringExtra("address");
        istTemporary = getIntent().getBooleanExtra("istTemporary", false);

        // The button starts disabled. The text listener is registered only after the prefill
        // below, so the button turns on once the text changes after that.
        saveBtn.setEnabled(false);

        if (!TextUtils.isEmpty(address)) {
            contentEt.setContent(address);
            contentEt.setSelection(address.length());
        }

        // Picks the title from the mode. A missing addressId (-1) means add, temporary or not. Any
        // other id means edit.
        if (addressId == -1) {
            if (istTemporary) {
                titleTv.setText(R.string.visitor_setting_add_temporary_address);
            } else {
                titleTv.setText(R.string.visitor_setting_add_address);
            }
        } else {
            titleTv.setText(R.string.visitor_setting_edit_address);
        }

        contentEt.setMoreAction(this);
    }

    @Override
    public void onTextChanged(Editable s) {
        // Any non-empty text enables saving, including text made only of spaces. onViewClicked
        // deals with that case after trimming.
        if (s != null && s.length() > 0) {
            saveBtn.setEnabled(true);
        } else {
            saveBtn.setEnabled(false);
        }
    }

    @OnClick(R.id.save_btn)
    public void onViewClicked() {
        // Stops early when LimitEditText's own check rejects the content.
        if (!contentEt.check()) {
            return;
        }

        // Trimming here means input such as "   " passes onTextChanged but becomes empty, so it
        // gets the empty-address toast below. An input of "  Room 4 " is saved as "Room 4".
        address = contentEt.getContentEt().getText().toString().trim();

        if (TextUtils.isEmpty(address)) {
            toast(R.string.visitor_add_address_empty);
            return;
        }

        Intent intent = new Intent();
        // Temporary addresses are never sent to the server, and the result holds only the
        // "address" extra.
        if (istTemporary) {
            intent.putExtra("address", address);
            setResult(RESULT_OK, intent);
            finish();
        } else if (addressId == -1) {
            manager.addVisitAddress(address).compose(TransformUtils.schedule()).
                    subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            // The id returned by the server replaces -1, so the caller receives
                            // the new address's real id.
                            addressId = aLong;
                            intent.putExtra("addressId", addressId);
                            intent.putExtra("address", address);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ErrorCodeUtil.handleVisitor(throwable, (code, msg) -> {
                                showToast(msg);
                            });
                        }
                    });
        } else {
            // Edit mode: once the server confirms with no payload, the id and text already held
            // here are returned to the caller.
            manager.editVisitAddress(addressId, address).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onComplete() {
                    hideLoading();
                    intent.putExtra("addressId", addressId);
                    intent.putExtra("address", address);
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onError(Throwable e) {
                    hideLoading();
                    ErrorCodeUtil.handleVisitor(e, (code, msg) -> {
                        showToast(msg);
                    });
                }
            });
        }
    }
}
