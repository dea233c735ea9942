/*
 * A fragment that runs a keyword search over one account's messages, limited by a search type and
 * a folder, and shows the matches in a list or shows a no-result message. newInstance packs the
 * arguments, onCreate reads them, and onCreateView builds the adapter and views, so search must
 * run after onCreateView because it uses them. The host activity must implement MoreAction; it is
 * told of every search result and every scroll state change. Selection changes reach it through a
 * cast to MailSearchActivity, and clicks open the detail screen.
 */
package com.belrebex.mail.activity.detail.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrebex.base.core.MBaseFragment;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.activity.detail.MailDetailActivity;
import com.belrebex.mail.activity.detail.MailSearchActivity;
import com.belrebex.mail.activity.detail.adapter.MailListAdapter;
import com.belrebex.mail.helper.MailUtils;
import com.belrebex.mail.manager.MailManager;
import com.belrebex.mail.store.LocalMessage;

import java.util.HashMap;
import java.util.List;

public class MailSearchFragment extends MBaseFragment implements MailListAdapter.MoreAction {

    /**
     * Search scope values passed to MailManager.searchMessage and the adapter; search only fills
     * the adapter for these four.
     */
    public static final int SEARCH_TYPE_SEND = 1;
    public static final int SEARCH_TYPE_RECEIVE = 2;
    public static final int SEARCH_TYPE_SUB = 3;
    public static final int SEARCH_TYPE_ALL = 4;

    private Activity context;
    private ListView listView;
    private Account mAccount;
    private MailListAdapter adapter;
    private MoreAction moreAction;
    private TextView noResult;
    private RelativeLayout noResultLayout;

    /**
     * Stays -1 until onCreate reads the argument, and -1 matches none of the SEARCH_TYPE
     * constants.
     */
    private int type = -1;
    private String folderName;

    /**
     * Arguments survive re-creation of the fragment; onCreate reads them back under the same keys.
     */
    public static MailSearchFragment newInstance(Account account, String folderName, int type) {
        MailSearchFragment mFragment = new MailSearchFragment();
        Bundle extras = new Bundle();
        extras.putInt("type", type);
        extras.putSerializable("Account", account);
        extras.putSerializable("folderName", folderName);
        mFragment.setArguments(extras);
        return mFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.type = getArguments().getInt("type");
        mAccount = (Account) getArguments().getSerializable("Account");
        folderName = getArguments().getString("folderName");
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter starts with no data, and the load-more footer and edit header are switched
        // off for this list.
        adapter = new MailListAdapter(context, null, this, mAccount, folderName);
        adapter.setHaveLoadMore(false);
        adapter.setHaveEditHeader(false);
        // Throws ClassCastException if the host activity does not implement MoreAction.
        moreAction = (MoreAction) getActivity();
        View mView = inflater.inflate(R.layout.mail_search_fragment, null);
        noResult = (TextView) mView.findViewById(R.id.tv_no_result);
        noResultLayout = (RelativeLayout) mView.findViewById(R.id.tv_no_result_layout);
        listView = (ListView) mView.findViewById(R.id.search_list);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (moreAction != null) {
                    moreAction.onListOnScroll();
                }
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        return mView;
    }

    public void setEdit(boolean editMode) {
        adapter.setEditMode(editMode);
    }

    public boolean isEditMode() {
        return adapter.isEditMode();
    }


    /**
     * Returns 0 before onCreateView has created the adapter.
     */
    public int getSearchSize() {
        if (adapter != null) {
            return adapter.getCount();
        }
        return 0;
    }


    /**
     * An empty query, after trimming, clears the adapter and the host's results, hides the
     * no-result layout and returns without querying. Otherwise every '%' is removed from the
     * keyword before searching, so "50%" searches for "50", while the no-result hint still shows
     * the trimmed text s.
     */
    public void search(String s) {
        s = s.trim();
        String keyword = "";
        if (TextUtils.isEmpty(s)) {
            adapter.setData(null);
            moreAction.onSearchDataLoad(null);
            setListBackground(null);
            noResultLayout.setVisibility(View.GONE);
            return;
        } else {
            keyword = s.replaceAll("%", "");
        }

        List<LocalMessage> data = MailManager.getInstance().searchMessage(mAccount, keyword, type, folderName);
        setListBackground(data);
        if (data != null && data.size() != 0) {
            listView.setVisibility(View.VISIBLE);
            noResultLayout.setVisibility(View.GONE);
        } else {
            noResultLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);

            // Holds the brand color value itself, not a resource id.
            int resId = getResources().getColor(R.color.c_brand);
            SpannableString spannableString = new SpannableString(getString(R.string.no_result_hint,s));
            ForegroundColorSpan greenSpan = new ForegroundColorSpan(resId);
            // Colors the query inside the hint from character 4 to 4 plus its length, where the
            // formatted hint text is expected to place it; for "abc" that is characters 4 to 7.
            spannableString.setSpan(greenSpan,4,s.length() +4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            noResult.setText(spannableString);
        }
        // Each known type gives the adapter the data, the stripped keyword and the type, then
        // reports the data to the host; any other type leaves the adapter's previous data and
        // tells the host nothing.
        switch (type) {
            case SEARCH_TYPE_RECEIVE:
                adapter.setData(data, keyword, SEARCH_TYPE_RECEIVE);
                moreAction.onSearchDataLoad(data);
                break;
            case SEARCH_TYPE_SEND:
                adapter.setData(data, keyword, SEARCH_TYPE_SEND);
                moreAction.onSearchDataLoad(data);
                break;
            case SEARCH_TYPE_SUB:
                adapter.setData(data, keyword, SEARCH_TYPE_SUB);
                moreAction.onSearchDataLoad(data);
                break;
            case SEARCH_TYPE_ALL:
                adapter.setData(data, keyword, SEARCH_TYPE_ALL);
                moreAction.onSearchDataLoad(data);
                break;
        }
    }

    /**
     * White behind a non-empty list, transparent when null or empty so the background shows
     * through.
     */
    private void setListBackground(List<LocalMessage> data) {
        if (data != null && data.size() > 0) {
            listView.setBackgroundColor(getResources().getColor(R.color.c_white));
        } else {
            listView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    /**
     * This adapter callback and the other empty ones below take no action on this screen.
     */
    @Override
    public void onMarkAllAsRead() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onEditModeChange() {

    }

    @Override
    public void onClick(LocalMessage mLocalMessage) {
        // Opens the detail screen for the clicked message and passes the uids of every message now
        // in the adapter.
        MailDetailActivity.startActivity(context, mLocalMessage.getAccount(), mLocalMessage.getUid(), mLocalMessage.getFolder().getName(), MailUtils.getMsgUids(adapter.getData()));
    }

    @Override
    public void onitemClickChange(HashMap<String, LocalMessage> map) {
        // Everything counts as selected when the selection size equals the item count; the cast
        // requires the host to be a MailSearchActivity.
        boolean selectAll = map.size() == adapter.getCount() ? true : false;
        ((MailSearchActivity) context).onitemClickChange(map, selectAll);
    }

    @Override
    public void goSearch() {

    }

    @Override
    public void onLongClick(LocalMessage mLocalMessage, View... v) {

    }

    /**
     * Callbacks the host activity must implement; onCreateView casts the activity to this type.
     */
    public interface MoreAction {
        void onSearchDataLoad(List data);

        void onListOnScroll();
    }


    /**
     * Before onCreateView there is no adapter, so a fresh empty map is returned.
     */
    public HashMap<String, LocalMessage> getIsSelected() {
        if (adapter == null) {
            return new HashMap<>();
        }
        return adapter.getIsSelected();
    }

    public void cancelSelected() {
        if (adapter != null) {
            adapter.cancelSelected();
        }
    }

    /**
     * Removes the given messages from the adapter; before onCreateView this does nothing.
     */
    public void rmData(List<LocalMessage> list) {
        if (adapter != null) {
            adapter.rmData(list);
        }
    }

    /**
     * When isAll is true the selection is cleared, and otherwise every item is selected.
     */
    public void setSelect(boolean isAll) {
        if (adapter != null) {
            if (isAll) {
                adapter.cancelSelected();
            } else {
                adapter.selectedAll();
            }
        }
    }

}
