/*
 * Shows SdContainerFragment, with its back button enabled, inside the common web view container
 * layout. Every fragment attached to this activity is recorded. Activity results are forwarded to
 * each recorded fragment through invokeOnActivityResult, so fragments that start activities for a
 * result receive their answers.
 */
package com.belrebex.qoffice.biz.workbench;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.workbench.main.SdContainerFragment;

import java.util.ArrayList;
import java.util.List;

public class ScheduleActivity extends SwipeBackActivity {


  /**
   * Fragments that receive forwarded results. onAttachFragment fills the list, detachFragment
   * removes entries and onDestroy empties it.
   */
  private List<Fragment> mFragments = new ArrayList<>();

  public static void startActivity(Context context) {
    Intent intent = new Intent(context, ScheduleActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.common_webview_activity);
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

    SdContainerFragment sdContainerFragment = SdContainerFragment.newInstance();
    sdContainerFragment.setShowBack(true);

    fragmentTransaction.add(R.id.common_webview_fragment, sdContainerFragment);

    fragmentTransaction.commit();
  }

  @Override
  public void onAttachFragment(Fragment fragment) {
    super.onAttachFragment(fragment);
    mFragments.add(fragment);
  }

  /**
   * Removes a fragment from result forwarding; otherwise it stays listed until onDestroy.
   */
  public void detachFragment(Fragment fragment) {
    mFragments.remove(fragment);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @android.support.annotation.Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results go to every recorded fragment, including ones whose request codes do not match, so
    // each fragment must filter by requestCode itself.
    for (Fragment fragment : mFragments) {
      invokeOnActivityResult(fragment, requestCode, resultCode, data);
    }
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    mFragments.clear();
  }
}
