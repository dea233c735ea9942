/*
 * Converts workbench data between the server protocol classes (DataVo, Work, WorkCard, ShortCutVo,
 * CardATO and others) and the app's own view objects. Most methods are abstract, and MapStruct
 * generates field-by-field copies for them. Hand-written methods cover nested fields that need
 * extra handling. On the way out, voToAce(WorkVo) sends each card through voToAce(WorkCardVo),
 * which copies the flat fields first and then fills the group and data card separately.
 * generateWorkListData turns a HomeWorkVo into the ordered rows of the workbench list, and
 * processWorkListData and addSceneDivider then insert title and divider rows into that same list
 * in place.
 */
package com.belrebex.qoffice.biz.work.model;

import android.text.TextUtils;

import com.belrebex.base.core.db.entity.AppClickEntity;
import com.belrebex.base.core.db.entity.AppInfoEntity;
import com.belrebex.base.core.db.entity.AppOrderEntity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.pinyin.PinyinSearchUtil;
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
import com.belrebex.qoffice.biz.function.model.FunctionDetail;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.work.model.worklist.WorkListData;
import com.belrebex.qoffice.biz.work.model.worklist.WorkPersonal;
import com.belrebex.qoffice.biz.work.util.WorkUtils;

import java.util.ArrayList;
import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.ReportingPolicy;
import org.mapstruct.factory.Mappers;

/**
 * With the IGNORE policy, target properties that have no matching source stay at their defaults
 * without a build warning. The explicit ignore lists below mark the fields each mapping leaves
 * unset.
 */
@Mapper(unmappedTargetPolicy = ReportingPolicy.IGNORE)

public abstract class WorkMapper {

    /**
     * Mappers.getMapper loads the MapStruct-generated subclass once, and callers share this
     * instance.
     */
    public static WorkMapper INSTANCE = Mappers.getMapper(WorkMapper.class);
    public static final int IS_FIRST_SCENE = 3;

    /**
     * None of the listed targets is copied from DataVo, so each keeps its default until something
     * else sets it.
     */
    @Mappings({
            @Mapping(target = "isVisibleModified", ignore = true),
            @Mapping(target = "number", ignore = true),
            @Mapping(target = "cardData", ignore = true),
            @Mapping(target = "showType", ignore = true),
            @Mapping(target = "workNum", ignore = true),
    })
    public abstract WorkData aceDataToVo(DataVo dataVo);

    @Mappings({
            @Mapping(target = "cardData", ignore = true),
            @Mapping(target = "showType", ignore = true),
    })
    public abstract DataCardVo aceToVo(DataCard tempDataCard);

    @Mappings({
            @Mapping(target = "needReqServer", ignore = true),
            @Mapping(target = "isExpand", ignore = true),
    })
    public abstract HomeCardVo aceToVo(CardATO cardATO);

    /**
     * The list mappings hold no overrides. MapStruct's generated list code applies the matching
     * single-element method to each item.
     */
    @Mappings({

    })
    public abstract List<WorkData> aceDataToVo(List<DataVo> dataVos);

    @Mappings({

    })
    public abstract List<WorkCardVo> aceToVo(List<WorkCard> workCards);

    @Mappings({

    })
    public abstract WorkCardVo aceToVo(WorkCard work);

    @Mappings({

    })
    public abstract WorkAdminVo aceToVo(WorkAdmin work);

    @Mappings({
            @Mapping(target = "type", ignore = true)
    })
    public abstract HomeWorkVo aceToVo(WorkATO workATO);

    @Mappings({
            @Mapping(target = "type", ignore = true),
            @Mapping(target = "adminType", ignore = true),
            @Mapping(target = "dataCards", ignore = true)
    })
    public abstract WorkVo aceToVo(Work work);

    /**
     * An AppInfoEntity carries no visibility setting, group id or update flag, so those Shortcut
     * fields stay at their defaults.
     */
    @Mappings({
            @Mapping(target = "visibleSetting", ignore = true),
            @Mapping(target = "isVisibleModified", ignore = true),
            @Mapping(target = "GId", ignore = true),
            @Mapping(target = "needUpdateApp", ignore = true)
    })
    public abstract Shortcut appInfoToVo(AppInfoEntity shortCutVo);

    @Mappings({
            @Mapping(target = "isVisibleModified", ignore = true),
    })
    public abstract Shortcut actShortcutToVo(ShortCutVo shortCutVo);

    public abstract List<Shortcut> actShortcutToVo(List<ShortCutVo> shortCutVos);

    /**
     * A null input yields an empty list rather than null, unlike workCardvVoToAce. Each element
     * goes through _aceGroupToVo, so isExpand is never copied.
     */
    public ArrayList<ShortcutGroup> aceGroupToVo(ArrayList<ShortCutGroup> shortCutGroups) {
        if (shortCutGroups == null) return new ArrayList<>();
        ArrayList<ShortcutGroup> shortcutGroups = new ArrayList<>();
        for (ShortCutGroup shortCutGroup : shortCutGroups) {
            shortcutGroups.add(_aceGroupToVo(shortCutGroup));
        }
        return shortcutGroups;
    }

    /**
     * Kept protected so that outside callers reach it only through the null handling in
     * aceGroupToVo.
     */
    @Mappings({
            @Mapping(target = "isExpand", ignore = true)
    })
    protected abstract ShortcutGroup _aceGroupToVo(ShortCutGroup shortCutGroup);


    /**
     * Group ids below zero are sent as 0, so a negative id never leaves this mapper. A missing
     * group is sent empty, as WorkCard packs its group always.
     */
    public ShortCutGroup voGroupToAce(ShortcutGroup shortcutGroup) {
        ShortCutGroup group = shortcutGroup == null ? new ShortCutGroup() : _voGroupToAce(shortcutGroup);
        if (group.getShortCutGroupId() < 0) {
            group.setShortCutGroupId(0);
        }
        return group;
    }

    /**
     * forcePopup is not carried back to the protocol group.
     */
    @Mappings({
            @Mapping(target = "forcePopup", ignore = true),
    })
    protected abstract ShortCutGroup _voGroupToAce(ShortcutGroup shortcutGroup);

    public abstract CardATO voToAce(HomeCardVo shortcutVo);

    /**
     * workVo must not be null. Only admins, cards, datas and version are sent, so type, adminType,
     * tagNewAppIds and allShortcuts stay local. The ArrayList casts hold because workCardvVoToAce
     * builds an ArrayList and MapStruct's generated list code uses ArrayList for List targets. A
     * null list passes through the cast as null.
     */
    public Work voToAce(WorkVo workVo) {
        Work work = new Work();
        work.setAdmins((ArrayList<WorkAdmin>) voToAce(workVo.getAdmins()));
        work.setCards((ArrayList<WorkCard>) workCardvVoToAce(workVo.getCards()));
        work.setDatas((ArrayList<DataVo>) voDataToAce(workVo.getDatas()));
        work.setVersion(workVo.getVersion());
        return work;
    }

    @Mappings({

    })
    public abstract WorkAdmin voToAce(WorkAdminVo workAdminVo);

    public abstract List<WorkAdmin> voToAce(List<WorkAdminVo> workAdminVos);

    /**
     * isWebUrl and webUrl are left unset on the outgoing ShortCutVo.
     */
    @Mappings({
            @Mapping(target = "isWebUrl", ignore = true),
            @Mapping(target = "webUrl", ignore = true),
    })
    public abstract ShortCutVo voShortcutToAce(Shortcut shortcutVo);

    /**
     * dataCard must not be null. _voToAce skips group and datacard, so they are set here, and the
     * group gets the null and negative-id handling from voGroupToAce.
     */
    public WorkCard voToAce(WorkCardVo dataCard) {
        WorkCard workCard = _voToAce(dataCard);
        workCard.setGroup(voGroupToAce(dataCard.getGroup()));
        workCard.setDatacard(dataCardVoToAce(dataCard.getDatacard()));
        return workCard;
    }

    public abstract DataCard dataCardVoToAce(DataCardVo dataCardVo);

    public abstract List<ShortCutVo> voShortcutToAce(List<Shortcut> shortcutVo);


    public abstract List<DataVo> voDataToAce(List<WorkData> workDatas);

    @Mappings({

    })
    public abstract DataVo voDataToAce(WorkData visibleVo);

    /**
     * A null list stays null. Each card goes through voToAce(WorkCardVo) rather than _voToAce, so
     * the group and data card are filled too.
     */
    public List<WorkCard> workCardvVoToAce(List<WorkCardVo> workCardVo) {
        if (workCardVo == null) {
            return null;
        }
        List<WorkCard> workCards = new ArrayList<>();
        for (WorkCardVo cardVo : workCardVo) {
            workCards.add(voToAce(cardVo));
        }
        return workCards;
    }

    @Mappings({
            @Mapping(target = "group", ignore = true),
            @Mapping(target = "datacard", ignore = true),
    })
    public abstract WorkCard _voToAce(WorkCardVo dataCard);

    /**
     * orgId is not taken from the VisibleVo.
     */
    @Mappings({
            @Mapping(target = "orgId", ignore = true)})
    public abstract VisibleSetting voVisiableToAce(VisibleVo visibleVo);

    @Mappings({

    })
    public abstract VisibleVo aceVisiableToVo(VisibleSetting setting);

    public abstract List<HomeCardVo> cardsToVos(List<CardATO> cards);

    public abstract ArrayList<CardATO> vosToCards(List<HomeCardVo> cards);

    /**
     * shortCuts must not be null. Shortcuts whose name is null or "" are dropped, so three inputs
     * with one unnamed give two entities. Each kept entity gets the full pinyin and the
     * first-letter spelling of its name for search, the org id and appType 1.
     */
    public List<AppInfoEntity> shortcutsToEntities(List<ShortCutVo> shortCuts, long orgId) {
        List<AppInfoEntity> appInfos = new ArrayList<>();
        for (ShortCutVo shortCutVo : shortCuts) {
            if (TextUtils.isEmpty(shortCutVo.getName())) //过滤空应用名称的应用
                continue;

            AppInfoEntity entity = shortcutToEntity(shortCutVo);
            entity.setOrgId(orgId);
            entity.setPinYin(PinyinSearchUtil.getPinyin2(shortCutVo.getName()));
            entity.setShortPinYin(PinyinSearchUtil.getFirstSpell(shortCutVo.getName()));
            entity.setAppType(1);
            appInfos.add(entity);
            // This still changes the stored entity after add, because the list holds the same
            // object. A null appId ends up as "".
            if (entity.getAppId() == null) entity.setAppId("");
        }

        return appInfos;
    }

    @Mappings({
            @Mapping(target = "orgId", ignore = true),
            @Mapping(target = "pinYin", ignore = true),
            @Mapping(target = "shortPinYin", ignore = true),
            @Mapping(target = "appType", ignore = true),
    })
    public abstract AppInfoEntity shortcutToEntity(ShortCutVo shortCutVo);

    @Mappings({
            @Mapping(target = "orgId", ignore = true),
            @Mapping(target = "appType", ignore = true),
    })
    public abstract AppInfoVo shortcutToVO(ShortCutVo shortCutVo);

    @Mappings({
            @Mapping(target = "orgId", ignore = true),
            @Mapping(target = "appType", ignore = true),
            @Mapping(target = "pinyinUnits", ignore = true),
    })
    public abstract AppInfoVo shortcutToAppInfoVo(Shortcut shortcut);

    /**
     * A null work gives an empty list. For showFlag 0, the rows are the personal header (type 1),
     * a type 2 row, the mapped cards and a closing type 6 row. For any other showFlag, they are a
     * type 14 row followed by the mapped cards. Title and divider rows are inserted afterwards.
     */
    public List<WorkListData> generateWorkListData(HomeWorkVo work, int adminType, int backlogCount, int approvalCount) {
        List<WorkListData> list = new ArrayList<>();
        if (work == null) {
            return list;
        }
        List<HomeCardVo> cards = (List<HomeCardVo>) work.getCards();
        // showFlag 0 builds the personal-header layout; any other value builds scene mode.
        if (work.getShowFlag() == 0) {
            WorkListData<WorkPersonal> personal = getWorkPersonal(adminType, backlogCount, approvalCount);
            list.add(personal);
            list.add(new WorkListData(2));
            WorkListData hotNews = null;
            if (!CollectionsUtil.isEmpty(cards)) {
                for (HomeCardVo homeCard : cards) {
                    //快捷应用，没有应用直接跳过；从本地读取上次的展开状态，以确保刷新工作台后依然是上次展开状态
                    if (homeCard.getType() == 23) {
                        if (CollectionsUtil.isEmpty(homeCard.getShortCuts()))
                            continue;
                        homeCard.setIsExpand(WorkUtils.getExpandStatus(homeCard.getCardId()));
                    }
                    WorkListData<HomeCardVo> homeCardWorkListData = new WorkListData<>(homeCard);
                    int type = getListType(homeCard.getType());
                    // getListType returns 0 for card types it does not map, and such cards get no
                    // row.
                    if (type == 0) {
                        continue;
                    } else {
                        // Only when the workbench came from the server or the cache are list types
                        // 8 and 10 flagged to fetch their content from the server.
                        if ((work.getType() == WorkVo.TYPE_CACHED || work.getType() == WorkVo.TYPE_SERVER)
                                && (type == 8 || type == 10)) {
                            homeCard.setNeedReqServer(true);
                        }
                    }
                    // hotNews ends up holding the last type 5 row. After the loop only that card
                    // gets isShow 0; with two type 5 cards, only the second is changed here.
                    if (type == 5) {
                        hotNews = homeCardWorkListData;
                    }
                    homeCardWorkListData.setType(type);

                    list.add(homeCardWorkListData);
                }
                if (hotNews != null) {
                    ((HomeCardVo) hotNews.getData()).setIsShow(0);
                }
            }
            // The closing row is added even when there are no cards.
            list.add(new WorkListData(6));
        } else { //场景模式

            list.add(new WorkListData(14));
            if (!CollectionsUtil.isEmpty(cards)) {
                // Unlike the personal layout, scene mode neither skips empty type 23 cards nor
                // restores their expand state, and it sets no server-request flag.
                for (HomeCardVo homeCard : cards) {
                    WorkListData<HomeCardVo> homeCardWorkListData = new WorkListData<>(homeCard);
                    int type = getListType(homeCard.getType());
                    homeCardWorkListData.setType(type);
                    //场景模式强制隐藏最热消息title
                    if (type == 5) {
                        // Every type 5 row in scene mode is hidden, not just the last one.
                        homeCardWorkListData.getData().setIsShow(0);
                    }
                    if (type != 0) {
                        list.add(homeCardWorkListData);
                    }
                }
            }
        }
        //插入分隔和场景标题
        processWorkListData(list);

        return list;
    }

    /**
     * 处理数据，添加分隔、场景标题
     *
     * @param list
     */
    private void processWorkListData(List<WorkListData> list) {

        // A single pass over the rows. The first type 17 row gets isShow 1, and later ones are
        // left as they are. The first type 18 row seen after a type 17 gets a type 20 row inserted
        // before it, and the pass stops there. The first row whose type is from 7 to 11 gets a
        // type 22 row inserted before it. Insertion at i shifts the current row to i+1, so the
        // next step sees that row again, but the flag is already set. For example, [1,2,9,18]
        // becomes [1,2,22,9,18].
        boolean isFirstScene = false;
        boolean isFirstHotNews = false;
        for (int i = 0; i < list.size(); i++) {
            WorkListData data = list.get(i);
            if (data.getType() == 17) {
                HomeCardVo hotNewsData = (HomeCardVo) data.getData();
                if (!isFirstHotNews) {
                    hotNewsData.setIsShow(1);
                    isFirstHotNews = true;
                    continue;
                }
            } else if (data.getType() == 18) {
                if (isFirstHotNews) {
                    list.add(i, new WorkListData(20));
                    break;
                }
            } else if (data.getType() >= 7 && data.getType() <= 11) {
                if (!isFirstScene) {
                    isFirstScene = true;
                    list.add(i, new WorkListData(22));
                }
            }
        }
        // Runs on the list as already expanded by the pass above.
        addSceneDivider(list);
    }

    /**
     * 在场景卡片之后插入分隔
     *
     * @param list
     */
    private void addSceneDivider(List<WorkListData> list) {
        // Inserts one type 20 row before the first row that follows a run of types 7 to 11, then
        // stops. Type 22 is outside that range, so [14,22,8,9,5] becomes [14,22,8,9,20,5]. If the
        // scene rows end the list, no divider is added.
        boolean isScene = false;
        for (int i = 0; i < list.size(); i++) {
            WorkListData data = list.get(i);
            if (data.getType() >= 7 && data.getType() <= 11) {
                isScene = true;
                continue;
            }
            if (isScene) {
                list.add(i, new WorkListData(20));
                break;
            }
        }
    }


    /**
     * approvalCount is stored as applyCount. The name comes from the current account in
     * AccountManager.
     */
    public WorkListData<WorkPersonal> getWorkPersonal(int adminType, int backlogCount, int approvalCount) {
        WorkPersonal personal = new WorkPersonal();
        personal.setAdminType(adminType);
        personal.setBacklogCount(backlogCount);
        personal.setApplyCount(approvalCount);
        personal.setName(AccountManager.getInstance().getName());
        WorkListData<WorkPersonal> data = new WorkListData<>();
        data.setData(personal);
        data.setType(1);
        return data;
    }


    @Mappings({

    })
    public abstract List<AppOrderVo> entitiesToVos(List<AppOrderEntity> appOrderEntities);

    @Mappings({

    })
    public abstract AppOrderVo entityToVo(AppOrderEntity entity);

    /**
     * appId, orgId, type and shortCutId are copied from the click record, and index is passed as
     * the last constructor argument.
     */
    public AppOrderEntity convertToOrder(AppClickEntity entity, int index) {
        AppOrderEntity appOrderEntity = new AppOrderEntity(entity.getAppId(), entity.getOrgId(),
                entity.getType(), entity.getShortCutId(), index);
        return appOrderEntity;
    }

    public abstract List<AppInfoVo> shortcutsToAppInfo(List<Shortcut> shortcuts);

    /**
     * functionDetails must not be null. Concatenating the app id with "" stores its string form,
     * so 42 becomes "42". Native functions get targetType 1 and no target; all others get
     * targetType 5 with the action as target.
     */
    public List<AppInfoVo> functionsToAppInfo(List<FunctionDetail> functionDetails) {
        List<AppInfoVo> list = new ArrayList<>();
        for (FunctionDetail functionDetail : functionDetails) {
            AppInfoVo appInfoVo = new AppInfoVo();
            appInfoVo.setAppId(functionDetail.getAppId() + "");
            appInfoVo.setName(functionDetail.getAppName());
            appInfoVo.setIcon(functionDetail.getIconUrl());
            if (functionDetail.getType() == FunctionDetail.TYPE_NATIVE) {
                appInfoVo.setTargetType(1);
            } else {
                appInfoVo.setTargetType(5);
                appInfoVo.setTarget(functionDetail.getAction());
            }
            list.add(appInfoVo);
        }
        return list;

    }

    /**
     * Maps a HomeCardVo card type to its WorkListData row type. Any input without a case returns
     * 0, which generateWorkListData treats as "no row".
     */
    @WorkListData.ListType
    private int getListType(int type2) {
        int type = 0;
        switch (type2) {
            case HomeCardVo.TYPE_ENTERPRISE_CUSTOM:
                type = WorkListData.TYPE_ENTERPRISE_SHORTCUT;
                break;
            case HomeCardVo.TYPE_COMMON_TOOLS:
                type = WorkListData.TYPE_SHORTCUT;
                break;
            case HomeCardVo.TYPE_SCENE_TWO:
                type = WorkListData.TYPE_SCENE_TWO;
                break;
            case HomeCardVo.TYPE_SCENE_THREE:
                type = WorkListData.TYPE_SCENE_THREE;
                break;
            case HomeCardVo.TYPE_SCENE_FOUR:
                type = WorkListData.TYPE_SCENE_FOUR;
                break;
            case HomeCardVo.TYPE_SCENE_FIVE:
                type = WorkListData.TYPE_SCENE_FIVE;
                break;
            case HomeCardVo.TYPE_SCENE_SIX:
                type = WorkListData.TYPE_SCENE_SIX;
                break;
            case HomeCardVo.TYPE_BANNER:
                type = WorkListData.TYPE_BANNER;
                break;
            case HomeCardVo.TYPE_GRID_APP:
                type = WorkListData.TYPE_GRID_APP;
                break;
            case HomeCardVo.TYPE_INDUSTRY_APP:
                type = WorkListData.TYPE_INDUSTRY_APP;
                break;
            case HomeCardVo.TYPE_INDUSTRY_TEMPLATE:
                type = WorkListData.TYPE_INDUSTRY_TEMPLATE;
                break;
            case HomeCardVo.TYPE_SCENE_SETTING:
                type = WorkListData.TYPE_SCENE_SETTING;
                break;
            case HomeCardVo.TYPE_SCENE_GROUP:
                type = WorkListData.TYPE_SCENE_GROUP;
                break;
            case HomeCardVo.TYPE_GRID_APP_BANNER:
                type = WorkListData.TYPE_GRID_APP_BANNER;
                break;
            default:
                break;
        }
        return type;
    }
}
