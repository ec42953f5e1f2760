/*
 * Resolves Android resource IDs by name at runtime through Resources.getIdentifier, searched in
 * the app's own package; the three helpers fix the resource type to layout, id or drawable, and
 * getIdentifier returns 0 when nothing matches.
 */
package com.raldador.common.utils;

import android.content.Context;

public class ResourseUtils {
    public static int getResourse(Context cx, String name, String tag) {
        return cx.getResources().getIdentifier(name, tag, cx.getPackageName());
    }

    public static int getResourseByLayout(Context cx, String name) {
        return getResourse(cx, name, "layout");
    }

    public static int getResourseById(Context cx, String name) {
        return getResourse(cx, name, "id");
    }

    public static int getResourseByDrawable(Context cx, String name) {
        return getResourse(cx, name, "drawable");
    }
}
