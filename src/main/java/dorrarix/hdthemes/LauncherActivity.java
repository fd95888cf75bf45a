/*
 * Checks on each resume whether the host package is installed and sets the message and button text
 * to match. A button press then launches the host, or opens its store listing if it is absent.
 * openHost reads the flag set at the latest resume, so the click acts on that state.
 */
package dorrarix.hdthemes;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import dorrarix.hdextras.weather.icons.color.R;

/** Tells whether the host widget app is installed, and opens it or its store page. */
public class LauncherActivity extends Activity {
    static final String HOST_PACKAGE = "com.hdwidgets";

    /**
     * Written only in onResume and read by openHost; it decides both the texts shown and which
     * intent the button fires.
     */
    private boolean hostInstalled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        findViewById(R.id.linkBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openHost();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on each resume rather than once in onCreate, so coming back from the store
        // after installing updates the screen.
        try {
            getPackageManager().getPackageInfo(HOST_PACKAGE, 0);
            hostInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            hostInstalled = false;
        }
        ((TextView) findViewById(R.id.textView1)).setText(hostInstalled ? R.string.thanks : R.string.missing);
        ((Button) findViewById(R.id.linkBtn)).setText(hostInstalled ? R.string.install : R.string.get_hd_widgets);
    }

    private void openHost() {
        Intent intent = hostInstalled
                ? getPackageManager().getLaunchIntentForPackage(HOST_PACKAGE)
                : new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + HOST_PACKAGE));
        try {
            // getLaunchIntentForPackage returns null when the package has no launcher activity.
            // Throwing here sends that case to the same problem toast as a store intent that
            // nothing can open.
            if (intent == null) {
                throw new ActivityNotFoundException(HOST_PACKAGE + " has no launch intent");
            }
            startActivity(intent);
            if (hostInstalled) {
                Toast.makeText(this, R.string.installing, Toast.LENGTH_LONG).show();
            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.problem, Toast.LENGTH_LONG).show();
        }
    }
}
