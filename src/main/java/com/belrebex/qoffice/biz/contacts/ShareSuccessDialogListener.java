/*
 * Both dialog choices close SelectPersonActivity with result -1, which is Activity.RESULT_OK.
 * onStay first opens MainActivity.
 */
package com.belrebex.qoffice.biz.contacts;

class ShareSuccessDialogListener implements com.belrebex.core.widget.dialog.ShareSuccessDialog.OnSuccessListener {
    final SelectPersonActivity activity;

    ShareSuccessDialogListener(SelectPersonActivity selectPersonActivity) {
        this.activity = selectPersonActivity;
    }

    @Override
    public void onStay() {
        com.belrebex.qoffice.biz.main.MainActivity.startActivity(this.activity);
        this.activity.setResult(-1);
        this.activity.finish();
    }

    @Override
    public void onBack() {
        this.activity.setResult(-1);
        this.activity.finish();
    }
}
