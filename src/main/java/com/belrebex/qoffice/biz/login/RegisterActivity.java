/*
 * Completes flows that need an SMS code: register and resetPassword for password flows, and two
 * red-packet manager calls chosen by mType 4 and 5. init shapes the form from the type and from
 * whether a user id is present, check enables submit once the required fields hold text, and
 * complete sends the matching request. Password flows end by signing in again through
 * handleSuccess, while types 4 and 5 return RESULT_OK with the type. mType, mUserId, mPhoneNumber
 * and mCodeView are inherited from CodeBaseActivity.
 */
package com.belrebex.qoffice.biz.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.eventbus.EventPacketUserInfoChange;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.redpacket.RedPacketUtil;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import io.reactivex.observers.DisposableCompletableObserver;

public class RegisterActivity extends CodeBaseActivity {

  @BindView(R.id.name_devide_1)
  View devide1;
  @BindView(R.id.name_devide_2)
  View devide2;
  @BindView(R.id.register_username)
  EditText mUserNameView;
  @BindView(R.id.register_passwod_1)
  EditText mPasswordFirst;
  @BindView(R.id.register_passwod_2)
  EditText mPasswordSecond;
  @BindView(R.id.display_password)
  SwitchButton mDisplayView;
  @BindView(com.belrebex.hwm.R.id.more_layout)
  LinearLayout moreLayout;
  @BindView(com.belrebex.hwm.R.id.divider)
  View mDivideView;
  @BindView(com.belrebex.hwm.R.id.title)
  TextView mTitleView;
  @BindView(com.belrebex.hwm.R.id.next_step)
  CustomizedButton mSubmitView;

  @BindView(com.belrebex.mail.R.id.password_layout)
  View passwordLayout;

  @BindView(R.id.red_password_hint_tv)
  TextView redPasswordHintTv;

  /**
   * Starts for a result with request code 111, passing phone, userId and type as extras under
   * those keys.
   */
  public static void startActivity(Activity activity, String phone, String userId, int type) {
    Intent intent = new Intent(activity, RegisterActivity.class);
    intent.putExtra("phone", phone);
    intent.putExtra("userId", userId);
    intent.putExtra("type", type);
    activity.startActivityForResult(intent, 111);

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Paired with the unregister in onDestroy so the bus releases this activity when it goes away.
    EventBus.getDefault().register(this);
    initBack();
    initBase();
    init();
    // Submit starts disabled. In this class, only check enables it, once the required fields hold
    // text.
    mSubmitView.setEnabled(false);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  private void init() {

    // types 4 and 5 only need the SMS code
    if (mType == 4 || mType == 5) {
      // Types 4 and 5 request a code at once and hide the password area, because their submit
      // sends only the code.
      resendCheckCode();
      moreLayout.setVisibility(View.GONE);
      redPasswordHintTv.setVisibility(View.VISIBLE);
      mSubmitView.setText(com.belrebex.hwm.R.string.confirm);

    } else {
      // With a user id present, the name field and its dividers are hidden. check then skips the
      // name rule, and complete calls resetPassword instead of register.
      if (!TextUtils.isEmpty(mUserId)) {
        mUserNameView.setVisibility(View.GONE);
        redPasswordHintTv.setVisibility(View.GONE);
        devide1.setVisibility(View.GONE);
        devide2.setVisibility(View.GONE);
      } else {
        mUserNameView.addTextChangedListener(mTextWatcher);
        moreLayout.setVisibility(View.VISIBLE);
        redPasswordHintTv.setVisibility(View.GONE);
        mSubmitView.setText(com.belrebex.hwm.R.string.complete);
      }
    }

    // While the switch is on, the password shows as plain text and the confirmation field is
    // hidden, and check and complete ignore the confirmation. Turning it off masks the password
    // and requires the confirmation again.
    mDisplayView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          mPasswordFirst.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
          mPasswordSecond.setVisibility(View.GONE);
          mDivideView.setVisibility(View.GONE);
        } else {
          mPasswordFirst.setTransformationMethod(PasswordTransformationMethod.getInstance());
          mPasswordSecond.setVisibility(View.VISIBLE);
          mDivideView.setVisibility(View.VISIBLE);
        }
      }
    });

    if (mType == 1) {
      mTitleView.setText(com.belrebex.hwm.R.string.register_complete);
    } else if (mType == 4
        || mType == 5) {
      mTitleView.setText(com.belrebex.hwm.R.string.login_set_code);
    } else {
      mTitleView.setText(com.belrebex.hwm.R.string.login_set_password);
    }

    mPasswordFirst.addTextChangedListener(mTextWatcher);
    mPasswordSecond.addTextChangedListener(mTextWatcher);
  }

  @Override
  protected void check() {
    if (mType == 4
        || mType == 5) {
      String code = mCodeView.getText().toString().replace(" ", "");
      mSubmitView.setEnabled(!TextUtils.isEmpty(code));
    } else {
      // Spaces are stripped before testing, so a field of only spaces counts as empty. Example:
      // password "ab c" and code "12 34" become "abc" and "1234" and pass the first test, but with
      // the switch off and an empty confirmation, submit stays disabled.
      String password = mPasswordFirst.getText().toString().replace(" ", "");
      String secondPassword = mPasswordSecond.getText().toString().replace(" ", "");
      String code = mCodeView.getText().toString().replace(" ", "");

      //密码或验证码为空
      if (TextUtils.isEmpty(password) || TextUtils.isEmpty(code)) {
        mSubmitView.setEnabled(false);
        return;
      }

      //显示密码时无需确认密码
      if (!mDisplayView.isChecked()) {
        //确认密码为空
        if (TextUtils.isEmpty(secondPassword)) {
          mSubmitView.setEnabled(false);
          return;
        }
      }

      // The name rule applies only while the field is visible, which init arranges when there is
      // no user id.
      if (mUserNameView.getVisibility() == View.VISIBLE) {
        //姓名为空
        if (TextUtils.isEmpty(mUserNameView.getText().toString().replaceAll(" ", "")) ) {
          mSubmitView.setEnabled(false);
          return;
        }
      }

      mSubmitView.setEnabled(true);
    }
  }

  @OnClick(R.id.next_step)
  void complete() {
    hideKeyBoard();

    if (mType == 4
        || mType == 5) {
      String code = mCodeView.getText().toString().replace(" ", "");
      showProgressDialog();
      // Type 5 calls unbindAliAccount. On success it clears the saved Ali info, posts
      // EventPacketUserInfoChange to the bus, and returns the type with RESULT_OK.
      if (mType == 5) {
        mCompositeSubscription.add(ServiceManager.getInstance().getRedPacketManager()
            .unbindAliAccount(code)
            .compose(TransformUtils.completablesSchedule())
            .subscribeWith(new DisposableCompletableObserver() {
              @Override
              public void onComplete() {
                RedPacketUtil.saveAliInfo(null);
                EventBus.getDefault().post(new EventPacketUserInfoChange());
                hideProgressDialog();
                Intent intent = new Intent();
                intent.putExtra("type", mType);
                setResult(RESULT_OK, intent);
                finish();
              }

              @Override
              public void onError(Throwable e) {
                hideProgressDialog();
                ErrorCodeUtil.handleCommon(e, (errorCode, message) -> showToast(message));
              }
            }));
      } else {
        // Type 4 reports a DataClick event, then verifies the code for the bindAccount scenario.
        // Success returns the type with RESULT_OK and changes no other state.
        DataClick.onEvent(EventConstant.my_red_envelope_withdraw_deposit_record_click);
        mCompositeSubscription.add(ServiceManager.getInstance().getRedPacketManager()
            .verifySmsCode(code, "bindAccount")
            .compose(TransformUtils.completablesSchedule())
            .subscribeWith(new DisposableCompletableObserver() {
              @Override
              public void onComplete() {
                hideProgressDialog();
                Intent intent = new Intent();
                intent.putExtra("type", mType);
                setResult(RESULT_OK, intent);
                finish();
              }

              @Override
              public void onError(Throwable e) {
                hideProgressDialog();
                ErrorCodeUtil.handleCommon(e, (errorCode, message) -> showToast(message));
              }
            }));
      }
    } else {
      String password = mPasswordFirst.getText().toString().replace(" ", "");
      String secondPassword = mPasswordSecond.getText().toString().replace(" ", "");
      String code = mCodeView.getText().toString().replace(" ", "");
      // The mismatch test runs only while the password is masked, matching check's rule. For
      // example, "abc" against "abd" with the switch off stops here with a toast.
      if (!mDisplayView.isChecked() && !password.equals(secondPassword)) {
        showToast(getString(com.belrebex.hwm.R.string.two_password_different));
        return;
      }
      // An empty password is still refused here with a toast, as a last guard behind check.
      if (!TextUtils.isEmpty(password)) {
        // Without a user id this is a new registration, which also needs a name that passes
        // CommonUtils.isGoodName.
        if (TextUtils.isEmpty(mUserId)) {
          String name = mUserNameView.getText().toString().replaceAll(" ", "");
          if (TextUtils.isEmpty(name)) {
            showToast(getString(com.belrebex.hwm.R.string.name_not_null));
            return;
          }

          if (!CommonUtils.isGoodName(name)) {
            showToast(getString(com.belrebex.hwm.R.string.name_not_good));
            return;
          }
          showProgressDialog();
          mCompositeSubscription.add(mLoginManager.register(mPhoneNumber, password, code, name)
              .compose(TransformUtils.completablesSchedule())
              .subscribeWith(new DisposableCompletableObserver() {
                @Override
                public void onComplete() {
                  // The progress dialog stays up until handleSuccess hides it.
                  handleSuccess(password);
                }

                @Override
                public void onError(Throwable e) {
                  hideProgressDialog();
                  ErrorCodeUtil.handleLogin(e, (errorCode, message) -> ToastUtil.show(RegisterActivity.this, message));
                }
              }));

        } else {
          // With a user id, the phone, code and new password go to resetPassword instead.
          showProgressDialog();
          mCompositeSubscription.add(mLoginManager.resetPassword(mPhoneNumber, code, password)
              .compose(TransformUtils.completablesSchedule())
              .subscribeWith(new DisposableCompletableObserver() {
                @Override
                public void onComplete() {
                  handleSuccess(password);
                }

                @Override
                public void onError(Throwable e) {
                  hideProgressDialog();
                  ErrorCodeUtil.handleLogin(e, (errorCode, message) -> ToastUtil.show(RegisterActivity.this, message));
                }
              }));
        }
      } else {
        showToast(getString(com.belrebex.hwm.R.string.password_not_null));
      }
    }
  }

  /**
   * After register or resetPassword succeeds, any current session is ended with logout(false). The
   * user is then signed in again with the same phone number and the password just set, with both
   * base login flags false.
   */
  final void handleSuccess(String password) {
    hideProgressDialog();
    if (AccountManager.getInstance().isLogin()) {
      AccountManager.getInstance().logout(false);
    }
    login(mPhoneNumber, password, false, false);
  }

  @Override
  public int provideLayout() {
    return R.layout.register;
  }
}
