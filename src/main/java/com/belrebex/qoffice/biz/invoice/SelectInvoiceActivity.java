/*
 * Shows the titles passed in the "invoiceVos" extra as a vertical list built in code; the caller
 * starts it for a result with its own request code.
 */
package com.belrebex.qoffice.biz.invoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.qoffice.biz.invoice.adapter.SelectInvoiceAdapter;
import com.belrebex.qoffice.biz.invoice.model.InvoiceVo;

import java.util.ArrayList;

/**
 * Lets the user pick one of the given invoice titles; the adapter returns the pick as
 * "paramInvoice".
 */
public class SelectInvoiceActivity extends AppBaseActivity {

    public static void startActivity(Activity activity, ArrayList<InvoiceVo> invoiceVos, int requestCode) {
        Intent intent = new Intent(activity, SelectInvoiceActivity.class);
        // The list travels as a Serializable extra, so each InvoiceVo is serialized and its
        // transient code bitmap is dropped on the way.
        intent.putExtra("invoiceVos", invoiceVos);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The unchecked cast relies on startActivity having stored an ArrayList under this key.
        ArrayList<InvoiceVo> invoiceVos = (ArrayList<InvoiceVo>) getIntent().getSerializableExtra("invoiceVos");
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new SelectInvoiceAdapter(this, invoiceVos));
        setContentView(recyclerView);
    }
}
