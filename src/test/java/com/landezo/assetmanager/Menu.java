/*
 * Reaches a screen as a user would. It builds the main menu, drops the splash intent it starts,
 * and finds the grid tile whose title text matches the given string. It then clicks that tile and
 * builds and sets up the activity named by the resulting intent, with that intent. If no tile
 * matches, it throws AssertionError.
 */
package com.landezo.assetmanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.landezo.assetmanager.activities.MainMenuActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Opens a screen as a user does: the main menu, then the tile with the given title. */
public final class Menu {

	@SuppressWarnings("unchecked")
	public static <T extends Activity> ActivityController<T> open(int tileTitle) throws Exception {
		Activity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		// Taking the splash off the queue makes the next started intent the one the tile click
		// sends.
		shadowOf(menu).getNextStartedActivity(); // the splash
		GridView grid = (GridView) menu.findViewById(R.id.category);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// Built straight from the adapter, so every tile is checked and not just those laid
			// out. Child 1 of a tile is its title.
			View tile = grid.getAdapter().getView(i, null, grid);
			if (((TextView) ((ViewGroup) tile).getChildAt(1)).getText().toString().equals(menu.getString(tileTitle))) {
				grid.performItemClick(tile, i, i);
				Intent started = shadowOf(menu).getNextStartedActivity();
				// The class is loaded by the name in the started intent, so the cast to T is
				// unchecked.
				return (ActivityController<T>) Robolectric.buildActivity(
						(Class<T>) Class.forName(started.getComponent().getClassName()), started).setup();
			}
		}
		throw new AssertionError("no tile " + menu.getString(tileTitle));
	}
}
