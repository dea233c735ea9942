/*
 * Hosts a tabbed pager of red-packet creation pages for one group, and is opened for a result with
 * the group id in the intent. onCreate wires the tab strip to the pager and builds the adapter
 * from the fragment manager, the group id and this activity as listener. Whichever page completes
 * a RedPacketCreation calls onCreatePacket, which passes it to the inherited createPacket.
 */
package com.belrebex.qoffice.biz.redpacket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.hwm.R;
import com.belrebex.protocol.redpacketstruct.RedPacketCreation;
import com.belrebex.qoffice.biz.redpacket.adapter.SendGroupPacketAdapter;
import com.belrebex.qoffice.biz.redpacket.fragment.PacketBaseFragment;
import com.belrebex.qoffice.biz.redpacket.presenter.SendSinglePacketPresenter;

public class SendGroupPacketActivity extends SendBasePacketActivity implements PacketBaseFragment.OnCreatePacketListener {
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    SendGroupPacketAdapter mAdater;

    /**
     * The caller receives the outcome in its onActivityResult under requestCode, and the id goes
     * in under the "groupId" key that onCreate reads back.
     */
    public static void startActivity(Activity activity, long gid, int requestCode) {
        Intent intent = new Intent(activity, SendGroupPacketActivity.class);
        intent.putExtra("groupId", gid);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public SendSinglePacketPresenter createPresenter() {
        return new SendSinglePacketPresenter();
    }

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        initBack();

        // Keeps up to three pages on each side of the current one alive, so pages are not
        // destroyed when the user switches tabs.
        mViewPager.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(mViewPager);
        // A missing extra yields group id 0.
        mAdater = new SendGroupPacketAdapter(getSupportFragmentManager(), getIntent().getLongExtra("groupId", 0), this);
        mViewPager.setAdapter(mAdater);
    }

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.activity_send_group_packet;
    }

    @Override
    public void onCreatePacket(RedPacketCreation creation) {
        createPacket(creation);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
