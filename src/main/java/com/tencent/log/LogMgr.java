/*
 * Logs analytics events. sendEvent parses the parameter string as a JSON object and logs it with
 * the event name; invalid JSON prints the stack trace and logs no event.
 */
package com.tencent.log;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class LogMgr {
    public static String TAG = "LogMgr";

    public static void init() {

    }

    public static void sendEvent(String eventName, String jsonParam) {
        try {
            JSONObject jsonObject = new JSONObject(jsonParam);
            Log.i(TAG, "LOG = " + eventName + ":" + jsonObject.toString() );
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
