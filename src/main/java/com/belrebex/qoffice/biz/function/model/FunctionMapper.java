/*
 * Declares MapStruct conversions between server protocol records (BaasAppDetail, BaasSmallApp,
 * BaasGroupApp), the view models in this package and the database entities FunctionEntity and
 * SmallAppEntity, plus some hand-written helpers. Nested values that the entities store as text
 * (SmallAppVo, the small-app config and tag lists) go through the Jsons string helpers, which the
 * implementation calls during mapping. acesToPair filters a group list for display and derives one
 * navigation item for each surviving group.
 */
package com.belrebex.qoffice.biz.function.model;

import android.util.Pair;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.db.entity.FunctionEntity;
import com.belrebex.base.core.db.entity.SmallAppEntity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Jsons;
import com.belrebex.minisinglesdk.api.model.SmallAppInfo;
import com.belrebex.protocol.baasappclient.BaasAppDetail;
import com.belrebex.protocol.baasappclient.BaasGroupApp;
import com.belrebex.protocol.baasappclient.BaasSmallApp;

import java.util.ArrayList;
import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mappings;
import org.mapstruct.ReportingPolicy;
import org.mapstruct.factory.Mappers;

/**
 * Target properties with no matching source are skipped without a report, so fields such as pinyin
 * units stay at their defaults after mapping.
 */
@Mapper(unmappedTargetPolicy = ReportingPolicy.IGNORE)
public abstract class FunctionMapper {


    /**
     * Mappers.getMapper loads FunctionMapperImpl by MapStruct's naming convention, making this
     * shared instance the usual entry point.
     */
    public static FunctionMapper INSTANCE = Mappers.getMapper(FunctionMapper.class);


    public abstract List<FunctionDetail> acesToVos(List<BaasAppDetail> baasAppDetails);


    @Mappings({
    })
    public abstract FunctionDetail aceToVo(BaasAppDetail baasAppDetail);


    @Mappings({
    })
    public abstract SmallAppVo aceToVo(BaasSmallApp baasSmallApp);

    @Mappings({
    })
    public abstract FunctionGroup aceToVo(BaasGroupApp baasGroupApp);

    @Mappings({
    })
    public abstract List<FunctionGroup> acesToVo(List<BaasGroupApp> baasGroupApps);


    /**
     * Only the sequence and the group name are carried over.
     */
    public FunctionGroupNavi aceToNavi(FunctionGroup functionGroup){
        FunctionGroupNavi group = new FunctionGroupNavi();
        group.setSequence(functionGroup.getSequence());
        group.setName(functionGroup.getGroupName());
        return group;
    }
    /**
     * Keeps a group when it is of TYPE_COMMON, when it has apps of its own, or when at least one
     * child group has apps; all other groups are dropped. Child groups with no apps are removed
     * from the input group's own list, so the argument is changed as well as filtered. For
     * example, children [A empty, B with 2 apps, C empty] leave groupList as [B], and the parent
     * is kept once. The second list holds one navigation entry per kept group, in the same order.
     */
    public Pair<List<FunctionGroup>,List<FunctionGroupNavi>> acesToPair(List<FunctionGroup> aces){
        List<FunctionGroup> vos = new ArrayList<>();
        for (FunctionGroup item : aces){
            if (item.getType()== FunctionGroup.TYPE_COMMON){
                vos.add(item);
                continue;
            }
            if (!CollectionsUtil.isEmpty(item.getAppList())){
                vos.add(item);
                continue;
            }
            List<FunctionGroup> groupList = item.getGroupList();
            if (CollectionsUtil.isEmpty(groupList)){
                continue;
            }
            for (int i = 0; i < groupList.size(); i++){
                FunctionGroup functionGroup = groupList.get(i);
                if (CollectionsUtil.isEmpty(functionGroup.getAppList())){
                    // Stepping i back keeps the next child, which has shifted into slot i, from
                    // being skipped.
                    groupList.remove(i);
                    i--;
                } else {
                    // Prevents the parent from being added once per non-empty child.
                    if (!vos.contains(item)) {
                        vos.add(item);
                    }
                }
            }
        }

        List<FunctionGroupNavi> navis = new ArrayList<>();
        for (FunctionGroup functionGroup : vos){
            navis.add(aceToNavi(functionGroup));
        }
        return new Pair<>(vos, navis);
    }

    @Mappings({
    })
    public abstract List<FunctionEntity> vosToDbs(List<FunctionDetail> functions);

    @Mappings({
    })
    public abstract FunctionDetail dbToVo(FunctionEntity functionEntity);

    @Mappings({
    })
    public abstract List<FunctionDetail> dbToVos(List<FunctionEntity> functionEntities);

    public abstract List<SmallAppEntity> aceToDbs(ArrayList<SmallAppInfo> smallAppInfos);

    @Mappings({
    })
    public abstract SmallAppInfo dbToVo(SmallAppEntity smallAppOptionEntity);

    /**
     * These pairs turn nested values into JSON text for entity columns and back again. The
     * implementation picks each one by its parameter and return types.
     */
    public String smallAppToStr(SmallAppVo entity){
        return Jsons.toJson(entity);
    }

    public SmallAppVo strToSmallApp(String str){
        return Jsons.fromJson(str, SmallAppVo.class);
    }

    public String smallAppConfigToStr(SmallAppInfo.ConfigBean config){
        return Jsons.toJson(config);
    }

    public SmallAppInfo.ConfigBean strToSmallAppConfig(String str){
        return Jsons.fromJson(str, SmallAppInfo.ConfigBean.class);
    }

    public ArrayList<String> strToTags(String str){
        return Jsons.fromJson(str, new TypeToken<ArrayList<String>>(){}.getType());
    }

    public String tagsToStr(ArrayList<String> tags){
        return Jsons.toJson(tags);
    }
}
