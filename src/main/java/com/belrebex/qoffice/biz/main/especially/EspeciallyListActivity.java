/*
 * Shows the list of members the user marks as especially followed, backed by the
 * EspeciallyMemberManager from ServiceManager. onResume reloads the adapter from
 * manager.getAllEspeciallyUser(), so the list is refreshed each time the screen comes back to the
 * front. The add button opens SelectPersonActivity; onActivityResult maps the returned users to
 * MemberVo, and addEspecially sends them to the manager, adding them to the adapter only after the
 * Completable finishes. A long press opens a one-entry dialog whose choice calls rmEspecially,
 * which removes the row after the manager's delete completes. Both calls show a progress dialog
 * and hide it on success or on error.
 */
package com.belrebex.qoffice.biz.main.especially;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.MBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.main.especially.adapter.EspeciallyMemberListAdapter;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.qoffice.biz.workbench.model.mapper.WorkbenchMapper;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.observers.DisposableCompletableObserver;

import java.util.List;

/**
 * 类描述：特别关注列表
 */

public class EspeciallyListActivity extends MBaseActivity implements EspeciallyMemberListAdapter.MoreAction {

    /**
     * Passes no extras; the list is loaded from the manager in onResume.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, EspeciallyListActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.back)
    FontIcon back;
    @BindView(R.id.add_btn)
    TextView addBtn;
    @BindView(R.id.list)
    RecyclerView recyclerList;
    @BindView(R.id.empty_view)
    View emptyView;
    /**
     * Created in initView with null data and filled in onResume.
     */
    EspeciallyMemberListAdapter adapter;
    private EspeciallyMemberManager manager;

    /**
     * Kept as a field so the item listener built inside showDialog can dismiss it; each long press
     * replaces it with a new dialog.
     */
    private ListDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CommonUtils.setPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_especially_list);
        // Binding must follow setContentView, because it looks up back, add_btn, list and
        // empty_view in the inflated layout, and initView then uses addBtn.
        ButterKnife.bind(this);
        manager = ServiceManager.getInstance().getEspeciallyMemberManager();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Replaces whatever the adapter held, including rows prepended by addEspecially, with the
        // manager's current list, for example after returning from SelectPersonActivity.
        adapter.setData(manager.getAllEspeciallyUser());
    }

    private void initView() {

        setOnClickListener(addBtn, v -> {
            // The picker is blocked only when exactly 50 rows are shown; with 49 rows it still
            // opens, and a selection past the limit is not checked here. addEspecially shows
            // especially_add_error_max when the manager reports code 999.
            if (adapter.getItemCount() == 50) {
                toast(R.string.especially_max);
                return;
            }
            // The current rows are mapped to user objects and passed to the picker; 111 matches
            // the request code checked in onActivityResult.
            SelectPersonActivity.startCommonActivityForResult(EspeciallyListActivity.this,
                    0,
                    1,
                    50,
                    1,
                    19,
                    WorkbenchMapper.INSTANCE.memberVoToUserVos(adapter.getData()),
                    0,
                    111);
        });
        // The adapter starts with null data, so getItemCount reports 0 and shows emptyView until
        // onResume calls setData. The activity itself receives the row clicks as MoreAction.
        adapter = new EspeciallyMemberListAdapter(this, null, emptyView, this);
        recyclerList.setLayoutManager(new LinearLayoutManager(this));
        recyclerList.setAdapter(adapter);
    }

    /**
     * Only back is bound here; the add button uses the listener set in initView.
     */
    @OnClick({R.id.back})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and any request code other than 111 are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 111) {
                // The extra is read as a raw List and converted to MemberVo objects; addEspecially
                // returns early when the result is empty.
                List userList = (List) IntentWrapper.getExtra(data, "userList");
                addEspecially(WorkbenchMapper.INSTANCE.userVotoMemberVos(userList));
            }
        }
    }

    /**
     * Rows are inserted at the top only after the manager completes. Example: if the rows are [A,
     * B] and [C] is selected, the adapter shows [C, A, B] until the next onResume reloads the
     * order the manager returns.
     */
    private void addEspecially(List<MemberVo> list) {
        if (CollectionsUtil.isEmpty(list)) {
            return;
        }

        showProgressDialog();
        manager.addEspecially(list)
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        hideProgressDialog();
                        toast(R.string.especially_add_success);
                        // getData returns the adapter's own list, or a new empty one when it has
                        // none, so addAll either changes the shown list in place or builds a fresh
                        // one; setData then refreshes the view.
                        List<MemberVo> memberVos = adapter.getData();
                        memberVos.addAll(0, list);
                        adapter.setData(memberVos);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgressDialog();
                        ErrorCodeUtil.handleCommon(e, (code, errMsg) -> {
                            // Code 999 gets its own message; any other error shows the text passed
                            // to the handler.
                            if (code == 999) {
                                toast(R.string.especially_add_error_max);
                            } else {
                                toast(errMsg);
                            }
                        });
                    }
                });

    }

    /**
     * Deletes by uid; the row leaves the adapter only after the manager completes, so a failed
     * delete leaves the list as it was and shows the error text.
     */
    private void rmEspecially(MemberVo vo) {

        showProgressDialog();
        manager.delEspecially(vo.getUid())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        hideProgressDialog();
                        adapter.rmData(vo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgressDialog();
                        ErrorCodeUtil.handleCommon(e, (code, errMsg) -> {
                            toast(errMsg);
                        });
                    }
                });
    }

    @Override
    public void onItemClick(MemberVo vo) {
        // Opens the detail screen with the member's name and uid.
        PersonDetailActivity.startActivity(this, vo.getName(),
                vo.getUid(), "", null);
    }

    @Override
    public void onItemLongclick(MemberVo vo) {
        showDialog(vo);
    }

    /**
     * The dialog has one entry, the cancel option at position 0; choosing it starts the delete and
     * closes the dialog at once, without waiting for the result.
     */
    private void showDialog(MemberVo memberVo) {
        dialog = new ListDialog(this, new String[]{getString(R.string.cancel_especially)},
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position == 0) {
                            rmEspecially(memberVo);
                            dialog.dismiss();
                        }
                    }
                });
        dialog.show();
    }

}
