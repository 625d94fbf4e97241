package com.draletro;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.draletro.format.PriceUtils;
import com.draletro.provider.ProviderUris;

/**
 * Background thread that adds a unit row only when neither spelling of the unit already exists for
 * the current language.
 */
class UnitInsertTask extends Thread {

	final AddUnitDialog dialog;
	final ContentResolver resolver;
	final String lowercaseUnit, capitalizedUnit;
	final ContentValues values;

	UnitInsertTask(AddUnitDialog dialog, ContentResolver resolver, String lowercaseUnit, String capitalizedUnit, ContentValues values){
		this.dialog = dialog; this.resolver = resolver;
		this.lowercaseUnit = lowercaseUnit; this.capitalizedUnit = capitalizedUnit;
		this.values = values;
	}

	public void run(){
		String[] projection = new String[]{"_id", "unit"};
		// The unit matches if either of the two spellings is found, and the match is limited to
		// the language code held in PriceUtils.unitLanguage. That keeps the same unit name in different
		// languages as separate rows.
		Cursor cursor = resolver.query(ProviderUris.unitsUri, projection, "(unit=? OR unit=?) AND lang=?", new String[]{lowercaseUnit, capitalizedUnit, PriceUtils.unitLanguage}, null);
		// The existence check and the insert are two separate calls. Two tasks running at once
		// could therefore both insert the same unit.
		if(cursor.getCount() < 1){ resolver.insert(ProviderUris.unitsUri, values); }
		cursor.close();
	}

}
