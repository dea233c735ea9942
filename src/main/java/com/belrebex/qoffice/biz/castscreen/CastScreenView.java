/*
 * Shows a two-slot casting panel: the user drags a handle up onto a TV slot, and on release the
 * current resource is sent through TvUtil to that slot's device. requestData fetches devices on an
 * IO thread and passes them to setData, which filters them and picks up to two slot devices,
 * preferring ones cached in shared preferences. setData then restores the cached playing slots and
 * resource, and setTVView redraws each slot as available, playing or unconnected. The resource and
 * page type arrive as a sticky EventCastScreen while the view is attached. Refresh and close
 * either persist the playing state or clear it when no slot plays.
 */
package com.belrebex.qoffice.biz.castscreen;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v4.widget.ViewDragHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.widget.SensorManagerHelper;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.Jsons;
import com.belrebex.component.util.RxUtils;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.eventbus.EventCastScreen;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.protocol.jiltscreendevice.DeviceInfo;
import com.belrebex.qoffice.YbApplication;
import com.belrebex.qoffice.biz.castscreen.data.CastScreenApi;
import com.belrebex.qoffice.biz.castscreen.data.CastScreenFileInfo;
import com.belrebex.qoffice.biz.tv.TvUtil;
import com.belrebex.qoffice.biz.tv.model.SyncModel;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * FrameLayout that hosts the inflated panel and routes its touches through a ViewDragHelper so
 * only the handle can be dragged.
 */
public class CastScreenView extends FrameLayout {
    /**
     * Sizes the slot array and the loop in setTVView; doOnLineDeviceList and the popup callback
     * use the literal 2 and slot indexes 0/1 on their own, so changing this value does not change
     * them.
     */
    static int TV_COUNT = 2;

    private ViewDragHelper viewDragHelper;
    private TextView moveView;
    private View moveTipRlView;
    private View moveUpTipIvView;
    private ImageView refreshView;
    private ViewGroup llDeviceAreaView;
    private ViewGroup flTVOneView;
    private ViewGroup flTVTwoView;
    private View ivTVCoverOneView;
    private View ivTVCoverTwoView;

    /**
     * Index 0 is TV one and index 1 is TV two; a null entry means that slot is free, which
     * tvCanCastScreen requires before casting.
     */
    private DeviceInfo[] castScreenDeviceArray = new DeviceInfo[TV_COUNT];//正在播放的两台TV
    /**
     * Devices assigned to the slots, in slot order; a slot can hold a device here while its entry
     * in castScreenDeviceArray is null (available but not playing).
     */
    private List<DeviceInfo> onlineDeviceList = new ArrayList<>(TV_COUNT);
    /**
     * Server list after getDeviceList filtering; it is the pool the selection popup offers.
     */
    private List<DeviceInfo> deviceList = new ArrayList<>();

    //res, pageType为获取到的数据参数，
    //playingRes, playingPageType为正在播放的数据参数（可能与res, pageType不同）
    private String res;
    private int pageType;
    private String playingRes;
    private int playingPageType;

    /**
     * 1 or 2 while the handle is inside slot one or two, otherwise -1; set during the drag and
     * read on release, and tvCanCastScreen indexes with castScreenNum - 1, so it is only called
     * when the value is 1 or 2.
     */
    private int castScreenNum = -1;

    /**
     * Collects the requestData subscriptions; only onDestroy disposes them, detaching does not.
     */
    private CompositeDisposable subscription;
    private OnCastScreenViewListener onCastScreenViewListener;

    public void setOnCastScreenViewListener(OnCastScreenViewListener onCastScreenViewListener) {
        this.onCastScreenViewListener = onCastScreenViewListener;
    }

    public CastScreenView(@NonNull Context context) {
        this(context, null);
    }

    public CastScreenView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CastScreenView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        subscription = RxUtils.getNewCompositeSubIfUnsubscribed(subscription);
    }

    /**
     * Inflates the panel, wires refresh and close, caches the slot views, and then starts the drag
     * helper and the upward hint animation.
     */
    private void initView() {
        ViewGroup parent = (ViewGroup) View.inflate(getContext(), R.layout.layout_cast_screen, null);
        addView(parent);

        refreshView = parent.findViewById(R.id.iv_refresh_cast_screen);
        parent.findViewById(R.id.fl_refresh_cast_screen).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves the current state without finishing, then reloads, so setData reads back
                // the cache that was just written.
                handleLocalData(false);
                requestData();
            }
        });
        parent.findViewById(R.id.fl_close_cast_screen).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The true flag finishes the hosting Activity and, if a slot is playing, may start
                // shake detection before the listener is told.
                handleLocalData(true);
                if (onCastScreenViewListener != null) {
                    onCastScreenViewListener.onFinish();
                }
            }
        });

        moveView = parent.findViewById(R.id.iv_move_cast_screen);
        moveTipRlView = parent.findViewById(R.id.rl_tip_move_cast_screen);
        moveUpTipIvView = parent.findViewById(R.id.iv_tip_up_move_cast_screen);
        llDeviceAreaView = parent.findViewById(R.id.ll_device_area_cast_screen);
        flTVOneView = parent.findViewById(R.id.fl_tv_one_cast_screen);
        flTVTwoView = parent.findViewById(R.id.fl_tv_two_cast_screen);
        ImageView ivNum = flTVTwoView.findViewById(R.id.cast_screen_tv_num);
        // Both slots inflate the same layout, so only slot two's number image is replaced here.
        ivNum.setImageResource(com.belrebex.hwm.R.drawable.cast_screen_tv_two);

        ivTVCoverOneView = parent.findViewById(R.id.iv_cover_tv_one_cast_screen);
        ivTVCoverTwoView = parent.findViewById(R.id.iv_cover_tv_two_cast_screen);
        initDragHelper(parent);
        playMoveUpAnim();
    }

    /**
     * Only acts when the context is an Activity. If any slot plays, it saves the slots, the
     * resource and the slot devices; on finish it also installs the shake listener and shows a tip
     * when the sensor starts. Otherwise it removes the saved slots and resource and stops the
     * sensor, but leaves the saved slot devices in place.
     */
    private void handleLocalData(boolean isFinish) {
        if (getContext() instanceof Activity) {
            if (isFinish) {
                ((Activity) getContext()).finish();
            }
            if (isPlayingTv()) {
                if (isFinish && SensorManagerHelper.getInstance().start()) {
                    SensorManagerHelper.getInstance().setOnShakeListener(new CastScreenSensorShakeListener());
                    ToastUtil.showToastLayout(YbApplication.getInstance(), R.layout.toast_shake_tip_cast_screen);
                }

                savePlayingTv();
                saveOnlineDevice();
            } else {
                SharePrefsManager.getInstance().remove("cast_screen_devices");
                SharePrefsManager.getInstance().remove("cast_screen_res");
                SensorManagerHelper.getInstance().stop();
            }
        }
    }

    /**
     * Only moveView can be captured, and both clamp methods return the requested position
     * unchanged, so the handle follows the finger freely while each move runs
     * checkTvCastScreenArea.
     */
    private void initDragHelper(ViewGroup parent) {
        viewDragHelper = ViewDragHelper.create(parent, 1.0f, new ViewDragHelper.Callback() {
            // Position of the handle at capture time; onViewReleased slides the handle back here.
            int left;
            int top;

            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                if (child == moveView) {
                    left = child.getLeft();
                    top = child.getTop();
                    return true;
                }
                return false;
            }

            @Override
            public int getViewVerticalDragRange(@NonNull View child) {
                // A non-zero range for the handle lets ViewDragHelper treat movement on that axis
                // as a drag once the touch slop is passed.
                return child == moveView ? moveView.getMeasuredHeight() : 0;
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return child == moveView ? moveView.getMeasuredWidth() : 0;
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                return left;
            }

            @Override
            public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
                return top;
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                checkTvCastScreenArea(left, top);
            }

            @Override
            public void onEdgeTouched(int edgeFlags, int pointerId) {
                super.onEdgeTouched(edgeFlags, pointerId);
            }

            // Clears both highlights, casts when the release lands on a free slot the online list
            // can fill, then returns the handle. For example, castScreenNum 2 casts to
            // onlineDeviceList index 1 through flTVTwoView.
            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                super.onViewReleased(releasedChild, xvel, yvel);
                hideCoverArea(ivTVCoverOneView);
                hideCoverArea(ivTVCoverTwoView);
                switch (castScreenNum) {
                    case 1:
                        if (tvCanCastScreen()) {
                            doCastScreen(castScreenNum - 1, flTVOneView);
                        }
                        break;
                    case 2:
                        if (tvCanCastScreen()) {
                            doCastScreen(castScreenNum - 1, flTVTwoView);
                        }
                        break;
                    default:
                        break;
                }
                releaseMoveView(moveView, left, top);
            }
        });
    }

    /**
     * Starts a slide back to the captured position, restores the hint and label, and redraws the
     * slots so any slot hidden during the drag reappears.
     */
    private void releaseMoveView(View child, int left, int top) {
        viewDragHelper.smoothSlideViewTo(child, left, top);
        child.requestLayout();
        moveTipRlView.setVisibility(VISIBLE);
        moveView.setText("上滑\n至屏幕");
        setTVView();
    }

    /**
     * Marks the slot as playing before sending. The SyncModel carries the mapped page type (-1
     * when pageType has no mapping), and res and pageType become the playing values that
     * savePlayingTv and canSwitchPage later use.
     */
    private void doCastScreen(int i, ViewGroup parent) {
        DeviceInfo deviceInfo = onlineDeviceList.get(i);
        castScreenDeviceArray[i] = deviceInfo;
        int pageType = getCastScreenPageType();
        SyncModel syncModel = new SyncModel(pageType, res);
        playingRes = res;
        playingPageType = this.pageType;
        TvUtil.sendMsgByCastScreen(deviceInfo.getId(), syncModel);
        showPlayingView(i, parent);
    }

    /**
     * Sends code 105 with the current res to the device assigned to slot i in onlineDeviceList.
     */
    private void doNextPage(int i) {
        DeviceInfo deviceInfo = onlineDeviceList.get(i);
        SyncModel syncModel = new SyncModel(105, res);
        TvUtil.sendMsgByCastScreen(deviceInfo.getId(), syncModel);
    }

    /**
     * Same as doNextPage, but with code 104.
     */
    private void doPreviousPage(int i) {
        DeviceInfo deviceInfo = onlineDeviceList.get(i);
        SyncModel syncModel = new SyncModel(104, res);
        TvUtil.sendMsgByCastScreen(deviceInfo.getId(), syncModel);
    }

    /**
     * Reads the device from castScreenDeviceArray before clearing the slot, so the close message
     * (code 106) still reaches the device that was playing after the slot is redrawn as free.
     */
    private void doClosePage(int i) {
        DeviceInfo deviceInfo = castScreenDeviceArray[i];
        SyncModel syncModel = new SyncModel(106, res);
        castScreenDeviceArray[i] = null;
        hidePlayingView(i == 0 ? flTVOneView : flTVTwoView);
        setTVView();
        TvUtil.sendMsgByCastScreen(deviceInfo.getId(), syncModel);
    }


    /**
     * Example: castScreenNum 2 with one online device gives 1 >= 2, which is false, so nothing is
     * cast; slot two also has to be empty in castScreenDeviceArray.
     */
    private boolean tvCanCastScreen() {
        return onlineDeviceList.size() >= castScreenNum && castScreenDeviceArray[castScreenNum - 1] == null;
    }


    /**
     * Lets the drag helper decide whether a gesture becomes a handle drag before the children see
     * it.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (viewDragHelper != null) {
            return viewDragHelper.shouldInterceptTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Returning true keeps this view receiving the rest of the gesture so the helper can track it
     * to release.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (viewDragHelper != null) {
            viewDragHelper.processTouchEvent(event);
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Reuses an animation already attached to the icon. When none is attached, only show=true
     * loads and starts one, and show=false does nothing.
     */
    private void playRefreshAnim(boolean show) {
        if (refreshView != null) {
            Animation animation = refreshView.getAnimation();
            if (animation != null) {
                if (show) {
                    animation.start();
                } else {
                    animation.cancel();
                }
            } else if (show) {
                animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_cast_screen_refresh);
                refreshView.startAnimation(animation);
            }
        }
    }

    private void playMoveUpAnim() {
        if (moveUpTipIvView != null) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_cast_screen_tip_up_move);
            moveUpTipIvView.startAnimation(animation);
        }
    }

    private void clearViewAnimation() {
        if (moveUpTipIvView != null) {
            moveUpTipIvView.clearAnimation();
        }
        if (refreshView != null) {
            refreshView.clearAnimation();
        }
    }

    /**
     * Fetches on an IO thread and handles the result on the main thread; both success and error
     * stop the spinner, and errors are otherwise dropped.
     */
    public void requestData() {
        playRefreshAnim(true);
        subscription.add(CastScreenApi.getInstance().getOnLineDevices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    playRefreshAnim(false);
                    setData(result);
                }, throwable -> playRefreshAnim(false)));
    }

    /**
     * A null result leaves everything as it was. The order matters: deviceList must be filtered
     * before the slot and cache lookups compare against it, and the resource must be restored
     * before setTVView, whose playing view reads playingRes through canSwitchPage.
     */
    public void setData(List<DeviceInfo> result) {
        if (result == null) {
            return;
        }
        deviceList = getDeviceList(result);
        doOnLineDeviceList();
        getLocalPlayingDevices();
        getLocalPlayingRes();
        setTVView();
    }

    /**
     * Without a usable cache the first two devices fill the slots. With a cache, matches are taken
     * in cache order and non-matches collect in tempDeviceList, stopping at two; with one match,
     * the first temp device with another id fills the second slot. Example: cache [A,B] and list
     * [B,C] give temp [B,C,C] and B matched, so the result is [B,C], and B moves to slot one.
     */
    private void doOnLineDeviceList(){
        onlineDeviceList.clear();
        String json = SharePrefsManager.getInstance().getString("cast_screen_online_devices");
        if(TextUtils.isEmpty(json)){
            // addAll copies the sublist's elements, so onlineDeviceList stays independent of
            // deviceList.
            onlineDeviceList.addAll(deviceList.size() > 2 ? deviceList.subList(0, 2) : deviceList);
        }else{
            List<DeviceInfo> onlineDevicesCache = Jsons.fromJson(json, new TypeToken<List<DeviceInfo>>() {
            }.getType());
            if(CollectionsUtil.isEmpty(onlineDevicesCache)){
                onlineDeviceList.addAll(deviceList.size() > 2 ? deviceList.subList(0, 2) : deviceList);
            }else{
                List<DeviceInfo> tempDeviceList = new ArrayList<>();
                for(DeviceInfo onlineCache : onlineDevicesCache){
                    for(DeviceInfo deviceInfo : deviceList){
                        if(TextUtils.equals(deviceInfo.getId(), onlineCache.getId())){
                            // Keeps the cached object rather than the fresh one, so the slot shows
                            // the cached name.
                            onlineDeviceList.add(onlineCache);
                        }else{
                            tempDeviceList.add(deviceInfo);
                        }

                        if (onlineDeviceList.size() >= 2) {
                            return;
                        }
                    }
                }

                if(onlineDeviceList.size() == 1){
                    for(DeviceInfo tempDevice : tempDeviceList){
                        if(!TextUtils.equals(tempDevice.getId(), onlineDeviceList.get(0).getId())){
                            onlineDeviceList.add(tempDevice);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes nulls and entries with an empty id or name from the caller's list in place, so that
     * list must support Iterator.remove.
     */
    private List<DeviceInfo> getDeviceList(List<DeviceInfo> result) {
        for (Iterator<DeviceInfo> iterator = result.iterator(); iterator.hasNext(); ) {
            DeviceInfo next = iterator.next();
            if (next == null) {
                iterator.remove();
                continue;
            }

            if (TextUtils.isEmpty(next.getId()) || TextUtils.isEmpty(next.getName())) {
                iterator.remove();
            }
        }
        return result;
    }

    private void getLocalPlayingRes() {
        String localRes = SharePrefsManager.getInstance().getString("cast_screen_res");
        if (!TextUtils.isEmpty(localRes)) {
            playingRes = localRes.split("@-@")[0];
            playingPageType = Integer.parseInt(localRes.split("@-@")[1]);
        }
        if (TextUtils.isEmpty(res)) {
            res = playingRes;
            pageType = playingPageType;
        }
    }

    /**
     * toArray fills the existing two-slot array when the cached list fits. Devices absent from the
     * fresh list are then cleared, so only slots whose device is still reachable remain playing.
     */
    private void getLocalPlayingDevices() {
        String cache = SharePrefsManager.getInstance().getString("cast_screen_devices");
        if (TextUtils.isEmpty(cache)) {
            return;
        }
        List<DeviceInfo> cacheDevices = Jsons.fromJson(cache, new TypeToken<List<DeviceInfo>>() {
        }.getType());
        if (deviceList == null) {
            return;
        }
        //若存在缓存DeviceInfo，查询当前列表是否有可用TV
        castScreenDeviceArray = getCastScreenDeviceArray(cacheDevices.toArray(castScreenDeviceArray));
    }

    /**
     * Example: cache [A,null] with no A in deviceList gives [null,null], so isPlayingTv then
     * returns false.
     */
    private DeviceInfo[] getCastScreenDeviceArray(DeviceInfo[] cacheDevices) {
        for (int i = 0; i < cacheDevices.length; i++) {
            boolean deviceAvailable = false;
            for (DeviceInfo deviceInfo : deviceList) {
                if (isSameDevice(cacheDevices[i], deviceInfo)) {
                    deviceAvailable = true;
                }
            }
            if (!deviceAvailable) {
                cacheDevices[i] = null;
            }
        }
        return cacheDevices;
    }

    /**
     * A slot with an assigned device shows the playing view when castScreenDeviceArray holds the
     * same id, and otherwise shows the available view with the device name; a slot without a
     * device shows the unconnected view. Example: online [A] and slots [A,null] show slot one
     * playing and slot two unconnected.
     */
    private void setTVView() {
        for (int i = 0; i < TV_COUNT; i++) {
            if (onlineDeviceList.size() >= i + 1) {
                if (!isSameDevice(castScreenDeviceArray[i], onlineDeviceList.get(i))) {
                    showAvailableTvView(i == 0 ? flTVOneView : flTVTwoView, onlineDeviceList.get(i), true);
                } else {
                    showPlayingView(i, i == 0 ? flTVOneView : flTVTwoView);
                }
            } else {
                showNoConnectView(i == 0 ? flTVOneView : flTVTwoView,true);
            }
        }
    }

    /**
     * Returns false for null or for devices missing an id or name, even when both arguments are
     * the same object; otherwise only the ids are compared.
     */
    private boolean isSameDevice(DeviceInfo deviceInfo1, DeviceInfo deviceInfo2) {
        if((deviceInfo1 == null || deviceInfo2 == null)){
            return false;
        }
        if(TextUtils.isEmpty(deviceInfo1.getId()) || TextUtils.isEmpty(deviceInfo1.getName())){
            return false;
        }
        if(TextUtils.isEmpty(deviceInfo2.getId()) || TextUtils.isEmpty(deviceInfo2.getName())){
            return false;
        }

        return TextUtils.equals(deviceInfo1.getId(), deviceInfo2.getId());
    }

    /**
     * Works out which slot the handle is fully inside. The highlight (with vibration) and the
     * hiding of the available view happen only when that slot can receive a cast. On leaving a
     * slot, the slots are redrawn once to bring back what the hover hid. The first move also hides
     * the hint.
     */
    private void checkTvCastScreenArea(int left, int top) {
        if (arriveTvCastScreenArea(left, top, flTVOneView)) {
            castScreenNum = 1;
            if (tvCanCastScreen()) {
                showCoverArea(ivTVCoverOneView);
                showAvailableTvView(flTVOneView, null, false);
            }
            hideCoverArea(ivTVCoverTwoView);
        } else if (arriveTvCastScreenArea(left, top, flTVTwoView)) {
            castScreenNum = 2;
            if (tvCanCastScreen()) {
                showCoverArea(ivTVCoverTwoView);
                showAvailableTvView(flTVTwoView, null, false);
            }
            hideCoverArea(ivTVCoverOneView);
        } else {
            // Redrawing only when coming from a slot avoids a full redraw on every move outside
            // the slots.
            if (castScreenNum != -1) {
                setTVView();
            }
            castScreenNum = -1;
            hideCoverArea(ivTVCoverOneView);
            hideCoverArea(ivTVCoverTwoView);
        }
        if (moveTipRlView.getVisibility() == VISIBLE) {
            moveTipRlView.setVisibility(GONE);
            moveView.setText("");
        }
    }

    /**
     * Slot bounds are relative to the device area, so the vertical tests add its top; the strict
     * tests require the whole handle inside. Example: slot 0..300 wide and 0..400 high, area top
     * 1000, a 100x100 handle at (50,1100): 50>0, 1100>1000, 150<300 and 1200<1400, so it is
     * inside.
     */
    private boolean arriveTvCastScreenArea(int left, int top, View ivTvView) {
        return left > ivTvView.getLeft() && top > ivTvView.getTop() + llDeviceAreaView.getTop() &&
                left + moveView.getMeasuredWidth() < ivTvView.getRight() && top + moveView.getMeasuredHeight() < (ivTvView.getBottom() + llDeviceAreaView.getTop());
    }

    /**
     * Vibrates only on the change from INVISIBLE, giving one pulse per entry; the pattern {0,100}
     * with repeat -1 means no delay, 100 ms on and no repeat.
     */
    protected void showCoverArea(View pCover) {
        if (pCover.getVisibility() == View.INVISIBLE) {
            pCover.setVisibility(View.VISIBLE);
            Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createWaveform(new long[]{0, 100}, -1));
            } else {
                vibrator.vibrate(new long[]{0, 100}, -1);
            }
        }
    }

    protected void hideCoverArea(View pCover) {
        if (pCover.getVisibility() != View.INVISIBLE) {
            pCover.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * canSwitchPage chooses between the full overlay (name, close, previous, next) and the
     * close-only overlay; the listeners capture slot i. The full overlay reads onlineDeviceList at
     * i, so that index must exist. Both branches end by hiding the slot's available and
     * unconnected views.
     */
    private void showPlayingView(int i, ViewGroup parent) {
        if (canSwitchPage()) {
            View playingView = parent.findViewById(R.id.fl_playing_cast_screen);
            playingView.setVisibility(VISIBLE);
            TextView tvTitle = parent.findViewById(R.id.tv_device_name_playing_cast_screen);
            String deviceName = onlineDeviceList.get(i).getName();
            if (!TextUtils.equals(tvTitle.getText().toString(), deviceName)) {
                tvTitle.setText(deviceName);
            }
            parent.findViewById(R.id.fl_close_tv_cast_screen).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    doClosePage(i);
                }
            });

            parent.findViewById(R.id.ll_previous_page_playing_cast_screen).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    doPreviousPage(i);
                }
            });

            parent.findViewById(R.id.ll_next_page_playing_cast_screen).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    doNextPage(i);
                }
            });
        } else {
            View noOperateView = parent.findViewById(R.id.fl_playing_no_operate_cast_screen);
            noOperateView.findViewById(R.id.fl_close_no_operate_tv_cast_screen).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doClosePage(i);
                }
            });
            noOperateView.setVisibility(VISIBLE);
        }
        showAvailableTvView(parent, null, false);
        showNoConnectView(parent, false);
    }

    /**
     * Hides both playing overlays so the slot can be redrawn as free.
     */
    private void hidePlayingView(ViewGroup parent) {
        parent.findViewById(R.id.fl_playing_cast_screen).setVisibility(GONE);
        parent.findViewById(R.id.fl_playing_no_operate_cast_screen).setVisibility(GONE);
    }

    /**
     * deviceInfo must be non-null when show is true; the switch button opens the picker with that
     * device preselected.
     */
    private void showAvailableTvView(ViewGroup parent, DeviceInfo deviceInfo, boolean show) {
        View parentView = parent.findViewById(R.id.ll_tv_message_cast_screen);//tv可用控件
        if (show) {
            parentView.setVisibility(VISIBLE);
            TextView tvName = parent.findViewById(R.id.tv_name_message_cast_screen);
            if (!TextUtils.equals(tvName.getText().toString(), deviceInfo.getName())) {
                tvName.setText(deviceInfo.getName());
            }
            parent.findViewById(R.id.tv_switch_message_cast_screen).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    showSelectDeviceListPop(deviceInfo, parent, parentView);
                }
            });
        } else {
            parentView.setVisibility(INVISIBLE);
        }
    }

    /**
     * The select button opens the picker with nothing preselected, for a slot that has no device.
     */
    private void showNoConnectView(ViewGroup parent, boolean show) {
        View parentView = parent.findViewById(R.id.ll_tv_no_connect_cast_screen);
        parentView.findViewById(R.id.ll_tip_tv_no_connect_cast_screen);
        parentView.setVisibility(show ? VISIBLE : INVISIBLE);

        parentView.findViewById(R.id.select_device_cast_screen).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectDeviceListPop(null, parent, parentView);
            }
        });
    }

    /**
     * A sticky registration delivers the latest EventCastScreen posted before this view was
     * attached.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        clearViewAnimation();
    }

    /**
     * Must be called by the owner, because detaching only unregisters the listener and clears the
     * animations.
     */
    public void onDestroy() {
        RxUtils.unsubscribe(subscription);
    }

    /**
     * Removing the sticky event stops it from reaching later registrations; only the fields are
     * updated, with no redraw.
     */
    public void onEvent(EventCastScreen event) {
        EventBus.getDefault().removeStickyEvent(event);
        res = event.getRes();
        pageType = event.getPageType();
    }

    /**
     * Maps pageType 1, 2 and 3 to 103, 101 and 102; any other value gives -1.
     */
    private int getCastScreenPageType() {
        switch (pageType) {
            case 1:
                return 103;
            case 2:
                return 101;
            case 3:
                return 102;
        }
        return -1;
    }

    /**
     * Only playingPageType 3 continues. playingRes is then parsed as a CastScreenFileInfo, and the
     * extension comes from the path, or from the filename when the path is empty. Example: "a.pdf"
     * with isSupportX5 false returns true; "PDF" fails the case-sensitive match.
     */
    private boolean canSwitchPage() {
        if (playingPageType == 2) {
            return false;
        }
        if (playingPageType != 3) {
            return false;
        }
        CastScreenFileInfo info = Jsons.fromJson(playingRes, CastScreenFileInfo.class);
        if (info == null) {
            return false;
        }
        String extension = FileUtils.getExtensionName(TextUtils.isEmpty(info.getFilePath()) ?
                info.getFilename() : info.getFilePath());
        return TextUtils.equals(extension, "pdf") && !AppCommonUtils.isSupportX5(getContext(), extension);
    }

    /**
     * True when any slot holds a device; this decides whether handleLocalData saves the state or
     * clears it.
     */
    private boolean isPlayingTv() {
        for (DeviceInfo deviceInfo : castScreenDeviceArray) {
            if (deviceInfo != null) {
                return true;
            }
        }

        return false;
    }

    /**
     * Lists devices not assigned to a slot. A pick replaces the device at the slot's index (0 for
     * TV one, otherwise 1) or appends it; picking the preselected device only dismisses. Example:
     * online [A] and a pick X for slot two give [A,X].
     */
    public void showSelectDeviceListPop(DeviceInfo deviceInfo, ViewGroup parent, View anchor) {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.view_select_device_list_cast_screen, null);
        final PopupWindow mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView listView = (RecyclerView) view.findViewById(R.id.recycler_select_device_list_cast_screen);

        CastScreenDeviceSelectAdapter deviceSelectAdapter = new CastScreenDeviceSelectAdapter(getContext(), getSelectDeviceList(deviceList));
        deviceSelectAdapter.setSelectUid(deviceInfo != null ? deviceInfo.getId() : null);
        deviceSelectAdapter.setSelectDeviceCallBack(new CastScreenDeviceSelectAdapter.SelectDeviceCallBack() {
            @Override
            public void onBack(DeviceInfo selectDeviceInfo) {
                if (isSameDevice(deviceInfo, selectDeviceInfo)) {
                    mPopupWindow.dismiss();
                    return;
                }
                int index = (parent == flTVOneView) ? 0 : 1;
                if (onlineDeviceList.size() > index) {
                    onlineDeviceList.set(index, selectDeviceInfo);
                } else {
                    onlineDeviceList.add(selectDeviceInfo);
                }
                setTVView();
                mPopupWindow.dismiss();
            }
        });
        listView.setAdapter(deviceSelectAdapter);

        // Focusable, outside-touchable and a background drawable together let a tap outside
        // dismiss the popup.
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            mPopupWindow.setOnDismissListener(() -> {

            });
        }
        // Drops below the anchor, centred horizontally and 10 dp lower.
        PopupWindowCompat.showAsDropDown(mPopupWindow, anchor, 0, CommonUtils.dip2px(getContext(),
                10), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    /**
     * 获取排除已分配到TV位的设备后的列表
     */
    private List<DeviceInfo> getSelectDeviceList(List<DeviceInfo> deviceList) {
        // Example: deviceList [A,B,C] with onlineDeviceList [A,B] gives [C]; matching goes through
        // isSameDevice, so devices without an id or name are never excluded.
        List<DeviceInfo> selectDeviceList = new ArrayList<>();
        for (DeviceInfo onlineDeviceInfo : deviceList) {
            boolean existPlayingTVList = false;
            for (DeviceInfo playingDeviceInfo : onlineDeviceList) {
                if ((playingDeviceInfo != null && onlineDeviceInfo != null) && isSameDevice(playingDeviceInfo, onlineDeviceInfo)) {
                    existPlayingTVList = true;
                }
            }
            if (!existPlayingTVList) {
                selectDeviceList.add(onlineDeviceInfo);
            }
        }
        return selectDeviceList;
    }

    /**
     * Arrays.asList keeps null entries, so the saved JSON preserves slot positions; the resource
     * string is later split on "@-@" by getLocalPlayingRes.
     */
    public void savePlayingTv() {
        List<DeviceInfo> deviceInfos = Arrays.asList(castScreenDeviceArray);
        SharePrefsManager.getInstance().putString("cast_screen_devices", Jsons.toJson(deviceInfos));
        SharePrefsManager.getInstance().putString("cast_screen_res", playingRes + "@-@" + playingPageType);
    }

    /**
     * Read back by doOnLineDeviceList to keep the same slot assignment on the next load.
     */
    public void saveOnlineDevice() {
        SharePrefsManager.getInstance().putString("cast_screen_online_devices", Jsons.toJson(onlineDeviceList));
    }

    /**
     * Hides the drag handle together with both hints.
     */
    public void hideMoveView() {
        moveView.setVisibility(GONE);
        moveTipRlView.setVisibility(GONE);
        moveUpTipIvView.setVisibility(GONE);
    }

    /**
     * onFinish is called from the close button after the state has been saved and the Activity
     * asked to finish.
     */
    interface OnCastScreenViewListener {
        void onFinish();
    }
}
