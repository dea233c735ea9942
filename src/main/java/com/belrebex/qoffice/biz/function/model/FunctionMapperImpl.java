/*
 * Implements FunctionMapper with plain field-by-field copies. Each method returns null for a null
 * argument, creates a new target object and copies each matching property through its setter or
 * public field. The list methods keep order and size and delegate to the single-object method, so
 * a null element becomes a null entry. Nested records recurse: a BaasAppDetail's small app goes
 * through the BaasSmallApp overload, and a BaasGroupApp's child groups go through a helper that
 * calls back into the group mapping. Text columns are converted with the JSON helpers inherited
 * from FunctionMapper.
 */
package com.belrebex.qoffice.biz.function.model;

import com.belrebex.base.core.db.entity.FunctionEntity;
import com.belrebex.base.core.db.entity.SmallAppEntity;
import com.belrebex.minisinglesdk.api.model.SmallAppInfo;
import com.belrebex.protocol.baasappclient.BaasAppDetail;
import com.belrebex.protocol.baasappclient.BaasGroupApp;
import com.belrebex.protocol.baasappclient.BaasSmallApp;

import java.util.ArrayList;
import java.util.List;

public class FunctionMapperImpl extends FunctionMapper {

    @Override
    public FunctionDetail aceToVo(BaasAppDetail baasAppDetail) {
        if ( baasAppDetail == null ) {
            return null;
        }

        FunctionDetail functionDetail = new FunctionDetail();

        functionDetail.setId( baasAppDetail.getId() );
        functionDetail.setAppId( baasAppDetail.getAppId() );
        functionDetail.setAppName( baasAppDetail.getAppName() );
        functionDetail.setIconUrl( baasAppDetail.getIconUrl() );
        functionDetail.setType( baasAppDetail.getType() );
        functionDetail.setAction( baasAppDetail.getAction() );
        // Resolves to the BaasSmallApp overload by the static type of getSmallApp(). A missing
        // small app therefore becomes a null smallApp, and getSmallAppInfo then skips its download
        // fields.
        functionDetail.setSmallApp( aceToVo( baasAppDetail.getSmallApp() ) );
        functionDetail.setMarkType( baasAppDetail.getMarkType() );
        functionDetail.setOpenMsgChannel( baasAppDetail.getOpenMsgChannel() );
        functionDetail.setMsgChannelId( baasAppDetail.getMsgChannelId() );

        return functionDetail;
    }

    @Override
    public SmallAppVo aceToVo(BaasSmallApp baasSmallApp) {
        if ( baasSmallApp == null ) {
            return null;
        }

        SmallAppVo smallAppVo = new SmallAppVo();

        smallAppVo.setDownloadUrl( baasSmallApp.getDownloadUrl() );
        smallAppVo.setFileMd5( baasSmallApp.getFileMd5() );
        smallAppVo.setVersion( baasSmallApp.getVersion() );
        smallAppVo.setSecret( baasSmallApp.getSecret() );
        smallAppVo.setOutVersion( baasSmallApp.getOutVersion() );
        smallAppVo.setAutoDown( baasSmallApp.getAutoDown() );

        return smallAppVo;
    }

    @Override
    public List<FunctionDetail> acesToVos(List<BaasAppDetail> baasAppDetails) {
        if ( baasAppDetails == null ) {
            return null;
        }

        // Sized to the input, so adding every element needs no regrowth. A null element maps to a
        // null entry because aceToVo returns null for it.
        List<FunctionDetail> list = new ArrayList<FunctionDetail>( baasAppDetails.size() );
        for ( BaasAppDetail baasAppDetail : baasAppDetails ) {
            list.add( aceToVo( baasAppDetail ) );
        }

        return list;
    }

    @Override
    public FunctionGroup aceToVo(BaasGroupApp baasGroupApp) {
        if ( baasGroupApp == null ) {
            return null;
        }

        FunctionGroup functionGroup = new FunctionGroup();

        functionGroup.setGroupId( baasGroupApp.getGroupId() );
        functionGroup.setGroupName( baasGroupApp.getGroupName() );
        functionGroup.setType( baasGroupApp.getType() );
        functionGroup.setSequence( baasGroupApp.getSequence() );
        // The id list is copied into a new ArrayList, so later changes to the protocol object's
        // list do not reach the group; a null list stays null.
        ArrayList<Long> arrayList = baasGroupApp.getAppIds();
        if ( arrayList != null ) {
            functionGroup.setAppIds( new ArrayList<Long>( arrayList ) );
        }
        else {
            functionGroup.setAppIds( null );
        }
        // Child groups recurse through aceToVo, so nesting of any depth is mapped, and each new
        // group starts with isFirst true.
        functionGroup.setGroupList( baasGroupAppArrayListToFunctionGroupArrayList( baasGroupApp.getGroupList() ) );

        return functionGroup;
    }

    @Override
    public List<FunctionGroup> acesToVo(List<BaasGroupApp> baasGroupApps) {
        if ( baasGroupApps == null ) {
            return null;
        }

        List<FunctionGroup> list = new ArrayList<FunctionGroup>( baasGroupApps.size() );
        for ( BaasGroupApp baasGroupApp : baasGroupApps ) {
            list.add( aceToVo( baasGroupApp ) );
        }

        return list;
    }

    @Override
    public List<FunctionEntity> vosToDbs(List<FunctionDetail> functions) {
        if ( functions == null ) {
            return null;
        }

        List<FunctionEntity> list = new ArrayList<FunctionEntity>( functions.size() );
        for ( FunctionDetail functionDetail : functions ) {
            list.add( functionDetailToFunctionEntity( functionDetail ) );
        }

        return list;
    }

    @Override
    public FunctionDetail dbToVo(FunctionEntity functionEntity) {
        if ( functionEntity == null ) {
            return null;
        }

        FunctionDetail functionDetail = new FunctionDetail();

        functionDetail.setAppId( functionEntity.getAppId() );
        functionDetail.setAppName( functionEntity.getAppName() );
        functionDetail.setIconUrl( functionEntity.getIconUrl() );
        functionDetail.setType( functionEntity.getType() );
        functionDetail.setAction( functionEntity.getAction() );
        functionDetail.setSpell( functionEntity.getSpell() );
        functionDetail.setSimpleSpell( functionEntity.getSimpleSpell() );
        // The entity keeps the small app as JSON text, and strToSmallApp parses it back into a
        // SmallAppVo.
        functionDetail.setSmallApp( strToSmallApp( functionEntity.getSmallApp() ) );
        functionDetail.setOrgId( functionEntity.getOrgId() );
        functionDetail.setMarkType( functionEntity.getMarkType() );

        return functionDetail;
    }

    @Override
    public List<FunctionDetail> dbToVos(List<FunctionEntity> functionEntities) {
        if ( functionEntities == null ) {
            return null;
        }

        List<FunctionDetail> list = new ArrayList<FunctionDetail>( functionEntities.size() );
        for ( FunctionEntity functionEntity : functionEntities ) {
            list.add( dbToVo( functionEntity ) );
        }

        return list;
    }

    @Override
    public List<SmallAppEntity> aceToDbs(ArrayList<SmallAppInfo> smallAppInfos) {
        if ( smallAppInfos == null ) {
            return null;
        }

        List<SmallAppEntity> list = new ArrayList<SmallAppEntity>( smallAppInfos.size() );
        for ( SmallAppInfo smallAppInfo : smallAppInfos ) {
            list.add( smallAppInfoToSmallAppEntity( smallAppInfo ) );
        }

        return list;
    }

    @Override
    public SmallAppInfo dbToVo(SmallAppEntity smallAppOptionEntity) {
        if ( smallAppOptionEntity == null ) {
            return null;
        }

        SmallAppInfo smallAppInfo = new SmallAppInfo();

        smallAppInfo.setShowSubscribed( smallAppOptionEntity.getShowSubscribed() );
        smallAppInfo.setHasPermission( smallAppOptionEntity.getHasPermission() );
        smallAppInfo.setSubscribed( smallAppOptionEntity.getSubscribed() );
        smallAppInfo.setCategoryName( smallAppOptionEntity.getCategoryName() );
        smallAppInfo.setId( smallAppOptionEntity.getId() );
        smallAppInfo.setAppId( smallAppOptionEntity.getAppId() );
        smallAppInfo.setAppSecret( smallAppOptionEntity.getAppSecret() );
        smallAppInfo.setAppName( smallAppOptionEntity.getAppName() );
        smallAppInfo.setVersion( smallAppOptionEntity.getVersion() );
        smallAppInfo.setIconUrl( smallAppOptionEntity.getIconUrl() );
        smallAppInfo.setAppUrl( smallAppOptionEntity.getAppUrl() );
        smallAppInfo.setConfig( strToSmallAppConfig( smallAppOptionEntity.getConfig() ) );
        smallAppInfo.setGmtModified( smallAppOptionEntity.getGmtModified() );
        smallAppInfo.setMd5( smallAppOptionEntity.getMd5() );
        smallAppInfo.setDiff( smallAppOptionEntity.getDiff() );
        smallAppInfo.setDeveloperName( smallAppOptionEntity.getDeveloperName() );
        smallAppInfo.setDecrypt( smallAppOptionEntity.getDecrypt() );
        smallAppInfo.setDiffPkgUrl( smallAppOptionEntity.getDiffPkgUrl() );
        smallAppInfo.cardExperience = smallAppOptionEntity.getCardExperience();
        smallAppInfo.pluginColor = smallAppOptionEntity.getPluginColor();
        smallAppInfo.relativePath = smallAppOptionEntity.getRelativePath();
        smallAppInfo.param = smallAppOptionEntity.getParam();
        smallAppInfo.isExperience = smallAppOptionEntity.getIsExperience();
        smallAppInfo.disableCache = smallAppOptionEntity.getDisableCache();
        smallAppInfo.tags = strToTags( smallAppOptionEntity.getTags() );
        smallAppInfo.versionId = smallAppOptionEntity.getVersionId();

        return smallAppInfo;
    }

    /**
     * Used only for nested child groups. Unlike the List methods, it starts with the default
     * capacity. It calls aceToVo for each child, which calls back here for that child's own list.
     */
    protected ArrayList<FunctionGroup> baasGroupAppArrayListToFunctionGroupArrayList(ArrayList<BaasGroupApp> arrayList) {
        if ( arrayList == null ) {
            return null;
        }

        ArrayList<FunctionGroup> arrayList1 = new ArrayList<FunctionGroup>();
        for ( BaasGroupApp baasGroupApp : arrayList ) {
            arrayList1.add( aceToVo( baasGroupApp ) );
        }

        return arrayList1;
    }

    /**
     * Reads iconUrl through the getter, so the stored value is the one after
     * IpReplaceUtils.replaceUrls, not the raw field. id, the message-channel fields, the pinyin
     * units and isShowHome are not written.
     */
    protected FunctionEntity functionDetailToFunctionEntity(FunctionDetail functionDetail) {
        if ( functionDetail == null ) {
            return null;
        }

        FunctionEntity functionEntity = new FunctionEntity();

        functionEntity.setAppId( functionDetail.getAppId() );
        functionEntity.setAppName( functionDetail.getAppName() );
        functionEntity.setIconUrl( functionDetail.getIconUrl() );
        functionEntity.setType( functionDetail.getType() );
        functionEntity.setSpell( functionDetail.getSpell() );
        functionEntity.setSimpleSpell( functionDetail.getSimpleSpell() );
        // SmallAppVo is serialized to JSON text with Jsons.toJson and read back by strToSmallApp
        // in dbToVo.
        functionEntity.setSmallApp( smallAppToStr( functionDetail.getSmallApp() ) );
        functionEntity.setOrgId( functionDetail.getOrgId() );
        functionEntity.setAction( functionDetail.getAction() );
        functionEntity.setMarkType( functionDetail.getMarkType() );

        return functionEntity;
    }

    /**
     * The reverse of dbToVo(SmallAppEntity): it writes the same columns, turns config and tags
     * into JSON text, and reads the boolean flags through their is-getters.
     */
    protected SmallAppEntity smallAppInfoToSmallAppEntity(SmallAppInfo smallAppInfo) {
        if ( smallAppInfo == null ) {
            return null;
        }

        SmallAppEntity smallAppEntity = new SmallAppEntity();

        smallAppEntity.setId( smallAppInfo.getId() );
        smallAppEntity.setAppId( smallAppInfo.getAppId() );
        smallAppEntity.setAppSecret( smallAppInfo.getAppSecret() );
        smallAppEntity.setAppName( smallAppInfo.getAppName() );
        smallAppEntity.setVersion( smallAppInfo.getVersion() );
        smallAppEntity.setIconUrl( smallAppInfo.getIconUrl() );
        smallAppEntity.setAppUrl( smallAppInfo.getAppUrl() );
        smallAppEntity.setGmtModified( smallAppInfo.getGmtModified() );
        smallAppEntity.setMd5( smallAppInfo.getMd5() );
        smallAppEntity.setDeveloperName( smallAppInfo.getDeveloperName() );
        smallAppEntity.setDiff( smallAppInfo.isDiff() );
        smallAppEntity.setDecrypt( smallAppInfo.isDecrypt() );
        smallAppEntity.setDiffPkgUrl( smallAppInfo.getDiffPkgUrl() );
        smallAppEntity.setCardExperience( smallAppInfo.cardExperience );
        // The config bean is stored as JSON text and is parsed back by strToSmallAppConfig when
        // the row is read.
        smallAppEntity.setConfig( smallAppConfigToStr( smallAppInfo.getConfig() ) );
        smallAppEntity.setPluginColor( smallAppInfo.pluginColor );
        smallAppEntity.setRelativePath( smallAppInfo.relativePath );
        smallAppEntity.setParam( smallAppInfo.param );
        smallAppEntity.setIsExperience( smallAppInfo.isExperience );
        smallAppEntity.setDisableCache( smallAppInfo.disableCache );
        smallAppEntity.setTags( tagsToStr( smallAppInfo.tags ) );
        smallAppEntity.setVersionId( smallAppInfo.versionId );
        smallAppEntity.setHasPermission( smallAppInfo.isHasPermission() );
        smallAppEntity.setSubscribed( smallAppInfo.isSubscribed() );
        smallAppEntity.setShowSubscribed( smallAppInfo.isShowSubscribed() );
        smallAppEntity.setCategoryName( smallAppInfo.categoryName );

        return smallAppEntity;
    }
}
