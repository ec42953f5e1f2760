/*
 * Finds the current process's name by matching Process.myPid() against the running app processes
 * reported by ActivityManager.
 */
package com.tencent.log;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.util.Log;

import java.util.Iterator;
import java.util.List;

public class ProcessUtil {

    public static String getProcessName(Context context) {
        String processName=null;
        try {
            int pid= Process.myPid();
            List<ActivityManager.RunningAppProcessInfo> list=((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
            Iterator<ActivityManager.RunningAppProcessInfo> i=list.iterator();
            while(i.hasNext())
            {
                ActivityManager.RunningAppProcessInfo info=i.next();
                if(info.pid==pid)
                {
                    Log.d("Process", "processName = "+info.processName);
                    processName=info.processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when no entry matches, or when the lookup throws, for example because
        // getRunningAppProcesses returned null; the exception is caught and only printed.
        return processName;
    }

}
