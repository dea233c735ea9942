/*
 * Connects the chat detail screen's views to its activity and sends their clicks to the activity's
 * handler methods. The constructor looks up every required view by resource id in one pass, stores
 * it in the activity's fields, and attaches a debouncing click listener to 15 of them. Each view
 * that gets a listener is also kept in this object's own fields, so that unbind() can detach the
 * listener later. The activity's layout must be in place before the constructor runs. unbind() may
 * be called only once, and after it the activity's view fields are all null.
 */
package com.belrebex.qoffice.biz.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.fonticon.FontIconTextView;
import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.base.core.widget.refreshlist.PullToRefreshListView;
import com.belrebex.component.widget.rollviewpager.hintview.CommonHintView;
import com.belrebex.core.widget.ChatBgView;
import com.belrebex.core.widget.inputbar.ChatVoiceView;
import com.belrebex.core.widget.inputbar.SmileBar;
import com.belrebex.uban.R;

/**
 * Holds the activity between binding and unbind(), plus the views whose listeners must be removed.
 * ButterKnife's Unbinder interface lets the activity release the views through a single unbind()
 * call.
 */
public class ChatDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from the constructor until unbind(). unbind() uses null to tell that the bindings
     * were already cleared.
     */
    private ChatDetailActivity target;

    /**
     * This field and the fourteen like it each keep one view that got a click listener in the
     * constructor. The activity's own fields are nulled first in unbind(), so these are the only
     * references unbind() has left for calling setOnClickListener(null).
     */
    private View view2131300819;

    private View view2131296612;

    private View view2131296945;

    private View view2131296944;

    private View view2131296946;

    private View view2131301804;

    private View view2131299938;

    private View view2131301285;

    private View view2131297008;

    private View view2131296760;

    private View view2131300427;

    private View view2131299988;

    private View view2131301642;

    private View view2131301650;

    private View view2131299993;


    @UiThread
    public ChatDetailActivity_ViewBinding(ChatDetailActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the activity's
        // window can be found. The activity must already have called setContentView, or the
        // required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatDetailActivity_ViewBinding(final ChatDetailActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener, because the untyped View is
        // what gets the listener and the listener field.
        View view;
        // findRequiredView throws IllegalStateException if the id is absent, and its message names
        // the quoted field. Lookups run in order, so a failure here leaves the activity with only
        // the fields assigned before it.
        target.recordWave = Utils.findRequiredView(source, R.id.record_wave, "field \'recordWave\'");
        // findRequiredViewAsType adds a cast to the given class, so a view of the wrong type fails
        // here instead of at the field's first use.
        target.recorderVoice = Utils.findRequiredViewAsType(source, R.id.recorder_voice, "field \'recorderVoice\'", ChatVoiceView.class);
        target.recorderTime = Utils.findRequiredViewAsType(source, R.id.recorder_time, "field \'recorderTime\'", TextView.class);
        target.chatRecordBack = Utils.findRequiredViewAsType(source, R.id.chat_record_back, "field \'chatRecordBack\'", FontIcon.class);
        target.recorderText = Utils.findRequiredViewAsType(source, R.id.recorder_text, "field \'recorderText\'", TextView.class);
        target.chatRecordZhuan = Utils.findRequiredViewAsType(source, R.id.chat_record_zhuan, "field \'chatRecordZhuan\'", FontIcon.class);
        target.recorderLayoutCenter = Utils.findRequiredViewAsType(source, R.id.recorder_layout_center, "field \'recorderLayoutCenter\'", RelativeLayout.class);
        target.chatRecordCancel = Utils.findRequiredViewAsType(source, R.id.chat_record_cancel, "field \'chatRecordCancel\'", LinearLayout.class);
        target.chatRecordText = Utils.findRequiredViewAsType(source, R.id.chat_record_text, "field \'chatRecordText\'", LinearLayout.class);
        target.chatRecordZhuanLayout = Utils.findRequiredViewAsType(source, R.id.chat_record_zhuan_layout, "field \'chatRecordZhuanLayout\'", RelativeLayout.class);
        target.recorderLayout = Utils.findRequiredViewAsType(source, R.id.recorder_layout, "field \'recorderLayout\'", RelativeLayout.class);
        target.chatRecordCancelIcon = Utils.findRequiredViewAsType(source, R.id.chat_record_cancel_icon, "field \'chatRecordCancelIcon\'", FontIcon.class);
        target.chatRecordCancelText = Utils.findRequiredViewAsType(source, R.id.chat_record_cancel_text, "field \'chatRecordCancelText\'", TextView.class);
        target.chatRecordTextIcon = Utils.findRequiredViewAsType(source, R.id.chat_record_text_icon, "field \'chatRecordTextIcon\'", FontIcon.class);
        target.chatRecordTextText = Utils.findRequiredViewAsType(source, R.id.chat_record_text_text, "field \'chatRecordTextText\'", TextView.class);
        // A plain View lookup with no cast; the activity only treats this view as a generic View.
        target.chatRecordOperatorLayout = Utils.findRequiredView(source, R.id.chat_record_operator_layout, "field \'chatRecordOperatorLayout\'");
        // The description names both the field and the handler, so a missing set_icon view
        // produces an error mentioning both 'setIcon' and 'onViewClicked'.
        view = Utils.findRequiredView(source, R.id.set_icon, "field \'setIcon\' and method \'onViewClicked\'");
        // castView checks the view against ImageView and throws IllegalStateException with the
        // field description if it does not match. The uncast view is still what stores the
        // listener.
        target.setIcon = Utils.castView(view, R.id.set_icon, "field \'setIcon\'", ImageView.class);
        view2131300819 = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances and
        // re-enables it on the next main-thread post. If the back button and set_icon are tapped
        // in the same frame, only the first tap reaches the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the activity directly; the click's View argument is ignored because the
                // handler takes no parameters.
                target.onViewClicked();

            }
        });
        // These ids come from the com.belrebex.hwm resource class rather than the app's own R, so
        // the inflated layout must include views carrying those ids.
        view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.back, "field \'mBack\' and method \'onBackClick\'");
        target.mBack = view;
        view2131296612 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();

            }
        });
        target.mTitleView = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.title, "field \'mTitleView\'", TextView.class);
        // mMiView, mAddLayout and mFaceLayout are left as plain View. Only their paired pagers and
        // hint views below are cast to specific widget types.
        target.mMiView = Utils.findRequiredView(source, R.id.chat_mi_image, "field \'mMiView\'");
        target.mAddLayout = Utils.findRequiredView(source, R.id.chat_detail_gridview, "field \'mAddLayout\'");
        target.mHintView = Utils.findRequiredViewAsType(source, R.id.chv_hint, "field \'mHintView\'", CommonHintView.class);
        target.mAddViewPage = Utils.findRequiredViewAsType(source, R.id.chat_add_viewpage, "field \'mAddViewPage\'", ViewPager.class);
        target.mFaceLayout = Utils.findRequiredView(source, R.id.chat_smile_layout, "field \'mFaceLayout\'");
        target.mFaceViewPage = Utils.findRequiredViewAsType(source, R.id.chat_smile_viewpage, "field \'mFaceViewPage\'", ViewPager.class);
        target.mHintSmile = Utils.findRequiredViewAsType(source, R.id.chv_smile, "field \'mHintSmile\'", CommonHintView.class);
        // The shortcut container and its SimpleDraweeView preview are bound separately. Code that
        // shows the preview must touch both fields.
        target.ll_pic_shortcut = Utils.findRequiredViewAsType(source, R.id.ll_chat_detail_pic_shortcut, "field \'ll_pic_shortcut\'", LinearLayout.class);
        target.im_pic_shortcut = Utils.findRequiredViewAsType(source, R.id.im_chat_detail_pic_shortcut, "field \'im_pic_shortcut\'", SimpleDraweeView.class);
        // The KPSwitch panel layout that holds the input panels; like the others it must be
        // present in the layout.
        target.mPanelLy = Utils.findRequiredViewAsType(source, R.id.cd_switchlayout, "field \'mPanelLy\'", KPSwitchPanelLinearLayout.class);
        target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.chat_list, "field \'mPullRefreshListView\'", PullToRefreshListView.class);
        // The three header buttons (right detail, phone, security) follow one pattern: cast to
        // FontIconTextView, keep in a listener field, and forward to a no-argument click method.
        view = Utils.findRequiredView(source, R.id.chat_detail_right, "field \'mDetailView\' and method \'clickRight\'");
        target.mDetailView = Utils.castView(view, R.id.chat_detail_right, "field \'mDetailView\'", FontIconTextView.class);
        view2131296945 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRight();

            }
        });
        view = Utils.findRequiredView(source, R.id.chat_detail_phone, "field \'mPhoneView\' and method \'clickPhone\'");
        target.mPhoneView = Utils.castView(view, R.id.chat_detail_phone, "field \'mPhoneView\'", FontIconTextView.class);
        view2131296944 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPhone();

            }
        });
        view = Utils.findRequiredView(source, R.id.chat_detail_security, "field \'mSecurityView\' and method \'clickSecurity\'");
        target.mSecurityView = Utils.castView(view, R.id.chat_detail_security, "field \'mSecurityView\'", FontIconTextView.class);
        view2131296946 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSecurity();

            }
        });
        target.mSmileBar = Utils.findRequiredViewAsType(source, R.id.smileBar, "field \'mSmileBar\'", SmileBar.class);
        // The unread, new-message and to-bottom indicators are each cast to TextView and also
        // handle clicks. Their handlers take no view argument, so each handler depends on which
        // view it is bound to.
        view = Utils.findRequiredView(source, R.id.unread_select, "field \'mNewChatTextView\' and method \'clickUnread\'");
        target.mNewChatTextView = Utils.castView(view, R.id.unread_select, "field \'mNewChatTextView\'", TextView.class);
        view2131301804 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickUnread();

            }
        });
        view = Utils.findRequiredView(source, R.id.new_message_select, "field \'mNewBottomTextView\' and method \'clickMsgBottom\'");
        target.mNewBottomTextView = Utils.castView(view, R.id.new_message_select, "field \'mNewBottomTextView\'", TextView.class);
        view2131299938 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMsgBottom();

            }
        });
        view = Utils.findRequiredView(source, R.id.to_bottom_select, "field \'mToBottomTextView\' and method \'clickToBottom\'");
        target.mToBottomTextView = Utils.castView(view, R.id.to_bottom_select, "field \'mToBottomTextView\'", TextView.class);
        view2131301285 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickToBottom();

            }
        });
        // Stored as a plain View because the activity's field is untyped, so castView is skipped.
        // The listener still forwards to clickUnActive.
        view = Utils.findRequiredView(source, R.id.chat_refer, "field \'mChatRefer\' and method \'clickUnActive\'");
        target.mChatRefer = view;
        view2131297008 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickUnActive();

            }
        });
        // The mail layout, subject and content views are bound without listeners. Their send and
        // cancel actions are wired further down as method-only bindings.
        target.mailLayout = Utils.findRequiredView(source, R.id.mail_layout, "field \'mailLayout\'");
        target.mailSubjectTV = Utils.findRequiredViewAsType(source, R.id.tv_mail_subject, "field \'mailSubjectTV\'", TextView.class);
        target.mailContentTV = Utils.findRequiredViewAsType(source, R.id.tv_mail_content, "field \'mailContentTV\'", TextView.class);
        // The Button cast must succeed before the goRank listener is attached. On a cast failure
        // the exception stops binding before this view gets its listener.
        view = Utils.findRequiredView(source, R.id.btn_go_rank, "field \'mBtnGoRank\' and method \'goRank\'");
        target.mBtnGoRank = Utils.castView(view, R.id.btn_go_rank, "field \'mBtnGoRank\'", Button.class);
        view2131296760 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goRank();

            }
        });
        target.mReplyLayout = Utils.findRequiredView(source, R.id.reply_layout, "field \'mReplyLayout\'");
        target.mReplyText = Utils.findRequiredViewAsType(source, R.id.reply_text, "field \'mReplyText\'", TextView.class);
        target.mReplyDivide = Utils.findRequiredView(source, R.id.reply_divide, "field \'mReplyDivide\'");
        // The close control for the reply layout is a FontIconWidget. Its listener field lets
        // unbind() detach replyClose even after mReplyClose is nulled.
        view = Utils.findRequiredView(source, R.id.reply_close, "field \'mReplyClose\' and method \'replyClose\'");
        target.mReplyClose = Utils.castView(view, R.id.reply_close, "field \'mReplyClose\'", FontIconWidget.class);
        view2131300427 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.replyClose();

            }
        });
        // The chat background view is cast to ChatBgView and assigned to the mMaskView field.
        target.mMaskView = Utils.findRequiredViewAsType(source, R.id.water, "field \'mMaskView\'", ChatBgView.class);
        // memberStatus reads the shared sub_title id from the com.belrebex.hwm resources, not an id
        // of its own.
        target.memberStatus = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.sub_title, "field \'memberStatus\'", TextView.class);
        target.mZanImage = Utils.findRequiredViewAsType(source, R.id.zan_image, "field \'mZanImage\'", ImageView.class);
        target.mNoticeLayout = Utils.findRequiredView(source, R.id.notice_layout, "field \'mNoticeLayout\'");
        target.mNoticeTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field \'mNoticeTitleContent\'", TextView.class);
        target.mNoticeContent = Utils.findRequiredViewAsType(source, R.id.notice_content, "field \'mNoticeContent\'", TextView.class);
        target.mNoticeIcon = Utils.findRequiredViewAsType(source, R.id.notice_icon, "field \'mNoticeIcon\'", TextView.class);
        // The field keeps the spelling mNoticeCloce, which must match the activity's declaration.
        // The handler is clickNoticeClose.
        view = Utils.findRequiredView(source, R.id.notice_close, "field \'mNoticeCloce\' and method \'clickNoticeClose\'");
        target.mNoticeCloce = Utils.castView(view, R.id.notice_close, "field \'mNoticeCloce\'", TextView.class);
        view2131299988 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickNoticeClose();

            }
        });
        target.mNoticeTitleIcon = Utils.findRequiredViewAsType(source, R.id.notice_title_icon, "field \'mNoticeTitleIcon\'", TextView.class);
        // Bound as a plain View with no cast, unlike the notice title icon above it.
        target.mNoticeTitleName = Utils.findRequiredView(source, R.id.notice_title_name, "field \'mNoticeTitleName\'");
        // There are two separate Lottie views. Code that plays or stops an animation must pick
        // animationView or birthAnimationView by field.
        target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field \'animationView\'", LottieAnimationView.class);
        target.birthAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_birthday, "field \'birthAnimationView\'", LottieAnimationView.class);
        // A method-only binding: the description omits a field and no activity field is set. The
        // view is reachable only through the listener field, so it is still found and required to
        // exist.
        view = Utils.findRequiredView(source, R.id.tv_send_mail, "method \'sendMail\'");
        view2131301642 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendMail();

            }
        });
        // The handler name cancleShareMail must match the activity's method exactly, since the
        // listener calls it by that name.
        view = Utils.findRequiredView(source, R.id.tv_share_cancel, "method \'cancleShareMail\'");
        view2131301650 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancleShareMail();

            }
        });
        // The notice title layout is clickable as a whole, while its icon and name views above are
        // bound only as fields without listeners.
        view = Utils.findRequiredView(source, R.id.notice_title_layout, "method \'clickNoticeTitle\'");
        view2131299993 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickNoticeTitle();

            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatDetailActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once,
        // for example when the activity is destroyed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field nulling below, so a later call fails the check above even
        // though this call is still running.
        this.target = null;

        // Sets each activity view field to null. After this, using any bound field before binding
        // again throws NullPointerException.
        target.recordWave = null;
        target.recorderVoice = null;
        target.recorderTime = null;
        target.chatRecordBack = null;
        target.recorderText = null;
        target.chatRecordZhuan = null;
        target.recorderLayoutCenter = null;
        target.chatRecordCancel = null;
        target.chatRecordText = null;
        target.chatRecordZhuanLayout = null;
        target.recorderLayout = null;
        target.chatRecordCancelIcon = null;
        target.chatRecordCancelText = null;
        target.chatRecordTextIcon = null;
        target.chatRecordTextText = null;
        target.chatRecordOperatorLayout = null;
        target.setIcon = null;
        target.mBack = null;
        target.mTitleView = null;
        target.mMiView = null;
        target.mAddLayout = null;
        target.mHintView = null;
        target.mAddViewPage = null;
        target.mFaceLayout = null;
        target.mFaceViewPage = null;
        target.mHintSmile = null;
        target.ll_pic_shortcut = null;
        target.im_pic_shortcut = null;
        target.mPanelLy = null;
        target.mPullRefreshListView = null;
        target.mDetailView = null;
        target.mPhoneView = null;
        target.mSecurityView = null;
        target.mSmileBar = null;
        target.mNewChatTextView = null;
        target.mNewBottomTextView = null;
        target.mToBottomTextView = null;
        target.mChatRefer = null;
        target.mailLayout = null;
        target.mailSubjectTV = null;
        target.mailContentTV = null;
        target.mBtnGoRank = null;
        target.mReplyLayout = null;
        target.mReplyText = null;
        target.mReplyDivide = null;
        target.mReplyClose = null;
        target.mMaskView = null;
        target.memberStatus = null;
        target.mZanImage = null;
        target.mNoticeLayout = null;
        target.mNoticeTitleContent = null;
        target.mNoticeContent = null;
        target.mNoticeIcon = null;
        target.mNoticeCloce = null;
        target.mNoticeTitleIcon = null;
        target.mNoticeTitleName = null;
        target.animationView = null;
        target.birthAnimationView = null;

        // Each listener captured the activity. Removing the listeners lets the views stop
        // referring to it, and then the reference held here is dropped as well.
        view2131300819.setOnClickListener(null);
        view2131300819 = null;
        view2131296612.setOnClickListener(null);
        view2131296612 = null;
        view2131296945.setOnClickListener(null);
        view2131296945 = null;
        view2131296944.setOnClickListener(null);
        view2131296944 = null;
        view2131296946.setOnClickListener(null);
        view2131296946 = null;
        view2131301804.setOnClickListener(null);
        view2131301804 = null;
        view2131299938.setOnClickListener(null);
        view2131299938 = null;
        view2131301285.setOnClickListener(null);
        view2131301285 = null;
        view2131297008.setOnClickListener(null);
        view2131297008 = null;
        view2131296760.setOnClickListener(null);
        view2131296760 = null;
        view2131300427.setOnClickListener(null);
        view2131300427 = null;
        view2131299988.setOnClickListener(null);
        view2131299988 = null;
        view2131301642.setOnClickListener(null);
        view2131301642 = null;
        view2131301650.setOnClickListener(null);
        view2131301650 = null;
        // This is the last of the fifteen listener views, matching the fifteen setOnClickListener
        // calls in the constructor. A binding added there also needs a matching removal here.
        view2131299993.setOnClickListener(null);
        view2131299993 = null;
    }
}
