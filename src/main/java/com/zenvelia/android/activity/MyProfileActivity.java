/*
 * Shows the profile screen: the avatar stored in AppPrefs, two gender toggles, and buttons that
 * pick a new avatar, edit the nickname or call an AuthManager. Gender lives only in the gender
 * field (0 none, 1 male, 2 female), and selectGender updates both the field and the button
 * drawables. A picked image comes back through onActivityResult and is previewed from its file
 * path. The AuthManager callbacks are empty, so its results change nothing on screen.
 */
package com.zenvelia.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenvelia.android.R;
import com.zenvelia.android.auth.AuthCallback;
import com.zenvelia.android.auth.AuthManager;
import com.zenvelia.android.base.BaseAnalyticActivity;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.model.UserResponse;
import com.zenvelia.android.widget.CircularImage;

/**
 * 个人资料
 */
public class MyProfileActivity extends BaseAnalyticActivity implements
		OnClickListener, AuthCallback {
	private CircularImage avatarView;
	private ImageButton genderMaleButton, genderFemaleButton, settingButton;
	private DisplayImageOptions avatarDisplayOptions;
	/**
	 * avatarUrl is the stored remote avatar; avatarPath is the local file received in
	 * onActivityResult.
	 */
	private String avatarUrl, avatarPath;
	/**
	 * The activity registers itself as the callback target, and the three callbacks at the end are
	 * empty.
	 */
	private AuthManager avatarUploader;
	private int gender = 0;

	@Override
	protected final void initArgs(Bundle savedInstanceState) {
		setContentView(R.layout.activity_me_profile);
	}

	@Override
	protected final void initViews() {
		avatarView = (CircularImage) findViewById(R.id.avatar);
		genderMaleButton = (ImageButton) findViewById(R.id.male);
		genderFemaleButton = (ImageButton) findViewById(R.id.female);
		genderMaleButton.setOnClickListener(this);
		genderFemaleButton.setOnClickListener(this);
		findViewById(R.id.modify_nickname).setOnClickListener(this);
		findViewById(R.id.modify_avatar).setOnClickListener(this);
		settingButton = (ImageButton) findViewById(R.id.action_upload);
		settingButton.setOnClickListener(this);
	}

	@Override
	protected final void loadData() {
		avatarUploader = new AuthManager(this);
		avatarUploader.setCallback(this);
		// The default avatar shows while loading, on failure, and when the stored URL is empty or
		// null.
		avatarDisplayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.ic_default_avatar)
				.showImageOnFail(R.drawable.ic_default_avatar)
				.showImageOnLoading(R.drawable.ic_default_avatar).build();

		avatarUrl = AppPrefs.getInstance().getUserAvatar();
		ImageLoader.getInstance().displayImage(avatarUrl, avatarView, avatarDisplayOptions);
	}

	/**
	 * Tapping the selected button clears it back to 0, and tapping the other button switches to
	 * it. For example, from gender 1 a female tap (2) sets 2 and the female drawable; a second
	 * female tap sets 0 and both normal drawables.
	 */
	private void selectGender(int button) {
		switch (gender) {
		case 0:
			gender = button;
			switch (gender) {
			case 1:
				genderMaleButton.setBackgroundResource(R.drawable.btn_male);
				genderFemaleButton
						.setBackgroundResource(R.drawable.btn_female_normal);
				break;
			case 2:
				genderFemaleButton
						.setBackgroundResource(R.drawable.btn_female);
				genderMaleButton
						.setBackgroundResource(R.drawable.btn_male_normal);
				break;
			}
			break;
		case 1:
			switch (button) {
			case 1:
				gender = 0;
				genderMaleButton
						.setBackgroundResource(R.drawable.btn_male_normal);
				genderFemaleButton
						.setBackgroundResource(R.drawable.btn_female_normal);
				break;
			case 2:
				gender = 2;
				genderFemaleButton
						.setBackgroundResource(R.drawable.btn_female);
				genderMaleButton
						.setBackgroundResource(R.drawable.btn_male_normal);
				break;
			}
			break;
		case 2:
			switch (button) {
			case 1:
				gender = 1;
				genderMaleButton.setBackgroundResource(R.drawable.btn_male);
				genderFemaleButton
						.setBackgroundResource(R.drawable.btn_female_normal);
				break;
			case 2:
				gender = 0;
				genderMaleButton
						.setBackgroundResource(R.drawable.btn_male_normal);
				genderFemaleButton
						.setBackgroundResource(R.drawable.btn_female_normal);
				break;
			}
			break;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.male:
			selectGender(1);
			break;
		case R.id.female:
			selectGender(2);
			break;
		case R.id.action_upload:
			// Passes 4 to AuthManager.login; any result arrives through the empty callbacks below.
			avatarUploader.login(4);
			break;
		case R.id.modify_avatar:
			FileChooseActivity.start(this);
			break;
		case R.id.modify_nickname:
			openActivity(ModifyProfileActivity.class);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (Activity.RESULT_OK == resultCode && requestCode == 1) {
			avatarPath = data.getStringExtra("data");
			ImageLoader.getInstance()
					.displayImage("file://" + avatarPath, avatarView, avatarDisplayOptions);
		}
	}

	@Override
	public final void onLoginSuccess(UserResponse user) {
	}

	@Override
	public final void onLoginFailure() {
	}

	@Override
	public final void onLoginCancel() {
	}
}
