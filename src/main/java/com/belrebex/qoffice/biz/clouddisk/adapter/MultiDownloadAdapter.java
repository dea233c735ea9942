/*
 * Pages through a list of files in a ViewPager, with one fragment per file at the same index. Each
 * page starts as a DownloadFragment, and updateItem swaps a page for a ReaderFragment when the
 * file is ready. getItemPosition always answers POSITION_NONE, so notifyDataSetChanged makes the
 * pager rebuild every page from the fragments list.
 */
package com.belrebex.qoffice.biz.clouddisk.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;

import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.filestorage.FileStorageInterface;
import com.belrebex.qoffice.biz.clouddisk.download.DownloadFragment;
import com.belrebex.qoffice.biz.clouddisk.download.ReaderFragment;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;

import java.util.ArrayList;

public class MultiDownloadAdapter extends FragmentStatePagerAdapter {
    /**
     * Kept index-aligned with diskFileInfoVos; getItem and getCount read only this list.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<? extends BaseFileInfo> diskFileInfoVos = new ArrayList<>();
    private String groupToken;
    private long orgId;
    private long shareId;
    private int shareType;
    private long groupId;

    public MultiDownloadAdapter(String grouptoken, long groupId, long orgId, int type, long shareId, FragmentManager fm, ArrayList<? extends BaseFileInfo> diskFileInfoVos, boolean needDownload) {
        super(fm);
        // The caller's list is stored by reference and the fragments are built from it once, so
        // later changes to that list are not reflected in the pages.
        this.diskFileInfoVos = diskFileInfoVos;
        this.groupToken = grouptoken;
        this.orgId = orgId;
        this.shareId = shareId;
        this.shareType = type;
        this.groupId = groupId;

        //初始化每一页对应的Fragment
        for(BaseFileInfo fileInfo : diskFileInfoVos) {
            fragments.add(DownloadFragment.newInstance(groupToken, groupId, fileInfo, true, needDownload));
        }
    }

    /**
     * 更新某一项数据
     * 该操作会让所有的item都刷新
     */
    public void updateItem(long id, int position, String path, boolean needDownload) {
        // Only the upper bound is checked; a negative position makes the get below throw.
        if(position >= diskFileInfoVos.size()) {
            return;
        }
        BaseFileInfo fileInfo = diskFileInfoVos.get(position);
        if(null == fileInfo) {
            return;
        }
        ReaderFragment fragment = null;
        // When the given page is not the file with this id, every file is scanned; with duplicate
        // ids the last match wins, e.g. id 7 at indexes 1 and 4 replaces page 4.
        if(id==fileInfo.id) {
            fragment = openReadFile(needDownload, path, fileInfo);
        } else {//当前页不是下载的文件时，按id查找对应的页
            for(int i=0; i<diskFileInfoVos.size(); i++) {
                if(id == diskFileInfoVos.get(i).id) {
                    position = i;
                    fragment = openReadFile(needDownload, path, diskFileInfoVos.get(i));
                }
            }

        }

        // A null fragment, from no matching id or an empty resolved path, leaves the pages
        // unchanged.
        if(null == fragment) {
            return;
        }
        fragments.set(position, fragment);
        getItemPosition(fragment);//打开了另一个文件
        notifyDataSetChanged();
    }

    private ReaderFragment openReadFile(boolean needDownload, String path, BaseFileInfo fileInfo) {
        ReaderFragment fragment;
        if (needDownload) {//使用分区模式下载的文件，集成分区助手
            // The given path is resolved through FileStorageInterface; an empty result shows a
            // toast and yields null.
            path = FileStorageInterface.getFile(path);
            if (TextUtils.isEmpty(path)) {
                ToastUtil.show(ApplicationContext.getInstance(), "文件已损坏，请退出后重试");
                return null;
            }
            fragment = ReaderFragment.newInstance(groupToken, groupId, orgId, shareType, shareId, path, fileInfo);
        } else {
            // Same construction as above, using the path exactly as given.
            fragment = ReaderFragment.newInstance(groupToken, groupId, orgId, shareType, shareId, path, fileInfo);
        }
        return fragment;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        if(CollectionsUtil.isNotEmpty(fragments)) {
            return fragments.size();
        }
        return 0;
    }


    /**
     * for invalidate all views
     */
    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager drop and recreate them all, which is what
        // lets a replaced fragment appear.
        return POSITION_NONE;
    }
}
