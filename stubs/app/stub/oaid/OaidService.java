package stub.oaid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the phone vendors' identifier service (OAID): an id made once and kept for the app.
 */
public class OaidService {
    public static synchronized String getOaid(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("stub_oaid", Context.MODE_PRIVATE);
        String oaid = preferences.getString("oaid", null);
        if (oaid == null) {
            oaid = UUID.randomUUID().toString();
            preferences.edit().putString("oaid", oaid).apply();
        }
        return oaid;
    }
}
