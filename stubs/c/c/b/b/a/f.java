package c.c.b.b.a;

/** Stand-in for the AdMob SDK (no ad server here): an ad request. */
public class f {
    public f(a_2 builder) {
    }

    /** Request builder. */
    public static class a_2 {
    }
}
