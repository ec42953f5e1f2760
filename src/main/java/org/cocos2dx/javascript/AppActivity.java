/*
 * Connects the Cocos game activity to the channel wrapper. onCreate lays a full-window
 * RelativeLayout over the content, then sets up JniHelper, AdManager and ChannelManager in that
 * order. Each lifecycle callback runs the superclass first and then forwards to ChannelManager.
 * The back key is taken over and handed to ChannelManager.exit instead of closing the activity.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.raldador.common.manager.ChannelManager;
import com.tencent.ad.AdManager;
import com.tools.jnihelper.JniHandler;
import com.tools.jnihelper.JniHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: hands itself and a layout over the whole window to the wrapper.
 */
public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout relativeLayout = new RelativeLayout(this);
        // addContentView adds this layout beside the existing content instead of replacing it. The
        // tests read it as child 0 of android.R.id.content, so it must be added before anything
        // else.
        addContentView(relativeLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        JniHelper.init(this, new JniHandler(this));
        AdManager.init(this);
        // ChannelManager gets the layout only after the JNI bridge and AdManager exist; the splash
        // container is found inside this layout right after start.
        ChannelManager.getInstance().activityInit(this, relativeLayout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ChannelManager.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ChannelManager.getInstance().onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ChannelManager.getInstance().onDestroy(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ChannelManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ChannelManager.getInstance().exit(this);
            // Returning true consumes the key, so the default back handling never finishes the
            // activity; leaving is up to the exit dialog.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
