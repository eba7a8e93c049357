/*
 * Shows a transient hint in a fragment's message area. fadeIn fades the container in over 500 ms;
 * HintFadeListener then calls scheduleFadeOut, which posts message 0 with a 1500 ms delay, and
 * handleMessage fades the container out over 500 ms. cancel clears the animation, fades out with
 * zero duration and drops the pending message. The fragment's view must exist at construction,
 * because the views are looked up there.
 */
package com.zenvelia.android.dialog;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.update.AnimUtils;

public final class HintController implements Handler.Callback {
	private View container;
	private TextView indicator;
	private Fragment fragment;
	private Handler handler = new Handler(this);
	private TextView messageView;

	public HintController(Fragment fragment) {
		this.fragment = fragment;
		container = fragment.getView().findViewById(R.id.message_container);
		indicator = (TextView) fragment.getView()
				.findViewById(R.id.message_indicator);
		messageView = (TextView) fragment.getView()
				.findViewById(R.id.message_view);
	}

	public final void setMessage(String message) {
		messageView.setText(message);
	}

	public final void hideIndicator() {
		indicator.setVisibility(View.GONE);
	}

	public final void showIndicator() {
		indicator.setVisibility(View.VISIBLE);
	}

	public final boolean handleMessage(Message message) {
		AnimUtils.fadeOut(container, 500L, null);
		// Returning false lets the Handler also run its own handleMessage.
		return false;
	}

	public final void fadeIn() {
		AnimUtils.fadeIn(container, 500L, new HintFadeListener(this));
	}

	public final void cancel() {
		container.clearAnimation();
		AnimUtils.fadeOut(container, 0L, null);
		handler.removeMessages(0);
	}

	public final void scheduleFadeOut() {
		handler.sendEmptyMessageDelayed(0, 1500L);
	}
}
