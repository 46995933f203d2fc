/*
 * Starts the app the way a launcher would: it resolves the single MAIN/LAUNCHER activity from the
 * manifest, builds it with Robolectric, checks that it is the login screen and saves a PNG of the
 * drawn window. NATIVE graphics mode and the fixed w360dp-h640dp-xhdpi qualifiers give a real
 * drawing of a fixed size.
 */
package cc.evvonix.lifecell.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import cc.evvonix.lifecellmanagerapp.R;

/** The start: the manifest's launcher activity against the stand-in server, with a screenshot of its first screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest extends AppTest {

	@Test
	public void launcherShowsTheLoginScreen() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
		List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(main, 0);
		assertEquals(1, launchers.size());
		// The class is taken from the manifest, so the test follows whichever activity is declared
		// as the launcher.
		Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
		// visible() attaches the window, so the decor view is laid out and has a size to draw.
		Activity a = Robolectric.buildActivity(launcher, main).setup().visible().get();
		assertEquals(LoginActivity.class, a.getClass());
		assertNotNull(a.findViewById(R.id.loginbtn));
		shoot(a, "start");
	}

	static File shoot(Activity a, String name) throws Exception {
		// Runs the pending main-looper work so layout is finished before drawing, because a
		// zero-size view would make createBitmap throw IllegalArgumentException.
		shadowOf(Looper.getMainLooper()).idle();
		View root = a.getWindow().getDecorView();
		Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bmp));
		// The path is relative to the working directory, and a shot with the same name overwrites
		// the earlier file.
		File out = new File("target/screenshots/" + name + ".png");
		out.getParentFile().mkdirs();
		try (FileOutputStream fos = new FileOutputStream(out)) {
			// PNG is lossless, so the quality of 100 has no effect.
			bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
		}
		return out;
	}
}
