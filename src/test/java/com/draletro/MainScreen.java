package com.draletro;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.draletro.letitshop.FreeActivity;
import com.draletro.provider.ProviderUris;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.robolectric.Robolectric;

/**
 * Starts the launcher activity on a fresh database and drives its views as a user does.
 */
public abstract class MainScreen {

	protected ShoppingListActivity activity;

	@Before
	public void start() {
		// A fresh process starts with two pages.
		ShoppingListActivity.pageCount = 2;
		// windowFocusChanged(true) gives the window focus, as a shown activity has.
		activity = Robolectric.buildActivity(FreeActivity.class).setup().windowFocusChanged(true).get();
		idle();
	}

	protected static void idle() {
		// Runs the main-looper tasks due within one second, including posted delays shorter than
		// that.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** Lets the worker threads and loaders run until the condition holds. */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		// At most 200 rounds of 10 ms. A condition that never holds ends the loop quietly, so the
		// assert that follows reports the failure.
		for (int i = 0; i < 200 && !condition.call(); i++) {
			Thread.sleep(10);
			idle();
		}
		// A last idle lets work posted in the final round run.
		idle();
	}

	protected void typeName(String name) {
		activity.productName.setText(name);
	}

	protected void page(int page) {
		activity.pager.setCurrentItem(page);
		idle();
	}

	protected int pageCount() {
		return activity.pager.getAdapter().getCount();
	}

	protected ItemsFragment page() {
		return activity.pagerAdapter.getFragment(activity.pager.getCurrentItem());
	}

	protected ListView list() {
		return (ListView) page().rootView.findViewById(ViewIds.dialog_list);
	}

	protected View row(int position) {
		ListView list = list();
		// Rows exist only after layout. 480 by 2000 pixels fits every row these tests add.
		list.measure(0, 0);
		list.layout(0, 0, 480, 2000);
		return list.getChildAt(position);
	}

	protected String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** Counts the rows of a provider table that the selection names. */
	static int rows(Context context, Uri table, String selection, String... args) {
		// A null projection asks for every column, and only the count is read.
		Cursor cursor = context.getContentResolver().query(table, null, selection, args, null);
		int count = cursor.getCount();
		cursor.close();
		return count;
	}

	protected int count(String selection, String... args) {
		return rows(activity, ProviderUris.productsUri, selection, args);
	}

	protected int words(String selection, String... args) {
		return rows(activity, ProviderUris.wordsUri, selection, args);
	}

	/** Types a product and presses Add, then waits until the page shows it. */
	protected void add(String name, String amount, String price) throws Exception {
		// Waits for more rows than before the add. An add the screen refuses never raises the
		// count, and waitFor then stops after its rounds.
		final int before = list().getCount();
		activity.productName.setText(name);
		activity.productAmount.setText(amount);
		activity.productPrice.setText(price);
		activity.findViewById(ViewIds.add).performClick();
		waitFor(() -> list().getCount() > before);
	}

	protected void menu(int id) {
		// Acts as a tap on the options-menu item with this id.
		activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, id, 0);
		idle();
	}
}
