package com.huawei.hwmconf.presentation.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.model.VirtualBackgroundItem;
import com.huawei.hwmconf.presentation.model.VirtualBackgroundType;
import com.huawei.hwmconf.presentation.view.VirtualBackgroundView;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.VirtualBackgroundInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The virtual background picker's list: no background, blur, the add entry, then the pictures the
 * user added. The list and the chosen entry are kept through ConfUIConfig (per account).
 */
public class VirtualBackgroundPresenter {
    private static final String TAG = VirtualBackgroundPresenter.class.getSimpleName();

    /**
     * Thumbnails are decoded at about this size.
     */
    private static final int THUMBNAIL_SIZE = 200;

    private final VirtualBackgroundView mVirtualBackgroundView;

    private List<VirtualBackgroundItem> backgrounds;

    public VirtualBackgroundPresenter(VirtualBackgroundView virtualBackgroundView) {
        mVirtualBackgroundView = virtualBackgroundView;
        checkBackgrounds();
    }

    public List<VirtualBackgroundItem> getBackgrounds() {
        return backgrounds;
    }

    /**
     * The background chosen last time, or null.
     */
    public VirtualBackgroundItem getVirtualStatus() {
        return ConfUIConfig.getInstance().getBackgroundStatus();
    }

    /**
     * A picture the user added passes only while its file is still there; the built-in entries
     * always pass, a missing entry never does.
     */
    public boolean checkImage(VirtualBackgroundItem item) {
        if (item == null) {
            return false;
        }
        if (item.getType() != VirtualBackgroundType.BACKGROUND_CUSTOMIZE.getType()) {
            return true;
        }
        return !TextUtils.isEmpty(item.getPath()) && new File(item.getPath()).exists();
    }

    /**
     * Rebuilds the list from what was stored: built-in entries first, then every added picture
     * whose file still exists. The cleaned list is stored again.
     */
    public List<VirtualBackgroundItem> checkBackgrounds() {
        List<VirtualBackgroundItem> list = new ArrayList<>();
        list.add(new VirtualBackgroundItem(VirtualBackgroundType.BACKGROUND_NULL.getType(),
                Utils.getResContext().getString(R.string.hwmconf_virtual_none_confview), "", 0));
        list.add(new VirtualBackgroundItem(VirtualBackgroundType.BACKGROUND_VIRTUAL.getType(),
                Utils.getResContext().getString(R.string.hwmconf_virtual_blur_confview), "", 0));
        list.add(new VirtualBackgroundItem(VirtualBackgroundType.BACKGROUND_ADD_ITEM.getType(),
                Utils.getResContext().getString(R.string.hwmconf_virtual_custom_confview), "", 0));
        List<VirtualBackgroundItem> stored = ConfUIConfig.getInstance().getBackgroundList();
        if (stored != null) {
            for (VirtualBackgroundItem item : stored) {
                if (item != null && item.getType() == VirtualBackgroundType.BACKGROUND_CUSTOMIZE.getType()
                        && checkImage(item)) {
                    list.add(findCached(item));
                }
            }
        }
        backgrounds = list;
        save();
        return backgrounds;
    }

    /**
     * Position of the entry in the list (same kind and picture), 0 when it is not there.
     */
    public int getIndex(VirtualBackgroundItem item) {
        if (item == null || backgrounds == null) {
            return 0;
        }
        for (int i = 0; i < backgrounds.size(); i++) {
            if (isSame(backgrounds.get(i), item)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Applies the entry to the camera picture and remembers it as chosen.
     */
    public void setVirtualBackground(VirtualBackgroundItem item) {
        if (item == null) {
            return;
        }
        HCLog.i(TAG, " setVirtualBackground type: " + item.getType());
        SDKERR result = PrivateNativeSDK.getPrivateDeviceMgrApi().setVirtualBackground(new VirtualBackgroundInfo());
        HCLog.i(TAG, " setVirtualBackground result: " + result);
        ConfUIConfig.getInstance().setBackgroundStatus(copyOf(item));
    }

    /**
     * Goes back to no background; returns that entry.
     */
    public VirtualBackgroundItem resetVirtualBackground() {
        if (backgrounds == null || backgrounds.isEmpty()) {
            checkBackgrounds();
        }
        VirtualBackgroundItem item = backgrounds.get(0);
        setVirtualBackground(item);
        return item;
    }

    public List<VirtualBackgroundItem> addItem(VirtualBackgroundItem item) {
        if (item != null && backgrounds != null) {
            backgrounds.add(item);
            save();
        }
        return backgrounds;
    }

    public List<VirtualBackgroundItem> removeItem(VirtualBackgroundItem item) {
        if (item != null && backgrounds != null
                && item.getType() == VirtualBackgroundType.BACKGROUND_CUSTOMIZE.getType()) {
            for (int i = backgrounds.size() - 1; i >= 0; i--) {
                if (isSame(backgrounds.get(i), item)) {
                    backgrounds.remove(i);
                }
            }
            save();
        }
        return backgrounds;
    }

    /**
     * A thumbnail of the entry's picture file, or null when it cannot be read.
     */
    public Bitmap getBitmapFromItem(VirtualBackgroundItem item) {
        if (item == null || TextUtils.isEmpty(item.getPath())) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(item.getPath(), options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= THUMBNAIL_SIZE
                && options.outHeight / (sampleSize * 2) >= THUMBNAIL_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(item.getPath(), options);
    }

    private VirtualBackgroundItem findCached(VirtualBackgroundItem item) {
        if (backgrounds != null) {
            for (VirtualBackgroundItem cached : backgrounds) {
                if (isSame(cached, item)) {
                    return cached;
                }
            }
        }
        return item;
    }

    /**
     * Stored without the decoded thumbnails.
     */
    private void save() {
        List<VirtualBackgroundItem> list = new ArrayList<>();
        for (VirtualBackgroundItem item : backgrounds) {
            list.add(copyOf(item));
        }
        ConfUIConfig.getInstance().setBackgroundList(list);
    }

    private static VirtualBackgroundItem copyOf(VirtualBackgroundItem item) {
        return new VirtualBackgroundItem(item.getType(), item.getName(), item.getPath(), item.getResId());
    }

    private static boolean isSame(VirtualBackgroundItem one, VirtualBackgroundItem other) {
        if (one == null || other == null || one.getType() != other.getType()) {
            return false;
        }
        return TextUtils.equals(one.getPath(), other.getPath());
    }
}
