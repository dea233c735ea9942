/*
 * Holds app-wide settings used when setting up the databases. It keeps a static Application
 * handle, a nested singleton that reads server.properties from the app assets once and returns its
 * entries by key, a holder of static fields that the public-database setup writes and reads
 * between its steps, and two helpers that resolve the database and log directories. setApplication
 * has to run before Default is first touched, because Default builds its single instance during
 * class initialisation and reads the assets through that handle.
 */
package com.huawei.cloudlink.db;

import android.app.Application;

import com.huawei.cloudlink.tup.model.TupResult;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.FileUtil;
import com.huawei.hwmlogger.HCLog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class DBConfig
{
    private static final String TAG = "DBConfig";
    /**
     * Static, so one value serves the whole process; a later setApplication call replaces it but
     * does not reload properties that Default has already read.
     */
    private static Application sApplication;

    public static void setApplication(Application application)
    {
        sApplication = application;
    }

    /**
     * Mutable static values passed between the steps of AbsPublicDB.initPublicDb and its helpers,
     * with no lock around them; hasDecrypt is reset to false on each salt-key check, while
     * dbrandom and secrandom are written only when a new random is generated.
     */
    public static class Temp
    {
        public static String dbrandom;

        public static TupResult secrandom;

        /**
         * Boxed Boolean, null until AbsPublicDB first assigns it; true means a stored value was
         * found and handled, which skips generating a new random.
         */
        public static Boolean hasDecrypt;
    }

    public static class Default
    {
        /**
         * Filled once by the constructor and never reloaded; if the asset is missing or unreadable
         * it stays empty and every getter below returns null.
         */
        private Properties serverProperties;

        /**
         * Created eagerly when Default is initialised, and the constructor is private, so the
         * properties file is read at most once per process.
         */
        private static final Default INSTANCE = new Default();

        public static Default getInstance()
        {
            return INSTANCE;
        }

        private Default()
        {
            initServerProperties();
        }

        private void initServerProperties()
        {
            serverProperties = new Properties();
            // try-with-resources closes the asset stream whether or not load throws.
            try (InputStream inputStream = sApplication.getAssets().open("server.properties"))
            {
                serverProperties.load(inputStream);
            }
            catch (IOException e)
            {
                // Only IOException is caught; the error is logged and the object keeps the empty
                // Properties, so callers get null instead of an exception.
                HCLog.e(TAG, "initServerProperties error:" + e.toString());
            }
        }

        /**
         * Each getter returns the raw string for its key, or null when the key is absent; values
         * such as the port are not parsed or checked here.
         */
        public String getServerAddress()
        {
            return serverProperties.getProperty("SERVER_ADDRESS");
        }

        public String getServerAddressAP()
        {
            return serverProperties.getProperty("SERVER_ADDRESS_AP");
        }

        public String getServerAddressUAT()
        {
            return serverProperties.getProperty("SERVER_ADDRESS_UAT");
        }

        public String getServerPort()
        {
            return serverProperties.getProperty("SERVER_PORT");
        }

        public String getServerAddressOldVersion()
        {
            return serverProperties.getProperty("SERVER_ADDRESS_OLD_VERSION");
        }

        public String getServerAddressCloudEcOldVersion()
        {
            return serverProperties.getProperty("SERVER_ADDRESS_CLOUDEC_OLD_VERSION");
        }

        public String getServerAddressRegister()
        {
            return serverProperties.getProperty("SERVER_ADDRESS_REGISTER");
        }

        public String getServerAddressCloud()
        {
            return serverProperties.getProperty("SERVER_ADDRESS_CLOUD");
        }

        public String getServerAddressIdeaHub()
        {
            return serverProperties.getProperty("SERVER_ADDRESS_IDEAHUB");
        }

        public String getSniServerName()
        {
            return serverProperties.getProperty("SNI_SERVER_NAME");
        }

        public String getInternetDetectionAddress()
        {
            return serverProperties.getProperty("INTERNET_DETECTION_ADDRESS");
        }

        public String getPriceAddressCN()
        {
            return serverProperties.getProperty("PRICE_ADDRESS_CN");
        }

        public String getPriceAddressEN()
        {
            return serverProperties.getProperty("PRICE_ADDRESS_EN");
        }

        public String getIdeaHubActivationAddr()
        {
            return serverProperties.getProperty("IDEAHUB_ACTIVATION_ADDRESS");
        }

        public String getSmartRoomsActivationAddr()
        {
            return serverProperties.getProperty("SMARTROOMS_ACTIVATION_ADDRESS");
        }

        public String getGlobalSmartRoomsActivationAddr()
        {
            return serverProperties.getProperty("GLOBAL_SMARTROOMS_ACTIVATION_ADDRESS");
        }

        public String getSmartCustomerServiceAddr()
        {
            return serverProperties.getProperty("SMART_CUSTOMER_SERVICE_ADDRESS");
        }
    }
    public static String getDbPath(Application application)
    {
        // Database files go in the app's file directory as resolved by FileUtil; AbsPublicDB
        // passes this same path to both initDBPath and initPublicDB.
        return FileUtil.getFileDirPath(application);
    }

    public static String getDbLogPath(Application application)
    {
        // The logger's own log directory is reused for database logs.
        String logPath = Foundation.getLogger().getLogPath();
        File file = new File(logPath);
        if (!file.exists())
        {
            // mkdir creates only the last path segment and fails if a parent is missing; the
            // result is only logged and the path is returned either way.
            boolean result = file.mkdir();
            HCLog.i(TAG, " mkdir result is " + result);
        }
        return logPath;
    }
}
