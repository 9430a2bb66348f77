package stub.unity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

/**
 * Stand-in for the game's activity, the Unity player: an empty screen.
 */
public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A grey view stands in for the UnityPlayer that Unity's activity shows.
        View view = new View(this);
        view.setBackgroundColor(Color.DKGRAY);
        setContentView(view);
    }
}
