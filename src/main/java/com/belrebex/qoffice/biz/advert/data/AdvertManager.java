package com.belrebex.qoffice.biz.advert.data;

import com.belrebex.base.core.BaseManager;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.protocol.splashscreen.ClientReq;
import com.belrebex.protocol.splashscreen.SplashScreenClient;
import com.belrebex.protocol.splashscreen.SplashScreenDTO;
import com.belrebex.qoffice.biz.advert.data.model.mapper.AdvertMapper;
import com.belrebex.qoffice.biz.login.data.AccountManager;

import java.util.ArrayList;

/**
 * Loads the splash adverts of the current org from the server into the local store, where the
 * splash screen picks one on the next start.
 */
public class AdvertManager extends BaseManager {

    private static AdvertManager sInstance;

    public static synchronized AdvertManager getInstance() {
        if (sInstance == null) {
            sInstance = new AdvertManager();
        }
        return sInstance;
    }

    public void loadAdverts() {
        if (!isThereInternetConnection()) {
            return;
        }
        final long orgId = AccountManager.getInstance().getCurrentOrgId();
        AsyncTask.build(() -> {
            ClientReq req = new ClientReq();
            req.setOs(1);
            req.setAppVer("1.3.8");
            req.setOrgId(orgId);
            ArrayList<SplashScreenDTO> list = new ArrayList<>();
            // A failed request keeps the adverts stored before.
            if (SplashScreenClient.get().getConfig(req, list) == 0) {
                DatabaseManager.getInstance().getAdvertManager().refresh(AdvertMapper.INSTANCE.acesToDbs(list));
            }
        }).groupName("AdvertManager").taskName("loadAdverts").start();
    }
}
