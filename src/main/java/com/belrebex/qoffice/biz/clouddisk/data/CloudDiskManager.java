/*
 * Declares the cloud disk operations as RxJava streams: second-password and file encryption
 * settings, upload steps, public and shared spaces with their members, visibility ranges and
 * admins, collecting, deleting, moving, download URLs, search, listing, renaming, folder creation
 * and reminders. Methods with nothing to return give a Completable that only signals success or
 * failure. The others give an Observable of the result, often a Pair when two values come back
 * together.
 */
package com.belrebex.qoffice.biz.clouddisk.data;

import android.support.v4.util.Pair;

import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.CloudDiskSpaceVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskIndexInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskUploadVo;
import com.belrebex.qoffice.biz.clouddisk.model.ShareGroupUserVo;
import com.belrebex.qoffice.biz.clouddisk.model.VisibleRangeItemVo;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Most methods locate the space by groupId and orgId, often with shareType, then name targets by
 * long ids; getDownUrl takes its fileId as an int, bigSearch takes orgId as a String and
 * smallSearch takes shareType as a String.
 */
public interface CloudDiskManager {

    /**
     * 设置二级密码
     * @param enable true:开启 false:关闭
     */
    Completable setSafe(long groupId, int shareType, long orgId, boolean enable, long fileId);

    /**
     * 加密文件
     */
    Completable setFileSafe(long groupId, int shareType, long orgId, boolean enable, long fileId, long dirId);

    /**
     * 非ui文件
     */
    Observable<DiskFileInfoVo> upload(DiskFileInfoVo info);

    /**
     * ui文件上传处理
     */
    Observable<List<DiskFileInfoVo>> readyUpload(long groupId, int shareType, long orgId, long parentId, String[] files);

    /**
     * 上传完成
     */
    Completable uploadUserEnd(long groupId, int shareType, long orgId, long id, boolean type);

    /**
     * 获取云盘,公共空间数据
     */
    Observable<Pair<Boolean, CloudDiskSpaceVo>> getOrgPublicData(long orgId);

    /**
     * 获取云盘,共享空间数据
     */
    Observable<List<CloudDiskSpaceVo>> getOrgShareData(long orgId);

    /**
     * 获取共享空间用户列表
     */
    Observable<ArrayList<ShareGroupUserVo>> getOrgShareInfo(long orgId, long shareId);

    /**
     * 文件对下载次数的限制
     */
    Observable<Pair<Integer, Integer>> getOrgShareFileOptType(long groupId, int shareType, long orgId, long fileId);

    /**
     * 共享空间操作权限
     */
    Observable<Integer> getOrgShareOptType(long groupId, int shareType, long orgId);

    /**
     * 退出或删除成员
     */
    Completable quitOrDelOrgShareMember(boolean isQuit, long orgId, long uids);

    /**
     * Takes one user as a String uid, like the String uid lists of the admin and visibility
     * methods, while quitOrDelOrgShareMember takes its member as a long.
     */
    Completable transfOrgShareCreator(long groupId, long orgId, String uid);

    /**
     * 空间的添加或编辑
     */
    Observable<CloudDiskSpaceVo> addOrEditOrgShare(boolean isAdd, long groupId, long orgId, String name);

    /**
     * 获取可见范围列表
     */
    Observable<Pair<ArrayList<VisibleRangeItemVo>,ArrayList<VisibleRangeItemVo>>>getOrgDirVisible(long groupId, long orgId);

    /**
     * 添加可见范围
     */
    Completable addOrgDirVisible(long groupId, long orgId, ArrayList<String> uids, ArrayList<Long> dids);

    /**
     * 设置可见范围 空间创建时的时候
     */
    Completable setOrgDirVisible(long groupId, long orgId, ArrayList<String> uids, ArrayList<Long> dids);

    /**
     * 删除可见范围
     */
    Completable delOrgDirVisible(long groupId, long orgId, ArrayList<String> uids, ArrayList<Long> dids);

    /**
     * 获取二维码分享
     */
    Observable<String> shareFile(long groupId, int shareType, long orgId, long fileId);

    /**
     * 写入设置成员角色
     */
    Completable setOrgShareMember(long groupId, long orgId, int type, ArrayList<String> uid);

    /**
     * 获取管理员列表
     */
    Observable<TreeMap<String, String>> getOrgDirAdmin(long orgId, long groupId);

    /**
     * Takes the same arguments as getOrgDirAdmin but returns a Boolean paired with a list of
     * ShareGroupUserVo entries instead of a TreeMap of Strings.
     */
    Observable<Pair<Boolean, List<ShareGroupUserVo>>> getOrgDirAdmin2(long orgId, long groupId);

    /**
     * 添加管理员
     */
    Completable addOrgDirAdmin(long groupId, long orgId, ArrayList<String> uids);

    /**
     * 设置管理员
     */
    Completable setOrgDirAdmin(long groupId, long orgId, ArrayList<String> uids);

    /**
     * 删除管理员
     */
    Completable delOrgDirAdmin(long groupId, long orgId, ArrayList<String> uids);

    /**
     * Acts on a list of long file ids inside the space and folder given by the other arguments,
     * with fileType passed alongside; the Completable carries no result.
     */
    Completable collectFile(int fileType, long groupId, long orgId, int shareType, long shareId, long dirId, ArrayList<Long> fileList);

    /**
     * 删除
     */
    Completable delData(DiskFileInfoVo vo);

    /**
     * Batch form of delData: it takes the listed items from folder dirId in one call and accepts
     * any BaseFileInfo subtype, where the other form takes a single DiskFileInfoVo.
     */
    Completable delData(long groupId, int shareType, long orgId, long dirId, List<? extends BaseFileInfo> fileList);

    /**
     * 移动复制
     * @param targetDirId  目标文件夹
     * @param currentDirId 当前文件夹
     * @param fileList     选择移动的文件
     */
    Completable moveData(long groupId, int shareType, long orgId, long targetDirId, long currentDirId, List<? extends BaseFileInfo> fileList);

    /**
     * 获取上传URL
     */
    Observable<DiskUploadVo> getUploadUrl(DiskFileInfoVo vo);

    /**
     * Takes the same DiskFileInfoVo that getUploadUrl and upload use, plus an isNewSpace flag;
     * completion carries no data.
     */
    Completable cancelUpload(DiskFileInfoVo vo, boolean isNewSpace);

    /**
     * 获取下载URL
     */
    Observable<String> getDownUrl(long groupId, int shareType, long orgId, long dirId, int fileId);

    /**
     * 分享下载URL
     */
    Observable<String> getShareDownUrl(String shareToken, long fileId, long shareId, int accessCode, String sign);

    /**
     * 大搜索
     */
    Observable<List<DiskFileInfoVo>> bigSearch(String orgId, long tag);

    /**
     * 小搜索
     */
    Observable<List<DiskFileInfoVo>> smallSearch(long shareId, long orgId, int fileType, String shareType);

    /**
     * 获取文件列表
     */
    Observable<Pair<DiskFileInfoVo, List<DiskFileInfoVo>>> getFileListForNet(long groupId, int shareType, long orgId, long dirId, int tag);

    /**
     * 获取全部使用大小 判断搜索is enable
     */
    Observable<DiskIndexInfoVo> getAllStorageInfo(ArrayList<Long> orgIds);

    /**
     * 编辑文件名或夹名
     */
    Observable<DiskFileInfoVo> modifyName(boolean isFile, long groupId, int shareType, long orgId, long id, String name);

    /**
     * 新建文件夹
     */
    Observable<DiskFileInfoVo> addDir(long groupId, int shareType, long orgId, long dirId, boolean verify, String name);

    /**
     * 移入空间提醒
     */
    Completable doRemind(long groupId, int shareType, long orgId, long shareId, TreeSet<Integer> typeSet, String content, ArrayList<String> ids);
}
