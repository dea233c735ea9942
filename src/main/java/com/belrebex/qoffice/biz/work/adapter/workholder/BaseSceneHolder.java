/*
 * Base holder for scene cards on the work page. bindScene draws the scene header, a one-time red
 * dot for card ids 6 and 8 kept in shared preferences, and the click that opens the scene.
 * Subclasses use bindShortcut and getShortcut to fill shortcut slots, and bindData to fill
 * work-data cells. bindData also triggers a one-time WorkAction.load per card that is flagged for
 * a server request. mContext must be set before any bind or click, because every method uses it.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.qoffice.common.Event;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.work.WorkAction;
import com.belrebex.qoffice.biz.work.WorkSceneSettingActivity;
import com.belrebex.qoffice.biz.work.data.ClockStatApiWrapper;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.model.WorkData;
import com.belrebex.uban.R;

import java.util.List;

public class BaseSceneHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.sdv_scene)
    SimpleDraweeView mSdvScene;
    @BindView(R.id.tv_scene_name)
    TextView mTvSceneName;

    @BindView(R.id.rl_scene_container)
    RelativeLayout mRlSceneContainer;

    @BindView(R.id.app_dot)
    View mAppDot;

    /**
     * This field is not assigned in this class; whoever extends or creates the holder sets it
     * before binding.
     */
    Activity mContext;

    public BaseSceneHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @SuppressLint("AnimatorKeep")
    public void bindScene(HomeCardVo vo) {
        CommonUtils.setImgUrl(mSdvScene, vo.getIcon());
        mTvSceneName.setText(vo.getName());
        // Three columns share the screen width minus 22dp, and each name gives up 45dp. For
        // example, 1080px at density 3 gives (1080 - 66) / 3 - 135 = 203px.
        int maxTxtWidth = (CommonUtils.getScreenWidth(mContext) - CommonUtils.dp2px(22)) / 3 - CommonUtils.dp2px(45);
        mTvSceneName.setMaxWidth(maxTxtWidth);
        // A long press opens the scene settings screen with the value 1002 and consumes the event.
        mRlSceneContainer.setOnLongClickListener(v -> {
            WorkSceneSettingActivity.startActivity(mContext, 1002);
            return true;
        });

        // Both flags default to true until sceneClick writes false. They are read once per bind
        // and captured by the click listener.
        boolean isFirstScene1 = SharePrefsManager.getCommonInstance()
                .getBoolean("is_show_scene_1_red_dot", true);
        boolean isFirstScene2 = SharePrefsManager.getCommonInstance()
                .getBoolean("is_show_scene_2_red_dot", true);
        // The dot shows only for card 6 while the first flag is still true, or for card 8 while
        // the second flag is still true.
        if ((vo.getCardId() == 6L && isFirstScene1) || (vo.getCardId() == 8L && isFirstScene2)) {
            mAppDot.setVisibility(View.VISIBLE);
        } else {
            mAppDot.setVisibility(View.GONE);
        }

        mRlSceneContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // When xsTag is 1, the sales scene URL is fetched for the current org and opened.
                // On success only the URL opens: the dot and the click event are left alone. Any
                // error falls back to the normal sceneClick.
                if (vo.getXsTag() == 1){
                    ClockStatApiWrapper.getInstance()
                            .getSalesSceneUrl(AccountManager.getInstance().getCurrentOrgId())
                            .compose(TransformUtils.schedule())
                            .subscribe(url -> {
                                CommonRedirectActivity.startActivity(mContext, url.get());
                            }, throwable -> sceneClick(vo, isFirstScene1, isFirstScene2));
                }else {
                    sceneClick(vo, isFirstScene1, isFirstScene2);

                }

            }
        });

    }

    /**
     * Opens the card's own URL. For cards 6 and 8 it then clears the matching red-dot preference
     * and hides the dot, which is done once because the captured flag was true. Finally it logs a
     * click event when the name is non-empty.
     */
    void sceneClick(HomeCardVo vo, boolean isFirstScene1,
            boolean isFirstScene2) {
        CommonRedirectActivity.startActivity(mContext, vo.getInToUrl());
        if (vo.getCardId() == 6L && isFirstScene1) {
            SharePrefsManager.getCommonInstance()
                    .putBoolean("is_show_scene_1_red_dot", false);
            mAppDot.setVisibility(View.GONE);
        }

        if (vo.getCardId() == 8L && isFirstScene2) {
            SharePrefsManager.getCommonInstance()
                    .putBoolean("is_show_scene_2_red_dot", false);
            mAppDot.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(vo.getName())) {
            DataClick.onEvent(new Event(vo.getName(), vo.getName()));
        }
    }

    /**
     * Fills one shortcut slot made of an image, a font icon, a name and a container. A null
     * shortcut hides the content and removes both listeners.
     */
    public void bindShortcut(final Shortcut shortcut, SimpleDraweeView sdvShortcut,
            SimpleDraweeView fiShortcut, TextView tvShortcutName, View appContainer,
            String sceneTitle) {

        // An empty slot is cleared, so a recycled holder shows and opens nothing from before.
        if (shortcut == null) {
            sdvShortcut.setVisibility(View.GONE);
            fiShortcut.setVisibility(View.GONE);
            tvShortcutName.setVisibility(View.GONE);
            appContainer.setOnClickListener(null);
            appContainer.setOnLongClickListener(null);
            return;
        }

        // Type 4 shows only the plain image. Every other type shows the icon image together with
        // the name.
        if (shortcut.getType() == 4) {
            sdvShortcut.setVisibility(View.VISIBLE);
            fiShortcut.setVisibility(View.GONE);
            tvShortcutName.setVisibility(View.GONE);
            CommonUtils.setImgUrl(sdvShortcut, shortcut.getIcon());
        } else {
            sdvShortcut.setVisibility(View.GONE);
            fiShortcut.setVisibility(View.VISIBLE);
            tvShortcutName.setVisibility(View.VISIBLE);
            CommonUtils.setImgUrl(fiShortcut, shortcut.getIcon());
            tvShortcutName.setText(shortcut.getName());
        }
        // The tap is debounced and logs the shortcut name under sceneTitle. A non-empty message is
        // shown as a toast instead of starting the shortcut.
        appContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (!TextUtils.isEmpty(shortcut.getName())) {
                    DataClick.onEvent(new Event(sceneTitle, shortcut.getName()));
                }
                if (!TextUtils.isEmpty(shortcut.getMessage())) {
                    ToastUtil.show(mContext, shortcut.getMessage());
                    return;
                }
                AppCommonUtils.startWork(mContext, shortcut);
            }
        });
        // As on the scene header, a long press opens scene settings with 1002.
        appContainer.setOnLongClickListener(v -> {
            WorkSceneSettingActivity.startActivity(mContext, 1002);
            return true;
        });
    }

    /**
     * Returns null when the list is null or the index is out of range, and bindShortcut clears
     * the slot for null.
     */
    public Shortcut getShortcut(List<Shortcut> workShortcuts, int index) {
        if (workShortcuts != null && index >= 0 && index < workShortcuts.size()) {
            return workShortcuts.get(index);
        }
        return null;
    }

    @SuppressLint("SetTextI18n")
    public void bindData(final WorkData workData, TextView tvName, TextView tvNum, TextView tvData,
            LinearLayout llRoot, HomeCardVo vo,WorkAction action) {
        // The empty branches set "" explicitly, so a recycled cell never keeps text from an
        // earlier card.
        if (!TextUtils.isEmpty(workData.getWorkNum())) {
            tvNum.setText(workData.getWorkNum());
        } else {
            tvNum.setText("");
        }

        if (!TextUtils.isEmpty(workData.getName())) {
            tvName.setText(workData.getName());
        } else {
            tvName.setText("");
        }

        if (!TextUtils.isEmpty(workData.getCardData())) {
            tvData.setText(workData.getCardData());
        } else {
            tvData.setText("");
        }
        // A non-empty message is toasted instead of navigating; otherwise the tap opens the data's
        // target.
        llRoot.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (!TextUtils.isEmpty(workData.getMessage())) {
                    ToastUtil.show(mContext, workData.getMessage());
                    return;
                }

                CommonRedirectActivity.startActivity(mContext, workData.getTarget());
            }
        });

        // The flag is cleared before loading so rebinding does not request again. The position
        // passed may be NO_POSITION (-1) if the holder is detached.
        if (vo.isNeedReqServer() && action != null){
            vo.setNeedReqServer(false);
            action.load(getAdapterPosition(),vo);
        }
    }

}
