package com.zenvelia.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.dialog.ChoiceListener;
import com.zenvelia.android.dialog.ConfirmDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The yes/no dialog reports 1 for yes and 2 for no, then closes. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {

    @Test
    public void eachButtonReportsItsChoiceAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Integer> choices = new ArrayList<Integer>();
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setChoiceListener(new ChoiceListener() {
            @Override
            public void onChoice(int id) {
                choices.add(id);
            }
        });
        dialog.setMessage(R.string.faild_change_city);
        dialog.setNegativeTextResId(R.string.change);
        dialog.showIfNotShowing();

        assertEquals(activity.getString(R.string.faild_change_city),
                ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        Button no = (Button) dialog.findViewById(R.id.no_button);
        assertEquals(activity.getString(R.string.change), no.getText().toString());
        no.performClick();
        assertFalse(dialog.isShowing());

        dialog.showIfNotShowing();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.yes_button).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("[2, 1]", choices.toString());
    }
}
