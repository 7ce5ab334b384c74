package androidx.appcompat.app;

import androidx.activity.ComponentActivity;

/** Stand-in for the support library's activity base class. */
public class AppCompatActivity extends ComponentActivity {
}
