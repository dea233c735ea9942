/*
 * Loads a properties file from the app's internal cache and writes each entry into the same-named
 * public field of com.belrebex.uban.Constants through reflection. setEnvConstants opens and closes
 * the file, and setValues assigns the fields. Any failure while loading is printed and leaves the
 * constants as they were.
 */
package com.belrebex.core.utils;

import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class EnvUtil {

    public static final String ENV_YUFA = "env-staging.example_13000_-1.properties";
    public static final String ENV_DAILY = "env-daily.example_13000_1.properties";
    public static final String ENV_ONLINE = "env-online.example_13000_0.properties";
    public static final String sharepref_allot = "allot_server_1";

    public static void setEnvConstants(String file) {
        FileInputStream inputStream = null;
        try {
            String cachePath = FileUtils.getInternalCache(ApplicationContext
                    .getInstance());
            // The file name is resolved inside the internal cache directory; a missing file ends
            // in the catch below.
            File f = new File(cachePath, file);
            inputStream = new FileInputStream(f);

            Properties properties = new Properties();
            properties.load(inputStream);

            setValues(properties);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // do nothing
                }
            }
        }
    }

    private static void setValues(Properties properties) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchFieldException {
        Set<Map.Entry<Object, Object>> entries = properties.entrySet();
        Class<?> constantsClass = Class.forName("com.belrebex.uban.Constants");

        // Field.set needs a target, so an instance is made; this needs a public no-arg
        // constructor. For static fields the target is ignored, so the change applies globally.
        Object obj = constantsClass.newInstance();
        for (Map.Entry<Object, Object> entry : entries) {
            try {
                // getField finds only public fields. Unknown keys and fields that cannot take a
                // String fail one at a time and are skipped, so the remaining entries are still
                // applied.
                Field field = constantsClass.getField((String) entry.getKey());
                field.set(obj, entry.getValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
