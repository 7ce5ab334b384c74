package com.galmetra.mymatch.allguide;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.common.ads.util.AdManager;

import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONException;
import org.json.JSONObject;

/** Test helper: the app's static state reset, a config served, the main looper run in real time. */
final class Fixture {
    private Fixture() {
    }

    /** Puts Splash_Activity's static fields back to their initial values. */
    static void reset() throws IllegalAccessException {
        for (Field field : Splash_Activity.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                Class<?> type = field.getType();
                field.set(null, type == String.class ? "" : type == boolean.class || type == Boolean.class ? Boolean.FALSE : null);
            }
        }
        List_Activity.selectedItem = 0;
        AdManager.progressDialog = null;
    }

    /** A config with every key the app reads, ads off, and the given key/value pairs. */
    static String config(String... pairs) throws JSONException {
        JSONObject json = new JSONObject();
        for (String key : new String[] {"fbbanner", "fbnativebanner", "fbnative", "fbinter", "fbreward", "admobbanner",
                "admobnative", "admobinter", "admobreward", "counter", "bannerimg", "bannerurl", "privacy",
                "btn1status", "btn1url", "btn2status", "btn2url"}) {
            json.put(key, "");
        }
        json.put("appstatus", "1").put("adstatus", "1");
        for (int i = 0; i < pairs.length; i += 2) {
            json.put(pairs[i], pairs[i + 1]);
        }
        return json.toString();
    }

    /** Serves the body from the config server stand-in and points Splash_Activity at it. */
    static HttpServer serve(File folder, String body) throws IOException {
        return serve(folder, body, 0);
    }

    static HttpServer serve(File folder, String body, int maxAgeSeconds) throws IOException {
        File config = new File(folder, "api.json");
        Files.writeString(config.toPath(), body);
        Files.copy(new File("stubs/sample/banner.png").toPath(), new File(folder, "banner.png").toPath(), StandardCopyOption.REPLACE_EXISTING);
        HttpServer server = ConfigServer.start(config, 0, maxAgeSeconds);
        System.setProperty("allguide.config.url", url(server, "newapps/api.php"));
        return server;
    }

    static String url(HttpServer server, String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + path;
    }

    /** Runs the main looper, 100 ms of its clock a step, until the condition holds (10 s real time at most). */
    static boolean until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return condition.getAsBoolean();
    }
}
