/*
 * Fetches a conference list and replaces the user's avatar through HwmApi, reporting results to a
 * VideoMeetingView. Setting the avatar is a chain. downloadAvatar fetches a bitmap from a URL and
 * saves it as a jpg named after the user id in an images folder under the app's external files
 * directory. setHwmAvatar then uploads that file. A failure at either step reaches the view as a
 * text message that names the failing step.
 */
package com.belrebex.hwm.presenter;

import android.graphics.Bitmap;

import com.huawei.hwmconf.sdk.model.conf.entity.ConfBaseInfo;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.FileUtil;
import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.base.core.utils.AccountUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.hwm.core.HwmApi;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public class VideoMeetingPresenter extends BaseRxPresenter<VideoMeetingView> {
  public void getVideoMeetingList() {
    subscribe(HwmApi.getInstance().getConfList(), new Callback<List<ConfBaseInfo>>() {
      @Override
      public void processData(List<ConfBaseInfo> data) {
        if (getView() != null) {
          getView().showMeetingList(data);
        }
      }

      @Override
      public void processError(Throwable throwable) {
        if (getView() != null) {
          // The view receives only the throwable's message, which can be null.
          getView().showError(throwable.getMessage());
        }
      }
    }, false);
  }

  public void downloadAvatar(String url) {
    // The download runs inside Observable.create, so it starts when the observable is subscribed,
    // not when downloadAvatar is called.
    subscribe(Observable.create(observableEmitter -> {
      Bitmap bitmap = CommonUtils.downloadBitmap(url);
      // A null bitmap is turned into an error, so processData never receives null and the failure
      // message includes the URL.
      if (bitmap == null) {
        observableEmitter.onError(new NullPointerException("bitmap is null"));
      } else {
        observableEmitter.onNext(bitmap);
        observableEmitter.onComplete();
      }
    }), new Callback<Bitmap>() {
      @Override
      public void processData(Bitmap bitmap) {
        // The name comes from the current user id, so every download for the same user writes to
        // the same path. For example, user id 42 gives images/42.jpg.
        File file = new File(FileUtil.getExternalFilesDir(Utils.getApp()) + File.separator + "images", AccountUtils.getInstance().getUserId() + ".jpg");
        FileUtil.saveBitmap(bitmap, file.getAbsolutePath());
        // The upload starts only after saveBitmap returns, and it uses the same absolute path the
        // bitmap was written to.
        setHwmAvatar(file.getAbsolutePath());
      }

      @Override
      public void processError(Throwable throwable) {
        if (getView() != null) {
          getView().setHwmAvatarFailure("download failure error = " + throwable.getMessage() + ", url = " + url);
        }
      }
    }, false);
  }

  private void setHwmAvatar(String path) {
    subscribe(HwmApi.getInstance().uploadSelfAvatar(path), new Callback<String>() {
      @Override
      public void processData(String s) {
        if (getView() != null) {
          getView().setHwmAvatarSuccess();
        }
      }

      @Override
      public void processError(Throwable throwable) {
        if (getView() != null) {
          getView().setHwmAvatarFailure("uploadSelfAvatar failure error = " + throwable.getMessage());
        }
      }
    }, false);
  }
}
