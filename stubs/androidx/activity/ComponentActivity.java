package androidx.activity;

import android.app.Activity;

/** Stand-in for the support library's ComponentActivity: only its Back dispatcher. */
public class ComponentActivity extends Activity {
    public final OnBackPressedDispatcher mOnBackPressedDispatcher = new OnBackPressedDispatcher(this::finish);
}
