/*
 * Converts group-space records between the database entity, the view object, the protocol
 * directory and file records, the base file info and the upload records. MapStruct generates the
 * bodies of the abstract methods. The hand-written list overloads run the generated single-item
 * conversion on each record, then stamp the group id and the directory flag on it.
 * diskUploadVoToDb builds an entity by hand, and its status depends on whether an upload URL is
 * present.
 */
package com.belrebex.qoffice.biz.im.file.model.mapper;

import android.text.TextUtils;

import com.belrebex.base.core.db.entity.GroupSpaceFileEntity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.protocol.fileoptstruct.FileUploadBaseInfo;
import com.belrebex.protocol.groupspacestruct.GroupSpaceDirInfo;
import com.belrebex.protocol.groupspacestruct.GroupSpaceFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileState;
import com.belrebex.qoffice.biz.clouddisk.model.DiskUploadVo;
import com.belrebex.qoffice.biz.im.file.model.GroupSpaceFileVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;

import java.util.ArrayList;
import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.ReportingPolicy;
import org.mapstruct.factory.Mappers;

/**
 * IGNORE leaves target properties that have no matching source at their defaults without a build
 * warning; the only renamed property in this mapper is parentId to dirId.
 */
@Mapper(unmappedTargetPolicy = ReportingPolicy.IGNORE)
public abstract class GroupSpaceMapper {
    /**
     * Shared instance of the MapStruct-generated implementation, located by Mappers.getMapper when
     * the class loads.
     */
    public static GroupSpaceMapper INSTANCE = Mappers.getMapper(GroupSpaceMapper.class);

    @Mappings({})
    public abstract GroupSpaceFileVo entityToVo(GroupSpaceFileEntity entity);

    public abstract List<GroupSpaceFileVo> entityToVo(List<GroupSpaceFileEntity> list);

    @Mappings({@Mapping(source = "parentId", target = "dirId")})
    public abstract GroupSpaceFileEntity dirAceToEntity(GroupSpaceDirInfo ace);

    /**
     * The returned list is always a new one, empty when CollectionsUtil.isNotEmpty rejects
     * aceList; otherwise each entry is converted, given the passed groupId and marked as a
     * directory, in input order.
     */
    public ArrayList<GroupSpaceFileEntity> dirAceToEntity(long groupId, List<GroupSpaceDirInfo> aceList) {
        ArrayList<GroupSpaceFileEntity> voList = new ArrayList<>();
        if (CollectionsUtil.isNotEmpty(aceList)) {
            for (GroupSpaceDirInfo ace : aceList) {
                GroupSpaceFileEntity vo = dirAceToEntity(ace);
                vo.groupId = groupId;
                vo.isDir = true;
                voList.add(vo);
            }
        }
        return voList;
    }

    public abstract GroupSpaceFileEntity fileAceToEntity(GroupSpaceFileInfo ace);

    /**
     * Same shape as the directory overload, but every entity is marked as a file with isDir false.
     */
    public ArrayList<GroupSpaceFileEntity> fileAceToEntity(long groupId, List<GroupSpaceFileInfo> aceList) {
        ArrayList<GroupSpaceFileEntity> voList = new ArrayList<>();
        if (CollectionsUtil.isNotEmpty(aceList)) {
            for (GroupSpaceFileInfo ace : aceList) {
                GroupSpaceFileEntity vo = fileAceToEntity(ace);
                vo.groupId = groupId;
                vo.isDir = false;
                voList.add(vo);
            }
        }
        return voList;
    }

    public abstract ArrayList<BaseFileInfo> toBaseFileInfo(List<GroupSpaceFileVo> spaceBos);

    public abstract BaseFileInfo toBaseFileInfo(GroupSpaceFileVo source);

    public abstract FileUploadBaseInfo toUploadInfo(DiskUploadVo uploadVo);

    public abstract ArrayList<FileUploadBaseInfo> toUploadInfo(List<DiskUploadVo> uploadVos);

    /**
     * dirId comes from parentId, groupId from cid, uid from the logged-in account and time from
     * the current wall clock; the other fields are copied from uploadVo.
     */
    public GroupSpaceFileEntity diskUploadVoToDb(long cid, long parentId, DiskUploadVo uploadVo) {
        GroupSpaceFileEntity model = new GroupSpaceFileEntity();
        model.isDir = false;
        model.id = uploadVo.fileId;
        model.fileSize = uploadVo.fileSize;
        model.localPath = uploadVo.localPath;
        model.hashval = uploadVo.hashval;
        model.dirId = parentId;
        model.name = uploadVo.name;
        model.time = System.currentTimeMillis();
        model.uploadUrl = uploadVo.uploadUrl;
        model.mimeType = uploadVo.mimeType;
        model.groupId = cid;
        model.uid = AccountManager.getInstance().getUserId();

        // A non-empty uploadUrl gives status WAITING; a null or empty one, both of which
        // TextUtils.isEmpty treats as empty, gives FINISHED.
        if (!TextUtils.isEmpty(uploadVo.uploadUrl)) {
            model.status = DiskFileState.WAITING.value();
        } else {
            model.status = DiskFileState.FINISHED.value();
        }
        return model;
    }
}
