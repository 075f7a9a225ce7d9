/*
 * Checks the item category screen, whose four tabs each add items of one level. A save above level
 * 1 is accepted only when every parent level is chosen and belongs to the chain above it. A
 * level-1 name is refused when it is blank or a case-insensitive repeat. The helpers share the
 * activity in field a and settle after each click or pick, so every assertion sees the finished
 * result.
 */
package com.landezo.assetmanager.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.landezo.assetmanager.Menu;
import com.landezo.assetmanager.R;
import com.landezo.assetmanager.Reader;
import com.landezo.assetmanager.databases.ItemLevel1DBAdapter;
import com.landezo.assetmanager.databases.ItemLevel4DBAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Item categories from the main-menu tile: levels 1 to 4 added under the parents chosen. */
@RunWith(RobolectricTestRunner.class)
public class ItemMngrTest {
	/**
	 * Set at the start of each test; every helper reads the screen through it.
	 */
	private Activity a;

	@Test
	public void addsEachLevelUnderItsParentsAndRefusesBadNames() throws Exception {
		a = Menu.<Activity>open(R.string.item_mngr).get();
		// A name made of only a space counts as blank.
		save(0, 1, " ", R.string.msg_item_name_blank);
		save(0, 1, "Computer", 0);
		save(0, 1, "computer", R.string.msg_item_name_duplicate);
		// The spinner lists a leading ADD entry before the saved items.
		assertEquals(Arrays.asList("ADD", "Computer"), items(R.id.spi_item_mngr_lvl1));

		tab(1);
		save(1, 2, "Laptop", R.string.msg_item_select_lvl1);
		tab(0);
		pick(R.id.spi_item_mngr_lvl1, "Computer");
		tab(1);
		save(1, 2, "Laptop", 0);
		tab(2);
		save(2, 3, "Notebook", R.string.msg_item_select_lvl2);
		tab(1);
		pick(R.id.spi_item_mngr_lvl2, "Laptop");
		tab(2);
		save(2, 3, "Notebook", 0);
		pick(R.id.spi_item_mngr_lvl3, "Notebook");
		tab(3);
		// The fourth page carries a field for the level-3 name, which shows the Notebook picked on
		// the third page.
		assertEquals("Notebook", name(3, 3).getText().toString());
		save(3, 4, "X1", 0);
		assertEquals(Arrays.asList("ADD", "X1"), items(R.id.spi_item_mngr_lvl4));

		assertEquals("Computer", new ItemLevel1DBAdapter(a).getSelectAllEntries()[1][1]);
		// The first item saved at each level gets code 001, so this chain of codes finds X1.
		String[][] lvl4 = new ItemLevel4DBAdapter(a).getSelectAllEntries("001", "001", "001");
		assertEquals("X1", lvl4[1][1]);
	}

	@Test
	public void asksForTheParentsNotChosenOnTheirOwnTabs() throws Exception {
		a = Menu.<Activity>open(R.string.item_mngr).get();
		save(0, 1, "Computer", 0);
		pick(R.id.spi_item_mngr_lvl1, "Computer");
		tab(2);
		// Level 1 is chosen but level 2 is not, so saving on the third tab asks for level 2.
		save(2, 3, "Notebook", R.string.msg_item_select_lvl2);
		tab(1);
		save(1, 2, "Laptop", 0);
		pick(R.id.spi_item_mngr_lvl2, "Laptop");
		tab(3);
		save(3, 4, "X1", R.string.msg_item_select_lvl3);
		tab(2);
		save(2, 3, "Notebook", 0);
		pick(R.id.spi_item_mngr_lvl3, "Notebook");
		tab(1);
		save(1, 2, "Desktop", 0);
		pick(R.id.spi_item_mngr_lvl2, "Desktop");
		tab(3);
		save(3, 4, "X1", R.string.msg_item_select_lvl3); // Notebook is Laptop's, not Desktop's
		tab(0);
		save(0, 1, "Furniture", 0);
		pick(R.id.spi_item_mngr_lvl1, "Furniture");
		tab(2);
		save(2, 3, "Desk", R.string.msg_item_select_lvl2); // Laptop is Computer's, not Furniture's
	}

	private void tab(int i) throws Exception {
		((ViewGroup) a.findViewById(R.id.tab_layout)).getChildAt(i).performClick();
		Reader.settle();
	}

	private EditText name(int page, int level) {
		View p = ((ViewGroup) a.findViewById(R.id.tab_lists)).getChildAt(page);
		int[] ids = {R.id.item_mngr_lvl1_name, R.id.item_mngr_lvl2_name, R.id.item_mngr_lvl3_name, R.id.item_mngr_lvl4_name};
		// Pages count from 0 and levels from 1, so the id is taken at level minus 1.
		return (EditText) p.findViewById(ids[level - 1]);
	}

	/** Types the name on the page, presses Save and checks the toast (none for 0). */
	private void save(int page, int level, String text, int toast) throws Exception {
		// Clearing toasts first keeps a toast from an earlier step from passing this check.
		ShadowToast.reset();
		name(page, level).setText(text);
		a.findViewById(R.id.button_ok).performClick();
		Reader.settle();
		if (toast == 0) assertNull(ShadowToast.getTextOfLatestToast());
		else assertEquals(a.getString(toast), ShadowToast.getTextOfLatestToast());
	}

	private List<String> items(int spinner) {
		Spinner s = (Spinner) a.findViewById(spinner);
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < s.getCount(); i++) out.add(s.getItemAtPosition(i).toString());
		return out;
	}

	/**
	 * Requires the item to be in the spinner; otherwise indexOf gives -1.
	 */
	private void pick(int spinner, String item) throws Exception {
		((Spinner) a.findViewById(spinner)).setSelection(items(spinner).indexOf(item));
		Reader.settle();
	}
}
