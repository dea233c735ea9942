/*
 * Shows a tip containing the PC management address from Constants.URL_PC_MANAGER. Pressing copy
 * puts that same address on the clipboard and confirms with a toast.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.uban.Constants;
import com.belrebex.uban.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Managing the org on a computer: shows the admin site's address, which can be copied.
 */
public class PCManagerActivity extends AppBaseActivity {

    @BindView(R.id.tv_tip)
    TextView mTip;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, PCManagerActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_pc_manager);
        ButterKnife.bind(this);
        initBack();
        // The address fills the format argument of the tip string resource.
        mTip.setText(getString(R.string.screens_pc_manager_tip, Constants.URL_PC_MANAGER));
    }

    @OnClick(R.id.btn_copy)
    void copy() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is labelled url and holds the same address shown in the tip.
        clipboard.setPrimaryClip(ClipData.newPlainText("url", Constants.URL_PC_MANAGER));
        toast(getString(R.string.screens_copied));
    }
}
