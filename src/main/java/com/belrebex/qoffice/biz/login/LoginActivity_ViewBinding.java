/*
 * Binds LoginActivity's view fields and click handlers to views found under a root view, and
 * undoes that binding in unbind. The constructor looks up each id with ButterKnife's Utils
 * helpers, which throw if a required view is missing or has the wrong type, and stores the view in
 * the activity's field. For each clickable view it keeps the View in a private field and installs
 * a DebouncingOnClickListener that forwards to a method on the activity. unbind may run once after
 * construction: it nulls every bound activity field, then removes each listener through the kept
 * references.
 */
package com.belrebex.qoffice.biz.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.uban.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; unbind sets it to null, and a null value is how it detects a second call.
     */
    private LoginActivity target;

    /**
     * These references exist only so unbind can remove the listeners. The first four views are
     * also bound to activity fields; the last four have only a click method and no field.
     */
    private View view2131300465;
    private View view2131297085;
    private View view2131297084;
    private View view2131299062;

    private View view2131296283;
    private View view2131300442;
    private View view2131299806;
    private View view2131301564;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches from the window's decor view, so any id in the activity's window is found; the
        // activity's content must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message when the view is missing,
        // naming the field and method that needed it.
        view = Utils.findRequiredView(source, R.id.rlLoginContainer, "field 'llLoginContainer' and method 'clickAll'");
        target.llLoginContainer = view;
        view2131300465 = view;
        // ButterKnife's debouncing listener drops further clicks on debounced views until the main
        // thread resets it, so a fast double tap calls clickAll once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAll();
            }
        });
        target.slogan = Utils.findRequiredView(source, R.id.login_slogan, "field 'slogan'");
        // mTitleLayout and mContentLayout use ids from com.belrebex.hwm.R while most lookups use
        // the uban R class; both ids must exist in the layout searched here or construction
        // throws.
        target.mTitleLayout = Utils.findRequiredView(source, com.belrebex.hwm.R.id.title_layout, "field 'mTitleLayout'");
        target.mTitleHeader = Utils.findRequiredViewAsType(source, R.id.title_userhead, "field 'mTitleHeader'", AvatarImageView.class);
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_username, "field 'mTitleName'", TextView.class);
        target.mContentLayout = Utils.findRequiredView(source, com.belrebex.hwm.R.id.content_layout, "field 'mContentLayout'");
        target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.userhead, "field 'mUserIcon'", AvatarImageView.class);
        target.mNameView = Utils.findRequiredViewAsType(source, R.id.username, "field 'mNameView'", TextView.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'mEtPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.clear_phone_number, "field 'mClearPhoneContentBtn' and method 'clickClearPhone'");
        // The view is fetched once and then type-checked with castView, so the same instance
        // serves as both the ImageView field and the click source.
        target.mClearPhoneContentBtn = Utils.castView(view, R.id.clear_phone_number, "field 'mClearPhoneContentBtn'", ImageView.class);
        view2131297085 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickClearPhone();
            }
        });
        target.mEtPasswd = Utils.findRequiredViewAsType(source, R.id.tvPasswd, "field 'mEtPasswd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.clear_password_content, "field 'mClearPasswordContentBtn' and method 'clickClearPsw'");
        target.mClearPasswordContentBtn = Utils.castView(view, R.id.clear_password_content, "field 'mClearPasswordContentBtn'", ImageView.class);
        view2131297084 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickClearPsw();
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_submit, "field 'submit' and method 'clickSubmit'");
        target.submit = Utils.castView(view, R.id.ib_submit, "field 'submit'", CustomizedButton.class);
        view2131299062 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSubmit();
            }
        });
        target.mRememberPasswordBtn = Utils.findRequiredViewAsType(source, R.id.remember_passwd, "field 'mRememberPasswordBtn'", TextView.class);
        target.moreLogin = Utils.findRequiredViewAsType(source, R.id.tv_cannot_login, "field 'moreLogin'", TextView.class);
        target.fiShowPwd = Utils.findRequiredViewAsType(source, R.id.fi_show_pwd, "field 'fiShowPwd'", FontIcon.class);
        target.ivAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
        target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);

        // Views that only need a click handler get no activity field; this private reference is
        // the only one kept for them.
        view = Utils.findRequiredView(source, com.belrebex.mail.R.id.RelativeLayoutBottom, "method 'clickRemember'");
        view2131296283 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRemember();
            }
        });
        view = Utils.findRequiredView(source, R.id.reset_password, "method 'resetPassword'");
        view2131300442 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.resetPassword();
            }
        });
        view = Utils.findRequiredView(source, com.belrebex.mail.R.id.more, "method 'clickMore'");
        view2131299806 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMore();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_new_user, "method 'clickNewUser'");
        view2131301564 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickNewUser();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so the guard above also rejects any later call.
        this.target = null;

        target.llLoginContainer = null;
        target.slogan = null;
        target.mTitleLayout = null;
        target.mTitleHeader = null;
        target.mTitleName = null;
        target.mContentLayout = null;
        target.mUserIcon = null;
        target.mNameView = null;
        target.mEtPhone = null;
        target.mClearPhoneContentBtn = null;
        target.mEtPasswd = null;
        target.mClearPasswordContentBtn = null;
        target.submit = null;
        target.mRememberPasswordBtn = null;
        target.moreLogin = null;
        target.fiShowPwd = null;
        target.ivAgree = null;
        target.tvProtocol = null;

        // Listeners are removed through the kept references because the activity fields were
        // nulled above and four of these views never had a field. Each reference is then dropped.
        view2131300465.setOnClickListener(null);
        view2131300465 = null;
        view2131297085.setOnClickListener(null);
        view2131297085 = null;
        view2131297084.setOnClickListener(null);
        view2131297084 = null;
        view2131299062.setOnClickListener(null);
        view2131299062 = null;
        view2131296283.setOnClickListener(null);
        view2131296283 = null;
        view2131300442.setOnClickListener(null);
        view2131300442 = null;
        view2131299806.setOnClickListener(null);
        view2131299806 = null;
        view2131301564.setOnClickListener(null);
        view2131301564 = null;
    }
}
