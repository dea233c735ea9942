/*
 * Converts cloud-disk data between server protocol objects, database entities and view objects.
 * Hand-written methods cover folder, file and space records that need extra context such as orgId,
 * the ace share type, shareId or optType. The abstract methods are implemented by MapStruct's
 * generated subclass, which matches properties by name or through the @Mapping renames. Every
 * hand-written list method delegates to its single-item counterpart, so per-item rules live in one
 * place. The user converters at the end translate between string and numeric user ids.
 */
package com.belrebex.qoffice.biz.clouddisk.model.mapper;

import com.belrebex.base.core.db.entity.CloudDiskFileEntity;
import com.belrebex.base.core.db.entity.CloudDiskSpaceEntity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.protocol.clouddiskstruct.CloudDiskDirInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskFileInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskOrgChatGroupInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupUser;
import com.belrebex.protocol.clouddiskstruct.CloudDiskUploadInfo;
import com.belrebex.protocol.fileoptstruct.FileUploadBaseInfo;
import com.belrebex.protocol.yunpansearch.FileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.CloudDiskSpaceVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskUploadVo;
import com.belrebex.qoffice.biz.clouddisk.model.ShareGroupUserVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;

import java.util.ArrayList;
import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.ReportingPolicy;
import org.mapstruct.factory.Mappers;

/**
 * IGNORE means that, in the generated methods, a target property with no matching source is left
 * at its default instead of being reported.
 */
@Mapper(unmappedTargetPolicy = ReportingPolicy.IGNORE)
public abstract class CloudDiskMapper {

    /**
     * Mappers.getMapper loads the implementation MapStruct generates for this abstract class, and
     * callers reach the abstract methods through this instance.
     */
    public static CloudDiskMapper INSTANCE = Mappers.getMapper(CloudDiskMapper.class);

    //服务器返回的文件夹信息   ---》文件数据库对象
    public CloudDiskFileEntity ace2CloudDiskFileEntity(long orgId, int ace, long shareId, int optType,
            CloudDiskDirInfo info) {
        // A null folder yields null, and the list method below then adds that null to its result
        // as an element.
        if (info == null) {
            return null;
        }
        CloudDiskFileEntity entity = new CloudDiskFileEntity();
        entity.setOrgId(orgId);
        // isDir true marks folder rows. The file overload sets it to false and also fills hash,
        // size, MIME type and thumbnail, which folder rows leave unset.
        entity.setIsDir(true);
        entity.setFileId(info.getId());
        entity.setName(info.getName());
        // For folders the parent comes from getParentId, while the file overload takes it from
        // getDirId.
        entity.setParentId(info.getParentId());
        entity.setShareType(ace);
        entity.setTime(info.getTime());
        entity.setUid(info.getUid());
        entity.setUserName(info.getUserName());
        entity.setShareId(shareId);
        entity.setIsSafe(info.getIsSafe());
        entity.setOptType(optType);
        entity.setIsAdmin(info.getIsAdmin());
        return entity;
    }

    //服务器返回的的文件夹列表信息   ---》文件数据库对象集合
    public ArrayList<CloudDiskFileEntity> dirAce2CloudDiskFileEntitys(long orgId, int ace,
            long shareId, int optType, List<CloudDiskDirInfo> list) {
        ArrayList<CloudDiskFileEntity> arrayList = new ArrayList<>();
        // A null or empty source list yields a new empty list, so this method returns a list in
        // every case.
        if (CollectionsUtil.isEmpty(list)) {
            return arrayList;
        }
        for (CloudDiskDirInfo ds : list) {
            arrayList.add(ace2CloudDiskFileEntity(orgId, ace, shareId, optType, ds));
        }
        return arrayList;
    }

    //服务器返回的文件夹列表信息（文件夹中） ---》文件列表vo类
    public DiskFileInfoVo ace2CloudDiskFileVo(long orgId, int ace, CloudDiskDirInfo info) {
        if (info == null) {
            return null;
        }
        DiskFileInfoVo vo = new DiskFileInfoVo();
        vo.setOrgId(orgId);
        vo.isDir = true;
        vo.isAdmin = info.getIsAdmin();
        vo.setId(info.getId());
        vo.setName(info.getName());
        vo.setDirId(info.getParentId());
        vo.setShareType(ace);
        vo.setTime(info.getTime());
        vo.setUid(info.getUid());
        vo.setUserName(info.getUserName());
        return vo;
    }

    //服务器返回的的文件夹列表信息   ---》文件夹列表Vo类集合
    public ArrayList<DiskFileInfoVo> ace2CloudDiskFileVos(long orgId, int ace,
            List<CloudDiskDirInfo> list) {
        ArrayList<DiskFileInfoVo> arrayList = new ArrayList<>();
        if (CollectionsUtil.isEmpty(list)) {
            return arrayList;
        }
        for (CloudDiskDirInfo ds : list) {
            arrayList.add(ace2CloudDiskFileVo(orgId, ace, ds));
        }
        return arrayList;
    }

    //服务器返回的文件列表信息   ---》文件数据库对象
    public CloudDiskFileEntity ace2CloudDiskFileEntity(long orgId, int ace, long shareId,
            CloudDiskFileInfo info) {
        // Same mapping for plain files. This overload takes no optType, so file rows leave that
        // entity field unset.
        if (info == null) {
            return null;
        }
        CloudDiskFileEntity entity = new CloudDiskFileEntity();
        entity.setOrgId(orgId);
        entity.setIsDir(false);
        entity.setFileId(info.getId());
        entity.setName(info.getName());
        entity.setParentId(info.getDirId());
        entity.setShareType(ace);
        entity.setTime(info.getTime());
        entity.setUid(info.getUid());
        entity.setUserName(info.getUserName());
        // hashval, fileSize and dirId are stored as md5, total and parentId, and
        // entity2CloudDiskFileInfo renames them back when rows are read.
        entity.setMd5(info.getHashval());
        entity.setTotal(info.getFileSize());
        entity.setMimeType(info.getMimeType());
        entity.setShareId(shareId);
        entity.setThumbUrl(info.getThumbnailUrl());
        entity.setSafeOptType(info.getSafeOptType());
        entity.setIsSafe(info.getIsSafe());
        return entity;
    }

    //服务器返回的的文件列表信息   ---》文件数据库对象集合
    public ArrayList<CloudDiskFileEntity> fileAce2CloudDiskFileEntitys(long orgId, int ace,
            long shareId, List<CloudDiskFileInfo> list) {
        ArrayList<CloudDiskFileEntity> arrayList = new ArrayList<>();
        if (CollectionsUtil.isEmpty(list)) {
            return arrayList;
        }
        for (CloudDiskFileInfo cf : list) {
            arrayList.add(ace2CloudDiskFileEntity(orgId, ace, shareId, cf));
        }
        return arrayList;
    }

    //空间数据库对象  ---》空间vo对象
    public abstract CloudDiskSpaceVo entity2CloudDiskSpaceVo(CloudDiskSpaceEntity entity);

    //空间数据库对象集合 ---》 空间vo对象集合
    public abstract ArrayList<CloudDiskSpaceVo> entity2CloudDiskSpaceVos(
            List<CloudDiskSpaceEntity> list);

    //服务器文件数据库对象  ---》服务器列表返回文件对象
    @Mappings({@Mapping(source = "parentId", target = "dirId"),
            @Mapping(source = "fileId", target = "id"),
            @Mapping(source = "uploadSize", target = "currentSize"),
            @Mapping(source = "total", target = "fileSize"),
            @Mapping(source = "md5", target = "hashval")})
    public abstract DiskFileInfoVo entity2CloudDiskFileInfo(CloudDiskFileEntity entitys);

    //服务器文件数据库对象集合 ---》服务器列表返回文件对象集合
    public abstract List<DiskFileInfoVo> entity2CloudDiskFileInfos(List<CloudDiskFileEntity> list);

    /**
     * Search results call the hash fileKey and the timestamp gmtTime; these are mapped onto
     * hashval and time. Same-named properties such as id and fileSize are mapped directly.
     */
    @Mappings({@Mapping(source = "id", target = "id"),
            @Mapping(source = "fileKey", target = "hashval"),
            @Mapping(source = "gmtTime", target = "time"),
            @Mapping(source = "parentId", target = "dirId"),
            @Mapping(source = "fileSize", target = "fileSize")})
    public abstract DiskFileInfoVo ace2DiskFileInfoVo(FileInfo fileInfo);

    /**
     * The generated list method calls ace2DiskFileInfoVo for each element. Under MapStruct's
     * default null handling, a null list returns null, unlike the hand-written list methods here.
     */
    public abstract ArrayList<DiskFileInfoVo> ace2DiskFileInfoVos(List<FileInfo> list);

    /**
     * Overloaded with the single-item version below, which the generated code applies to each
     * element.
     */
    public abstract ArrayList<BaseFileInfo> toBaseFileInfo(List<DiskFileInfoVo> list);

    @Mapping(source = "id", target = "id")
    public abstract BaseFileInfo toBaseFileInfo(DiskFileInfoVo list);

    //可见范围分享群数据对象  ---》分享群空间数据库对象
    public CloudDiskSpaceEntity ace2CloudDiskSpaceEntity(long orgId, int ace,
            CloudDiskOrgShareGroupInfo info) {
        if (info == null) {
            return null;
        }
        CloudDiskSpaceEntity entity = new CloudDiskSpaceEntity();
        entity.setOrgId(orgId);
        // The group's server id is stored as shareId. Creator fields are filled for shared groups
        // but not for chat-group spaces.
        entity.setShareId(info.getId());
        entity.setName(info.getName());
        entity.setCreatorId(info.getCreatorId());
        entity.setCreatorName(info.getCreatorName());
        entity.setOptType(info.getOptType());
        entity.setStorageSize(info.getStorageSize());
        entity.setShareType(ace);
        return entity;
    }

    //可见范围分享群数据对象集合  ---》分享群空间数据库对象集合
    public ArrayList<CloudDiskSpaceEntity> ace2CloudDiskSpaceEntitys(long orgId, int ace,
            List<CloudDiskOrgShareGroupInfo> list) {
        ArrayList<CloudDiskSpaceEntity> arrayList = new ArrayList<>();
        if (CollectionsUtil.isEmpty(list)) {
            return arrayList;
        }
        for (CloudDiskOrgShareGroupInfo entity : list) {
            arrayList.add(ace2CloudDiskSpaceEntity(orgId, ace, entity));
        }
        return arrayList;
    }

    //可见范围群聊空间数据对象  ---》群聊空间数据库对象
    public CloudDiskSpaceEntity ace2CloudDiskGroupEntity(long orgId, int ace,
            CloudDiskOrgChatGroupInfo info) {
        if (info == null) {
            return null;
        }
        CloudDiskSpaceEntity entity = new CloudDiskSpaceEntity();
        entity.setOrgId(orgId);
        entity.setShareId(info.getId());
        entity.setName(info.getName());
        entity.setOptType(info.getOptType());
        entity.setStorageSize(info.getStorageSize());
        entity.setShareType(ace);
        // Chat-group spaces also carry deptId, chatGroupId and openSafe, and have no creator
        // fields.
        entity.setDeptId(info.getDeptId());
        entity.setChatGroupId(info.getChatGroupId());
        entity.setOpenSafe(info.getOpenSafe());
        entity.setOpenSafe(info.getOpenSafe());
        return entity;
    }

    //可见范围群聊空间数据对象集合  ---》群聊空间数据库对象集合
    public ArrayList<CloudDiskSpaceEntity> ace2CloudDiskGroupEntitys(long orgId, int ace,
            List<CloudDiskOrgChatGroupInfo> list) {
        ArrayList<CloudDiskSpaceEntity> arrayList = new ArrayList<>();
        if (CollectionsUtil.isEmpty(list)) {
            return arrayList;
        }
        for (CloudDiskOrgChatGroupInfo entity : list) {
            arrayList.add(ace2CloudDiskGroupEntity(orgId, ace, entity));
        }
        return arrayList;
    }

    /**
     * Overloaded by argument type, for a single user or a list; the generated list version maps
     * each element through the single one.
     */
    public abstract ShareGroupUserVo ace2Vo(CloudDiskOrgShareGroupUser data);

    public abstract ArrayList<ShareGroupUserVo> ace2Vo(List<CloudDiskOrgShareGroupUser> datas);

    /**
     * Reads the server's upload reply into DiskUploadVo by matching property names;
     * DiskUploadVo2Ace maps in the other direction.
     */
    public abstract DiskUploadVo ace2DiskUploadVo(CloudDiskUploadInfo uploadVo);

    public abstract ArrayList<DiskUploadVo> ace2DiskUploadVos(List<CloudDiskUploadInfo> uploadVo);

    public abstract FileUploadBaseInfo DiskUploadVo2Ace(DiskUploadVo uploadVo);

    public abstract ArrayList<FileUploadBaseInfo> DiskUploadVo2Aces(List<DiskUploadVo> uploadVo);

    public UserVo toUserVo(ShareGroupUserVo shareUserVo) {
        UserVo userVo = new UserVo();
        // Long.valueOf throws NumberFormatException when uid is null or not a decimal number. For
        // example, "1024" becomes 1024, and toShareUserVo turns it back into "1024".
        userVo.uid = Long.valueOf(shareUserVo.uid);
        userVo.name = shareUserVo.name;
        return userVo;
    }

    public ArrayList<UserVo> toUserVos(ArrayList<ShareGroupUserVo> shareUserVos) {
        ArrayList<UserVo> userVos = new ArrayList<>();
        // Null or empty input gives an empty list. A null element would fail inside toUserVo when
        // its uid is read.
        if (CollectionsUtil.isNotEmpty(shareUserVos)) {
            for (ShareGroupUserVo shareUserVo : shareUserVos) {
                userVos.add(toUserVo(shareUserVo));
            }
        }
        return userVos;
    }

    public ShareGroupUserVo toShareUserVo(UserVo userVo) {
        ShareGroupUserVo shareUserVo = new ShareGroupUserVo();
        shareUserVo.uid = String.valueOf(userVo.uid);
        shareUserVo.name = userVo.name;
        return shareUserVo;
    }

    public ArrayList<ShareGroupUserVo> toShareUserVos(ArrayList<UserVo> userVos) {
        ArrayList<ShareGroupUserVo> shareUserVos = new ArrayList<>();
        if (CollectionsUtil.isNotEmpty(userVos)) {
            for (UserVo userVo : userVos) {
                shareUserVos.add(toShareUserVo(userVo));
            }
        }
        return shareUserVos;
    }
}
