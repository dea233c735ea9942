/*
 * Connects a mini-app container Activity to the shared MiniStackManager, the floating view helper
 * and a set of pop-up fragments. The Activity passes its lifecycle calls and onActivityResult on
 * to this manager. setSmallAppInfo must run before showPopFragment, save or share, because those
 * read smallAppInfo. Static state in MiniStackManager (sRunningAppIds, mCurrentStack, sourceMap,
 * onlineSourceMap, miniApps) is read and changed here and shared with other instances. The host
 * Activity is cast to MiniAppInterface and FragmentActivity in several methods, so it must be
 * both.
 */
package com.belrebex.minisinglesdk.coreinterface;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.webkit.WebView;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.minisinglesdk.BaseMiniWebviewFragment;
import com.belrebex.minisinglesdk.R;
import com.belrebex.minisinglesdk.api.model.SmallAppInfo;
import com.belrebex.minisinglesdk.myminipopfunction.FloatViewShowHelperUtils;
import com.belrebex.minisinglesdk.myminipopfunction.GetTokenHelper;
import com.belrebex.minisinglesdk.myminipopfunction.PerformItemPopWindow;
import com.belrebex.minisinglesdk.myminipopfunction.data.PopFragmentDataBean;
import com.belrebex.minisinglesdk.myminipopfunction.fragment.AboutFragment;
import com.belrebex.minisinglesdk.myminipopfunction.fragment.AddDeskDetailFragment;
import com.belrebex.minisinglesdk.myminipopfunction.fragment.EvaluationFragment;
import com.belrebex.minisinglesdk.myminipopfunction.fragment.FeedBackFragment;
import com.belrebex.minisinglesdk.myminipopfunction.fragment.PerformanceFragment;
import com.belrebex.minisinglesdk.utils.CallbackManager;
import com.belrebex.minisinglesdk.utils.LogTimeDataManager;
import com.belrebex.minisinglesdk.utils.LogUtils;
import com.belrebex.minisinglesdk.utils.MiniStackManager;
import com.belrebex.minisinglesdk.utils.SpUtils;
import com.belrebex.minisinglesdk.utils.ToastUtil;
import com.belrebex.minisinglesdk.widget.dialog.CommonDialog;
import com.belrebex.minisinglesdk.widget.dialog.DialogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Stack;

public class MiniAppSingleManager implements MiniApplifeCallBack,MiniAppSingleManagerCallBack {

    private boolean isIconAdd = false;//是否显示过添加到桌面弹窗

    private Activity mContext;

    /**
     * Created once and then reused by initPopFragment, while the performance, evaluation and
     * feedback fragments are recreated on each call.
     */
    private AboutFragment mAboutFragment;
    private AddDeskDetailFragment deskDetailFragment;

    private PerformItemPopWindow performItemPopWindow;


    /**
     * Replaced on every initPopFragment call, so onActivityResult only reaches the latest feedback
     * fragment, and reaches none before the first showPopFragment.
     */
    private FeedBackFragment mFeedBackFragment;//添加帮助和反馈页,使用到onActivityResult

    //Fragment集合，性能变更、评价页、帮助和反馈、关于、添加到桌面
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    //当前选中的页面
    private int currentPopIndex = -1;
    private MiniStackManager miniStackManager;
    /**
     * save iterates this stack, and onResume publishes it as MiniStackManager.mCurrentStack when
     * it is not empty.
     */
    public Stack<BaseMiniWebviewFragment> currentStack = new Stack<>();

    private SmallAppInfo smallAppInfo;
    private boolean isShowHome;
    private boolean isError;

    private int appId;
    private boolean removeCache = false;

    /**
     * Set in onCreate; onDestroy subtracts it from the current time to report how long the app
     * stayed open, in milliseconds.
     */
    private long creatTime = 0;
    private boolean loadSuccess = false;

    public boolean isLoadSuccess() {
        return loadSuccess;
    }

    public void setLoadSuccess(boolean loadSuccess) {
        this.loadSuccess = loadSuccess;
    }

    /**
     * Only stores the Activity and the shared stack manager; nothing is tied to an app until
     * setSmallAppInfo is called.
     */
    public MiniAppSingleManager(Activity activity) {
        mContext = activity;
        miniStackManager = MiniStackManager.getInstance();
    }

    /**
     * smallAppInfo must be non-null here: getAppId is called on it before init's own null check
     * runs.
     */
    public void setSmallAppInfo(Activity activity, SmallAppInfo smallAppInfo) {
        this.smallAppInfo = smallAppInfo;
        miniStackManager.create(activity, smallAppInfo.getAppId(), smallAppInfo.getMd5());
        init();
    }

    public void setIsError(boolean isError){
        this.isError = isError;
    }

    public void setIsShowHome(boolean isShowHome){
        this.isShowHome = isShowHome;
    }

    /**
     * Finishes the host Activity when this appId is already registered as running; otherwise it
     * does nothing.
     */
    public void checkDoubleOpenApp(int appId){
        if (MiniStackManager.sRunningAppIds.size() > 0) {
            if (MiniStackManager.sRunningAppIds.containsKey(appId)) {  // 小程序已经打开
                mContext.finish();// 销毁此 activty
                return;
            }
        }

    }

    /**
     * If the app is already running, asks the earlier instance to finishActivity and returns, so
     * this instance neither binds the float helper nor uploads the view log tagged with appId.
     */
    private void init() {
        if (null == this.smallAppInfo) {
            return;
        }
        appId = smallAppInfo.getAppId();

        if (MiniStackManager.sRunningAppIds.size() > 0) {
            if (MiniStackManager.sRunningAppIds.containsKey(this.smallAppInfo.getAppId())) {  // 小程序已经打开
                // The instanceof test is false for a null entry, so finishActivity is only called
                // on a registered MiniAppInterface.
                if (MiniStackManager.sRunningAppIds.get(this.smallAppInfo.getAppId()) instanceof MiniAppInterface) {
                    MiniStackManager.sRunningAppIds.get(this.smallAppInfo.getAppId()).finishActivity();//finish之前创建的实例对象，不注销监听，activity未被销毁
                }
                return;
            }
        }
        FloatViewShowHelperUtils.getInstance().setActivity(mContext);
        GetTokenHelper.putUploadLog(mContext, appId, "", "XCX#VIEW#" + appId);
    }

    public void save(){
        // Does nothing without app info or for the app id -10000.
        if(smallAppInfo==null||smallAppInfo.getAppId()==-10000){
            return;
        }
        // Only acts when the stack holds fragments and the home page was shown. On error, it marks
        // every fragment destroyable and drops the cached stack. Otherwise it saves the stack
        // under the app id and md5.
        if(!CollectionsUtil.isEmpty(currentStack)&&isShowHome){
            if(isError){
                for(BaseMiniWebviewFragment fragment:currentStack){
                    fragment.setCanDestroy(true);
                }
                miniStackManager.clearCache(smallAppInfo.getAppId());
            }else {//do save
                MiniStackManager.getInstance().saveStack(smallAppInfo.getAppId(), smallAppInfo.getMd5());
            }

        }
    }

    @Override
    public void onCreate() {
        creatTime = System.currentTimeMillis();
        miniStackManager.onCreate();

        FloatViewShowHelperUtils.getInstance().initFloat(mContext);
        FloatViewShowHelperUtils.getInstance().onCreate();

    }

    /**
     * Returns true when appId is already running, and finishes this Activity only if the
     * registered entry is a MiniAppInterface. Returns false when the app is not yet running, so
     * the caller can go on with setup.
     */
    public boolean onCreateData(int appId){
        if (MiniStackManager.sRunningAppIds.size() > 0) {
            if (MiniStackManager.sRunningAppIds.containsKey(appId)) {   // 小程序已经打开
                if (MiniStackManager.sRunningAppIds.get(appId) instanceof MiniAppInterface) {
                    mContext.finish();//离开要finish之前创建的实例对象，不注销监听，activity未被销毁
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 显示指定序号的弹出页面
     *
     * @param index fragmentList中的序号
     */
    public void showPopFragment(int index) {
        // The list is rebuilt on every call, so index maps to 0 performance, 1 evaluation, 2
        // feedback, 3 about and 4 add-to-desktop.
        initPopFragment();
        currentPopIndex = index;
        ((MiniAppInterface) mContext).setPopFragmentVisible();
        FragmentManager manager = ((FragmentActivity)mContext).getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // A fragment is added to frame_pop, tagged with its class name, only if the
        // FragmentManager does not hold it yet. The animations set after the add apply to the show
        // that follows.
        if (!manager.getFragments().contains(fragmentList.get(index))) {
            transaction.add(R.id.frame_pop, fragmentList.get(index), fragmentList.get(index).getClass().getName());
            transaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out);
        }
        transaction.show(fragmentList.get(index));
        // commitAllowingStateLoss lets this run even after the Activity has saved its state, at
        // the cost of the change being lost on restore.
        transaction.commitAllowingStateLoss();
    }

    private void initPopFragment() {
        fragmentList.clear();
        PopFragmentDataBean dataBean = new PopFragmentDataBean();
        // The intro text and support phone number are filled in only for experience builds;
        // otherwise the bean keeps its defaults. The same bean goes to the host and to the newly
        // made fragments.
        if (smallAppInfo.isExperience) {//体验版
            dataBean.introduce = smallAppInfo.introduce;
            dataBean.kefuTel = smallAppInfo.kefuTel;
        }
        ((MiniAppInterface) mContext).setPopDataBean(dataBean);
        PerformanceFragment sonFragment = PerformanceFragment.newInstance(dataBean);
        fragmentList.add(sonFragment);
        EvaluationFragment secondFragment = EvaluationFragment.newInstance(dataBean);
        fragmentList.add(secondFragment);
        mFeedBackFragment = FeedBackFragment.newInstance(dataBean);
        fragmentList.add(mFeedBackFragment);//"添加帮助和反馈页";
        if (mAboutFragment == null) {
            mAboutFragment = AboutFragment.newInstance(dataBean);
        }
        fragmentList.add(mAboutFragment);
        if (deskDetailFragment == null) {
            deskDetailFragment = AddDeskDetailFragment.newInstance();
        }
        fragmentList.add(deskDetailFragment);
    }

    /**
     * 添加到桌面弹窗
     */
    public void showAddInDeskDialog() {
        // Skipped once the user has closed this notice, as stored in preferences. Confirming opens
        // pop page 4, the add-to-desktop detail page; cancelling does nothing.
        if (!SpUtils.getAddDeskNotifiClose()) {
            DialogUtils.showCustormNotifyDialog(mContext, "已尝试添加到桌面", "若添加失败，请前往系统设置，为当前客户端打开“创建桌面快捷方式”的权限",
                    "了解详情", "关闭",
                    ContextCompat.getColor(mContext, R.color.c_mark_red), 0,
                    new CommonDialog.OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    }, new CommonDialog.onConfirmListener() {
                        @Override
                        public void onConfirm() {
                                showPopFragment(4);
                        }
                    });
        }
    }


    /**
     * 显示性能项弹窗
     */
    public void showPerformItemPop(PopFragmentDataBean dataBean) {
        // The window is built once; later calls only swap its data before showing it centred over
        // the decor view.
        if (performItemPopWindow == null) {
            performItemPopWindow = new PerformItemPopWindow(mContext, dataBean, true);
        }else {
            performItemPopWindow.setDataBean(dataBean);
        }
        performItemPopWindow.showAtCenter(mContext.getWindow().getDecorView());
    }


    /**
     * 判断当前弹出页面是否已添加
     *
     * @return true 已添加 false 未添加
     */
    @Override
    public boolean hasAddFragment() {
        // -1 means no pop page has been shown since construction. Otherwise it checks whether the
        // fragment at the current index is still held by the FragmentManager.
        if (currentPopIndex == -1) {
            return false;
        }
        FragmentManager manager = ((FragmentActivity)mContext).getSupportFragmentManager();
        return manager.getFragments().contains(fragmentList.get(currentPopIndex));
    }

    /**
     * 关闭弹窗
     *
     * @param index fragmentList中的序号
     */
    @Override
    public void hidePopFragment(int index) {
        ((MiniAppInterface) mContext).hideMiniKeyBoard();
        // Hides the keyboard first, then removes the fragment rather than hiding it, so the next
        // showPopFragment adds it again.
        FragmentManager manager = ((FragmentActivity)mContext).getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out);
        transaction.remove(fragmentList.get(index));
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        if(miniStackManager!=null){
            miniStackManager.onResume();
        }
        FloatViewShowHelperUtils.getInstance().onResume();
        // Whichever container resumed last becomes the shared current stack.
        if(currentStack!=null&&CollectionsUtil.isNotEmpty(currentStack)){
            MiniStackManager.mCurrentStack = currentStack;
        }

    }

    @Override
    public void onPause() {
        if(miniStackManager!=null){
            miniStackManager.onPause();
        }
        FloatViewShowHelperUtils.getInstance().onPause();

    }

    public void setRemoveCache(boolean removeCache){
        this.removeCache = removeCache;
    }

    @Override
    public void onDestroy() {

        // The visit time is reported only after a successful load. For example, created at 1000 ms
        // and destroyed at 6000 ms gives 5000 in the log.
        LogTimeDataManager.clearAllLogTime();
        if(loadSuccess){
            long time = System.currentTimeMillis() - creatTime;
            GetTokenHelper.putUploadLog(mContext, appId, "", "XCX#VT#" + appId + "#" + time);
        }

        if(miniStackManager!=null){
            miniStackManager.onDestroy();
        }
        FloatViewShowHelperUtils.getInstance().onDestroy();
        fragmentList.clear();
        fragmentList = null;


        // These maps are static, so this clears sources for every mini-app, not only this one.
        MiniStackManager.sourceMap.clear();
        MiniStackManager.onlineSourceMap.clear();

        if(removeCache){
            // Empties this app's cached stack in place; the miniApps entry itself stays.
            Stack<BaseMiniWebviewFragment> tempStack =  MiniStackManager.miniApps.get(appId);
            if(tempStack!=null&&tempStack.size()>0){
                tempStack.clear();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mFeedBackFragment != null) {
            mFeedBackFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public int getCurrentIndex() {
        return currentPopIndex;
    }

    public void share(){
        // A ShareHandler must be registered with CallbackManager first; without one a toast is
        // shown and nothing is shared.
        ShareHandler shareHandler = CallbackManager.getInstance().getShareHandler();
        if(shareHandler == null){
            ToastUtil.show(mContext,"未注册分享实现，请检查后重试");
            return;
        }else{
            try{
                String relativePath = "";
                if(mContext instanceof MiniAppInterface){
                    if(((MiniAppInterface)mContext).getHomeUrl() != null && ((MiniAppInterface)mContext).getWebFragment().getProxyWebview() != null ){
                        String homeUrl2 = ((MiniAppInterface)mContext).getHomeUrl();
                        if(!TextUtils.isEmpty(homeUrl2) && ((MiniAppInterface)mContext).getWebFragment() != null){
                            WebView webView  = ((MiniAppInterface)mContext).getWebFragment().getProxyWebview();
                            if(webView != null){
                                String currentLoadingUrl = webView.getUrl();
                                if (!TextUtils.isEmpty(homeUrl2) && !TextUtils.isEmpty(currentLoadingUrl)) {
                                    int index = homeUrl2.lastIndexOf(File.separator);
                                    if(index != -1){
                                        homeUrl2 = homeUrl2.substring(0,index);
                                        if(currentLoadingUrl.length() > homeUrl2.length() && currentLoadingUrl.contains(homeUrl2)){
                                            relativePath = currentLoadingUrl.substring(homeUrl2.length()+1);
                                        }
                                    }
                                }
                            }

                        }

                    }
                }
                // Builds the share payload from the app id, name, icon URL and relativePath; any
                // exception on the way is printed and the share is dropped.
                String shareJson = String.format("{\"appId\":%d, \"appName\":\"%s\", \"appIcon\":\"%s\", \"relativePath\":\"%s\"}",
                        Integer.valueOf(smallAppInfo.getAppId()), smallAppInfo.getAppName(), smallAppInfo.getIconUrl(),
                        relativePath);
                LogUtils.log("@@@@ data:"+shareJson);
                shareHandler.share((FragmentActivity)mContext,shareJson);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }
}
