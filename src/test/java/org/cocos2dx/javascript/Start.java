/*
 * A launcher run as a JUnit test. It builds the activity, then works through the
 * semicolon-separated entries of the calls system property. For each entry it either presses back
 * or finds a public JniHelper method by name, converts the remaining words to that method's
 * parameters, invokes it statically and prints the call with its result. The main looper is idled
 * after start and after every entry, so posted work runs before the next call.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.tools.jnihelper.JniHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * The start, not a test: launches the app under Robolectric, then makes the JS game's calls in
 * -Dcalls, each a JniHelper static with its arguments, e.g. "playRewardedVideo 3;getNetworkState".
 * The word back presses the back key. See the README for the command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // An unset property gives one empty entry, which the isEmpty check skips.
        for (String call : System.getProperty("calls", "").split(";")) {
            String[] words = call.trim().split("\\s+", 2);
            if (words[0].equals("back")) {
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            } else if (!words[0].isEmpty()) {
                // Only the name is matched. With overloads, whichever method getMethods lists
                // first is used.
                Method method = Arrays.stream(JniHelper.class.getMethods())
                        .filter(m -> m.getName().equals(words[0])).findFirst()
                        .orElseThrow(() -> new IllegalArgumentException("no JniHelper." + words[0]));
                Class<?>[] types = method.getParameterTypes();
                // The words are split into at most as many pieces as there are parameters, so the
                // last parameter takes the rest, spaces included. For example, a single String
                // parameter given "a b" receives "a b". A method with parameters but no words
                // after its name throws here, because words[1] does not exist.
                String[] given = types.length == 0 ? new String[0] : words[1].split("\\s+", types.length);
                Object[] args = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    // int parameters are parsed with Integer.parseInt; every other parameter gets
                    // the word as a String.
                    args[i] = types[i] == int.class ? (Object) Integer.parseInt(given[i]) : given[i];
                }
                // A void method prints "-> null".
                System.out.println(call.trim() + " -> " + method.invoke(null, args));
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
