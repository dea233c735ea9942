package com.belrebex.qoffice.biz.homepage.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.belrebex.core.common.CommonWebViewX5Fragment;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.login.data.AccountManager;

public class PortalWebFragment extends CommonWebViewX5Fragment {
    
    @Override
    public void init() {
        super.init();
        String url = "";
        Bundle args = getArguments();
        if (args != null) {
            url = args.getString("url");
        }
        if (url == null) {
            url = "";
        }
        
        if (!url.startsWith("http") && !url.startsWith("file")) {
            url = "http://" + url;
        }
        
        boolean watermark = false;
        int gifType = 0;  //sm_loading
        String authTonken = "";

        Uri uri = Uri.parse(url);
        if (uri!= null) {
            String tempWaterMark;
            String tempShare, temCookieEnable, tempNavibar, tempHeight, tempNaviColor, Sm_loading, tokenType;
          
            tempShare = uri.getQueryParameter("share");
            // share changes isShareEnable only for exactly "true" or "false"; any other value
            // keeps the inherited value.
            if (!TextUtils.isEmpty(tempShare)) {
                if ("false".equals(tempShare)) {
                    isShareEnable = false;
                } else if ("true".equals(tempShare)) {
                    isShareEnable = true; 
                }
            }
            
            temCookieEnable = uri.getQueryParameter("cookieEnable");
            if (!TextUtils.isEmpty(temCookieEnable)) {
                if ("true".equals(temCookieEnable)) {
                   //是否需要sessionId
                } else {
                    
                }
            }

            tempNavibar = uri.getQueryParameter("navibar");
            if (!TextUtils.isEmpty(tempNavibar)) {
                if ("h5".equals(tempNavibar)) {
            
                } else if ("hide".equals(tempNavibar)) {

                } else {

                }
            }

            tempHeight = uri.getQueryParameter("height");
            if (!TextUtils.isEmpty(tempHeight)) {
                try {
                    Integer height = Integer.valueOf(tempHeight);
                } catch (Exception e) {
                    
                }
            }
            
            tempNaviColor = uri.getQueryParameter("navicolor");

            tempWaterMark = uri.getQueryParameter("watermark");
            if (!TextUtils.isEmpty(tempWaterMark)) {
                // Any non-empty watermark value other than "1" turns the watermark off, and a
                // missing parameter leaves it off.
                if ("1".equals(tempWaterMark)) {
                    watermark = true;
                } else {
                    watermark = false;
                }
            }
            tokenType = uri.getQueryParameter("tokenType");
            if (!TextUtils.isEmpty(tokenType)) {
                // tokenType==4,要带上鉴权
                if ("4".equals(tokenType)) {
                    // The token is built for the current organisation. It is only used below when
                    // the arguments carry no token of their own.
                    authTonken = AccountManager.getInstance().getJsonToken("", 0, 0, AccountManager.getInstance().getCurrentOrgId(), null);
                }
            }
            Sm_loading = uri.getQueryParameter("sm_loading");
            if (!TextUtils.isEmpty(Sm_loading)) {
                // sm_loading "1" or "2" selects gif type 1 or 2; any other value selects 0.
                if ("1".equals(Sm_loading)) {
                    gifType = 1;
                } else if ("2".equals(Sm_loading)){
                    gifType = 2;
                } else {
                    gifType = 0;
                }
            } 
        } 

        boolean isNativeUrl = AppCommonUtils.isNativeUrl(url);
        setWaterMark(watermark);
        setShowTopBar(false);
        setGif(gifType);
        // Unlike the url read above, these reads have no null check, so init needs the fragment's
        // arguments to be set.
        setInvoice(getArguments().getInt("invoice", 0));
        setUniqueId(getArguments().getString("uniqueId",null));
        setOrgId(getArguments().getLong("orgId",0));
        setCookieEnable(true);
        setShareEnable(isShareEnable);
        setAppId(getArguments().getString("appId"));
        String token = getArguments().getString("token");
        // An explicit token argument takes priority over the one derived from tokenType; isPost
        // defaults to false.
        setWebToken(TextUtils.isEmpty(token) ? authTonken : token, getArguments().getBoolean("isPost", false));
    }
}
