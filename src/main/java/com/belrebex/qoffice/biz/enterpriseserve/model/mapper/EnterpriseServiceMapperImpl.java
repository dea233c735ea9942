/*
 * Implements the field-by-field copies declared by EnterpriseServiceMapper, each method building a
 * new target and returning null for a null source. The copies are not symmetric: which of orgId,
 * appType, isNew, isHot and bubbleName get set depends on the direction, and voToEntity and
 * voToEntitys fill the gaps left on entities.
 */
package com.belrebex.qoffice.biz.enterpriseserve.model.mapper;

import com.belrebex.base.core.db.entity.AppInfoEntity;
import com.belrebex.protocol.homepage.ShortCutVo;
import com.belrebex.qoffice.biz.enterpriseserve.model.AppInfoVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseServiceMapperImpl extends EnterpriseServiceMapper {

    /**
     * Copies a ShortCutVo but sets neither orgId nor appType, so both keep whatever a new
     * AppInfoVo holds until a caller assigns them.
     */
    @Override
    public AppInfoVo appInfoToVO(ShortCutVo shortCutVo) {
        if ( shortCutVo == null ) {
            return null;
        }

        AppInfoVo appInfoVo = new AppInfoVo();

        appInfoVo.setTargetType( shortCutVo.getTargetType() );
        appInfoVo.setTarget( shortCutVo.getTarget() );
        appInfoVo.setName( shortCutVo.getName() );
        appInfoVo.setIcon( shortCutVo.getIcon() );
        appInfoVo.setParentId( shortCutVo.getParentId() );
        appInfoVo.setSequence( shortCutVo.getSequence() );
        appInfoVo.setType( shortCutVo.getType() );
        appInfoVo.setAppId( shortCutVo.getAppId() );
        appInfoVo.setAppSrc( shortCutVo.getAppSrc() );
        appInfoVo.setRGet( shortCutVo.getRGet() );
        appInfoVo.setDesc( shortCutVo.getDesc() );
        // isNew and isHot are copied as received here; only voToEntity gates them through
        // AppCenterManager.
        appInfoVo.setIsNew( shortCutVo.getIsNew() );
        appInfoVo.setSiteId( shortCutVo.getSiteId() );
        appInfoVo.setAccountId( shortCutVo.getAccountId() );
        appInfoVo.setShortCutId( shortCutVo.getShortCutId() );
        appInfoVo.setTokenType( shortCutVo.getTokenType() );
        appInfoVo.setIsHot( shortCutVo.getIsHot() );
        appInfoVo.setNeedUpdateApp( shortCutVo.getNeedUpdateApp() );
        appInfoVo.setMessage( shortCutVo.getMessage() );
        appInfoVo.setSearchConfig( shortCutVo.getSearchConfig() );
        appInfoVo.setBubbleName( shortCutVo.getBubbleName() );

        return appInfoVo;
    }

    /**
     * Same field set as entityToVo, including orgId and appType; the pinyin keys that voToEntity
     * writes are not carried back to the vo.
     */
    @Override
    public AppInfoVo appInfoToVo(AppInfoEntity appInfoEntity) {
        if ( appInfoEntity == null ) {
            return null;
        }

        AppInfoVo appInfoVo = new AppInfoVo();

        appInfoVo.setTargetType( appInfoEntity.getTargetType() );
        appInfoVo.setTarget( appInfoEntity.getTarget() );
        appInfoVo.setName( appInfoEntity.getName() );
        appInfoVo.setIcon( appInfoEntity.getIcon() );
        appInfoVo.setParentId( appInfoEntity.getParentId() );
        appInfoVo.setSequence( appInfoEntity.getSequence() );
        appInfoVo.setType( appInfoEntity.getType() );
        appInfoVo.setAppId( appInfoEntity.getAppId() );
        appInfoVo.setAppSrc( appInfoEntity.getAppSrc() );
        appInfoVo.setRGet( appInfoEntity.getRGet() );
        appInfoVo.setDesc( appInfoEntity.getDesc() );
        appInfoVo.setIsNew( appInfoEntity.getIsNew() );
        appInfoVo.setSiteId( appInfoEntity.getSiteId() );
        appInfoVo.setAccountId( appInfoEntity.getAccountId() );
        appInfoVo.setShortCutId( appInfoEntity.getShortCutId() );
        appInfoVo.setOrgId( appInfoEntity.getOrgId() );
        appInfoVo.setTokenType( appInfoEntity.getTokenType() );
        appInfoVo.setIsHot( appInfoEntity.getIsHot() );
        appInfoVo.setNeedUpdateApp( appInfoEntity.getNeedUpdateApp() );
        appInfoVo.setMessage( appInfoEntity.getMessage() );
        appInfoVo.setSearchConfig( appInfoEntity.getSearchConfig() );
        appInfoVo.setBubbleName( appInfoEntity.getBubbleName() );
        appInfoVo.setAppType( appInfoEntity.getAppType() );

        return appInfoVo;
    }

    /**
     * Backs DbAppInfoManager.query(orgId, appId) and entityToVos; the result holds the stored,
     * already gated isNew and isHot values rather than the server's raw flags.
     */
    @Override
    public AppInfoVo entityToVo(AppInfoEntity appInfoEntity) {
        if ( appInfoEntity == null ) {
            return null;
        }

        AppInfoVo appInfoVo = new AppInfoVo();

        appInfoVo.setTargetType( appInfoEntity.getTargetType() );
        appInfoVo.setTarget( appInfoEntity.getTarget() );
        appInfoVo.setName( appInfoEntity.getName() );
        appInfoVo.setIcon( appInfoEntity.getIcon() );
        appInfoVo.setParentId( appInfoEntity.getParentId() );
        appInfoVo.setSequence( appInfoEntity.getSequence() );
        appInfoVo.setType( appInfoEntity.getType() );
        appInfoVo.setAppId( appInfoEntity.getAppId() );
        appInfoVo.setAppSrc( appInfoEntity.getAppSrc() );
        appInfoVo.setRGet( appInfoEntity.getRGet() );
        appInfoVo.setDesc( appInfoEntity.getDesc() );
        appInfoVo.setIsNew( appInfoEntity.getIsNew() );
        appInfoVo.setSiteId( appInfoEntity.getSiteId() );
        appInfoVo.setAccountId( appInfoEntity.getAccountId() );
        appInfoVo.setShortCutId( appInfoEntity.getShortCutId() );
        appInfoVo.setOrgId( appInfoEntity.getOrgId() );
        appInfoVo.setTokenType( appInfoEntity.getTokenType() );
        appInfoVo.setIsHot( appInfoEntity.getIsHot() );
        appInfoVo.setNeedUpdateApp( appInfoEntity.getNeedUpdateApp() );
        appInfoVo.setMessage( appInfoEntity.getMessage() );
        appInfoVo.setSearchConfig( appInfoEntity.getSearchConfig() );
        appInfoVo.setBubbleName( appInfoEntity.getBubbleName() );
        appInfoVo.setAppType( appInfoEntity.getAppType() );

        return appInfoVo;
    }

    /**
     * Leaves isNew, isHot, bgColor and both pinyin keys unset; voToEntity supplies all of them
     * except bgColor right after this call.
     */
    @Override
    public AppInfoEntity appInfovoToEntity(AppInfoVo appInfoVo) {
        if ( appInfoVo == null ) {
            return null;
        }

        AppInfoEntity appInfoEntity = new AppInfoEntity();

        // Overwritten by voToEntity with its orgId argument.
        appInfoEntity.setOrgId( appInfoVo.getOrgId() );
        appInfoEntity.setTargetType( appInfoVo.getTargetType() );
        // Overwritten by voToEntitys with its type argument; refresh(appType, vos) relies on that
        // to place rows under the requested type.
        appInfoEntity.setAppType( appInfoVo.getAppType() );
        appInfoEntity.setTarget( appInfoVo.getTarget() );
        appInfoEntity.setName( appInfoVo.getName() );
        appInfoEntity.setIcon( appInfoVo.getIcon() );
        appInfoEntity.setParentId( appInfoVo.getParentId() );
        // Sequence decides which row DbAppInfoManager.query(orgId, appId) returns when several
        // match.
        appInfoEntity.setSequence( appInfoVo.getSequence() );
        appInfoEntity.setType( appInfoVo.getType() );
        appInfoEntity.setAppId( appInfoVo.getAppId() );
        appInfoEntity.setAppSrc( appInfoVo.getAppSrc() );
        appInfoEntity.setRGet( appInfoVo.getRGet() );
        appInfoEntity.setDesc( appInfoVo.getDesc() );
        appInfoEntity.setSiteId( appInfoVo.getSiteId() );
        appInfoEntity.setAccountId( appInfoVo.getAccountId() );
        // ShortCutId, AppId, Type and OrgId are what DbAppInfoManager.query(AppOrderVo) matches
        // on, so entities built here must keep them.
        appInfoEntity.setShortCutId( appInfoVo.getShortCutId() );
        appInfoEntity.setTokenType( appInfoVo.getTokenType() );
        appInfoEntity.setNeedUpdateApp( appInfoVo.getNeedUpdateApp() );
        appInfoEntity.setMessage( appInfoVo.getMessage() );
        appInfoEntity.setSearchConfig( appInfoVo.getSearchConfig() );
        appInfoEntity.setBubbleName( appInfoVo.getBubbleName() );

        return appInfoEntity;
    }

    /**
     * Copies a Shortcut like appInfoToVO copies a ShortCutVo, except bubbleName is also left unset
     * besides orgId and appType.
     */
    @Override
    public AppInfoVo shortcutToVo(Shortcut shortcut) {
        if ( shortcut == null ) {
            return null;
        }

        AppInfoVo appInfoVo = new AppInfoVo();

        appInfoVo.setTargetType( shortcut.getTargetType() );
        appInfoVo.setTarget( shortcut.getTarget() );
        appInfoVo.setName( shortcut.getName() );
        appInfoVo.setIcon( shortcut.getIcon() );
        appInfoVo.setParentId( shortcut.getParentId() );
        appInfoVo.setSequence( shortcut.getSequence() );
        appInfoVo.setType( shortcut.getType() );
        appInfoVo.setAppId( shortcut.getAppId() );
        appInfoVo.setAppSrc( shortcut.getAppSrc() );
        appInfoVo.setRGet( shortcut.getRGet() );
        appInfoVo.setDesc( shortcut.getDesc() );
        appInfoVo.setIsNew( shortcut.getIsNew() );
        appInfoVo.setSiteId( shortcut.getSiteId() );
        appInfoVo.setAccountId( shortcut.getAccountId() );
        appInfoVo.setShortCutId( shortcut.getShortCutId() );
        appInfoVo.setTokenType( shortcut.getTokenType() );
        appInfoVo.setIsHot( shortcut.getIsHot() );
        appInfoVo.setNeedUpdateApp( shortcut.getNeedUpdateApp() );
        appInfoVo.setMessage( shortcut.getMessage() );
        appInfoVo.setSearchConfig( shortcut.getSearchConfig() );

        return appInfoVo;
    }

    /**
     * Keeps size and order; a null element becomes a null entry because the single-item overload
     * returns null for it.
     */
    @Override
    public List<AppInfoVo> shortcutToVo(List<Shortcut> shortcuts) {
        if ( shortcuts == null ) {
            return null;
        }

        // Sized to the input up front so adding every element needs no regrowth.
        List<AppInfoVo> list = new ArrayList<AppInfoVo>( shortcuts.size() );
        for ( Shortcut shortcut : shortcuts ) {
            list.add( shortcutToVo( shortcut ) );
        }

        return list;
    }
}
