package com.bravelia.makhdomen;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravelia.makhdomen.UI.Activities.SplashActivity;
import com.facebook.internal.FacebookInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a device would, under Robolectric: creates the manifest's content providers,
 * opens the launcher activity and follows it to the first screen it opens. Run alone, it prints
 * that screen's class and visible texts. The API and socket servers are the system properties
 * makhdomen.api and makhdomen.socket.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    public static Activity launch() {
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.bravelia.makhdomen.FacebookInitProvider");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(classOf(next), next).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String text = textView.getText().length() > 0 ? textView.getText().toString() : String.valueOf(textView.getHint());
            if (!text.equals("null")) {
                texts.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void run() {
        Activity screen = launch();
        View decor = screen.getWindow().getDecorView();
        System.out.println("First screen: " + screen.getClass().getName());
        System.out.println("Texts: " + visibleTexts(decor));
    }
}
