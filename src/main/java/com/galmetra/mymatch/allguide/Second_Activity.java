package com.galmetra.mymatch.allguide;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import b.b.c.h;
import b.d.a.c_2;

public class Second_Activity extends h {

    public LinearLayout button1, button2;
    public LinearLayout button5, button6;
    public RelativeLayout button3, button4;
    public RelativeLayout enterButton;

    @Override
    public void onBackPressed() {
        f.a();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is requested before the layout is inflated, so the first frame already draws
        // without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_second);

        // F picks the ad mode for this screen. "2" selects the image ad below. Any other non-empty
        // value except "null" selects the banner and interstitial calls.
        if (!Splash_Activity.F.equals("2") && !Splash_Activity.F.equals("null") &&
                !Splash_Activity.F.equals("") && !Splash_Activity.F.equals(null)) {

            //BANNER ADS
            if (Splash_Activity.p != null && !Splash_Activity.p.equals("")
                    && !Splash_Activity.p.equals("null")) {
                // p takes priority over u for the banner in rel_banr. If both are empty or "null",
                // no banner is set up.
                c.c.b.c.a_2.m(Second_Activity.this, (RelativeLayout) findViewById(R.id.rel_banr));
            } else if (Splash_Activity.u != null && !Splash_Activity.u.equals("")
                    && !Splash_Activity.u.equals("null")) {
                c.c.b.c.a_2.D(Second_Activity.this, (RelativeLayout) findViewById(R.id.rel_banr));
            }

            if (Splash_Activity.r != null && !Splash_Activity.r.equals("")
                    && !Splash_Activity.r.equals("null")) {
                // l0 runs in both branches and always before R or b0. r is preferred over v, and
                // neither call is made when both are unset.
                c.c.b.c.a_2.l0(Second_Activity.this);
                c.c.b.c.a_2.R(Second_Activity.this);
            } else if (Splash_Activity.v != null && !Splash_Activity.v.equals("")
                    && !Splash_Activity.v.equals("null")) {
                c.c.b.c.a_2.l0(Second_Activity.this);
                c.c.b.c.a_2.b0(Second_Activity.this);
            }

        } else if (Splash_Activity.F.equals("2")) {

            // Only reached when F is "2". The image stays at its layout visibility unless z holds
            // a value, but the click listener is attached either way and opens A.
            ImageView img = (ImageView) findViewById(R.id.img_ads);

            if (Splash_Activity.z != null && !Splash_Activity.z.equals("")
                    && !Splash_Activity.z.equals("null")) {

                img.setVisibility(View.VISIBLE);
                c.b.a.b_2.e(Second_Activity.this)
                        .j(Splash_Activity.z)
                        .b().x(img);
            }

            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Splash_Activity.A)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Splash_Activity.A)));
                    }
                }
            });
        }

        // These lookups run after the ad setup and do not depend on F. The buttons exist in every
        // mode and are only shown by the link check below.
        button1= (LinearLayout) findViewById(R.id.btn1);
        button2= (LinearLayout) findViewById(R.id.btn2);
        button3= (RelativeLayout) findViewById(R.id.btn3);
        button4= (RelativeLayout) findViewById(R.id.btn4);

        button5= (LinearLayout) findViewById(R.id.btn5);
        button6= (LinearLayout) findViewById(R.id.btn6);


        enterButton=(RelativeLayout) findViewById(R.id.enter);

        // show the link buttons when at least one link is configured
        if (Splash_Activity.C!=""&&!Splash_Activity.C.equals(null) && !Splash_Activity.C.equals
                ("null")&&!Splash_Activity.C.equals("")
                && !Splash_Activity.G.equals("2") &&
                 !Splash_Activity.G.equals(null) && !Splash_Activity.G.equals("null")&&!Splash_Activity.G.equals("")

                ||
                 Splash_Activity.D!=""&&!Splash_Activity.D.equals(null) &&
                        !Splash_Activity.D.equals("null")&&!Splash_Activity.D.equals("")
                        && !Splash_Activity.H.equals("2") && !Splash_Activity.H.equals(null)&&
                           !Splash_Activity.H.equals("null")&&!Splash_Activity.H.equals(""))
        {

            button1.setVisibility(View.VISIBLE);
            button2.setVisibility(View.VISIBLE);
            button3.setVisibility(View.VISIBLE);
            button4.setVisibility(View.VISIBLE);
            button5.setVisibility(View.VISIBLE);
            button6.setVisibility(View.VISIBLE);
        }

        enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                c.c.b.c.a_2.I(Second_Activity.this);
                launchWithAd(new Intent(Second_Activity.this, List_Activity.class));
            }
        });

        // Buttons 1, 3 and 5 try C first and fall back to D. Buttons 2, 4 and 6 use the reverse
        // order. When neither pair qualifies, the click does nothing.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Splash_Activity.C!=""&&!Splash_Activity.C.equals(null) && !Splash_Activity.C.equals
                        ("null")&&!Splash_Activity.C.equals("")
                        && !Splash_Activity.G.equals("2") && !Splash_Activity.G.equals(null)

                        && !Splash_Activity.G.equals("null")&&!Splash_Activity.G.equals(""))
                {
                    // The builder is given the colorPrimaryDark colour of this activity. The built
                    // object's intent field is then pinned to the "com.android.chrome" package, so
                    // the link resolves only in that package rather than through the system
                    // chooser.
                    c_2.a_2 builder = new c_2.a_2(null);
                    builder.b(b.i.c.a_2.a(Second_Activity.this, R.color.colorPrimaryDark));
                    c_2 customTabsIntent = builder.a();
                    customTabsIntent.a.setPackage("com.android.chrome");
                    // The URL comes straight from C with no scheme check. Whatever string passed
                    // the test above is opened as given.
                    customTabsIntent.a(Second_Activity.this, Uri.parse(Splash_Activity.C));
                }
                else if    (Splash_Activity.D!=""&&!Splash_Activity.D.equals(null) && !Splash_Activity.D.equals
                        ("null")&&!Splash_Activity.D.equals("")
                        && !Splash_Activity.H.equals("2") && !Splash_Activity.H.equals(null)

                        && !Splash_Activity.H.equals("null")&&!Splash_Activity.H.equals(""))
                { c_2.a_2 builder = new c_2.a_2(null);
                    builder.b(b.i.c.a_2.a(Second_Activity.this, R.color.colorPrimaryDark));
                    c_2 customTabsIntent = builder.a();
                    customTabsIntent.a.setPackage("com.android.chrome");
                    customTabsIntent.a(Second_Activity.this, Uri.parse(Splash_Activity.D));
                }

            }
        });

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Splash_Activity.D!=""&&!Splash_Activity.D.equals(null) && !Splash_Activity.D.equals
                        ("null")&&!Splash_Activity.D.equals("")
                        && !Splash_Activity.H.equals("2") && !Splash_Activity.H.equals(null)

                        && !Splash_Activity.H.equals("null")&&!Splash_Activity.H.equals(""))
                { c_2.a_2 builder = new c_2.a_2(null);
                    builder.b(b.i.c.a_2.a(Second_Activity.this, R.color.colorPrimaryDark));
                    c_2 customTabsIntent = builder.a();
                    customTabsIntent.a.setPackage("com.android.chrome");
                    customTabsIntent.a(Second_Activity.this, Uri.parse(Splash_Activity.D));
                }
                else if (Splash_Activity.C!=""&&!Splash_Activity.C.equals(null) && !Splash_Activity.C.equals
                        ("null")&&!Splash_Activity.C.equals("")
                        && !Splash_Activity.G.equals("2") && !Splash_Activity.G.equals(null)
                        && !Splash_Activity.G.equals("null")&&!Splash_Activity.G.equals(""))
                {
                    c_2.a_2 builder = new c_2.a_2(null);
                    builder.b(b.i.c.a_2.a(Second_Activity.this, R.color.colorPrimaryDark));
                    c_2 customTabsIntent = builder.a();
                    customTabsIntent.a.setPackage("com.android.chrome");
                    customTabsIntent.a(Second_Activity.this, Uri.parse(Splash_Activity.C));
                }

            }
        });
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Splash_Activity.C!=""&&!Splash_Activity.C.equals(null) && !Splash_Activity.C.equals
                        ("null")&&!Splash_Activity.C.equals("")
                        && !Splash_Activity.G.equals("2") && !Splash_Activity.G.equals(null)
                        && !Splash_Activity.G.equals("null")&&!Splash_Activity.G.equals(""))
                {
                    c_2.a_2 builder = new c_2.a_2(null);
                    builder.b(b.i.c.a_2.a(Second_Activity.this, R.color.colorPrimaryDark));
                    c_2 customTabsIntent = builder.a();
                    customTabsIntent.a.setPackage("com.android.chrome");
                    customTabsIntent.a(Second_Activity.this, Uri.parse(Splash_Activity.C));
                }
                else if (Splash_Activity.D!=""&&!Splash_Activity.D.equals(null) && !Splash_Activity.D.equals
                        ("null")&&!Splash_Activity.D.equals("")
                        && !Splash_Activity.H.equals("2") && !Splash_Activity.H.equals(null)
                        && !Splash_Activity.H.equals("null")&&!Splash_Activity.H.equals("")
                )
                { c_2.a_2 builder = new c_2.a_2(null);
                    builder.b(b.i.c.a_2.a(Second_Activity.this, R.color.colorPrimaryDark));
                    c_2 customTabsIntent = builder.a();
                    customTabsIntent.a.setPackage("com.android.chrome");
                    customTabsIntent.a(Second_Activity.this, Uri.parse(Splash_Activity.D));
                }

            }
        });

        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Splash_Activity.D!=""&&!Splash_Activity.D.equals(null) && !Splash_Activity.D.equals
                        ("null")&&!Splash_Activity.D.equals("")
                        && !Splash_Activity.H.equals("2") && !Splash_Activity.H.equals(null)
                        && !Splash_Activity.H.equals("null")&&!Splash_Activity.H.equals(""))
                {
                    c_2.a_2 builder = new c_2.a_2(null);
                    builder.b(b.i.c.a_2.a(Second_Activity.this, R.color.colorPrimaryDark));
                    c_2 customTabsIntent = builder.a();
                    customTabsIntent.a.setPackage("com.android.chrome");
                    customTabsIntent.a(Second_Activity.this, Uri.parse(Splash_Activity.D));
                }
                else if (Splash_Activity.C!=""&&!Splash_Activity.C.equals(null) && !Splash_Activity.C.equals
                        ("null")&&!Splash_Activity.C.equals("")
                        && !Splash_Activity.G.equals("2") && !Splash_Activity.G.equals(null)
                        && !Splash_Activity.G.equals("null")&&!Splash_Activity.G.equals("")
                )
                { c_2.a_2 builder = new c_2.a_2(null);
                    builder.b(b.i.c.a_2.a(Second_Activity.this, R.color.colorPrimaryDark));
                    c_2 customTabsIntent = builder.a();
                    customTabsIntent.a.setPackage("com.android.chrome");
                    customTabsIntent.a(Second_Activity.this, Uri.parse(Splash_Activity.C));
                }

            }
        });

        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Splash_Activity.C!=""&&!Splash_Activity.C.equals(null) && !Splash_Activity.C.equals
                        ("null")&&!Splash_Activity.C.equals("")
                        && !Splash_Activity.G.equals("2") && !Splash_Activity.G.equals(null)
                        && !Splash_Activity.G.equals("null")&&!Splash_Activity.G.equals(""))
                {
                    c_2.a_2 builder = new c_2.a_2(null);
                    builder.b(b.i.c.a_2.a(Second_Activity.this, R.color.colorPrimaryDark));
                    c_2 customTabsIntent = builder.a();
                    customTabsIntent.a.setPackage("com.android.chrome");
                    customTabsIntent.a(Second_Activity.this, Uri.parse(Splash_Activity.C));
                }
                else if (Splash_Activity.D!=""&&!Splash_Activity.D.equals(null) && !Splash_Activity.D.equals
                        ("null")&&!Splash_Activity.D.equals("")
                        && !Splash_Activity.H.equals("2") && !Splash_Activity.H.equals(null)
                        && !Splash_Activity.H.equals("null")&&!Splash_Activity.H.equals("")
                )
                { c_2.a_2 builder = new c_2.a_2(null);
                    builder.b(b.i.c.a_2.a(Second_Activity.this, R.color.colorPrimaryDark));
                    c_2 customTabsIntent = builder.a();
                    customTabsIntent.a.setPackage("com.android.chrome");
                    customTabsIntent.a(Second_Activity.this, Uri.parse(Splash_Activity.D));
                }

            }
        });

        button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Splash_Activity.D!=""&&!Splash_Activity.D.equals(null) && !Splash_Activity.D.equals
                        ("null")&&!Splash_Activity.D.equals("")
                        && !Splash_Activity.H.equals("2") && !Splash_Activity.H.equals(null)
                        && !Splash_Activity.H.equals("null")&&!Splash_Activity.H.equals(""))
                {
                    c_2.a_2 builder = new c_2.a_2(null);
                    builder.b(b.i.c.a_2.a(Second_Activity.this, R.color.colorPrimaryDark));
                    c_2 customTabsIntent = builder.a();
                    customTabsIntent.a.setPackage("com.android.chrome");
                    customTabsIntent.a(Second_Activity.this, Uri.parse(Splash_Activity.D));
                }
                else if (Splash_Activity.C!=""&&!Splash_Activity.C.equals(null) && !Splash_Activity.C.equals
                        ("null")&&!Splash_Activity.C.equals("")
                        && !Splash_Activity.G.equals("2") && !Splash_Activity.G.equals(null)
                        && !Splash_Activity.G.equals("null")&&!Splash_Activity.G.equals("")
                )
                { c_2.a_2 builder = new c_2.a_2(null);
                    builder.b(b.i.c.a_2.a(Second_Activity.this, R.color.colorPrimaryDark));
                    c_2 customTabsIntent = builder.a();
                    customTabsIntent.a.setPackage("com.android.chrome");
                    customTabsIntent.a(Second_Activity.this, Uri.parse(Splash_Activity.C));
                }

            }
        });

    }

    /**
     * Starts the intent, with an ad shown around it when one is configured. When F is "2", the
     * activity starts at once. Otherwise, while M is true, this method re-posts itself every 500
     * ms until the ad for network y ("fb" or "admob") is ready. Each retry re-reads the
     * Splash_Activity statics, so changes made there take effect on the next pass.
     */
    public void launchWithAd(final Intent intent)
    {



        // In image-ad mode no interstitial is shown, so the target starts immediately, followed by
        // G.
        if (Splash_Activity.F.equals("2"))
        {
            startActivity(intent);
            c.c.b.c.a_2.G();
        }

        else {

            if (Splash_Activity.M) {
                if (Splash_Activity.y.equals("fb")) {

                    if (Splash_Activity.K.isAdLoaded()) {
                        // With a loaded ad there is a fixed 2000 ms wait. The target activity is
                        // started and G runs before K.show(), so the ad appears over the new
                        // screen rather than before it.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startActivity(intent);
                                c.c.b.c.a_2.G();
                                Splash_Activity.K.show();
                                
                            }
                        }, 2000);

                    } else {
                        // ad not ready yet: try again shortly
                        if (Splash_Activity.M) {
                            // Each pass posts a fresh Handler callback on the main thread. A click
                            // made while one chain is still polling starts a second, independent
                            // chain.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    launchWithAd(intent);

                                }
                            }, 500);
                        } else {
                            startActivity(intent);
                            c.c.b.c.a_2.G();
                        }

                    }
                } else if (Splash_Activity.y.equals("admob")) {

                    if (Splash_Activity.L != null) {
                        // Same 2000 ms delay and ordering as the "fb" branch. Here readiness means
                        // only that L is non-null, and L.d receives this activity, not the one
                        // just started.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startActivity(intent);
                                c.c.b.c.a_2.G();
                                Splash_Activity.L.d(Second_Activity.this);
                                
                            }
                        }, 2000);

                    } else {
                        // ad not ready yet: try again shortly
                        if (Splash_Activity.M) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    launchWithAd(intent);

                                }
                            }, 500);
                        } else {
                            startActivity(intent);
                            c.c.b.c.a_2.G();
                        }

                    }

                }


            } else {
                // When M is false, the target starts without an ad, exactly as in mode "2".
                startActivity(intent);
                c.c.b.c.a_2.G();
            }

        }

    }
}
