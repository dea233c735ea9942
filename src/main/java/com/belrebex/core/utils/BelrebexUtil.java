package com.belrebex.core.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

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
            // The url is opened in the package's app when that app can handle it; otherwise the
            // download page is opened in any viewer.
            intent.setData(Uri.parse(url));
            intent.setPackage("com.belrebex.qoffice.zjcc");
            try
            {
                c.startActivity(intent);
                return;
            }
            catch (ActivityNotFoundException e)
            {
                intent.setPackage(null);
                intent.setData(Uri.parse("https://download.example/d"));
            }
            c.startActivity(intent);
        }
        catch (Throwable e)
        {
        }
    }
}
