/*
 * Shows the splash layout, then after DELAY_MILLIS (1500 ms) runs a task on the main looper. That
 * task starts the launcher screen and finishes the splash, so Back does not return to it.
 */
package dorrarix.hdthemes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import dorrarix.hdextras.weather.icons.color.R;

/** Shows the logo for a moment, then hands over to the launcher screen. */
public class SplashActivity extends Activity {
    static final long DELAY_MILLIS = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, LauncherActivity.class));
                finish();
            }
        }, DELAY_MILLIS);
    }
}
