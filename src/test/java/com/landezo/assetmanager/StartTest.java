/*
 * Checks the app's start as the manifest defines it: the single launcher activity is found through
 * the package manager and built. Its splash, header labels and menu grid are then inspected, and
 * the last tile is clicked. The first test ends by drawing the window to a PNG, which relies on
 * native graphics mode and the fixed 360 by 640 dp qualifiers for a real, non-empty layout. The
 * remaining tests cover the splash's closing loop and two fixed lunar conversions.
 */
package com.landezo.assetmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.landezo.assetmanager.activities.DataManagerActivity;
import com.landezo.assetmanager.common.LunarCalendar;
import com.landezo.assetmanager.common.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.List;

/** The start: the launcher from the manifest opens the main menu; also the README's start command. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartTest {

	@SuppressWarnings("unchecked")
	@Test
	public void launcherOpensMainMenuAndTileStartsItsScreen() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
		// Exactly one launcher entry is expected; the cast assumes it names an Activity class.
		assertEquals(1, found.size());
		Class<? extends Activity> main = (Class<? extends Activity>) Class.forName(found.get(0).activityInfo.name);
		Activity menu = Robolectric.buildActivity(main).setup().get();

		// The splash is shown and told to close once the menu is built.
		assertEquals(SplashActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		assertFalse(SplashActivity.mIsAlive);

		TextView top = (TextView) menu.findViewById(R.id.topbar_label_left);
		TextView sub = (TextView) menu.findViewById(R.id.subbar_label_left);
		assertEquals("Asset Manager", top.getText().toString());
		Date now = new Date();
		assertTrue(sub.getText().toString().startsWith(DateFormat.format("yyyy.MM.dd", now).toString()));
		// The subtitle is checked by its ends only: it starts with today's date as yyyy.MM.dd and
		// ends with Lunar plus the lunar day computed for the same date.
		assertTrue(sub.getText().toString().endsWith("Lunar " + new LunarCalendar().toLunarDay(DateFormat.format("yyyyMMdd", now).toString())));

		GridView grid = (GridView) menu.findViewById(R.id.category);
		assertEquals(9, grid.getAdapter().getCount());
		View tile = grid.getAdapter().getView(8, null, grid);
		// Tile index 8 is the ninth and last; its second child holds the label text.
		assertEquals(menu.getString(R.string.data_mngr), ((TextView) ((android.view.ViewGroup) tile).getChildAt(1)).getText().toString());
		grid.performItemClick(tile, 8, 8);
		assertEquals(DataManagerActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

		View root = menu.getWindow().getDecorView();
		// Bitmap.createBitmap rejects a zero width or height, so this line also fails if the
		// window was never laid out.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/start.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Main menu drawn to " + png.getAbsolutePath());
	}

	@Test
	public void splashClosesOnceTheFlagIsCleared() throws Exception {
		SplashActivity.mIsAlive = false;
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Polls for up to 200 rounds of 10 ms, idling the main looper each time so work posted to
		// it can run, until the splash finishes.
		for (int i = 0; i < 200 && !splash.isFinishing(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(splash.isFinishing());
		// After closing, the splash leaves the flag reading true.
		assertTrue(SplashActivity.mIsAlive);
	}

	@Test
	public void lunarDayIsTheKoreanLunarMonthAndDay() {
		LunarCalendar lunar = new LunarCalendar();
		// Input is yyyyMMdd; output is the two-digit lunar month and day joined by a dot.
		assertEquals("01.01", lunar.toLunarDay("20240210"));
		assertEquals("08.15", lunar.toLunarDay("20230929"));
	}
}
