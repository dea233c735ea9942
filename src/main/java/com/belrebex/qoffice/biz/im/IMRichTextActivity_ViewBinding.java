/*
 * Connects an IMRichTextActivity's layout to its fields and sends six button clicks to its handler
 * methods through ButterKnife; unbind undoes both. The constructor finds each view by id under a
 * root view and casts it to the field's type. Views that receive clicks are also kept in this
 * object, so unbind can remove their listeners later. unbind must run once, after construction; a
 * second call throws.
 */
package com.belrebex.qoffice.biz.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.rollviewpager.hintview.CommonHintView;
import com.belrebex.uban.R;

public class IMRichTextActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private IMRichTextActivity target;

    /**
     * These references exist only so unbind can remove click listeners. btExit and btnKeyboard
     * have no field on the activity, so these are the only references to those two views.
     */
    private View btnSmileView;
    private View btnPictureView;
    private View btnAtView;
    private View btnSendView;
    private View btExitView;
    private View btnKeyboardView;

    /**
     * Searches the window's decor view, so every id is looked up across the whole activity window.
     * The content view must already be set, or the lookups fail.
     */
    @UiThread
    public IMRichTextActivity_ViewBinding(IMRichTextActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IMRichTextActivity_ViewBinding(final IMRichTextActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not the given class.
        // The quoted string names the field in that error message.
        target.chvEmoji = Utils.findRequiredViewAsType(source, R.id.chv_emoji, "field 'chvEmoji'", CommonHintView.class);
        target.vpEmoji = Utils.findRequiredViewAsType(source, R.id.vp_emoji, "field 'vpEmoji'", ViewPager.class);
        target.rlSmile = Utils.findRequiredViewAsType(source, R.id.rl_smile, "field 'rlSmile'", RelativeLayout.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        View view;
        // A view that is both a field and a click target is fetched once as a plain View and then
        // cast, so the same instance gets the listener and is stored for unbind.
        view = Utils.findRequiredView(source, R.id.btn_smile, "field 'btnSmile' and method 'onSmileClicked'");
        target.btnSmile = Utils.castView(view, R.id.btn_smile, "field 'btnSmile'", FontIcon.class);
        btnSmileView = view;
        // ButterKnife's debouncing listener ignores a click that follows another before the main
        // thread has run again, so a rapid double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSmileClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_picture, "field 'btnPicture' and method 'insertImage'");
        target.btnPicture = Utils.castView(view, R.id.btn_picture, "field 'btnPicture'", FontIcon.class);
        btnPictureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.insertImage();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_at, "field 'btnAt' and method 'onAtClicked'");
        target.btnAt = Utils.castView(view, R.id.btn_at, "field 'btnAt'", FontIcon.class);
        btnAtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAtClicked();
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onSendClick'");
        target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", CustomizedButton.class);
        btnSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendClick();
            }
        });
        // This view is bound only for its click, so the error text names just the method.
        view = Utils.findRequiredView(source, R.id.btExit, "method 'onExitClicked'");
        btExitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExitClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_keyboard, "method 'onKeyboardClicked'");
        btnKeyboardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKeyboardClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IMRichTextActivity target = this.target;
        // Guards against a second unbind, because the view fields below are already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's view fields so it no longer holds views after unbinding.
        target.chvEmoji = null;
        target.vpEmoji = null;
        target.rlSmile = null;
        target.etTitle = null;
        target.etContent = null;
        target.btnSmile = null;
        target.btnPicture = null;
        target.btnAt = null;
        target.scrollView = null;
        target.btnSend = null;

        // Each listener captures target. Removing the listeners stops the views from keeping the
        // activity reachable after unbind.
        btnSmileView.setOnClickListener(null);
        btnSmileView = null;
        btnPictureView.setOnClickListener(null);
        btnPictureView = null;
        btnAtView.setOnClickListener(null);
        btnAtView = null;
        btnSendView.setOnClickListener(null);
        btnSendView = null;
        btExitView.setOnClickListener(null);
        btExitView = null;
        btnKeyboardView.setOnClickListener(null);
        btnKeyboardView = null;
    }
}
