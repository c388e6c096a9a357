/*
 * Launches the app under Robolectric with native graphics on a 360 by 760 dp screen and waits
 * until either the agreement dialog or the home screen shows its text. It then prints the text of
 * every visible view in every window, bottom to top, and draws those windows onto one bitmap saved
 * as target/screen.png.
 */
package com.selrifen.musicapp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command (mvn test -Dtest=RunApp): runs the app against the backend stand-in
 * as Android would, then prints what the screen shows and writes target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class RunApp extends AppTest {

    @Test
    public void run() throws Exception {
        // The printed URL tells where the app's requests go during the run.
        System.out.println("backend stand-in: " + server.url());
        Activity main = launch();
        // Either text means start-up has settled: the agreement on a first run, the home screen
        // otherwise.
        until(() -> shows(main, "用户协议") || shows(main, "谷米音乐"));
        View screen = main.getWindow().getDecorView();
        // The bitmap takes the decor view's size, and every window is drawn onto it.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        System.out.println("screen: " + main.getClass().getSimpleName());
        // Every window, bottom to top: the activity, then any dialog over it.
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            print(window);
            // Robolectric doesn't place windows: a bottom-anchored dialog is moved down here.
            boolean bottom = (((WindowManager.LayoutParams) window.getLayoutParams()).gravity & Gravity.BOTTOM) == Gravity.BOTTOM;
            canvas.save();
            canvas.translate(0, bottom ? screen.getHeight() - window.getHeight() : 0);
            window.draw(canvas);
            canvas.restore();
        }
        // FileOutputStream creates no directories, so target must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screen.png");
    }

    private static void print(View v) {
        // A hidden view is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            System.out.println("  " + ((TextView) v).getText());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
    }
}
