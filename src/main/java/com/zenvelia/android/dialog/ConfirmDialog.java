/*
 * A yes/no confirmation dialog with a message and two buttons, inflated into a transparent-style
 * dialog for an Activity. Callers set the message, an optional negative label and a
 * ChoiceListener, then call showIfNotShowing. A click on either button reports the choice and
 * dismisses the dialog. showIfNotShowing and dismiss both check isShowing, so repeated calls do
 * nothing.
 */
package com.zenvelia.android.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenvelia.android.R;

public final class ConfirmDialog extends Dialog implements View.OnClickListener {

	private ChoiceListener choiceListener;
	private Activity activity;
	private View rootView;
	private TextView messageView;
	private Button positiveButton;
	private Button negativeButton;

	@SuppressLint("InflateParams")
	public ConfirmDialog(Activity activity) {
		super(activity, R.style.TransparentDialog);
		this.activity = activity;
		rootView = LayoutInflater.from(activity).inflate(
				R.layout.dialog_confirm, null);
		View containerView = rootView.findViewById(R.id.container);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetrics);
		// Makes the content at least 88% of the screen width, truncated; on a 1080 px wide display
		// that is 950 px.
		containerView.setMinimumWidth((int) (0.88D * displayMetrics.widthPixels));
		messageView = (TextView) rootView.findViewById(R.id.message);
		positiveButton = (Button) rootView.findViewById(R.id.yes_button);
		positiveButton.setOnClickListener(this);
		negativeButton = (Button) rootView.findViewById(R.id.no_button);
		negativeButton.setOnClickListener(this);
		setContentView(rootView);
	}

	public final void setChoiceListener(ChoiceListener listener) {
		choiceListener = listener;
	}

	public final void setMessage(String message) {
		messageView.setText(message);
	}

	public final void setMessage(int resId) {
		messageView.setText(resId);
	}

	public final void setNegativeTextResId(int resId) {
		negativeButton.setText(resId);
	}

	public final void setCancelable(boolean cancelable) {
		// Delegates to the base dialog.
		super.setCancelable(cancelable);
	}

	public final void setOnDismissListener(
			DialogInterface.OnDismissListener listener) {
		// Delegates to the base dialog.
		super.setOnDismissListener(listener);
	}

	public final void showIfNotShowing() {
		if (!isShowing())
			super.show();
	}

	/**
	 * Dismisses only while showing, so the click handler and outside callers can call it
	 * repeatedly.
	 */
	public final void dismiss() {
		if (isShowing())
			super.dismiss();
	}

	public final void onClick(View view) {
		// The listener hears the choice before the dialog is dismissed. The no case falls out of
		// the switch to the shared dismiss, and clicks on other views return without doing
		// anything.
		switch (view.getId()) {
		default:
			return;
		case R.id.yes_button:
			if (choiceListener != null)
				choiceListener.onChoice(1);
			dismiss();
			return;
		case R.id.no_button:
			if (choiceListener != null)
				choiceListener.onChoice(2);
		}
		dismiss();
	}
}
