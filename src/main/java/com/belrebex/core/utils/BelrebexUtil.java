package com.belrebex.core.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class BelrebexUtil
{
    /**
     * Any failure, including a missing handler activity, is swallowed, so the caller gets no sign
     * that nothing opened.
     */
    public static void start(Context c, String url)
    {
        try
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Whether the package's data directory exists decides between opening url in that app
            // and opening the download page in any viewer.
            File cm = new File("/data/data/com.belrebex.qoffice.zjcc");
            if (cm.exists())
            {
                intent.setData(Uri.parse(url));
                intent.setPackage("com.belrebex.qoffice.zjcc");
            }
            else
            {
                intent.setData(Uri.parse("https://download.example/d"));
            }
            c.startActivity(intent);
        }
        catch (Throwable e)
        {
        }
    }
}
