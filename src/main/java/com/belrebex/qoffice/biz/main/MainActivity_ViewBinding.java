/*
 * Butter Knife binding for MainActivity. The constructor finds each drawer and bottom-tab view
 * under the given root and writes it into the activity's fields. unbind() later sets those same
 * fields back to null. Construct it only after the activity's layout is in place, because every
 * lookup is required and fails when a view is absent. Call unbind at most once.
 */
package com.belrebex.qoffice.biz.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.FragmentTabHost;
import com.belrebex.hwm.R;

@SuppressWarnings("ALL")
public class MainActivity_ViewBinding implements Unbinder
{
    /**
     * The activity being bound. It is set to null by unbind, which is how a second unbind is
     * detected.
     */
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target)
    {
        // With no explicit root, views are searched from the window's decor view, so the
        // activity's content view must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source)
    {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // is not of the given class, and the quoted field name appears in that message.
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mDrawerRecyclerView = Utils.findRequiredViewAsType(source, R.id.drawer_recyclerview, "field 'mDrawerRecyclerView'", RecyclerView.class);
        target.mLeftDrawer = Utils.findRequiredViewAsType(source, R.id.left_drawer, "field 'mLeftDrawer'", LinearLayout.class);
        target.mDrawerContainer = Utils.findRequiredViewAsType(source, R.id.drawer_container, "field 'mDrawerContainer'", FrameLayout.class);
        target.mDrawerTitle = Utils.findRequiredViewAsType(source, R.id.drawer_title, "field 'mDrawerTitle'", TextView.class);
        target.tabMessageIcon = Utils.findRequiredViewAsType(source, R.id.tab_message_icon, "field 'tabMessageIcon'", SimpleDraweeView.class);
        target.tabAgendaIcon = Utils.findRequiredViewAsType(source, R.id.tab_agenda_icon, "field 'tabAgendaIcon'", SimpleDraweeView.class);
        target.tabAgendaTv = Utils.findRequiredViewAsType(source, R.id.tab_agenda_tv, "field 'tabAgendaTv'", TextView.class);
        target.tabAgendaNum = Utils.findRequiredViewAsType(source, R.id.tab_agenda_num, "field 'tabAgendaNum'", TextView.class);
        target.tabWorkIcon = Utils.findRequiredViewAsType(source, R.id.tab_work_icon, "field 'tabWorkIcon'", SimpleDraweeView.class);
        target.tabContactsIcon = Utils.findRequiredViewAsType(source, R.id.tab_contacts_icon, "field 'tabContactsIcon'", SimpleDraweeView.class);
        target.tabServiceIcon = Utils.findRequiredViewAsType(source, R.id.tab_service_icon, "field 'tabServiceIcon'", SimpleDraweeView.class);
        // The tab host is looked up by the platform id android.R.id.tabhost, not an app id.
        target.mTabHost = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'mTabHost'", FragmentTabHost.class);
        // These five tab containers are bound as plain View with no class check, so
        // findRequiredView throws only when the id is absent.
        target.mMessageView = Utils.findRequiredView(source, R.id.tab_message, "field 'mMessageView'");
        target.mAgendaView = Utils.findRequiredView(source, R.id.tab_agenda, "field 'mAgendaView'");
        target.mWorkView = Utils.findRequiredView(source, R.id.tab_work, "field 'mWorkView'");
        target.mContactsView = Utils.findRequiredView(source, R.id.tab_contacts, "field 'mContactsView'");
        target.mServiceView = Utils.findRequiredView(source, R.id.tab_service, "field 'mServiceView'");
        target.tabMessageDot = Utils.findRequiredViewAsType(source, R.id.tab_message_dot, "field 'tabMessageDot'", TextView.class);
        target.tabServiceDot = Utils.findRequiredViewAsType(source, R.id.tab_service_dot, "field 'tabServiceDot'", TextView.class);
        target.tabContactsDot = Utils.findRequiredViewAsType(source, R.id.tab_contacts_dot, "field 'tabContactsDot'", TextView.class);
        target.tabMessageTv = Utils.findRequiredViewAsType(source, R.id.tab_message_tv, "field 'tabMessageTv'", TextView.class);
        target.tabAgendaDot = Utils.findRequiredViewAsType(source, R.id.tab_agenda_dot, "field 'tabAgendaDot'", TextView.class);
        target.tabWorkTv = Utils.findRequiredViewAsType(source, R.id.tab_work_tv, "field 'tabWorkTv'", TextView.class);
        target.tabWorkDot = Utils.findRequiredViewAsType(source, R.id.tab_work_dot, "field 'tabWorkDot'", TextView.class);
        target.tabContactTv = Utils.findRequiredViewAsType(source, R.id.tab_contact_tv, "field 'tabContactTv'", TextView.class);
        target.tabServiceTv = Utils.findRequiredViewAsType(source, R.id.tab_service_tv, "field 'tabServiceTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        MainActivity target = this.target;
        if(target == null)
        {
            // A second unbind fails loudly here rather than silently clearing the fields again.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference to the activity is dropped before its fields are cleared, so the binding
        // no longer holds it.
        this.target = null;

        // Each field set in the constructor is cleared here, so the views are not kept reachable
        // through the activity. A new binding above needs a matching null here.
        target.mDrawerLayout = null;
        target.mDrawerRecyclerView = null;
        target.mLeftDrawer = null;
        target.mDrawerContainer = null;
        target.mDrawerTitle = null;
        target.tabMessageIcon = null;
        target.tabAgendaIcon = null;
        target.tabAgendaTv = null;
        target.tabAgendaNum = null;
        target.tabWorkIcon = null;
        target.tabContactsIcon = null;
        target.tabServiceIcon = null;
        target.mTabHost = null;
        target.mMessageView = null;
        target.mAgendaView = null;
        target.mWorkView = null;
        target.mContactsView = null;
        target.mServiceView = null;
        target.tabMessageDot = null;
        target.tabServiceDot = null;
        target.tabContactsDot = null;
        target.tabMessageTv = null;
        target.tabAgendaDot = null;
        target.tabWorkTv = null;
        target.tabWorkDot = null;
        target.tabContactTv = null;
        target.tabServiceTv = null;
    }
}
