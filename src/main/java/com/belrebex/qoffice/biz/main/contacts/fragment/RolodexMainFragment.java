/*
 * Shows the user's business cards in a list whose header row opens the full card screen or the
 * card scanner, and keeps that list in step with the card manager and with rolodex events from
 * other screens. onCreateView binds the views, builds the header and adapter in init, and then
 * loads the cards through getAllCard. The adapter and every update path share mAllRolodexInfoList,
 * so each change ends in refresh, which redraws the list and toggles the empty view. A long press
 * offers deletion, scan results come back through onActivityResult, and onEventMainThread applies
 * deletes, edits, additions and upload marks.
 */
package com.belrebex.qoffice.biz.main.contacts.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.MBaseFragment;
import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.base.core.widget.dialog.DialogItem;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.headerviewpage.ScrollingViewChild;
import com.belrebex.base.core.widget.headerviewpage.ScrollingViewDelegate;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.eventbus.EventRolodex;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.rolodex.ActUploadListActivity;
import com.belrebex.qoffice.biz.rolodex.RolodexInfoActivity;
import com.belrebex.qoffice.biz.rolodex.RolodexMainActivity;
import com.belrebex.qoffice.biz.rolodex.RolodexScanActivity;
import com.belrebex.qoffice.biz.rolodex.adapter.CardAdapter;
import com.belrebex.qoffice.biz.rolodex.data.IRolodexManager;
import com.belrebex.qoffice.biz.rolodex.utils.PhoneClick;
import com.belrebex.qoffice.biz.rolodex.utils.RolodexUtils;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 名片夹主页面
 */
public class RolodexMainFragment extends MBaseFragment implements AdapterView.OnItemLongClickListener, AppBaseActivity.OnActivityResultListener, ScrollingViewChild {

    /**
     * Opens RolodexMainActivity from any Context without extras, unlike the header's call, which
     * passes the current organization.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, RolodexMainActivity.class);
        context.startActivity(intent);
    }

    @BindView(com.belrebex.uban.R.id.card_list)
    ListView mListView;
    @BindView(R.id.empty_view)
    StandardEmptyView emptyView;
    private CardAdapter mAdapter;
    /**
     * Backing list handed to the adapter; it is only changed in place (cleared, refilled, added
     * to, removed from) and never reassigned.
     */
    private List<RolodexInfo> mAllRolodexInfoList = new ArrayList<>();
    /**
     * Holds the dialog from the latest long press, so the delete callbacks can dismiss it.
     */
    ListDialog dialog;
    IRolodexManager mRolodexManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for removeCard; getAllCard looks the manager up from ServiceManager again.
        mRolodexManager = ServiceManager.getInstance().getRolodexManager();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.belrebex.uban.R.layout.fragment_rolodex_main, null);
        ButterKnife.bind(this, view);
        // init has to run before getAllCard, because getAllCard's onNext uses mAdapter, which init
        // creates.
        init();
        getAllCard();
        return view;
    }


    public void getAllCard() {
        // The subscription is collected in mCompositeSubscription with the fragment's other work;
        // errors are ignored, so on failure the list keeps whatever it showed before.
        mCompositeSubscription.add(ServiceManager.getInstance().getRolodexManager().getCards()
                .subscribeWith(new DisposableObserver<List<RolodexInfo>>() {
                    @Override
                    public void onNext(List<RolodexInfo> rolodexInfos) {
                        // A null emission leaves the list untouched, while a non-null one replaces
                        // it entirely; an empty result therefore clears the list and shows the
                        // empty view.
                        if (rolodexInfos != null) {
                            mAllRolodexInfoList.clear();
                            mAllRolodexInfoList.addAll(rolodexInfos);
                            // The adapter's sortPostion is called after the shared list is
                            // refilled and before refresh notifies the adapter.
                            mAdapter.sortPostion();
                            refresh();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }

    public void init() {

        // Inflated against the list with attachToRoot false, so it gets the list's layout params
        // but is only added by addHeaderView below.
        View headerView = LayoutInflater.from(getActivity()).inflate(com.belrebex.uban.R.layout.fragment_rolodex_header, mListView, false);

        headerView.findViewById(com.belrebex.uban.R.id.rolodex_item).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                DataClick.onEvent(EventConstant.contacts_call_cards_entry_click);
                // Opens the full card screen for the current organization, with 0 as the last
                // argument.
                RolodexMainActivity.startActivity(getActivity(), AccountManager.getInstance().getCurrentOrgId(), 0);
            }
        });
        headerView.findViewById(com.belrebex.uban.R.id.add_rolodex_item).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                DataClick.onEvent(EventConstant.contacts_call_cards_add_click);
                // The 91 passed here is the value onActivityResult switches on when the scan
                // returns.
                RolodexScanActivity.startActivity(getActivity(), 91);
            }
        });

        // The header is added before setAdapter, so the positions in the list callbacks count the
        // header first.
        mListView.addHeaderView(headerView);
        mListView.setOnItemLongClickListener(this);
        mListView.setOnItemLongClickListener(this);
        // The adapter is given mAllRolodexInfoList itself; the fragment changes that list and then
        // calls refresh to redraw.
        mAdapter = new CardAdapter(getActivity(), mAllRolodexInfoList, new PhoneClick(getActivity()));
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Turns a list position into a card index: with one header, position 0 is the
                // header (index -1, ignored) and position 3 is card 2.
                int index = position - mListView.getHeaderViewsCount();
                if (index < 0) {
                    return;
                }
                DataClick.onEvent(EventConstant.contacts_call_cards_person_click);
                RolodexInfo rolodexInfo = mAllRolodexInfoList.get(index);
                // The detail screen gets both the tapped card and the whole list.
                RolodexInfoActivity.startActivity(getActivity(), rolodexInfo, mAllRolodexInfoList);
            }
        });
    }

    /**
     * Redraws the list and shows the empty view only when there are no cards.
     */
    private void refresh() {
        mAdapter.notifyDataSetChanged();
        if (CollectionsUtil.isNotEmpty(mAllRolodexInfoList)) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onItemLongClick(final AdapterView<?> parent, View view, final int position, long id) {
        ArrayList<DialogItem> stringList = new ArrayList<>();
        stringList.add(new DialogItem() {
            @Override
            public String getShowText() {
                return getString(R.string.delete);
            }

            @Override
            public void onClick() {
                // The card is read from the parent's adapter, which wraps the header, so the
                // position needs no header offset here; for the header row the item is null and
                // nothing happens.
                RolodexInfo rolodexInfo = (RolodexInfo) parent.getAdapter().getItem(position);
                if (rolodexInfo != null) {
                    int simple = rolodexInfo.getCardType();
                    // Only cards with type 0 can be deleted; any other type just shows an error
                    // toast.
                    if (simple != 0) {
                        toast(com.belrebex.uban.R.string.rolodex_select_del_error);
                    } else {

                        // Removes the card through the manager first; the local list changes only
                        // in onNext, so on failure the card stays shown.
                        mCompositeSubscription.add(mRolodexManager.removeCard(rolodexInfo.getCardId())
                                .subscribeWith(new DisposableObserver<Object>() {
                                    @Override
                                    public void onNext(Object o) {
                                        dialog.dismiss();
                                        ToastUtil.show(getActivity(), getString(R.string.delete_success));
                                        deleteByCardId(rolodexInfo.getCardId());
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        dialog.dismiss();
                                        // Both outcomes dismiss the dialog; on error the message
                                        // supplied by ErrorCodeUtil is shown as a toast.
                                        ErrorCodeUtil.handleCommon(e, (code, msg) -> ToastUtil.show(getActivity(),msg));
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                }));
                    }
                }
            }
        });

        // Each long press builds a new dialog and replaces the field, so the callbacks dismiss the
        // latest one.
        dialog = new ListDialog(getActivity(), stringList, false);
        dialog.show();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. For request 91 the urls extra is read as a list of
        // strings and sent as an array, with the current organization, to the upload list screen;
        // an absent or empty list, or a detached fragment, does nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 91:
                    List<String> list = (ArrayList<String>) data.getSerializableExtra("urls");
                    if (list != null && list.size() > 0) {
                        String urlList[] = list.toArray(new String[list.size()]);
                        if (getActivity() != null) {
                            ActUploadListActivity.startActivity(getActivity(), urlList, 0, AccountManager.getInstance().getCurrentOrgId(), 0);
                        }
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Each field of the event is checked on its own, so a single event can carry several changes
     * at once.
     */
    public void onEventMainThread(EventRolodex event) {
        if (!TextUtils.isEmpty(event.deleteCardId)) {
            deleteByCardId(event.deleteCardId);
        }

        if (event.editRolodex != null) { //编辑
            editRefresh(event.editRolodex);
        }
        if (event.newRolodex != null) { //新建
            // New cards go to the end of the list; appended cards go to the front after being
            // converted to the stored type.
            mAllRolodexInfoList.add(event.newRolodex);
            refresh();
        }

        if (!TextUtils.isEmpty(event.cloudCardId)) {    //上传
            cloudByCardId(event.cloudCardId);
        }

        if (event.appendRolodex != null) {
            mAllRolodexInfoList.add(0, RolodexUtils.changeRolodexInfoVoToDB(event.appendRolodex));
            refresh();
        }

        // Walks the list from the end, removes the last card with this id, refreshes and stops.
        if (!TextUtils.isEmpty(event.deleteCardId)) {
            for (int i = mAllRolodexInfoList.size() - 1; i >= 0; i--) {
                if (event.deleteCardId.equals(mAllRolodexInfoList.get(i).getCardId())) {
                    mAllRolodexInfoList.remove(i);
                    refresh();
                    return;
                }
            }
        }
    }

    /**
     * Marks the first card with this id as identified and as type 1, then refreshes even if no
     * card matched.
     */
    private void cloudByCardId(String cloudCardId) {
        for (RolodexInfo rolodexInfo : mAllRolodexInfoList) {
            if (rolodexInfo.getCardId().equals(cloudCardId)) {
                rolodexInfo.setIsIdentify(1);
                rolodexInfo.setType(1);
                break;
            }
        }
        refresh();
    }


    /**
     * Replaces the first card whose id matches with info itself; a card that is not in the list is
     * not added.
     */
    private void editRefresh(RolodexInfo info) {
        for (int i = 0; i < mAllRolodexInfoList.size(); i++) {
            if (info.getCardId().equals(mAllRolodexInfoList.get(i).getCardId())) {
                mAllRolodexInfoList.set(i, info);
                break;
            }
        }
        for (int i = 0; i < mAllRolodexInfoList.size(); i++) {
            if (info.getCardId().equals(mAllRolodexInfoList.get(i).getCardId())) {
                mAllRolodexInfoList.set(i, info);
                break;
            }
        }
        refresh();
    }

    @Override
    public boolean canChildScrollVertically(int direction) {
        // Lets the surrounding scrolling header container ask whether the card list can still
        // scroll in the given direction.
        return ScrollingViewDelegate.canScrollVertical(mListView, direction);
    }

    /**
     * Removes a card with this id from the shared list. Breaking straight after remove stops the
     * for-each iterator before its next step, which would otherwise throw
     * ConcurrentModificationException.
     */
    final void deleteByCardId(String cardId) {
        for (RolodexInfo rolodexInfo : mAllRolodexInfoList) {
            if (rolodexInfo.getCardId().equals(cardId)) {
                mAllRolodexInfoList.remove(rolodexInfo);
                break;
            }
        }
        for (RolodexInfo rolodexInfo : mAllRolodexInfoList) {
            if (rolodexInfo.getCardId().equals(cardId)) {
                mAllRolodexInfoList.remove(rolodexInfo);
                break;
            }
        }
        refresh();
    }

}
