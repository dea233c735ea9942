/*
 * Wraps one view and an optional host activity, pushing a title, a confirm-button background image
 * and a navigation menu list to that host. Each update method reads its value from the matching
 * getter and passes it to the host. The getters return an empty string, 0 and an empty list unless
 * overridden. With no host set, every update call does nothing, so setHost must come first for
 * updates to show.
 */
package com.huawei.hwmcommonui.ui.view;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.view.View;

import com.huawei.hwmcommonui.ui.popup.navigation.NavigationMenu;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;

import java.util.Collections;
import java.util.List;

public class ComponentHelper {

    private BaseActivity host;

    private View component;

    public ComponentHelper(@NonNull View component) {
        this.component = component;
    }

    public void setHost(BaseActivity host) {
        this.host = host;
    }

    public void updateTitle(){
        // The field is read once into a local so that the null check and the call act on the same
        // reference.
        BaseActivity tempHost = this.host;
        if(tempHost != null){
            tempHost.setTitle(getTitle());
        }
    }

    public void updateRightImg() {
        BaseActivity tempHost = this.host;
        if(tempHost != null){
            tempHost.setSureTextBgImg(getSureTextBgImg());
        }
    }

    public void updateMenuList(){
        BaseActivity tempHost = this.host;
        if(tempHost != null){
            tempHost.setMenuList(getMenuList());
        }
    }

    public void clearMenuList(){
        BaseActivity tempHost = this.host;
        if(tempHost != null){
            tempHost.setMenuList(Collections.<NavigationMenu>emptyList());
        }
    }

    public void setMenuVisiable(@IdRes int id, int visiable){
        BaseActivity tempHost = this.host;
        if(tempHost != null){
            tempHost.setMenuVisiable(id, visiable);
        }
    }

    public String getTitle() {
        return "";
    }

    public int getSureTextBgImg() {
        return 0;
    }

    public List<NavigationMenu> getMenuList(){
        return Collections.emptyList();
    }

    public void setVisibility(int visibility){
        component.setVisibility(visibility);
    }

}
