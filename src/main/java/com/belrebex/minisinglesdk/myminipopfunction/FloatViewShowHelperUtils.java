/*
 * Keeps one app-wide floating bubble, tagged "floatView", in step with the mini apps saved for the
 * float through SpUtils, and opens a picker popup when the bubble is tapped. Lifecycle callbacks
 * (onResume, onDestroy) and calls such as addFloatView, removeFloatView and upDate decide whether
 * to create, show, hide or refresh the bubble. They base that choice on the top activity from
 * ActivityStackUtils and on whether it is a MiniAppInterface. createFirstFloat builds the bubble
 * through MyFloatView and wires its callbacks, which capture the inflated views and record where a
 * drag ended. The isAddFirst flag carries a pending add across the overlay-permission prompt and
 * the finishing of the calling activity. All state lives in one holder-created instance, so every
 * caller shares the same views, flag and activity.
 */
package com.belrebex.minisinglesdk.myminipopfunction;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.belrebex.minisinglesdk.R;
import com.belrebex.minisinglesdk.coreinterface.MiniAppInterface;
import com.belrebex.minisinglesdk.coreinterface.MiniApplifeCallBack;
import com.belrebex.minisinglesdk.minifloat.Permission.PermissionUtils;
import com.belrebex.minisinglesdk.minifloat.anim.AppFloatDefaultAnimator;
import com.belrebex.minisinglesdk.minifloat.enums.ShowPattern;
import com.belrebex.minisinglesdk.minifloat.enums.SidePattern;
import com.belrebex.minisinglesdk.minifloat.interfaces.OnFloatCallbacks;
import com.belrebex.minisinglesdk.minifloat.interfaces.OnInvokeView;
import com.belrebex.minisinglesdk.minifloat.widget.MyFloatView;
import com.belrebex.minisinglesdk.myminipopfunction.data.PopFragmentDataBean;
import com.belrebex.minisinglesdk.utils.ActivityStackUtils;
import com.belrebex.minisinglesdk.utils.ClickUtils;
import com.belrebex.minisinglesdk.utils.LogUtils;
import com.belrebex.minisinglesdk.utils.SpUtils;
import com.belrebex.minisinglesdk.widget.CustomMiniView;

public class FloatViewShowHelperUtils implements MiniApplifeCallBack {

    /**
     * Tag passed to every MyFloatView call here, so all of them act on the same bubble.
     */
    private static final String FLOAT_TAG = "floatView";
    /**
     * Bubble root view, set by the createdResult and show callbacks; upDate posts its rotation
     * work on it and skips that while it is still null.
     */
    private View mView;
    /**
     * View from the last dragEnd callback; null until the bubble has been dragged once.
     */
    private View mDragView;
    /**
     * Container and image strip found when the layout is inflated; both stay null until
     * createFirstFloat has run, so the refresh methods check customMiniView, and addFloatView's
     * delayed tip relies on layout_2.
     */
    private RelativeLayout layout_2;
    private CustomMiniView customMiniView;
    /**
     * True while a touch counts as a drag; set on every touch and drag event, and cleared on
     * ACTION_UP only when the finger moved 8 pixels or less on both axes.
     */
    private boolean hasMove = false;
    /**
     * Side flag passed to the picker as sideOrientation: 1 when the last recorded left edge is
     * past 10 pixels, 2 otherwise.
     */
    private int floatOrientation = 1;
    private Handler handler;
    private MiniMastPopWindow mastPopWindow;
    /**
     * Activity used for dialogs, popups, finishing after an add, and the display size in upDate;
     * replaced by setActivity and checkMyPermission.
     */
    private Activity mActivity;
    private MiniFloatSelectPopWindow popWindow;
    /**
     * Last on-screen left coordinate of the float, recorded by floatEnd and floatLandScapeEnd.
     * upDate compares it with half the pre-rotation screen width to choose which edge to snap to.
     */
    int upX;
    /**
     * Pending-add state: 0 idle, 1 after the permission dialog was confirmed from a
     * MiniAppInterface activity, 2 after a float was added from one. onResume creates the bubble
     * only when it is not 1, onDestroy rebuilds rather than shows when it is 1, and
     * addFloatAfterPermission acts only when it is not 0 and resets it to 0.
     */
    public int isAddFirst = 0;

    private FloatViewShowHelperUtils(){

    }

    /**
     * Holder idiom: the nested class is loaded, and the instance built, on the first getInstance
     * call, and class initialisation makes that creation happen once.
     */
    private static class FloatViewShowHelperHolder{
        private final static FloatViewShowHelperUtils instance = new FloatViewShowHelperUtils();
    }

    public static FloatViewShowHelperUtils getInstance(){
        return FloatViewShowHelperHolder.instance;
    }

    @Override
    public void onCreate() {
    }

    /**
     * upDate dereferences mActivity without a null check, so this must be set before a rotation
     * refresh runs.
     */
    public void setActivity(Activity activity){
        this.mActivity = activity;
    }
    @Override
    public void onResume() {

        // While a permission-dialog add is pending (1), resuming does not create the bubble here;
        // onDestroy handles that case instead.
        if (isAddFirst != 1){
            if (SpUtils.hasFloatData()){
                LogUtils.log("onResume_CreatFloat_before");
                int messageSize = GetMiniPopHelper.getSelectPopData().size();
                getInstance().CreatFloat(mActivity);
                LogUtils.log("onResume_CreatFloat_after");
            }
        }
    }

    @Override
    public void onPause() {

    }


    @Override
    public void onDestroy() {

        // Branches on the activity left on top once the destroyed one is gone: another mini app,
        // none at all, or any other screen.
        if (ActivityStackUtils.getInstance().topActivity() instanceof MiniAppInterface){
            int currentFloatSize = SpUtils.getCurrentshowFloatSize();
            int miniSize = SpUtils.loadFloatMiniApp().size();

            // Refreshes only when fewer floats are marked as shown than are saved; the bubble is
            // shown again only when the shown count is not zero afterwards.
            if (currentFloatSize < miniSize){
                if (SpUtils.hasFloatData()){
                    getInstance().upDateFloatViewData();
                    if (SpUtils.getCurrentshowFloatSize() != 0){
                        getInstance().showFloat();
                    }
                    LogUtils.log("onDestroy");
                }
            }
        }else if (ActivityStackUtils.getInstance().topActivity() == null){
            //关闭
            getInstance().hideFloat();
        } else {

            // On a non-mini-app screen the strip gets all saved floats. A pending permission add
            // (isAddFirst 1) rebuilds through CreatFloat on the top activity, which checks
            // permission again; otherwise the existing bubble is shown.
            int currentFloatSize = SpUtils.getCurrentshowFloatSize();
            int miniSize = SpUtils.loadFloatMiniApp().size();
            if (currentFloatSize < miniSize){
                if (SpUtils.hasFloatData()){
                    getInstance().upDateAllFloatViewData();
                    if (isAddFirst == 1){
                        if (SpUtils.hasFloatData()){
                            getInstance().CreatFloat(ActivityStackUtils.getInstance().topActivity());
                        }
                    }else {
                        getInstance().showFloat();
                    }
                    LogUtils.log("onDestroy");
                }
            }
        }

    }

    /**
     * 初始化浮窗
     */
    public void initFloat(Activity mActivity){
        // Does nothing when no float data is saved, so no bubble is built from an empty list here.
        if (SpUtils.hasFloatData()){
            getInstance().CreatFloat(mActivity);
        }

    }

    /**
     * 创建浮窗显示
     */
    public void CreatFloat(Activity activity){
        // Creating always goes through the overlay-permission check first.
        checkMyPermission(activity);
    }



    /**
     * Stores the activity as mActivity before checking, so the callbacks and popups that follow
     * use it. With permission it goes straight to showAppFloat; without it a dialog asks, its
     * confirm button calls showAppFloat for the same activity, and its cancel button does nothing.
     */
    private void checkMyPermission(Activity activity){
        mActivity = activity;
        boolean permission = PermissionUtils.checkPermission(activity);
        if (permission){
            showAppFloat(activity);
        } else {
            String confirm = "去开启";
            String cancel = "取消";
            new AlertDialog.Builder(activity).setMessage("使用浮窗功能，需要您授权悬浮窗权限。").setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    showAppFloat(activity);
                }
            }).setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            }).show();
        }
    }

    /**
     * When the bubble is not visible, it is built if needed and then shown or hidden. On a mini
     * app screen this happens only if that app id is among the added floats, and the bubble is
     * hidden when the picker data is empty. On other screens it is always shown. When the bubble
     * is already visible, BackAndInUpdate does the refresh.
     */
    public void showAppFloat(Activity activity){

        if (!MyFloatView.appFloatIsShow(FLOAT_TAG)){

            boolean appFloatIsNull = MyFloatView.appFloatIsNull(FLOAT_TAG);
            if (appFloatIsNull){
                createFirstFloat(activity);
            }

            if (ActivityStackUtils.getInstance().topActivity() instanceof  MiniAppInterface){
                if (SpUtils.hasAddFloat(""+((MiniAppInterface) ActivityStackUtils.getInstance().topActivity()).getMiniAppId())){
                    upDateFloatViewData();
                    //空数据，不显示
                    int i = GetMiniPopHelper.getSelectPopData().size();
                    if (i == 0){
                        hideFloat();
                    }else {
                        showFloat();
                        upDateFloatViewData();
                    }

                }
            }else {
                showFloat();
                upDateFloatViewData();
            }

        } else {
              BackAndInUpdate();
         }
        LogUtils.log("onResume");
    }

    /**
     * Builds the bubble with MyFloatView using ShowPattern.FOREGROUND, horizontal side snapping,
     * the end edge 350 pixels down, the default animator and the float_custom layout. The
     * builder's show() is followed by showAppFloat on the same tag.
     */
    private void createFirstFloat(Activity activity) {

        MyFloatView.with(activity)
                .setTag(FLOAT_TAG)
                .setShowPattern(ShowPattern.FOREGROUND)  //设置全局浮窗的显示模式
                .setSidePattern(SidePattern.RESULT_HORIZONTAL) //设置全局浮窗边界值
                .setGravity(Gravity.END, 0, 350) //浮窗的显示方位
                .setAppFloatAnimator(new AppFloatDefaultAnimator())
                .setLayout(R.layout.float_custom, new OnInvokeView() {
                    @Override
                    public void invoke(View view) {
                        // The inflated views are kept in fields so the refresh methods and
                        // addFloatView can reach them; a second strip refresh is posted on the
                        // container 1000 ms later.
                        layout_2 = view.findViewById(R.id.ll_float);
                        customMiniView = layout_2.findViewById(R.id.cmView);
                        layout_2.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                upDateFloatViewData();
                            }
                        },1000);
                        // Taps are handled by the distance test in touchEvent, not by these
                        // listeners.
                        layout_2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        customMiniView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    }
                })
                .registerCallbacks(new OnFloatCallbacks() {
                    @Override
                    public void createdResult(boolean isCreated, String msg, View view) {
                        // The activity checked below is the one passed to createFirstFloat; a
                        // successful creation for a mini app activity completes a pending add
                        // through addFloatAfterPermission.
                        mView = view;
                        Log.d("permisson","createdResult" + isCreated);
                        if (isCreated){
                            if (activity instanceof MiniAppInterface){

                                addFloatAfterPermission();
                            }
                        }
                    }

                    @Override
                    public void show(View view) {
                        mView = view;
                    }

                    @Override
                    public void hide(View view) {
                    }

                    @Override
                    public void dismiss() {
                    }

                    // Every event first marks a move, and ACTION_DOWN stores the finger position
                    // in x and y. On ACTION_UP a shift of at most 8 pixels on both axes counts as
                    // a tap. For example, down at (20,30) and up at (26,35) gives 6 and 5, so the
                    // picker opens unless ClickUtils reports another tap within 300 ms. A shift of
                    // 9 on either axis leaves hasMove true and nothing opens.
                    @Override
                    public void touchEvent(MotionEvent event, View view) {
                        hasMove = true;

                        if(event.getAction() == MotionEvent.ACTION_DOWN){
                            x = event.getX();
                            y = event.getY();
                            LogUtils.log("ACTION_DOWN:x:"+x+",y:"+y);
                        }
                        //手指抬起时，如果位移小于一定值，都判断为点击事件
                        if(event.getAction() == MotionEvent.ACTION_UP){
                            LogUtils.log("ACTION_UP:x:"+event.getX()+",y:"+event.getY());
                            float moveX = event.getX() - x;
                            float moveY = event.getY() - y;
                            if (Math.abs(moveX) <= 8 && Math.abs(moveY) <= 8){
                                hasMove = false;
                            }
                            LogUtils.log("ACTION_UP:moveX"+Math.abs(moveX)+",moveY:"+Math.abs(moveY));
                            //点击事件的判定
                            if (!hasMove){
                                //防抖动
                                if (!ClickUtils.isFastDoubleClick(300)){
                                    showSelectPop();
                                }

                            }
                        }
                    }

                    @Override
                    public void drag(MotionEvent event, View view) {
                        hasMove = true;
                        LogUtils.log("drag");
                        RelativeLayout layout_2 = view.findViewById(R.id.ll_float);
                        layout_2.setBackgroundResource(R.drawable.corners_drag_float);

                    }

                    @Override
                    public void dragEnd(View view) {
                        // Keeps the dragged view for upDate and records its final left edge and
                        // side.
                        mDragView = view;
                        floatEnd(view);

                    }

                }).
        show();
        MyFloatView.showAppFloat(FLOAT_TAG);
    }

    /**
     * Finger position at the last ACTION_DOWN, relative to the bubble view, compared against the
     * ACTION_UP position.
     */
    private float x;
    private float y;


    /**
     * On a mini app screen whose app id has a float, the bubble is shown with the picker data, or
     * hidden when that list is empty. On other screens, when the picker list holds fewer entries
     * than SpUtils has stored, the strip is refilled from all saved data, which may hide the
     * bubble when that data is empty. showFloat then runs regardless.
     */
    public void BackAndInUpdate(){

        if (ActivityStackUtils.getInstance().topActivity() instanceof  MiniAppInterface){
            //自己的Activity
            if (SpUtils.hasAddFloat(""+((MiniAppInterface) ActivityStackUtils.getInstance().topActivity()).getMiniAppId())){
                upDateFloatViewData();
                int i = GetMiniPopHelper.getSelectPopData().size();
                if (i == 0){
                    hideFloat();
                }else {
                    showFloat();
                }
            }
        }else {

            //当前浮窗的显示size
            int miniFloatSize = GetMiniPopHelper.getSelectPopData().size();
            int currentFloatSize = SpUtils.loadFloatMiniApp().size();
            if (miniFloatSize < currentFloatSize){

                upDateAllFloatViewData();
            }
            showFloat();
        }

    }

    /**
     * Builds the picker with the bubble's current side and hides the bubble while it is open. The
     * picker is anchored to the decor view of the top activity; with no top activity the bubble is
     * hidden and nothing is shown.
     */
    private void showSelectPop() {
        PopFragmentDataBean popFragmentDataBean = new PopFragmentDataBean();
        popFragmentDataBean.sideOrientation = floatOrientation;
        popWindow = new MiniFloatSelectPopWindow(mActivity,popFragmentDataBean,true);
        if (popWindow!=null){
            hideFloat();
            if (ActivityStackUtils.getInstance().topActivity() != null){
                popWindow.showAtCenter(ActivityStackUtils.getInstance().topActivity().getWindow().getDecorView());
            }
        }
    }


    /**
     * Feeds the picker list to the strip; does nothing before the layout has been inflated.
     */
    public void upDateFloatViewData(){
        if (customMiniView!=null){
            customMiniView.setImgSize(GetMiniPopHelper.getSelectPopData());
        }
    }

    /**
     * Like upDateFloatViewData but with all saved entries; the hide check runs even when the strip
     * does not exist yet.
     */
    public void upDateAllFloatViewData(){
        if (customMiniView!=null){
            customMiniView.setImgSize(GetMiniPopHelper.getAllSelectPopData());
        }

        if (GetMiniPopHelper.getAllSelectPopData().size() <= 0){
            hideFloat();
        }

    }
    /**
     * There are three cases. At the limit reported by hasMaxData, a tip popup, built once and
     * reused, appears 400 ms later over mActivity; its button opens the picker and closes the tip.
     * Otherwise, with the bubble hidden and permission granted, the bean is saved under its appId,
     * the bubble is built or shown, and the calling activity is finished. With the bubble already
     * visible, the bean is saved and the activity finishes after 500 ms on a lazily created
     * Handler.
     */
    public void addFloatView(Activity activity,PopFragmentDataBean popFragmentDataBean){
        //浮窗数量已达上限时，显示最大浮窗数量提示
        if (SpUtils.hasMaxData()){
            if (mastPopWindow == null){
                mastPopWindow = MiniMastPopWindow.newInstance(mActivity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSelectPop();
                        mastPopWindow.dismiss();
                    }
                },true);
            }
            if (mastPopWindow != null){
                // layout_2 comes from the inflated bubble, so this path needs createFirstFloat to
                // have run.
                layout_2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mastPopWindow.showAtCenter(mActivity.getWindow().getDecorView());
                    }
                },400);
            }
        }else {
            if (!MyFloatView.appFloatIsShow(FLOAT_TAG)){
                boolean permission = PermissionUtils.checkPermission(activity);
                if (permission){
                    SpUtils.putFloatMiniApp(""+popFragmentDataBean.appId,popFragmentDataBean);

                    //悬浮窗为null的情况
                    if (MyFloatView.appFloatIsNull(FLOAT_TAG)){
                        createFirstFloat(ActivityStackUtils.getInstance().topActivity());
                    }else {
                        showAppFloat(activity);
                    }

                    if (activity instanceof MiniAppInterface){
                        // Records that a float was added from a mini app, so a later
                        // addFloatAfterPermission call acts.
                        isAddFirst = 2;
                    }

                    ActivityStackUtils.getInstance().finishActivity(activity);

                } else {
                    // Without permission nothing is saved here. Confirming shows the bubble for
                    // the top activity and, from a mini app, sets isAddFirst to 1, so onResume
                    // skips creation and onDestroy rebuilds the bubble later.
                    String confirm = "去开启";
                    String cancel = "取消";
                    new AlertDialog.Builder(activity).setMessage("使用浮窗功能，需要您授权悬浮窗权限。").setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            showAppFloat(ActivityStackUtils.getInstance().topActivity());
                            if (activity instanceof MiniAppInterface){
                                isAddFirst = 1;
                            }

                        }
                    }).setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
                }

            }else {

                SpUtils.putFloatMiniApp(""+popFragmentDataBean.appId,popFragmentDataBean);
                if (activity instanceof MiniAppInterface){
                    isAddFirst = 2;
                }
                if (handler == null){
                    handler = new Handler();
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.finish();
                    }
                },500);
            }
        }

    }

    /**
     * Removes the saved entry, hides the bubble once no float data remains, then refreshes the
     * strip from the picker list.
     */
    public void removeFloatView(String appId){
        SpUtils.removeFloatMiniApp(appId);
        if (!SpUtils.hasFloatData() ){
            hideFloat();
        }

        upDateFloatViewData();
    }

    /**
     * Reads the container's on-screen left edge into upX. A left edge beyond 10 pixels, such as
     * 1000, gives floatOrientation 1 and the left-corner background. An edge of 10 or less, such
     * as 0, gives 2 and the right-corner background.
     */
    private void floatEnd(View view) {
        RelativeLayout layout_2 = view.findViewById(R.id.ll_float);
        int[] location = new int[2];
        layout_2.getLocationOnScreen(location);
        LogUtils.log("dragEnd_location:"+location[0]+","+location[1]);
        int left = location[0];
        upX = left;
        if (left > 10){
            floatOrientation = 1;
            layout_2.setBackgroundResource(R.drawable.corners_left_float);

        }else {
            floatOrientation = 2;
            layout_2.setBackgroundResource(R.drawable.corners_right_float);
        }

    }

    /**
     * Same position test and orientation values as floatEnd, but with the two corner backgrounds
     * swapped.
     */
    private void floatLandScapeEnd(View view) {
        RelativeLayout layout_2 = view.findViewById(R.id.ll_float);
        int[] location = new int[2];
        layout_2.getLocationOnScreen(location);
        LogUtils.log("dragEnd_location:"+location[0]+","+location[1]);
        int left = location[0];
        upX = left;
        if (left > 10){
            floatOrientation = 1;
            layout_2.setBackgroundResource(R.drawable.corners_right_float);

        }else {
            floatOrientation = 2;
            layout_2.setBackgroundResource(R.drawable.corners_left_float);

        }
    }
    /**
     * When hidden, builds the bubble if none exists or else shows the existing one; when already
     * visible, it calls createFirstFloat for the top activity.
     */
    public void showFloat(){

        if (!MyFloatView.appFloatIsShow(FLOAT_TAG)){

            boolean appFloatIsNull = MyFloatView.appFloatIsNull(FLOAT_TAG);
            if (appFloatIsNull){
                createFirstFloat(ActivityStackUtils.getInstance().topActivity());
            }else {
                MyFloatView.showAppFloat(FLOAT_TAG);
            }

        } else {
            createFirstFloat(ActivityStackUtils.getInstance().topActivity());
        }
    }
    /**
     * Acts only on a visible bubble, so calling it when the bubble is hidden or absent does
     * nothing here.
     */
    public void hideFloat(){

        if (MyFloatView.appFloatIsShow(FLOAT_TAG)){

            MyFloatView.hideAppFloat(FLOAT_TAG);
         }
    }

    /**
     * Dismisses the bubble only when one exists; FloatClear calls it after clearing saved data.
     */
    public void destroy(){
        if (!MyFloatView.appFloatIsNull(FLOAT_TAG)){

            MyFloatView.dismissAppFloat(FLOAT_TAG);
        }
    }


    /**
     * 在屏幕旋转的时候做刷新
     */
    public void upDate(int orientation) {

        // The work is posted to the bubble view's queue and reads the display size when it runs.
        // upX is compared with half the current height. After turning a 1080x1920 screen to
        // 1920x1080, a bubble left at 1000 gives 1000 >= 540 and moves to x 1920, while one at 0
        // moves to x 0. The side and upX are then recorded again.
        if (mView != null){
            mView.post(new Runnable() {
                @Override
                public void run() {

                    Display display = mActivity.getWindowManager().getDefaultDisplay();
                    int screenWidth = display.getWidth();
                    int screenHeight = display.getHeight();
                    boolean appFloatIsNull = MyFloatView.appFloatIsNull(FLOAT_TAG);
                    if (!appFloatIsNull){
                        if (orientation == Configuration.ORIENTATION_LANDSCAPE){
                            if (upX < screenHeight / 2) {
                                MyFloatView.upDate(FLOAT_TAG, 0);
                            } else {
                                MyFloatView.upDate(FLOAT_TAG, screenWidth);
                            }
                            if (mView != null) {
                                floatLandScapeEnd(mView);
                            }

                            if (mDragView != null) {
                                floatEnd(mDragView);
                            }

                        }else {

                            if (upX < screenHeight / 2){
                                MyFloatView.upDate(FLOAT_TAG,0);
                            }else {
                                MyFloatView.upDate(FLOAT_TAG,screenWidth);
                            }
                            if (mView != null){
                                floatLandScapeEnd(mView);
                            }
                            if (mDragView != null){

                                floatEnd(mDragView);
                            }
                        }
                    }

                }
            });
        }

        // The same steps run again from mDragView when it exists, so after a drag the refresh
        // happens twice. Within each run floatEnd comes last, so its upX and floatOrientation are
        // the ones kept.
        if (mDragView != null){
            mDragView .post(new Runnable() {
                @Override
                public void run() {


                    Display display = mActivity.getWindowManager().getDefaultDisplay();
                    int screenWidth = display.getWidth();
                    int screenHeight = display.getHeight();
                    boolean appFloatIsNull = MyFloatView.appFloatIsNull(FLOAT_TAG);
                    if (!appFloatIsNull){
                        if (orientation == Configuration.ORIENTATION_LANDSCAPE){
                            if (upX < screenHeight / 2){
                                MyFloatView.upDate(FLOAT_TAG,0);
                            }else {
                                MyFloatView.upDate(FLOAT_TAG,screenWidth);
                            }
                            if (mView != null){
                                floatLandScapeEnd(mView);
                            }

                            if (mDragView != null){
                                floatEnd(mDragView);
                            }

                        }else {

                            if (upX < screenHeight / 2){
                                MyFloatView.upDate(FLOAT_TAG,0);
                            }else {
                                MyFloatView.upDate(FLOAT_TAG,screenWidth);
                            }
                            if (mView != null){
                                floatLandScapeEnd(mView);
                            }
                            if (mDragView != null){

                                floatEnd(mDragView);
                            }
                        }
                    }

                }
            });
        }

    }

    /**
     * Runs only when an add is pending and shows the bubble for mActivity. If that activity is a
     * mini app, it fills a new bean, which is saved under its appId; the flag is then reset to 0
     * and the activity is finished.
     */
    public void addFloatAfterPermission(){

        if (isAddFirst != 0){
            showAppFloat(mActivity);
            PopFragmentDataBean popFragmentDataBean = new PopFragmentDataBean();
            if (mActivity instanceof  MiniAppInterface){
                ((MiniAppInterface) mActivity).setPopDataBean(popFragmentDataBean);
                SpUtils.putFloatMiniApp(""+popFragmentDataBean.appId,popFragmentDataBean);
                isAddFirst = 0;
                mActivity.finish();
            }
        }
    }


    /**
     * Saved float data is cleared first, then the bubble is dismissed.
     */
    public void FloatClear() {

        SpUtils.ClearFloatView();

        destroy();
    }

}
