/*
 * Signs the user out when the dialog reports choice 2: it clears the stored login fields, redraws
 * the fragment's user info, drops favorite keys, broadcasts event 2 to the activity and resets the
 * tracker's token. Any other choice value is ignored.
 */
package com.zenvelia.android.fragment;

import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.database.FavoriteDao2;
import com.zenvelia.android.dialog.ChoiceListener;
import com.zenvelia.library.activitys.ActivityHelper;

final class MeLogoutCallback implements ChoiceListener {

    final MeFragment fragment;

    MeLogoutCallback(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChoice(int which) {
        switch (which) {
            case 2: {
                // All seven login fields are set back to an empty string, zero or false before
                // refreshUserInfo runs, so anything it reads from these preferences already
                // reflects a signed-out state.
                AppPrefs.getInstance().setCurrentTokenCode("");
                AppPrefs.getInstance().setUserGender(0);
                AppPrefs.getInstance().setUserId("");
                AppPrefs.getInstance().setLogin(false);
                AppPrefs.getInstance().setUserAvatar("");
                AppPrefs.getInstance().setLoginModel(0);
                AppPrefs.getInstance().setLoginName("");
                fragment.refreshUserInfo();
                // Favorite keys are dropped before event 2 goes out, so the screens that redraw on
                // it do not reuse the previous user's favorites.
                FavoriteDao2.clearFavoriteKeys();
                ActivityHelper.sendEvent(fragment.getActivity(), 2);
                fragment.tracker.resetToken();
                break;
            }
        }
    }
}
