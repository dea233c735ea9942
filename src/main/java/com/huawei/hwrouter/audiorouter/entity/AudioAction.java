/*
 * Holds one output route as a current mode and a background mode that changeMode swaps, so a
 * device entry can be toggled away and back while still reporting which device mode it carries.
 */
package com.huawei.hwrouter.audiorouter.entity;

public class AudioAction {

    private int mAudioMode;

    /**
     * 当前输出模式非优先级输出模式，优先级模式输出为该值
     */
    private int mBackgroundAudioMode;

    /**
     * Leaves the background mode at 0.
     */
    public AudioAction(int audioMode) {
        mAudioMode = audioMode;
    }

    public AudioAction(int audioMode, int backgroundAudioMode) {
        mAudioMode = audioMode;
        mBackgroundAudioMode  =backgroundAudioMode;
    }

    public int getAudioMode() {
        return mAudioMode;
    }

    /**
     * 输出模式切换，并返回新的mAudioMode
     */
    public int changeMode(){
        int maudioMode  = mAudioMode;
        mAudioMode = mBackgroundAudioMode;
        mBackgroundAudioMode = maudioMode;
        return mAudioMode;
    }

    public int getPluginMode(){
        // Whichever mode is above 1, current mode first, else 0; for example, (0, 3) gives 3 and
        // getUnPluginMode gives 0.
        if(mAudioMode > 1){
            return mAudioMode;
        }else if(mBackgroundAudioMode > 1){
            return mBackgroundAudioMode;
        }else{
            return 0;
        }
    }

    public int getUnPluginMode(){
        if(mAudioMode > 1){
            return mBackgroundAudioMode;
        }else if(mBackgroundAudioMode > 1){
            return mAudioMode;
        }else{
            return 0;
        }
    }

}
