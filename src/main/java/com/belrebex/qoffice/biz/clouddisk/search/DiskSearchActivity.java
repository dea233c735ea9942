/*
 * Lets the user search cloud-disk files by keyword, shows the hits in a list and opens a chosen
 * file. A shareType extra other than -1 searches one share through smallSearch; otherwise
 * bigSearch searches the whole org. Each reply passes through refresh, which ignores replies for
 * any keyword other than mCurrentKey. Tapping a hit opens DownloadFileActivity with request code
 * 500. A result carrying del_fileid deletes that file on the server and removes it from mList.
 */
package com.belrebex.qoffice.biz.clouddisk.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.MBaseActivity;
import com.belrebex.base.core.db.entity.CloudDiskFileEntity;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.clouddisk.data.CloudDiskManager;
import com.belrebex.qoffice.biz.clouddisk.data.CloudDiskManagerImpl;
import com.belrebex.qoffice.biz.clouddisk.download.DownloadFileActivity;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;

import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class DiskSearchActivity extends MBaseActivity {

    @BindView(R.id.img_delete)
    FontIcon imgDelete;
    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_result_view)
    View noResultView;
    @BindView(R.id.tv_no_result)
    TextView noResultTV;

    DiskSearchAdapter mAdapter;
    CloudDiskManager manager = new CloudDiskManagerImpl();

    /**
     * The adapter shares this list by reference, so every change here needs a notifyDataSetChanged
     * call before the screen redraws.
     */
    List<DiskFileInfoVo> mList = new ArrayList<>();
    /**
     * Keyword of the newest search. refresh compares each reply's key with it, so a slow reply for
     * an older keyword cannot overwrite newer results. It is null until search first runs.
     */
    String mCurrentKey;
    private long mShareId;
    private int mShareType;
    private long mOrgId;

    public static void start(Context context, long shareId, int shareType, long orgId) {
        Intent intent = new Intent(context, DiskSearchActivity.class);
        intent.putExtra("shareId", shareId);
        intent.putExtra("shareType", shareType);
        intent.putExtra("orgId", orgId);
        context.startActivity(intent);
    }

    /**
     * Launches an org-wide search: with no shareType extra, onCreate falls back to -1, which
     * selects bigSearch.
     */
    public static void start(Context context, long orgId) {
        Intent intent = new Intent(context, DiskSearchActivity.class);
        intent.putExtra("orgId", orgId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing ids default to 0 and a missing shareType defaults to -1, the value search checks
        // to choose its mode.
        mShareId = getIntent().getLongExtra("shareId", 0);
        mShareType = getIntent().getIntExtra("shareType", -1);
        mOrgId = getIntent().getLongExtra("orgId", 0);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initView();
    }

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.activity_disk_search;
    }

    private void initView() {
        // Focuses the search box and opens the keyboard at once, so the user can type without
        // tapping.
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        showSoftKeyBoard(this, etSearch);
        etSearch.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return false;
            }
        });

        etSearch.addTextChangedListener(watcher);
        etSearch.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Reacts only on key release, so one Enter press starts one search; returning
                // false still lets the EditText handle the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    hideKeyBoard();
                    String search = etSearch.getText().toString();
                    search(search);
                }
                return false;
            }
        });

        // The adapter gets mList itself, so refresh and delFiles change what it shows.
        mAdapter = new DiskSearchAdapter(this, mList);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setOnTouchListener(_mTouchListener);

        mAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object item, int position) {
                if (position < 0 || position >= mList.size()) {
                    return;
                }
                DiskFileInfoVo info = mList.get(position);
                // Search hits carry no localPath, so the local database is checked for a stored
                // copy keyed by org, share type, share and file id. When one is found, its path is
                // copied onto the list item before the item goes to the download screen.
                CloudDiskFileEntity query = DatabaseManager.getInstance().getDbDiskManager()
                        .queryFileInfo(info.orgId, info.shareType, info.shareId, info.id);
                if (null != query) {
                    info.localPath = query.localPath;
                }
                // Request code 500 is what onActivityResult matches to detect a deletion made on
                // that screen.
                DownloadFileActivity.start(DiskSearchActivity.this,
                        info.orgId,
                        info.shareType,
                        info.shareId, info, 500);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object item, int position) {
                return false;
            }
        });
    }

    /**
     * Returns false so the touch still reaches the RecyclerView and the list keeps scrolling after
     * the keyboard hides.
     */
    private View.OnTouchListener _mTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            hideKeyBoard();
            return false;
        }
    };


    @Override
    protected void onPause() {
        super.onPause();
        hideKeyBoard();
    }

    private void search(String key) {
        // An empty keyword clears the results and resets mCurrentKey to "". Any reply still in
        // flight is then dropped: a late reply for "doc" fails the "doc" equals "" check in
        // refresh.
        if (TextUtils.isEmpty(key)) {
            mCurrentKey = "";
            recyclerView.setVisibility(View.VISIBLE);
            noResultView.setVisibility(View.GONE);
            mList.clear();
            mAdapter.notifyDataSetChanged();
        } else {
            showProgressDialog();
            mCurrentKey = key;
            if (mShareType != -1) {     // 小文件管理
                mCompositeSubscription.add(manager.smallSearch(mOrgId, mShareId, mShareType, key)
                        .compose(TransformUtils.schedule())
                        .subscribeWith(new DisposableObserver<List<DiskFileInfoVo>>() {
                            @Override
                            public void onNext(List<DiskFileInfoVo> value) {
                                hideProgressDialog();
                                // Passes the keyword captured for this request, not the box's
                                // current text, so refresh can tell whether the reply is still
                                // wanted.
                                refresh(key, value);
                            }

                            @Override
                            public void onError(Throwable e) {
                                hideProgressDialog();
                                // Errors are shown as a toast through the cloud-disk error
                                // handler; the list is left unchanged.
                                ErrorCodeUtil.handleCloudDisk(e, (code, msg) -> ToastUtil.show(DiskSearchActivity.this, msg));
                            }

                            @Override
                            public void onComplete() {

                            }
                        }));
            } else {        // 大文件管理
                mCompositeSubscription.add(manager.bigSearch(key, mOrgId)
                        .compose(TransformUtils.schedule())
                        .subscribeWith(new DisposableObserver<List<DiskFileInfoVo>>() {
                            @Override
                            public void onNext(List<DiskFileInfoVo> value) {
                                hideProgressDialog();
                                refresh(key, value);
                            }

                            @Override
                            public void onError(Throwable e) {
                                hideProgressDialog();
                                ErrorCodeUtil.handleCloudDisk(e, (code, msg) -> ToastUtil.show(DiskSearchActivity.this, msg));
                            }

                            @Override
                            public void onComplete() {

                            }
                        }));
            }
        }

    }

    /**
     * Replies whose key no longer equals mCurrentKey are dropped whole. For example, after
     * searching "a" and then "ab", a late reply for "a" changes nothing.
     */
    final void refresh(String key, List<DiskFileInfoVo> list) {
        if (mCurrentKey.equals(key)) {
            mList.clear();
            if (list.size() > 0) {
                mList.addAll(list);
                recyclerView.setVisibility(View.VISIBLE);
                noResultView.setVisibility(View.GONE);
            } else {
                if (TextUtils.isEmpty(key)) {
                    recyclerView.setVisibility(View.VISIBLE);
                    noResultView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    noResultView.setVisibility(View.VISIBLE);
                    int color = getResources().getColor(R.color.c_brand);
                    SpannableString spannableString = new SpannableString(getString(R.string.no_result_hint, key));
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                    // Colors key.length() characters starting at index 4 of the formatted hint, so
                    // the hint must place the keyword at offset 4; for key "abc" the span covers
                    // indexes 4 to 7.
                    spannableString.setSpan(colorSpan, 4, key.length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    noResultTV.setText(spannableString);
                }
            }
            mAdapter.setKey(key);
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.img_delete, R.id.back, com.belrebex.uban.R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_delete:
                if (etSearch != null) {
                    // Clearing the text only hides the delete icon through the watcher; the shown
                    // results stay until the next search.
                    etSearch.setText("");
                }
                break;
            case R.id.back:
                hideKeyBoard();
                finish();
                break;
            case com.belrebex.uban.R.id.search:
                // Runs the same search as the Enter key; an empty box clears the results.
                search(etSearch.getText().toString());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on results from the download screen started with request code 500; a
        // del_fileid of -1 or none means nothing was deleted.
        if (resultCode == RESULT_OK
                && requestCode == 500) {
            if (data != null) {
                long fileId = data.getLongExtra("del_fileid", -1);
                if (fileId != -1) {
                    // Stops at the first item whose id matches, so at most one entry is deleted.
                    for (DiskFileInfoVo item : mList) {
                        if (item.getId() == fileId) {
                            delFiles(item);
                            break;
                        }
                    }
                }
            }
        }
    }

    private void delFiles(DiskFileInfoVo vo) {
        if (null != vo) {
            // The server deletion runs first. The item leaves mList only after it completes, so on
            // failure it stays visible and the error is shown instead.
            mCompositeSubscription.add(new CloudDiskManagerImpl().delData(vo)
                    .compose(TransformUtils.completablesSchedule())
                    .subscribeWith(new DisposableCompletableObserver() {
                        @Override
                        public void onComplete() {
                            mList.remove(vo);
                            mAdapter.notifyDataSetChanged();
                            toast(R.string.disk_del_success);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorCodeUtil.handleCloudDisk(e, (code, msg) -> toast(msg));
                        }
                    }));
        }
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().length() > 0)
                imgDelete.setVisibility(View.VISIBLE);
            else
                imgDelete.setVisibility(View.GONE);

        }
    };

}
