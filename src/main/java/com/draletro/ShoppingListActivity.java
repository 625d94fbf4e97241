/*
 * Runs the shopping-list screen, where each list is one page of a view pager and an entry bar
 * above it adds products to the current page. onCreate copies preferences into static PriceUtils
 * fields, reads the lists from the content provider into PriceUtils.listIds and
 * PriceUtils.listNames, and creates lists so at least two exist; initViews then inflates the
 * layout and wires the listeners. Both of these lists are indexed by page position, and the
 * loaders are keyed by that same index. Edit mode swaps the pager for the add-product form, and
 * selection mode swaps the toolbar and locks paging and the menu. Adding to the last page creates
 * one more list, and settings changes come back through onActivityResult, which re-reads only the
 * preferences that changed.
 */
package com.draletro;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.CursorAdapter;
import android.text.InputFilter;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.actionbarsherlock.R;
import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.internal.widget.IcsListPopupWindow;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.draletro.adapter.IconListAdapter;
import com.draletro.adapter.IconTextItem;
import com.draletro.adapter.ProductAutoCompleteAdapter;
import com.draletro.adapter.ProductNameAutoCompleteAdapter;
import com.draletro.adapter.UnitAutoCompleteAdapter;
import com.draletro.database.ProductsDatabaseHelper;
import com.draletro.format.CurrencyFormat;
import com.draletro.format.PriceUtils;
import com.draletro.format.ThreeDecimalFilter;
import com.draletro.format.TwoDecimalFilter;
import com.draletro.provider.ProviderUris;
import com.draletro.widget.CustomViewPager;
import com.draletro.widget.PopupDialog;
import com.draletro.widget.ShopEditText;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.Locale;

/**
 * Главная активити приложения.
 */
public class ShoppingListActivity extends ToolbarActivity implements View.OnClickListener, View.OnTouchListener { 
 
	/**
	 * Page count for the pager: onCreate sets it to the number of stored lists when there are two
	 * or more, addPage raises it and deleteCurrentList lowers it. Being static, it keeps its value
	 * across instances of the activity in the same process.
	 */
	protected static int pageCount = 2;
	protected static int initialPageCount = 3; 
	/**
	 * Holds one ItemsFragment per page; initViews refills it from saved state when the activity is
	 * recreated.
	 */
	ListPagerAdapter pagerAdapter; 
	CustomViewPager pager;
	RelativeLayout addProductLayout;
	/**
	 * Entry-bar fields: product name with suggestions, amount, price and the unit label that opens
	 * the unit suggestion list.
	 */
	ShopEditText productName, productAmount, productPrice, unitLabel;
	ListView unitList;
	
	/**
	 * Used only in onCreate to copy the database if needed; all later reads and writes go through
	 * the content resolver.
	 */
	private ProductsDatabaseHelper dbHelper; 
	/**
	 * Popup with a share entry and a sync entry, opened from the sync menu item.
	 */
	IcsListPopupWindow syncPopup;
	/**
	 * Upper bound on the popup's width: the larger of half the screen width and the preference
	 * dialog width, later capped by the width the items need.
	 */
	private int popupWidth;
	private IconListAdapter popupAdapter;
	
	/**
	 * inEditMode is true while the add-product form replaces the pager; inSelectionMode is true
	 * while the selection toolbar is shown. Both are left through the back key.
	 */
	boolean inEditMode = false, inSelectionMode = false;
	
	/**
	 * Read by onPrepareOptionsMenu to enable or disable the list actions and settings.
	 */
	private boolean menuEnabled = true;
	
	/**
	 * Loads settings and lists into shared static state before building views, because initViews
	 * reads PriceUtils.listNames and the popup set up here.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Opens access to database
		dbHelper = new ProductsDatabaseHelper(this); 	
		// The helper is closed right after the copy; nothing else in this class uses its
		// connection.
		dbHelper.copyDatabaseIfNeeded(true);
		dbHelper.close();
			
		Display display = getWindowManager().getDefaultDisplay();
		// Kept for editItem, which derives the edit dialog's bottom margin from it.
		PriceUtils.screenHeight = display.getHeight();
		
		// Default language 
		String sysLang = Locale.getDefault().getLanguage();
		// Gets user settings
		SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(this);
		// The list language falls back to the system language. An empty measurement language means
		// loadUnitList chooses one from the country.
		PriceUtils.language = sPref.getString("pref_list_language", sysLang);
		PriceUtils.unitLanguage = sPref.getString("pref_list_meas", "");
		
		PriceUtils.country = Locale.getDefault().getCountry();
		
		String defaultCurrency = "";
		
		try {
			// Currency.getInstance needs an ISO 3166 country code, and the United Kingdom's code
			// is GB, not UK. Any failure, such as a locale with no country, leaves the default
			// symbol empty.
			Locale loc = Locale.getDefault();
			if (loc.getCountry().equals("UK"))
				loc = new Locale(loc.getLanguage(), "GB");
			Currency cur = Currency.getInstance(loc);
			defaultCurrency = cur.getSymbol();
		}
		catch (Exception e)
		{}
		
		// A saved currency symbol wins over the locale's symbol; the position is -1 when none has
		// been saved.
		PriceUtils.currencyFormat.setSymbolAndPosition(
			sPref.getString(getString(StringIds.pref_key_currency), defaultCurrency),
			sPref.getInt(getString(StringIds.pref_key_cur_position), -1)
		);
		
		// The sort order is stored as a string preference, so it is parsed here, with "1" as the
		// default.
		PriceUtils.sortOrder = Integer.parseInt(sPref.getString("pref_list_order","1"));
		PriceUtils.keepScreenOn = sPref.getBoolean("pref_screen_on", false);
		
		// Tax is stored as text. An empty or unparsable value becomes 0, so totals never fail on a
		// bad setting.
		String s = sPref.getString("pref_dialog_tax", "0");
		if (s.length()==0){
			PriceUtils.taxPercent = 0.0d;
		}
		else
		{
			try {
				PriceUtils.taxPercent = PriceUtils.parsePrice(s);
			} catch (NumberFormatException e) {
				PriceUtils.taxPercent = 0.0d;
			}
		}
		
		// Both lists are recreated on every onCreate and rebuilt from the database. They stay
		// parallel: index i holds the id and name of page i.
		PriceUtils.listIds =  new ArrayList<Long>();
		PriceUtils.listNames = new ArrayList<String>();
		
		PriceUtils.sdkVersion = Build.VERSION.SDK_INT;
	
		PriceUtils.showHints = sPref.getBoolean("pref_hints", true);
		
		// Ordering by timestamp keeps pages in creation order. addNewList stamps the current time,
		// so a new list always lands on the last page.
		Cursor listCursor = getContentResolver().query(
			ProviderUris.listsUri, 
			new String[]{"_id", "name"}, 
			null, 
			null, 
			"timestamp ASC"
		);
		
		// Needed before the row is read in the single-list branch; on an empty cursor it just
		// returns false.
		listCursor.moveToFirst();
		
		// Ensures that at least two lists exist
		if (listCursor.getCount() == 0)
		{
			// Insert failures are printed and swallowed so startup continues. pageCount is not
			// changed here and keeps its current value, which is 2 on a first launch.
			try
			{
				addNewList();
				addNewList();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			
		}
		else if(listCursor.getCount() == 1)
		{
			// An upgrade that made this list has already put it in the id and name lists.
			if (PriceUtils.listIds.isEmpty()) {
				PriceUtils.listNames.add(listCursor.getString(listCursor.getColumnIndex("name")));
				PriceUtils.listIds.add(listCursor.getLong(listCursor.getColumnIndex("_id")));
			}
			// Adds the second list so that the minimum of two pages holds.
			try
			{
				addNewList();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		else 
		{
			// With two or more lists, every list comes from the cursor; in the other branches
			// addNewList adds the missing ones.
			while(!listCursor.isAfterLast())
			{
				PriceUtils.listNames.add(listCursor.getString(listCursor.getColumnIndex("name")));
				PriceUtils.listIds.add(listCursor.getLong(listCursor.getColumnIndex("_id")));
				listCursor.moveToNext();
			}
			// For example, four stored lists give four pages, in timestamp order.
			pageCount = listCursor.getCount();
		}
		
		listCursor.close();
		
		// Two popup entries, share first and sync second, each with an icon and a label.
		IconTextItem[] popupMenuItems = new IconTextItem[] {
				new IconTextItem(DrawableIds.ic_share_list, StringIds.menu_share_list),
				new IconTextItem(DrawableIds.ic_action_sync, StringIds.menu_sync)
		};
		popupAdapter = new IconListAdapter(this, LayoutIds.popup_menu_item, popupMenuItems);
		
		syncPopup = new IcsListPopupWindow(this);
		syncPopup.setAdapter(popupAdapter);
		// Modal, so the popup takes focus until it is dismissed.
		syncPopup.setModal(true);
		
		Resources res = getResources();
		int screenWidth = res.getDisplayMetrics().widthPixels;
		
		// For example, a 720 px wide screen gives 360 px unless the preference dialog width
		// resource is larger.
		popupWidth = Math.max(screenWidth/2, res.getDimensionPixelSize(R.dimen.abs__config_prefDialogWidth));
		
		// Runs last, because it needs the list names loaded above and the popup built above.
		initViews(savedInstanceState);
	}
	
	/**
	 * Builds the whole layout. It is called from onCreate and again after language, sort or
	 * currency changes, where it gets null and so skips restoring fragments. Fragments saved as
	 * "fragment0", "fragment1" and so on are put back into the adapter by page index.
	 */
	protected void initViews(Bundle savedInstanceState) {
		pagerAdapter = new ListPagerAdapter(getSupportFragmentManager());	
		if(savedInstanceState != null) {
			FragmentManager fm = getSupportFragmentManager();
			for (int i = 0; i < pagerAdapter.getCount(); i++) {
				ItemsFragment f = (ItemsFragment) fm.getFragment(savedInstanceState, "fragment" + Integer.toString(i));
				if(f != null) {
					pagerAdapter.putFragment(i, f);
				}
			}
		}

        // Sets the chosen list language as the resource locale before setContentView, so the
        // inflated layout and later getString calls use that language.
        Resources res = getResources(); 
        Configuration cfg = res.getConfiguration();
		cfg.locale = new Locale(PriceUtils.language);
		res.updateConfiguration(cfg, res.getDisplayMetrics());
		
		setContentView(LayoutIds.shopping_list);
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		
		addProductLayout = (RelativeLayout)findViewById(ViewIds.add_product_layout);
		productName = (ShopEditText) findViewById(ViewIds.product_name);
		// While the name field is on screen, the window stays awake if the preference is set.
		productName.setKeepScreenOn(PriceUtils.keepScreenOn);
		productPrice = (ShopEditText) findViewById(ViewIds.product_price);
		productAmount = (ShopEditText) findViewById(ViewIds.product_amount);
		unitLabel = (ShopEditText) findViewById(ViewIds.unit_label);
		unitList = (ListView) findViewById(ViewIds.unit_list);
		pager = (CustomViewPager) findViewById(ViewIds.pager);
		
		Button addButton = (Button)findViewById(ViewIds.add);
		ImageButton infoButton = (ImageButton)findViewById(ViewIds.add_items);
		Button clearButton = (Button)findViewById(ViewIds.cancel_adding);

		productName.addTextChangedListener(new ProductNameWatcher(this));
		// The same helper wires the edit dialog's amount field in editItem.
		bindAmountWatcher(productAmount, unitLabel, unitList);
		productPrice.setOnEditorActionListener(new EditorActionHandler(this));
		productName.setOnEditorActionListener(new NextFocusListener(this));
		
		//Listener to listen the editor actions and send text fo a enter arrow of virtual keyboard
		ShopEditText listTitleEdit = getTitleEdit();
		// The title field commits the list name on the Done action, on back press and on focus
		// change.
		listTitleEdit.setOnEditorActionListener(new DoneEditorActionListener(this, listTitleEdit));
		listTitleEdit.setOnBackPressedListener(new ListNameCommitListener(this, listTitleEdit));
		listTitleEdit.setOnFocusChangeListener(new ListNameFocusListener(this, listTitleEdit));

		// Clicks go to onClick, which dispatches by view id.
		productName.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		addButton.setOnClickListener(this);
		infoButton.setOnClickListener(this);
		unitLabel.setOnClickListener(this);
		
		syncPopup.setOnItemClickListener(new ShareListItemClickListener(this));
		productName.setOnItemClickListener(new ProductSelectListener(this));
		unitList.setOnItemClickListener(new SuggestionClickListener(this));
		
		// Touches go to onTouch, which also dispatches by view id.
		productName.setOnTouchListener(this);
		unitList.setOnTouchListener(this);
		productPrice.setOnTouchListener(this);
		productAmount.setOnTouchListener(this);
		
		pager.setOnPageChangeListener(new PageChangeListener(this));
		
		// Suggestion adapters are attached before the pager gets its adapter.
		setupProductAdapter();
		pager.setAdapter(pagerAdapter);
		pager.setPageMargin(10);
		// Keeps up to ten pages on each side of the current one alive, so their fragments and
		// loaders are not torn down while the user swipes.
		pager.setOffscreenPageLimit(10);
		
		// The pager starts on page 0. This requires listNames to have at least one entry, which
		// onCreate's list creation provides.
		setTitleText(PriceUtils.listNames.get(0));
		
		// Each field gets its own input filter, so typed values are limited before they reach
		// addProduct.
		productAmount.setFilters(new InputFilter[] {new ThreeDecimalFilter()});
		productPrice.setFilters(new InputFilter[] {new TwoDecimalFilter()});
		
		
		
		productName.setDropDownBackgroundResource(DrawableIds.dropdown);
		// Turns off keyboard suggestions on the name field, so only the product drop-down offers
		// completions.
		productName.setInputType(productName.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_FILTER);
	}
	
	/**
	 * Hands the product-name field a cursor over every stored word with its unit and price. The
	 * observer flag makes the adapter refresh when that data changes.
	 */
	private void setupProductAdapter() {
		String[] from = new String[] {"_id", "name", "unit", "price"};
		Cursor wordsCursor = getContentResolver().query(ProviderUris.wordsUri, from, null, null, null);
		ProductAutoCompleteAdapter wordsAdapter = new ProductAutoCompleteAdapter(
			this, 
			LayoutIds.list_row, 
			wordsCursor, 
			CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER
		);
	    productName.setAdapter(wordsAdapter);
	    
	    loadUnitList(unitList);
	}
	
	/**
	 * Picks the unit set and shows it in the given list. If the list language is English and no
	 * measurement language is set, GB, US or UK give "en" and any other country gives "eu"; any
	 * other language forces "ru", even when a preference exists. For example, language "en" with
	 * country "AU" stores "eu", and later calls keep "eu" because the field is no longer empty.
	 */
	private void loadUnitList(ListView list) {
		String[] from = new String[] {"_id", "unit"};
					
		if(PriceUtils.language.equals("en"))
        {
        	if (PriceUtils.unitLanguage.length() == 0) {
        		if (PriceUtils.country.toLowerCase().equals("gb") || PriceUtils.country.toLowerCase().equals("us") || PriceUtils.country.toLowerCase().equals("uk"))
        			PriceUtils.unitLanguage = "en";
        		else
        			PriceUtils.unitLanguage = "eu";
        	}
        }
        else
        	PriceUtils.unitLanguage = "ru";
		
		// Only units whose lang column matches the chosen set are shown.
		Cursor unitCursor = getContentResolver().query(
			ProviderUris.unitsUri,
			from, 
			"lang=?", 
			new String[] { PriceUtils.unitLanguage }, 
			null
		);
		
		UnitAutoCompleteAdapter unitsAdapter = new UnitAutoCompleteAdapter(
			this, 
			LayoutIds.list_row, 
			unitCursor, 
			CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER
		);
		list.setAdapter(unitsAdapter);
	}
	
	/**
	 * Shared by the entry bar and the edit dialog. The amount tag starts at 0, and setEditMode
	 * sets it to 1 just before clearing the field. The unit list starts invisible, so the first
	 * showUnitList call animates it in.
	 */
	private void bindAmountWatcher(ShopEditText amount, ShopEditText unit, ListView list) {
		amount.setTag(0);
		amount.addTextChangedListener(new AmountTextWatcher(this, amount, unit, list));
		list.setVisibility(View.INVISIBLE);
	}

	/**
	 * Inserts a list with the localized default name and the current time, then appends its id and
	 * name, so the new list becomes the last page. An id of -1 is turned into an exception. Every
	 * exception leaves through rethrowUnchecked unchanged, so callers get the original exception;
	 * the callers here catch and print it.
	 */
	public void addNewList() {
		try{
			ContentValues cv = new ContentValues(); 
			
			String name = getString(StringIds.label_list_name);
			cv.put("name", name); //set name
			cv.put("timestamp", Calendar.getInstance().getTimeInMillis());
			
			Uri newUri = getContentResolver().insert(ProviderUris.listsUri, cv);
			long insertedId = ProviderUris.parseId(newUri);
			
			if (insertedId != -1) {
				PriceUtils.listIds.add(insertedId);
				PriceUtils.listNames.add(name);
			} else {
				throw new Exception("MainList:addNewListToDB:insertedId="+insertedId);
			}
		}
		
		catch (Exception e){
			// rethrowUnchecked never returns; writing throw in front of the call tells the
			// compiler that this branch ends here.
			throw ShoppingListActivity.<RuntimeException>rethrowUnchecked(e);
		}
	}
	
	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original throwable propagates as it is. With
		// T inferred as RuntimeException, the compiler asks for no throws clause.
		throw (T) thrown;
	}
	
	/**
	 * The in-memory name changes at once, so the title and pages show it immediately;
	 * ListRenameTask carries the new name and the page for the stored list.
	 */
	void renameList(String name, int page) {
		ListRenameTask task = new ListRenameTask(this, name, page);
		PriceUtils.listNames.set(page, name);
		task.start();
	}

	//Adds a new page, adds a name
    protected void addPage() {
    	pageCount++;
    	
    	try {
    		addNewList();
    	}
    	catch (Exception e){
    		e.printStackTrace();
    	}
		
    	// Notified after addNewList has appended the id and name, so the adapter sees the new page
    	// together with its data.
    	pagerAdapter.notifyDataSetChanged();
    	
    	// The hint toast is posted 150 ms later on the main thread's Handler.
    	if (PriceUtils.showHints) {
    		Runnable r = new NewListToast(this);
			Handler h = new Handler();
			h.postDelayed(r, 150);
    	}
    }
	
	/**
	 * Keeps a page beyond the one being filled. For example, with three pages, position 2 triggers
	 * a fourth page, and positions 0 and 1 do nothing.
	 */
	public void addPageIfLast(int position) {
		if (position == pageCount - 1)
    		addPage();
	}
	
	/**
	 * Deletes the current page's products and list row. A minimum of two pages is kept; with two
	 * or fewer, only a toast is shown.
	 */
	void deleteCurrentList() {
		if(pagerAdapter.getCount() <= 2) { 
			showToast(getString(StringIds.toast_min_lists), 1000);
		} else {
			int selectedPage = pager.getCurrentItem();
			
			getContentResolver().delete(
				ProviderUris.productsUri, 
				"list_id= ?",
				new String[]{Long.toString(PriceUtils.listIds.get(selectedPage))}
			);
			
			getContentResolver().delete(
				ProviderUris.listsUri, 
				"_id= ?",
				new String[]{Long.toString(PriceUtils.listIds.get(selectedPage))}
			);
			
			// The fragment's adapter is cleared and its loader, keyed by page index, is destroyed
			// before the page count drops.
			pagerAdapter.getFragment(selectedPage).clearAdapter(); 
			android.support.v4.app.LoaderManager man = getSupportLoaderManager(); 
			man.destroyLoader(selectedPage);
			pageCount--;
			pagerAdapter.notifyDataSetChanged();
			PriceUtils.listIds.remove(selectedPage);
			
			// After the removal, the list ids have shifted down by one, so the remaining loaders
			// are told to reload from their indices.
			for(int i = 0; i < pageCount; i++)
				man.getLoader(i).onContentChanged();
			PriceUtils.listNames.remove(selectedPage); 
			// Deleting the last page moves to the one before it. For example, with four pages,
			// deleting index 3 leaves pageCount 3, so page 2 is shown. If that list holds
			// products, a fresh empty page is added at the end again.
			if(selectedPage == pageCount) { 
				pager.setCurrentItem(selectedPage - 1);
				setTitleText(PriceUtils.listNames.get(selectedPage - 1));
				
				Cursor listCursor = getContentResolver().query(
					ProviderUris.productsUri, 
					new String[]{"_id"}, 
					"list_id= ?", 
					new String[]{Long.toString(PriceUtils.listIds.get(selectedPage - 1))}, 
					null
				);
				
				if(listCursor.getCount() > 0) { 
					addPage();
					}
				listCursor.close();
			} else {
				// Otherwise the same index now shows the list that used to follow the deleted one.
				pager.setCurrentItem(selectedPage); 
				setTitleText(PriceUtils.listNames.get(selectedPage));
				}
		}	 
	}
	
	/**
	 * Returns false with a toast when the name is empty; otherwise it starts AddProductTask with
	 * the raw strings and returns true before the write finishes. onClick leaves edit mode only on
	 * true.
	 */
	final boolean addProduct(String product_name, String amount, String price, String unit_label) {
		boolean result = false;
		//ввод имени продукта
		if (product_name.length()!=0) {
			addPageIfLast(pager.getCurrentItem());
			
			//Sets the values to product adapter
			AddProductTask task = new AddProductTask(this, price, product_name, amount, unit_label);
			task.start();
			
			result = true;
		}
		else {
			showToast(getString(StringIds.toast_enter_the_name), 1000);
		}
		return result;
	}
	
	/**
	 * Does nothing if the mode is unchanged. Entering flips the vertical flipper forward to the
	 * selection info; leaving flips it back. Paging and the menu are disabled for the duration.
	 */
	public void setSelectionMode(boolean mode) {
		if(inSelectionMode != mode) {
			ViewFlipper fl = (ViewFlipper) this.findViewById(ViewIds.vertical_flipper);
			
			if(mode) {
				Animation selectedIn = AnimationUtils.loadAnimation(this, AnimResources.selected_info_fly_out);
				fl.setOutAnimation(AnimationUtils.loadAnimation(this, AnimResources.add_fly_out));
                fl.setInAnimation(selectedIn);  
				fl.showNext();  
			} else {
				Animation infoOut = AnimationUtils.loadAnimation(this, AnimResources.selected_info_fly_in);
				Animation infoIn = AnimationUtils.loadAnimation(this, AnimResources.add_fly_in);
                fl.setOutAnimation(infoOut);
                fl.setInAnimation(infoIn);
                fl.showPrevious();
			}
			
			pager.setPagingEnabled(!mode);
			setMenuEnabled(!mode);
			inSelectionMode = mode;
		}
	}
	
	public void updateSelectedTotal(int selectedItems, double selectedTotal) {
		TextView itemsText = (TextView)this.findViewById(ViewIds.items_selected);
		TextView totalText = (TextView)this.findViewById(ViewIds.selected_amount);
		
		// The total uses the shared currency formatter, so it matches the list totals.
		totalText.setText(CurrencyFormat.formatter.format(selectedTotal));
		itemsText.setText(Integer.toString(selectedItems));
    }
	
	/**
	 * Runs only when the mode changes. Entering shows the add form, fades the pager out and shows
	 * the add/cancel toolbar. Leaving reverses this, shows the action bar and resets the toolbar
	 * after 600 ms. In both directions the price and unit fields are cleared.
	 */
	protected void setEditMode(boolean condition) {
		int duration = 500;
		
		if(inEditMode != condition) {
			ArrayList<View> viewsToShow = new ArrayList<View>();
			ArrayList<View> viewsToHide = new ArrayList<View>();

			ViewFlipper fl = (ViewFlipper) this.findViewById(ViewIds.horizontal_flipper);
			final EditText editText = (EditText)findViewById(ViewIds.edit_name_ext);
			final ImageButton infoButton = (ImageButton)findViewById(ViewIds.add_items);

			if(condition) {
				Animation buttonOutAnim = AnimationUtils.loadAnimation(this, AnimResources.button_moving_out);
				Animation amountInAnim = AnimationUtils.loadAnimation(this, AnimResources.amount_moving_in); 
				 
				Animation fadeOutAnim = AnimationUtils.loadAnimation(this, AnimResources.delete_edit_fly_out);

                fl.setOutAnimation(buttonOutAnim);
                fl.setInAnimation(amountInAnim);  
                
                View addCancelToolbar = findViewById(ViewIds.add_cancel_toolbar);
                
                addCancelToolbar.setVisibility(View.VISIBLE);
                addCancelToolbar.startAnimation(fadeOutAnim);
                
                viewsToShow.add(addProductLayout);
                viewsToHide.add(pager);
                
                Resources res = getResources();
                // 55 dp converted to pixels; at a density of 2.0 that is 110 px.
                int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55, res.getDisplayMetrics());
            	editText.setMinimumWidth(margin);
                fl.showNext(); 
                
                Handler handler = new Handler();
                
                productName.setBackgroundResource(DrawableIds.edit_box_cutted_back);
                
            	Runnable r = new ToolbarLayoutUpdater(this, res, fl, editText);
            	// The toolbar layout is adjusted 500 ms later, after the flipper animation has
            	// run.
            	handler.postDelayed(r, 500);
			} else {
				//Product name -> icon
				Animation fillMover = AnimationUtils.loadAnimation(this, AnimResources.button_moving_in);
				Animation searchMover = AnimationUtils.loadAnimation(this, AnimResources.amount_moving_out);
				 
				Animation fadeInAnim = AnimationUtils.loadAnimation(this, AnimResources.delete_edit_fly_in);
                // Fill-after keeps the end state of the animations, so the views do not jump back
                // when they finish.
                searchMover.setFillAfter(true);
                fillMover.setFillAfter(true);
                fl.setOutAnimation(searchMover);
                fl.setInAnimation(fillMover);
                
				productName.dismissDropDown();
				
				View addCancelToolbar = findViewById(ViewIds.add_cancel_toolbar);
				
				
				addCancelToolbar.startAnimation(fadeInAnim);
				addCancelToolbar.setVisibility(View.GONE);
				
                viewsToHide.add(addProductLayout);
                viewsToShow.add(pager);
                
                fl.setVisibility(View.VISIBLE);
                
                productName.setBackgroundResource(DrawableIds.edit_box_cutted_back);
                fl.showPrevious(); 
                
                // Removes the right margin from the name field for the collapsed layout.
                RelativeLayout.LayoutParams lm = (RelativeLayout.LayoutParams) productName.getLayoutParams();
                lm.rightMargin = 0;
                productName.setLayoutParams(lm);
                
                hideUnitList(unitList);
                
                Handler handler = new Handler(); 
                
                ActionBar ab = this.getSupportActionBar();
                ab.show();
                
                Runnable reset = new ResetSearchBox(this, infoButton, editText);
				// Delayed until the 500 ms animations have finished, plus 100 ms.
				handler.postDelayed(reset, duration + 100);
			}
			
			Animation animIn = AnimationUtils.loadAnimation(this, AnimResources.fade_in);   
            Animation animOut = AnimationUtils.loadAnimation(this, AnimResources.fade_out);
            
            // viewsToShow and viewsToHide are paired by index and hold one view each. The outgoing
            // view is faded and hidden when its animation ends, while the incoming view fades in.
            for(int i=0; i<viewsToShow.size(); i++) {
            	View currentViewIn = viewsToShow.get(i);
            	View currentViewToHide = viewsToHide.get(i);
            	
            	currentViewIn.setVisibility(View.VISIBLE);
            	
            	animOut.setAnimationListener(new HideOnAnimationEnd(this, currentViewToHide));
            	currentViewIn.startAnimation(animIn);
            	currentViewToHide.startAnimation(animOut);
            }
            
			inEditMode = condition;
			
			if(!condition) {
				// The amount tag is set to 1 before the text is cleared, and only when leaving
				// edit mode, so the amount and name survive a re-entry.
				productAmount.setTag(1);
				productAmount.setText("");
				productName.setText("");
			}
			
			productPrice.setText("");
			unitLabel.setText("");
		}
	}
	
	/**
	 * Animates only when the list is not already visible, so repeated taps on the unit label do
	 * not restart the animation.
	 */
	void showUnitList(ListView unitList) {
		if(unitList.getVisibility() != View.VISIBLE) {
			Animation unitListShowing = AnimationUtils.loadAnimation(this, AnimResources.unit_list_showing);
			unitList.setVisibility(View.VISIBLE);
			unitList.startAnimation(unitListShowing);
		}
	}
	
	/**
	 * Skips the call if the list is already invisible or any animation on it is still running. A
	 * tap outside during the show animation is therefore ignored. HideOnAnimationEnd makes the
	 * list invisible once the slide-out ends.
	 */
	void hideUnitList(ListView unitList) {
		Animation unitListHiding = unitList.getAnimation();
		
		if(!(unitList.getVisibility() == View.INVISIBLE || (unitListHiding != null && !unitListHiding.hasEnded()))) {
			unitListHiding = AnimationUtils.loadAnimation(this, AnimResources.unit_list_hiding);
			unitListHiding.setAnimationListener(new HideOnAnimationEnd(this, unitList));
			unitList.startAnimation(unitListHiding);
		}
	}
	
    /**
     * Shows the toast near the top, 200 px down, with its text centred. It finds the message view
     * by android.R.id.message, the id used by the standard toast layout.
     */
    final void showToast(String message, int duration) {
		Toast toast = Toast.makeText(this, message, duration);
		toast.setGravity(Gravity.TOP, 0, 200);
		TextView text = (TextView) toast.getView().findViewById(android.R.id.message);
	    text.setGravity(Gravity.CENTER);
	    toast.show();
	}
    
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(MenuIds.menu, menu);
        return true;
    }
	
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
    	 if(!menuEnabled) {
    		 menu.findItem(ViewIds.clear_list).setEnabled(false);
    		 menu.findItem(ViewIds.remove_crossed).setEnabled(false);
    		 menu.findItem(ViewIds.remove_list).setEnabled(false);
    		 menu.findItem(ViewIds.settings).setEnabled(false);
    	 } else {
    		 menu.findItem(ViewIds.clear_list).setEnabled(true);
    		 menu.findItem(ViewIds.remove_crossed).setEnabled(true);
    		 menu.findItem(ViewIds.remove_list).setEnabled(true);
    		 menu.findItem(ViewIds.settings).setEnabled(true);
    	 }
    	 
    	 return true;
    }
    
    @Override 
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
    	int id = item.getItemId();
    	
    	// The popup opens only outside edit and selection modes, anchored to the sync action and
    	// no wider than popupWidth.
    	if (id == ViewIds.sync) {
			if(!inEditMode && !inSelectionMode) {
				int contentWidth = Math.min(popupAdapter.measureMaxWidth(), popupWidth);
				syncPopup.setContentWidth(contentWidth);
				syncPopup.setAnchorView(findViewById(ViewIds.sync));
				syncPopup.show();
				handled = true;
			}
    	} else if (id == ViewIds.settings) { 
    		// onActivityResult matches this request code to re-read the changed settings.
    		startActivityForResult(new Intent(this, PreferencesActivity.class), 38291); 
    		handled = true;
    	} else if (id == ViewIds.clear_list) {
    		// Deletes every product of the current page's list, then makes that page's loader
    		// reload.
    		getContentResolver().delete(
				ProviderUris.productsUri, 
    			"list_id= ?", 
    			new String[]{ Long.toString(PriceUtils.listIds.get(pager.getCurrentItem())) }
    		);
			android.support.v4.app.LoaderManager man = getSupportLoaderManager(); 
			man.getLoader(pager.getCurrentItem()).onContentChanged();
			handled = true;
		} else if (id == ViewIds.remove_crossed) {
			// Deletes only the products marked crossed (crossed = 1) in the current list.
			getContentResolver().delete(
				ProviderUris.productsUri, 
				"crossed= ? AND list_id= ?", 
				new String[]{"1", Long.toString(PriceUtils.listIds.get(pager.getCurrentItem()))}
			);
			android.support.v4.app.LoaderManager man = getSupportLoaderManager();
			man.getLoader(pager.getCurrentItem()).onContentChanged();
			handled = true;
		} else if (id == ViewIds.remove_list) {
			showRemoveListDialog(this);
			handled = true;
	    } else {
			handled = super.onOptionsItemSelected(item);
		}
    	
    	return handled;
    } 
	
    /**
     * Sees every touch before any child view does, so a tap outside the unit list closes it even
     * when a child consumes the touch.
     */
    @Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
    	hideUnitListOnTouchOutside(unitList, ev);
    	
		return super.dispatchTouchEvent(ev);
	}
    
	/**
	 * Acts only on ACTION_DOWN while the list is visible. The list's visible rectangle is shifted
	 * into window coordinates and tested against the touch. For example, a list at window position
	 * (40, 300) with visible size 200 by 400 spans (40,300) to (240,700), so a tap at (30,350)
	 * hides it.
	 */
	void hideUnitListOnTouchOutside(ListView unitList, MotionEvent ev) {
		if (unitList.getVisibility() == View.VISIBLE && ev.getAction() == MotionEvent.ACTION_DOWN) {
			Rect outRect = new Rect();
			unitList.getLocalVisibleRect(outRect);
			int[] listPos = { 0, 0 }; 
			unitList.getLocationInWindow(listPos);
			outRect.offset(listPos[0], listPos[1]);
			if (!outRect.contains((int)ev.getX(), (int)ev.getY())) {
				hideUnitList(unitList);
			}
		}
	}
    
	/**
	 * The settings screen returns the ids of the changed preferences under "pref_id". Each id is
	 * handled in order and re-reads only its own preference.
	 */
	@Override 
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 38291) {
	        if (resultCode == RESULT_OK) {
	            Bundle res = data.getExtras();
	            if (res != null) {
	            	SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(this);
	            	ArrayList<Integer> ids  = res.getIntegerArrayList("pref_id");
	    	        
	                for (Integer id : ids) {
		            	switch(id) {
		            		// Recomputes the unit set from the country alone, without the stored
		            		// measurement preference, then rebuilds the views and menu in the new
		            		// language.
		            		case 37382:
		            			PriceUtils.language = sPref.getString("pref_list_language", Locale.getDefault().getLanguage());
		            			
		            			if(PriceUtils.language.equals("en"))
		            			{
		            				if (PriceUtils.country.toLowerCase().equals("gb") || PriceUtils.country.toLowerCase().equals("us") || PriceUtils.country.toLowerCase().equals("uk"))
		            					PriceUtils.unitLanguage = "en";
		            				else
		            					PriceUtils.unitLanguage = "eu";
		            			}
		            			else
		            				PriceUtils.unitLanguage = "ru";
		            			
		            			initViews(null);
		            			invalidateOptionsMenu();
		            			break;
		            		case 863644:
		            			PriceUtils.sortOrder = Integer.parseInt(sPref.getString("pref_list_order","1"));
		            			initViews(null);
		            			// Each page's loader reloads, or it would hand back its list in the old order.
		            			for (int i = 0; i < pageCount; i++)
		            				if (getSupportLoaderManager().getLoader(i) != null)
		            					getSupportLoaderManager().getLoader(i).onContentChanged();
		            			break;
		            		// These two ids reload only the unit suggestions of the entry bar.
		            		case 38749:
		            		case 658364:
		            			loadUnitList(unitList);
		            			break;
		            		// Same parsing rules as onCreate. Only the current page's total is
		            		// refreshed.
		            		case 658366:
		            			String s = sPref.getString("pref_dialog_tax", "0");
		            			if (s.length() == 0) {
		            				PriceUtils.taxPercent = 0.0d;
		            			} else {
		            				try {
		            					PriceUtils.taxPercent = PriceUtils.parsePrice(s);
		            				} catch (NumberFormatException e) {
		            					PriceUtils.taxPercent = 0.0d;
		            				}
		            			}
		            			ItemsFragment f = pagerAdapter.getFragment(pager.getCurrentItem());
			            		f.updateTotalText();
		            			break;
	            			case 98573:
	            				// Replaces the shared formatter object, with the local symbol as
	            				// the fallback, then rebuilds the views so that the displayed
	            				// prices pick up the new formatter.
	            				PriceUtils.currencyFormat = new CurrencyFormat(
	            					sPref.getString(
	            						getString(StringIds.pref_key_currency), 
	            						CurrencyFormat.localSymbol()
	            					),
	            					sPref.getInt(getString(StringIds.pref_key_cur_position), -1)
	            				);
		            			
		            			initViews(null);
		            			break;
	            			case 143821:
	            				PriceUtils.keepScreenOn = sPref.getBoolean("pref_screen_on", false);
	            				// Applied straight to the name field, the view that carries the
	            				// keep-screen-on flag.
	            				productName.setKeepScreenOn(PriceUtils.keepScreenOn);
	            				break;
	            			case 649455:
	            				// The hint flag is read by addPage and onTouch. The missing break
	            				// only falls through to the empty default.
	            				PriceUtils.showHints = sPref.getBoolean("pref_hints", true);
	            			default:
			            		break;
		            	}
	                }
	            }
	        }
	    } else if(requestCode == 39656) {
	    	if (resultCode == RESULT_OK) {
	    		android.support.v4.app.LoaderManager man = getSupportLoaderManager();
	    		man.getLoader(pager.getCurrentItem()).onContentChanged();
	    		
	    		addPageIfLast(pager.getCurrentItem());
            }
	    } 
	 }
	
	/**
	 * The unit list is hidden after 50 ms and the keyboards after 100 ms, once the resumed layout
	 * has settled. Focus then goes to the custom toolbar view rather than an edit field.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		if(unitList != null) {
			Runnable r = new HideListRunnable(this);
			unitList.postDelayed(r, 50); 
		}
		
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		if(productName != null) {
			productName.postDelayed(
				new KeyboardHideRunnable(this, imm),
				100
			);
		}
		
		ShopEditText listTitleEdit = getTitleEdit();
		if(listTitleEdit != null) {
			listTitleEdit.postDelayed(
					new ViewKeyboardHideRunnable(this, imm, listTitleEdit),
					100
			);
		}
		
		getCustomView().requestFocus();
	}

	/**
	 * Back leaves edit mode first, then selection mode through the current fragment; only when
	 * neither is active does it reach the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	        if (inEditMode){
	        	setEditMode(false);
	            return true;
	        } else if (inSelectionMode) {
	        	pagerAdapter.getFragment(pager.getCurrentItem()).setEditMode(false);
	            return true;
	        }
	    }
	    return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * On press, a volume key goes to the current page's fragment. If the fragment does not handle
	 * it, the system default applies; key-up events always pass through.
	 */
	@Override
	 public boolean dispatchKeyEvent(KeyEvent event) {
	  int action = event.getAction();
	  int keyCode = event.getKeyCode();
	  switch (keyCode) {
	  case KeyEvent.KEYCODE_VOLUME_UP:
		 if (action == KeyEvent.ACTION_DOWN) {
			 if(!pagerAdapter.getFragment(pager.getCurrentItem()).handleKeyEvent(event))
				 return super.dispatchKeyEvent(event);
			 return true;
		 }
	  
		 return super.dispatchKeyEvent(event);
	  case KeyEvent.KEYCODE_VOLUME_DOWN:
		 if (action == KeyEvent.ACTION_DOWN) {
			 if(!pagerAdapter.getFragment(pager.getCurrentItem()).handleKeyEvent(event))
				 return super.dispatchKeyEvent(event);
			 return true;
		 }

		 return super.dispatchKeyEvent(event);
	  default:
	   return super.dispatchKeyEvent(event);
	  }
	 }
	
	/**
	 * Returning false lets the touched view keep its own handling. The name field enters edit mode
	 * only when it already has text. The price and amount fields show the "next" hint on press
	 * when hints are on.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean result = false;
		int viewId = v.getId();
		
		if(viewId == ViewIds.product_name) {
			if(((EditText)v).getText().length() != 0)
				setEditMode(true);
		}
		else if (viewId == ViewIds.unit_list) {
			if(event.getAction() == MotionEvent.ACTION_OUTSIDE || event.getAction() == MotionEvent.ACTION_CANCEL)
				hideUnitList(unitList);
		} else {
			if (viewId == ViewIds.product_price) {
				if (event.getAction() == MotionEvent.ACTION_DOWN && PriceUtils.showHints)
					showToast(getString(StringIds.toast_next_button), Toast.LENGTH_LONG);
			} else if(viewId == ViewIds.product_amount) {
				if (event.getAction() == MotionEvent.ACTION_DOWN && PriceUtils.showHints)
					showToast(getString(StringIds.toast_next_button), Toast.LENGTH_LONG);
			}
			// The activity's own onTouchEvent decides the result for the price and amount fields
			// and any other view.
			result = super.onTouchEvent(event);
		}

		return result;
	}
	
	@Override
	public void onClick(View v) {
		final int viewId = v.getId();
		// The keyboard is hidden 700 ms later, after the edit-mode animations have finished.
		if (viewId == ViewIds.cancel_adding) {
			setEditMode(false);
			Runnable r = new ActivityKeyboardHideRunnable(this);
    		new Handler().postDelayed(r, 700);
		} else if (viewId == ViewIds.product_name) {
        	if (productName.getText().length() != 0)
        		setEditMode(true);
        } else if (viewId == ViewIds.unit_label) {
            showUnitList(unitList);
        } else if (viewId == ViewIds.add) {
        	// Edit mode ends and focus returns to the name field only when addProduct accepted the
        	// entry.
        	if(addProduct(productName.getText().toString(), productAmount.getText().toString(), productPrice.getText().toString(), unitLabel.getText().toString())) {
        		setEditMode(false);
        		productName.requestFocus();
        	}
        } else if (viewId == ViewIds.add_items) {
        	// The current page index goes along, and the result arrives under the request code
        	// that onActivityResult checks.
        	Intent i = new Intent(this, AddItemsActivity.class);
        	i.putExtra("pageNum", pager.getCurrentItem());
        	startActivityForResult(i, 39656);
        }
		
	}
	
	//Shows popup with ulterate parameters of item
	public void editItem(final String id) {
		final String[] from  = new String[]{"_id", "name", "amount", "unit", "price", "total_price", "crossed", "selected"};
		Cursor editCursor = getContentResolver().query(ProviderUris.productsUri, from, "_id=?", new String[]{id}, null);
		editCursor.moveToFirst();
		int row_id;
		String item_name, item_unit;
		double item_price;
		row_id = editCursor.getInt(editCursor.getColumnIndex("_id"));
		item_name = editCursor.getString(editCursor.getColumnIndex("name"));
		item_unit = editCursor.getString(editCursor.getColumnIndex("unit"));
		final String item_amount = editCursor.getString(editCursor.getColumnIndex("amount"));
		// The price is rounded half-up to two places, so 3.456 becomes 3.46.
		item_price = PriceUtils.roundDouble(editCursor.getDouble(editCursor.getColumnIndex("price")), 2, BigDecimal.ROUND_HALF_UP);
		
		PopupDialog gDialog = new PopupDialog(this, StyleIds.GreenDialog);
		gDialog.setContentView(LayoutIds.dialog_edit_item);
		final RelativeLayout dialogLayout = (RelativeLayout)gDialog.findViewById(ViewIds.dialog_layout);
		final AutoCompleteTextView nameAutocomplete = (AutoCompleteTextView) gDialog.findViewById(ViewIds.edit_name);
		final ShopEditText amountEdit = (ShopEditText) gDialog.findViewById(ViewIds.product_amount);
		final EditText priceEdit = (EditText) gDialog.findViewById(ViewIds.product_price);
		final ListView unitList = (ListView) gDialog.findViewById(ViewIds.unit_list);
		final ShopEditText unitLabel = (ShopEditText) gDialog.findViewById(ViewIds.unit_label);
		Button cancelButton = (Button)gDialog.findViewById(ViewIds.button_cancel);
		final Button okButton = (Button)gDialog.findViewById(ViewIds.button_ok);
		
		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// Low-density screens resize the dialog for the keyboard; others pan and raise the dialog
		// by a third of the screen height plus 100 px. For example, a 1280 px screen gives a 526
		// px margin.
		if (metrics.densityDpi == DisplayMetrics.DENSITY_LOW)
			gDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		else {
			gDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
			RelativeLayout.LayoutParams layoutParameters = (RelativeLayout.LayoutParams)dialogLayout.getLayoutParams();
			layoutParameters.bottomMargin = PriceUtils.screenHeight / 3 + 100;
			dialogLayout.setLayoutParams(layoutParameters);
		}

		nameAutocomplete.setText(item_name);
        
		String[] nameFrom = new String[] {"_id", "name"};
	    Cursor namesCursor = getContentResolver().query(ProviderUris.wordsUri, nameFrom, null, null, null);
	    
	    ProductNameAutoCompleteAdapter namesAdapter = new ProductNameAutoCompleteAdapter(
	    	this, 
	    	LayoutIds.dialog_auto_complete_item, 
	    	namesCursor, 
	    	CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER
	    );
	    
	    nameAutocomplete.setAdapter(namesAdapter);
	    // Name suggestions start after three typed characters.
	    nameAutocomplete.setThreshold(3);
	    nameAutocomplete.setDropDownBackgroundResource(DrawableIds.dropdown);
        
	    
	    nameAutocomplete.setOnFocusChangeListener(new SoftInputFocusListener(this, gDialog));
	    
        if(item_amount != null && item_amount.length() != 0)
        	amountEdit.setText(item_amount);
        amountEdit.setFilters(new InputFilter[] {new ThreeDecimalFilter()});
        // The local unitList and unitLabel shadow the fields, so the watcher and the unit query
        // bind to the dialog's own widgets. loadUnitList may still update PriceUtils.unitLanguage.
        bindAmountWatcher(amountEdit, unitLabel, unitList);
        loadUnitList(unitList);
        unitList.setOnItemClickListener(new DialogSuggestionClickListener(this, unitLabel, unitList));
    	      
        gDialog.setLayoutChangeCallback(new ListLayoutListener(this, unitList, metrics, dialogLayout));
        gDialog.setTouchCallback(new ListTouchListener(this, unitList));
        
        unitLabel.setOnClickListener(new ListActionClickListener(this, unitList));
        unitLabel.setText(item_unit);
        
        priceEdit.setFilters(new InputFilter[] {new TwoDecimalFilter()});
        
        // A zero price leaves the field empty. "#.##" drops trailing zeros, so 2.50 shows as
        // "2.5"; the cursor is placed at the end.
        if(item_price != 0) {
        	DecimalFormat df = new DecimalFormat("#.##");
        	String price = df.format(item_price);
        	priceEdit.setText(price);
        	priceEdit.setSelection(price.length());
        }
	    
        // SaveItemClickListener gets the edited fields, the row id and the original name.
        okButton.setOnClickListener(new SaveItemClickListener(this, priceEdit, amountEdit, nameAutocomplete, unitLabel, row_id, item_name, gDialog));
        cancelButton.setOnClickListener(new PopupDismissClickListener(this, nameAutocomplete, gDialog));
        // Both cursors opened here are passed to the dismiss listener.
        gDialog.setOnDismissListener(new CursorCloseListener(this,  namesCursor, editCursor));        
        
        gDialog.show();
	}
	
	@Override
	protected void onStop() { 
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
			super.onDestroy();
		
		}
	
	/**
	 * Stores each page's fragment under "fragment" plus its index, the keys initViews reads back;
	 * pages without a fragment are skipped.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState){
		super.onSaveInstanceState(outState);
		FragmentManager fm = getSupportFragmentManager(); 
		if(outState != null && fm != null) {
        	for (int i = 0; i < pagerAdapter.getCount(); i++) {
        		ItemsFragment f = pagerAdapter.getFragment(i);
        		if(f != null) fm.putFragment(outState, "fragment" + Integer.toString(i), f);
        		
        	}
		}
	}
	
	/**
	 * Asks before a list is deleted. The dialog cannot be cancelled with back, so one of its two
	 * buttons must be chosen; yes goes to ConfirmClickListener.
	 */
	public void showRemoveListDialog(Context context)
	{

		AlertDialog alertDialog = new AlertDialog.Builder(context).create();
		alertDialog.setTitle(getString(android.R.string.dialog_alert_title));
		alertDialog.setMessage(getString(StringIds.text_dialog_list_remove));
		alertDialog.setCancelable(false);
		
		alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.yes), new ConfirmClickListener(this));

		alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.no), new CancelClickListener(this));
		
		alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
		alertDialog.show(); 
	}

	/**
	 * Stores the flag that onPrepareOptionsMenu applies to the list actions and settings.
	 */
	public void setMenuEnabled(boolean status) {
		this.menuEnabled  = status;
		// The action bar keeps its prepared menu until it is invalidated
		invalidateOptionsMenu();
	}
}
