/*
 * Runs the real launch path once for a person to inspect. It starts the local API server on the
 * port of ApiConfig.baseUrl, resolves the launcher activity from the manifest, runs it to visible
 * and idles the main looper. It then prints every visible text by walking the view tree with dump,
 * and renders the window, plus any showing dialog, into one PNG. Native graphics mode is set so
 * that draw() produces actual pixels.
 */
package copy.writer.friends;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as its users do: the server stand-in on this machine, then the manifest's
 * launcher activity. Prints the texts on screen and writes target/screen.png. Run it with
 * mvn -q test -Dtest=StartApp (its name keeps it out of the plain test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void launch() throws Exception {
        // The port is taken from the base URL so the app's requests reach this process; a base URL
        // without a port gives -1.
        server.ApiServer.start(java.net.URI.create(copy.writer.friends.entity.ApiConfig.baseUrl).getPort());
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
        // Resolving MAIN/LAUNCHER within the package finds whichever activity the manifest marks
        // as launcher. resolveActivity returns null if none matches, and the next line then
        // throws.
        ResolveInfo ri = ctx.getPackageManager().resolveActivity(intent, 0);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(ri.activityInfo.name);
        // An explicit component makes buildActivity start exactly the resolved class.
        intent.setClassName(ctx, ri.activityInfo.name);
        Activity a = Robolectric.buildActivity(cls, intent).setup().visible().get();
        // Runs the tasks the activity posted during start-up, such as showing a dialog or filling
        // views, before anything is printed or drawn.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Started " + cls.getName());
        View decor = a.getWindow().getDecorView();
        dump(decor);
        // The bitmap takes the decor view's laid-out size; Bitmap.createBitmap throws on a zero
        // width or height, so the window must have been laid out by visible().
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        decor.draw(canvas);
        // A dialog is a window of its own: print it and draw it centred over the screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View d = dialog.getWindow().getDecorView();
            System.out.println("Dialog:");
            dump(d);
            // A translucent black wash over the screen, like the dimming behind a dialog.
            canvas.drawColor(0x99000000);
            // Centres the dialog: for a 1080-wide screen and a 900-wide dialog, the x offset is
            // (1080 − 900) / 2 = 90.
            canvas.translate((decor.getWidth() - d.getWidth()) / 2f, (decor.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        // The output path can be changed with -Dscreen=...; the default lies under target.
        String out = System.getProperty("screen", "target/screen.png");
        try (FileOutputStream os = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Screen written to " + out);
    }

    /**
     * Prints texts depth-first; a view that is not VISIBLE is skipped together with its whole
     * subtree. A QMUIQQFaceView's text is printed even when empty, a TextView's only when it is
     * non-empty.
     */
    static void dump(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof com.qmuiteam.qmui.qqface.QMUIQQFaceView) System.out.println("\"" + ((com.qmuiteam.qmui.qqface.QMUIQQFaceView) v).getText() + "\"");
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println("\"" + ((TextView) v).getText() + "\"");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i));
    }
}
