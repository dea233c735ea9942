/*
 * Converts app descriptors among shortcut types, the AppInfoVo view model and the AppInfoEntity
 * database row. MapStruct generates the abstract methods, and Mappers.getMapper loads that
 * implementation into the shared INSTANCE; voToEntity and voToEntitys add what plain copying
 * cannot: pinyin search keys, org and app type, and hot and new flags gated by AppCenterManager.
 * Target fields with no matching source are skipped without a warning.
 */
package com.belrebex.qoffice.biz.enterpriseserve.model.mapper;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.belrebex.base.core.db.entity.AppInfoEntity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.pinyin.PinyinSearchUtil;
import com.belrebex.protocol.homepage.ShortCutVo;
import com.belrebex.qoffice.biz.appcenter.data.AppCenterManager;
import com.belrebex.qoffice.biz.enterpriseserve.model.AppInfoVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;

import java.util.ArrayList;
import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.ReportingPolicy;
import org.mapstruct.factory.Mappers;

@Mapper(unmappedTargetPolicy = ReportingPolicy.IGNORE)
public abstract class EnterpriseServiceMapper {
    public static EnterpriseServiceMapper INSTANCE = Mappers.getMapper(EnterpriseServiceMapper.class);

    /**
     * Created on the first voToEntity call and reused afterwards; since INSTANCE is static, all
     * callers share it.
     */
    private AppCenterManager mAppCenterManager;

    @Mappings({})
    public abstract AppInfoVo appInfoToVO(ShortCutVo shortCutVo);

    @Mappings({})
    public abstract AppInfoVo appInfoToVo(AppInfoEntity appInfoEntity);

    /**
     * bgColor is excluded, so entities built here never get it from the vo.
     */
    @Mappings({
            @Mapping(target = "bgColor", ignore = true)
    })
    public abstract AppInfoEntity appInfovoToEntity(AppInfoVo appInfoVo);

    @Mappings({})
    public abstract AppInfoVo entityToVo(AppInfoEntity appInfoEntity);

    /**
     * Overwrites the copied orgId with the argument and derives both pinyin keys from the name.
     * isHot and isNew become 1 only when the vo flag and the AppCenterManager check both hold: a
     * vo marked new whose appId isShowNew rejects is stored as 0.
     */
    public AppInfoEntity voToEntity(final AppInfoVo appInfoVo, long orgId) {
        if (mAppCenterManager == null) {
            mAppCenterManager = new AppCenterManager();
        }
        AppInfoEntity appInfoEntity = appInfovoToEntity(appInfoVo);
        appInfoEntity.setShortPinYin(PinyinSearchUtil.getFirstSpell(appInfoVo.getName()));
        appInfoEntity.setPinYin(PinyinSearchUtil.getPinyin2(appInfoVo.getName()));
        appInfoEntity.setOrgId(orgId);
        appInfoEntity.setIsHot(mAppCenterManager.isShowHot(appInfoVo.getAppId()) && appInfoVo.isHot() ? 1 : 0);
        appInfoEntity.setIsNew(mAppCenterManager.isShowNew(appInfoVo.getAppId()) && appInfoVo.isNew() ? 1 : 0);
        return appInfoEntity;
    }

    /**
     * Sets type on each entity after voToEntity, replacing the vo's appType; input rejected by
     * CollectionsUtil.isNotEmpty yields a new empty list.
     */
    public List<AppInfoEntity> voToEntitys(List<AppInfoVo> appInfoVos, final long orgId, final int type) {
        List<AppInfoEntity> appInfoEntityList = new ArrayList<>();
        if (CollectionsUtil.isNotEmpty(appInfoVos)) {
            appInfoEntityList =
                    Stream.of(appInfoVos).map(new Function<AppInfoVo, AppInfoEntity>() {
                        @Override
                        public AppInfoEntity apply(AppInfoVo appInfoVo) {
                            AppInfoEntity entity = voToEntity(appInfoVo, orgId);
                            entity.setAppType(type);
                            return entity;
                        }
                    }).toList();
        }
        return appInfoEntityList;
    }

    public List<AppInfoVo> entityToVos(List<AppInfoEntity> entityList) {
        List<AppInfoVo> appInfoVos = new ArrayList<>();
        if(CollectionsUtil.isNotEmpty(entityList)) {
            appInfoVos = Stream.of(entityList).map(this::entityToVo).toList();
        }
        return appInfoVos;
    }

    @Mappings({})
    public abstract AppInfoVo shortcutToVo(Shortcut shortcut);

    @Mappings({})
    public abstract List<AppInfoVo> shortcutToVo(List<Shortcut> shortcuts);
}
