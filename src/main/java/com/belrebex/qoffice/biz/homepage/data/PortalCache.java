/*
 * Keeps the portal data of the signed-in user in one process-wide instance. Element contents load
 * lazily from SharePrefsManager on first access, under a key built from the current user id. They
 * are written back only when saveData runs. Elements, chosen category ids and tab names live in
 * memory alone and are gone when the process ends. Content keys follow "<element id>size<page
 * size>", the same form PortalServiceManager writes under. clear empties everything; the next
 * content access reloads from the then-current user's key.
 */
package com.belrebex.qoffice.biz.homepage.data;

import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.protocol.portal.AppRequest;
import com.belrebex.qoffice.biz.homepage.model.AppPortalElementVo;
import com.belrebex.qoffice.biz.homepage.model.PortalContentVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Portal data of the current user held in memory: element contents by cache key (data source and
 * page size), elements by element id, and the last chosen news category and tab of each element.
 * Contents are written to the preferences by saveData and read back on first use.
 */
public class PortalCache {

    private static PortalCache sInstance;

    /**
     * Null until the first contents() call and again after clear; a null here means "not loaded
     * yet", not "empty".
     */
    private Map<String, PortalContentVo> mContents;
    private final Map<String, AppPortalElementVo> mElements = new HashMap<>();
    private final Map<String, Long> mSortNewsIds = new HashMap<>();
    private final Map<String, String> mTabIndexes = new HashMap<>();
    private String mBrandColor;

    public static synchronized PortalCache getInstance() {
        if (sInstance == null) {
            sInstance = new PortalCache();
        }
        return sInstance;
    }

    private String key() {
        // The user id is read at each call. After an account change, clear must run before
        // contents() will load that user's data.
        return "portal_cache_" + AccountManager.getInstance().getUserId();
    }

    private synchronized Map<String, PortalContentVo> contents() {
        if (mContents == null) {
            // The TypeToken keeps the value types, so the stored map comes back as PortalContentVo
            // objects, not generic maps.
            mContents = SharePrefsManager.getInstance().getBean(key(),
                    new TypeToken<HashMap<String, PortalContentVo>>() {
                    }.getType());
            // Nothing stored yet gives an empty map, so getContent returns null for unknown keys
            // rather than failing.
            if (mContents == null) {
                mContents = new HashMap<>();
            }
        }
        return mContents;
    }

    public PortalContentVo getContent(String cacheKey) {
        return contents().get(cacheKey);
    }

    public PortalContentVo getContent(AppRequest request) {
        // Builds the same key as PortalServiceManager.getPortalContent: e.g. id 12 with page size
        // 5 reads "12size5".
        return getContent(request.getId() + "size" + request.getPageSize());
    }

    public void saveContent(String cacheKey, PortalContentVo contentVo) {
        contents().put(cacheKey, contentVo);
    }

    public void saveContent(AppPortalElementVo element, PortalContentVo contentVo) {
        saveContent(element.getCacheKey(), contentVo);
    }

    public void saveElements(List<AppPortalElementVo> elements) {
        if (elements == null) {
            return;
        }
        for (AppPortalElementVo element : elements) {
            // An element with an id already saved replaces the earlier one.
            mElements.put(element.getElementId(), element);
        }
    }

    /**
     * Elements in the order of the ids; ids with no saved element are left out.
     */
    public List<AppPortalElementVo> getElements(List<String> elementIds) {
        List<AppPortalElementVo> list = new ArrayList<>();
        if (elementIds != null) {
            for (String id : elementIds) {
                AppPortalElementVo element = mElements.get(id);
                if (element != null) {
                    list.add(element);
                }
            }
        }
        return list;
    }

    public long getSortNewsId(String elementId) {
        Long id = mSortNewsIds.get(elementId);
        // 0 stands for "no category chosen yet".
        return id == null ? 0 : id;
    }

    public void saveSortNewsId(String elementId, long categoryId) {
        mSortNewsIds.put(elementId, categoryId);
    }

    public String getTabIndex(String elementId) {
        // Null when no tab was saved for the element.
        return mTabIndexes.get(elementId);
    }

    public void saveTabIndex(String elementId, String tabName) {
        mTabIndexes.put(elementId, tabName);
    }

    public String getBrandColor() {
        return mBrandColor;
    }

    public synchronized void saveData() {
        // Only contents are persisted. Before the first content access mContents is null, and the
        // stored copy is left as it was.
        if (mContents != null) {
            SharePrefsManager.getInstance().setBean(key(), mContents);
        }
    }

    public synchronized void clear() {
        mContents = null;
        mElements.clear();
        mSortNewsIds.clear();
        mTabIndexes.clear();
        mBrandColor = null;
    }
}
