package com.zenvelia.android.activity.life;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvelia.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Message list: six likes, each with the date highlighted. */
@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {

    @Test
    public void showsMessagesWithHighlight() {
        MessageListActivity activity = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) activity.findViewById(R.id.listView);
        assertEquals(View.GONE, activity.findViewById(R.id.emptyView).getVisibility());
        int first = list.getHeaderViewsCount();
        assertEquals(6, list.getAdapter().getCount() - first - list.getFooterViewsCount());

        View row = list.getAdapter().getView(first, null, list);
        TextView text = (TextView) row.findViewById(R.id.item_count_text);
        Spanned spanned = (Spanned) text.getText();
        assertEquals("为我2015年8月11日的生活秀点赞", spanned.toString());
        int highlight = activity.getResources().getColor(R.color.spanned_count_color_highlight);
        StringBuilder highlighted = new StringBuilder();
        for (ForegroundColorSpan span : spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class)) {
            if (span.getForegroundColor() == highlight) {
                highlighted.append(spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)));
            }
        }
        assertEquals("点赞", highlighted.toString());
    }
}
