package com.belrebex.qoffice.biz.advert.data;

import com.belrebex.qoffice.biz.advert.data.model.Customize;

import java.util.ArrayList;

/**
 * Server-configured banners, pop-ups and splash images (Customize), fetched per org and kept in
 * the local database.
 */
public interface CustomizeManager {

    void getCustomizesFromNet(int type, boolean forceAll);

    ArrayList<Customize> queryLocalCustomizes(int type);

    ArrayList<Customize> queryBannerByType(int location);

    Customize queryPedometerBanner();

    boolean isSkin();

    ArrayList<Customize> queryPopupCustomizes();

    void closeBanner(Customize customize, int location);

    void clearLocalCache();
}
