/*
 * Decides where the app goes at launch: the privacy screen, the version guide, login, or the main
 * screen after an optional timed advert. onCreate shows emulator and root warnings, then waits for
 * privacy consent before calling init. init asks for storage and phone-state permissions and calls
 * handleResult. handleResult routes to the guide or to login, or picks an advert in initData and
 * starts the countdown in enterMain. The countdown Runnable reposts itself each second on the
 * shared Freeza handler; clicks, onDestroy and onActivityResult cancel it or post it again.
 */
package com.belrebex.qoffice.biz.login;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.db.entity.AdvertEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.Freeza;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.utils.AnalyticsManager;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.guide.GuideActivity;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.uban.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

/**
 * 启动页
 */
public class SplashActivity extends AppBaseActivity {

  private SimpleDraweeView mImageView;
  private TextView mTimeView;
  private AdvertEntity mSpalashVo;
  private Runnable mStartRunnable;
  /**
   * Seconds left on the advert countdown; initData sets it from the chosen advert's screen time.
   */
  private int time = 0;
  private int splashTime = 3;
  /**
   * True only when initData picked an advert; otherwise enterMain opens the main screen on its
   * first run.
   */
  private boolean        haveCustomize  = false;
  /**
   * Delay in milliseconds between countdown ticks.
   */
  private static final int SPALASH_TIME = 1000;

  public static void startActivity(Activity activity) {
    Intent intent = new Intent(activity, SplashActivity.class);
    activity.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_splash);
    AnalyticsManager.getInstance().sendAnalyticsDot("APP#VIEW");

    mImageView = findViewById(R.id.spalash_picture);
    mImageView.setOnClickListener(this);

    mTimeView = findViewById(R.id.spalash_time);
    mTimeView.setOnClickListener(this);
    mTimeView.setVisibility(View.GONE);

    boolean readByBufferedReader = AppCommonUtils.readSysProperty(this, msg -> LogUtil.e("syterm", msg));

    //模拟打开
    if (readByBufferedReader) {
      ToastUtil.show(this, "当前模拟器打开");
    }

    //Root模式
    if (AppCommonUtils.isRoot()) {
      ToastUtil.show(this, "root模式");
    }

    // Without prior consent, init is not called here; it runs later from onActivityResult when
    // request code 1 comes back with RESULT_OK.
    if (!SharePrefsManager.getCommonInstance().getBoolean("AgreePrivacy", false)) {
      PrivacyActivity.startActivity(this, 1);
      return;
    }

    init();
  }

  private void init() {
    SplashActivity activity = this;
    RxPermissions rxPermissions = new RxPermissions(this);
    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE).subscribe(granted -> {
      if (granted) {
        activity.handleResult();
      } else {
        AppCommonUtils.handleNoPermision(activity, activity.getString(com.belrebex.hwm.R.string.permision_storage),
            new DialogInterface.OnDismissListener() {
              @Override
              public void onDismiss(DialogInterface dialog) {
                activity.finish();
              }
            });
      }
    }, throwable -> activity.enterMain());
  }

  private void handleResult() {
    // The guide shows once. That happens only when the 1.3.8 flag is unset and a non-empty image
    // list is stored, and both flags are set before leaving so later launches skip it.
    if (!SharePrefsManager.getCommonInstance().getBoolean("version_guide1.3.8")
        && CollectionsUtil.isNotEmpty((List) SharePrefsManager.getCommonInstance()
        .getBean("upgrade_version_images1.3.8", new TypeToken<List<String>>() {
        }.getType()))) {
      SharePrefsManager.getCommonInstance().putBoolean("version_guide1.3.8", true);
      SharePrefsManager.getCommonInstance().putBoolean("version_guide", true);

      GuideActivity.startActivity(this, true);
      finish();
      return;
    }

    // An empty or null token sends the user to login. Otherwise the advert is chosen before the
    // countdown starts, so the first tick already knows whether one exists.
    if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
      splashToLoginActivity();
    } else {
      initData();
      enterMain();
    }
  }

  /**
   * 检查自定义图片
   */
  private void initData() {
    long orgId = AccountManager.getInstance().getCurrentOrgId();
    // An org id of 0 leaves haveCustomize false, so the main screen opens without delay.
    if (orgId == 0) {
      return;
    }
    List<AdvertEntity> list = DatabaseManager.getInstance().getAdvertManager().queryByPosition(0, orgId);
    if (CollectionsUtil.isNotEmpty(list)) {
      haveCustomize = true;
      // The index comes from CommonUtils.getRandomByLimit with the list size as its limit. The
      // chosen advert's screen time becomes both splashTime and the starting countdown value.
      int random = CommonUtils.getRandomByLimit(list.size());
      mSpalashVo = list.get(random);
      splashTime = mSpalashVo.getSplashScreenTime();
      time = splashTime;
      setImage(mSpalashVo.getImgUrl());
    }
  }

  /**
   * 设置splash
   *
   * @param url 设置图片
   */
  private void setImage(String url) {
    // An empty url leaves the image view unchanged, but the countdown still runs.
    if (TextUtils.isEmpty(url)) {
      return;
    }
    Uri uri = Uri.parse(url);
    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
        .setUri(uri)
        .setAutoPlayAnimations(true)
        .build();
    mImageView.setController(controller);
  }

  /**
   * 延时进入主界面
   */
  private void enterMain() {
    SplashActivity activity = this;
    mStartRunnable = () -> {
      if (!haveCustomize) {
        activity.mTimeView.setVisibility(View.GONE);
        MainActivity.startActivity(activity);
        activity.finish();
      } else {
        if (activity.time > 0) {
          activity.mTimeView.setVisibility(View.VISIBLE);
          // A getOver() of 0 shows the skip text, which matches the case where onClick lets the
          // counter skip; any other value shows the bare number.
          if (activity.mSpalashVo.getOver() == 0) {
            activity.mTimeView.setText(activity.getString(com.belrebex.hwm.R.string.splash_pass, activity.time));
          } else {
            activity.mTimeView.setText(activity.time + "");
          }
        }

        // Trace with time 3: successive runs show 3, 2 and 1, reposting after each. At time 0
        // nothing is shown, time drops to -1 and the main screen opens one SPALASH_TIME after
        // showing 1.
        activity.time--;
        if (activity.time < 0) {
          MainActivity.startActivity(activity);
          activity.finish();
        } else {
          Freeza.getInstance().getHandler().postDelayed(activity.mStartRunnable, SPALASH_TIME);
        }
      }
    };
    Freeza.getInstance().getHandler().post(mStartRunnable);
  }

  /**
   * 跳转到登陆页
   */
  private void splashToLoginActivity() {
    LoginActivity.startActivity(this);
    finish();
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.spalash_picture:
        // With no advert or no action the tap is ignored and the countdown keeps going.
        if (mSpalashVo == null || TextUtils.isEmpty(mSpalashVo.getAction())) {
          return;
        }
        Freeza.getInstance().getHandler().removeCallbacks(mStartRunnable);
        mTimeView.setVisibility(View.GONE);
        // Zeroing time and reposting makes the runnable's next run open the main screen at once.
        // The redirect posted after it runs next on the same handler, so it starts after the main
        // screen has been started.
        time = 0;
        DataClick.onEvent(EventConstant.startpage_pic_click);
        Freeza.getInstance().getHandler().post(mStartRunnable);
        Freeza.getInstance().getHandler().post(new Runnable() {
          @Override
          public void run() {
            if (TextUtils.isEmpty(mSpalashVo.getAction())) {
              return;
            }
            CommonRedirectActivity.startActivity(SplashActivity.this, mSpalashVo.getAction());
          }
        });
        break;
      case R.id.spalash_time:
        // The counter is made visible only in enterMain's advert branch, so mSpalashVo is set
        // here. It skips only when getOver() is 0.
        if (mSpalashVo.getOver() != 0) {
          return;
        }
        DataClick.onEvent(EventConstant.startpage_skip_click);
        Freeza.getInstance().getHandler().removeCallbacks(mStartRunnable);
        MainActivity.startActivity(this);
        finish();
        break;
      default:
        break;
    }
  }

  @Override
  protected void onDestroy() {
    // Cancelling the pending tick keeps a queued runnable from starting the main screen after this
    // activity is gone.
    Freeza.getInstance().getHandler().removeCallbacks(mStartRunnable);
    super.onDestroy();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // For request code 10086, RESULT_OK resumes routing via handleResult; any other result shows a
    // toast and closes the splash.
    if (requestCode == 10086) {
      if (resultCode == RESULT_OK) {
        handleResult();
      } else {
        ToastUtil.show(this, "vpn未连接，无法进入");
        finish();
      }
    }

    // Request code 1 is the value passed to PrivacyActivity in onCreate. Acceptance runs the
    // permission step, and anything else closes the splash.
    if (requestCode == 1) {
      if (resultCode == RESULT_OK) {
        init();
      } else {
        finish();
      }
    }
  }
}
