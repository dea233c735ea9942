/*
 * A FrameLayout that offers an audio and a video meeting choice, reports taps to a listener and
 * shows a check image for the chosen type. Every constructor calls init, which inflates the layout
 * and attaches this view as the click handler of both buttons. A tap goes through the UiHook
 * around-advice before onClick_aroundBody0 maps the tapped view id to a MeetingType. The click
 * path never changes the check images, so the owner has to call setSelectedType itself once it has
 * handled the listener callback.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.huawei.hwmcommonui.ui.view.ComponentHelper;
import com.huawei.hwmconf.sdk.model.conf.entity.MeetingType;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmmobileconfui.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ConfTypeSetting extends FrameLayout implements View.OnClickListener {
    /**
     * Created during field initialisation, before any constructor body runs init; the inner helper
     * keeps a reference to this view.
     */
    private ComponentHelper componentHelper = new ActualHelper(this);
    private RelativeLayout mAudioConfBtn;
    private RelativeLayout mVideoConfBtn;
    private ImageView mAudioSelectedImg;
    private ImageView mVideoSelectedImg;

    /**
     * Stays null until setListener is called; taps made before then are dropped.
     */
    private Listener mListener;

    public ConfTypeSetting(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ConfTypeSetting(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public ConfTypeSetting(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init(context);
    }

    public ConfTypeSetting(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyle, int defStyleRes) {
        super(context, attributeSet, defStyle, defStyleRes);
        init(context);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    private void init(Context context) {
        // Inflated with attachToRoot false and then added explicitly, so the parent's layout
        // params are applied but the view is attached only once.
        View view = LayoutInflater.from(context).inflate(R.layout.hwmconf_type_setting_layout, this, false);
        addView(view);
        mAudioConfBtn = findViewById(R.id.conf_type_audio);
        // Each lookup is null-checked, so init still completes if the layout lacks one of these
        // ids; that button then simply never reports clicks.
        if (mAudioConfBtn != null) {
            mAudioConfBtn.setOnClickListener(this);
        }
        mVideoConfBtn = findViewById(R.id.conf_type_video);
        if (mVideoConfBtn != null) {
            mVideoConfBtn.setOnClickListener(this);
        }
        mAudioSelectedImg = findViewById(R.id.conf_type_audio_selected_img);
        mVideoSelectedImg = findViewById(R.id.conf_type_video_selected_img);
    }

    /**
     * Built once when the class loads, and then shared by every click to create its join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ConfTypeSetting.java", ConfTypeSetting.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.huawei.hwmconf.presentation.view.component.ConfTypeSetting", "android.view.View", "v", "", "void"), 76);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            UiHook hook = UiHook.aspectOf();
            Object[] args = {this, v, joinPoint};
            // The click is routed through the UI hook, which runs onClick_aroundBody0 via the closure
            hook.aroundJoinClickPoint(new ConfTypeSetting$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow always throws, so this throw statement is never reached; it only lets
            // checked throwables from the hook leave onClick without being declared.
            throw rethrow(throwable);
        }
    }

    static final void onClick_aroundBody0(ConfTypeSetting confTypeSetting, View v, JoinPoint joinPoint) {
        // No listener means there is nothing to notify, so the tap has no effect.
        if (confTypeSetting.mListener == null) {
            return;
        }

        // Only the two button ids are mapped; a click from any other view is ignored.
        int id = v.getId();
        if (id == R.id.conf_type_audio) {
            confTypeSetting.mListener.onSelectConfType(MeetingType.CONF_AUDIO);
        } else if (id == R.id.conf_type_video) {
            confTypeSetting.mListener.onSelectConfType(MeetingType.CONF_VIDEO);
        }
    }

    /**
     * 0 shows only the audio check and 1 shows only the video check. For example,
     * setSelectedType(1) hides the audio image and shows the video image. Any other value leaves
     * both images as they were.
     */
    public void setSelectedType(int type) {
        if (type == 0) {
            if (mAudioSelectedImg != null) {
                mAudioSelectedImg.setVisibility(VISIBLE);
            }
            if (mVideoSelectedImg != null) {
                mVideoSelectedImg.setVisibility(GONE);
            }
        } else if (type == 1) {
            if (mAudioSelectedImg != null) {
                mAudioSelectedImg.setVisibility(GONE);
            }
            if (mVideoSelectedImg != null) {
                mVideoSelectedImg.setVisibility(VISIBLE);
            }
        }
    }

    public ComponentHelper getComponentHelper() {
        return componentHelper;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    class ActualHelper extends ComponentHelper {
        public ActualHelper(@NonNull View view) {
            super(view);
        }

        @Override
        public String getTitle() {
            // The title comes from Utils.getResContext() rather than from this view's own context.
            return Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_type);
        }
    }

    public interface Listener {
        void onSelectConfType(MeetingType conftype);
    }
}
