/*
 * Backs the listen-channel picker for simultaneous interpretation. The constructor registers an
 * SDK conference-state callback and fills languageList from the conference's interpretation
 * channels. The callback rebuilds the list when interpretation settings change, moves the
 * selection when the user's own interpreter info changes, and closes the screen when
 * interpretation is turned off. onItemSelected sends the chosen channel to the SDK and remembers
 * it. onDestroy unregisters the callback, drops the view and reports the remembered language as a
 * usage event.
 */
package com.huawei.hwmconf.presentation.presenter;

import com.github.promeg.pinyinhelper.Pinyin;
import com.huawei.cloudlink.permission.R;
import com.huawei.hwmcommonui.ui.popup.toast.ToastBuilder;
import com.huawei.hwmconf.presentation.adapter.SelectableItemAdapter;
import com.huawei.hwmconf.presentation.constant.LanguageManager;
import com.huawei.hwmconf.presentation.model.LanguageModel;
import com.huawei.hwmconf.presentation.view.LanguageChannelView;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.LanguageUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.ConfSupportLanguageType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.SetLanguageChannelType;
import com.huawei.hwmsdk.model.param.LanguageChannelParam;
import com.huawei.hwmsdk.model.result.ConfLanguageChannelInfo;
import com.huawei.hwmsdk.model.result.InterpreterInfo;
import com.huawei.hwmsdk.model.result.SimuInterpretInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LanguageChannelPresenter extends InMeetingBasePresenter implements SelectableItemAdapter.OnItemSelectedListener {
    private static final String TAG = LanguageChannelPresenter.class.getSimpleName();

    private LanguageChannelView languageChannelView;

    /**
     * Numeric value of the last listen channel sent from onItemSelected; it stays 0 if the user
     * never picks one and is only reported in onDestroy.
     */
    private int finalLanguage;

    /**
     * One list shared with the view through updateLanguageList and used to turn adapter positions
     * into channel codes, so its order must match what the view shows.
     */
    private List<LanguageAdapterModel> languageList = new ArrayList<>();

    public LanguageChannelPresenter(LanguageChannelView view) {
        super(view);
        this.languageChannelView = view;

        // Registered before the channel list is read, and removed again in onDestroy.
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(mConfStateNotifyCallback);

        List<ConfLanguageChannelInfo> languageChannelList = NativeSDK.getConfStateApi().getConfSimuInterpret() != null ?
            NativeSDK.getConfStateApi().getConfSimuInterpret() : null;
        // transformToLanguageModel turns a null channel list into an empty list, which leaves
        // languageList empty.
        List<LanguageAdapterModel> androidModels = transformToLanguageModel(languageChannelList);
        if (androidModels != null) {
            languageList.addAll(androidModels);
            sortLanguageList(languageList);
        }
    }


    private ConfStateNotifyCallback mConfStateNotifyCallback = new ConfStateNotifyCallback() {
        @Override
        public void onConfIsSimuInterpretOpenedChanged(boolean isConfSimuInterpretOpened) {
            // Only the switch to closed matters: the picker is finished when interpretation is
            // turned off, and opening it changes nothing here.
            if (languageChannelView != null && !isConfSimuInterpretOpened) {
                languageChannelView.finishUi();
            }
        }

        @Override
        public void onSelfInterpreterChanged(InterpreterInfo selfInterpreter) {
            boolean isOpen = NativeSDK.getConfStateApi().getConfIsSimuInterpretOpened();
            // Ignored while interpretation is off or when no interpreter info is supplied.
            // Otherwise the highlighted row follows the new listen channel, or gets -1 if that
            // channel is not in the list.
            if (!isOpen || selfInterpreter == null) {
                return;
            }
            if (languageChannelView != null) {
                languageChannelView.setSelectedLanguage(getPositionByCode(selfInterpreter.getListenChannel(), languageList));
            }
        }

        @Override
        public void onConfSimuInterpretChanged(SimuInterpretInfo info) {
            updateLanguageList();
        }
    };

    private void updateLanguageList() {
        // A null SDK result leaves the current list and the view untouched; otherwise the list is
        // rebuilt, reordered and pushed to the view.
        List<ConfLanguageChannelInfo> androidList = NativeSDK.getConfStateApi().getConfSimuInterpret();
        if (androidList == null) {
            return;
        }
        languageList.clear();
        languageList.addAll(transformToLanguageModel(androidList));
        sortLanguageList(languageList);
        languageChannelView.updateLanguageList(languageList);
    }

    private List<LanguageAdapterModel> transformToLanguageModel(List<ConfLanguageChannelInfo> languageSet) {
        if (languageSet == null) {
            return Collections.emptyList();
        }

        HCLog.i(TAG, "custom language size: " + languageSet.size());
        List<LanguageAdapterModel> list = new ArrayList<>();
        for (ConfLanguageChannelInfo info : languageSet) {
            // Channels whose code LanguageManager cannot resolve are skipped, so the list can be
            // shorter than the SDK's.
            LanguageModel languageModel = LanguageManager.findLanguageByCode(info.getLanguageCode());
            if (languageModel != null) {
                LanguageAdapterModel androidModel;
                // Only custom languages carry an abbreviation into the item's image text; built-in
                // ones pass an empty string.
                String abbreviation = languageModel.isCustom() ? languageModel.getAbbreviation() : "";
                androidModel = new LanguageAdapterModel(languageModel.getDarkImageId(), languageModel.getLanguageName(),
                    abbreviation, languageModel.getCode(), languageModel.isCustom());
                list.add(androidModel);
            }
        }
        return list;
    }

    @Override
    public void onResume() {
        languageChannelView.updateLanguageList(languageList);
        // With no self interpreter info, the selection defaults to the original-sound channel.
        ConfSupportLanguageType language = ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_ORIGIN;
        InterpreterInfo info = NativeSDK.getConfStateApi().getSelfInterpreter();
        if (info != null) {
            language = info.getListenChannel();
        }
        languageChannelView.setSelectedLanguage(getPositionByCode(language, languageList));
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(mConfStateNotifyCallback);
        languageChannelView = null;
        try {
            // Reported once on destroy; a JSON failure is only logged.
            JSONObject extraJson = new JSONObject().put("language", finalLanguage);
            Foundation.getUTHandle().addUTUiUserClick("LanguageChannel", "LanguageChannel", extraJson);
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTUi] json exception :" + e.toString());
        }
    }

    @Override
    public void onItemSelected(int position) {
        try {
            // A position outside the list throws IndexOutOfBoundsException, which the catch below
            // logs, so no request is sent for it.
            LanguageAdapterModel language = languageList.get(position);
            HCLog.i(TAG, "user change listen language: " + language.str + " code: " + language.code);
            boolean isInterpreter = false;
            InterpreterInfo info = NativeSDK.getConfStateApi().getSelfInterpreter();
            if (info != null) {
                // isInterpreter is true only when the user is an interpreter and has also
                // confirmed that role.
                isInterpreter = info.getIsInterpreter() && info.getHasConfirm();
            }
            HCLog.i(TAG, "is interpreter set language ? " + isInterpreter);
            LanguageChannelParam languageChannelSet = new LanguageChannelParam();
            // Listen and speak channels are both set to the chosen code.
            languageChannelSet.setIsInterpreter(isInterpreter)
                .setListenChannel(language.code)
                .setSpeakChannel(language.code)
                .setListenChannel(language.code);

            NativeSDK.getConfCtrlApi().setLanguageChannel(languageChannelSet, new SdkCallback<SetLanguageChannelType>() {
                @Override
                public void onFailed(SDKERR error) {
                    HCLog.i(TAG, "setLanguageChannel onFailed");
                    // Only a control timeout is shown to the user, as a two-second toast; other
                    // failures are only logged.
                    if (error == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                        String timeOut = Utils.getResContext().getString(R.string.hwmconf_select_listen_channel_time_out);
                        ToastBuilder.getInstance().setmContextReference(Utils.getApp()).setmText(timeOut).setmDuration(2000).showToast();
                    }
                }

                @Override
                public void onSuccess(SetLanguageChannelType type) {
                    HCLog.i(TAG, "setLanguageChannel onSuccess");

                }
            });

            // finalLanguage is updated right after the request is issued, without waiting for
            // onSuccess. It changes only when the code maps to a known language model.
            LanguageModel androidModel = LanguageManager.findLanguageByCode(languageChannelSet.getListenChannel());
            if (androidModel != null) {
                finalLanguage = languageChannelSet.getListenChannel().getValue();
            }
        } catch (IndexOutOfBoundsException e) {
            HCLog.e(TAG, e.toString());
        }
    }

    /**
     * Linear search by enum identity. Returns -1 when the code is absent, for example a listen
     * channel that is not among the conference's channels.
     */
    private int getPositionByCode(ConfSupportLanguageType code, List<LanguageAdapterModel> languageList) {
        for (int i = 0; i < languageList.size(); i++) {
            if (languageList.get(i).code == code) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Reorders the given list in place. sortList sorts and returns the same list object, so every
     * removal and insertion below changes the caller's list, and nothing needs to be returned.
     */
    private void sortLanguageList(List<LanguageAdapterModel> androidModels) {
        if (androidModels == null) {
            return;
        }

        // 将自定义语言筛选出来
        List<LanguageAdapterModel> customLanguageModels = new ArrayList<>();
        Iterator<LanguageAdapterModel> iterator = androidModels.iterator();
        while (iterator.hasNext()) {
            LanguageAdapterModel model = iterator.next();
            if (model.isCustom) {
                // 自定义语言
                customLanguageModels.add(model);
                iterator.remove();
            }
        }

        // 剩下自带语言模型进行升序排列
        boolean isZh = LanguageUtil.getLanguage(Utils.getApp()).startsWith("zh");
        // The built-in languages left after removing custom ones are sorted by the pinyin of the
        // first character in a Chinese UI, or by plain string order otherwise.
        List<LanguageAdapterModel> sortedAndroidModels = sortList(androidModels, isZh);

        int size;
        LanguageAdapterModel[] nativeLanguageArray;
        // Slots for the pinned languages: original sound, Chinese and English in a Chinese UI, or
        // original sound and English otherwise. In other UIs Chinese is not pinned and stays in
        // its sorted place.
        if (isZh) {
            nativeLanguageArray = new LanguageAdapterModel[3];
            size = 3;
        } else {
            nativeLanguageArray = new LanguageAdapterModel[2];
            size = 2;
        }

        // 再向数组中插入原生：英文、中文、原声3种语言
        Iterator<LanguageAdapterModel> it = sortedAndroidModels.iterator();
        while (it.hasNext()) {
            LanguageAdapterModel model = it.next();
            if (model.code == ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_ORIGIN) {
                nativeLanguageArray[0] = model;
                it.remove();
            } else if (model.code == ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_EN) {
                nativeLanguageArray[isZh ? 2 : 1] = model;
                it.remove();
            } else if (model.code == ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_CN && isZh) {
                // 如果是中文，则把中文排在第二个
                nativeLanguageArray[1] = model;
                it.remove();
            }
        }

        // Inserting from the last slot to the first at index 0 keeps the pinned languages in slot
        // order, and empty slots are skipped. Example in a Chinese UI with ORIGIN, EN, CN, two
        // other built-ins and one custom language: ORIGIN, CN, EN, then the two others in pinyin
        // order, then the custom one.
        for (int i = size - 1; i >= 0; i--) {
            if (nativeLanguageArray[i] != null) {
                sortedAndroidModels.add(0, nativeLanguageArray[i]);
            }
        }

        // 自定义语言排在最后
        sortedAndroidModels.addAll(customLanguageModels);
    }

    private List<LanguageAdapterModel> sortList(List<LanguageAdapterModel> androidModels, final boolean isZh) {
        Collections.sort(androidModels, (m1, m2) -> {
            // Null models sort after non-null ones.
            if (m1 == null && m2 == null) {
                return 0;
            }
            if (m1 == null) {
                return 1;
            }
            if (m2 == null) {
                return -1;
            }

            // 对于中文按照拼音进行排序
            if (isZh) {
                // Only the first character's pinyin is compared. Names with the same leading
                // pinyin compare equal and, since Collections.sort is stable, keep their incoming
                // order.
                return Pinyin.toPinyin(m1.str.charAt(0)).compareTo(Pinyin.toPinyin(m2.str.charAt(0)));
            }

            return m1.str.compareTo(m2.str);
        });
        return androidModels;
    }

    /**
     * Adapter row data extended with the channel code, used for SDK requests and position lookups,
     * and the custom flag, used to push custom languages to the end.
     */
    private static class LanguageAdapterModel extends SelectableItemAdapter.SelectableItemData {
        ConfSupportLanguageType code;

        boolean isCustom;

        public LanguageAdapterModel(int imageRes, String str, String imageStr, ConfSupportLanguageType code, boolean isCustom) {
            super(imageRes, str, imageStr);
            this.code = code;
            this.isCustom = isCustom;
        }
    }
}
