package host;

import android.content.Context;
import android.content.res.Resources;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Stand-in for the host widget app, which is not rebuilt here: under Robolectric it does the host's
 * part and no more. Like an outside app it finds the pack's resources by name, never through R,
 * reads raw/dorrarix_manifest and prints what each icon set holds. Not a test: the default test run
 * leaves it out; run it with {@code mvn -q test -Dtest=HostStandIn}.
 */
@RunWith(RobolectricTestRunner.class)
public class HostStandIn {
    private static final String PACK = "dorrarix.hdextras.weather.icons.color";

    @Test
    public void loadIconSets() throws Exception {
        Context pack = RuntimeEnvironment.getApplication().createPackageContext(PACK, 0);
        Resources res = pack.getResources();
        int manifest = res.getIdentifier("dorrarix_manifest", "raw", PACK);
        if (manifest == 0) {
            System.out.println("raw/dorrarix_manifest: missing");
            return;
        }
        BufferedReader sets = new BufferedReader(new InputStreamReader(res.openRawResource(manifest), StandardCharsets.UTF_8));
        for (String key; (key = sets.readLine()) != null; ) {
            key = key.trim();
            if (key.isEmpty()) {
                continue;
            }
            int name = res.getIdentifier("weather_icon_" + key, "string", PACK);
            int day = 0;
            int forecast = 0;
            for (int code = 1; code <= 44; code++) {
                String suffix = key + String.format("_%02d", code);
                day += res.getIdentifier("ic_" + suffix, "drawable", PACK) != 0 ? 1 : 0;
                forecast += res.getIdentifier("ic_forecast_" + suffix, "drawable", PACK) != 0 ? 1 : 0;
            }
            System.out.println(key + ": " + (name != 0 ? res.getString(name) : "name missing")
                    + ", preview " + (res.getIdentifier("preview_ic_weather_" + key, "drawable", PACK) != 0 ? "found" : "missing")
                    + ", " + day + " day icons, " + forecast + " forecast icons");
        }
    }
}
