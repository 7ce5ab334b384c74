package adstandin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the ad SDKs' full-screen ad activity (no ad server here): shows a placeholder
 * text over the current screen; Back closes it, and closing runs the dismissal callback.
 */
public class AdActivity extends Activity {
    private static Runnable onDismiss;

    public static void show(Context context, String text, Runnable dismissed) {
        onDismiss = dismissed;
        Intent intent = new Intent(context, AdActivity.class).putExtra("text", text);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setBackgroundColor(Color.rgb(255, 204, 128));
        view.setTextSize(24);
        view.setText(getIntent().getStringExtra("text") + " (stand-in ad; Back closes it)");
        setContentView(view);
    }

    @Override
    public void finish() {
        super.finish();
        Runnable dismissed = onDismiss;
        onDismiss = null;
        if (dismissed != null) {
            dismissed.run();
        }
    }
}
