/*
 * Takes a batch of card photos and turns each path into a BCradInfo in mList, then uploads them
 * one at a time. Each upload starts only when the previous one has returned a result or an error.
 * Recognition results, or placeholders for failed uploads, go into mMap keyed by card uuid, and
 * UploadAdapter draws directly from mList and mMap. refresh counts the cards with status
 * upload_succeed to update the progress line; once that count reaches the list size it shows the
 * finished layout, enables save-all and adds a footer that commits every card to the cloud.
 * EventBus events, including ones this activity posts itself, keep both collections in step with
 * edits and deletions.
 */
package com.belrebex.qoffice.biz.rolodex;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.db.generator.BCradInfo;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventRolodex;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.rolodex.adapter.UploadAdapter;
import com.belrebex.qoffice.biz.rolodex.bean.UploadState;
import com.belrebex.qoffice.biz.rolodex.data.IRolodexManager;
import com.belrebex.qoffice.biz.rolodex.model.RolodexInfoVo;
import com.belrebex.qoffice.biz.rolodex.utils.RolodexUtils;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 通过拍照创建多个名片页面
 */
public class ActUploadListActivity extends SwipeBackActivity {
    /**
     * Holds the same mList and mMap objects, so any change to them shows only after
     * notifyDataSetChanged, which refresh and the event handler call.
     */
    UploadAdapter uploadAdapter;

    private IRolodexManager mRolodexManager;

    private ListView listView;

    /**
     * Cards in upload order; positions in this list drive the upload chain and the list click
     * handlers.
     */
    List<BCradInfo> mList = new ArrayList<>();
    /**
     * Keyed by card uuid; a card gets an entry once its upload ends, whether it succeeded or
     * failed.
     */
    Map<String, RolodexInfoVo> mMap = new HashMap<>();

    /**
     * Set on the first touch scroll and never reset, so after that the list stops auto-scrolling
     * to the card being uploaded.
     */
    private boolean userTouch;

    /**
     * Passed to every uploadImage call; the intent can override the current organisation, and
     * cardType defaults to 0.
     */
    private long orgId;
    private int cardType;

    private View finishLayout;
    private TextView tvProgress;

    /**
     * Opens with no paths, so mList starts empty and the progress reads 0/0.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ActUploadListActivity.class));
    }

    public static void startActivity(Context context, long groupId) {
        Intent intent = new Intent(context, ActUploadListActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    /**
     * The array is stored as a serializable extra and read back with getSerializableExtra in
     * onCreate.
     */
    public static void startActivity(Context context, String[] paths, long groupId, long orgId, int cardType) {
        Intent intent = new Intent(context, ActUploadListActivity.class);
        intent.putExtra("paths", paths);
        intent.putExtra("groupId", groupId);
        intent.putExtra("orgId", orgId);
        intent.putExtra("cardType", cardType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEventMainThread receives events for
        // the activity's whole lifetime, including events it posts itself.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_act_upload_list);
        finishLayout = findViewById(R.id.card_finished_layout);
        finishLayout.setVisibility(View.GONE);

        tvProgress = (TextView) findViewById(R.id.tv_process);
        tvProgress.setVisibility(View.VISIBLE);

        listView = (ListView) findViewById(R.id.upload_list);

        uploadAdapter = new UploadAdapter(this, mList, mMap);
        listView.setAdapter(uploadAdapter);
        String[] paths = (String[]) getIntent().getSerializableExtra("paths");
        // A missing groupId becomes -1 and is stored on each new card.
        long groupId = getIntent().getLongExtra("groupId", -1);
        orgId = getIntent().getLongExtra("orgId", AccountManager.getInstance().getCurrentOrgId());
        cardType = getIntent().getIntExtra("cardType",0);

        mRolodexManager = ServiceManager.getInstance().getRolodexManager();
        this.initBack();
        TextView tvTitle = (TextView) findViewById(com.belrebex.hwm.R.id.tvTitle);
        tvTitle.setText(com.belrebex.hwm.R.string.card_list);

        // With exactly one path, uploadCard opens the edit screen and finishes this activity, so
        // the return skips wiring up the list.
        if (paths != null) {
            handlerImage(paths, groupId);
            if (paths.length == 1) {
                return;
            }
        }
        // For a batch of several paths, refresh has already written this same "0/N" text; with no
        // paths it shows 0/0.
        tvProgress.setText(getString(R.string.rolodex_recognize_processing) + "0/" + mList.size());

        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Only cards that have a map entry or status upload_failed open the editor; a card
            // still waiting does nothing when tapped.
            if (mMap.containsKey(mList.get(position).getUuId()) || mList.get(position).getStatus().equals(UploadState.upload_failed.toString())) {
                ActCardEditActivity.startActivityForEdit(ActUploadListActivity.this, mMap.get(mList.get(position).getUuId()));
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only a finger-driven scroll sets the flag, so the list's own
                // smoothScrollToPosition calls never disable auto-scroll.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    if (!userTouch) {
                        userTouch = true;
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            showMenuDialog(mList.get(position));
            return true;
        });
        // Stays disabled until refresh sees every card succeeded; its click only shows a toast and
        // closes the screen.
        findViewById(R.id.btn_save_all).setEnabled(false);
        findViewById(R.id.btn_save_all).setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                toast(R.string.rolodex_save_success);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the first entry of the rolodex_delete array leads to the delete confirmation; choosing
     * any entry dismisses the dialog.
     */
    private void showMenuDialog(final BCradInfo info) {
        String[] strings = this.getResources().getStringArray(com.belrebex.hwm.R.array.rolodex_delete);
        ListDialog dialog = new ListDialog(this, strings);
        dialog.setOnItemListener((parent, view, position, id) -> {
            if (position == 0) {
                showDeleteDialog(info);
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    private void showDeleteDialog(final BCradInfo info) {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(R.string.rolodex_delete_title);
        dialog.setContent(getString(R.string.rolodex_delete_content));
        dialog.setConfirmListener(() -> delete(info,true));
        dialog.show();
    }

    /**
     * Cards with status upload_succeed or identified_failed are removed on the server, and mList
     * is updated when that call answers. Any other card is dropped only locally: the posted event
     * reaches this activity's own handler, which removes the card from mList before the database
     * delete runs.
     */
    private void delete(final BCradInfo info, final boolean toast) {
        if (info.getStatus().equals(UploadState.upload_succeed.toString()) || info.getStatus().equals(UploadState.identified_failed.toString())) {
            mCompositeSubscription.add(mRolodexManager.removeUploadCard(info).subscribeWith(new DisposableObserver<Object>() {
                @Override
                public void onComplete() {

                }

                @Override
                public void onNext(Object o) {
                    if (toast) {
                        ToastUtil.show(ActUploadListActivity.this, com.belrebex.hwm.R.string.delete_success);
                    }
                    // The loop breaks right after the removal, because continuing a for-each over
                    // a list that was just modified would throw ConcurrentModificationException.
                    for (BCradInfo bCradInfo : mList) {
                        if (bCradInfo.getUuId().equals(info.getUuId())) {
                            mList.remove(bCradInfo);
                            break;
                        }
                    }

                    // The card is already gone from mList, so this activity's own handler finds no
                    // match; other screens that listen still receive the deletion.
                    EventRolodex event = new EventRolodex();
                    event.deleteCardId = info.getUuId();
                    EventBus.getDefault().post(event);
                    refresh();
                    if (CollectionsUtil.isEmpty(mList)) {
                        ActUploadListActivity.this.finish();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // When toast is false, as in deleteAll, server errors are ignored without any
                    // message.
                    if (toast) {
                        ErrorCodeUtil.handleCommon(e, (integer, s) -> ToastUtil.show(ActUploadListActivity.this, s));
                    }
                }
            }));
        } else {
            EventRolodex event = new EventRolodex();
            event.deleteCardId = info.getUuId();
            EventBus.getDefault().post(event);
            DatabaseManager.getInstance().getDbRolodexManager().delete(info);
            // This branch shows the success toast whatever the toast flag is.
            ToastUtil.show(this, com.belrebex.hwm.R.string.delete_success);
            refresh();
        }
    }

    private void handlerImage(String[] paths, long groupId) {
        if (paths != null && paths.length > 0) {

            uploadCard(paths, groupId, true);

        }
    }

    /**
     * Every path gets a new random uuid, the current user id, a timestamp string, empty ecid and
     * account, and status waiting; the artificial flag is only passed on to uploadImage.
     */
    private void uploadCard(String[] paths, long groupId, boolean artificial) {
        for (int i = 0; i < paths.length; i++) {
            String path = paths[i];
            BCradInfo bBCradInfo = new BCradInfo();
            String uuid = UUID.randomUUID().toString();

            bBCradInfo.setUserId(AccountManager.getInstance().getUserId());
            bBCradInfo.setUuId(uuid);
            bBCradInfo.setPicPath(path);
            bBCradInfo.setDate(TimeUtils.formatToSecond2(new Date().getTime()));
            bBCradInfo.setEcid("");
            bBCradInfo.setAccount("");
            bBCradInfo.setHasReaded(false);
            bBCradInfo.setGroupId(groupId);

            bBCradInfo.setStatus(UploadState.waiting.toString());
            mList.add(bBCradInfo);

        }
        // mList is still empty when onCreate calls this, so size 1 means exactly one path: that
        // card opens in the editor and is never uploaded here.
        if (mList.size() == 1) {
            ActCardEditActivity.startActivityForEdit(ActUploadListActivity.this, mList.get(0));
            finish();
        } else {
            // Starts the chain at index 0; the refresh that follows shows "0/N" while the first
            // upload is still running.
            uploadCard(0, artificial);

            refresh();
        }
    }

    /**
     * Each callback calls this again with the next index, so uploads run one after another. For
     * example, with three cards the calls go to 0, 1, 2 and then 3, which fails the size check and
     * ends the chain.
     */
    private void uploadCard(final int i, boolean isArtificial) {
        if (i < mList.size()) {
            final BCradInfo card = mList.get(i);
            // Scrolls only while the user has not scrolled by touch and the card sits at or below
            // the last visible row; smoothScrollToPosition needs KITKAT or later.
            if (!userTouch && listView.getLastVisiblePosition() <= i) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    listView.smoothScrollToPosition(i);
                }
            }
            mCompositeSubscription.add(mRolodexManager.uploadImage(card, orgId, cardType, isArtificial).subscribeWith(new DisposableObserver<String>() {
                @Override
                public void onComplete() {

                }

                @Override
                public void onError(Throwable e) {
                    // A failed upload still stores a placeholder holding only the id and picture
                    // path, which lets a tap on the card open the editor.
                    RolodexInfoVo rolodexInfoVo = new RolodexInfoVo();
                    rolodexInfoVo.setCardId(card.getUuId());
                    rolodexInfoVo.setHeadImagePath(card.getPicPath());
                    mMap.put(card.getUuId(), rolodexInfoVo);
                    card.setStatus(UploadState.upload_failed.toString());
                    refresh();
                    uploadCard(nextIndex(card, i), isArtificial);
                }

                @Override
                public void onNext(String s) {
                    RolodexInfoVo rolodexInfoVo = new RolodexInfoVo();
                    rolodexInfoVo.setCardId(card.getUuId());
                    rolodexInfoVo.setInfoFromJson(s);
                    rolodexInfoVo.setHeadImagePath(card.getPicPath());
                    mMap.put(card.getUuId(), rolodexInfoVo);
                    EventRolodex eventRolodex = new EventRolodex();
                    // Posting the event makes this activity's own handler put the same object into
                    // mMap again and write the card back into its slot in mList.
                    eventRolodex.appendRolodex = rolodexInfoVo;
                    eventRolodex.editCardInfo = card;
                    eventRolodex.newRolodex = RolodexUtils.changeRolodexInfoVoToDB(rolodexInfoVo);
                    EventBus.getDefault().post(eventRolodex);
                    refresh();
                    // Continues with the card after this one, found again by uuid, in case the
                    // list changed during the upload.
                    uploadCard(nextIndex(card, i), isArtificial);
                }
            }));

        }
    }

    /**
     * Finds the card's current position so that deletions made during its upload don't skip or
     * repeat cards. For example, if the card was at index 2 and index 0 is deleted, it is now at 1
     * and this returns 2, the card that followed it. If the card itself was deleted, this returns
     * i, which now holds the card that slid into its place.
     */
    private int nextIndex(BCradInfo card, int i) {
        for (int j = 0; j < mList.size(); j++) {
            if (mList.get(j).getUuId().equals(card.getUuId())) {
                return j + 1;
            }
        }
        return i;
    }

    /**
     * Sends the uuids of all listed cards in one call; if the list is empty, nothing is sent.
     */
    private void commitCloud() {
        if (CollectionsUtil.isEmpty(mList)) {
            return;
        }
        final List<String> list = new ArrayList<>();
        for (BCradInfo info : mList) {
            list.add(info.getUuId());
        }
        mCompositeSubscription.add(mRolodexManager.commitCloud(list).compose(TransformUtils.completablesSchedule()).subscribeWith(new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                // On success each card that has a map entry is marked identified with type 1; then
                // a custom toast appears and the activity closes.
                for (String uuid : list) {
                    if (mMap.containsKey(uuid)) {
                        mMap.get(uuid).setIsIdentify(1);
                        mMap.get(uuid).setType(1);
                    }
                }
                uploadAdapter.notifyDataSetChanged();
                ToastUtil.showLayout(ActUploadListActivity.this, R.layout.toast_cloud);
                ActUploadListActivity.this.finish();
            }

            @Override
            public void onError(Throwable e) {
                ErrorCodeUtil.handleCommon(e, (integer, s) -> ToastUtil.show(ActUploadListActivity.this, s));
            }
        }));
    }


    /**
     * Returns early after finish so that callbacks arriving late don't touch the views. For
     * example, with 4 cards of which 1 succeeded, the progress reads "1/4". An empty list gives 0
     * >= 0 and shows the finished state.
     */
    final void refresh() {
        if (isFinished()) {
            return;
        }
        int index = 0;
        if (mList.size() > 0) {
            for (BCradInfo bCradInfo : mList) {
                if (bCradInfo.getStatus().equals(UploadState.upload_succeed.toString())) {
                    index++;
                }
            }
        }
        if (index >= mList.size()) {
            tvProgress.setVisibility(View.GONE);
            findViewById(R.id.btn_save_all).setEnabled(true);
            finishLayout.setVisibility(View.VISIBLE);
            // The footer is added only once, the first time this branch is reached.
            if (listView.getFooterViewsCount() == 0) {
                View footerView = LayoutInflater.from(this).inflate(R.layout.item_upload_crad_footer, null, false);
                listView.addFooterView(footerView);
                listView.setFooterDividersEnabled(true);
                // Tapping the footer is the only trigger for commitCloud in this activity.
                footerView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        commitCloud();
                    }
                });
            }
        } else {
            finishLayout.setVisibility(View.GONE);
            tvProgress.setVisibility(View.VISIBLE);
            tvProgress.setText(getString(R.string.rolodex_recognize_processing) + index + "/" + mList.size());
        }
        uploadAdapter.notifyDataSetChanged();
    }

    /**
     * Each field of the event is handled on its own, so a single event can update the map, replace
     * a card and delete another.
     */
    public void onEventMainThread(EventRolodex event) {
        if (event.appendRolodex != null) {
            mMap.put(event.appendRolodex.getCardId(), event.appendRolodex);
        }
        if (event.editCardInfo != null) {
            for (int i = 0; i < mList.size(); i++) {
                // The edited card replaces the entry with the same uuid; an edited card that is
                // not in this list is ignored.
                if (event.editCardInfo.getUuId().equals(mList.get(i).getUuId())) {
                    mList.set(i, event.editCardInfo);
                    uploadAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }

        if (!TextUtils.isEmpty(event.deleteCardId)) {
            // Removes the last entry with a matching uuid, then stops.
            for (int i = mList.size() - 1; i >= 0; i--) {
                if (event.deleteCardId.equals(mList.get(i).getUuId())) {
                    mList.remove(i);
                    uploadAdapter.notifyDataSetChanged();
                    break;
                }
            }
            // Whenever a delete event leaves the list empty, the screen closes, even if that event
            // removed nothing.
            if (CollectionsUtil.isEmpty(mList)) {
                ActUploadListActivity.this.finish();
            }
        }

        if (event.editRolodex != null) {
            mMap.put(event.editRolodex.getCardId(), RolodexUtils.changeRolodexInfoToVo(event.editRolodex));
            uploadAdapter.notifyDataSetChanged();
        }
        // The card is marked identified only if it already has a map entry.
        if (!TextUtils.isEmpty(event.cloudCardId) && mMap.containsKey(event.cloudCardId)) {
            mMap.get(event.cloudCardId).setIsIdentify(1);
            mMap.get(event.cloudCardId).setType(1);
            uploadAdapter.notifyDataSetChanged();
        }
    }

    private boolean showFinishTip = false;

    /**
     * Back never closes the screen directly: only confirming runs deleteAll and finishes;
     * cancelling keeps the list open.
     */
    @Override
    public void onBackPressed() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(com.belrebex.hwm.R.string.edit_menu_title);
        dialog.setContent(getString(R.string.rolodex_quit_list_content));
        dialog.setConfirmListener(() -> deleteAll());
        dialog.setCancelText(getString(R.string.rolodex_quit_edit_cancel));
        dialog.setConfirmText(getString(R.string.rolodex_quit_edit_confirm));
        dialog.show();
    }

    private void deleteAll() {
        // Walks backwards because delete can remove the current card from mList at once, through
        // the event handler, which would make a forward walk skip cards.
        for (int i = mList.size() - 1; i >= 0; i--) {
            delete(mList.get(i), false);
        }
        finish();
    }


}
