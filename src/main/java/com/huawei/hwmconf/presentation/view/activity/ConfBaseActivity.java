package com.huawei.hwmconf.presentation.view.activity;

import android.app.Activity;
import android.os.Bundle;

import com.huawei.hwmcommonui.ui.popup.dialog.base.BaseDialogBuilder;
import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick;
import com.huawei.hwmcommonui.ui.popup.navigation.NavigationMenu;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.sdk.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Base screen of the meeting module: shows the plain confirm dialogs its fragments ask for.
 */
public abstract class ConfBaseActivity extends BaseActivity {

    public Activity getActivity() {
        return this;
    }

    /**
     * Meeting screens take what they need in initView and setPresenter; these steps are empty
     * unless a screen has something to do in them.
     */
    @Override
    public void initParamsFromIntent(Bundle params) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initNavigation() {
    }

    /**
     * One-button alert; the button runs the listener.
     */
    public void confirmAlertDialog(String message, OnDialogButtonClick listener) {
        if (isFinishing()) {
            return;
        }
        ConfUI.getiBaseDailogHandle().confirmAlertDialog(message, listener, this);
    }

    public void confirmAlertDialog(String message, boolean cancelable, OnDialogButtonClick listener) {
        if (isFinishing()) {
            return;
        }
        ConfUI.getiBaseDailogHandle().confirmAlertDialog(message, cancelable, listener, this);
    }

    /**
     * Shows the menu entries as icons on the navigation bar; each icon carries its entry as tag.
     */
    public void setMenuList(List<IConfMenu> menus, NavigationMenu.MenuClickListener listener) {
        List<NavigationMenu> navigationMenus = new ArrayList<>();
        if (menus != null) {
            for (IConfMenu menu : menus) {
                NavigationMenu navigationMenu = new NavigationMenu(menu.getId(), menu.getImage(), listener);
                navigationMenu.setTag(menu);
                navigationMenus.add(navigationMenu);
            }
        }
        setMenuList(navigationMenus);
    }

    /**
     * One-button dialog; the button closes it unless a listener handles the click.
     */
    public void showBaseDialog(String title, String content, OnDialogButtonClick listener) {
        if (isFinishing()) {
            return;
        }
        new BaseDialogBuilder(this)
                .setTitle(title)
                .setMessage(content)
                .addAction(Utils.getResContext().getString(
                        com.huawei.cloudlink.permission.R.string.hwmconf_dialog_confirm_btn_str), listener)
                .show();
    }

    /**
     * Two-button dialog: cancel on the left, the given button on the right.
     */
    public void showBaseDialog(String title, String content, OnDialogButtonClick firstBtnListener,
            String secondBtn, OnDialogButtonClick secondBtnListener) {
        showBaseTitleDialog(title, content, null, firstBtnListener, secondBtn, secondBtnListener);
    }

    /**
     * Two-button dialog; a null first button text stands for cancel.
     */
    public void showBaseTitleDialog(String title, String content, String firstBtn,
            OnDialogButtonClick firstBtnListener, String secondBtn, OnDialogButtonClick secondBtnListener) {
        if (isFinishing()) {
            return;
        }
        String firstText = firstBtn != null ? firstBtn : Utils.getResContext().getString(
                com.huawei.cloudlink.permission.R.string.hwmconf_app_cancel);
        new BaseDialogBuilder(this)
                .setTitle(title)
                .setMessage(content)
                .addAction(firstText, firstBtnListener)
                .addAction(secondBtn, secondBtnListener)
                .show();
    }
}
