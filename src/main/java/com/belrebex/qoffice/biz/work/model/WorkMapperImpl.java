/*
 * Copies data field by field between the homepage and card-center protocol types (VisibleSetting,
 * ShortCutGroup, DataVo, ShortCutVo, Work, WorkCard, DataCard, WorkAdmin, CardATO, WorkATO), the
 * entities AppInfoEntity and AppOrderEntity, and this package's model classes such as VisibleVo,
 * Shortcut, WorkData and HomeCardVo. Every mapper returns null for a null argument. Every list
 * mapper returns null for a null list and otherwise keeps order, size and null elements. Nested
 * values go through the other mappers in this class, so a Work or WorkATO is walked down through
 * cards, groups, shortcuts and data items to their visibility settings. Several pairs of mappers
 * are not exact inverses, because some fields are read in only one direction.
 */
package com.belrebex.qoffice.biz.work.model;

import com.belrebex.base.core.db.entity.AppInfoEntity;
import com.belrebex.base.core.db.entity.AppOrderEntity;
import com.belrebex.protocol.cardcenter.CardATO;
import com.belrebex.protocol.cardcenter.WorkATO;
import com.belrebex.protocol.homepage.DataCard;
import com.belrebex.protocol.homepage.DataVo;
import com.belrebex.protocol.homepage.ShortCutGroup;
import com.belrebex.protocol.homepage.ShortCutVo;
import com.belrebex.protocol.homepage.VisibleSetting;
import com.belrebex.protocol.homepage.Work;
import com.belrebex.protocol.homepage.WorkAdmin;
import com.belrebex.protocol.homepage.WorkCard;
import com.belrebex.qoffice.biz.enterpriseserve.model.AppInfoVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills in WorkMapper's conversion methods and declares no fields of its own. It adds protected
 * helpers for the ArrayList-typed collections that the protocol classes hand over and take back.
 */
public class WorkMapperImpl extends WorkMapper {

    /**
     * Copies type as it is, then puts deptIds and uids into new ArrayLists, so the VisibleVo never
     * receives the source's list instances. For example, deptIds [5, 7] becomes a fresh list [5,
     * 7]. A null list stays null rather than turning into an empty one, so callers must still
     * check for null.
     */
    @Override
    public VisibleVo aceVisiableToVo(VisibleSetting ace) {
        if ( ace == null ) {
            return null;
        }

        VisibleVo visibleVo = new VisibleVo();

        visibleVo.setType( ace.getType() );
        ArrayList<Long> arrayList = ace.getDeptIds();
        if ( arrayList != null ) {
            visibleVo.setDeptIds( new ArrayList<Long>( arrayList ) );
        }
        else {
            visibleVo.setDeptIds( null );
        }
        ArrayList<String> arrayList1 = ace.getUids();
        if ( arrayList1 != null ) {
            visibleVo.setUids( new ArrayList<String>( arrayList1 ) );
        }
        else {
            visibleVo.setUids( null );
        }

        return visibleVo;
    }

    /**
     * Reverse of aceVisiableToVo. VisibleVo exposes plain Lists, and the copy constructor turns
     * each one into a new ArrayList, the form VisibleSetting's getters return. Null lists stay
     * null, and the elements themselves are shared, not copied.
     */
    @Override
    public VisibleSetting voVisiableToAce(VisibleVo ace) {
        if ( ace == null ) {
            return null;
        }

        VisibleSetting visibleSetting = new VisibleSetting();

        visibleSetting.setType( ace.getType() );
        List<Long> list = ace.getDeptIds();
        if ( list != null ) {
            visibleSetting.setDeptIds( new ArrayList<Long>( list ) );
        }
        else {
            visibleSetting.setDeptIds( null );
        }
        List<String> list1 = ace.getUids();
        if ( list1 != null ) {
            visibleSetting.setUids( new ArrayList<String>( list1 ) );
        }
        else {
            visibleSetting.setUids( null );
        }

        return visibleSetting;
    }

    /**
     * Converts a protocol shortcut group to the model group. The shortcut list goes through
     * shortCutVoArrayListToShortcutArrayList, so each shortcut, and its visibility setting, is
     * converted by actShortcutToVo. Scope fields (type, deptId, uid, roleId) and flags are copied
     * unchanged.
     */
    @Override
    protected ShortcutGroup _aceGroupToVo(ShortCutGroup aceGroup) {
        if ( aceGroup == null ) {
            return null;
        }

        ShortcutGroup shortcutGroup = new ShortcutGroup();

        shortcutGroup.setName( aceGroup.getName() );
        shortcutGroup.setIsRename( aceGroup.getIsRename() );
        shortcutGroup.setIsDelete( aceGroup.getIsDelete() );
        shortcutGroup.setIsEdit( aceGroup.getIsEdit() );
        shortcutGroup.setShortCuts( shortCutVoArrayListToShortcutArrayList( aceGroup.getShortCuts() ) );
        shortcutGroup.setShortCutGroupId( aceGroup.getShortCutGroupId() );
        shortcutGroup.setSequence( aceGroup.getSequence() );
        shortcutGroup.setIsWhitePanel( aceGroup.getIsWhitePanel() );
        shortcutGroup.setType( aceGroup.getType() );
        shortcutGroup.setDeptId( aceGroup.getDeptId() );
        shortcutGroup.setUid( aceGroup.getUid() );
        shortcutGroup.setRoleId( aceGroup.getRoleId() );

        return shortcutGroup;
    }

    /**
     * Reverse of _aceGroupToVo. Shortcuts come back through shortcutArrayListToShortCutVoArrayList
     * and voShortcutToAce.
     */
    @Override
    protected ShortCutGroup _voGroupToAce(ShortcutGroup voGroup) {
        if ( voGroup == null ) {
            return null;
        }

        ShortCutGroup shortCutGroup = new ShortCutGroup();

        shortCutGroup.setName( voGroup.getName() );
        shortCutGroup.setIsRename( voGroup.getIsRename() );
        shortCutGroup.setIsDelete( voGroup.getIsDelete() );
        shortCutGroup.setIsEdit( voGroup.getIsEdit() );
        shortCutGroup.setShortCuts( shortcutArrayListToShortCutVoArrayList( voGroup.getShortCuts() ) );
        shortCutGroup.setShortCutGroupId( voGroup.getShortCutGroupId() );
        shortCutGroup.setSequence( voGroup.getSequence() );
        shortCutGroup.setIsWhitePanel( voGroup.getIsWhitePanel() );
        shortCutGroup.setType( voGroup.getType() );
        shortCutGroup.setDeptId( voGroup.getDeptId() );
        shortCutGroup.setUid( voGroup.getUid() );
        // roleId is the one field here passed through an (int) cast before it reaches
        // ShortCutGroup, so only its int value survives. _aceGroupToVo copies it without a cast.
        shortCutGroup.setRoleId( (int) voGroup.getRoleId() );

        return shortCutGroup;
    }

    /**
     * Converts one data item, including its "more" target pair and the clicked and deletable
     * flags. The visibility setting is converted by aceVisiableToVo, and a missing setting stays
     * null. isVisibleModified is never read from DataVo here, so the new WorkData keeps whatever
     * value its own constructor gives that field.
     */
    @Override
    public WorkData aceDataToVo(DataVo ace) {
        if ( ace == null ) {
            return null;
        }

        WorkData workData = new WorkData();

        workData.setDataId( ace.getDataId() );
        workData.setName( ace.getName() );
        workData.setIcon( ace.getIcon() );
        workData.setSrc( ace.getSrc() );
        workData.setSequence( ace.getSequence() );
        workData.setReferTo( ace.getReferTo() );
        workData.setViByAdmin( ace.getViByAdmin() );
        workData.setTargetType( ace.getTargetType() );
        workData.setTarget( ace.getTarget() );
        workData.setVisibleSetting( aceVisiableToVo( ace.getVisibleSetting() ) );
        workData.setClicked( ace.getClicked() );
        workData.setDeletable( ace.getDeletable() );
        workData.setMoreTarget( ace.getMoreTarget() );
        workData.setMoreTargetType( ace.getMoreTargetType() );

        return workData;
    }

    /**
     * Maps each DataVo in turn through the single-item overload, presizing the result to the input
     * size. For example, [a, null, b] becomes [A, null, B].
     */
    @Override
    public List<WorkData> aceDataToVo(List<DataVo> ace) {
        if ( ace == null ) {
            return null;
        }

        List<WorkData> list = new ArrayList<WorkData>( ace.size() );
        for ( DataVo dataVo : ace ) {
            list.add( aceDataToVo( dataVo ) );
        }

        return list;
    }

    /**
     * Reverse of aceDataToVo, with one extra field: isVisibleModified is copied from WorkData into
     * DataVo. So a DataVo converted to WorkData and back gets that flag from WorkData's default,
     * not from the original DataVo.
     */
    @Override
    public DataVo voDataToAce(WorkData workData) {
        if ( workData == null ) {
            return null;
        }

        DataVo dataVo = new DataVo();

        dataVo.setDataId( workData.getDataId() );
        dataVo.setName( workData.getName() );
        dataVo.setIcon( workData.getIcon() );
        dataVo.setSrc( workData.getSrc() );
        dataVo.setSequence( workData.getSequence() );
        dataVo.setReferTo( workData.getReferTo() );
        dataVo.setViByAdmin( workData.getViByAdmin() );
        dataVo.setTargetType( workData.getTargetType() );
        dataVo.setTarget( workData.getTarget() );
        dataVo.setVisibleSetting( voVisiableToAce( workData.getVisibleSetting() ) );
        dataVo.setIsVisibleModified( workData.getIsVisibleModified() );
        dataVo.setClicked( workData.getClicked() );
        dataVo.setDeletable( workData.getDeletable() );
        dataVo.setMoreTargetType( workData.getMoreTargetType() );
        dataVo.setMoreTarget( workData.getMoreTarget() );

        return dataVo;
    }

    /**
     * Converts element by element with voDataToAce. The result has the same length and order, and
     * null entries stay null.
     */
    @Override
    public List<DataVo> voDataToAce(List<WorkData> workData) {
        if ( workData == null ) {
            return null;
        }

        List<DataVo> list = new ArrayList<DataVo>( workData.size() );
        for ( WorkData workData1 : workData ) {
            list.add( voDataToAce( workData1 ) );
        }

        return list;
    }

    /**
     * Builds the model Shortcut from the protocol form with every shared field, including gId,
     * needUpdateApp, xsTag and the visibility setting converted by aceVisiableToVo. bubbleName,
     * which shortcutToEntity and shortcutToVO read from ShortCutVo, is not carried into Shortcut
     * here.
     */
    @Override
    public Shortcut actShortcutToVo(ShortCutVo ace) {
        if ( ace == null ) {
            return null;
        }

        Shortcut shortcut = new Shortcut();

        shortcut.setType( ace.getType() );
        shortcut.setTargetType( ace.getTargetType() );
        shortcut.setTarget( ace.getTarget() );
        shortcut.setName( ace.getName() );
        shortcut.setIcon( ace.getIcon() );
        shortcut.setParentId( ace.getParentId() );
        shortcut.setSequence( ace.getSequence() );
        shortcut.setAppId( ace.getAppId() );
        shortcut.setAppSrc( ace.getAppSrc() );
        shortcut.setRGet( ace.getRGet() );
        shortcut.setShortCutId( ace.getShortCutId() );
        shortcut.setDesc( ace.getDesc() );
        shortcut.setIsNew( ace.getIsNew() );
        shortcut.setIsHot( ace.getIsHot() );
        shortcut.setSiteId( ace.getSiteId() );
        shortcut.setAccountId( ace.getAccountId() );
        shortcut.setVisibleSetting( aceVisiableToVo( ace.getVisibleSetting() ) );
        shortcut.setTokenType( ace.getTokenType() );
        shortcut.setGId( ace.getGId() );
        shortcut.setNeedUpdateApp( ace.getNeedUpdateApp() );
        shortcut.setBgColor( ace.getBgColor() );
        shortcut.setTokenParam( ace.getTokenParam() );
        shortcut.setMessage( ace.getMessage() );
        shortcut.setSearchConfig( ace.getSearchConfig() );
        shortcut.setXsTag( ace.getXsTag() );

        return shortcut;
    }

    /**
     * Builds a Shortcut from a stored AppInfoEntity. visibleSetting, gId, needUpdateApp and xsTag
     * are never set, so they keep Shortcut's defaults. An entity written by shortcutToEntity
     * therefore does not bring back its needUpdateApp or bubbleName through this method.
     */
    @Override
    public Shortcut appInfoToVo(AppInfoEntity entity) {
        if ( entity == null ) {
            return null;
        }

        Shortcut shortcut = new Shortcut();

        shortcut.setType( entity.getType() );
        shortcut.setTargetType( entity.getTargetType() );
        shortcut.setTarget( entity.getTarget() );
        shortcut.setName( entity.getName() );
        shortcut.setIcon( entity.getIcon() );
        shortcut.setParentId( entity.getParentId() );
        shortcut.setSequence( entity.getSequence() );
        shortcut.setAppId( entity.getAppId() );
        shortcut.setAppSrc( entity.getAppSrc() );
        shortcut.setRGet( entity.getRGet() );
        shortcut.setShortCutId( entity.getShortCutId() );
        shortcut.setDesc( entity.getDesc() );
        shortcut.setIsNew( entity.getIsNew() );
        shortcut.setIsHot( entity.getIsHot() );
        shortcut.setSiteId( entity.getSiteId() );
        shortcut.setAccountId( entity.getAccountId() );
        shortcut.setTokenType( entity.getTokenType() );
        shortcut.setBgColor( entity.getBgColor() );
        shortcut.setTokenParam( entity.getTokenParam() );
        shortcut.setMessage( entity.getMessage() );
        shortcut.setSearchConfig( entity.getSearchConfig() );

        return shortcut;
    }

    /**
     * List form of actShortcutToVo, used by aceToVo(Work) for allShortcuts. The result is presized
     * to the input and keeps null elements in place.
     */
    @Override
    public List<Shortcut> actShortcutToVo(List<ShortCutVo> ace) {
        if ( ace == null ) {
            return null;
        }

        List<Shortcut> list = new ArrayList<Shortcut>( ace.size() );
        for ( ShortCutVo shortCutVo : ace ) {
            list.add( actShortcutToVo( shortCutVo ) );
        }

        return list;
    }

    /**
     * Reverse of actShortcutToVo. It also copies isVisibleModified, which flows only from Shortcut
     * to ShortCutVo. Nothing sets bubbleName, so that field keeps ShortCutVo's default after a
     * round trip.
     */
    @Override
    public ShortCutVo voShortcutToAce(Shortcut workData) {
        if ( workData == null ) {
            return null;
        }

        ShortCutVo shortCutVo = new ShortCutVo();

        shortCutVo.setTargetType( workData.getTargetType() );
        shortCutVo.setTarget( workData.getTarget() );
        shortCutVo.setName( workData.getName() );
        shortCutVo.setIcon( workData.getIcon() );
        shortCutVo.setParentId( workData.getParentId() );
        shortCutVo.setSequence( workData.getSequence() );
        shortCutVo.setType( workData.getType() );
        shortCutVo.setAppId( workData.getAppId() );
        shortCutVo.setAppSrc( workData.getAppSrc() );
        shortCutVo.setRGet( workData.getRGet() );
        shortCutVo.setDesc( workData.getDesc() );
        shortCutVo.setIsNew( workData.getIsNew() );
        shortCutVo.setSiteId( workData.getSiteId() );
        shortCutVo.setAccountId( workData.getAccountId() );
        shortCutVo.setShortCutId( workData.getShortCutId() );
        shortCutVo.setTokenType( workData.getTokenType() );
        shortCutVo.setVisibleSetting( voVisiableToAce( workData.getVisibleSetting() ) );
        shortCutVo.setIsVisibleModified( workData.getIsVisibleModified() );
        shortCutVo.setGId( workData.getGId() );
        shortCutVo.setNeedUpdateApp( workData.getNeedUpdateApp() );
        shortCutVo.setIsHot( workData.getIsHot() );
        shortCutVo.setBgColor( workData.getBgColor() );
        shortCutVo.setTokenParam( workData.getTokenParam() );
        shortCutVo.setMessage( workData.getMessage() );
        shortCutVo.setSearchConfig( workData.getSearchConfig() );
        shortCutVo.setXsTag( workData.getXsTag() );

        return shortCutVo;
    }

    /**
     * Converts each Shortcut with voShortcutToAce, keeping list order and size.
     */
    @Override
    public List<ShortCutVo> voShortcutToAce(List<Shortcut> workData) {
        if ( workData == null ) {
            return null;
        }

        List<ShortCutVo> list = new ArrayList<ShortCutVo>( workData.size() );
        for ( Shortcut shortcut : workData ) {
            list.add( voShortcutToAce( shortcut ) );
        }

        return list;
    }

    /**
     * Builds an AppInfoEntity from a ShortCutVo. It takes bubbleName, needUpdateApp, bgColor and
     * tokenParam, but leaves out visibleSetting, isVisibleModified, gId and xsTag. So visibility
     * data never reaches the entity through this path.
     */
    @Override
    public AppInfoEntity shortcutToEntity(ShortCutVo vo) {
        if ( vo == null ) {
            return null;
        }

        AppInfoEntity appInfoEntity = new AppInfoEntity();

        appInfoEntity.setTargetType( vo.getTargetType() );
        appInfoEntity.setTarget( vo.getTarget() );
        appInfoEntity.setName( vo.getName() );
        appInfoEntity.setIcon( vo.getIcon() );
        appInfoEntity.setParentId( vo.getParentId() );
        appInfoEntity.setSequence( vo.getSequence() );
        appInfoEntity.setType( vo.getType() );
        appInfoEntity.setAppId( vo.getAppId() );
        appInfoEntity.setAppSrc( vo.getAppSrc() );
        appInfoEntity.setRGet( vo.getRGet() );
        appInfoEntity.setDesc( vo.getDesc() );
        appInfoEntity.setIsNew( vo.getIsNew() );
        appInfoEntity.setSiteId( vo.getSiteId() );
        appInfoEntity.setAccountId( vo.getAccountId() );
        appInfoEntity.setShortCutId( vo.getShortCutId() );
        appInfoEntity.setTokenType( vo.getTokenType() );
        appInfoEntity.setIsHot( vo.getIsHot() );
        appInfoEntity.setNeedUpdateApp( vo.getNeedUpdateApp() );
        appInfoEntity.setBgColor( vo.getBgColor() );
        appInfoEntity.setTokenParam( vo.getTokenParam() );
        appInfoEntity.setMessage( vo.getMessage() );
        appInfoEntity.setSearchConfig( vo.getSearchConfig() );
        appInfoEntity.setBubbleName( vo.getBubbleName() );

        return appInfoEntity;
    }

    /**
     * Builds an AppInfoVo from a ShortCutVo with the same fields as shortcutToEntity except
     * bgColor and tokenParam, which are left unset. bubbleName is kept.
     */
    @Override
    public AppInfoVo shortcutToVO(ShortCutVo shortCutVo) {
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
     * Same field set as shortcutToVO, but the source is the model Shortcut. bubbleName, bgColor
     * and tokenParam are not set on the AppInfoVo.
     */
    @Override
    public AppInfoVo shortcutToAppInfoVo(Shortcut shortcut) {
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
     * Converts each Shortcut with shortcutToAppInfoVo. The result is presized and keeps order, and
     * null shortcuts give null entries.
     */
    @Override
    public List<AppInfoVo> shortcutsToAppInfo(List<Shortcut> shortcuts) {
        if ( shortcuts == null ) {
            return null;
        }

        List<AppInfoVo> list = new ArrayList<AppInfoVo>( shortcuts.size() );
        for ( Shortcut shortcut : shortcuts ) {
            list.add( shortcutToAppInfoVo( shortcut ) );
        }

        return list;
    }

    /**
     * Converts a whole Work: cards, data items, admins and all shortcuts are each passed to their
     * own list mapper, then the version is copied. A null part stays null without affecting the
     * others.
     */
    @Override
    public WorkVo aceToVo(Work work) {
        if ( work == null ) {
            return null;
        }

        WorkVo workVo = new WorkVo();

        // Java picks the aceToVo and aceDataToVo list overloads from the getters' static types.
        // Changing a getter's declared type could silently pick a different overload.
        workVo.setCards( aceToVo( work.getCards() ) );
        workVo.setDatas( aceDataToVo( work.getDatas() ) );
        workVo.setAdmins( workAdminArrayListToWorkAdminVoList( work.getAdmins() ) );
        workVo.setVersion( work.getVersion() );
        workVo.setAllShortcuts( actShortcutToVo( work.getAllShortcuts() ) );
        // tagNewAppIds is copied into a new ArrayList, so the WorkVo does not hold Work's list
        // instance. Null stays null.
        ArrayList<String> arrayList = work.getTagNewAppIds();
        if ( arrayList != null ) {
            workVo.setTagNewAppIds( new ArrayList<String>( arrayList ) );
        }
        else {
            workVo.setTagNewAppIds( null );
        }

        return workVo;
    }

    /**
     * Copies the data card's six fields, all taken from the card's getters without conversion.
     */
    @Override
    public DataCardVo aceToVo(DataCard dataCard) {
        if ( dataCard == null ) {
            return null;
        }

        DataCardVo dataCardVo = new DataCardVo();

        dataCardVo.setCardId( dataCard.getCardId() );
        dataCardVo.setCardName( dataCard.getCardName() );
        dataCardVo.setMoreAction( dataCard.getMoreAction() );
        dataCardVo.setClickAction( dataCard.getClickAction() );
        dataCardVo.setClicked( dataCard.getClicked() );
        dataCardVo.setImgUrl( dataCard.getImgUrl() );

        return dataCardVo;
    }

    /**
     * A work card carries a card type plus a group and a data card. Each part is converted by its
     * own mapper, and a null part comes through as null, so either may be absent.
     */
    @Override
    public WorkCardVo aceToVo(WorkCard workCard) {
        if ( workCard == null ) {
            return null;
        }

        WorkCardVo workCardVo = new WorkCardVo();

        workCardVo.setCardType( workCard.getCardType() );
        workCardVo.setGroup( _aceGroupToVo( workCard.getGroup() ) );
        workCardVo.setDatacard( aceToVo( workCard.getDatacard() ) );

        return workCardVo;
    }

    /**
     * List form of aceToVo(WorkCard). The output order matches the input order.
     */
    @Override
    public List<WorkCardVo> aceToVo(List<WorkCard> workCards) {
        if ( workCards == null ) {
            return null;
        }

        List<WorkCardVo> list = new ArrayList<WorkCardVo>( workCards.size() );
        for ( WorkCard workCard : workCards ) {
            list.add( aceToVo( workCard ) );
        }

        return list;
    }

    /**
     * Only cardType is copied back. group and datacard are not set, so a WorkCard converted to
     * WorkCardVo and back loses them. _voGroupToAce and dataCardVoToAce convert those parts
     * separately.
     */
    @Override
    public WorkCard _voToAce(WorkCardVo workCardVo) {
        if ( workCardVo == null ) {
            return null;
        }

        WorkCard workCard = new WorkCard();

        workCard.setCardType( workCardVo.getCardType() );

        return workCard;
    }

    /**
     * Exact reverse of aceToVo(DataCard) over the same six fields, so a round trip keeps all of
     * them.
     */
    @Override
    public DataCard dataCardVoToAce(DataCardVo dataCardVo) {
        if ( dataCardVo == null ) {
            return null;
        }

        DataCard dataCard = new DataCard();

        dataCard.setCardId( dataCardVo.getCardId() );
        dataCard.setCardName( dataCardVo.getCardName() );
        dataCard.setMoreAction( dataCardVo.getMoreAction() );
        dataCard.setClickAction( dataCardVo.getClickAction() );
        dataCard.setClicked( dataCardVo.getClicked() );
        dataCard.setImgUrl( dataCardVo.getImgUrl() );

        return dataCard;
    }

    /**
     * Copies the admin entry's id, click action, name and icon.
     */
    @Override
    public WorkAdminVo aceToVo(WorkAdmin workAdmin) {
        if ( workAdmin == null ) {
            return null;
        }

        WorkAdminVo workAdminVo = new WorkAdminVo();

        workAdminVo.setWorkAdminId( workAdmin.getWorkAdminId() );
        workAdminVo.setClickAction( workAdmin.getClickAction() );
        workAdminVo.setName( workAdmin.getName() );
        workAdminVo.setIcon( workAdmin.getIcon() );

        return workAdminVo;
    }

    /**
     * Reverse of aceToVo(WorkAdmin) over the same four fields.
     */
    @Override
    public WorkAdmin voToAce(WorkAdminVo workAdminVo) {
        if ( workAdminVo == null ) {
            return null;
        }

        WorkAdmin workAdmin = new WorkAdmin();

        workAdmin.setWorkAdminId( workAdminVo.getWorkAdminId() );
        workAdmin.setClickAction( workAdminVo.getClickAction() );
        workAdmin.setName( workAdminVo.getName() );
        workAdmin.setIcon( workAdminVo.getIcon() );

        return workAdmin;
    }

    /**
     * Converts each WorkAdminVo with voToAce(WorkAdminVo), keeping order and null entries.
     */
    @Override
    public List<WorkAdmin> voToAce(List<WorkAdminVo> workAdminVos) {
        if ( workAdminVos == null ) {
            return null;
        }

        List<WorkAdmin> list = new ArrayList<WorkAdmin>( workAdminVos.size() );
        for ( WorkAdminVo workAdminVo : workAdminVos ) {
            list.add( voToAce( workAdminVo ) );
        }

        return list;
    }

    /**
     * Copies the four order fields from AppOrderEntity; this class declares no reverse mapper.
     */
    @Override
    public AppOrderVo entityToVo(AppOrderEntity entity) {
        if ( entity == null ) {
            return null;
        }

        AppOrderVo appOrderVo = new AppOrderVo();

        appOrderVo.setAppId( entity.getAppId() );
        appOrderVo.setOrgId( entity.getOrgId() );
        appOrderVo.setType( entity.getType() );
        appOrderVo.setShortCutId( entity.getShortCutId() );

        return appOrderVo;
    }

    /**
     * List form of entityToVo, presized to the entity count.
     */
    @Override
    public List<AppOrderVo> entitiesToVos(List<AppOrderEntity> entities) {
        if ( entities == null ) {
            return null;
        }

        List<AppOrderVo> list = new ArrayList<AppOrderVo>( entities.size() );
        for ( AppOrderEntity appOrderEntity : entities ) {
            list.add( entityToVo( appOrderEntity ) );
        }

        return list;
    }

    /**
     * Converts a card-center card. Shortcuts and data items go through the ArrayList helpers,
     * because CardATO's getters are passed straight into parameters typed ArrayList. Scope fields
     * (scope, deptId, uid, roleId), isShow and xsTag are copied unchanged.
     */
    @Override
    public HomeCardVo aceToVo(CardATO ato) {
        if ( ato == null ) {
            return null;
        }

        HomeCardVo homeCardVo = new HomeCardVo();

        homeCardVo.setName( ato.getName() );
        homeCardVo.setShortCuts( shortCutVoArrayListToShortcutArrayList( ato.getShortCuts() ) );
        homeCardVo.setDatas( dataVoArrayListToWorkDataArrayList( ato.getDatas() ) );
        homeCardVo.setCardId( ato.getCardId() );
        homeCardVo.setIcon( ato.getIcon() );
        homeCardVo.setType( ato.getType() );
        homeCardVo.setInToUrl( ato.getInToUrl() );
        homeCardVo.setScope( ato.getScope() );
        homeCardVo.setDeptId( ato.getDeptId() );
        homeCardVo.setUid( ato.getUid() );
        homeCardVo.setRoleId( ato.getRoleId() );
        homeCardVo.setIsShow( ato.getIsShow() );
        homeCardVo.setXsTag( ato.getXsTag() );

        return homeCardVo;
    }

    /**
     * Converts each CardATO with aceToVo(CardATO). For example, two cards give a two-element list
     * in the same order.
     */
    @Override
    public List<HomeCardVo> cardsToVos(List<CardATO> cards) {
        if ( cards == null ) {
            return null;
        }

        List<HomeCardVo> list = new ArrayList<HomeCardVo>( cards.size() );
        for ( CardATO cardATO : cards ) {
            list.add( aceToVo( cardATO ) );
        }

        return list;
    }

    /**
     * Reverse of aceToVo(CardATO) over the same card fields. Shortcuts inside still pass through
     * voShortcutToAce, so a round trip drops their bubbleName and takes isVisibleModified from
     * Shortcut's default.
     */
    @Override
    public CardATO voToAce(HomeCardVo vo) {
        if ( vo == null ) {
            return null;
        }

        CardATO cardATO = new CardATO();

        cardATO.setName( vo.getName() );
        cardATO.setShortCuts( shortcutArrayListToShortCutVoArrayList( vo.getShortCuts() ) );
        cardATO.setDatas( workDataArrayListToDataVoArrayList( vo.getDatas() ) );
        cardATO.setCardId( vo.getCardId() );
        cardATO.setIcon( vo.getIcon() );
        cardATO.setType( vo.getType() );
        cardATO.setInToUrl( vo.getInToUrl() );
        cardATO.setScope( vo.getScope() );
        cardATO.setDeptId( vo.getDeptId() );
        cardATO.setUid( vo.getUid() );
        cardATO.setRoleId( vo.getRoleId() );
        cardATO.setIsShow( vo.getIsShow() );
        cardATO.setXsTag( vo.getXsTag() );

        return cardATO;
    }

    /**
     * Returns an ArrayList rather than a List and starts at default capacity, growing as cards are
     * added. Order and null entries are kept.
     */
    @Override
    public ArrayList<CardATO> vosToCards(List<HomeCardVo> vos) {
        if ( vos == null ) {
            return null;
        }

        ArrayList<CardATO> arrayList = new ArrayList<CardATO>();
        for ( HomeCardVo homeCardVo : vos ) {
            arrayList.add( voToAce( homeCardVo ) );
        }

        return arrayList;
    }

    /**
     * Converts a card-center work page. Cards go through cardATOArrayListToHomeCardVoArrayList and
     * all shortcuts through shortCutVoArrayListToShortcutArrayList. tagNewAppIds is copied into a
     * new list, and showFlag and isAdminUpdate are copied unchanged. This class declares no
     * reverse mapper for it.
     */
    @Override
    public HomeWorkVo aceToVo(WorkATO ato) {
        if ( ato == null ) {
            return null;
        }

        HomeWorkVo homeWorkVo = new HomeWorkVo();

        homeWorkVo.setVersion( ato.getVersion() );
        homeWorkVo.setCards( cardATOArrayListToHomeCardVoArrayList( ato.getCards() ) );
        homeWorkVo.setAllShortcuts( shortCutVoArrayListToShortcutArrayList( ato.getAllShortcuts() ) );
        ArrayList<String> arrayList = ato.getTagNewAppIds();
        if ( arrayList != null ) {
            homeWorkVo.setTagNewAppIds( new ArrayList<String>( arrayList ) );
        }
        else {
            homeWorkVo.setTagNewAppIds( null );
        }
        homeWorkVo.setShowFlag( ato.getShowFlag() );
        homeWorkVo.setIsAdminUpdate( ato.getIsAdminUpdate() );

        return homeWorkVo;
    }

    /**
     * ArrayList-typed twin of actShortcutToVo(List). The protocol getters for group, card and work
     * shortcuts are passed in directly, and the result is handed to setters on the model side. It
     * does not presize, and each element goes through actShortcutToVo, so nulls stay null.
     */
    protected ArrayList<Shortcut> shortCutVoArrayListToShortcutArrayList(ArrayList<ShortCutVo> arrayList) {
        if ( arrayList == null ) {
            return null;
        }

        ArrayList<Shortcut> arrayList1 = new ArrayList<Shortcut>();
        for ( ShortCutVo shortCutVo : arrayList ) {
            arrayList1.add( actShortcutToVo( shortCutVo ) );
        }

        return arrayList1;
    }

    /**
     * Reverse helper that converts each model Shortcut with voShortcutToAce into a new ArrayList.
     * Both _voGroupToAce and voToAce(HomeCardVo) rely on it.
     */
    protected ArrayList<ShortCutVo> shortcutArrayListToShortCutVoArrayList(ArrayList<Shortcut> arrayList) {
        if ( arrayList == null ) {
            return null;
        }

        ArrayList<ShortCutVo> arrayList1 = new ArrayList<ShortCutVo>();
        for ( Shortcut shortcut : arrayList ) {
            arrayList1.add( voShortcutToAce( shortcut ) );
        }

        return arrayList1;
    }

    /**
     * Takes the ArrayList of admins from Work and returns a presized List. Each WorkAdmin goes
     * through aceToVo(WorkAdmin).
     */
    protected List<WorkAdminVo> workAdminArrayListToWorkAdminVoList(ArrayList<WorkAdmin> arrayList) {
        if ( arrayList == null ) {
            return null;
        }

        List<WorkAdminVo> list = new ArrayList<WorkAdminVo>( arrayList.size() );
        for ( WorkAdmin workAdmin : arrayList ) {
            list.add( aceToVo( workAdmin ) );
        }

        return list;
    }

    /**
     * Used by aceToVo(CardATO) for the card's data items. Each DataVo goes through aceDataToVo, so
     * isVisibleModified is not carried over.
     */
    protected ArrayList<WorkData> dataVoArrayListToWorkDataArrayList(ArrayList<DataVo> arrayList) {
        if ( arrayList == null ) {
            return null;
        }

        ArrayList<WorkData> arrayList1 = new ArrayList<WorkData>();
        for ( DataVo dataVo : arrayList ) {
            arrayList1.add( aceDataToVo( dataVo ) );
        }

        return arrayList1;
    }

    /**
     * Used by voToAce(HomeCardVo). Each WorkData goes through voDataToAce, which does carry
     * isVisibleModified into the DataVo.
     */
    protected ArrayList<DataVo> workDataArrayListToDataVoArrayList(ArrayList<WorkData> arrayList) {
        if ( arrayList == null ) {
            return null;
        }

        ArrayList<DataVo> arrayList1 = new ArrayList<DataVo>();
        for ( WorkData workData : arrayList ) {
            arrayList1.add( voDataToAce( workData ) );
        }

        return arrayList1;
    }

    /**
     * Converts each CardATO of a WorkATO with aceToVo(CardATO), which in turn converts that card's
     * shortcuts and data items. A null card list stays null.
     */
    protected ArrayList<HomeCardVo> cardATOArrayListToHomeCardVoArrayList(ArrayList<CardATO> arrayList) {
        if ( arrayList == null ) {
            return null;
        }

        ArrayList<HomeCardVo> arrayList1 = new ArrayList<HomeCardVo>();
        for ( CardATO cardATO : arrayList ) {
            arrayList1.add( aceToVo( cardATO ) );
        }

        return arrayList1;
    }
}
