/*
 * Supplies a three-page pager for sending a packet into a group. Positions 0, 1 and 2 build the
 * lucky, belong and address pages, and each tab title comes from a matching string resource. Every
 * page is built with the same group id and listener held by the adapter, so all tabs report
 * through one callback.
 */
package com.belrebex.qoffice.biz.redpacket.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.belrebex.component.ApplicationContext;
import com.belrebex.qoffice.biz.redpacket.fragment.AddressPacketFragment;
import com.belrebex.qoffice.biz.redpacket.fragment.BelongPacketFragment;
import com.belrebex.qoffice.biz.redpacket.fragment.LuckyPacketFragment;
import com.belrebex.qoffice.biz.redpacket.fragment.PacketBaseFragment;
import com.belrebex.uban.R;

public class SendGroupPacketAdapter extends FragmentStatePagerAdapter {


    /**
     * Group that every page is created for; it is fixed for the adapter's lifetime.
     */
    private long groupId;

    private PacketBaseFragment.OnCreatePacketListener listener;

    public SendGroupPacketAdapter(FragmentManager fm, long groupId, PacketBaseFragment.OnCreatePacketListener listener) {
        super(fm);
        this.groupId = groupId;
        this.listener = listener;
    }

    /**
     * The state pager calls this whenever a page needs a fresh fragment, so a page dropped while
     * off-screen is rebuilt here. Any position outside 0–2 falls back to a lucky page.
     */
    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = LuckyPacketFragment.newInstance(groupId, listener);
                break;
            case 1:
                fragment = BelongPacketFragment.newInstance(groupId, listener);
                break;
            case 2:
                fragment = AddressPacketFragment.newInstance(groupId, listener);
                break;
            default:
                fragment = LuckyPacketFragment.newInstance(groupId, listener);
        }
        return fragment;
    }

    /**
     * Titles use the application-wide context, so no activity is needed. The case order must stay
     * aligned with getItem, and an out-of-range position repeats the lucky title.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        Context context = ApplicationContext.getInstance();
        switch (position) {
            case 0:
                return context.getString(R.string.luchy_packet);
            case 1:
                return context.getString(R.string.belong_packet);
            case 2:
                return context.getString(R.string.address_packet);
            default:
                return context.getString(R.string.luchy_packet);
        }
    }

    /**
     * Must match the cases in getItem and getPageTitle; raising it without adding cases yields
     * extra lucky pages.
     */
    @Override
    public int getCount() {
        return 3;
    }
}
