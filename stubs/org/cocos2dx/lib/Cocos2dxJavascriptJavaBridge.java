// Stand-in for the Cocos2d-x JS bridge: there is no JS engine here, so a script sent to the game
// is logged under the tag "evalString" instead of being run.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "evalString";

    public static int evalString(String script) {
        Log.i(TAG, script);
        return 0;
    }
}
