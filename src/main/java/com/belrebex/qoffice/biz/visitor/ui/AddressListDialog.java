/*
 * A full-screen activity, opened from the bottom like a dialog, that lists the address strings
 * passed in by the caller. Picking an address sets RESULT_OK with that string under
 * RESULT_ADDRESS. An address returned by the add-address screen is forwarded to the caller the
 * same way. Every close action goes through onBackPressed, which finishes without setting a
 * result, so the caller receives RESULT_CANCELED unless an address was picked.
 */
package com.belrebex.qoffice.biz.visitor.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.qoffice.biz.visitor.ui.adapter.AddressAdapter;
import com.belrebex.qoffice.biz.visitor.ui.setting.VisitorAddOREditAddressActivity;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class AddressListDialog extends AppBaseActivity implements AddressAdapter.OnItemClickListener {

    public static final String RESULT_ADDRESS = "address";
    /**
     * Extra key for the list of addresses that startForResult passes in.
     */
    public static final String PARAM_ADDRESS = "addresses";
    @BindView(R.id.rv_address)
    RecyclerView mRvAddress;
    @BindView(R.id.tv_add_address)
    TextView mTvAddAddress;
    private AddressAdapter mAddressAdapter;
    private List<String> addresses = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window and decor background let the layout show over the calling screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().getDecorView().setBackgroundDrawable(null);
        setContentView(R.layout.dialog_select_address);
        ButterKnife.bind(this);
        // Replaces the initial empty list with the list sent by startForResult.
        addresses = (List<String>) getIntent().getSerializableExtra(PARAM_ADDRESS);
        mAddressAdapter = new AddressAdapter(this, R.layout.address_item, addresses);
        mAddressAdapter.setOnItemClickListener(this);
        mRvAddress.setLayoutManager(new LinearLayoutManager(this));
        mRvAddress.setAdapter(mAddressAdapter);
    }

    /**
     * Tapping the outer container closes the dialog without a result.
     */
    @OnClick(com.belrebex.hwm.R.id.ll_container)
    public void closePage() {
        onBackPressed();
    }

    @OnClick(R.id.img_close)
    public void onClose() {
        onBackPressed();
    }

    @OnClick(R.id.tv_add_address)
    public void addAddress() {
        // The new address comes back through onActivityResult.
        VisitorAddOREditAddressActivity.start(this, true);
    }

    @Override
    public void onItemClick(String address) {
        Intent intent = new Intent();
        intent.putExtra(RESULT_ADDRESS, address);
        // setResult must come before onBackPressed, because onBackPressed finishes the activity.
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    public static void startForResult(Activity activity, int requestCode, ArrayList<String> addresses) {
        Intent intent = new Intent(activity, AddressListDialog.class);
        intent.putExtra(PARAM_ADDRESS, addresses);
        activity.startActivityForResult(intent, requestCode);
        // A slide-in animation that pairs with the exit animation in onBackPressed.
        activity.overridePendingTransition(R.anim.bottom_anim_dialog_in, 0);

    }

    @Override
    public void onBackPressed() {
        finish();
        // Applied right after finish so the exit plays the slide-out animation.
        overridePendingTransition(0, R.anim.bottom_anim_dialog_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only request code 1000 is handled. The address is forwarded unchanged, as if the
            // user had picked it, and finish is called directly, so the slide-out animation does
            // not play.
            if (requestCode == 1000) {
                String address = data.getStringExtra(RESULT_ADDRESS);
                Intent intent = new Intent();
                intent.putExtra(RESULT_ADDRESS, address);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
}
