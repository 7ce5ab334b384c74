package c.c.b.b.a;

/** Stand-in for the AdMob SDK (no ad server here): why a load failed. */
public class m {
    public final String a;

    public m(String message) {
        a = message;
    }
}
