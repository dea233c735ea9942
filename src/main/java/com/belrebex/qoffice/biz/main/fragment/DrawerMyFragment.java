/*
 * Reuses MyselfFragment with the drawer_myself layout, and after each click handled by the parent
 * class it posts EventSelectPortal(-1L, null, false) on the default EventBus.
 */
package com.belrebex.qoffice.biz.main.fragment;

import android.view.View;

import com.belrebex.core.eventbus.EventSelectPortal;
import com.belrebex.qoffice.biz.enterpriseserve.MyselfFragment;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

public class DrawerMyFragment extends MyselfFragment{

    @Override
    public void onViewClicked(View view){
        super.onViewClicked(view);
        EventBus.getDefault().post(new EventSelectPortal(-1L, null, false));
    }

    @Override
    public int getLayoutId() {
        return  R.layout.drawer_myself;
    }
}
