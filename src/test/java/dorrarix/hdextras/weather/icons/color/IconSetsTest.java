/*
 * Checks under Robolectric that the raw manifest lists exactly six icon-set keys in a fixed order.
 * It also checks that each resource a set needs, found as an R field by reflection, resolves to
 * the same id when looked up by name.
 */
package dorrarix.hdextras.weather.icons.color;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IconSetsTest {
    private static final String PACK = "dorrarix.hdextras.weather.icons.color";

    @Test
    public void manifestListsTheSixSetsAndEachOfTheirResourcesResolvesByName() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        List<String> keys = new ArrayList<>();
        BufferedReader manifest = new BufferedReader(
                new InputStreamReader(res.openRawResource(R.raw.dorrarix_manifest), StandardCharsets.UTF_8));
        // Each line is trimmed and blank lines are skipped, so trailing spaces or an empty last
        // line add no keys.
        for (String line; (line = manifest.readLine()) != null; ) {
            if (!line.trim().isEmpty()) {
                keys.add(line.trim());
            }
        }
        assertEquals(Arrays.asList("google_now", "accuweather_classic", "yexela", "srenee", "elements",
                "pure_solution_color"), keys);

        int icons = 0;
        for (String key : keys) {
            assertResolves(res, "string", "weather_icon_" + key, R.string.class.getField("weather_icon_" + key).getInt(null));
            assertResolves(res, "drawable", "preview_ic_weather_" + key,
                    R.drawable.class.getField("preview_ic_weather_" + key).getInt(null));
            for (Field icon : R.drawable.class.getFields()) {
                // Matches day icons such as ic_KEY_05 and forecast icons such as
                // ic_forecast_KEY_05. Exactly two digits are required, so a name like ic_KEY_5 is
                // not counted.
                if (icon.getName().matches("ic_(forecast_)?" + key + "_\\d\\d")) {
                    assertResolves(res, "drawable", icon.getName(), icon.getInt(null));
                    icons++;
                }
            }
        }
        // Expected total of matched icons over all six sets; adding or removing a matching
        // drawable changes it.
        assertEquals(514, icons);
    }

    private static void assertResolves(Resources res, String type, String name, int id) {
        // The message names type/name, so a failure shows which resource's by-name id differs from
        // its R id.
        assertEquals(type + "/" + name, id, res.getIdentifier(name, type, PACK));
    }
}
