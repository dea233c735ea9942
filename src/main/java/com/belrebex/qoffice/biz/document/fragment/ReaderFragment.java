/*
 * Previews one file inside a host activity and offers actions on it through a bottom menu bar. One
 * of four newInstance factories writes the source into the arguments, onCreate copies them into
 * fields, and onCreateView binds the views and runs initView. initView first calls loadFile to
 * embed a reader child fragment chosen by file extension, then collects Menu entries and lays them
 * out as buttons, moving those past the fourth into a popup when there are more than five. Actions
 * start other screens, return a result to the host activity, or run RxJava copies whose outcome
 * returns through the two observer classes. A save-to-disk pick returns through onActivityResult
 * with request code 114, and the "type" argument switches the screen into a mode that names and
 * posts a generated PDF.
 */
package com.belrebex.qoffice.biz.document.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.MBaseFragment;
import com.belrebex.base.core.db.entity.CloudDiskFileEntity;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.utils.FileIconHelper;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.TopRightPopupView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.common.CommonWebviewFragment;
import com.belrebex.core.eventbus.IntelligentEvent;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.widget.ChatBgView;
import com.belrebex.filestorage.FileStorageInterface;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.appcenter.data.AppCenterManager;
import com.belrebex.qoffice.biz.clouddisk.CreateOrRenameActivity;
import com.belrebex.qoffice.biz.clouddisk.DiskUtils;
import com.belrebex.qoffice.biz.clouddisk.DownloadManager;
import com.belrebex.qoffice.biz.clouddisk.data.CloudDiskManager;
import com.belrebex.qoffice.biz.clouddisk.data.CloudDiskManagerImpl;
import com.belrebex.qoffice.biz.clouddisk.download.DownloadFileActivity;
import com.belrebex.qoffice.biz.clouddisk.index.DiskIndexActivity;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.CroppereeEvent;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.im.file.data.FileCenterManagerImp;
import com.belrebex.qoffice.biz.im.file.model.GroupSpaceFileVo;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.office.FileReaderFragment;
import com.belrebex.qoffice.biz.office.ImageReadFragment;
import com.belrebex.qoffice.biz.office.NewOfficeReaderFragment;
import com.belrebex.qoffice.biz.office.NewPdfReaderFragment;
import com.belrebex.qoffice.biz.office.OfficeReaderFragment;
import com.belrebex.qoffice.biz.office.VideoReadFragment;
import com.belrebex.qoffice.biz.office.printer.PrinterUtil;
import com.belrebex.qoffice.biz.rolodex.utils.scan.FileUtils;
import com.belrebex.qoffice.biz.selectfile.ChoiceopenFileAppActivity;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.router.service.MailManagerService;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements OnActivityResultListener so the host activity can pass on the result of the directory
 * picker started in saveDisk.
 */
public class ReaderFragment extends MBaseFragment implements AppBaseActivity.OnActivityResultListener {

    /**
     * Bundle keys shared by the factories and onCreate; the other keys, such as "type", "orgId"
     * and "diskVo", are written as literals.
     */
    public static final String FILE_PATH = "filePath";
    public static final String FILE_URL = "fileUrl";
    public static final String FILE_NAME = "fileName";
    public static final String FILE_SIZE = "fileSize";

    /**
     * The bottom area that is hidden in the hide modes and slid by hideOrShowMenu.
     */
    @BindView(R.id.ll_container)
    View container_view;

    @BindView(R.id.title_layout)
    TitleTopBar mTxtTitle;
    @BindView(com.belrebex.uban.R.id.file_info_layout)
    LinearLayout fileInfoLayout;
    @BindView(R.id.file_type)
    FileIcon fileType;
    @BindView(com.belrebex.uban.R.id.file_name)
    TextView fileName;
    @BindView(R.id.content_layout)
    LinearLayout bottomContent;
    @BindView(R.id.tip_tv)
    TextView tipTv;
    /**
     * Reused in the type modes as the done button that opens the naming dialog; its text is set at
     * runtime.
     */
    @BindView(com.belrebex.uban.R.id.btn_edit_online)
    View btnEditOnline;
    /**
     * Shown for files with safeOptType 1 and for masked diskVo sources, hidden otherwise.
     */
    @BindView(com.belrebex.uban.R.id.water)
    ChatBgView water;

    /**
     * Menu entries collected by initView in display order; that order decides which entries go to
     * the overflow popup.
     */
    private ArrayList<Menu> menus = new ArrayList<>();

    private Unbinder unbinder;


    /**
     * Source metadata when the file is opened from a disk or group-space listing; the
     * DiskFileInfoVo or GroupSpaceFileVo subtype decides which menus and permission checks apply.
     */
    private BaseFileInfo diskFileInfoVo;
    /**
     * Source metadata for a DiskVo source; when present it takes priority over diskFileInfoVo for
     * title, size, renaming and sharing.
     */
    private DiskVo diskVo;
    private String groupToken;
    /**
     * Sharing context passed by the factories; these stay zero or null when a factory does not
     * pass them.
     */
    private long groupId;
    private long orgId;
    private long shareId;
    private int shareType;

    /**
     * Local path of the file; the readers, print, mail, save-picture and local-upload actions all
     * work on this path.
     */
    private String mFilePath;
    /**
     * Remote address, set only for the plain-argument source; shareToFriends forwards it instead
     * of uploading the file when it is set.
     */
    private String mDownloadUrl;
    private long mFileSize;
    private String mTitle;
    /**
     * Set through setHideBar and read once in initView, so it must be set before the view is
     * created to hide the bottom bar.
     */
    private boolean isHide;
    /**
     * The PDF that the naming dialog renames and posts; it is replaced by the renamed file after a
     * successful rename.
     */
    private File orgFile;

    /**
     * Set by loadFile from the extension; initView reads it after calling loadFile, so the
     * save-picture entry matches the current file.
     */
    private boolean isPic = false;

    /**
     * Plain factory for a file given by address and local path; no type is stored, so
     * getInt("type") later reads 0 and none of the type modes apply.
     */
    public static ReaderFragment newInstance(String fileUrl, String filePath, String fileName, long fileSize) {
        ReaderFragment fragment = new ReaderFragment();
        Bundle bundle = new Bundle();
        bundle.putString(FILE_URL, fileUrl);
        bundle.putString(FILE_PATH, filePath);
        bundle.putString(FILE_NAME, fileName);
        bundle.putLong(FILE_SIZE, fileSize);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Adds a type code and an organisation id; orgId must be non-null because putLong unboxes it.
     * Types 100, 101 and 102 switch on the done button in initView, and 103 hides it.
     */
    public static ReaderFragment newInstance(String fileUrl, String filePath, String fileName, long fileSize, Long orgId, int type) {
        ReaderFragment fragment = new ReaderFragment();
        Bundle bundle = new Bundle();
        bundle.putString(FILE_URL, fileUrl);
        bundle.putString(FILE_PATH, filePath);
        bundle.putString(FILE_NAME, fileName);
        bundle.putLong(FILE_SIZE, fileSize);
        bundle.putInt("type", type);
        bundle.putLong("orgId", orgId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Factory for a DiskVo source with its group; groupId is stored as a boxed Long through
     * putSerializable, and onCreate reads it back with getLong.
     */
    public static ReaderFragment newInstance(long groupId, String groupToken, String filePath, DiskVo diskVo) {
        ReaderFragment fragment = new ReaderFragment();
        Bundle bundle = new Bundle();
        bundle.putString(FILE_PATH, filePath);
        bundle.putParcelable("diskVo", diskVo);
        bundle.putSerializable("groupToken", groupToken);
        bundle.putSerializable("groupId", groupId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Factory for a disk or group-space item with its sharing context; putSerializable boxes the
     * long and int values, and getLong and getInt in onCreate still read them.
     */
    public static ReaderFragment newInstance(String groupToken, long groupId, long orgId, int shareType, long shareId, String filePath, BaseFileInfo diskFileInfoVo) {
        ReaderFragment fragment = new ReaderFragment();
        Bundle bundle = new Bundle();
        bundle.putString(FILE_PATH, filePath);
        bundle.putSerializable("diskFileInfoVo", diskFileInfoVo);
        bundle.putSerializable("groupToken", groupToken);
        bundle.putSerializable("groupId", groupId);
        bundle.putSerializable("orgId", orgId);
        bundle.putSerializable("shareType", shareType);
        bundle.putSerializable("shareId", shareId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setHideBar(boolean isHide) {
        this.isHide = isHide;
    }

    /**
     * Applies a rename made elsewhere: mTitle changes and the new name is written into whichever
     * source object is set, checking diskVo first; the title bar is reset to the fixed preview
     * text.
     */
    public void updataName(String name) {
        this.mTitle = name;
        mTxtTitle.setTitle("预览");
        if (diskVo != null) {
            diskVo.setFileName(name);
        } else if (diskFileInfoVo != null) {
            diskFileInfoVo.name = name;
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments every field keeps its default and cloudDiskManager stays null.
        if (getArguments() == null) {
            return;
        }

        mFilePath = getArguments().getString(FILE_PATH);
        // Chooses the PDF used by the naming mode: type 101 uses the passed path itself, 102 a
        // fixed file name under the app PDF directory, and any other type, including the default
        // 0, the same name under the general PDF directory.
        if (getArguments().getInt("type") == 101) {
            orgFile = new File(mFilePath);
        } else if (getArguments().getInt("type") == 102) {
            orgFile = new File(FileUtils.getAppPDFPath(getActivity()), "shamo123.pdf");
        } else {
            orgFile = new File(FileUtils.getPDFPath(getActivity()), "shamo123.pdf");
        }

        // Missing keys read back as null, 0L or 0, so the fields below stay zero for factories
        // that do not set them.
        diskFileInfoVo = (BaseFileInfo) getArguments().getSerializable("diskFileInfoVo");
        diskVo = getArguments().getParcelable("diskVo");
        groupToken = getArguments().getString("groupToken");
        groupId = getArguments().getLong("groupId");
        shareId = getArguments().getLong("shareId");
        orgId = getArguments().getLong("orgId");
        shareType = getArguments().getInt("shareType");
        // Title and size come from diskVo first, then from diskFileInfoVo, and only then from the
        // plain FILE_URL, FILE_NAME and FILE_SIZE arguments.
        if (diskVo != null) {
            mTitle = diskVo.getFileName();
            mFileSize = diskVo.getFileSize();
        } else if (diskFileInfoVo != null) {
            mTitle = diskFileInfoVo.getName();
            mFileSize = diskFileInfoVo.fileSize;
        } else {
            mDownloadUrl = getArguments().getString(FILE_URL);
            mTitle = getArguments().getString(FILE_NAME);
            mFileSize = getArguments().getLong(FILE_SIZE, 0);
        }

        // A size of zero or less is replaced by the local file's length; for example, fileSize 0
        // for an existing 2048-byte file gives mFileSize 2048, while a missing file leaves the
        // size unchanged.
        if (mFileSize <= 0 && !TextUtils.isEmpty(mFilePath)) {
            File file = new File(mFilePath);
            if (file.exists()) {
                mFileSize = file.length();
            }
        }

        cloudDiskManager = new CloudDiskManagerImpl();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView runs right after binding because it uses the bound views and embeds the child
        // reader.
        View view = inflater.inflate(com.belrebex.uban.R.layout.fragment_reader, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is null when onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private CloudDiskManager cloudDiskManager;

    /**
     * Returns true for a DiskFileInfoVo with shareType 4 and optType 5, or with shareType 2 and
     * safeOptType 1; any other values or source type return false, which leaves the menu bar
     * available.
     */
    private boolean isHideMenuMode() {
        if (diskFileInfoVo instanceof DiskFileInfoVo) {
            if (((DiskFileInfoVo) diskFileInfoVo).shareType == 4 &&
                    ((DiskFileInfoVo) diskFileInfoVo).optType == 5) {
                return true;
            } else if (((DiskFileInfoVo) diskFileInfoVo).shareType == 2) {
                if (((DiskFileInfoVo) diskFileInfoVo).safeOptType == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    private void initView() {
        // The icon and name stay visible only until replaceFragment embeds a reader, which hides
        // this layout.
        fileInfoLayout.setVisibility(View.VISIBLE);
        FileIconHelper.setFileIconRes(fileType, mTitle, "");
        fileName.setText(mTitle);
        mTxtTitle.setTitle("预览");

        // Clearing both the buttons and the list keeps a repeated initView from doubling the menu.
        bottomContent.removeAllViews();
        menus.clear();
        // Must run before the menu is built because it sets isPic; for types it cannot show, it
        // finishes the activity.
        loadFile();
        // The water view is shown for any DiskFileInfoVo with safeOptType 1, even when the menu
        // bar is hidden further down.
        if (diskFileInfoVo != null && (diskFileInfoVo instanceof DiskFileInfoVo) && ((DiskFileInfoVo) diskFileInfoVo).safeOptType == 1) {
            water.setVisibility(View.VISIBLE);
        } else {
            water.setVisibility(View.GONE);
        }
        // Both branches return before any Menu is added, so no buttons are built in these modes.
        if (isHideMenuMode() || isHide) {
            container_view.setVisibility(View.GONE);
            return;
        } else if (diskVo != null && diskVo.isShowMask) {
            container_view.setVisibility(View.GONE);
            water.setVisibility(View.VISIBLE);
            return;
        }

        // Entries are added in display order; forwarding is always the first entry whenever the
        // bar is shown.
        addBottomMenu(R.string.icon_font_zhuanfa, com.belrebex.uban.R.string.disk_menu_send_im, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToFriends();
            }
        });

        AppCenterManager appCenterManager = new AppCenterManager();
        // Offered only for sources that are not a DiskFileInfoVo and only when app-center entry
        // "1" exists; the pick comes back in onActivityResult as request 114.
        if (!(diskFileInfoVo instanceof DiskFileInfoVo) && appCenterManager.haveApp("1")) {
            addBottomMenu(R.string.icon_font_youcun, R.string.save_to_disk, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveDisk();
                }
            });
        }

        if (isPic) {
            addBottomMenu(R.string.icon_font_xiazai2, R.string.operation_save_pic, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DiskUtils.savePic(getActivity(), mFilePath);
                }
            });
        }

        // Mail is offered when app-center entry "16" exists; if the router returns no service, the
        // click does nothing.
        if (appCenterManager.haveApp("16")) {
            addBottomMenu(R.string.icon_font_fayoujian, R.string.operation_send_mail, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DataClick.onEvent(EventConstant.cloudstorage_operate_mail_click);
                    MailManagerService mailManagerService = Router.getService(MailManagerService.class, "mail");
                    if (mailManagerService != null) {
                        mailManagerService.sendMail(getContext(), mFilePath, mTitle);
                    }
                }
            });
        }

        // Edit menus depend on the source subtype: disk files need canEdit, and group-space files
        // need canEditGroupFile, which requires the host to be a DownloadFileActivity.
        if (diskFileInfoVo != null) {
            if ((diskFileInfoVo instanceof DiskFileInfoVo) && canEdit()) {
                buildDiskMenus();
            } else if (diskFileInfoVo instanceof GroupSpaceFileVo && canEditGroupFile()) {
                buildGroupMenus();
            }
        }
        if (PrinterUtil.supportPrint(mFilePath)) {
            addBottomMenu(R.string.icon_font_dayin, R.string.operation_print, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DataClick.onEvent(EventConstant.cloudstorage_operate_print_click);
                    print();
                }
            });

        }

        // The entry for opening in another app appears only while FileStorageInterface.isOpen()
        // returns false.
        if(!FileStorageInterface.isOpen()){
            addBottomMenu(R.string.icon_font_qitayingyongdakai, R.string.other_app_open, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DataClick.onEvent(EventConstant.cloudstorage_operate_otheropen_click);
                    ChoiceopenFileAppActivity.startActivity(getActivity(), mFilePath);
                }
            });
        }

        // With more than five entries only the first four get buttons, and a fifth "more" button
        // opens the rest; for example, seven entries give four buttons plus a popup with entries 4
        // to 6, while exactly five entries are all shown directly.
        if (menus.size() > 5) {
            for (int i = 0; i < 4; i++) {
                buildBottomBtn(menus.get(i));
            }
            final View moreBtn = LayoutInflater.from(getContext()).inflate(com.belrebex.uban.R.layout.item_bottom_btn, bottomContent, false);
            FontIcon fontIcon = moreBtn.findViewById(com.belrebex.uban.R.id.bottom_icon);
            fontIcon.setText(R.string.icon_font_gengduo2);
            TextView textView = (TextView) moreBtn.findViewById(com.belrebex.uban.R.id.bottom_text);
            textView.setText(R.string.more);
            moreBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // subList is a view of menus, so popup positions 0, 1, 2 map to menus 4, 5, 6.
                    showPopupWindow(moreBtn, menus.subList(4, menus.size()));
                }
            });
            bottomContent.addView(moreBtn);
        } else {
            for (int i = 0; i < menus.size(); i++) {
                buildBottomBtn(menus.get(i));
            }
        }

        // Types 100, 101 and 102 replace the menu bar with the single done button that starts the
        // naming dialog.
        if (getArguments() != null) {
            if (getArguments().getInt("type") == 101 || getArguments().getInt("type") == 100 || getArguments().getInt("type") == 102) {
                btnEditOnline.setVisibility(View.VISIBLE);
                ((TextView)btnEditOnline).setText("完成");
                bottomContent.setVisibility(View.GONE);
            }
        }
        // Type 103 hides the done button; this check sits outside the null check above, so it
        // needs the arguments to be set.
        if (getArguments().getInt("type") == 103) {
            btnEditOnline.setVisibility(View.GONE);
        }

    }

    /**
     * One bottom action: icon is the string resource shown by the font-icon view, text is its
     * label, and clickListener runs from either a button or the popup.
     */
    class Menu {
        @StringRes
        public int icon;
        @StringRes
        public int text;
        public View.OnClickListener clickListener;
    }

    /**
     * Rename, delete, move and copy for a DiskFileInfoVo; initView calls this only after its
     * instanceof check, so the cast in the copy entry holds.
     */
    private void buildDiskMenus() {
        addBottomMenu(R.string.icon_font_gongzuobianji, com.belrebex.uban.R.string.disk_re_name, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataClick.onEvent(EventConstant.cloudstorage_operate_rename_click);
                CreateOrRenameActivity.startREname(getActivity(), orgId, shareType, shareId, diskFileInfoVo.id, diskFileInfoVo.isDir, diskFileInfoVo.name, false);
            }
        });
        // Delete removes nothing here: it returns RESULT_OK with the file id under "del_fileid"
        // and closes, leaving the deletion to the caller.
        addBottomMenu(R.string.icon_font_yishanchu, com.belrebex.uban.R.string.disk_del, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataClick.onEvent(EventConstant.cloudstorage_operate_delete_click);
                Intent intent = new Intent();
                intent.putExtra("del_fileid", diskFileInfoVo.id);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
        // Moves a one-item list, starting the picker from the file's own parent directory.
        addBottomMenu(R.string.icon_font_yidong1, com.belrebex.uban.R.string.disk_move, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataClick.onEvent(EventConstant.cloudstorage_operate_move_click);
                ArrayList<BaseFileInfo> data = new ArrayList<>();
                data.add(diskFileInfoVo);
                DiskSelectDirOrFileActivity.startMove(getActivity(), orgId, shareType, shareId, diskFileInfoVo.dirId, data);
            }
        });
        addBottomMenu(R.string.icon_font_fuzhi, com.belrebex.uban.R.string.disk_copy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DiskIndexActivity.startCopy(getActivity(), orgId, (DiskFileInfoVo) diskFileInfoVo);

            }
        });
    }

    /**
     * Group-space variant with rename, delete and move but no copy; the move entry casts the host
     * to DownloadFileActivity to pass its admin flag.
     */
    private void buildGroupMenus() {
        addBottomMenu(R.string.icon_font_gongzuobianji, com.belrebex.uban.R.string.disk_re_name, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateOrRenameActivity.start(getActivity(), groupToken, groupId, (GroupSpaceFileVo) diskFileInfoVo, false);
            }
        });
        addBottomMenu(R.string.icon_font_yishanchu, com.belrebex.uban.R.string.disk_del, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("del_fileid", diskFileInfoVo.id);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
        addBottomMenu(R.string.icon_font_yidong1, com.belrebex.uban.R.string.disk_move, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<BaseFileInfo> baseFileInfos = new ArrayList<>();
                baseFileInfos.add(diskFileInfoVo);
                DiskSelectDirOrFileActivity.startMove(getActivity(), groupToken, groupId, diskFileInfoVo.dirId, baseFileInfos, ((DownloadFileActivity) getActivity()).isAdmin());
            }
        });
    }


    /**
     * A DiskFileInfoVo passes its own optType to DiskUtils.queryCanEdit, and any other subtype is
     * checked as optType 1; diskFileInfoVo must be non-null here.
     */
    private boolean canEdit() {
        if (diskFileInfoVo instanceof DiskFileInfoVo) {
            return DiskUtils.queryCanEdit(((DiskFileInfoVo) diskFileInfoVo).optType, diskFileInfoVo.uid);
        }
        return DiskUtils.queryCanEdit(1, diskFileInfoVo.uid);
    }

    /**
     * Admins of the host DownloadFileActivity may always edit; other users may edit only when the
     * file's uid equals the current user id.
     */
    private boolean canEditGroupFile() {
        DownloadFileActivity activity = (DownloadFileActivity) getActivity();
        if (activity.isAdmin()) {
            return true;
        } else {
            return diskFileInfoVo != null && AccountManager.getInstance().getUserId().equals(diskFileInfoVo.uid);
        }
    }

    /**
     * Only records the entry; the buttons are created later in initView, once the number of
     * entries is known.
     */
    private void addBottomMenu(@StringRes int icon, @StringRes int text, View.OnClickListener clickListener) {
        Menu menu = new Menu();
        menu.icon = icon;
        menu.text = text;
        menu.clickListener = clickListener;
        menus.add(menu);
    }

    /**
     * Inflates one button without attaching it, then adds it to bottomContent, so buttons appear
     * in call order.
     */
    private void buildBottomBtn(Menu menu) {
        //下部分的按钮
        View btn = LayoutInflater.from(getContext()).inflate(com.belrebex.uban.R.layout.item_bottom_btn, bottomContent, false);

        FontIcon fontIcon = btn.findViewById(com.belrebex.uban.R.id.bottom_icon);
        fontIcon.setText(menu.icon);
        TextView textView = (TextView) btn.findViewById(com.belrebex.uban.R.id.bottom_text);
        textView.setText(menu.text);
        btn.setOnClickListener(menu.clickListener);
        bottomContent.addView(btn);

    }

    /**
     * True when the extension is in any of the FileIconHelper lists for text, ppt, doc, xls or
     * pdf.
     */
    private boolean isOffice(String extensionName) {
        if (FileIconHelper.FILE_INDEX_TYPE_TEXT.contains(extensionName) || FileIconHelper.FILE_INDEX_TYPE_PPT.contains(extensionName)
                || FileIconHelper.FILE_INDEX_TYPE_DOC.contains(extensionName) || FileIconHelper.FILE_INDEX_TYPE_XLS.contains(extensionName) || FileIconHelper.FILE_INDEX_TYPE_PDF.contains(extensionName)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Picks a reader child fragment from the extension and embeds it, or leaves the screen for
     * types it cannot show.
     */
    private void loadFile() {
        FileReaderFragment fragment = null;
        isPic = false;
        String extensionName;
        // The extension comes from the local path when there is one, and otherwise from the title.
        if (!TextUtils.isEmpty(mFilePath)) {
            extensionName = FileUtils.getExtensionName(mFilePath);
        } else {
            extensionName = FileUtils.getExtensionName(mTitle);
        }
        isPic = FileIconHelper.FILE_INDEX_TYPE_PIC.contains(extensionName);

        if (isPic) {
            fragment = ImageReadFragment.newInstance(mFilePath);
        } else if ("pdf".equals(extensionName)) {
            if (AppCommonUtils.isSupportX5(getActivity(), extensionName)) {
                fragment = NewOfficeReaderFragment.newInstance(mFilePath);
            } else {
                fragment = NewPdfReaderFragment.newInstance(mFilePath);
            }
        } else if (isOffice(extensionName)) {
            if (AppCommonUtils.isSupportX5(getActivity(), extensionName)) {
                fragment = NewOfficeReaderFragment.newInstance(mFilePath);
            } else {
                fragment = OfficeReaderFragment.newInstance(mFilePath);
            }
        } else if (FileIconHelper.FILE_INDEX_TYPE_VIDEO.contains(extensionName)) {
            fragment = VideoReadFragment.newInstance(mFilePath);
        } else if ("html".equals(extensionName) || "htm".equals(extensionName)) {
            CommonWebviewFragment webviewFragment = CommonWebviewFragment.newInstance("file://" + mFilePath);
            webviewFragment.setShowTopBar(false);
            replaceFragment(webviewFragment);
            return;
        } else {
            // Any other extension leaves the preview: an .apk path starts installation, everything
            // else goes to the app chooser, and the host activity finishes in both cases.
            if (!TextUtils.isEmpty(mFilePath) && mFilePath.endsWith(".apk")) {
                AppCommonUtils.startInstallApk(getActivity(), new File(mFilePath));
            } else {
                ChoiceopenFileAppActivity.startActivity(getActivity(), mFilePath);
            }
            getActivity().finish();
            return;
        }
        replaceFragment(fragment);
    }

    /**
     * Hides the icon-and-name placeholder and replaces whatever child is in fl_container; a null
     * fragment changes nothing.
     */
    private void replaceFragment(Fragment fragment) {
        if (fragment != null) {
            fileInfoLayout.setVisibility(View.GONE);
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.replace(com.belrebex.uban.R.id.fl_container, fragment);
            ft.commit();
        }
    }

    /**
     * Handles the back and done buttons; the done button acts only when the fragment has
     * arguments.
     */
    @OnClick({R.id.back, com.belrebex.uban.R.id.btn_edit_online})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            getActivity().onBackPressed();
        } else if (id == com.belrebex.uban.R.id.btn_edit_online) {
            if (getArguments() != null) {
                // checkFileSizeIsLimit receives orgFile's length with 20 and "M"; when it returns
                // false, a toast is shown and no dialog opens.
                if (!FileUtils.checkFileSizeIsLimit(orgFile.length(), 20, "M")) {
                    ToastUtil.show(getActivity(), "上传文件不能大于20M,请重新合成");
                    return;
                }
                // Types 100 and 101 open the dialog with flag 1 and type 102 with flag 2; any
                // other type does nothing after the size check.
                if (getArguments().getInt("type") == 101 || getArguments().getInt("type") == 100) {
                    showDialog(1);
                } else if (getArguments().getInt("type") == 102) {
                    showDialog(2);
                }
            }
        }
    }

    /**
     * Asks for a name, moves orgFile to that name with a .pdf suffix in the app PDF directory,
     * then posts the file through UpFile.
     */
    private void showDialog(int flag) {
        View createView = View.inflate(getActivity(), R.layout.dialog_create_dialog, null);
        EditText createNameEdt = (EditText) createView.findViewById(R.id.create_group_name);

        // flag 2 allows up to 100 characters; any other flag allows 20.
        if (flag == 2) {
            createNameEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        } else {
            createNameEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        }

        // Kept in a local so the nested lambdas reach the fragment's activity and orgFile through
        // one name.
        ReaderFragment fragment = ReaderFragment.this;

        CommonDialog commonDialog = new CommonDialog(getActivity());//新建对话框
        commonDialog.setConfirmListener(() -> {
            // Empty input shows a toast and does nothing else.
            if (TextUtils.isEmpty(createNameEdt.getText().toString())) {
                ToastUtil.show(fragment.getActivity(), "请输入文件名称");
            } else {
                // The trimmed input goes through getFileNameNoEx and an empty result is rejected;
                // otherwise pdfName is that result plus ".pdf", so "scan" gives "scan.pdf".
                String name = FileUtils.getFileNameNoEx(createNameEdt.getText().toString().trim());
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.show(fragment.getActivity(), "请输入正确文件名");
                    return;
                }
                String pdfName = name + ".pdf";
                // A name already used in the app PDF directory needs a second, non-cancelable
                // confirmation before that file is replaced.
                if (FileUtils.findIsAPPPdfExist(fragment.getActivity(), pdfName)) {
                    CommonDialog dialog = new CommonDialog(fragment.getActivity());
                    dialog.setTitle("已经存在相同的文件名，是否要覆盖之前文件");
                    dialog.setConfirmListener(() -> {
                        File pdf = new File(FileUtils.getAppPDFPath(fragment.getActivity()), pdfName);
                        // The existing file is deleted so the renamed file can take its place; it
                        // is kept when orgFile's own name already equals pdfName.
                        if (pdf.exists() && !fragment.orgFile.getName().equals(pdfName)) {
                            pdf.delete();
                        }
                        File endFile = new File(FileUtils.getAppPDFPath(fragment.getActivity()), pdfName);
                        if (fragment.orgFile.exists()) {
                            // orgFile is repointed and posted only when the rename succeeds.
                            if (fragment.orgFile.renameTo(endFile)) {
                                fragment.orgFile = endFile;
                                fragment.UpFile(fragment.orgFile.getAbsolutePath());
                            } else {
                                ToastUtil.show(fragment.getActivity(), "文件保存失败");
                            }
                        }
                    });
                    dialog.setDismissDisable(false);
                    dialog.setCancelable(false);
                    dialog.show();
                } else {
                    // Without a name clash the rename happens directly; a missing orgFile leaves
                    // everything unchanged and shows no toast.
                    File endFile = new File(FileUtils.getAppPDFPath(fragment.getActivity()), pdfName);
                    if (fragment.orgFile.exists()) {
                        if (fragment.orgFile.renameTo(endFile)) {
                            fragment.orgFile = endFile;
                            fragment.UpFile(fragment.orgFile.getAbsolutePath());
                        } else {
                            ToastUtil.show(fragment.getActivity(), "文件保存失败");
                        }
                    }
                }
            }
        });
        commonDialog.setDismissDisable(false);
        commonDialog.setTitle("文件名称");
        commonDialog.setView(createView);
        commonDialog.setCancelable(true);
        commonDialog.show();


        // For type 101 the field is pre-filled with orgFile's current name, unless that name is
        // the fixed name onCreate uses for the other types.
        if (getArguments().getInt("type") == 101) {
            if (!orgFile.getName().equals("shamo123.pdf")) {
                createNameEdt.setText(orgFile.getName());
            }
        }

        // Focus and the soft keyboard are requested 100 ms later, after show() has returned.
        Handlers.postDelayed(() ->{
            createNameEdt.requestFocus();
            InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(createNameEdt, InputMethodManager.SHOW_IMPLICIT);
        }, 100);
    }






    /**
     * Ends the screen after an upload: hides the progress dialog, posts an IntelligentEvent on the
     * default EventBus and finishes the host activity.
     */
    public void onUpload() {
        hideProgressDialog();
        EventBus.getDefault().post(new IntelligentEvent());
        getActivity().finish();
    }

    private void updateThumb(CloudDiskFileEntity fileInfo, String path) {
        String type = FileUtils.getExtensionName(fileInfo.getName());
        if (Arrays.asList("jpg", "jpeg", "bmp", "png").contains(type)) {
            fileInfo.thumbUrl = "file:///" + path;
        }
    }

    /**
     * Hands the path to any subscriber of CroppereeEvent on the default EventBus, then finishes
     * the host activity.
     */
    private void UpFile(String mPath) {
        CroppereeEvent event = new CroppereeEvent();
        event.setPath(mPath);
        EventBus.getDefault().post(event);
        getActivity().finish();
    }


    private void print() {
        PrinterUtil.print(getActivity(), mFilePath);
    }

    private void saveDisk() {
        // onActivityResult matches request code 114; the picker reports back to this fragment as
        // the caller.
        DiskSelectDirOrFileActivity.startSave(this, 114);
    }


    /**
     * 协作群里文件到个人文件
     */
    public void copyFileToDisk(long groupId, String groupToken, long fileId, DiskFileInfoVo vo) {
        // Shows loading before subscribing, and CopyFileToDiskObserver hides it on both completion
        // and error. The vo fields describe the chosen target and fileId the source file; the
        // disposable joins mCompositeSubscription.
        showLoading();
        mCompositeSubscription.add(new FileCenterManagerImp().copyFileGSpace2CDisk(vo.orgId, vo.shareType, vo.shareId, vo.id, fileId, groupId, groupToken)
                .compose(TransformUtils.completablesSchedule())
                .subscribeWith(new CopyFileToDiskObserver(this)));
    }

    /**
     * 文件chat---》网盘保存
     */
    public void copyFile2CDisk(long orgId, int shareType, long shareId, long dirId, String code, String fileName) {
        // Uses the same loading pattern as copyFileToDisk and reports through
        // CopyFile2CDiskObserver; dirId is the chosen target directory, while code and fileName
        // describe the source.
        showLoading();
        mCompositeSubscription.add(new FileCenterManagerImp().copyFile2CDisk( orgId, shareType, shareId, dirId, code, fileName)
                .compose(TransformUtils.completablesSchedule())
                .subscribeWith(new CopyFile2CDiskObserver(this)));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only successful results are handled, and 114 is the only request code acted on.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 114://文件保存到网盘
                    // The picked target must be a DiskFileInfoVo; any other result is ignored.
                    BaseFileInfo fileInfo = (BaseFileInfo) intent.getSerializableExtra("diskFileInfoVo");
                    if (fileInfo instanceof DiskFileInfoVo) {
                        DiskFileInfoVo data = (DiskFileInfoVo) fileInfo;
                        // A group-space source is copied from its own group to the target using
                        // its group id, token and file id.
                        if (diskFileInfoVo != null && diskFileInfoVo instanceof GroupSpaceFileVo) {
                            GroupSpaceFileVo groupSpaceFileVo = (GroupSpaceFileVo) this.diskFileInfoVo;
                            copyFileToDisk(groupSpaceFileVo.groupId, groupSpaceFileVo.groupToken, groupSpaceFileVo.id, data);
                        } else if (diskVo != null) {
                            // For a DiskVo source, type 1 uses copyFile2CDisk with the target id
                            // as directory, type 2 copies from the group found by groupId, and any
                            // other type uploads the local file.
                            if (diskVo.getType() == 1) {
                                copyFile2CDisk(data.orgId, data.shareType, data.shareId, data.id, diskVo.getCode(), mTitle);
                            } else if (diskVo.getType() == 2) {
                                // When the group lookup returns null, the type-2 branch does
                                // nothing and shows no message.
                                GroupVo groupVo = ServiceManager.getInstance().getGroupManager().getGroup(groupId);
                                if (groupVo != null) {
                                    copyFileToDisk(groupVo.cid, groupVo.groupToken, diskVo.getLongFileId(), data);
                                }

                            } else {
                                // Uploads the local file under mTitle into the target directory;
                                // the toast only announces that the upload started.
                                DownloadManager.getInstance().upload(data.orgId, data.shareType, data.shareId, data.id, mTitle, mFilePath, data.isSafe);
                                ToastUtil.show(getActivity(), R.string.file_uploading);
                            }

                        } else {
                            // Sources without diskVo or a group-space file, including
                            // plain-argument and disk files, are uploaded from the local path.
                            DownloadManager.getInstance().upload(data.orgId, data.shareType, data.shareId, data.id, mTitle, mFilePath, data.isSafe);
                            ToastUtil.show(getActivity(), R.string.file_uploading);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Forwards the file to a chat. A diskVo source is forwarded as message type 5 when it has a
     * download URL, as 43 for its types 1 and 2, and as 37 otherwise; a diskFileInfoVo goes
     * straight to SelectChatActivity.
     */
    private void shareToFriends() {
        if (diskVo != null) {
            if (!TextUtils.isEmpty(diskVo.getDownloadUrl())) {
                shareFriends(diskVo, 5);
            } else if (diskVo.getType() == 1 || diskVo.getType() == 2) {
                shareFriends(diskVo, 43);
            } else {
                shareFriends(diskVo, 37);
            }
        } else if (diskFileInfoVo != null) {
            DataClick.onEvent(EventConstant.cloudstorage_operate_transmit_click);
            SelectChatActivity.startOutSideActivity(getActivity(), diskFileInfoVo);
        } else {
            // A plain-argument source is wrapped in a temporary type-0 DiskVo; without a download
            // URL the local file is uploaded first, and the returned URL is forwarded as type 5.
            DiskVo tempVo = new DiskVo();
            tempVo.setFileName(mTitle);
            tempVo.setFileSize(mFileSize);
            tempVo.setType(0);
            if (!TextUtils.isEmpty(mDownloadUrl)) {
                tempVo.setDownloadUrl(mDownloadUrl);
                shareFriends(tempVo, 5);
            } else {
                showProgressDialog();
                ServiceManager.getInstance().getFileManager().upload(mFilePath, false, new DefaultCallback<String>(getActivity()) {
                    @Override
                    protected void onDataSuccess(String s) {
                        hideProgressDialog();
                        tempVo.setDownloadUrl(s);
                        shareFriends(tempVo, 5);
                    }

                    @Override
                    public void onException(int errCode, String errMsg) {
                        // The default callback handling runs first, then the progress dialog
                        // closes; nothing is forwarded.
                        super.onException(errCode, errMsg);
                        hideProgressDialog();
                    }
                });
            }
        }
    }

    /**
     * Wraps the DiskVo in a ForwardMessageVo of the given type, with the file name as content, and
     * opens the chat picker with groupId, which is 0 when no group was passed.
     */
    private void shareFriends(DiskVo vo, int type) {
        ForwardMessageVo forwardMessageVo = new ForwardMessageVo();
        forwardMessageVo.setType(type);
        forwardMessageVo.setContent(vo.getFileName());
        forwardMessageVo.setDisk(vo);
        SelectChatActivity.startActivity(getActivity(), groupId, forwardMessageVo);
    }

    /**
     * Slides the top bar between translationY 0 and minus its height over 400 ms; for example, a
     * 120 px bar hides by moving from 0 to -120. Views become visible at the start of a show and
     * gone at the end of a hide, so they stay visible while moving.
     */
    public void moveTopAnimator(View view, boolean isHide) {
        // A view that still has a view Animation attached is left unchanged.
        if (view.getAnimation() != null) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", isHide ? 0 : -view.getHeight(), isHide ? -view.getHeight() : 0);
        animator.setDuration(400);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

                if (!isHide) {
                    mTxtTitle.setVisibility(View.VISIBLE);
                    // On show, the bottom bar comes back only when isHideMenuMode returns false.
                    if (!isHideMenuMode()) {
                        container_view.setVisibility(View.VISIBLE);
                    }
                }


            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener can fire while the screen is closing, so it stops before touching
                // any view.
                if (getActivity() == null || ((AppBaseActivity) getActivity()).isFinished()) {
                    return;
                }

                if (isHide) {
                    mTxtTitle.setVisibility(View.GONE);
                    container_view.setVisibility(View.GONE);
                }
                view.clearAnimation();
                container_view.clearAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * Slides the bottom bar between 0 and plus its height over 400 ms; it changes no visibility,
     * and moveTopAnimator's listener handles that for container_view.
     */
    public void moveBottomAnimator(View view, boolean isHide) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", isHide ? 0 : view.getHeight(), isHide ? view.getHeight() : 0);
        animator.setDuration(400);
        animator.start();
    }


    /**
     * Toggles both bars based on whether the title bar is currently visible; both animations start
     * together and last 400 ms.
     */
    public void hideOrShowMenu() {
        if (getActivity() == null || ((AppBaseActivity) getActivity()).isFinished()) {
            return;
        }
        if (mTxtTitle.getVisibility() == View.VISIBLE) {
            moveTopAnimator(mTxtTitle, true);
            moveBottomAnimator(container_view, true);
        } else {
            moveTopAnimator(mTxtTitle, false);
            moveBottomAnimator(container_view, false);
        }
    }


    /**
     * Lists the given entries in a popup above v. The popup reports the clicked row through the
     * view tag, which indexes the list passed in, such as menus.subList(4, size) from initView.
     */
    private void showPopupWindow(final View v, final List<Menu> menus) {

        List<TopRightPopupView.MenuIcon> menuList = new ArrayList<>();
        for (Menu menu : menus) {
            menuList.add(new TopRightPopupView.MenuIcon(getString(menu.icon), getString(menu.text)));
        }
        final TopRightPopupView popupWindow = new TopRightPopupView(getActivity(), menuList);

        // The debouncing listener ignores rapid repeated taps; the popup closes after the chosen
        // action has run.
        popupWindow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                final int index = (int) view.getTag();
                menus.get(index).clickListener.onClick(view);
                popupWindow.hidePopWindow();
            }
        });
        popupWindow.showAsDropUp(v, (AppBaseActivity) getActivity());
    }

}
