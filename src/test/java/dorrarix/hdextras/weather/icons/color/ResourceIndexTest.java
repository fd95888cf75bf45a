/*
 * Walks every nested R class by reflection and checks that each id maps back to the name
 * package:type/field. It then checks the total, so added or dropped resources fail the test.
 */
package dorrarix.hdextras.weather.icons.color;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceIndexTest {

    @Test
    public void everyIdInRNamesItsPackagedResource() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        // getSimpleName of a nested class such as R.drawable gives drawable, which matches the
        // type part of getResourceName.
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                String expected = "dorrarix.hdextras.weather.icons.color:" + type.getSimpleName() + "/" + field.getName();
                assertEquals(expected, resources.getResourceName(field.getInt(null)));
                checked++;
            }
        }
        assertEquals(554, checked);
    }
}
