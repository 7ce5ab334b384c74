package b.b.c;

import androidx.activity.ComponentActivity;

/** Stand-in for the support library's activity base class. */
public class h extends ComponentActivity {
}
