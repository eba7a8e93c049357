package com.zenvelia.android.movies;

import static com.zenvelia.android.movies.MoviesTestSupport.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.activity.movie.MovieChooseCinemaActivity;
import com.zenvelia.android.widget.filter.ChooseFilterView;
import com.zenvelia.android.widget.refresh.PinnedItemInfo;
import com.zenvelia.android.widget.refresh.PinnedSectionListView;
import com.zenvelia.android.widgets.WidgetsTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The card of the cinema chooser pins at the top once scrolled past: the pinned item holds the
 * card's list position, which the chooser compares with the first visible row to put the filter at
 * the top, and a pick is written into the pinned copy too.
 */
@RunWith(RobolectricTestRunner.class)
public class CinemaPinnedFilterTest {

    @Test
    public void scrolledPastCardPinsItAndTheFilterOpensAtTheTop() {
        WidgetsTestSupport.chooseBeijing();
        MovieChooseCinemaActivity activity = Robolectric.buildActivity(MovieChooseCinemaActivity.class).setup().get();
        MoviesTestSupport.idle();
        PinnedSectionListView list = activity.findViewById(R.id.listView);
        int cardPosition = list.getHeaderViewsCount();
        list.setSelection(cardPosition + 3);
        MoviesTestSupport.idle();

        PinnedItemInfo pinned = list.findPinnedItem();
        assertNotNull(pinned);
        assertEquals(cardPosition, pinned.viewType);

        ChooseFilterView filter = activity.findViewById(R.id.choose_filter_view);
        pinned.view.findViewById(R.id.card_secondary_text).performClick();
        assertTrue(filter.isOpen());
        assertEquals(0, filter.getPaddingTop());

        ListView primary = filter.findViewById(R.id.primaryList);
        pick(primary, 1);
        pick((ListView) filter.findViewById(R.id.secondaryList), 1);
        TextView pinnedText = list.findPinnedItem().view.findViewById(R.id.card_secondary_text);
        assertEquals("三里屯", pinnedText.getText().toString());
        assertEquals(View.GONE, list.findPinnedItem().view.findViewById(R.id.card_secondary_icon).getVisibility());
    }
}
