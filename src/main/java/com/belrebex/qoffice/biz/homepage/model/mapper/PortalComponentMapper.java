/*
 * Declares MapStruct conversions from the protocol portal, site, menu and news objects to the
 * homepage view objects. MapStruct supplies the method bodies, and callers reach them through the
 * shared INSTANCE.
 */
package com.belrebex.qoffice.biz.homepage.model.mapper;

import com.belrebex.protocol.newsportal.NewsPortal;
import com.belrebex.protocol.portal.AppMenu;
import com.belrebex.protocol.portal.AppPortal;
import com.belrebex.protocol.portal.AppSite;
import com.belrebex.qoffice.biz.homepage.model.AppMenuVo;
import com.belrebex.qoffice.biz.homepage.model.AppPortalVo;
import com.belrebex.qoffice.biz.homepage.model.AppSiteVo;
import com.belrebex.qoffice.biz.homepage.model.NewsPortalVo;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mappings;
import org.mapstruct.ReportingPolicy;
import org.mapstruct.factory.Mappers;

/**
 * Target properties with no matching source property are left unset instead of being reported when
 * the mapper is built.
 */
@Mapper(unmappedTargetPolicy = ReportingPolicy.IGNORE)
public abstract class PortalComponentMapper {

    /**
     * Mappers.getMapper loads the implementation class of this mapper once, when the class is
     * first initialised.
     */
    public static PortalComponentMapper INSTANCE = Mappers.getMapper(PortalComponentMapper.class);

    /**
     * dto梳理成vo
     */
    @Mappings({
    })
    public abstract List<AppMenuVo> menuListToVo(List<AppMenu> menu);

    /**
     * dto梳理成vo
     */
    @Mappings({
    })
    public abstract AppPortalVo portalToVo(AppPortal portalVo);

    /**
     * dto梳理成vo
     */
    @Mappings({
    })
    public abstract AppSiteVo portalToVo(AppSite appPortal);

    /**
     * dto梳理成vo
     */
    @Mappings({
    })
    public abstract NewsPortalVo sortNewsToVo(NewsPortal newsPortal);
}
