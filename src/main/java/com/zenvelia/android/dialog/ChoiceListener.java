/*
 * Dialog choice callback; ConfirmDialog sends 1 for yes and 2 for no.
 */
package com.zenvelia.android.dialog;

public interface ChoiceListener {
	void onChoice(int choice);
}
