package com.belrebex.qoffice;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** scratch (not committed): prints a screen's shown views with sizes */
public final class Dump61 {
    public static void dump(Activity a) {
        StringBuilder out = new StringBuilder("=== DUMP " + a.getClass().getSimpleName() + "\n");
        dump(a.getWindow().getDecorView(), 0, out);
        System.out.println(out);
    }

    public static void dump(View v, int depth, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) { }
        Rect r = new Rect();
        boolean vis = v.getGlobalVisibleRect(r);
        for (int i = 0; i < depth; i++) out.append("  ");
        out.append(v.getClass().getSimpleName()).append(' ').append(id).append(' ').append(v.getWidth()).append('x').append(v.getHeight())
           .append(vis ? " @" + r.toShortString() : " OFF").append(" lt=" + v.getLeft() + "," + v.getTop()).append(v.getScrollX() != 0 || v.getScrollY() != 0 ? " scroll=" + v.getScrollX() + "," + v.getScrollY() : "");
        if (v instanceof TextView) out.append(" \"").append(((TextView) v).getText()).append('"');
        out.append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), depth + 1, out);
    }
}
