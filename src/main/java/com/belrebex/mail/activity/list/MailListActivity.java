/*
 * Shows the messages of one folder of one account, which startActivity passes in the intent under
 * the keys Account and folderName. onCreate first shows what the local store holds, then pulls the
 * folder from the server. Both results go through showList into a MailListFragment. The fragment's
 * flag, read, unread and delete requests come back here and are passed to a MailListPresenter. The
 * presenter's results return through the MailListContract.View callbacks, and each callback passes
 * them on to the fragment. Both loads are added to the inherited mCompositeSubscription.
 */
package com.belrebex.mail.activity.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.thread.task.Callback;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.activity.MailBaseActivity;
import com.belrebex.mail.activity.detail.MailWriteActivity;
import com.belrebex.mail.helper.MailUtils;
import com.belrebex.mail.manager.MailManager;
import com.belrebex.mail.store.LocalMessage;
import com.fsck.k9.mail.Flag;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * The mail of one folder of an account, in a MailListFragment.
 */
public class MailListActivity extends MailBaseActivity implements MailListContract.View {
    private Account mAccount;
    private String mFolderName;
    /**
     * Created in onCreate before either load starts. Most methods here use it without a null
     * check, so they must not run before onCreate.
     */
    private MailListFragment mFragment;
    private MailListPresenter mListPresenter;
    private TextView mToTop;
    private TextView mSearch;

    /**
     * onCreate reads the extras back under the same keys, with the Account taken out through
     * getSerializableExtra.
     */
    public static void startActivity(Context context, Account account, String folderName) {
        Intent intent = new Intent(context, MailListActivity.class);
        intent.putExtra("Account", account);
        intent.putExtra("folderName", folderName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_list);
        initBack();
        mAccount = (Account) getIntent().getSerializableExtra("Account");
        mFolderName = getIntent().getStringExtra("folderName");
        mListPresenter = new MailListPresenter(this);
        ((TextView) findViewById(R.id.title)).setText(MailUtils.getDisplayName(mAccount, mFolderName));
        mToTop = (TextView) findViewById(R.id.to_top_btn);
        mSearch = (TextView) findViewById(R.id.search_btn);
        mToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragment.toTop();
            }
        });
        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragment.goSearch();
            }
        });
        findViewById(R.id.action_new_email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MailWriteActivity.startActivity(MailListActivity.this, mAccount);
            }
        });
        // The fragment must exist before loadLocalMails and getMails run, because their results
        // reach it through showList.
        mFragment = MailListFragment.newInstance(mAccount, mFolderName, MailUtils.getFolderType(mFolderName));
        getSupportFragmentManager().beginTransaction().replace(R.id.mail_list_container, mFragment).commit();
        // Shows the stored mail first, then starts the server pull. Both results go to showList,
        // in whichever order they finish.
        loadLocalMails();
        getMails(true);
    }

    /** Shows what the store holds now. */
    public void loadLocalMails() {
        mCompositeSubscription.add(Observable.fromCallable(new Callable<List<LocalMessage>>() {
            @Override
            public List<LocalMessage> call() throws Exception {
                // The query runs inside fromCallable, so it starts only on subscribe, and any
                // exception it throws reaches the error consumer and then showError. The number of
                // messages asked for comes from the account's getCurrentSize.
                return mAccount.getLocalStore().getFolder(mFolderName).getMessages(mAccount.getCurrentSize());
            }
        }).compose(TransformUtils.<List<LocalMessage>>schedule()).subscribe(new Consumer<List<LocalMessage>>() {
            @Override
            public void accept(List<LocalMessage> messages) {
                showList(messages);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                showError(throwable);
            }
        }));
    }

    /** A mail deleted in its detail leaves the list: the detail's result goes to the fragment. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the detail screen's request code is forwarded; any other result stops at the base
        // class.
        if (requestCode == com.belrebex.mail.activity.detail.MailDetailActivity.Result_MailDetailActivity && mFragment != null) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Pulls the folder from the server, then shows it. */
    public void getMails(boolean needCheck) {
        if (mFragment != null) {
            // The fragment is told before the pull starts. It is null-checked here, unlike in
            // showList.
            mFragment.showListbefor();
        }
        // Errors reported through this callback only show a toast, and the toast is posted to the
        // UI thread. Errors of the returned Observable go to showError instead, which also ends
        // the fragment's loading state.
        Callback<Void> pull = new Callback<Void>() {
            @Override
            public void onException(final Throwable e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MailUtils.showMailErrorToast(MailListActivity.this, MailUtils.getMailErrorType(e));
                    }
                });
            }
        };
        mCompositeSubscription.add(MailManager.getInstance().getMails(mAccount, mFolderName, false, pull, null)
                .compose(TransformUtils.<List<LocalMessage>>schedule()).subscribe(new Consumer<List<LocalMessage>>() {
                    @Override
                    public void accept(List<LocalMessage> messages) {
                        showList(messages);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showError(throwable);
                    }
                }));
    }

    public void showToTopBtn(boolean show) {
        mToTop.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showSearchBtn(boolean show) {
        mSearch.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setEditMode(boolean isEdit, LocalMessage message) {
        mFragment.setEditMode(isEdit, message);
    }

    public void setAllRead() {
        mListPresenter.setAllRead(mAccount, mFolderName);
    }

    public void onitemClickChange(HashMap<String, LocalMessage> isSelected) {
    }

    public void setFlag(LocalMessage message, Flag flag) {
        mListPresenter.setMsgFlag(mAccount, message, mFolderName, flag);
    }

    public void delMessages(List<LocalMessage> messages) {
        mListPresenter.delMessages(messages);
    }

    public void setReadOnView(LocalMessage message) {
        mListPresenter.setReadOnView(mAccount, mFolderName, message.getUid());
    }

    public void setUnReadOnView(LocalMessage message) {
        mListPresenter.setUnReadOnView(mAccount, message, mFolderName);
    }

    /**
     * Ends the fragment's error and loading states as well as showing a toast, so a failed load
     * does not leave the list waiting.
     */
    @Override
    public void showError(Throwable e) {
        mFragment.onError();
        mFragment.onLoadCompleted();
        MailUtils.showMailErrorToast(this, MailUtils.getMailErrorType(e));
    }

    @Override
    public void showList(List<LocalMessage> messages) {
        mFragment.showList(messages);
    }

    @Override
    public void onLoadCompleted() {
        mFragment.onLoadCompleted();
    }

    @Override
    public void onSetAllRead() {
        mFragment.setAllRead();
    }

    @Override
    public void onDelMsg(List<LocalMessage> messages) {
        mFragment.onDelMsg(messages);
    }

    @Override
    public void onLoad(LocalMessage message) {
        mFragment.onLoading(message);
    }
}
