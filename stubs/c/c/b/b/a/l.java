package c.c.b.b.a;

/** Stand-in for the AdMob SDK (no ad server here): full-screen ad events. */
public abstract class l {
    /** The ad was dismissed. */
    public void a() {
    }
}
