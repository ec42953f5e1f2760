/*
 * Runs ChannelManager.applicationInit once per process, when the Application is created, which is
 * before any activity starts.
 */
package org.cocos2dx.javascript;

import android.app.Application;

import com.raldador.common.manager.ChannelManager;

public class AppApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ChannelManager.getInstance().applicationInit(this);
    }
}
