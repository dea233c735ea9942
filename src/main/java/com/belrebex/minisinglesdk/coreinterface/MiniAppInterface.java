package com.belrebex.minisinglesdk.coreinterface;

import android.support.v4.app.Fragment;

import com.belrebex.minisinglesdk.BaseMiniWebviewFragment;
import com.belrebex.minisinglesdk.model.WebMenu;
import com.belrebex.minisinglesdk.myminipopfunction.data.PopFragmentDataBean;

import java.util.List;
import java.util.Stack;

/**
 * Contract for the host page of one mini program: the fragment stack, title bar, menu and loading
 * dialog.
 */
public interface MiniAppInterface {
    /**
     * 自定义小程序页面切换样式
     * @param indexFragment
     * @param isReleaseOld
     */
    void add(Fragment indexFragment,boolean isReleaseOld);
    void remove(Fragment fragment);

    /**
     * 小程序页面显示隐藏标题栏
     * @param visibility
     */
    void setMiniTitleVisible(int visibility);

    /**
     * 返回主页面,返回事件
     */
    void finishActivity();

    /**
     * 隐藏标题栏
     */
    void hideTitle();

    /**
     * 展示标题栏
     */
    void showTitle();

    /**
     * 设置标题
     */
    void setTitle(String name);

    /**
     * 是否展示主页返回图标
     * @return
     */
    boolean isShowHome();

    /**
     * 获取首页页面
     * @return
     */
    BaseMiniWebviewFragment getWebFragment();

    /**
     * 获取小程序名称
     * @return
     */
    String getAppName();

    /**
     * 获取小程序id
     * @return
     */
    int getMiniAppId();

    /**
     * 获取小程序首页地址
     * @return
     */
    String getHomeUrl();

    /**
     * 管理类
     * @return
     */
    MiniAppSingleManager getMiniSingleManager();

    /**
     * The stack of page fragments for the current mini program; the top is the visible page.
     */
    Stack<BaseMiniWebviewFragment> getCurrentStack();

    /**
     * Swaps the whole stack, for example when a cached mini program is restored.
     */
    void setCurrentStack(Stack<BaseMiniWebviewFragment> currentStack);

    void clickMenu();

    void clickHome();

    void clickClose();

    void hideMiniKeyBoard();

    void initMenu(List<WebMenu> list1);

    void pushEvent(String type);

    /**
     * 重新加载小程序
     */
    void reloadMini();

    /**
     * 设置小程序左浮层状态
     */
    void setPopFragmentVisible();

    void setPopDataBean(PopFragmentDataBean dataBean);

    /**
     * Builds the home page fragment; naviStyle selects its navigation style.
     */
    BaseMiniWebviewFragment createHomeUrlFragment(String homeUrl, int naviStyle,MiniAppInterface miniAppInterface);

    /**
     * Variant that also takes the wording, goback and viewInfo the page is made with.
     */
    BaseMiniWebviewFragment createHomeUrlFragment(String homeUrl,String wording,String goback,String viewInfo,int naviStyle,MiniAppInterface miniAppInterface);

    void showNavigator(int visibility);

    void showMiniProgressDialog();

    void hideMiniProgressDialog();
}
