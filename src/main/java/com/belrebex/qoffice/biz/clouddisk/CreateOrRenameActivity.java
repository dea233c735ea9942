/*
 * Collects a name from the user and either creates a directory or renames a file or directory, in
 * one of three back ends: the cloud disk, an org shared space, or a group space. Each of the four
 * static launchers fills the Intent with extras and a request code. onCreate reads those extras
 * into fields, picks the title and hint, and pre-fills the name with any file extension split off
 * into suffix. A TextWatcher strips the listed characters and enables the confirm button only for
 * non-blank text. On confirm, createOrRename routes by groupToken/groupId, then isShare, then
 * isCreate; success returns the server object with RESULT_OK and finishes, while failure shows a
 * toast and keeps the screen open.
 */
package com.belrebex.qoffice.biz.clouddisk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.widget.textview.NoneEmojiEditText;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.clouddisk.data.CloudDiskManager;
import com.belrebex.qoffice.biz.clouddisk.data.CloudDiskManagerImpl;
import com.belrebex.qoffice.biz.clouddisk.model.CloudDiskSpaceVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.im.file.data.GroupSpacesManager;
import com.belrebex.qoffice.biz.im.file.data.GroupSpacesManagerImp;
import com.belrebex.qoffice.biz.im.file.model.GroupSpaceFileVo;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 新建目录、重命名
 */
public class CreateOrRenameActivity extends SwipeBackActivity {

    /**
     * Request codes passed to startActivityForResult, so the caller's onActivityResult can tell
     * which launcher opened the screen; start uses RENAME_GROUP even when its isCreate argument is
     * true.
     */
    public static final int CREATE = 997;
    public static final int RENAME = 998;
    public static final int RENAME_GROUP = 995;
    public static final int CREATE_GROUP_DIR = 996;

    @BindView(com.belrebex.uban.R.id.title_bar) TitleTopBar topBar;
    @BindView(R.id.btnRight) TextView btnRight;
    @BindView(com.belrebex.uban.R.id.et_name) NoneEmojiEditText etName;
    @BindView(com.belrebex.uban.R.id.icon_del) ImageView iconDel;

    /**
     * Decides whether an extension is split off for renaming and which hint is shown; for group
     * items it is taken from groupSpaceFileVo.
     */
    private boolean isDir;
    private boolean isCreate = false;
    private boolean isShare;
    private long orgId;
    private int shareType;
    private long shareId;
    private long parentDirId;
    private long fileId;
    private String groupToken;
    private long groupId;
    private CloudDiskManager manager;
    private GroupSpacesManager groupSpacesManager;
    /**
     * Extension of the original file name, kept out of the edit box and re-added on confirm; it
     * stays null when creating or when the item is a directory.
     */
    private CharSequence suffix = null;

    /**
     * Held in a field so afterTextChanged can detach and re-attach itself while it rewrites the
     * text.
     */
    private TextWatcher mTextWatcher;

    /**
     * Group item being renamed; after a successful rename its name and time are changed and it is
     * sent back as the result.
     */
    private GroupSpaceFileVo groupSpaceFileVo;


    /**
     * Opens the screen to rename a cloud disk item with request code RENAME; with isShare true the
     * rename goes to the shared-space call, which uses only orgId, shareId and the name.
     */
    public static void startREname(Activity activity, long orgId, int shareType, long shareId, long id,
            boolean isDir, String name, boolean isShare) {
        Intent intent = new Intent(activity, CreateOrRenameActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("shareType", shareType);
        intent.putExtra("shareId", shareId);
        intent.putExtra("id", id);
        intent.putExtra("isDir", isDir);
        intent.putExtra("name", name);
        intent.putExtra("isCreate", false);
        intent.putExtra("isShare", isShare);
        activity.startActivityForResult(intent, RENAME);
    }

    /**
     * Opens the screen for a new directory under dirId with request code CREATE; no name is
     * passed, so the box starts empty and confirm starts disabled.
     */
    public static void startCreate(Activity activity, long orgId, int shareType, long shareId, long dirId,
            boolean isShare) {
        Intent intent = new Intent(activity, CreateOrRenameActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("shareType", shareType);
        intent.putExtra("shareId", shareId);
        intent.putExtra("dirId", dirId);
        intent.putExtra("isCreate", true);
        intent.putExtra("isShare", isShare);
        activity.startActivityForResult(intent, CREATE);
    }

    /**
     * Opens the screen for a group space item with request code RENAME_GROUP; the id, directory
     * flag and current name all come from groupSpaceFileVo, which travels as a Serializable extra.
     */
    public static void start(Activity activity, String groupToken, long groupId, GroupSpaceFileVo groupSpaceFileVo,
            boolean isCreate) {
        Intent intent = new Intent(activity, CreateOrRenameActivity.class);
        intent.putExtra("groupToken", groupToken);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupSpaceFileVo", groupSpaceFileVo);
        intent.putExtra("isCreate", isCreate);
        activity.startActivityForResult(intent, RENAME_GROUP);
    }

    /**
     * groupToken must be non-empty and groupId non-zero, or createOrRename skips the group path
     * and calls the cloud disk instead.
     */
    public static void createGroupDir(Activity activity, String groupToken, long groupId, long dirId) {
        Intent intent = new Intent(activity, CreateOrRenameActivity.class);
        intent.putExtra("groupToken", groupToken);
        intent.putExtra("groupId", groupId);
        intent.putExtra("dirId", dirId);
        intent.putExtra("isCreate", true);
        activity.startActivityForResult(intent, CREATE_GROUP_DIR);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.belrebex.uban.R.layout.activity_create_or_rename);
        ButterKnife.bind(this);
        initBack();
        showSoftKeyBoard(this, etName);

        manager = new CloudDiskManagerImpl();
        groupSpacesManager = new GroupSpacesManagerImp();
        // Extras a launcher did not set read as 0, false or null, so fields that belong to the
        // other launchers keep those defaults.
        orgId = getIntent().getLongExtra("orgId", 0);
        shareType = getIntent().getIntExtra("shareType", 0);
        shareId = getIntent().getLongExtra("shareId", 0);
        parentDirId = getIntent().getLongExtra("dirId", 0);
        fileId = getIntent().getLongExtra("id", 0);
        groupId = getIntent().getLongExtra("groupId", 0);
        parentDirId = getIntent().getLongExtra("dirId", 0);
        isCreate = getIntent().getBooleanExtra("isCreate", false);
        isDir = getIntent().getBooleanExtra("isDir", false);
        isShare = getIntent().getBooleanExtra("isShare", false);
        groupToken = getIntent().getStringExtra("groupToken");
        String name = getIntent().getStringExtra("name");
        groupSpaceFileVo = (GroupSpaceFileVo) getIntent().getSerializableExtra("groupSpaceFileVo");
        // A group item overrides the id, the directory flag and the name read from the plain
        // extras.
        if (groupSpaceFileVo != null) {
            fileId = groupSpaceFileVo.id;
            isDir = groupSpaceFileVo.isDir;
            name = groupSpaceFileVo.name;
        }
        if (isCreate) {
            topBar.setTitle(com.belrebex.uban.R.string.disk_new_dir);
            etName.setHint(com.belrebex.uban.R.string.disk_dir_name_hint);
        } else {
            topBar.setTitle(com.belrebex.uban.R.string.disk_re_name);
            etName.setHint(isDir ? com.belrebex.uban.R.string.disk_dir_name_hint : com.belrebex.uban.R.string
                    .disk_name_hint);
        }

        if (!TextUtils.isEmpty(name)) {
            iconDel.setVisibility(View.VISIBLE);
            //设置文件名和后缀
            if (!isDir) {
                // The text is cut at the last dot, so "a.b.txt" shows "a.b"; a name without a dot
                // is shown whole, while the extension itself comes from
                // FileUtils.getExtensionName.
                suffix = FileUtils.getExtensionName(name);
                int index = name.lastIndexOf(".");
                if (index != -1) {
                    name = name.subSequence(0, index).toString();
                }
            }
            etName.setText(name);
            // Puts the cursor after the last character.
            etName.setSelection(etName.getText().toString().length());
        } else {
            iconDel.setVisibility(View.GONE);
        }

        // The name was set before the watcher is attached, so a pre-filled name leaves confirm
        // disabled until the text is edited.
        btnRight.setEnabled(false);
        mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                Pattern keyword;
                // Every character from the bracketed set is removed, e.g. typing "a/b" leaves
                // "ab".
                keyword = Pattern.compile("[/\\\\:*”?<>|]");
                Matcher mm = keyword.matcher(s.toString());
                if (mm.find()) {
                    // The watcher is detached so that the setText below does not call
                    // afterTextChanged again from inside itself.
                    etName.removeTextChangedListener(mTextWatcher);
                    String temp = mm.replaceAll("");
                    etName.setText(temp);
                    // s now points at the cleaned text, so the emptiness check below judges what
                    // is actually shown.
                    s = etName.getText();
                    etName.setSelection(TextUtils.isEmpty(s) ? 0 : temp.length());
                    etName.addTextChangedListener(mTextWatcher);
                }
                // Text of only spaces counts as empty: "   " hides the clear icon and disables
                // confirm.
                if (s == null || TextUtils.isEmpty(s.toString()) || TextUtils.isEmpty(s.toString().trim())) {
                    iconDel.setVisibility(View.GONE);
                    btnRight.setEnabled(false);
                } else {
                    iconDel.setVisibility(View.VISIBLE);
                    btnRight.setEnabled(true);
                }
            }
        };

        etName.addTextChangedListener(mTextWatcher);

    }

    @OnClick({R.id.btnRight, com.belrebex.uban.R.id.icon_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnRight:
                // The name is trimmed, and for a rename the saved extension is added back, so
                // "notes" with suffix "txt" is sent as "notes.txt"; creation never adds it.
                String name = etName.getText().toString().trim();
                if (!isCreate && suffix != null && !TextUtils.isEmpty(suffix)) {
                    name += "." + suffix;
                }
                createOrRename(name);
                break;
            case com.belrebex.uban.R.id.icon_del:
                // Clearing fires the watcher, which hides this icon and disables confirm.
                etName.setText("");
                break;
            default:
                break;
        }
    }

    private void createOrRename(final String name) {
        // The group check runs first, so a group launch never reaches the cloud disk calls.
        if (!TextUtils.isEmpty(groupToken) && groupId != 0) {
            modifyGroupFile(name);
            return;
        }

        if (isShare) {

            // isCreate picks between adding and editing the shared space; the subscription goes
            // into mCompositeSubscription with the others.
            mCompositeSubscription.add(manager.addOrEditOrgShare(isCreate, orgId, shareId, name)
                    .compose(TransformUtils.schedule())
                    .subscribeWith(new DisposableObserver<CloudDiskSpaceVo>() {
                        @Override
                        public void onNext(CloudDiskSpaceVo cloudDiskSpaceVo) {
                            Intent intent = new Intent();
                            // This path returns a CloudDiskSpaceVo under "diskSpaceVo", while the
                            // other paths use the key "diskFileInfoVo".
                            intent.putExtra("diskSpaceVo", cloudDiskSpaceVo);
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {

                            // ErrorCodeUtil turns the failure into a message shown as a toast; no
                            // result is set and the screen stays open for another try.
                            ErrorCodeUtil.handleCloudDisk(e, (code, errorMsg) -> toast(errorMsg));
                        }

                        @Override
                        public void onComplete() {

                        }
                    }));
        } else {
            Observable<DiskFileInfoVo> observable;
            if (isCreate) {
                // New directory under parentDirId, the dirId passed to startCreate.
                observable = manager.addDir(orgId, shareType, shareId, parentDirId, false, name);
            } else {
                // Renames the item whose id came from startREname; isDir is passed on with it.
                observable = manager.modifyName(isDir, orgId, shareType, shareId, fileId, name);
            }

            mCompositeSubscription.add(observable.compose(TransformUtils.schedule())
                    .subscribeWith(new DisposableObserver<DiskFileInfoVo>() {
                        @Override
                        public void onNext(DiskFileInfoVo diskFileInfoVo) {
                            Intent intent = new Intent();
                            intent.putExtra("diskFileInfoVo", diskFileInfoVo);
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {

                            ErrorCodeUtil.handleCloudDisk(e, (code, errorMsg) -> toast(errorMsg));
                        }

                        @Override
                        public void onComplete() {

                        }
                    }));
        }
    }

    /**
     * Group counterpart of createOrRename: creating returns the new GroupSpaceFileVo, while
     * renaming completes without a value and so builds its result from the local object.
     */
    private void modifyGroupFile(final String name) {
        if (isCreate) {
            mCompositeSubscription.add(groupSpacesManager.addDir(groupId, groupToken, parentDirId, name).compose
                    (TransformUtils.<GroupSpaceFileVo>schedule()).subscribe(new Consumer<GroupSpaceFileVo>() {
                @Override
                public void accept(GroupSpaceFileVo groupSpaceFileVo) throws Exception {
                    Intent intent = new Intent();
                    intent.putExtra("diskFileInfoVo", groupSpaceFileVo);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    ErrorCodeUtil.handleCloudDisk(throwable, (code, msg) -> toast(msg));
                }
            }));
        } else {
            mCompositeSubscription.add(
                    groupSpacesManager.modifyName(groupId, groupToken, fileId, name, isDir).compose(TransformUtils
                            .completablesSchedule()).subscribe(new Action() {
                        @Override
                        public void run() throws Exception {
                            // The rename call returns no item, so the new name and the current
                            // time in milliseconds are written into groupSpaceFileVo, which is set
                            // only when the screen was opened by start.
                            groupSpaceFileVo.name = name;
                            groupSpaceFileVo.time = System.currentTimeMillis();
                            Intent intent = new Intent();
                            intent.putExtra("diskFileInfoVo", groupSpaceFileVo);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Failure is handled as on the cloud disk paths: a toast, no result,
                            // the screen stays open.
                            ErrorCodeUtil.handleCloudDisk(throwable, (code, msg) -> toast(msg));
                        }
                    })
            );
        }
    }

}
