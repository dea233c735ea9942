/*
 * Manages the user's list of visit addresses. On creation it first shows the addresses cached in
 * the stored VisitConf, then replaces them with the server's list. Adding and editing go through
 * VisitorAddOREditAddressActivity, launched for a result, and onActivityResult applies the
 * returned id and text to the local list. Deleting needs confirmation in a CommonDialog and
 * removes the entry only after the server succeeds. Every local change redraws the adapter and
 * writes the whole list back through manager.updateAddresses.
 */
package com.belrebex.qoffice.biz.visitor.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.visitsrvstruct.VisitAddress;
import com.belrebex.protocol.visitsrvstruct.VisitConf;
import com.belrebex.qoffice.biz.visitor.data.VisitorManager;
import com.belrebex.uban.R;

import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class VisitorAddressActivity extends SwipeBackActivity implements AddressAdapter.MoreAction {

    @BindView(R.id.address_list)
    RecyclerView recyclerView;

    AddressAdapter adapter;

    @BindView(com.belrebex.hwm.R.id.add_btn)
    LinearLayout addBtn;

    VisitorManager manager;

    /**
     * The same ArrayList instance is handed to the adapter. Every change is made in place,
     * followed by notifyDataSetChanged, so replacing this reference would leave the adapter
     * showing a stale list.
     */
    ArrayList<VisitAddress> addressList;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, VisitorAddressActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_address);
        ButterKnife.bind(this);
        initBack();
        manager = new VisitorManager();
        addressList = new ArrayList<>();
        adapter = new AddressAdapter(this, addressList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // concat subscribes to the server request only after the cached source completes. The
        // stored addresses therefore appear first, and the server list then replaces them. If the
        // cached source fails, the server request never runs.
        Observable.concat(manager.getVisitConfFromSP().map(new Function<VisitConf, ArrayList<VisitAddress>>() {
            @Override
            public ArrayList<VisitAddress> apply(VisitConf visitConf) throws Exception {
                // A null configuration or an empty address list becomes an empty list, which the
                // subscriber below ignores.
                if(visitConf != null && !CollectionsUtil.isEmpty(visitConf.getAddressList())) {
                    return visitConf.getAddressList();
                }
                return new ArrayList<>();
            }
        }), manager.getVisitAddressList()).compose(TransformUtils.schedule()).
                subscribe(new Consumer<ArrayList<VisitAddress>>() {
                    @Override
                    public void accept(ArrayList<VisitAddress> addresses) throws Exception {
                        // Empty emissions are skipped, so an empty cache does not blank the
                        // screen. An empty server reply also leaves the cached entries in place.
                        if (CollectionsUtil.isNotEmpty(addresses)) {
                            addressList.clear();
                            addressList.addAll(addresses);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorCodeUtil.handleVisitor(throwable, (code, msg) -> {
                            showToast(msg);
                        });
                    }
                });
    }


    @OnClick({com.belrebex.hwm.R.id.add_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.belrebex.hwm.R.id.add_btn:
                // false starts add mode for a permanent address, so the result returns both an id
                // and the text.
                VisitorAddOREditAddressActivity.start(this, false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code tells a new address from an edited one. Results without RESULT_OK, such
        // as a back press, change nothing.
        if (resultCode == RESULT_OK) {
            long addressId = data.getLongExtra("addressId", -1);
            String address = data.getStringExtra("address");

            if (requestCode == VisitorAddOREditAddressActivity.CREATE_ADDRESS) {
                addData(addressId, address);
            } else if (requestCode == VisitorAddOREditAddressActivity.DEIT_ADDRESS) {
                updateData(addressId, address);
            }
        }
    }

    private void addData(long addressId, String address) {
        VisitAddress visitAddress = new VisitAddress();
        visitAddress.setAddressId(addressId);
        visitAddress.setAddress(address);
        // Inserts at index 0, so the newest address is shown at the top of the list.
        addressList.add(0, visitAddress);
        adapter.notifyDataSetChanged();
        manager.updateAddresses(addressList);
    }

    /**
     * Renames the first entry whose id matches. For example, with ids [5, 7] and a result of id 7
     * and "B", only entry 7 changes. With no match the list stays the same but is still redrawn
     * and saved.
     */
    private void updateData(long addressId, String address) {
        if (CollectionsUtil.isNotEmpty(addressList)) {
            for (VisitAddress visitAddress : addressList) {
                if(visitAddress.getAddressId() == addressId){
                    visitAddress.setAddress(address);
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
        manager.updateAddresses(addressList);
    }

    @Override
    public void onDelete(final VisitAddress address) {
        CommonDialog dialog = new CommonDialog(this, () -> {
            del(address);
        });
        dialog.setTitle(getString(R.string.visitor_setting_address_del_confirm));
        dialog.show();
    }

    /**
     * The local list and the stored copy change only after the server confirms the delete. On
     * error the entry stays and a toast shows the message.
     */
    private void del(final VisitAddress address) {
        showLoading();
        manager.delVisitAddress(address.getAddressId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
                hideLoading();
                if (CollectionsUtil.isNotEmpty(addressList)) {
                    // Removes the entry passed to onDelete, then saves the shortened list through
                    // updateAddresses.
                    addressList.remove(address);
                    adapter.notifyDataSetChanged();
                    manager.updateAddresses(addressList);
                }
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

    @Override
    public void onEdit(VisitAddress address) {
        // Passes the current id and text so the edit screen can prefill them. The result comes
        // back under DEIT_ADDRESS and is applied by updateData.
        VisitorAddOREditAddressActivity.start(this, address.getAddressId(), address.getAddress());
    }
}
