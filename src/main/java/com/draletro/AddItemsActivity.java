/*
 * Shows previously used words (frequency above zero) as a checkable list, so several can be added
 * to a shopping list at once. onCreate reads the target page from the intent and the sort mode
 * from shared preferences, then loadItems queries and binds the rows. The sort menu item flips the
 * mode and reloads. finish writes the mode back so it holds on the next launch, and both buttons
 * get listeners that receive this activity.
 */
package com.draletro;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.ListView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.draletro.adapter.PriceCursorAdapter;
import com.draletro.provider.ProviderUris;
import com.draletro.widget.ShopEditText;

/**
 * Allows to select common items.
 */
public class AddItemsActivity extends ToolbarActivity {

	/**
	 * Caps the row count, and is applied only when sorting by frequency.
	 */
	private final int itemLimit = 100;
	ListView listView;
	/**
	 * Page whose list id AddButtonListener takes from PriceUtils.listIds. It stays 0 when no
	 * extras arrive, and getInt also gives 0 for a missing key.
	 */
	int pageNum = 0;
	private boolean sortByName = true;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.add_items_list);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		ShopEditText head = getTitleEdit();
		head.setText(getString(StringIds.label_freq));
		// The title field only shows a label here, so editing and focus are turned off.
		head.setEnabled(false);
		head.setFocusable(false);
		head.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);

		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

		Bundle extras = getIntent().getExtras();
		if (extras != null)
			pageNum = extras.getInt("pageNum");

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		sortByName = prefs.getBoolean("key_sort_mode", true);

		listView = (ListView) findViewById(ViewIds.dialog_list);
		Button addItemsButton = (Button) findViewById(ViewIds.add);
		Button cancelButton = (Button) findViewById(ViewIds.cancel_adding);

		loadItems();
	
		addItemsButton.setOnClickListener(new AddButtonListener(this));

		cancelButton.setOnClickListener(new CancelButtonListener(this));

		// Keeps focus off row children so taps reach the list rows themselves.
		listView.setItemsCanFocus(false);
	}

	private void loadItems() {

		Cursor itemsCursor;
		String[] projection = new String[] {"_id", "name", "frequency", "total_price", "unit"};

		// Sorting by name shows every used word in A to Z order. Sorting by frequency appends
		// LIMIT to the sort clause, so only the 100 most used words come back.
		if (sortByName) 
			itemsCursor = getContentResolver().query(ProviderUris.wordsUri, projection, "frequency> ?", new String[] { "0" }, "name ASC");
		else 
			itemsCursor = getContentResolver().query(ProviderUris.wordsUri, projection, "frequency> ?", new String[] { "0" }, "frequency DESC LIMIT "
					+ Integer.toString(itemLimit));
		
		PriceCursorAdapter itemAdapter = new PriceCursorAdapter(this, itemsCursor);
		// Lets the activity manage the cursor's lifecycle. Each reload binds a new adapter with a
		// new cursor.
		startManagingCursor(itemsCursor);
		listView.setAdapter(itemAdapter);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(MenuIds.used_menu, menu);
		updateSortItem(menu.findItem(ViewIds.sort));
		return true;
	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case ViewIds.sort:
			    sortByName = !sortByName;
			    // The mode flips first so updateSortItem and loadItems both see the new value.
			    updateSortItem(item);
			    loadItems();
            	break;
            default:
            	return super.onOptionsItemSelected(item);
        }
        return true;
    }
	
	private void updateSortItem(MenuItem sortItem) {

		// Icon and title show the current mode: by size when sorting by frequency, alphabetical
		// otherwise.
		if (!sortByName)
	    {
		    sortItem.setIcon(DrawableIds.ic_menu_sort_by_size);
			sortItem.setTitle(getString(StringIds.menu_sort_size));
	    }
		else
		{
			sortItem.setIcon(DrawableIds.ic_menu_sort_alphabetically);
			sortItem.setTitle(getString(StringIds.menu_sort_abc));
		}
	}

	@Override
	public void finish() {
		super.finish();

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor prefEditor = prefs.edit();
		// Saving here covers every path that calls finish, including the home item and
		// AddButtonListener.
		prefEditor.putBoolean("key_sort_mode", sortByName);
		prefEditor.commit();
		
		// Fades both ways, matching the transition set in onCreate.
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

}
