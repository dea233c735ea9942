/*
 * Keeps the audio output route as two tiers: a list of plugged-in device entries (modes above 1),
 * whose last entry is the active route, and one fallback action holding modes 0 and 1 that is used
 * when that list is empty. init rebuilds both tiers from a list of modes. devicePlugForChange
 * appends or removes device entries as devices are plugged in or out. userClickForChange toggles
 * whichever action currently decides the route. Each returns a mode for the caller to apply, and
 * the plug-out path returns -1 when it leaves the route as it is.
 */
package com.huawei.hwrouter.audiorouter;

import com.huawei.hwrouter.audiorouter.entity.AudioAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AudioDirector {

    private static String TAG = "audioDirector ";
    /**
     * Device entries in plug-in order; the last one sets the route, and entries are looked up by
     * their plug-in mode even after a user toggle.
     */
    private List<AudioAction> mFirstPriorityActions = new ArrayList<>();

    /**
     * Fallback action, consulted only while the device list is empty; init and getAudioRouter give
     * it current mode 1 when it is missing.
     */
    private AudioAction mSecondPriorityAction;

    public AudioDirector(){

    }

    /**
     * 初始化输出路由状态
     */
    public synchronized int init(List<Integer> inputs) {
        LogUI.i(TAG, "init : mFirstPriorityActions size is " + mFirstPriorityActions.size() + " content = " + mFirstPriorityActions.toString());
        if (mFirstPriorityActions.size() > 0) {
            mFirstPriorityActions.clear();
        }
        mSecondPriorityAction = null;

        /**
         * 设置优先级
         */
        if(!CustomUtil.isListEmpty(inputs)){
            LogUI.i(TAG, "init : inputs is " + inputs.toString());
            AudioAction action;
            for (Integer mode : inputs) {
                // Modes 0 and 1, and any lower value, only set the fallback, and a later one in
                // the input replaces an earlier one; the other of the two becomes the background
                // mode, so a click can swap between them.
                if (mode <= 1) {
                    if (mode == 1){
                        mSecondPriorityAction = new AudioAction(1, 0);
                    }else {
                        mSecondPriorityAction = new AudioAction(0,1);
                    }
                    continue;
                }

                // Modes above 1 become device entries with background mode 0.
                action = new AudioAction(mode,0);
                mFirstPriorityActions.add(action);
            }
        }else {
            LogUI.i(TAG, "init : inputs is null!!");
        }

        /**
         *  如果第一优先级设备插入都维护到mFirstPriorityActions中，检查一下优先级是否正确
         */
        if(mFirstPriorityActions.size() > 1){
            LogUI.i(TAG, "init : mFirstPriorityActions size = " + mFirstPriorityActions.size());
            // Example: inputs [3, 2] give the list [3, 2]; the last entry is mode 2, so the rotate
            // yields [2, 3] and mode 3 drives the route.
            int mode = mFirstPriorityActions.get(mFirstPriorityActions.size() -1).getAudioMode();
            if (mode == 2) {
                // A mode-2 entry last would outrank the rest, so it moves to the front and the
                // other entries keep their order.
                Collections.rotate(mFirstPriorityActions,1);
            }
        }

        if(mSecondPriorityAction == null){
            mSecondPriorityAction = new AudioAction(1,0);//默认听筒扬声器
        }

        // The result is read back through the same rule getAudioRouter applies at any later time.
        int getAudioMode = getAudioRouter();
        LogUI.i(TAG, "init : getAudioMode is " + getAudioMode);
        return getAudioMode;
    }

    /**
     * 获取当前声音路由状态
     */
    public synchronized int getAudioRouter(){
        int getAudioMode = -1;
        if(!CustomUtil.isListEmpty(mFirstPriorityActions)){
            LogUI.i(TAG, "getAudioRouter : mFirstPriorityActions size == " + mFirstPriorityActions.size());
            // The newest device entry wins; its current mode may be 0 or 1 if the user toggled it
            // away from its device.
            getAudioMode = mFirstPriorityActions.get(mFirstPriorityActions.size() -1).getAudioMode();
        }else {
            // Only reachable before init has run, since init always leaves a fallback in place.
            if(mSecondPriorityAction == null){
                LogUI.i(TAG, "getAudioRouter : mSecondPriorityAction == null!! ");
                mSecondPriorityAction = new AudioAction(1,0);//默认听筒扬声器
            }
            getAudioMode = mSecondPriorityAction.getAudioMode();
        }
        LogUI.i(TAG, "getAudioRouter : getAudioMode is " + getAudioMode);
        return getAudioMode;
    }

    /**
     * 扬声器没选中时，用户点击按钮 改变音频路由 音频路由在扬声器和听筒之间切换
     */
    public synchronized int userClickForChange(){
        int changeMode;
        if (!CustomUtil.isListEmpty(mFirstPriorityActions)) {
            // Swaps the deciding action's current and background modes; for example, a device
            // entry (3, 0) becomes (0, 3) and 0 is returned, while indexOf still finds it under
            // plug-in mode 3.
            changeMode = mFirstPriorityActions.get(mFirstPriorityActions.size() -1).changeMode();
        }else {
            changeMode = mSecondPriorityAction.changeMode();
        }
        LogUI.i(TAG, "userClickForChange : change mode is " + changeMode);
        return changeMode;
    }

    /**
     * 设备插拔时，改变路由模式
     */
    public int devicePlugForChange(int mode,int isPlugin){

        // Any isPlugin value other than 1 or 0 changes nothing and yields -1.
        if (isPlugin == 1) {
            return handleInsertPlugin(mode);
        } else if(isPlugin == 0) {
            return handleExtractPlugin(mode);
        }
        return -1;
    }

    /**
     * 插入新设备时，添加至列表尾部，并移除旧设备
     */
    private synchronized int handleInsertPlugin(int mode) {

        // A device already listed is dropped first, so it appears once, at the end, as the active
        // route with a fresh background mode of 0; the plugged mode is returned as the new route.
        int index =  indexOf(mode);
        LogUI.i(TAG, "handleInsertPlugin : mFirstPriorityActions size = " + mFirstPriorityActions.toString() + " index = " +index + " mode  = " +mode);
        if(index != -1){
            try{
                mFirstPriorityActions.remove(index);
            }catch (Exception e){
                LogUI.i(TAG, "handleInsertPlugin : error == " + e.getMessage());
            }
        }
        AudioAction action = new AudioAction(mode, 0);
        mFirstPriorityActions.add(action);
        return mode;
    }

    /**
     * 移除已插入设备，获取前设备路由模式，如果是第一优先级设备跳入第一优先级列表
     */
    private synchronized int  handleExtractPlugin(int mode) {

        int index = indexOf(mode);
        LogUI.i(TAG, "handleExtractPlugin : mFirstPriorityActions = " + mFirstPriorityActions.toString() + " index = " + index + " mode  = " + mode);

        // An unknown device leaves the list and the route untouched.
        if(index == -1){
            LogUI.i(TAG, "handleExtractPlugin : index = " +index + " must return!!!! ");
            return -1;
        }

        if(mFirstPriorityActions.size() > 1){
            if(index > 0){
                // The removed entry was showing its device, so the new last entry's current mode
                // becomes the route.
                if(mFirstPriorityActions.get(index).getAudioMode() > 1){
                    mFirstPriorityActions.remove(index);
                    int actionMode = mFirstPriorityActions.get(mFirstPriorityActions.size() -1).getAudioMode();
                    LogUI.i(TAG, "handleExtractPlugin : actionMode1 = "  + actionMode);
                    return actionMode;
                }else {
                    // The removed entry had been toggled off its device, so the entry before it is
                    // toggled to its background mode if it shows a device, and -1 keeps the route;
                    // for example, removing mode 3 from [(2, 0), (0, 3)] leaves [(0, 2)].
                    mFirstPriorityActions.remove(index);
                    int sub = index - 1;
                    if(mFirstPriorityActions.get(sub).getAudioMode() > 1){
                        mFirstPriorityActions.get(sub).changeMode();
                    }
                    LogUI.i(TAG, "handleExtractPlugin : actionMode2 = " + -1);
                    return -1;
                }
            }else {
                /**
                 *  index == 0
                 *  拔出的不是当前设备，不改变当前路由，只移除列表，并让第二优先级模式与该设备拔出后的模式一致
                 */
                if(mFirstPriorityActions.get(index).getUnPluginMode() != mSecondPriorityAction.getAudioMode()){
                    // For example, removing (0, 2) gives unplug mode 0, so a fallback at (1, 0)
                    // becomes (0, 1).
                    mSecondPriorityAction.changeMode();
                }

                mFirstPriorityActions.remove(index);
                LogUI.i(TAG, "handleExtractPlugin : actionMode3 = " + -1);
                return -1;
            }
        }else {
            // With a single entry left, if it showed its device, the fallback's current mode
            // becomes the route.
            if(mFirstPriorityActions.get(index).getAudioMode() > 1){
                mFirstPriorityActions.remove(index);
                int actionMode = mSecondPriorityAction.getAudioMode();
                LogUI.i(TAG, "handleExtractPlugin : actionMode4 = "  + actionMode);
                return actionMode;
            }else {
                // Otherwise the entry was already on its non-device mode; the fallback is toggled
                // unless it already shows 0, for example (1, 0) becomes (0, 1), and -1 keeps the
                // route.
                mFirstPriorityActions.remove(index);
                if(mSecondPriorityAction.getAudioMode() != 0){
                    mSecondPriorityAction.changeMode();
                }
                LogUI.i(TAG, "handleExtractPlugin : actionMode5 = " + -1);
                return -1;
            }

        }
    }

    /**
     * 获取当前对象的位置
     */
    private synchronized int indexOf(int sterne)
    {
        if(CustomUtil.isListEmpty(mFirstPriorityActions)){
            LogUI.i(TAG, "indexOf : List is Empty !!");
            return -1;
        }

        for (int i = 0; i < mFirstPriorityActions.size(); i++)
        {
            // Matching on getPluginMode rather than the current mode also finds toggled entries;
            // the first match is returned.
            if (mFirstPriorityActions.get(i).getPluginMode() == sterne)
                return i;
        }
        return -1;
    }

}
