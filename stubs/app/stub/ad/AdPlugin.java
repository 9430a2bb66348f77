package stub.ad;

import android.util.Log;

import com.dalrevio.BaseCallBack;
import com.dalrevio.plugin.IPlugin;

import java.util.Arrays;

/**
 * Stand-in for the ad networks' plugin: answers a call that carries a callback with onSuccess and
 * what it was given, and logs the others.
 */
public class AdPlugin implements IPlugin {
    @Override
    public void onNode(int node, BaseCallBack callBack, Object... args) {
        Log.d("AdPlugin", "node " + node + " " + Arrays.deepToString(args));
        if (callBack != null) {
            callBack.onSuccess(args);
        }
    }
}
