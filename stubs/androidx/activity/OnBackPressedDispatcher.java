package androidx.activity;

/** Stand-in for the support library's Back dispatcher: onBackPressed() runs the default Back. */
public final class OnBackPressedDispatcher {
    private final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void onBackPressed() {
        fallback.run();
    }
}
