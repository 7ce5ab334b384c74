package androidx.activity;

import android.app.Activity;

/** Stand-in for the support library's ComponentActivity: only its Back dispatcher, f. */
public class ComponentActivity extends Activity {
    public final OnBackPressedDispatcher f = new OnBackPressedDispatcher(this::finish);
}
