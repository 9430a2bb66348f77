package stub.uc;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the channel's splash screen: returns its result at once.
 */
public class ChannelSplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK);
        finish();
    }
}
