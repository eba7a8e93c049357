package com.zenvelia.android.movies;

import static com.zenvelia.android.movies.MoviesTestSupport.nextStarted;
import static com.zenvelia.android.movies.MoviesTestSupport.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.activity.movie.CinemaDetailActivity;
import com.zenvelia.android.activity.movie.MovieActivity;
import com.zenvelia.android.activity.movie.MovieChooseCinemaActivity;
import com.zenvelia.android.activity.movie.MovieDetailActivity;
import com.zenvelia.android.activity.movie.MovieListActivity;
import com.zenvelia.android.app.App;
import com.zenvelia.android.model.Analysis;
import com.zenvelia.android.widget.GalleryFlow;
import com.zenvelia.android.widget.filter.ChooseFilterView;
import com.zenvelia.android.widgets.WidgetsTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Each movie screen started directly: what it shows and where its taps go. */
@RunWith(RobolectricTestRunner.class)
public class MovieScreensTest {

    @Before
    public void setUp() {
        WidgetsTestSupport.chooseBeijing();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void movieHomePreselectsFromExtrasAndItsTabsOpenTheFilter() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieActivity.class)
                .putExtra("extra:area_parent_index", 0)
                .putExtra("extra:area_index", 1)
                .putExtra("extra:sort_index", 2);
        MovieActivity activity = Robolectric.buildActivity(MovieActivity.class, intent).setup().get();
        String[] sorts = activity.getResources().getStringArray(R.array.inputTypes);
        assertEquals("三里屯", text(activity, R.id.choose_area_text));
        assertEquals(sorts[2], text(activity, R.id.choose_sort_text));
        // loading opens the cinema chooser on top
        assertEquals(MovieChooseCinemaActivity.class.getName(), nextStarted(activity));

        ChooseFilterView filter = activity.findViewById(R.id.choose_filter_view);
        assertFalse(filter.isOpen());
        activity.findViewById(R.id.choose_area_tab).performClick();
        assertTrue(filter.isOpen());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.choose_area_arrow).getVisibility());
        activity.findViewById(R.id.choose_area_tab).performClick();
        assertFalse(filter.isOpen());
        assertEquals(View.GONE, activity.findViewById(R.id.choose_area_arrow).getVisibility());

        activity.findViewById(R.id.choose_sort_text).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.choose_sort_arrow).getVisibility());
        pick((ListView) filter.findViewById(R.id.typeList), 1);
        assertFalse(filter.isOpen());
        assertEquals(sorts[1], text(activity, R.id.choose_sort_text));
        assertEquals(View.GONE, activity.findViewById(R.id.choose_sort_arrow).getVisibility());

        // the movie gallery heads the list; a cinema row opens the cinema detail
        ListView list = activity.findViewById(R.id.listView);
        boolean gallery = false;
        for (int i = 0; i < list.getHeaderViewsCount(); i++) {
            gallery |= list.getAdapter().getView(i, null, list).findViewById(R.id.header_movie_details_gallery) != null;
        }
        assertTrue(gallery);
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        assertEquals(CinemaDetailActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void movieListShowsPlaceholderRowsThatOpenTheCinemaChooser() {
        MovieListActivity activity = Robolectric.buildActivity(MovieListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        assertEquals(6, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        list.performItemClick(null, list.getHeaderViewsCount() + 2, 0);
        assertEquals(MovieChooseCinemaActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void cinemaChooserShowsTheCardAndItsHeaderOpensTheMovie() {
        MovieChooseCinemaActivity activity = Robolectric.buildActivity(MovieChooseCinemaActivity.class).setup().get();
        MoviesTestSupport.idle();
        ListView list = activity.findViewById(R.id.listView);
        // refresh header, movie header, then one card and fourteen empty rows
        assertEquals(15, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        String[] sorts = activity.getResources().getStringArray(R.array.inputTypes);
        assertEquals(sorts[0], text(activity, R.id.card_primary_text));

        // the area half of the card opens the filter under the card, with its arrow
        ChooseFilterView filter = activity.findViewById(R.id.choose_filter_view);
        activity.findViewById(R.id.card_secondary_text).performClick();
        MoviesTestSupport.idle();
        assertTrue(filter.isOpen());
        View card = list.findViewById(R.id.card_top_layout_view);
        assertTrue(filter.getPaddingTop() > 0);
        assertEquals(((View) card.getParent()).getTop(), filter.getPaddingTop());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.card_secondary_icon).getVisibility());
        // the same half again closes it
        activity.findViewById(R.id.card_top_layout_view).performClick();
        assertFalse(filter.isOpen());

        // the sort half: a pick lands on the card and the arrows go
        activity.findViewById(R.id.card_primary_text).performClick();
        MoviesTestSupport.idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.card_top_traling_icon).getVisibility());
        pick((ListView) filter.findViewById(R.id.typeList), 3);
        assertEquals(sorts[3], text(activity, R.id.card_primary_text));
        assertEquals(View.GONE, activity.findViewById(R.id.card_top_traling_icon).getVisibility());

        // a header tap while the filter is open only closes it; the next one opens the movie
        activity.findViewById(R.id.card_secondary_text).performClick();
        activity.findViewById(R.id.cinema_header).performClick();
        assertFalse(filter.isOpen());
        assertNull(nextStarted(activity));
        activity.findViewById(R.id.cinema_header_logo).performClick();
        assertEquals(MovieDetailActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void movieDetailShowsItsContainer() {
        MovieDetailActivity activity = Robolectric.buildActivity(MovieDetailActivity.class).setup().get();
        assertTrue(activity.findViewById(android.R.id.content).isShown());
        assertEquals(1, ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void cinemaDetailShowsItsStripsFadesTheToolbarAndLogsFavourites() {
        CinemaDetailActivity activity = Robolectric.buildActivity(CinemaDetailActivity.class).setup().get();
        MoviesTestSupport.idle();
        GalleryFlow gallery = activity.findViewById(R.id.gallery);
        ListView list = activity.findViewById(R.id.listView);
        RecyclerView footer = activity.findViewById(R.id.footer_gallery);
        assertEquals(6, gallery.getCount());
        assertEquals(6, list.getCount());
        assertEquals(6, footer.getAdapter().getItemCount());
        // only the last cell of the strip shows its footer
        footer.measure(View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        footer.layout(0, 0, 5000, 200);
        assertEquals(View.GONE, footer.getChildAt(0).findViewById(R.id.footer).getVisibility());
        assertEquals(View.VISIBLE, footer.getChildAt(5).findViewById(R.id.footer).getVisibility());

        // selecting a cover toasts its position
        gallery.setSelection(2);
        MoviesTestSupport.idle();
        assertEquals("2", ShadowToast.getTextOfLatestToast());

        // a row's button opens the list dialog
        list.getAdapter().getView(0, null, list).findViewById(R.id.button).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // the toolbar fades in with the scroll; the cover shows only in state 0
        View toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(0f, toolbar.getAlpha(), 0f);
        activity.onScrollChanged(false, 170, 0.5f, 1);
        assertEquals(0.5f, toolbar.getAlpha(), 0f);
        assertEquals(View.GONE, activity.findViewById(R.id.cover).getVisibility());
        activity.onScrollChanged(false, 0, 0f, 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cover).getVisibility());

        // both favourite buttons record the same analytics row
        App.getService().clearAnalyses();
        activity.findViewById(R.id.favoriteButton).performClick();
        activity.findViewById(R.id.actionButton).performClick();
        List<Analysis> rows = App.getService().listAnalyses();
        assertEquals(2, rows.size());
        assertEquals("详情页", rows.get(0).page);
        assertEquals("点击收藏", rows.get(1).event);
    }
}
