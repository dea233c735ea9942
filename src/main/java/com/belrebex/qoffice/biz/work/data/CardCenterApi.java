/*
 * Wraps blocking card-center service calls as RxJava sources for the work page: reading and
 * editing admin work cards, listing apps for editing, fetching an app's visibility setting,
 * editing common tools, and loading or saving card scenes. Every method follows one pattern inside
 * Observable.create or Completable.create: check connectivity through the inherited
 * isThereInternetConnection, then call the matching CardCenterServiceClient method with an output
 * object for it to fill. A return code of 0 emits that result and completes; any other code fails
 * with an AceException carrying the code. Nothing runs until subscription, and each subscription
 * repeats the call on the subscribing thread.
 */
package com.belrebex.qoffice.biz.work.data;

import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.protocol.cardcenter.CardATO;
import com.belrebex.protocol.cardcenter.CardCenterServiceClient;
import com.belrebex.protocol.homepage.HRequestVo;
import com.belrebex.protocol.homepage.ShortCutVo;
import com.belrebex.protocol.homepage.VisibleSetting;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.WorkMapper;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class CardCenterApi extends BaseManager {
  /**
   * Volatile, as the double-checked init reads it outside the lock.
   */
  private static volatile CardCenterApi instance;

  private CardCenterApi() {}

  public static CardCenterApi getInstance() {
    if (instance == null) {
      synchronized (CardCenterApi.class) {
        if (instance == null) {
          instance = new CardCenterApi();
        }
      }
    }
    return instance;
  }

  /**
   * Cards come back in a fresh list filled by the client. A return code such as 3 reaches
   * subscribers as AceException(3), with no value emitted.
   */
  public Observable<List<CardATO>> getWorkCardsAdmin(HRequestVo hRequestVo) {
    return Observable.create(
        (ObservableOnSubscribe<List<CardATO>>)
            emitter -> {
              // When this check returns false, the lambda itself sends no signal to the
              // subscriber.
              if (isThereInternetConnection(emitter)) {
                ArrayList<CardATO> cardATOS = new ArrayList<>();
                int ret = CardCenterServiceClient.get().getWorkCardsAdmin(hRequestVo, cardATOS);
                if (ret == 0) {
                  emitter.onNext(cardATOS);
                  emitter.onComplete();
                } else {
                  emitter.onError(new AceException(ret));
                }
              }
            });
  }

  /**
   * Completes without a value, and the caller's list is handed to the client unchanged.
   */
  public Completable editWorkCardsAdmin(HRequestVo hRequestVo, ArrayList<CardATO> cardATOS) {
    return Completable.create(
        emitter -> {
          if (isThereInternetConnection(emitter)) {
            int ret = CardCenterServiceClient.get().editWorkCardsAdmin(hRequestVo, cardATOS);
            if (ret == 0) {
              emitter.onComplete();
            } else {
              emitter.onError(new AceException(ret));
            }
          }
        });
  }

  public Observable<List<ShortCutVo>> getAllAppsEdit(HRequestVo hRequestVo) {
    return Observable.create(
        emitter -> {
          if (isThereInternetConnection(emitter)) {
            ArrayList<ShortCutVo> list = new ArrayList<>();
            int ret = CardCenterServiceClient.get().getAllAppsEdit(hRequestVo, list);
            if (ret == 0) {
              emitter.onNext(list);
              emitter.onComplete();
            } else {
              emitter.onError(new AceException(ret));
            }
          }
        });
  }

  /**
   * The client fills the new VisibleSetting in place, and that same object is emitted.
   */
  public Observable<VisibleSetting> getShortcutVisiableSetting(
      HRequestVo hRequestVo, ShortCutVo shortCutVo) {
    return Observable.create(
        emitter -> {
          if (isThereInternetConnection(emitter)) {
            VisibleSetting visibleSetting = new VisibleSetting();
            int ret =
                CardCenterServiceClient.get()
                    .getAppVisibleSetting(hRequestVo, shortCutVo, visibleSetting);
            if (ret == 0) {
              emitter.onNext(visibleSetting);
              emitter.onComplete();
            } else {
              emitter.onError(new AceException(ret));
            }
          }
        });
  }

  public Observable<List<CardATO>> getWorkCardsToEdit(HRequestVo hRequestVo) {
    return Observable.create(
        (ObservableOnSubscribe<List<CardATO>>)
            emitter -> {
              if (isThereInternetConnection(emitter)) {
                ArrayList<CardATO> cardATOS = new ArrayList<>();
                int ret = CardCenterServiceClient.get().getWorkCardsToEdit(hRequestVo, cardATOS);
                if (ret == 0) {
                  emitter.onNext(cardATOS);
                  emitter.onComplete();
                } else {
                  emitter.onError(new AceException(ret));
                }
              }
            });
  }

  /**
   * Copies the caller's list into a new ArrayList before the call, so any List implementation can
   * be passed in.
   */
  public Completable editCommonTools(HRequestVo hRequestVo, List<ShortCutVo> shortCutVos) {
    return Completable.create(
        emitter -> {
          if (isThereInternetConnection(emitter)) {
            int ret =
                CardCenterServiceClient.get()
                    .editCommonTools(hRequestVo, new ArrayList<>(shortCutVos));
            if (ret == 0) {
              emitter.onComplete();
            } else {
              emitter.onError(new AceException(ret));
            }
          }
        });
  }

  /**
   * Unlike getWorkCardsToEdit, this maps the filled CardATO list to HomeCardVo through WorkMapper
   * before emitting, so subscribers see view models rather than protocol objects.
   */
  public Observable<List<HomeCardVo>> getWorkCardScenes(HRequestVo hRequestVo) {
    return Observable.create(
        emitter -> {
          if (isThereInternetConnection(emitter)) {
            ArrayList<CardATO> cardATOS = new ArrayList<>();
            int ret = CardCenterServiceClient.get().getWorkCardScenes(hRequestVo, cardATOS);
            if (ret == 0) {
              emitter.onNext(WorkMapper.INSTANCE.cardsToVos(cardATOS));
              emitter.onComplete();
            } else {
              emitter.onError(new AceException(ret));
            }
          }
        });
  }

  /**
   * The reverse mapping runs inside the subscription, so the conversion from HomeCardVo happens
   * only when the Completable is subscribed, and again on each subscription.
   */
  public Completable saveWorkCardScenes(HRequestVo hRequestVo, List<HomeCardVo> cardVos) {
    return Completable.create(
        emitter -> {
          if (isThereInternetConnection(emitter)) {
            int ret =
                CardCenterServiceClient.get()
                    .saveWorkCardScenes(hRequestVo, WorkMapper.INSTANCE.vosToCards(cardVos));
            if (ret == 0) {
              emitter.onComplete();
            } else {
              emitter.onError(new AceException(ret));
            }
          }
        });
  }
}
