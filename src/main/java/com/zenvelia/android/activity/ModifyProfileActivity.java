/*
 * Shows the nickname edit screen and focuses its input so typing can begin at once; nothing is
 * loaded or saved in this activity.
 */
package com.zenvelia.android.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.zenvelia.android.R;
import com.zenvelia.android.base.BaseAnalyticActivity;

/**
 * 修改用户昵称
 */
public class ModifyProfileActivity extends BaseAnalyticActivity {
	private EditText nicknameInput;

	@Override
	protected final void initArgs(Bundle savedInstanceState) {
		setContentView(R.layout.activity_me_nickname);
	}

	@Override
	protected final void initViews() {
		nicknameInput = (EditText) findViewById(R.id.nickname_input);
		nicknameInput.requestFocus();
	}

	@Override
	protected final void loadData() {
	}

}
