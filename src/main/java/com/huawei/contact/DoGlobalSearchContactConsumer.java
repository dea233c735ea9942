/*
 * A Consumer that passes an incoming error, together with the activity, five lists and a keyword
 * captured at construction, to ContactSearchActivity.onGlobalSearchContactFailed.
 */
package com.huawei.contact;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class DoGlobalSearchContactConsumer
  implements Consumer
{
  private final List firstList;
  private final List secondList;
  private final List thirdList;
  private final List forthList;
  private final List fifthList;
  private final String keyword;
  private final ContactSearchActivity activity;
  
  public DoGlobalSearchContactConsumer(ContactSearchActivity activity, List firstList, List secondList,  List thirdList,  List forthList,  List fifthList, String keyword) {
    this.activity = activity;
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.forthList = forthList;
    this.fifthList = fifthList;
    this.keyword = keyword;
  }
  
  @Override
  public final void accept(Object throwable) throws Exception {
    // The received object is cast to Throwable, so this consumer is meant only for error
    // emissions.
    ContactSearchActivity.onGlobalSearchContactFailed(activity, firstList, secondList, this.thirdList,  forthList,  fifthList, keyword, (Throwable)throwable);
  }
}
