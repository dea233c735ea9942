// Stand-in for AMap's map engine (a native library the test JVM cannot load): the map reports that it has loaded
// on the main thread once asked to, as a map does after its first frame, and a marker added is answered, keeping
// what the options and later calls set on it. A screenshot asked for is answered on the main thread with a blank
// picture: no tiles are drawn here.
package com.amap.api.maps.shadows;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.autonavi.amap.mapcore.interfaces.IMarker;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

@Implements(value = AMap.class, isInAndroidSdk = false)
public class ShadowAMap {
    private static int markers;

    @Implementation
    protected void setOnMapLoadedListener(AMap.OnMapLoadedListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onMapLoaded);
        }
    }

    @Implementation
    protected void getMapScreenShot(AMap.OnMapScreenShotListener listener) {
        Bitmap shot = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.WHITE);
        new Handler(Looper.getMainLooper()).post(() -> listener.onMapScreenShot(shot));
    }

    @Implementation
    protected Marker addMarker(MarkerOptions options) {
        Map<String, Object> kept = new HashMap<>();
        kept.put("Id", "Marker" + ++markers);
        kept.put("Position", options.getPosition());
        kept.put("Title", options.getTitle());
        kept.put("Snippet", options.getSnippet());
        kept.put("Visible", options.isVisible());
        IMarker marker = (IMarker) Proxy.newProxyInstance(IMarker.class.getClassLoader(), new Class<?>[] {IMarker.class},
                (self, method, args) -> {
                    String name = method.getName();
                    if (name.equals("equalsRemote") || name.equals("equals")) {
                        return self == args[0];
                    } else if (name.equals("hashCodeRemote") || name.equals("hashCode")) {
                        return System.identityHashCode(self);
                    } else if (name.equals("remove") || name.equals("destroy")) {
                        kept.put("Removed", true);
                        return method.getReturnType() == boolean.class ? true : null;
                    } else if (name.startsWith("set") && args != null && args.length == 1) {
                        kept.put(name.substring(3), args[0]);
                    } else if (name.startsWith("get") || name.startsWith("is")) {
                        Object value = kept.get(name.substring(name.startsWith("is") ? 2 : 3));
                        if (value != null) {
                            return value;
                        }
                    }
                    Class<?> type = method.getReturnType();
                    return type == boolean.class ? false : type == float.class ? 0f : type == double.class ? 0d
                            : type == long.class ? 0L : type == int.class ? (Object) 0 : null;
                });
        return new Marker(marker);
    }
}
