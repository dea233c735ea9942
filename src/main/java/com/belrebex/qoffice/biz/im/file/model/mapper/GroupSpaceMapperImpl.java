/*
 * Converts group-space data between its forms: directory and file protocol structs become
 * GroupSpaceFileEntity rows, rows become GroupSpaceFileVo view objects, view objects become plain
 * BaseFileInfo, and DiskUploadVo becomes FileUploadBaseInfo. Each list method loops over its
 * single-item twin, so a null list gives null and a null element gives a null entry in the same
 * place. Nothing is kept between calls: each call builds new objects and reads its source only
 * through getters.
 */
package com.belrebex.qoffice.biz.im.file.model.mapper;

import com.belrebex.base.core.db.entity.GroupSpaceFileEntity;
import com.belrebex.protocol.fileoptstruct.FileUploadBaseInfo;
import com.belrebex.protocol.groupspacestruct.GroupSpaceDirInfo;
import com.belrebex.protocol.groupspacestruct.GroupSpaceFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskUploadVo;
import com.belrebex.qoffice.biz.im.file.model.GroupSpaceFileVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Field-by-field copies between group-space structs, entities and view objects, in the form
 * MapStruct generates for GroupSpaceMapper; a null source maps to null.
 */
public class GroupSpaceMapperImpl extends GroupSpaceMapper {

    /**
     * The groupToken, userName and thumbUrl of the result are not set here and keep the defaults a
     * new GroupSpaceFileVo has.
     */
    @Override
    public GroupSpaceFileVo entityToVo(GroupSpaceFileEntity entity) {
        if ( entity == null ) {
            return null;
        }

        GroupSpaceFileVo groupSpaceFileVo = new GroupSpaceFileVo();

        // The id is copied only when the row has one, so a row without an id yields a view object
        // whose id is left as the constructor set it.
        if ( entity.getId() != null ) {
            groupSpaceFileVo.setId( entity.getId() );
        }
        groupSpaceFileVo.setDirId( entity.getDirId() );
        groupSpaceFileVo.setFileSize( entity.getFileSize() );
        groupSpaceFileVo.setTime( entity.getTime() );
        groupSpaceFileVo.setName( entity.getName() );
        groupSpaceFileVo.setMimeType( entity.getMimeType() );
        groupSpaceFileVo.setHashval( entity.getHashval() );
        groupSpaceFileVo.setUid( entity.getUid() );
        groupSpaceFileVo.setStatus( entity.getStatus() );
        groupSpaceFileVo.setUploadUrl( entity.getUploadUrl() );
        groupSpaceFileVo.setLocalPath( entity.getLocalPath() );
        groupSpaceFileVo.setCurrentSize( entity.getCurrentSize() );
        groupSpaceFileVo.isDir = entity.getIsDir();
        // groupId and sendMsg are declared on GroupSpaceFileVo rather than BaseFileInfo, so they
        // are assigned on the subclass fields.
        groupSpaceFileVo.groupId = entity.getGroupId();
        groupSpaceFileVo.sendMsg = entity.getSendMsg();

        return groupSpaceFileVo;
    }

    @Override
    public List<GroupSpaceFileVo> entityToVo(List<GroupSpaceFileEntity> list) {
        if ( list == null ) {
            return null;
        }

        // The result is presized to the input and keeps its order, and a null row maps to a null
        // entry through the single-row method.
        List<GroupSpaceFileVo> list1 = new ArrayList<GroupSpaceFileVo>( list.size() );
        for ( GroupSpaceFileEntity groupSpaceFileEntity : list ) {
            list1.add( entityToVo( groupSpaceFileEntity ) );
        }

        return list1;
    }

    /**
     * A folder becomes an entity whose dirId is the folder's parent id; no size, MIME type or hash
     * is read from the dir struct, so those stay at the entity's defaults.
     */
    @Override
    public GroupSpaceFileEntity dirAceToEntity(GroupSpaceDirInfo ace) {
        if ( ace == null ) {
            return null;
        }

        GroupSpaceFileEntity groupSpaceFileEntity = new GroupSpaceFileEntity();

        groupSpaceFileEntity.setDirId( ace.getParentId() );
        groupSpaceFileEntity.setId( ace.getId() );
        groupSpaceFileEntity.setTime( ace.getTime() );
        groupSpaceFileEntity.setName( ace.getName() );
        groupSpaceFileEntity.setUid( ace.getUid() );

        return groupSpaceFileEntity;
    }

    /**
     * A file keeps its own dirId, and only these eight fields are copied: status, upload URL,
     * local path, current size and group id stay at the entity's defaults.
     */
    @Override
    public GroupSpaceFileEntity fileAceToEntity(GroupSpaceFileInfo ace) {
        if ( ace == null ) {
            return null;
        }

        GroupSpaceFileEntity groupSpaceFileEntity = new GroupSpaceFileEntity();

        groupSpaceFileEntity.setId( ace.getId() );
        groupSpaceFileEntity.setDirId( ace.getDirId() );
        groupSpaceFileEntity.setTime( ace.getTime() );
        groupSpaceFileEntity.setName( ace.getName() );
        groupSpaceFileEntity.setFileSize( ace.getFileSize() );
        groupSpaceFileEntity.setMimeType( ace.getMimeType() );
        groupSpaceFileEntity.setHashval( ace.getHashval() );
        groupSpaceFileEntity.setUid( ace.getUid() );

        return groupSpaceFileEntity;
    }

    @Override
    public ArrayList<BaseFileInfo> toBaseFileInfo(List<GroupSpaceFileVo> spaceBos) {
        if ( spaceBos == null ) {
            return null;
        }

        // Unlike the entity list this one is not presized, and a null view object still adds a
        // null entry at its position.
        ArrayList<BaseFileInfo> arrayList = new ArrayList<BaseFileInfo>();
        for ( GroupSpaceFileVo groupSpaceFileVo : spaceBos ) {
            arrayList.add( toBaseFileInfo( groupSpaceFileVo ) );
        }

        return arrayList;
    }

    /**
     * The result is a plain BaseFileInfo, so groupId, groupToken and sendMsg are dropped; userName
     * and thumbUrl, which entityToVo never sets, are copied here.
     */
    @Override
    public BaseFileInfo toBaseFileInfo(GroupSpaceFileVo source) {
        if ( source == null ) {
            return null;
        }

        BaseFileInfo baseFileInfo = new BaseFileInfo();

        baseFileInfo.setId( source.getId() );
        baseFileInfo.setDirId( source.getDirId() );
        baseFileInfo.setFileSize( source.getFileSize() );
        baseFileInfo.setTime( source.getTime() );
        baseFileInfo.setName( source.getName() );
        baseFileInfo.setMimeType( source.getMimeType() );
        baseFileInfo.setHashval( source.getHashval() );
        baseFileInfo.setUid( source.getUid() );
        baseFileInfo.setUserName( source.getUserName() );
        baseFileInfo.setStatus( source.getStatus() );
        baseFileInfo.setUploadUrl( source.getUploadUrl() );
        baseFileInfo.setLocalPath( source.getLocalPath() );
        baseFileInfo.setCurrentSize( source.getCurrentSize() );
        baseFileInfo.setDir( source.isDir() );
        baseFileInfo.setThumbUrl( source.getThumbUrl() );

        return baseFileInfo;
    }

    /**
     * Only name, MIME type, hash and size go into the upload info; no other field of the
     * DiskUploadVo is read.
     */
    @Override
    public FileUploadBaseInfo toUploadInfo(DiskUploadVo uploadVo) {
        if ( uploadVo == null ) {
            return null;
        }

        FileUploadBaseInfo fileUploadBaseInfo = new FileUploadBaseInfo();

        fileUploadBaseInfo.setName( uploadVo.getName() );
        fileUploadBaseInfo.setMimeType( uploadVo.getMimeType() );
        fileUploadBaseInfo.setHashval( uploadVo.getHashval() );
        fileUploadBaseInfo.setFileSize( uploadVo.getFileSize() );

        return fileUploadBaseInfo;
    }

    @Override
    public ArrayList<FileUploadBaseInfo> toUploadInfo(List<DiskUploadVo> uploadVos) {
        if ( uploadVos == null ) {
            return null;
        }

        // Same shape as the other list methods: order kept, one entry per input, null input
        // entries become null.
        ArrayList<FileUploadBaseInfo> arrayList = new ArrayList<FileUploadBaseInfo>();
        for ( DiskUploadVo diskUploadVo : uploadVos ) {
            arrayList.add( toUploadInfo( diskUploadVo ) );
        }

        return arrayList;
    }
}
