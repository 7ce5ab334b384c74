package c.c.b.b.a.a0;

import c.c.b.b.a.m;

/** Stand-in for the AdMob SDK (no ad server here): the interstitial load callback. */
public abstract class b_2 {
    /** Loaded: the ad is an a_2. */
    public void b(Object ad) {
    }

    public void a(m error) {
    }
}
