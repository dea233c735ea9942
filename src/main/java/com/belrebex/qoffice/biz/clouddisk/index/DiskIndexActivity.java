/*
 * Shows the cloud-disk entry screen for one organization, with a personal space, a public space
 * and a share list, plus storage usage and a banner the user can dismiss. The selectType extra
 * makes the same screen serve both plain browsing and a select mode. In select mode the entries
 * open pickers with request code SELECT, and onActivityResult hands an OK result back to the
 * caller and closes. onCreate reads the extras and sets up the views once. onResume re-queries
 * storage totals and the public-space settings each time, updating sizes, the secure icon, the
 * settings button and whether the public entry can be clicked.
 */
package com.belrebex.qoffice.biz.clouddisk.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.FileUtil;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.core.utils.Once;
import com.belrebex.core.utils.ShowDialogUtil2;
import com.belrebex.core.widget.dialog.FuncIntroDialogV2;
import com.belrebex.qoffice.biz.clouddisk.DownloadManager;
import com.belrebex.qoffice.biz.clouddisk.data.CloudDiskManager;
import com.belrebex.qoffice.biz.clouddisk.data.CloudDiskManagerImpl;
import com.belrebex.qoffice.biz.clouddisk.filelist.FileListActivity;
import com.belrebex.qoffice.biz.clouddisk.model.CloudDiskSpaceVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskIndexInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskStatInfo;
import com.belrebex.qoffice.biz.clouddisk.search.DiskSearchActivity;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.clouddisk.sharefilelist.ShareFileListActivity;
import com.belrebex.qoffice.biz.clouddisk.widget.BaseItemMenu;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class DiskIndexActivity extends SwipeBackActivity {
    @BindView(com.belrebex.hwm.R.id.back)
    FontIcon back;
    @BindView(com.belrebex.hwm.R.id.close_btn)
    View closeBtn;
    @BindView(R.id.all_size_view)
    TextView allSizeView;
    @BindView(R.id.my_file_item)
    BaseItemMenu myFileItem;
    @BindView(R.id.title_bar)
    TitleTopBar titleTopBar;
    @BindView(R.id.public_item)
    BaseItemMenu publicItem;
    @BindView(R.id.share_item)
    BaseItemMenu shareItem;
    @BindView(R.id.org_name_title)
    TextView orgNameTitle;
    @BindView(com.belrebex.hwm.R.id.banner_view)
    View bannerView;
    @BindView(com.belrebex.hwm.R.id.action_search)
    View searchBtn;
    @BindView(com.belrebex.hwm.R.id.web_url)
    TextView webUrl;

    /**
     * Data source for both queries made in onResume; it is created in onCreate, so it is null
     * before that.
     */
    private CloudDiskManager manager;

    // 0 = normal browsing, > 0 = opened to select a directory or file
    private int selectType = 0;

    /**
     * Request code for the pickers started from this screen; onActivityResult forwards their data
     * and closes on this code.
     */
    public final static int SELECT = 1000;
    /**
     * Files passed on to the pickers; only startCopy puts them in the intent, so for other
     * launches this stays null.
     */
    private ArrayList<DiskFileInfoVo> selectDiskFileInfoVos;
    /**
     * The group token and id are set only by the six-argument startSelectDir; otherwise the token
     * is null and the id defaults to 0.
     */
    private String groupToken;
    private long groupId;
    /**
     * Organization whose spaces are shown; if the launching intent carries none, onCreate falls
     * back to the current organization from AccountManager.
     */
    long orgId;

    /**
     * Browsing launch with no extras, so selectType stays 0 and orgId falls back to the current
     * organization.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DiskIndexActivity.class);
        context.startActivity(intent);
    }

    /**
     * Starts select mode with type 1 and expects a result under requestCode.
     */
    public static void start(Activity context, long orgId, int requestCode) {
        Intent intent = new Intent(context, DiskIndexActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("selectType", 1);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startSelectDir(Activity activity, long orgId, int selectType, int requestCode) {
        Intent intent = new Intent(activity, DiskIndexActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("selectType", selectType);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the variant above, but it also carries the group token and id, which the pickers
     * receive unchanged.
     */
    public static void startSelectDir(Activity activity, long orgId, String groupToken, long groupId, int selectType, int requestCode) {
        Intent intent = new Intent(activity, DiskIndexActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("groupToken", groupToken);
        intent.putExtra("groupId", groupId);
        intent.putExtra("selectType", selectType);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startCopy(Context context, long orgId, DiskFileInfoVo diskFileInfoVo) {
        ArrayList<DiskFileInfoVo> list = new ArrayList<>();
        list.add(diskFileInfoVo);
        Intent intent = new Intent(context, DiskIndexActivity.class);
        // A non-positive orgId is replaced: for example, 0 becomes the current organization's id.
        orgId = (orgId <= 0) ? AccountManager.getInstance().getCurrentOrgId() : orgId;
        intent.putExtra("orgId", orgId);
        intent.putExtra("diskFileInfoVos", list);
        // select type 6: copy
        intent.putExtra("selectType", 6);
        // Started without a result request, so the copy flow does not report back to the caller.
        context.startActivity(intent);
    }

    @OnClick({com.belrebex.hwm.R.id.action_search, com.belrebex.hwm.R.id.close_btn, com.belrebex.hwm.R.id.help_iv, R.id.my_file_item, R.id.share_item, R.id.public_item})
    public void onViewClicked(View view) {
        // In select mode, the personal and public entries open the same picker and differ only in
        // the argument after groupId (1 versus 2). The share entry opens its list in either mode,
        // passes the current selectType and logs its click event in both modes.
        switch (view.getId()) {
            case com.belrebex.hwm.R.id.action_search:
                DiskSearchActivity.start(DiskIndexActivity.this, orgId);
                break;
            case com.belrebex.hwm.R.id.close_btn:
                bannerView.setVisibility(View.GONE);
                // Storing false keeps the banner hidden on later launches, since initBanner reads
                // this key.
                SharePrefsManager.getInstance().putBoolean("disk_index_banner", false);
                break;
            case com.belrebex.hwm.R.id.help_iv:
                CommonWebViewActivity.startActivity(this, "https://note.api.cloudoffice.example/u-h5/show/index.html?name=Clouddisk_document-cy&dadian=");
                break;
            case R.id.my_file_item:
                if (selectType > 0) {
                    DiskSelectDirOrFileActivity.start(DiskIndexActivity.this, selectType, orgId,
                            groupToken, groupId, 1, 0, -1, selectDiskFileInfoVos, SELECT);
                } else {
                    FileListActivity.startPersona(DiskIndexActivity.this);
                    DataClick.onEvent(EventConstant.cloudstorage_mycloud_click);
                }
                break;
            case R.id.public_item:
                if (selectType > 0) {
                    DiskSelectDirOrFileActivity.start(DiskIndexActivity.this, selectType, orgId,
                            groupToken, groupId, 2, 0, -1, selectDiskFileInfoVos, SELECT);
                } else {
                    FileListActivity.startPublic(DiskIndexActivity.this, orgId);
                    DataClick.onEvent(EventConstant.cloudstorage_businesscloud_public_click);
                }
                break;
            case R.id.share_item:
                ShareFileListActivity.start(DiskIndexActivity.this, orgId, groupToken, groupId, selectType, SELECT, selectDiskFileInfoVos);
                DataClick.onEvent(EventConstant.cloudstorage_businesscloud_share_click);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disk_index);
        // Binding must happen before any view field is used; everything below relies on the bound
        // views.
        ButterKnife.bind(this);
        initBack();
        orgId = getIntent().getLongExtra("orgId", AccountManager.getInstance().getCurrentOrgId());
        orgNameTitle.setText(AccountManager.getInstance().getOrgNameByOid(orgId));
        // A missing extra gives 0, which means browsing; any positive value switches the entries
        // to picker behavior.
        selectType = getIntent().getIntExtra("selectType", 0);
        groupToken = getIntent().getStringExtra("groupToken");
        groupId = getIntent().getLongExtra("groupId", 0);
        // Unchecked cast of the serializable extra; the result is null unless the launch came from
        // startCopy.
        selectDiskFileInfoVos = (ArrayList<DiskFileInfoVo>) getIntent().getSerializableExtra("diskFileInfoVos");
        manager = new CloudDiskManagerImpl();

        webUrl.setText(getString(com.belrebex.hwm.R.string.disk_index_banner_tip, "web.cloudoffice.example"));
        initBanner();
        // Pickers offer neither search nor help, so both buttons are removed in select mode.
        if (selectType > 0) {
            searchBtn.setVisibility(View.GONE);
            titleTopBar.getHelpIv().setVisibility(View.GONE);
        }

        // Help is also hidden unless one of the two CommonUtils checks passes, whatever the mode.
        if (!CommonUtils.isCaiyun() && !CommonUtils.isHunan()) {
            titleTopBar.getHelpIv().setVisibility(View.GONE);
        }
        buildMyFileView();
        DownloadManager.getInstance().check();
    }

    /**
     * Called from onCreate to show or hide the banner from the stored preference. The banner's close
     * button still stores false under the same key.
     */
    private void initBanner() {
        // The default of true means the banner shows until the close button has stored false.
        boolean showBanner = SharePrefsManager.getInstance().getBoolean("disk_index_banner", true);
        bannerView.setVisibility(showBanner ? View.VISIBLE : View.GONE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both queries run on every resume, so totals and public-space settings reflect changes
        // made in child screens once the user returns.
        getAllStorageInfo();
        getPublicData();
    }

    private void buildMyFileView() {
        myFileItem.setIcon(com.belrebex.hwm.R.string.icon_font_wo68);
        myFileItem.setHaveBg(true);
        myFileItem.setTitle(R.string.disk_my_file);

        publicItem.setIconColor(com.belrebex.hwm.R.color.c_a_blue);
        publicItem.setSubTitle(getString(R.string.disk_public_sub_title));

        shareItem.setIconColor(com.belrebex.hwm.R.color.c_a_blue);
        shareItem.setSubTitle(getString(R.string.disk_share_sub_title));
    }

    private void getAllStorageInfo() {
        // The one-element list holds this screen's organization; the local name shadows the field,
        // which is why the field is read as this.orgId.
        ArrayList<Long> orgId = new ArrayList<>();
        orgId.add(this.orgId);
        // The returned disposable is kept in mCompositeSubscription together with the one from
        // getPublicData.
        mCompositeSubscription.add(manager.getAllStorageInfo(orgId)
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<DiskIndexInfoVo>() {
                    @Override
                    public void onNext(DiskIndexInfoVo diskIndexInfoVo) {
                        // The personal entry shows the user-level stats; the per-organization map
                        // then fills the total at the top.
                        myFileItem.setSizeTv(getDiskSize(diskIndexInfoVo.mDiskStatInfo));
                        if (diskIndexInfoVo.orgInfos == null || diskIndexInfoVo.orgInfos.isEmpty()) {
                            return;
                        }
                        // Each non-null entry overwrites allSizeView, so if the map holds several
                        // organizations, the one visited last is shown.
                        for (Long value : diskIndexInfoVo.orgInfos.keySet()) {
                            DiskStatInfo spaceInfo = diskIndexInfoVo.orgInfos.get(value);
                            if (spaceInfo != null) {
                                allSizeView.setText(getDiskSize(spaceInfo));
                            }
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

    /**
     * Formats usage as used/total, and a negative totalSize shows the unlimited string: useSize
     * 1024 with totalSize -1 gives the converted 1024, a slash, then that string.
     */
    private String getDiskSize(DiskStatInfo diskStatInfo) {
        String size = (diskStatInfo.totalSize < 0 ? getString(R.string.unlimited) : FileUtil.convertFileSize(diskStatInfo.totalSize));
        // Because the left operand is already a String, '/' is appended as a character rather than
        // added as a number.
        return FileUtil.convertFileSize(diskStatInfo.useSize) + '/' + size;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, including a cancelled picker, leaves this screen open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT:
                    if (data != null) {
                        // The picker's data goes back unchanged to whoever started this screen;
                        // the screen closes even when data is null, and then no result is set
                        // here.
                        setResult(RESULT_OK, data);
                    }
                    finish();
                    break;
                // Request code 6 only closes this screen and passes no data on.
                case 6:
                    finish();
                    break;
            }
        }
    }

    private void getPublicData() {
        mCompositeSubscription.add(manager.getOrgPublicData(orgId)
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<Pair<Boolean, CloudDiskSpaceVo>>() {
                    @Override
                    public void onNext(Pair<Boolean, CloudDiskSpaceVo> booleanCloudDiskSpaceVoPair) {
                        // second holds the space settings; first decides whether the intro dialog
                        // is offered.
                        setSecureView(publicItem, booleanCloudDiskSpaceVoPair.second);
                        if(booleanCloudDiskSpaceVoPair.first){
                            showAdminDialog(booleanCloudDiskSpaceVoPair.second);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ErrorCodeUtil maps the error and the message is shown as a toast; the
                        // error code itself is not used.
                        ErrorCodeUtil.handleCloudDisk(e, (code, error) -> {
                            toast(error);
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    private void showAdminDialog(CloudDiskSpaceVo cloudDiskSpaceVo) {
        // Once gates the dialog under the key firstuseDisk; the lambda chooses which dialog
        // variant to show.
        new Once(this).showCommon("firstuseDisk", ()-> {
            // Only a browsing user with optType 2 gets the variant whose learn-more action opens
            // the public file list; everyone else sees the plain intro.
            if(selectType == 0 && cloudDiskSpaceVo.optType==2) {
                ShowDialogUtil2.showSimpleFreshDialog(DiskIndexActivity.this, com.belrebex.hwm.R.drawable.disk_ts, R.string.disk_intro_title
                        ,getResources().getStringArray(R.array.disk_intro), new FuncIntroDialogV2.LearnMoreListener() {
                            @Override
                            public void onCkicked(View view) {
                                FileListActivity.startPublic(DiskIndexActivity.this,orgId);
                            }
                        });
            }else {
                ShowDialogUtil2.showSimpleFreshDialog(DiskIndexActivity.this, com.belrebex.hwm.R.drawable.disk_ts, R.string.disk_intro_title
                        ,getResources().getStringArray(R.array.disk_intro));
            }
        });

    }


    /**
     * Called for the public entry after each public-space query; it sets the secure icon, the
     * settings button and whether the entry can be picked.
     */
    private void setSecureView(BaseItemMenu baseItemMenu, CloudDiskSpaceVo cloudDiskSpaceVo) {
        baseItemMenu.getSecureIcon().setVisibility(cloudDiskSpaceVo.openSafe ? View.VISIBLE : View.GONE);
        // The settings button, which opens SpaceSetting for the space's org, appears only in
        // browsing mode with optType 2; each call sets a new listener in place of the old one.
        if(selectType == 0 && cloudDiskSpaceVo.optType==2){
            baseItemMenu.getSettingBtn().setVisibility(View.VISIBLE);
            baseItemMenu.getSettingBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpaceSetting.start(DiskIndexActivity.this,cloudDiskSpaceVo.orgId,0);
                }
            });
        }else {
            baseItemMenu.getSettingBtn().setVisibility(View.GONE);
        }

        // in select mode a secured space is only selectable for select type 4
        if (selectType > 0) {
            if (cloudDiskSpaceVo.openSafe) {
                // Example: selectType 3 with openSafe true dims the entry to half alpha and
                // disables clicks, while selectType 4 keeps it fully usable.
                switch (selectType) {
                    case 1:
                    case 3:
                        selectStatus(baseItemMenu, false);
                        break;
                    case 4:
                        selectStatus(baseItemMenu, true);
                        break;
                    default:
                        selectStatus(baseItemMenu, false);
                        break;
                }
            } else {
                selectStatus(baseItemMenu, true);
            }
        } else {
            // Browsing mode restores the full style here, undoing any dimming from an earlier
            // call.
            selectStatus(baseItemMenu, true);
        }
    }

    /**
     * A selectable item gets the click-feedback background, full opacity and clickability; any
     * other item loses the background, drops to 0.5 alpha and stops taking clicks.
     */
    private void selectStatus(BaseItemMenu menu, boolean isSelect) {
        menu.setBackgroundDrawable(isSelect ? ContextCompat.getDrawable(this, com.belrebex.hwm.R.drawable.white_item_click)
                : null);
        menu.setAlpha(isSelect ? 1f : 0.5f);
        menu.setClickable(isSelect);
    }

}
