/*
 * Builds the account screen: a header with name and avatar, login and logout buttons, the cache
 * size, the version label, and rows that open favorites, profile, private life, survey and version
 * pages. initViews wires every clickable row to onClick and must run before initData, which fills
 * the views from AppPrefs, the image loader's disk cache and package info. The name and button
 * visibility come from AppPrefs' login flag, while the avatar choice and the login-screen gating
 * use App's flag. Messages 2 and 6 refresh the header; cache clearing runs through
 * MeCacheClearTask and logout through MeLogoutCallback.
 */
package com.zenvelia.android.fragment;

import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenvelia.android.R;
import com.zenvelia.android.activity.AuthActivity;
import com.zenvelia.android.activity.MainActivity;
import com.zenvelia.android.activity.MeFavoritesActivity;
import com.zenvelia.android.activity.MyProfileActivity;
import com.zenvelia.android.activity.WebActivity;
import com.zenvelia.android.activity.life.PrivateLifeActivity;
import com.zenvelia.android.api.AccountApi;
import com.zenvelia.android.app.App;
import com.zenvelia.android.base.BaseAnalyticFragment;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.database.VersionConfig;
import com.zenvelia.android.dialog.ConfirmDialog;
import com.zenvelia.android.update.AnimUtils;
import com.zenvelia.android.update.ToastUtils;
import com.zenvelia.android.widget.CircularImage;
import com.zenvelia.library.utils.AppUtils;
import com.zenvelia.library.utils.FileUtils;

public class MeFragment extends BaseAnalyticFragment implements View.OnClickListener{

	private TextView versionText;
	private Button loginButton;
	private Button logoutButton;
	private CircularImage avatarImage;
	private TextView userNameText;
	private TextView cacheSizeText;
	private Drawable updateIcon;
	/**
	 * Created once in initData and given its message, cancel text and a new MeLogoutCallback on
	 * every logout tap.
	 */
	private ConfirmDialog logoutDialog;

	AccountApi tracker;
	@Override
	protected final View onCreateContentView(LayoutInflater inflater, ViewGroup root) {
		return inflater.inflate(R.layout.fragment_me, root,false);
	}

	@Override
	protected final void initViews() {
		findView(R.id.fragment_me_container_favorite).setOnClickListener(this);
		findView(R.id.fragment_me_container_cache).setOnClickListener(this);
		findView(R.id.fragment_me_container_head).setOnClickListener(this);
		findView(R.id.fragment_me_container_suggest).setOnClickListener(this);
		findView(R.id.fragment_me_container_version).setOnClickListener(this);
		findView(R.id.fragment_me_container_private_life).setOnClickListener(this);
		findView(R.id.fragment_me_container_profile).setOnClickListener(this);

		avatarImage = (CircularImage) findView(R.id.fragment_me_avatar);
		versionText = (TextView) findView(R.id.fragment_me_version_text);
		userNameText = (TextView) findView(R.id.fragment_me_tv_name);
		cacheSizeText = (TextView) findView(R.id.fragment_me_cache_text);
		loginButton = (Button) findView(R.id.fragment_me_login_button);
		logoutButton = (Button) findView(R.id.fragment_me_logout_button);
		loginButton.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
	}

	@Override
	protected final void initData() {	
		// Loaded here, before the version check below, which attaches it to versionText only when
		// VersionConfig reports a download.
		updateIcon = getResources().getDrawable(R.drawable.ic_hint);
		refreshCacheSize();
		tracker = new AccountApi();
		refreshUserInfo();
		logoutDialog = new ConfirmDialog(getActivity());

		PackageInfo info = AppUtils.getPackageInfo(getActivity());
		// A null PackageInfo fills the version placeholder with an empty string instead of
		// failing.
		versionText.setText(String.format(getResources().getString(R.string.me_version), info == null ? "" : info.versionName));
		if(VersionConfig.getInstance().isDownload()) {
			// setCompoundDrawables draws with the drawable's own bounds, so they are set to its
			// minimum size first; without bounds the icon would not render.
			updateIcon.setBounds(0, 0, updateIcon.getMinimumWidth(), updateIcon.getMinimumHeight());
			versionText.setCompoundDrawables(null, null, updateIcon, null);
		}
	}

	/**
	 * Measures the image loader's disk cache directory and turns bytes into megabytes by dividing
	 * by 1024 twice. Values of 0.1 or less blank the label, and larger values are truncated to
	 * whole megabytes, so 3,670,016 bytes shows as 3.
	 */
	final void refreshCacheSize() {
		double sz = FileUtils.getFileSize(ImageLoader.getInstance().getDiskCache().getDirectory()) / 1024 / 1024;
		if (sz > 0.1) {
			cacheSizeText.setText(String.format(getResources()
					.getString(R.string.pref_cache_text), (long) sz));
		} else {
			cacheSizeText.setText("");
		}
	}

	@Override
	protected final void onMessage(int msgId) {
		super.onMessage(msgId);
		switch (msgId) {
		// On message 2 (login or logout) and 6 (third-party login screen closed) the name, avatar
		// and login buttons are re-read from AppPrefs.
		case 2:
		case 6: {
			refreshUserInfo();
			break;
		}
		}
	}

	/**
	 * Recomputes the name, avatar and button visibility from scratch, so it can run after any
	 * account change. Exactly one of loginButton and logoutButton ends up visible.
	 */
	public final void refreshUserInfo() {
		userNameText.setText(AppPrefs.getInstance().isLogin() ? AppPrefs.getInstance().getLoginName() : getString(R.string.pref_nologin));
		// Login model 1 or an empty stored avatar falls back to one of two bundled drawables,
		// picked by App's login flag; otherwise ImageLoader loads the stored avatar.
		if (AppPrefs.getInstance().getLoginModel() == 1 || TextUtils.isEmpty(AppPrefs.getInstance().getUserAvatar())) {
			if(App.getInstance().isLoggedIn())
				ImageLoader.getInstance().displayImage("drawable://2130903166", avatarImage);
			else
				ImageLoader.getInstance().displayImage("drawable://2130903165", avatarImage);
		} else {
			ImageLoader.getInstance().displayImage(AppPrefs.getInstance().getUserAvatar(), avatarImage);
		}
		loginButton.setVisibility(AppPrefs.getInstance().isLogin() ? View.GONE : View.VISIBLE);
		logoutButton.setVisibility(AppPrefs.getInstance().isLogin() ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		// Clicks that arrive after the fragment is detached are dropped, since several branches
		// below need getActivity().
		if(!isAdded())
			return;
		
		switch (v.getId()) {
		case R.id.fragment_me_container_head: {
			App.getService().saveUserCity("我的", "点击大图登录");
			// The header and the login button open the login screen only when App reports no
			// logged-in user, with the window transition turned off.
			if(!App.getInstance().isLoggedIn()) {
				openActivity(AuthActivity.class);
				getActivity().overridePendingTransition(0, 0);
			}
			break;
		}
		case R.id.fragment_me_login_button: {
			App.getService().saveUserCity("我的", "点击立即登录按钮");
			if(!App.getInstance().isLoggedIn()) {
				openActivity(AuthActivity.class);
				getActivity().overridePendingTransition(0, 0);
			}
			break;
		}
		case R.id.fragment_me_logout_button: {
			logoutDialog.setMessage(R.string.dialog_logout_message);
			logoutDialog.setNegativeTextResId(R.string.dialog_logout_cancel);
			logoutDialog.setChoiceListener(new MeLogoutCallback(this));
			// showIfNotShowing keeps a second tap from opening another dialog while one is already
			// up.
			logoutDialog.showIfNotShowing();
			break;
		}
		case R.id.fragment_me_container_favorite: {
			App.getService().saveUserCity("我的", "点击我的收藏登录");
			// Favorites need a login, so logged-out users get the login screen instead of
			// MeFavoritesActivity.
			if(!App.getInstance().isLoggedIn()){
				openActivity(AuthActivity.class);
				getActivity().overridePendingTransition(0, 0);
			} else {
				openActivity(MeFavoritesActivity.class);
			}
			break;
		}
		case R.id.fragment_me_container_cache: {
			// Clearing runs on a worker thread so the tap does not block the UI thread; the task
			// refreshes the size label once it is done.
			new Thread(new MeCacheClearTask(this)).start();
			// The animation and the success toast start as soon as the thread is launched, without
			// waiting for it to finish.
			AnimUtils.startAnimation(cacheSizeText, 200, null);
			ToastUtils.showToast(getActivity(), R.string.cache_list_clear_success);
			break;
		}
		case R.id.fragment_me_container_version: {
			App.getService().saveUserCity("我的", "版本信息");
			//查看版本信息
			MainActivity mainActivity = (MainActivity) getActivity();
			// When MainActivity holds a latest version, its code is stored as ignored before
			// checkUpdate runs; the version-info page opens either way.
			if(mainActivity.getLatestVersion()!=null)
				VersionConfig.getInstance().setIgnoreVersionCode(mainActivity.getLatestVersion().max.version_code);
			mainActivity.checkUpdate();
			WebActivity.openVersionInfo(mainActivity);
			break;
		}
		case R.id.fragment_me_container_suggest: {
			App.getService().saveUserCity("我的", "吐槽建议");
			WebActivity.openCrmSurvey((MainActivity)getActivity());
			break;
		}
		case R.id.fragment_me_container_profile: {
			openActivity(MyProfileActivity.class);
			break;
		}
		case R.id.fragment_me_container_private_life: {
			openActivity(PrivateLifeActivity.class);
			break;
		}
		default:
			break;
		}
	}
}
