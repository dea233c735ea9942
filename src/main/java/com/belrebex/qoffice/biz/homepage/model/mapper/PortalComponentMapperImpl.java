/*
 * Implements PortalComponentMapper by copying fields through getters and setters into a new view
 * object. Each method returns null for null input. The list conversions map one element at a time
 * through the protected helpers, so order and null entries carry over. A portal's elements and a
 * news item's moreImg are the only values put into new lists. Every other value is set exactly as
 * its getter returns it.
 */
package com.belrebex.qoffice.biz.homepage.model.mapper;

import com.belrebex.protocol.newsportal.NewsPortal;
import com.belrebex.protocol.portal.AppMenu;
import com.belrebex.protocol.portal.AppPortal;
import com.belrebex.protocol.portal.AppPortalElement;
import com.belrebex.protocol.portal.AppSite;
import com.belrebex.qoffice.biz.homepage.model.AppMenuVo;
import com.belrebex.qoffice.biz.homepage.model.AppPortalElementVo;
import com.belrebex.qoffice.biz.homepage.model.AppPortalVo;
import com.belrebex.qoffice.biz.homepage.model.AppSiteVo;
import com.belrebex.qoffice.biz.homepage.model.NewsPortalVo;

import java.util.ArrayList;
import java.util.List;

public class PortalComponentMapperImpl extends PortalComponentMapper {

    @Override
    public List<AppMenuVo> menuListToVo(List<AppMenu> menu) {
        // A null menu list yields null, not an empty list, so callers must check for null before
        // iterating.
        if ( menu == null ) {
            return null;
        }

        // The list is sized to the input up front. A null AppMenu entry becomes a null entry in
        // the result, because appMenuToAppMenuVo returns null for it.
        List<AppMenuVo> list = new ArrayList<AppMenuVo>( menu.size() );
        for ( AppMenu appMenu : menu ) {
            list.add( appMenuToAppMenuVo( appMenu ) );
        }

        return list;
    }

    @Override
    public AppPortalVo portalToVo(AppPortal portalVo) {
        if ( portalVo == null ) {
            return null;
        }

        AppPortalVo appPortalVo = new AppPortalVo();

        appPortalVo.setPortalId( portalVo.getPortalId() );
        appPortalVo.setPortalName( portalVo.getPortalName() );
        appPortalVo.setSettings( portalVo.getSettings() );
        appPortalVo.setConfig( portalVo.getConfig() );
        // The elements go through the ArrayList helper. A null element list stays null on the view
        // object instead of becoming empty.
        appPortalVo.setElements( appPortalElementArrayListToAppPortalElementVoArrayList( portalVo.getElements() ) );

        return appPortalVo;
    }

    @Override
    public NewsPortalVo sortNewsToVo(NewsPortal newsPortal) {
        if ( newsPortal == null ) {
            return null;
        }

        NewsPortalVo newsPortalVo = new NewsPortalVo();

        newsPortalVo.setId( newsPortal.getId() );
        newsPortalVo.setPublisher( newsPortal.getPublisher() );
        newsPortalVo.setTitle( newsPortal.getTitle() );
        newsPortalVo.setCoverImg( newsPortal.getCoverImg() );
        newsPortalVo.setDigest( newsPortal.getDigest() );
        newsPortalVo.setGmtPublish( newsPortal.getGmtPublish() );
        newsPortalVo.setUrl( newsPortal.getUrl() );
        newsPortalVo.setFlags( newsPortal.getFlags() );
        newsPortalVo.setAttachmentUrl( newsPortal.getAttachmentUrl() );
        // When moreImg is non-null, a new ArrayList is built from it, so the view object holds its
        // own list. Adding to or removing from one list does not change the other.
        ArrayList<String> arrayList = newsPortal.getMoreImg();
        if ( arrayList != null ) {
            newsPortalVo.setMoreImg( new ArrayList<String>( arrayList ) );
        }
        else {
            newsPortalVo.setMoreImg( null );
        }
        newsPortalVo.setBaasNewsType( newsPortal.getBaasNewsType() );

        return newsPortalVo;
    }

    @Override
    public AppSiteVo portalToVo(AppSite appPortal) {
        if ( appPortal == null ) {
            return null;
        }

        AppSiteVo appSiteVo = new AppSiteVo();

        appSiteVo.setSiteId( appPortal.getSiteId() );
        appSiteVo.setPortalName( appPortal.getPortalName() );
        appSiteVo.setSettings( appPortal.getSettings() );
        appSiteVo.setConfig( appPortal.getConfig() );

        return appSiteVo;
    }

    /**
     * Called once per entry by menuListToVo. All seven fields, pid included, are copied as the
     * getters return them.
     */
    protected AppMenuVo appMenuToAppMenuVo(AppMenu appMenu) {
        if ( appMenu == null ) {
            return null;
        }

        AppMenuVo appMenuVo = new AppMenuVo();

        appMenuVo.setMenuId( appMenu.getMenuId() );
        appMenuVo.setMenuName( appMenu.getMenuName() );
        appMenuVo.setShortName( appMenu.getShortName() );
        appMenuVo.setDefaultIndex( appMenu.getDefaultIndex() );
        appMenuVo.setSettings( appMenu.getSettings() );
        appMenuVo.setConfig( appMenu.getConfig() );
        appMenuVo.setPid( appMenu.getPid() );

        return appMenuVo;
    }

    /**
     * Called once per entry by the ArrayList helper below. The two identifiers, eleId and
     * elementId, are copied separately.
     */
    protected AppPortalElementVo appPortalElementToAppPortalElementVo(AppPortalElement appPortalElement) {
        if ( appPortalElement == null ) {
            return null;
        }

        AppPortalElementVo appPortalElementVo = new AppPortalElementVo();

        appPortalElementVo.setEleId( appPortalElement.getEleId() );
        appPortalElementVo.setElementId( appPortalElement.getElementId() );
        appPortalElementVo.setElementType( appPortalElement.getElementType() );
        appPortalElementVo.setElementName( appPortalElement.getElementName() );
        appPortalElementVo.setSettings( appPortalElement.getSettings() );
        appPortalElementVo.setConfig( appPortalElement.getConfig() );

        return appPortalElementVo;
    }

    /**
     * Unlike menuListToVo, this list is not presized. It keeps the input order, and each null
     * entry maps to null.
     */
    protected ArrayList<AppPortalElementVo> appPortalElementArrayListToAppPortalElementVoArrayList(ArrayList<AppPortalElement> arrayList) {
        if ( arrayList == null ) {
            return null;
        }

        ArrayList<AppPortalElementVo> arrayList1 = new ArrayList<AppPortalElementVo>();
        for ( AppPortalElement appPortalElement : arrayList ) {
            arrayList1.add( appPortalElementToAppPortalElementVo( appPortalElement ) );
        }

        return arrayList1;
    }
}
