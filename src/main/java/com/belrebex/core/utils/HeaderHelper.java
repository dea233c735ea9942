/*
 * Drives changing the user's avatar. chageHeader either opens the picture selector with request
 * code 123 directly, or shows a list dialog that chooses between picking a picture and reverting
 * to the default. The default path goes through a confirmation dialog to setDefaultAvatar, which
 * deletes the server avatar. handleAvatar uploads an image from a given path. Both network paths
 * wrap the call in SetAvatarCallback showDialog and hideDialog, then post EventHeadChange on
 * success. The two dialogs live in static fields that their dismiss listeners reset to null.
 */
package com.belrebex.core.utils;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.utils.NetworkUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.eventbus.EventHeadChange;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.router.service.HwmService;

import de.greenrobot.event.EventBus;

public class HeaderHelper {

    /**
     * Static so the anonymous item listener can dismiss it. The dismiss listener clears it,
     * dropping the reference to the dialog and its activity once it closes.
     */
    private static ListDialog mHeaderListDialog;
    private static CommonDialog mDefaultAvatarDialog;
    private static boolean mUsedAvatar;

    public  void HeaderImageClick() {
    }

    public static void chageHeader(final AppBaseActivity activity, final boolean showDefaultAvatar, final SetAvatarCallback callback){
        mUsedAvatar = false;
        if (!mUsedAvatar){
            mUsedAvatar = true;
            SharePrefsManager.getInstance().putBoolean("firstAvatar", mUsedAvatar);
        }
        String orgAvatar = AccountManager.getInstance().getCurrentOrgAvatar(AccountManager.getInstance().getCurrentOrgId());
        // When the current organization supplies its own avatar, the change is refused with a
        // toast and no picker or dialog opens.
        if (!StringUtils.isNull(orgAvatar)) {
            ToastUtil.show(ApplicationContext.getInstance(), R.string.cant_change_avatar);
            return;
        }
        if(!showDefaultAvatar){
            DataClick.onEvent(EventConstant.userselfpic_click);
            // The chosen picture comes back through the activity's result handling under request
            // code 123, not to this class.
            MultiPictureSelectorActivity.startSingleActivity(activity, 123);
        }else{
            String[] items = {
                    activity.getString(R.string.list_dialog_changeavatar),
                    activity.getString(R.string.list_dialog_defaultavatar)
            };
            mHeaderListDialog = new ListDialog(activity, activity.getString(R.string.list_dialog_title), items, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mHeaderListDialog.dismiss();

                    // Positions follow the items array: 0 is the change entry, and any other
                    // position is the default-avatar entry.
                    if (position == 0){
                        DataClick.onEvent(EventConstant.userselfpic_click);
                        MultiPictureSelectorActivity.startSingleActivity(activity,123);
                    }else{
                        showDefaultAvatarDialog(activity,callback);
                    }
                }
            });
            mHeaderListDialog.setOnDismissListener(dialog -> mHeaderListDialog = null);
            mHeaderListDialog.show();
        }
    }

    private static void showDefaultAvatarDialog(final Activity activity,final SetAvatarCallback callback){
        // Inflated without a parent, then previewed with the avatar built from the account name
        // before the user confirms.
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_default_avatar,null);
        AvatarImageView imageView =  view.findViewById(R.id.default_avatar_pic);
        imageView.setAvatar(AccountManager.getInstance().getName(),null);
        mDefaultAvatarDialog = new CommonDialog(activity, new CommonDialog.onConfirmListener(){

            @Override
            public void onConfirm() {
                // Returning before dismiss keeps the dialog open while offline, so the user can
                // retry after reconnecting.
                if (!NetworkUtils.isNetworkAvailable(activity)) {
                    ToastUtil.show(activity, R.string.net_not_work);
                    return;
                }
                setDefaultAvatar(activity,callback);
                mDefaultAvatarDialog.dismiss();
            }
        });
        mDefaultAvatarDialog.setOnDismissListener(dialog -> mDefaultAvatarDialog = null);
        mDefaultAvatarDialog.setView(view);
        mDefaultAvatarDialog.show();
    }


    /**
     * Deletes the server avatar. On success it clears the cached avatar for the user id so views
     * reload, notifies the callback, hides its dialog and posts EventHeadChange. On failure it
     * only hides the dialog and shows no message.
     */
    private static void setDefaultAvatar(final Activity activity,final SetAvatarCallback callback) {
        if(callback!= null){
            callback.showDialog(activity.getResources().getString(R.string.set_default_avatar));
        }
        ServiceManager.getInstance().getFileManager().deleteAvatar(new ApiCallback<Void>() {
            @Override
            public void onDataReceived(Void data) {
                AvatarImageView.cleanAvatarCache(activity, AccountManager.getInstance().getUserId());
                if(callback != null){
                    callback.onSetDefaultAvatar();
                    callback.hideDialog();
                }
                EventBus.getDefault().post(new EventHeadChange());
            }

            @Override
            public void onException(int errorId, final String msg) {
                if(callback != null){
                    callback.hideDialog();
                }
            }

            @Override
            public void onProgress(Object totalSize, int progress) {

            }
        });

    }

    /**
     * 更新服务器端头像 并且更新视图
     */
    public static void handleAvatar(final Activity activity, final String path, final SetAvatarCallback callback) {
        // The callback is optional; every callback call here and in the upload result is
        // null-checked.
        if(callback!= null){
            callback.showDialog(activity.getResources().getString(R.string.uploading));
        }
        // DefaultCallback is built with the activity. onException calls super first so the base
        // class handles the error, then hides the progress dialog.
        ServiceManager.getInstance().getFileManager().uploadAvatar(path, new DefaultCallback<Void>(activity) {
            @Override
            public void onDataSuccess(Void aVoid) {
                String avatarUrl = AccountManager.getInstance().getCurrentOrgAvatar(AccountManager.getInstance().getCurrentOrgId());
                Uri uriPut;
                if (StringUtils.isNull(avatarUrl)) {
                    uriPut = Uri.parse("file://" + path);
                    AvatarImageView.cleanAvatarCache(activity, AccountManager.getInstance().getUserId());
                } else {
                    uriPut = Uri.parse(avatarUrl);
                }
                // The router may not resolve the "hwm" service, so the update is skipped when it
                // returns null.
                HwmService hwmService = Router.getService(HwmService.class, "hwm");
                if(hwmService != null){
                    hwmService.updateAvatar();
                }

                if(callback != null){
                    callback.onUpload(uriPut);
                    callback.hideDialog();
                }
                EventBus.getDefault().post(new EventHeadChange());
            }

            @Override
            public void onException(int errorId, String msg) {
                super.onException(errorId, msg);
                if(callback != null){
                    callback.hideDialog();
                }
            }
        });
    }

    /**
     * showDialog and hideDialog bracket each network call. onUpload gets the avatar URI after an
     * upload, and onSetDefaultAvatar runs after a successful deletion.
     */
    public interface SetAvatarCallback{
        void showDialog(String tip);
        void hideDialog();
        void onUpload(Uri uri);
        void onSetDefaultAvatar();
    }

}
