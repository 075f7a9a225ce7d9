/*
 * Exercises the paging widgets on their own on a plain Activity. Two tab containers flip a
 * ViewFlipper and report the new index to a callback, a page navigator moves through groups of
 * page buttons, and ListLayout_1 loads the next page of a DoubleLineListAdapter when scrolled to
 * its end. Each callback result lands in the reported list, so each test asserts the exact
 * sequence of indexes or pages it produced. Views are attached and the main looper idled before
 * any interaction, so layout and posted work have run.
 */
package com.landezo.assetmanager.activities.layouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.landezo.assetmanager.R;
import com.landezo.assetmanager.data.DoubleLineListAdapter;
import com.landezo.assetmanager.data.DoubleLineText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowInstrumentation;

import java.util.ArrayList;
import java.util.List;

/** Tabs switch and report the page, the navigator pages, and a list loads its next page at the end. */
@RunWith(RobolectricTestRunner.class)
public class PagingControlsTest {
	/**
	 * JUnit makes a fresh instance per test, so each test gets its own activity and an empty
	 * reported list.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final List<Integer> reported = new ArrayList<>();

	private void show(View v) {
		activity.setContentView(v);
		// Idling runs the layout pass and posted work, so sizes and children are ready.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void tabListClickSwitchesPageAndReportsIt() {
		TabList tabs = new TabList(activity, null);
		tabs.addNewTab(new TextView(activity), "One");
		tabs.addNewTab(new TextView(activity), "Two");
		tabs.setTabListCallBack(new TabList.OnChagneTabListListener() {
			public void onChangeTabList(int current) { reported.add(current); }
			public void onClickTabList() { }
		});
		show(tabs);
		ViewFlipper pages = (ViewFlipper) tabs.findViewById(R.id.tab_lists);

		((LinearLayout) tabs.findViewById(R.id.tab_layout)).getChildAt(1).performClick();
		assertEquals(List.of(1), reported);
		assertEquals(1, pages.getDisplayedChild());
		// Switching in code flips back to page 0 and updates the current index too.
		tabs.changeCurrent(0);
		assertEquals(0, pages.getDisplayedChild());
		assertEquals(0, tabs.getmCurrent());
	}

	@Test
	public void uvTabWidgetTouchSwitchesPageAndReportsIt() {
		UVTabWidget tabs = new UVTabWidget(activity, null);
		for (int i = 0; i < 2; i++) {
			tabs.addNewTab(new TextView(activity), i, "Tab" + i, R.drawable.btn_list_page_next_n,
					R.drawable.btn_list_page_next_s, R.drawable.btn_list_page_next_d, 0);
		}
		tabs.setTabListCallBack(new UVTabWidget.OnChagneTabListListener() {
			public void onChangeTabList(int current) { reported.add(current); }
			public void onClickTabList() { }
		});
		show(tabs);
		LinearLayout buttons = (LinearLayout) tabs.findViewById(R.id.tab_layout);
		View second = buttons.getChildAt(1);
		long t = SystemClock.uptimeMillis();
		// Driven by a down and an up touch 50 ms apart rather than performClick, at a point inside
		// the button.
		second.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		second.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));

		assertEquals(List.of(1), reported);
		assertEquals(1, ((ViewFlipper) tabs.findViewById(R.id.tab_views)).getDisplayedChild());
		// Only the touched tab's button holds focus afterwards.
		assertTrue(((UVTextView) second.findViewById(R.id.tab_button_01)).getBtnFocus());
		assertFalse(((UVTextView) buttons.getChildAt(0).findViewById(R.id.tab_button_01)).getBtnFocus());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void navigatorMovesBetweenPageGroupsAndTellsListener() {
		ListPageNavigator nav = new ListPageNavigator(activity);
		nav.setOnNavigatorClickListener(reported::add);
		nav.setMaxCount(10);
		// 123 rows at 10 per page make 13 pages, shown five page buttons at a time.
		nav.setTotalCount(123);
		show(nav);
		LinearLayout numbers = (LinearLayout) nav.findViewById(R.id.page_layout);
		assertEquals("1", ((Button) numbers.getChildAt(0)).getText().toString());
		for (View b : new View[] {nav.findViewById(R.id.list_paget_first), nav.findViewById(R.id.list_paget_prev), numbers.getChildAt(0),
				numbers.getChildAt(4), nav.findViewById(R.id.list_paget_next), nav.findViewById(R.id.list_paget_last)}) {
			Button button = (Button) b;
			// Each button's text must fit inside its width minus padding; native graphics mode
			// gives real text measurement for this.
			assertTrue(button.getText().length() > 0 && button.getWidth() - button.getTotalPaddingLeft() - button.getTotalPaddingRight()
					>= button.getPaint().measureText(button.getText().toString()));
		}

		nav.findViewById(R.id.list_paget_next).performClick();
		assertEquals("6", ((Button) numbers.getChildAt(0)).getText().toString());
		numbers.getChildAt(2).performClick();
		nav.findViewById(R.id.list_paget_last).performClick();
		assertEquals(3, numbers.getChildCount());
		nav.findViewById(R.id.list_paget_prev).performClick();
		nav.findViewById(R.id.list_paget_first).performClick();
		// Next jumps to the next group and reports page 6; button 2 of pages 6 to 10 is page 8;
		// last is page 13, whose group 11 to 13 has three buttons; prev goes to page 10, the end
		// of the group before; first gives page 1.
		assertEquals(List.of(6, 8, 13, 10, 1), reported);
	}

	@Test
	public void listScrolledToItsEndLoadsTheNextPage() {
		ArrayList<DoubleLineText> rows = new ArrayList<>();
		for (int i = 0; i < 45; i++) {
			DoubleLineText row = new DoubleLineText();
			row.setTopText("row " + i);
			rows.add(row);
		}
		// 45 rows shown 20 at a time make three pages, the last holding rows 40 to 44.
		DoubleLineListAdapter adapter = new DoubleLineListAdapter(activity, R.layout.double_line_list, rows, 20, true);
		ListLayout_1 list = new ListLayout_1(activity);
		list.setListAdapter(adapter);
		list.setPageCount(20);
		list.setStartPageNavigator();
		ShadowInstrumentation.getInstrumentation().setInTouchMode(true); // as under a finger: no row selected
		Robolectric.buildActivity(Activity.class).setup().get().setContentView(list);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, adapter.getCurrentPage());
		assertEquals(20, adapter.getCount());

		scroll(list, 19);
		assertEquals(2, adapter.getCurrentPage());
		assertEquals("row 20", ((TextView) adapter.getView(0, null, list.getListView()).findViewById(R.id.top_text)).getText().toString());
		// Page 2 replaces the rows instead of appending them: position 0 now holds row 20.
		assertEquals("row 20", ((DoubleLineText) list.getListView().getItemAtPosition(0)).getTopText());
		// Staying at the end asks for nothing more; leaving it and coming back loads page 3.
		scroll(list, -19);
		assertEquals(2, adapter.getCurrentPage());
		scroll(list, 19);
		assertEquals(3, adapter.getCurrentPage());
		list.setCurrentPageNavigator(1);
		// Back on page 1 the adapter again holds a full 20 rows.
		assertEquals(20, adapter.getCount());
	}

	/** Scrolls as a finger does, a row at a time, letting each frame's layout run. */
	private static void scroll(ListLayout_1 list, int rows) {
		for (int i = 0; i < Math.abs(rows); i++) {
			// Each step scrolls by the height of the first visible row, so at least one row must
			// be laid out.
			list.getListView().scrollListBy(Integer.signum(rows) * list.getListView().getChildAt(0).getHeight());
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
