package b.i.c;

import android.content.Context;

/** Stand-in for the support library's colour look-up. */
public class a_2 {
    public static int a(Context context, int id) {
        return context.getColor(id);
    }
}
