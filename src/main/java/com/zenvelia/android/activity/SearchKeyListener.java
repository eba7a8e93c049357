package com.zenvelia.android.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenvelia.android.R;
import com.zenvelia.android.update.ToastUtils;

/**
 * Starts a search from the keyboard's enter key.
 */
final class SearchKeyListener implements View.OnKeyListener {
    final SearchActivity activity;

    SearchKeyListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Only the enter key going down starts a search
        if (66 != i || keyEvent.getAction() != 0) {
            return false;
        }
        Context context = this.activity;
        View view2 = this.activity.searchInput;
        // Without a window token there is no keyboard to hide.
        if (!(view2 == null || view2.getWindowToken() == null)) {
            ((InputMethodManager) context
                    .getSystemService("input_method"))
                    .hideSoftInputFromWindow(view2.getWindowToken(), 0);
        }
        String strSearch = this.activity.searchInput
                .getText().toString()
                .trim();
        // Empty input still consumes the key after hiding the keyboard, so enter never reaches the
        // field.
        if (TextUtils.isEmpty(strSearch)) {
            ToastUtils.showToast(this.activity,
                    (int) R.string.toast_search_empty);
            return true;
        }
        this.activity.startSearch(strSearch);
        return true;
    }
}
