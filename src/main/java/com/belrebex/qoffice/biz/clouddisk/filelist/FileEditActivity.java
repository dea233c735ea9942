/*
 * A screen for choosing several files in one folder and deleting them, for either a cloud-disk
 * share or a group's file space. The mode depends on whether the intent carried a group token. The
 * two start methods fill different extras, and isGroup picks both the database query in loadFiles
 * and the delete call in delSelectFiles. The adapter holds the selection and calls onItemSelect to
 * update the title, the delete button and the select-all label. A successful delete returns
 * RESULT_OK and closes the screen.
 */
package com.belrebex.qoffice.biz.clouddisk.filelist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.clouddisk.data.CloudDiskManagerImpl;
import com.belrebex.qoffice.biz.clouddisk.filelist.adapter.FileEditListAdapter;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.im.file.data.GroupSpacesManagerImp;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

/**
 * 文件多选编辑：云盘文件夹或群文件夹的文件列表，可全选、删除；id不为0时进入后先选中该文件
 */
public class FileEditActivity extends SwipeBackActivity implements FileEditListAdapter.EditAction {

    /**
     * Both start methods pass this request code, so the caller's onActivityResult sees it together
     * with RESULT_OK after a delete.
     */
    public static final int REQUEST_EDIT = 113;

    private long orgId;
    private int shareType;
    private long shareId;
    private long dirId;
    /**
     * Id of a file to select once the files have loaded; 0 means none.
     */
    private long selectId;
    /**
     * Non-empty only when the screen was started for a group. isGroup tests this value, not
     * groupId.
     */
    private String groupToken;
    private long groupId;

    private TextView titleTv;
    private TextView selectAllTv;
    private TextView delTv;
    private FileEditListAdapter adapter;
    private final List<BaseFileInfo> files = new ArrayList<>();

    /**
     * Entry for the cloud disk. It leaves groupToken unset, so the screen runs in disk mode.
     */
    public static void start(Activity activity, long orgId, int shareType, long shareId, long dirId, long id) {
        Intent intent = new Intent(activity, FileEditActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("shareType", shareType);
        intent.putExtra("shareId", shareId);
        intent.putExtra("dirId", dirId);
        intent.putExtra("id", id);
        activity.startActivityForResult(intent, REQUEST_EDIT);
    }

    /**
     * Entry for a group. It leaves orgId, shareType and shareId at their default of 0.
     */
    public static void start(Activity activity, String groupToken, long groupId, long dirId, long id) {
        Intent intent = new Intent(activity, FileEditActivity.class);
        intent.putExtra("groupToken", groupToken);
        intent.putExtra("groupId", groupId);
        intent.putExtra("dirId", dirId);
        intent.putExtra("id", id);
        activity.startActivityForResult(intent, REQUEST_EDIT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_edit);
        // Each extra falls back to 0 or null, so either start method leaves every field set.
        orgId = getIntent().getLongExtra("orgId", 0);
        shareType = getIntent().getIntExtra("shareType", 0);
        shareId = getIntent().getLongExtra("shareId", 0);
        dirId = getIntent().getLongExtra("dirId", 0);
        selectId = getIntent().getLongExtra("id", 0);
        groupToken = getIntent().getStringExtra("groupToken");
        groupId = getIntent().getLongExtra("groupId", 0);

        titleTv = findViewById(com.belrebex.hwm.R.id.title);
        selectAllTv = findViewById(R.id.select_all_tv);
        delTv = findViewById(com.belrebex.hwm.R.id.del_btn);
        findViewById(com.belrebex.hwm.R.id.back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(com.belrebex.hwm.R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FileEditListAdapter(this, this, files);
        adapter.setEdit(true);
        recyclerView.setAdapter(adapter);
        selectAllTv.setOnClickListener(v -> {
            // The button toggles: a full selection is cleared, and anything less becomes a full
            // selection.
            if (adapter.isSelectAll()) {
                adapter.cancelSelectAll();
            } else {
                adapter.selectAll();
            }
        });
        delTv.setOnClickListener(v -> delSelectFiles());
        // Shows zero selected and disables delete before any file has loaded. It must run after
        // the adapter is built, because it calls adapter.isSelectAll.
        onItemSelect(0);
        loadFiles();
    }

    private boolean isGroup() {
        // A null or empty token means disk mode.
        return !TextUtils.isEmpty(groupToken);
    }

    @SuppressWarnings("unchecked")
    private void loadFiles() {
        // The two managers return observables of their own types. The raw casts let both feed one
        // subscriber typed on BaseFileInfo, and the resulting unchecked warning is suppressed on
        // the method.
        Observable<List<BaseFileInfo>> observable = isGroup()
                ? (Observable) DatabaseManager.getInstance().getDBGroupFileManager().getFilesFromDb(groupId, dirId, 0)
                : (Observable) DatabaseManager.getInstance().getDbDiskManager().getFilesFromDb(orgId, shareType, shareId, dirId, 0);
        // The subscription is kept in the inherited mCompositeSubscription, so it can be disposed
        // together with the screen's other work.
        mCompositeSubscription.add(observable
                .compose(TransformUtils.<List<BaseFileInfo>>schedule())
                .subscribeWith(new DisposableObserver<List<BaseFileInfo>>() {
                    @Override
                    public void onNext(List<BaseFileInfo> list) {
                        // Each emission replaces the whole list. If the database emits again, the
                        // list redraws and the pre-selection is applied again.
                        files.clear();
                        files.addAll(list);
                        adapter.notifyDataSetChanged();
                        if (selectId != 0) {
                            // Selecting happens after notifyDataSetChanged, so the adapter already
                            // has the new files when the id is looked up.
                            adapter.addSelectFile(selectId);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only shows a toast with the mapped message; the list keeps what
                        // it already had.
                        ErrorCodeUtil.handleCloudDisk(e, (code, msg) -> toast(msg));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    private void delSelectFiles() {
        ArrayList<BaseFileInfo> selectFiles = adapter.getSelectFile();
        // With nothing selected the tap does nothing; onItemSelect also disables the button in
        // that state.
        if (selectFiles.isEmpty()) {
            return;
        }
        // A new manager is made for each delete, and it chooses group or disk arguments the same
        // way loadFiles does.
        Completable completable = isGroup()
                ? new GroupSpacesManagerImp().delData(groupId, groupToken, dirId, selectFiles)
                : new CloudDiskManagerImpl().delData(orgId, shareType, shareId, dirId, selectFiles);
        // The dialog is shown before subscribing and hidden on both outcomes.
        showProgressDialog();
        mCompositeSubscription.add(completable
                .compose(TransformUtils.completablesSchedule())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        hideProgressDialog();
                        toast(R.string.disk_del_success);
                        // The result is set before finish so the caller receives it.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgressDialog();
                        // On failure the screen stays open with the same selection, so the delete
                        // can be tried again.
                        ErrorCodeUtil.handleCloudDisk(e, (code, msg) -> toast(msg));
                    }
                }));
    }

    @Override
    public void onItemSelect(int count) {
        // Called with the current selected count; onCreate also calls it once with 0. The title
        // shows the count, and delete is enabled only when the count is above zero. The label
        // switches to cancel once everything is selected.
        titleTv.setText(getString(R.string.disk_select_count, count));
        delTv.setEnabled(count > 0);
        selectAllTv.setText(adapter.isSelectAll() ? R.string.disk_cancel_select_all : com.belrebex.hwm.R.string.select_all);
    }
}
