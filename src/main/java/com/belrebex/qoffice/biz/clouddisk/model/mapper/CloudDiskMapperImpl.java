/*
 * Converts between cloud-disk database entities, protocol structures and the view objects the UI
 * uses, copying one field at a time. Each single-object method returns null for a null input and
 * otherwise fills a fresh target from the source's getters. Each list method returns null for a
 * null list and otherwise passes every element, in order, through its single-object counterpart,
 * so a null element becomes a null entry at the same position. Some conversions rename fields on
 * the way (an entity's md5 becomes hashval, for example), and any field not copied keeps the
 * target type's default.
 */
package com.belrebex.qoffice.biz.clouddisk.model.mapper;

import com.belrebex.base.core.db.entity.CloudDiskFileEntity;
import com.belrebex.base.core.db.entity.CloudDiskSpaceEntity;
import com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupUser;
import com.belrebex.protocol.clouddiskstruct.CloudDiskUploadInfo;
import com.belrebex.protocol.fileoptstruct.FileUploadBaseInfo;
import com.belrebex.protocol.yunpansearch.FileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.CloudDiskSpaceVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskUploadVo;
import com.belrebex.qoffice.biz.clouddisk.model.ShareGroupUserVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the abstract conversions declared by CloudDiskMapper and holds no state of its own.
 */
public class CloudDiskMapperImpl extends CloudDiskMapper {
    /**
     * Copies only uid, name and type from the share-group member; nothing else on the source is
     * read.
     */
    @Override
    public ShareGroupUserVo ace2Vo(CloudDiskOrgShareGroupUser source) {
        if ( source == null ) {
            return null;
        }

        ShareGroupUserVo shareGroupUserVo = new ShareGroupUserVo();

        shareGroupUserVo.setUid( source.getUid() );
        shareGroupUserVo.setName( source.getName() );
        shareGroupUserVo.setType( source.getType() );

        return shareGroupUserVo;
    }

    /**
     * Returns a new ArrayList even for an empty input; a null element goes through the
     * single-member overload and lands in the result as null, keeping indexes aligned with the
     * input.
     */
    @Override
    public ArrayList<ShareGroupUserVo> ace2Vo(List<CloudDiskOrgShareGroupUser> list) {
        if ( list == null ) {
            return null;
        }

        ArrayList<ShareGroupUserVo> arrayList = new ArrayList<ShareGroupUserVo>();
        for ( CloudDiskOrgShareGroupUser cloudDiskOrgShareGroupUser : list ) {
            arrayList.add( ace2Vo( cloudDiskOrgShareGroupUser ) );
        }

        return arrayList;
    }

    /**
     * Entity and view object use the same names here, so this is a straight copy of eleven space
     * attributes, storageSize and openSafe among them.
     */
    @Override
    public CloudDiskSpaceVo entity2CloudDiskSpaceVo(CloudDiskSpaceEntity source) {
        if ( source == null ) {
            return null;
        }

        CloudDiskSpaceVo cloudDiskSpaceVo = new CloudDiskSpaceVo();

        cloudDiskSpaceVo.setShareId( source.getShareId() );
        cloudDiskSpaceVo.setOrgId( source.getOrgId() );
        cloudDiskSpaceVo.setChatGroupId( source.getChatGroupId() );
        cloudDiskSpaceVo.setDeptId( source.getDeptId() );
        cloudDiskSpaceVo.setShareType( source.getShareType() );
        cloudDiskSpaceVo.setName( source.getName() );
        cloudDiskSpaceVo.setCreatorId( source.getCreatorId() );
        cloudDiskSpaceVo.setCreatorName( source.getCreatorName() );
        cloudDiskSpaceVo.setOptType( source.getOptType() );
        cloudDiskSpaceVo.setStorageSize( source.getStorageSize() );
        cloudDiskSpaceVo.setOpenSafe( source.getOpenSafe() );

        return cloudDiskSpaceVo;
    }

    /**
     * Applies the same null and per-element rules as the other list conversions.
     */
    @Override
    public ArrayList<CloudDiskSpaceVo> entity2CloudDiskSpaceVos(List<CloudDiskSpaceEntity> list) {
        if ( list == null ) {
            return null;
        }

        ArrayList<CloudDiskSpaceVo> arrayList = new ArrayList<CloudDiskSpaceVo>();
        for ( CloudDiskSpaceEntity cloudDiskSpaceEntity : list ) {
            arrayList.add( entity2CloudDiskSpaceVo( cloudDiskSpaceEntity ) );
        }

        return arrayList;
    }

    /**
     * Several fields are renamed: md5 becomes hashval, parentId becomes dirId, fileId becomes id,
     * total becomes fileSize and uploadSize becomes currentSize. An entity with total 2048 and
     * uploadSize 512 therefore yields fileSize 2048 and currentSize 512.
     */
    @Override
    public DiskFileInfoVo entity2CloudDiskFileInfo(CloudDiskFileEntity source) {
        if ( source == null ) {
            return null;
        }

        DiskFileInfoVo diskFileInfoVo = new DiskFileInfoVo();

        diskFileInfoVo.setHashval( source.getMd5() );
        diskFileInfoVo.setDirId( source.getParentId() );
        diskFileInfoVo.setId( source.getFileId() );
        diskFileInfoVo.setFileSize( source.getTotal() );
        diskFileInfoVo.setCurrentSize( source.getUploadSize() );
        diskFileInfoVo.setThumbUrl( source.getThumbUrl() );
        diskFileInfoVo.setName( source.getName() );
        diskFileInfoVo.setShareId( source.getShareId() );
        diskFileInfoVo.setOrgId( source.getOrgId() );
        diskFileInfoVo.setShareType( source.getShareType() );
        diskFileInfoVo.setTime( source.getTime() );
        diskFileInfoVo.setDownloadUrl( source.getDownloadUrl() );
        diskFileInfoVo.setIsDir( source.getIsDir() );
        diskFileInfoVo.setUid( source.getUid() );
        diskFileInfoVo.setUserName( source.getUserName() );
        diskFileInfoVo.setLocalPath( source.getLocalPath() );
        diskFileInfoVo.setMimeType( source.getMimeType() );
        diskFileInfoVo.setUploadUrl( source.getUploadUrl() );
        diskFileInfoVo.setStatus( source.getStatus() );
        diskFileInfoVo.setSafeOptType( source.getSafeOptType() );
        // These three values are written straight to the view object's fields instead of through
        // setters.
        diskFileInfoVo.isSafe = source.getIsSafe();
        diskFileInfoVo.isAdmin = source.getIsAdmin();
        diskFileInfoVo.optType = source.getOptType();

        return diskFileInfoVo;
    }

    /**
     * Unlike the other list conversions, this one sizes the backing array to the input length up
     * front and is declared to return a plain List.
     */
    @Override
    public List<DiskFileInfoVo> entity2CloudDiskFileInfos(List<CloudDiskFileEntity> list) {
        if ( list == null ) {
            return null;
        }

        List<DiskFileInfoVo> list1 = new ArrayList<DiskFileInfoVo>( list.size() );
        for ( CloudDiskFileEntity cloudDiskFileEntity : list ) {
            list1.add( entity2CloudDiskFileInfo( cloudDiskFileEntity ) );
        }

        return list1;
    }

    /**
     * Only name, mimeType, hashval and fileSize reach the upload structure; the view object's
     * fileId and uploadUrl are not carried over.
     */
    @Override
    public FileUploadBaseInfo DiskUploadVo2Ace(DiskUploadVo vo) {
        if ( vo == null ) {
            return null;
        }

        FileUploadBaseInfo fileUploadBaseInfo = new FileUploadBaseInfo();

        fileUploadBaseInfo.setName( vo.getName() );
        fileUploadBaseInfo.setMimeType( vo.getMimeType() );
        fileUploadBaseInfo.setHashval( vo.getHashval() );
        fileUploadBaseInfo.setFileSize( vo.getFileSize() );

        return fileUploadBaseInfo;
    }

    @Override
    public ArrayList<FileUploadBaseInfo> DiskUploadVo2Aces(List<DiskUploadVo> list) {
        if ( list == null ) {
            return null;
        }

        ArrayList<FileUploadBaseInfo> arrayList = new ArrayList<FileUploadBaseInfo>();
        for ( DiskUploadVo diskUploadVo : list ) {
            arrayList.add( DiskUploadVo2Ace( diskUploadVo ) );
        }

        return arrayList;
    }

    /**
     * Carries six upload attributes into a DiskUploadVo, including the fileId and uploadUrl that
     * DiskUploadVo2Ace leaves out.
     */
    @Override
    public DiskUploadVo ace2DiskUploadVo(CloudDiskUploadInfo info) {
        if ( info == null ) {
            return null;
        }

        DiskUploadVo diskUploadVo = new DiskUploadVo();

        diskUploadVo.setFileId( info.getFileId() );
        diskUploadVo.setFileSize( info.getFileSize() );
        diskUploadVo.setName( info.getName() );
        diskUploadVo.setMimeType( info.getMimeType() );
        diskUploadVo.setHashval( info.getHashval() );
        diskUploadVo.setUploadUrl( info.getUploadUrl() );

        return diskUploadVo;
    }

    /**
     * Maps a search hit: fileKey becomes hashval, parentId becomes dirId and gmtTime becomes time.
     * Fields the hit does not supply, such as mimeType, downloadUrl, status and localPath, keep
     * DiskFileInfoVo's defaults. This is why the search screen looks localPath up in the local
     * database before opening a file.
     */
    @Override
    public DiskFileInfoVo ace2DiskFileInfoVo(FileInfo info) {
        if ( info == null ) {
            return null;
        }

        DiskFileInfoVo diskFileInfoVo = new DiskFileInfoVo();

        diskFileInfoVo.setHashval( info.getFileKey() );
        diskFileInfoVo.setDirId( info.getParentId() );
        diskFileInfoVo.setId( info.getId() );
        diskFileInfoVo.setTime( info.getGmtTime() );
        diskFileInfoVo.setFileSize( info.getFileSize() );
        diskFileInfoVo.setName( info.getName() );
        diskFileInfoVo.setShareId( info.getShareId() );
        diskFileInfoVo.setOrgId( info.getOrgId() );
        diskFileInfoVo.setShareType( info.getShareType() );
        diskFileInfoVo.setUid( info.getUid() );

        return diskFileInfoVo;
    }

    /**
     * Same null and per-element rules as the other list conversions, applied to search hits.
     */
    @Override
    public ArrayList<DiskFileInfoVo> ace2DiskFileInfoVos(List<FileInfo> list) {
        if ( list == null ) {
            return null;
        }

        ArrayList<DiskFileInfoVo> arrayList = new ArrayList<DiskFileInfoVo>();
        for ( FileInfo fileInfo : list ) {
            arrayList.add( ace2DiskFileInfoVo( fileInfo ) );
        }

        return arrayList;
    }

    /**
     * Same null and per-element rules, applied to upload infos.
     */
    @Override
    public ArrayList<DiskUploadVo> ace2DiskUploadVos(List<CloudDiskUploadInfo> list) {
        if ( list == null ) {
            return null;
        }

        ArrayList<DiskUploadVo> arrayList = new ArrayList<DiskUploadVo>();
        for ( CloudDiskUploadInfo cloudDiskUploadInfo : list ) {
            arrayList.add( ace2DiskUploadVo( cloudDiskUploadInfo ) );
        }

        return arrayList;
    }

    /**
     * Copies the common file attributes into a BaseFileInfo; the view object's share, org and
     * permission fields are not carried over.
     */
    @Override
    public BaseFileInfo toBaseFileInfo(DiskFileInfoVo source) {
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
        // Runs after setDir, so the isDir field ends up holding getIsDir()'s value whatever setDir
        // stored.
        baseFileInfo.isDir = source.getIsDir();

        return baseFileInfo;
    }

    /**
     * List form of the conversion above, with the same null handling.
     */
    @Override
    public ArrayList<BaseFileInfo> toBaseFileInfo(List<DiskFileInfoVo> list) {
        if ( list == null ) {
            return null;
        }

        ArrayList<BaseFileInfo> arrayList = new ArrayList<BaseFileInfo>();
        for ( DiskFileInfoVo diskFileInfoVo : list ) {
            arrayList.add( toBaseFileInfo( diskFileInfoVo ) );
        }

        return arrayList;
    }
}
