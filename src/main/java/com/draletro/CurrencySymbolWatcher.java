package com.draletro;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Updates the currency preview as the symbol is typed, at the chosen position.
 */
class CurrencySymbolWatcher implements TextWatcher {

	final CurrencySelectionListener selection;

	CurrencySymbolWatcher(CurrencyDialog dialog) {
		selection = new CurrencySelectionListener(dialog);
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	public void onTextChanged(CharSequence s, int start, int before, int count) {}

	public void afterTextChanged(Editable s) {
		// Replays a selection with no view, position 0 and id 0, so every edit of the symbol
		// rebuilds the preview.
		selection.onItemSelected(null, null, 0, 0);
	}
}
