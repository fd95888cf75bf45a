/*
 * Drives the app's screens under Robolectric: the launch intent and splash hand-over, and the
 * launcher with the host absent, launchable, or installed with no launcher entry. It also covers
 * the configure screen with and without a widget id, and the widget's initial layout. installHost
 * fakes the host in the shadow package manager, which is what LauncherActivity's onResume then
 * queries.
 */
package dorrarix.hdthemes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import dorrarix.hdextras.weather.icons.color.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launchIntentOpensSplashWhichHandsOverToLauncher() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Nothing has started yet, because the hand-over is posted with a delay.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Advancing the main looper clock by the splash delay runs the posted hand-over task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.DELAY_MILLIS));
        assertEquals(LauncherActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launcherWithoutHostSendsToItsStorePage() {
        // No host package is installed here, so getPackageInfo throws and the missing-host texts
        // are shown.
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertScreen(launcher, R.string.missing, R.string.get_hd_widgets);

        launcher.findViewById(R.id.linkBtn).performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=" + LauncherActivity.HOST_PACKAGE, started.getDataString());
    }

    @Test
    public void launcherWithHostOpensIt() {
        ComponentName hostMain = installHost(true);
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertScreen(launcher, R.string.thanks, R.string.install);

        launcher.findViewById(R.id.linkBtn).performClick();
        assertEquals(hostMain, shadowOf(launcher).getNextStartedActivity().getComponent());
        // The installing toast appears only on the host path, after startActivity succeeds.
        assertEquals(app.getString(R.string.installing), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void launcherShowsProblemWhenNothingOpensTheIntent() {
        // With activity checking on, startActivity throws ActivityNotFoundException when no
        // activity resolves the store intent. The launcher shows the problem toast and does not
        // finish.
        shadowOf(app).checkActivities(true);
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        launcher.findViewById(R.id.linkBtn).performClick();
        assertEquals(app.getString(R.string.problem), ShadowToast.getTextOfLatestToast());
        assertFalse(launcher.isFinishing());

        // Installed but not launchable: getLaunchIntentForPackage returns null, which openHost
        // turns into the problem toast without starting anything.
        installHost(false);
        // Cleared so the assertion below cannot pass on the toast from the first half.
        ShadowToast.reset();
        launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        launcher.findViewById(R.id.linkBtn).performClick();
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertEquals(app.getString(R.string.problem), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void configureReturnsItsWidgetIdOnOk() {
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7);
        Activity configure = Robolectric.buildActivity(ConfigureActivity.class, intent).setup().get();
        // The result is already cancelled right after creation, before any click.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(configure).getResultCode());

        configure.findViewById(R.id.ok).performClick();
        assertTrue(configure.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(configure).getResultCode());
        assertEquals(7, shadowOf(configure).getResultIntent()
                .getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
    }

    @Test
    public void configureWithoutWidgetIdCancelsAtOnce() {
        Activity configure = Robolectric.buildActivity(ConfigureActivity.class).setup().get();
        assertTrue(configure.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(configure).getResultCode());
    }

    @Test
    public void widgetInitialLayoutShowsThePlaceholderText() throws Exception {
        // The widget receiver is declared under the AppWidgetProvider class name itself, so the
        // provider XML is read from that receiver's metadata.
        ActivityInfo receiver = app.getPackageManager().getReceiverInfo(
                new ComponentName(app, "android.appwidget.AppWidgetProvider"), PackageManager.GET_META_DATA);
        XmlResourceParser info = receiver.loadXmlMetaData(app.getPackageManager(), AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
        // Skips the XML prolog up to the first start tag, which must be the appwidget-provider
        // root.
        while (info.next() != XmlPullParser.START_TAG) { }
        assertEquals("appwidget-provider", info.getName());
        // initialLayout is read as a resource id in the android namespace; 0 comes back if the
        // attribute is missing.
        int layout = info.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0);

        View widget = LayoutInflater.from(app).inflate(layout, null);
        // The cast requires the layout's root view to be a TextView.
        assertEquals(app.getString(R.string.dummy_widget_text), ((TextView) widget).getText().toString());
    }

    /**
     * Registers a PackageInfo for the host package. With launchable true it also adds a Main
     * activity with a MAIN/LAUNCHER filter, so getLaunchIntentForPackage resolves to it. The
     * component is returned either way.
     */
    private ComponentName installHost(boolean launchable) {
        PackageInfo host = new PackageInfo();
        host.packageName = LauncherActivity.HOST_PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(host);
        ComponentName main = new ComponentName(LauncherActivity.HOST_PACKAGE, LauncherActivity.HOST_PACKAGE + ".Main");
        if (launchable) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
        }
        return main;
    }

    private static void assertScreen(Activity launcher, int text, int button) {
        assertEquals(launcher.getString(text), ((TextView) launcher.findViewById(R.id.textView1)).getText().toString());
        // linkBtn is a Button, read here through TextView, which Button extends.
        assertEquals(launcher.getString(button), ((TextView) launcher.findViewById(R.id.linkBtn)).getText().toString());
    }
}
