/*
 * Acts as the widget's configuration screen. It reads the widget id from the launching intent and
 * finishes at once with a cancelled result if there is none. Otherwise it returns that id with an
 * OK result when the OK button is pressed.
 */
package dorrarix.hdthemes;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import dorrarix.hdextras.weather.icons.color.R;

/** The placeholder widget's configure screen: OK hands the widget id back to the home screen. */
public class ConfigureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cancelled is set first, so leaving by Back, or by the early finish below, reports
        // cancellation to the home screen.
        setResult(RESULT_CANCELED);
        final int widgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
            return;
        }
        setContentView(R.layout.activity_configure);
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
                finish();
            }
        });
    }
}
