/*
 * Multi-select editing screen for one folder's message list, opened for a result with an account
 * and folder name. It shows the list held by the MailManager singleton in a MailListAdapter
 * switched to edit mode, and the adapter keeps the selection as a map keyed by string. The adapter
 * reports each selection change through onitemClickChange, which enables or greys out the delete
 * and set buttons. Deleting removes the chosen messages from the shared list, writes that list
 * back to MailManager, closes the screen and passes the messages to MailListPresenter. Setting
 * flags shows a three-item menu and sends each change through the presenter before closing.
 */
package com.belrebex.mail.activity.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fsck.k9.mail.Flag;
import com.fsck.k9.mail.MessagingException;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.widget.dialog.CommonListDialog;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.activity.MailBaseActivity;
import com.belrebex.mail.activity.detail.adapter.MailListAdapter;
import com.belrebex.mail.activity.list.MailListContract;
import com.belrebex.mail.activity.list.MailListPresenter;
import com.belrebex.mail.manager.MailManager;
import com.belrebex.mail.store.LocalMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MailListEditActivity extends MailBaseActivity implements AppBaseActivity.ProgressDialogCallBack, MailListAdapter.MoreAction,MailListContract.View {


    @BindView(R.id.tv_select)
    TextView selectTextView;
    @BindView(R.id.msg_list)
    ListView msg_list;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.tv_select_size)
    TextView tvSelectSize;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;



    private MailListAdapter adapter;
    private Account mAccount;
    private String folderName;

    private MailManager mailManager;
    private MailListPresenter presenter;




    /**
     * The same list object MailManager returned in initView; delete() shrinks it in place and then
     * stores it back, so other screens reading MailManager see the shorter list.
     */
    private List<LocalMessage> localMessages;
    CommonListDialog dialog;
    /**
     * Request code passed to startActivityForResult by startActivity, so the calling activity can
     * tell this screen's result apart from others.
     */
    public static final int Result_MailListEditActivity = 10001;


    /**
     * Extras are stored under "Account" (a Serializable) and "FolderName", and onCreate reads them
     * back under the same keys, so a rename must change both places.
     */
    public static void startActivity(Activity activity, Account account,String folderName) {
        Intent intent = new Intent(activity, MailListEditActivity.class);
        intent.putExtra("Account", account);
        intent.putExtra("FolderName", folderName);
        activity.startActivityForResult(intent,Result_MailListEditActivity);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_edit_list);
        ButterKnife.bind(this);
        presenter = new MailListPresenter(this);
        mailManager = MailManager.getInstance();
        mAccount = (Account) getIntent().getSerializableExtra("Account");
        folderName = getIntent().getStringExtra("FolderName");
        initView();

        // The result is set to RESULT_OK at creation, so the caller gets RESULT_OK however the
        // screen closes, whether by cancel, back, delete or a flag choice.
        setResult(RESULT_OK);


    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    private void initView() {
        // Built with null data and with this activity as its MoreAction listener; the real list is
        // supplied two lines later from MailManager.
        adapter = new MailListAdapter(this, null, this, mAccount, folderName);
        adapter.setEditMode(true);
        msg_list.setAdapter(adapter);
        localMessages = mailManager.getLocalMessages();
        adapter.setData(localMessages);
        // The counter starts at zero and both action buttons stay unclickable until the first
        // selection arrives through onitemClickChange.
        tvSelectSize.setText(getString(R.string.mail_select_size, 0));

        tvDel.setClickable(false);
        tvSet.setClickable(false);


    }

    /**
     * Clears the adapter selection and puts the delete and set buttons back into the same grey,
     * unclickable state as the empty branch of onitemClickChange.
     */
    private void resetView(){
        adapter.cancelSelected();
        tvDel.setTextColor(Color.parseColor("#8B8B8B"));
        tvDel.setClickable(false);
        tvSet.setTextColor(getResources().getColor(R.color.c_gray4));
        tvSet.setClickable(false);
    }



    @OnClick(R.id.tv_cancel)
    void cancel() {
       finish();
    }

    @OnClick(R.id.tv_select)
    void selectAll() {
        // Acts as a toggle based on counts. With 5 of 5 items selected it clears the selection,
        // and with 3 of 5 it selects all. An empty list gives 0 == 0, so it takes the clear
        // branch.
        int size = adapter==null?0:adapter.getIsSelected().size();
        if(adapter!=null){
            if (size==adapter.getCount()){
                adapter.cancelSelected();
            }

            else {
                adapter.selectedAll();
            }
        }
    }

    @OnClick(R.id.tv_del)
    void delete(){
        HashMap<String, LocalMessage> isSelected = adapter.getIsSelected();
        // A null or empty selection does nothing, which guards the case where the button is
        // clicked while nothing is selected.
        if (isSelected==null||isSelected.size()==0){
            return;
        }
        List<LocalMessage> messages = new ArrayList<>();
        for (String key:isSelected.keySet()) {
            messages.add(isSelected.get(key));
        }
        // Removes the selected messages from the shared list through List.removeAll, which matches
        // on LocalMessage.equals.
        localMessages.removeAll(messages);
        mailManager.setLocalMessages(localMessages);
        adapter.setData(localMessages);

        resetView();
        // finish() only asks for the activity to close and does not stop this method, so
        // delMessages still runs and hands the removed messages to the presenter.
        finish();

        delMessages(messages);
    }

    @OnClick(R.id.tv_set)
    void setMsgFlag() {

        HashMap<String, LocalMessage> isSelected = adapter.getIsSelected();
        // Same empty-selection guard as delete(), so the menu opens only when at least one message
        // is chosen.
        if (isSelected==null||isSelected.size()==0){
            return;
        }
        showFlagMenu();

    }

    private void showFlagMenu() {
        // The menu labels are read, unread and flag in that order, and the switch below depends on
        // positions 0, 1 and 2 following that order. Reordering the array means reordering the
        // cases.
        dialog = new CommonListDialog(MailListEditActivity.this, new String[]{getString(R.string.mail_list_set_read), getString(R.string.mail_list_set_un_read), getString(R.string.mail_list_set_flag)}, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        setRead();
                        break;
                    case 1:
                        setUnRead();
                        break;
                    case 2:
                        setFlag();
                        break;
                    default:
                        break;
                }
                // Any menu choice, including an unknown position, clears the selection, closes the
                // screen and then dismisses the dialog.
                resetView();
               finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    @Override
    public void onitemClickChange(HashMap<String, LocalMessage> msgs) {
        // The header label shows "cancel all" only when every item is selected, for example 5 of
        // 5, and shows "select all" otherwise.
        if (msgs.size()==adapter.getCount()){
            selectTextView.setText(R.string.mail_cancel_all_select);
        }else {
            selectTextView.setText(R.string.select_all);
        }
        tvSelectSize.setText(getString(R.string.mail_select_size,adapter==null?0:adapter.getIsSelected().size()));


        // The button state follows the adapter's own selection map rather than the msgs argument:
        // any selection enables both buttons in active colours, and none greys them out.
        if (adapter.getIsSelected().size()>0){
            tvDel.setTextColor(Color.parseColor("#F52D1E"));
            tvDel.setClickable(true);
            tvSet.setTextColor(getResources().getColor(R.color.c_dark));
            tvSet.setClickable(true);
        }
        else {
            tvDel.setTextColor(Color.parseColor("#8B8B8B"));
            tvDel.setClickable(false);
            tvSet.setTextColor(getResources().getColor(R.color.c_gray4));
            tvSet.setClickable(false);

        }
    }

    /**
     * Sends the flag change to the presenter along with this screen's account and folder.
     */
    public void setFlag(LocalMessage message, Flag flag) {
        presenter.setMsgFlag(mAccount, message, folderName, flag);
    }

    public void delMessages(List<LocalMessage> messages) {
        presenter.delMessages(messages);
    }

    /**
     * The presenter is given only the uid, while the in-memory message is marked SEEN directly so
     * the list can show it as read. A MessagingException is printed and the loop in setRead
     * continues.
     */
    public void setReadOnView(LocalMessage message) {
        presenter.setReadOnView(mAccount, folderName, message.getUid());
        try {
            message.setFlag(Flag.SEEN, true);
        } catch (MessagingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors setReadOnView, but passes the whole message to the presenter and clears SEEN
     * locally.
     */
    public void setUnReadOnView(LocalMessage message) {
        presenter.setUnReadOnView(mAccount, message, folderName);
        try {
            message.setFlag(Flag.SEEN, false);
        } catch (MessagingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only messages that are not yet SEEN are changed. A selection that is already read therefore
     * sends no presenter calls, and setUnRead and setFlag skip in the same way.
     */
    private void setRead() {
        HashMap<String, LocalMessage> messages = adapter.getIsSelected();
        for (LocalMessage message : messages.values()) {
            if (!message.isSet(Flag.SEEN)) {
                setReadOnView(message);
            }
        }
    }

    private void setUnRead() {
        HashMap<String, LocalMessage> messages = adapter.getIsSelected();
        for (LocalMessage message : messages.values()) {
            if (message.isSet(Flag.SEEN)) {
                setUnReadOnView(message);
            }
        }
    }

    /**
     * Only adds FLAGGED and never removes it, skipping messages that already carry the flag.
     */
    private void setFlag() {
        HashMap<String, LocalMessage> messages = adapter.getIsSelected();
        for (LocalMessage message : messages.values()
                ) {
            if (!message.isSet(Flag.FLAGGED)) {
                setFlag(message, Flag.FLAGGED);
            }
        }
    }



    @Override
    public void onCancel() {

    }

    @Override
    public void onSetAllRead() {

    }

    @Override
    public void onMarkAllAsRead() {

    }

    @Override
    public void onDelMsg(List<LocalMessage> adapterList) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(Throwable e) {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showList(List<LocalMessage> messages) {

    }

    @Override
    public void onLoadCompleted() {

    }

    @Override
    public void onClick(LocalMessage message) {

    }

    @Override
    public void onLongClick(LocalMessage message, View... view) {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onEditModeChange() {

    }

    @Override
    public void onLoad(LocalMessage message) {

    }

    @Override
    public void goSearch() {

    }
}
