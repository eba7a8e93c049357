/*
 * Key listener that starts a search when enter is pressed in the search box. It hides the soft
 * keyboard and reads the trimmed query. An empty query shows a toast, otherwise the query goes to
 * startSearch, and in both cases the key is consumed.
 */
package com.zenvelia.android.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenvelia.android.R;
import com.zenvelia.android.update.ToastUtils;

final class SearchKeyListener implements View.OnKeyListener {
    final SearchActivity activity;

    SearchKeyListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only the enter key going down starts a search
        if (66 != keyCode || keyEvent.getAction() != 0) {
            // Other keys, and the key-up of enter, return false so the view still handles them
            // normally.
            return false;
        }
        View searchInput = this.activity.searchInput;
        if (!(searchInput == null || searchInput.getWindowToken() == null)) {
            ((InputMethodManager) this.activity
                    .getSystemService("input_method"))
                    .hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        }
        String searchKey = this.activity.searchInput
                .getText().toString()
                .trim();
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtils.showToast(this.activity,
                    R.string.toast_search_empty);
            return true;
        }
        this.activity.startSearch(searchKey);
        return true;
    }
}
