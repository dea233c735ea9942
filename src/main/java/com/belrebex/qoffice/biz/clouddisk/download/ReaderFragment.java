/*
 * Shows a preview of one file inside a host activity and builds the bottom action bar for it.
 * onCreate reads the launch Bundle, which may hold a DiskVo, a BaseFileInfo or a plain URL, path,
 * name and size, into the title, path and size fields. onCreateView binds the views and runs
 * initView. initView first calls loadFile, which picks a child reader fragment by file extension,
 * and then collects Menu entries that decide which actions appear. The save-to-disk picker returns
 * through onActivityResult, and share, copy and upload results go to other screens or to
 * background calls.
 */
package com.belrebex.qoffice.biz.clouddisk.download;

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
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.core.widget.ChatBgView;
import com.belrebex.filestorage.FileStorageInterface;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.appcenter.data.AppCenterManager;
import com.belrebex.qoffice.biz.clouddisk.CreateOrRenameActivity;
import com.belrebex.qoffice.biz.clouddisk.DiskUtils;
import com.belrebex.qoffice.biz.clouddisk.DownloadManager;
import com.belrebex.qoffice.biz.clouddisk.data.CloudDiskManager;
import com.belrebex.qoffice.biz.clouddisk.data.CloudDiskManagerImpl;
import com.belrebex.qoffice.biz.clouddisk.index.DiskIndexActivity;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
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
import com.belrebex.qoffice.biz.rolodex.bean.IntelligentEvent;
import com.belrebex.qoffice.biz.rolodex.utils.scan.FileUtils;
import com.belrebex.qoffice.biz.selectfile.ChoiceopenFileAppActivity;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.router.service.MailManagerService;

import de.greenrobot.event.EventBus;

import io.reactivex.observers.DisposableCompletableObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements OnActivityResultListener so the directory picker started by saveDisk with request
 * code 114 can deliver the chosen target folder back here.
 */
public class ReaderFragment extends MBaseFragment implements AppBaseActivity.OnActivityResultListener {
    /**
     * Bundle keys shared by the newInstance factories and onCreate; onCreate reads FILE_URL,
     * FILE_NAME and FILE_SIZE only when neither diskVo nor diskFileInfoVo was supplied.
     */
    public static final String FILE_NAME = "fileName";
    public static final String FILE_PATH = "filePath";
    public static final String FILE_SIZE = "fileSize";
    public static final String FILE_URL = "fileUrl";
    @BindView(R.id.title_layout)
    TitleTopBar mTxtTitle;
    @BindView(R.id.file_type)
    FileIcon fileType;
    @BindView(com.belrebex.uban.R.id.file_name)
    TextView fileName;
    @BindView(com.belrebex.uban.R.id.file_info_layout)
    LinearLayout fileInfoLayout;
    @BindView(com.belrebex.uban.R.id.water)
    ChatBgView water;
    @BindView(R.id.ll_container)
    View container_view;
    @BindView(R.id.content_layout)
    LinearLayout bottomContent;
    @BindView(R.id.tip_tv)
    TextView tipTv;
    /**
     * Read only in initView, so setHideBar has an effect only if it is called before onCreateView
     * runs; when true, the whole bottom container is hidden.
     */
    private boolean isHide;
    private String mTitle;
    private String mFilePath;
    private String mDownloadUrl;
    private long mFileSize;
    private long shareId;
    private int shareType;
    private long groupId;
    private String groupToken;
    private Unbinder unbinder;
    private CloudDiskManager cloudDiskManager;
    private File tempFile;
    private DiskVo diskVo;
    private BaseFileInfo diskFileInfoVo;
    /**
     * The local PDF that the done button checks against the 20 M limit and that the naming dialog
     * renames; onCreate chooses it from the "type" argument.
     */
    private File orgFile;
    /**
     * Collects actions in the order they are added during initView; that order decides which four
     * appear as buttons and which go into the More popup.
     */
    private ArrayList<Menu> menus = new ArrayList<>();

    /**
     * Set by loadFile from the file extension; initView calls loadFile before it builds the menus,
     * so the save-picture action sees the current value.
     */
    private boolean isPic = false;
    private long orgId;

    @BindView(com.belrebex.uban.R.id.btn_edit_online)
    View btnEditOnline;


    public ReaderFragment() {
        // Required empty public constructor
    }

    /**
     * 下载 或 保存到本地文件预览
     *
     * @return ReaderFragment
     */
    public static ReaderFragment newInstance(String url, String filePath, String fileName, long fileSize) {
        // No "type" is stored here, so getInt("type") returns 0 in onCreate and orgFile falls to
        // the getPDFPath branch.
        ReaderFragment readerFragment = new ReaderFragment();
        Bundle arg = new Bundle();
        arg.putString(FILE_URL, url);
        arg.putString(FILE_PATH, filePath);
        arg.putString(FILE_NAME, fileName);
        arg.putLong(FILE_SIZE, fileSize);
        readerFragment.setArguments(arg);
        return readerFragment;
    }

    /**
     * 下载 或 保存到本地文件预览
     *
     * @return ReaderFragment
     */
    public static ReaderFragment newInstance(String url, String filePath, String fileName, long fileSize, Long orgId, int type) {
        // Adds "type" and "orgId" to the plain-file arguments; "type" selects how orgFile is built
        // and whether the done button replaces the bottom menu.
        ReaderFragment readerFragment = new ReaderFragment();
        Bundle arg = new Bundle();
        arg.putString(FILE_URL, url);
        arg.putString(FILE_PATH, filePath);
        arg.putString(FILE_NAME, fileName);
        arg.putLong(FILE_SIZE, fileSize);
        arg.putInt("type", type);
        arg.putLong("orgId", orgId);
        readerFragment.setArguments(arg);
        return readerFragment;
    }

    /**
     * 网盘 中预览
     *
     * @return ReaderFragment
     */
    public static ReaderFragment newInstance(long groupId, String groupToken, String filePath, DiskVo diskVo) {
        // groupToken and groupId are stored with putSerializable but read back in onCreate with
        // getString and getLong; this works because the Bundle keeps the String and boxed Long
        // values.
        ReaderFragment readerFragment = new ReaderFragment();
        Bundle arg = new Bundle();
        arg.putString(FILE_PATH, filePath);
        arg.putParcelable("diskVo", diskVo);
        arg.putSerializable("groupToken", groupToken);
        arg.putSerializable("groupId", groupId);
        readerFragment.setArguments(arg);
        return readerFragment;
    }

    /**
     * Used for cloud-disk or group-space items; because diskFileInfoVo is present, onCreate takes
     * the title and size from it rather than from FILE_NAME and FILE_SIZE.
     */
    public static ReaderFragment newInstance(String groupToken, long groupId, long orgId, int shareType, long shareId, String filePath, BaseFileInfo diskFileInfoVo) {
        ReaderFragment readerFragment = new ReaderFragment();
        Bundle arg = new Bundle();
        arg.putString(FILE_PATH, filePath);
        arg.putSerializable("diskFileInfoVo", diskFileInfoVo);
        arg.putSerializable("groupToken", groupToken);
        arg.putSerializable("groupId", groupId);
        arg.putSerializable("orgId", orgId);
        arg.putSerializable("shareType", shareType);
        arg.putSerializable("shareId", shareId);
        readerFragment.setArguments(arg);
        return readerFragment;
    }


    public void setHideBar(boolean hide) {
        isHide = hide;
    }

    /**
     * 外部更新标题
     */
    public void updataName(String name) {
        // Updates mTitle and the backing model, so later rename, share and upload calls use the
        // new name. The title bar keeps the fixed preview text, and the file-name TextView is not
        // touched here.
        mTitle = name;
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
        // Without arguments every field stays at its default, and the reader selection in loadFile
        // then relies on mTitle and mFilePath both being null.
        if (getArguments() == null) {
            return;
        }
        mFilePath = getArguments().getString(FILE_PATH);
        // Type 101 uses the passed path itself. Type 102 uses the fixed name "shamo123.pdf" under
        // the app PDF folder. Any other value, including the missing 0, uses the same name under
        // getPDFPath.
        if (getArguments().getInt("type") == 101) {
            orgFile = new File(mFilePath);
        } else if (getArguments().getInt("type") == 102) {
            orgFile = new File(FileUtils.getAppPDFPath(getActivity()), "shamo123.pdf");
        } else {
            orgFile = new File(FileUtils.getPDFPath(getActivity()), "shamo123.pdf");
        }
        diskFileInfoVo = (BaseFileInfo) getArguments().getSerializable("diskFileInfoVo");
        diskVo = getArguments().getParcelable("diskVo");
        groupToken = getArguments().getString("groupToken");
        groupId = getArguments().getLong("groupId");
        shareId = getArguments().getLong("shareId");
        orgId = getArguments().getLong("orgId");
        shareType = getArguments().getInt("shareType");
        // Source priority: diskVo wins, then diskFileInfoVo, and only when both are absent are the
        // URL, name and size read from the plain keys.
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
        // Size fallback: if the model reports 0 (or less) and a local file exists at mFilePath,
        // its length on disk is used instead; for example, a 0 from the arguments becomes 52,340
        // for a 52,340-byte file.
        if (mFileSize <= 0 && !TextUtils.isEmpty(mFilePath)) {
            File file = new File(mFilePath);
            if (file.exists()) {
                mFileSize = file.length();
            }
        }

        cloudDiskManager = new CloudDiskManagerImpl();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // initView must run after ButterKnife.bind, because it writes to the bound views and
        // loadFile swaps fragments into fl_container inside this layout.
        View view = inflater.inflate(com.belrebex.uban.R.layout.fragment_reader, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * Returns true only for a DiskFileInfoVo whose shareType is 4 with optType 5, or whose
     * shareType is 2 with safeOptType 1; for example, shareType 4 with optType 3 gives false.
     * Every other model type gives false.
     */
    private boolean isHideMenuMode() {
        if (diskFileInfoVo instanceof DiskFileInfoVo) {
            if (((DiskFileInfoVo) diskFileInfoVo).shareType == 4) {
                if (((DiskFileInfoVo) diskFileInfoVo).optType == 5) {
                    return true;
                }
            } else if (((DiskFileInfoVo) diskFileInfoVo).shareType == 2) {
                return ((DiskFileInfoVo) diskFileInfoVo).safeOptType == 1;
            }
        }
        return false;
    }

    /**
     * Always resets the bar first (removeAllViews and menus.clear), so calling it again does not
     * duplicate buttons. It then loads the reader and adds actions in a fixed order: send, save to
     * disk, save picture, mail, edit menus, print, other app.
     */
    private void initView() {
        fileInfoLayout.setVisibility(View.VISIBLE);
        FileIconHelper.setFileIconRes(fileType, mTitle, "");
        fileName.setText(mTitle);
        mTxtTitle.setTitle("预览");
        bottomContent.removeAllViews();
        menus.clear();
        // Must precede the menu building: loadFile sets isPic, which decides the save-picture
        // action, and for unsupported types it finishes the activity.
        loadFile();
        if (isHideMenuMode() || isHide) {
            container_view.setVisibility(View.GONE);
        } else {
            // Masked disk files show the watermark view and return before any menu is added, so
            // none of the actions below exist for them.
            if (diskVo != null && diskVo.isShowMask) {
                container_view.setVisibility(View.GONE);
                water.setVisibility(View.VISIBLE);
                return;
            }
            addBottomMenu(R.string.icon_font_zhuanfa,
                    com.belrebex.uban.R.string.disk_menu_send_im, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shareToFriends();
                        }
                    });
            AppCenterManager appManager = new AppCenterManager();
            // Save-to-disk is offered for everything except items that already are DiskFileInfoVo,
            // and only when AppCenterManager reports app "1"; mail likewise depends on app "16".
            if (!(diskFileInfoVo instanceof DiskFileInfoVo) && appManager.haveApp("1")) {
                addBottomMenu(R.string.icon_font_youcun,
                        R.string.save_to_disk, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                saveDisk();
                            }
                        });
            }
            if (isPic) {
                addBottomMenu(R.string.icon_font_xiazai2, R.string.operation_save_pic, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DiskUtils.savePic(getActivity(), mFilePath);
                    }
                });
            }
            if (appManager.haveApp("16")) {
                addBottomMenu(R.string.icon_font_fayoujian,
                        R.string.operation_send_mail, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DataClick.onEvent(EventConstant.cloudstorage_operate_mail_click);
                                MailManagerService serviceMail = Router.getService(MailManagerService.class, "mail");
                                if (serviceMail != null)
                                    serviceMail.sendMail(getContext(), mFilePath, mTitle);
                            }
                        });
            }

            // The edit menus depend on the concrete model class: DiskFileInfoVo uses canEdit with
            // buildDiskMenus, and GroupSpaceFileVo uses canEditGroupFile with buildGroupMenus.
            if (diskFileInfoVo != null) {
                if (diskFileInfoVo instanceof DiskFileInfoVo) {
                    if (canEdit()) {
                        buildDiskMenus();
                    }
                } else if (diskFileInfoVo instanceof GroupSpaceFileVo) {
                    if (canEditGroupFile()) {
                        buildGroupMenus();
                    }
                }
            }
            if (PrinterUtil.supportPrint(mFilePath)) {
                addBottomMenu(R.string.icon_font_dayin, R.string.operation_print, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DataClick.onEvent(EventConstant.cloudstorage_operate_print_click);
                        print();
                    }
                });
            }
            if (!FileStorageInterface.isOpen()) {
                addBottomMenu(R.string.icon_font_qitayingyongdakai,
                        R.string.other_app_open, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DataClick.onEvent(EventConstant.cloudstorage_operate_otheropen_click);
                                ChoiceopenFileAppActivity.startActivity(getActivity(), mFilePath);
                            }
                        });
            }

            // With six or more actions, the first four become buttons and a fifth More button
            // opens the rest; for example, 7 actions give buttons for 0 to 3 and a popup with 4 to
            // 6. With exactly five actions, all five are shown directly.
            if (menus.size() > 5) {
                for (int i = 0; i < 4; i++) {
                    buildBottomBtn(menus.get(i));
                }

                View view = LayoutInflater.from(getContext()).inflate(com.belrebex.uban.R.layout.item_bottom_btn, bottomContent, false);
                FontIcon icon = (FontIcon) view.findViewById(com.belrebex.uban.R.id.bottom_icon);
                icon.setText(R.string.icon_font_gengduo2);
                TextView text = (TextView) view.findViewById(com.belrebex.uban.R.id.bottom_text);
                text.setText(R.string.more);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View popup) {
                        // subList is a view over menus, and popup clicks index into it, so
                        // position 0 in the popup runs menus.get(4).
                        showPopupWindow(view, menus.subList(4, menus.size()));
                    }
                });
                bottomContent.addView(view);
            } else {
                for (int i = 0; i < menus.size(); i++) {
                    buildBottomBtn(menus.get(i));
                }
            }

            // Local PDF modes show a done button instead of the bottom menu
            if (getArguments() != null && (getArguments().getInt("type") == 101 || getArguments().getInt("type") == 100 || getArguments().getInt("type") == 102)) {
                btnEditOnline.setVisibility(View.VISIBLE);
                ((TextView) btnEditOnline).setText("完成");
                bottomContent.setVisibility(View.GONE);
            }
            // Type 103 keeps the normal bottom menu but hides the done button.
            if (getArguments().getInt("type") == 103) {
                btnEditOnline.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Adds the rename, delete, move and copy actions for cloud-disk files; all four read orgId,
     * shareType and shareId as they were loaded from the arguments.
     */
    private void buildDiskMenus() {
        addBottomMenu(R.string.icon_font_gongzuobianji,
                com.belrebex.uban.R.string.disk_re_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DataClick.onEvent(EventConstant.cloudstorage_operate_rename_click);
                        CreateOrRenameActivity.startREname(getActivity(), orgId, shareType, shareId, diskFileInfoVo.id, diskFileInfoVo.isDir, diskFileInfoVo.name, false);
                    }
                });
        addBottomMenu(R.string.icon_font_yishanchu,
                com.belrebex.uban.R.string.disk_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Delete does not remove anything here: it returns the file id under
                        // "del_fileid" with RESULT_OK and finishes the host activity, leaving the
                        // removal to whoever started it.
                        DataClick.onEvent(EventConstant.cloudstorage_operate_delete_click);
                        Intent intentBack = new Intent();
                        intentBack.putExtra("del_fileid", diskFileInfoVo.id);
                        getActivity().setResult(Activity.RESULT_OK, intentBack);
                        getActivity().finish();
                    }
                });
        addBottomMenu(R.string.icon_font_yidong1,
                com.belrebex.uban.R.string.disk_move, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DataClick.onEvent(EventConstant.cloudstorage_operate_move_click);
                        ArrayList<BaseFileInfo> list = new ArrayList<>();
                        list.add(diskFileInfoVo);
                        // Move works on a one-element list and passes the file's current dirId as
                        // the starting folder for the picker.
                        DiskSelectDirOrFileActivity.startMove(getActivity(), orgId, shareType, shareId, diskFileInfoVo.dirId, list);
                    }
                });
        addBottomMenu(R.string.icon_font_fuzhi,
                com.belrebex.uban.R.string.disk_copy, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cast is valid because buildDiskMenus is only reached when
                        // diskFileInfoVo is a DiskFileInfoVo.
                        DiskIndexActivity.startCopy(getActivity(), orgId, (DiskFileInfoVo) diskFileInfoVo);
                    }
                });
    }

    /**
     * Group-space version of the edit menus; copy is not offered here, and move needs the admin
     * flag from the host activity.
     */
    private void buildGroupMenus() {
        addBottomMenu(R.string.icon_font_gongzuobianji,
                com.belrebex.uban.R.string.disk_re_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CreateOrRenameActivity.start(getActivity(), groupToken, groupId, (GroupSpaceFileVo) diskFileInfoVo, false);
                    }
                });
        addBottomMenu(R.string.icon_font_yishanchu,
                com.belrebex.uban.R.string.disk_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intentBack = new Intent();
                        intentBack.putExtra("del_fileid", diskFileInfoVo.id);
                        getActivity().setResult(Activity.RESULT_OK, intentBack);
                        getActivity().finish();
                    }
                });
        addBottomMenu(R.string.icon_font_yidong1,
                com.belrebex.uban.R.string.disk_move, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<BaseFileInfo> list = new ArrayList<>();
                        list.add(diskFileInfoVo);
                        // Casts the host to DownloadFileActivity to read isAdmin, so this fragment
                        // must be hosted by that activity when the group menus are used.
                        DiskSelectDirOrFileActivity.startMove(getActivity(), groupToken, groupId, diskFileInfoVo.dirId, list, ((DownloadFileActivity) getActivity()).isAdmin());
                    }
                });
    }

    /**
     * Non-disk models default to optType 1; the final decision, combined with the file owner's
     * uid, is left to DiskUtils.queryCanEdit.
     */
    private boolean canEdit() {
        int optType = 1;
        if (diskFileInfoVo instanceof DiskFileInfoVo) {
            optType = ((DiskFileInfoVo) diskFileInfoVo).optType;
        }
        return DiskUtils.queryCanEdit(optType, diskFileInfoVo.uid);
    }

    /**
     * An admin of the host DownloadFileActivity may always edit; otherwise the current user's id
     * must equal the file's uid.
     */
    private boolean canEditGroupFile() {
        if (((DownloadFileActivity) getActivity()).isAdmin()) {
            return true;
        }
        return diskFileInfoVo != null && AccountManager.getInstance().getUserId().equals(diskFileInfoVo.uid);
    }

    /**
     * Only records the action; nothing is drawn until initView decides between direct buttons and
     * the More popup.
     */
    private void addBottomMenu(@StringRes int icon, @StringRes int text, View.OnClickListener listener) {
        Menu menu = new Menu();
        menu.icon = icon;
        menu.text = text;
        menu.clickListener = listener;
        menus.add(menu);
    }

    /**
     * Inflates one bottom button into bottomContent and wires the entry's listener directly to it.
     */
    private void buildBottomBtn(Menu menu) {
        View view = LayoutInflater.from(getContext()).inflate(com.belrebex.uban.R.layout.item_bottom_btn, bottomContent, false);
        FontIcon icon = (FontIcon) view.findViewById(com.belrebex.uban.R.id.bottom_icon);
        icon.setText(menu.icon);
        TextView text = (TextView) view.findViewById(com.belrebex.uban.R.id.bottom_text);
        text.setText(menu.text);
        view.setOnClickListener(menu.clickListener);
        bottomContent.addView(view);
    }

    /**
     * One bottom action: icon and label are string resource ids (the icon is a font-icon glyph
     * string), reused by both the button bar and the popup.
     */
    class Menu {
        @StringRes
        public int icon;
        @StringRes
        public int text;
        public View.OnClickListener clickListener;
    }

    /**
     * Covers text, ppt, doc, xls and pdf extension lists; pdf is matched earlier in loadFile, so
     * this check mostly decides the remaining office types.
     */
    private boolean isOffice(String extension) {
        return FileIconHelper.FILE_INDEX_TYPE_TEXT.contains(extension)
                || FileIconHelper.FILE_INDEX_TYPE_PPT.contains(extension)
                || FileIconHelper.FILE_INDEX_TYPE_DOC.contains(extension)
                || FileIconHelper.FILE_INDEX_TYPE_XLS.contains(extension)
                || FileIconHelper.FILE_INDEX_TYPE_PDF.contains(extension);
    }


    /**
     * The extension comes from mFilePath when it is set, otherwise from mTitle; pictures, pdf,
     * office, video and html are checked in that order, so the first match wins.
     */
    private void loadFile() {
        FileReaderFragment readerFragment = null;
        String extension = "";
        isPic = false;
        if (!TextUtils.isEmpty(mFilePath)) {
            extension = FileUtils.getExtensionName(mFilePath);
        } else {
            extension = FileUtils.getExtensionName(mTitle);
        }
        isPic = FileIconHelper.FILE_INDEX_TYPE_PIC.contains(extension);

        if (isPic) {
            readerFragment = ImageReadFragment.newInstance(mFilePath);
        } else if ("pdf".equals(extension)) {
            // PDF uses NewOfficeReaderFragment when AppCommonUtils.isSupportX5 allows it for this
            // extension, otherwise the dedicated NewPdfReaderFragment.
            readerFragment = AppCommonUtils.isSupportX5(getActivity(), extension) ? NewOfficeReaderFragment.newInstance(mFilePath) : NewPdfReaderFragment.newInstance(mFilePath);
        } else if (isOffice(extension)) {
            readerFragment = AppCommonUtils.isSupportX5(getActivity(), extension) ? NewOfficeReaderFragment.newInstance(mFilePath) : OfficeReaderFragment.newInstance(mFilePath);
        } else if (FileIconHelper.FILE_INDEX_TYPE_VIDEO.contains(extension)) {
            readerFragment = VideoReadFragment.newInstance(mFilePath);
        } else if ("html".equals(extension) || "htm".equals(extension)) {
            CommonWebviewFragment fragment = CommonWebviewFragment.newInstance("file://" + mFilePath);
            fragment.setShowTopBar(false);
            replaceFragment(fragment);
            return;
        } else {

            // Unsupported types leave the preview entirely: .apk files go to the installer and
            // anything else goes to the app chooser. The host activity is then finished, so
            // mFilePath must be non-null on this path.
            if (mFilePath.endsWith(".apk")) {
                AppCommonUtils.startInstallApk(getActivity(), new File(mFilePath));
            } else {
                ChoiceopenFileAppActivity.startActivity(getActivity(), mFilePath);
            }
            getActivity().finish();
            return;
        }
        // Relies on each reader's newInstance having set an arguments Bundle; the title is added
        // after creation so the reader can show the name.
        readerFragment.getArguments().putString(FILE_NAME, mTitle);
        replaceFragment(readerFragment);
    }

    /**
     * Hiding fileInfoLayout swaps the icon-and-name placeholder for the real preview; a null
     * fragment leaves the placeholder visible.
     */
    private void replaceFragment(Fragment fragment) {
        if (fragment != null) {
            fileInfoLayout.setVisibility(View.GONE);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(com.belrebex.uban.R.id.fl_container, fragment);
            transaction.commit();
        }
    }

    /**
     * The back arrow goes through the activity's back handling; the edit-online button acts as the
     * done button in the local PDF modes.
     */
    @OnClick({R.id.back, com.belrebex.uban.R.id.btn_edit_online})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                getActivity().onBackPressed();
                break;
            case com.belrebex.uban.R.id.btn_edit_online:
                if (getArguments() != null) {
                    // The size check runs before any dialog, using the length of orgFile; a
                    // missing file has length 0 and passes this check.
                    if (!FileUtils.checkFileSizeIsLimit(orgFile.length(), 20, "M")) {
                        ToastUtil.show(getActivity(), "上传文件不能大于20M,请重新合成");
                        return;
                    }
                    // Types 100 and 101 open dialog 1 and type 102 opens dialog 2; other types do
                    // nothing after the size check.
                    if (getArguments().getInt("type") == 101 || getArguments().getInt("type") == 100) {
                        showDialog(1);
                    } else if (getArguments().getInt("type") == 102) {
                        showDialog(2);
                    }
                }
                break;
        }
    }

    /**
     * The name limit is 100 characters for dialog 2 and 20 for dialog 1, and only dialog 2 runs
     * the rename-and-upload branch after validation.
     */
    private void showDialog(int id) {
        View contentView = View.inflate(getActivity(), R.layout.dialog_create_dialog, null);
        final EditText mModifyNameView = (EditText) contentView.findViewById(R.id.create_group_name);
        if (id == 2)
            mModifyNameView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        else
            mModifyNameView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        final CommonDialog dialog = new CommonDialog(getActivity());
        dialog.setConfirmListener(new CommonDialog.onConfirmListener() {

            @Override
            public void onConfirm() {
                if (TextUtils.isEmpty(mModifyNameView.getText().toString())) {
                    ToastUtil.show(getActivity(), "请输入文件名称");
                    return;
                }
                // The trimmed input is passed through FileUtils.getFileNameNoEx and ".pdf" is
                // appended, so the stored name always ends in .pdf whatever the user typed.
                String input = FileUtils.getFileNameNoEx(mModifyNameView.getText().toString().trim());
                if (TextUtils.isEmpty(input)) {
                    ToastUtil.show(getActivity(), "请输入正确文件名");
                    return;
                }
                String tempName = input + ".pdf";
                if (id == 2) {
                    // When a PDF with the chosen name already exists in the app folder, it is
                    // deleted first unless it is orgFile itself; orgFile is then renamed onto that
                    // name and handed to UpFilePDF. The renameTo result is not checked.
                    if (FileUtils.findIsAPPPdfExist(getActivity(), tempName)) {
                        File delPdf = new File(FileUtils.getAppPDFPath(getActivity()), tempName);
                        if (delPdf.exists()) {
                            if (!orgFile.getName().equals(tempName)) {
                                delPdf.delete();
                            }
                        }
                        File temp = new File(FileUtils.getAppPDFPath(getActivity()), tempName);
                        if (orgFile.exists()) {
                            orgFile.renameTo(temp);
                            orgFile = temp;
                            UpFilePDF(orgFile.getAbsolutePath());
                        }
                    } else {
                        File file = new File(FileUtils.getAppPDFPath(getActivity()), tempName);
                        if (orgFile.exists()) {
                            orgFile.renameTo(file);
                            orgFile = file;
                            UpFilePDF(orgFile.getAbsolutePath());
                        }
                    }
                }
            }
        });
        // setDismissDisable(false) together with setCancelable(true) lets the dialog be dismissed,
        // while the empty-name checks only show a toast and return early.
        dialog.setDismissDisable(false);
        dialog.setTitle("文件名称");
        dialog.setView(contentView);
        dialog.setCancelable(true);
        dialog.show();

        // For type 101, the field is pre-filled with the current file name unless it is still the
        // fixed default "shamo123.pdf".
        if (getArguments().getInt("type") == 101) {
            if (!orgFile.getName().equals("shamo123.pdf"))
                mModifyNameView.setText(orgFile.getName());
        }
        // Focus and the soft keyboard are requested 100 ms later, after show() has attached the
        // dialog window; asking immediately may not raise the keyboard.
        Handlers.postDelayed(() -> {
            mModifyNameView.requestFocus();
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(mModifyNameView, InputMethodManager.SHOW_IMPLICIT);
        }, 100);

    }

    private void UpFilePDF(String beforePDF) {
    }

    /**
     * Closes the progress dialog, broadcasts IntelligentEvent on the default EventBus so listeners
     * can refresh, and finishes the host activity.
     */
    public void onUpload() {
        hideProgressDialog();
        EventBus.getDefault().post(new IntelligentEvent());
        getActivity().finish();
    }

    private void updateThumb(CloudDiskFileEntity entity, String path) {
        String extension = FileUtils.getExtensionName(entity.getName());
        String[] extentions = new String[]{"jpg", "jpeg", "bmp", "png"};
        if (Arrays.asList(extentions).contains(extension)) {
            entity.thumbUrl = "file:///" + path;
        }
    }

    /**
     * Only reached when PrinterUtil.supportPrint accepted mFilePath during initView.
     */
    private void print() {
        PrinterUtil.print(getActivity(), mFilePath);
    }

    /**
     * Request code 114 must match the check in onActivityResult, otherwise the chosen folder is
     * ignored.
     */
    private void saveDisk() {
        DiskSelectDirOrFileActivity.startSave(this, 114);
    }

    /**
     * Copies a group-space file into the chosen disk folder: source ids come from vo, and the
     * target is toOrgId plus groupToken and fileId. The subscription is added to the base class's
     * mCompositeSubscription, and loading is hidden on both success and error.
     */
    public void copyFileToDisk(long toOrgId, String groupToken, long fileId, DiskFileInfoVo vo) {
        showLoading();
        FileCenterManagerImp fileCenterManager = new FileCenterManagerImp();
        mCompositeSubscription.add(fileCenterManager.copyFileGSpace2CDisk(vo.orgId, vo.shareType, vo.shareId, vo.id, fileId, toOrgId, groupToken)
                .compose(TransformUtils.completablesSchedule())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        hideLoading();
                        toast(R.string.disk_save_success);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        // Error text comes from ErrorCodeUtil.handleCloudDisk and is shown as a
                        // toast; the error code is not used.
                        ErrorCodeUtil.handleCloudDisk(e, (error, text) -> toast(text));
                    }
                }));
    }

    /**
     * Copies an existing cloud-disk file by its code into the chosen folder under the given name;
     * loading and error handling mirror copyFileToDisk.
     */
    public void copyFile2CDisk(long toOrgId, int toShareType, long toShareId, long filedId, String fileType, String fileName) {
        showLoading();
        FileCenterManagerImp fileCenterManager = new FileCenterManagerImp();
        mCompositeSubscription.add(fileCenterManager.copyFile2CDisk(toOrgId, toShareType, toShareId, filedId, fileType, fileName)
                .compose(TransformUtils.completablesSchedule())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        hideLoading();
                        toast(R.string.disk_save_success);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        ErrorCodeUtil.handleCloudDisk(e, (errorCode, msg) -> toast(msg));
                    }
                }));
    }

    /**
     * Only RESULT_OK for request 114 with a DiskFileInfoVo target is handled. The local diskVo
     * here is the chosen folder, while this.diskVo is the previewed file, and both are used in the
     * branches below.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 114) {
            BaseFileInfo vo = (BaseFileInfo) data.getSerializableExtra("diskFileInfoVo");
            if (vo instanceof DiskFileInfoVo) {
                DiskFileInfoVo diskVo = (DiskFileInfoVo) vo;
                // A group-space file is copied with its own groupId, groupToken and id, so no
                // local upload is needed.
                if (diskFileInfoVo != null && diskFileInfoVo instanceof GroupSpaceFileVo) {// 团队文件拷贝
                    GroupSpaceFileVo gs = (GroupSpaceFileVo) diskFileInfoVo;
                    copyFileToDisk(gs.groupId, gs.groupToken, gs.id, (DiskFileInfoVo) vo);
                } else if (this.diskVo != null) {
                    // For a DiskVo, type 1 copies on the server by code, type 2 copies from the
                    // group looked up by groupId (skipped if that group is not found), and any
                    // other type uploads the local file.
                    if (this.diskVo.getType() == 1) {//云盘文件
                        copyFile2CDisk(diskVo.orgId, diskVo.shareType, diskVo.shareId, diskVo.id, this.diskVo.getCode(), mTitle);
                    } else if (this.diskVo.getType() == 2) {//群聊文件
                        GroupVo groupVo = ServiceManager.getInstance().getGroupManager().getGroup(groupId);
                        if (groupVo != null) {
                            copyFileToDisk(groupVo.cid, groupVo.groupToken, this.diskVo.getLongFileId(), (DiskFileInfoVo) vo);
                        }
                    } else {
                        DownloadManager.getInstance().upload(diskVo.orgId, diskVo.shareType, diskVo.shareId, diskVo.id, mTitle, mFilePath, diskVo.isSafe);
                        ToastUtil.show(getActivity(), R.string.file_uploading);
                    }
                } else {
                    // Files opened without a disk model are uploaded from mFilePath into the
                    // chosen folder; the toast only reports that the upload has started.
                    DownloadManager.getInstance().upload(diskVo.orgId, diskVo.shareType, diskVo.shareId, diskVo.id, mTitle, mFilePath, diskVo.isSafe);
                    ToastUtil.show(getActivity(), R.string.file_uploading);
                }
            }
        }
    }

    /**
     * Three sources: a DiskVo is forwarded with message type 43, 37 or 5 depending on its type and
     * URL; a BaseFileInfo goes straight to the chat picker; a plain local file is wrapped into a
     * new DiskVo first.
     */
    private void shareToFriends() {
        if (diskVo != null) {
            if (TextUtils.isEmpty(diskVo.getDownloadUrl())) {
                // With no download URL, types 1 and 2 use message type 43 and other types use 37;
                // when a URL exists, message type 5 is used regardless of type.
                if (diskVo.getType() == 1 || diskVo.getType() == 2) {// 云盘的 和 群文件 分享到好友
                    shareFriends(diskVo, 43);
                    return;
                }
                shareFriends(diskVo, 37);
            } else {
                shareFriends(diskVo, 5);
            }
            return;
        } else if (diskFileInfoVo != null) {
            DataClick.onEvent(EventConstant.cloudstorage_operate_transmit_click);
            SelectChatActivity.startOutSideActivity(getActivity(), diskFileInfoVo);
            return;
        } else {// 下载到本地文件转发IM
            // Without a known URL, the local file is uploaded first, and the returned URL
            // completes the DiskVo before forwarding. On failure, the progress dialog is closed
            // after the callback's default handling and nothing is forwarded.
            final DiskVo vo = new DiskVo();
            vo.setFileName(mTitle);
            vo.setFileSize(mFileSize);
            vo.setType(0);
            if (!TextUtils.isEmpty(mDownloadUrl)) {
                vo.setDownloadUrl(mDownloadUrl);
                shareFriends(vo, 5);
            } else {
                showProgressDialog();
                ServiceManager.getInstance().getFileManager().upload(mFilePath, false, new DefaultCallback<String>(getActivity()) {
                    @Override
                    protected void onDataSuccess(String url) {
                        hideProgressDialog();
                        vo.setDownloadUrl(url);
                        shareFriends(vo, 5);
                    }

                    @Override
                    public void onException(int errorCode, String erorMsg) {
                        super.onException(errorCode, erorMsg);
                        hideProgressDialog();
                    }
                });
            }

        }
    }


    /**
     * The file name becomes the message content, and groupId is passed through to
     * SelectChatActivity; it stays 0 when no group was supplied.
     */
    private void shareFriends(DiskVo vo, int msgType) {
        ForwardMessageVo messageVo = new ForwardMessageVo();
        messageVo.setType(msgType);
        messageVo.setContent(vo.getFileName());
        messageVo.setDisk(vo);
        SelectChatActivity.startActivity(getActivity(), groupId, messageVo);
    }


    /**
     * Skips the call while a view animation is still attached; onAnimationEnd clears it, which
     * makes repeated taps during the 400 ms slide harmless.
     */
    public void moveTopAnimator(final View view, final boolean isHide) {
        if (view.getAnimation() != null) {
            return;
        }
        // Hiding slides from 0 to minus the height, and showing runs the reverse; for a 120 px
        // bar, hiding goes 0 to -120 and showing goes -120 to 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", isHide ? 0 : -view.getHeight(),
                isHide ? -view.getHeight() : 0);
        animator.setDuration(400);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // When showing, views are made visible at the start so the slide-in can be seen,
                // and the bottom bar stays hidden in hide-menu mode.
                if (!isHide) {
                    mTxtTitle.setVisibility(View.VISIBLE);
                    if (!isHideMenuMode()) {
                        container_view.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The animation can end after the activity has finished, so views are only touched
                // while the host is still alive.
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
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }

    /**
     * Mirrors moveTopAnimator downward by the view's height, but without a guard or listener, so
     * visibility is left to the top animation.
     */
    public void moveBottomAnimator(View view, boolean isHide) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", isHide ? 0 : view.getHeight(),
                isHide ? view.getHeight() : 0);
        animator.setDuration(400);
        animator.start();
    }

    /**
     * The title bar's visibility decides the direction: a visible bar slides both bars out, and a
     * hidden one brings them back.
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
     * Converts the overflow entries into popup icons using the same string resources; each popup
     * row's tag is its index within the passed list.
     */
    private void showPopupWindow(View view, List<Menu> menus) {
        final List<TopRightPopupView.MenuIcon> menuIcons = new ArrayList<>();
        for (Menu menu : menus) {
            menuIcons.add(new TopRightPopupView.MenuIcon(getString(menu.icon), getString(menu.text)));
        }
        final TopRightPopupView popupWindow = new TopRightPopupView(getActivity(), menuIcons);
        popupWindow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tag indexes the sublist, not the full menus list, so tag 0 runs the fifth
                // action; the popup is closed after the action runs.
                int tag = (int) v.getTag();
                menus.get(tag).clickListener.onClick(v);
                popupWindow.hidePopWindow();
            }
        });
        popupWindow.showAsDropUp(view, (AppBaseActivity) getActivity());

    }
}
