/*
 * Offers eight photo filters in a horizontal list and applies a chosen one to a bitmap with
 * GPUImage. A static table, built once when the class loads, pairs each list position with a
 * display name and a GPUImageFilter instance; position 0 has no filter. The list adapter is
 * rebuilt on every start and fed the table plus an optional source bitmap for previews, and onStop
 * releases the GPU image loader. A tap sends its position to the inherited processor, and
 * applyFilter renders a bitmap for a given table index.
 */
package com.zenvelia.android.fragment.life;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.zenvelia.android.R;
import com.zenvelia.android.adapter.PhotoAdapter;
import com.zenvelia.android.app.App;
import com.zenvelia.android.camera.GpuImageLoader;
import com.zenvelia.android.camera.PhotoProcessBaseFragment;
import com.zenvelia.android.camera.model.FilterItem;
import com.zenvelia.android.widget.HorizontalListView;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.h;
import jp.co.cyberagent.android.gpuimage.i;
import jp.co.cyberagent.android.gpuimage.o;
import jp.co.cyberagent.android.gpuimage.p;

public class PhotoProcessFilterFragment extends PhotoProcessBaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private HorizontalListView listView;
    private PhotoAdapter adapter;
    /**
     * The bitmap handed to the adapter as its placeholder. It may arrive before or after onStart;
     * see setSourceBitmap.
     */
    private Bitmap sourceBitmap;

    /**
     * Shared by all instances. The array order is the list order, so a position reported by
     * onItemClick is also an index into this table.
     */
    private static final FilterItem[] FILTERS = new FilterItem[]{
            new FilterItem(), new FilterItem(), new FilterItem(), new FilterItem(),
            new FilterItem(), new FilterItem(), new FilterItem(), new FilterItem(),
    };

    static {
        // Index i picks both the name and the filter. An entry whose filter stays null, here only
        // index 0, yields no bitmap from applyFilter. The filters built with App.getInstance()
        // need the application object to exist when this class is first loaded.
        for (int i = 0; i < FILTERS.length; i++) {
            FilterItem filterItem = FILTERS[i];
            GPUImageFilter filter = null;
            switch (i) {
                case 0: {
                    filterItem.name = "原图";
                    break;
                }
                case 1: {
                    filter = new o();
                    filterItem.name = "立春";
                    break;
                }
                case 2: {
                    filter = new i();
                    filterItem.name = "惊蛰";
                    break;
                }
                case 3: {
                    filter = new p();
                    filterItem.name = "小满";
                    break;
                }
                case 4: {
                    filter = new jp.co.cyberagent.android.gpuimage.a.i(App.getInstance());
                    filterItem.name = "夏至";
                    break;
                }
                case 5: {
                    filter = new h();
                    filterItem.name = "立秋";
                    break;
                }
                case 6: {
                    filter = new jp.co.cyberagent.android.gpuimage.a.h(App.getInstance());
                    filterItem.name = "小雪 ";
                    break;
                }
                case 7: {
                    filter = new jp.co.cyberagent.android.gpuimage.a.a_2(App.getInstance());
                    filterItem.name = "冬至 ";
                    break;
                }
            }
            filterItem.filter = filter;
        }
    }

    public PhotoProcessFilterFragment() {
    }

    @Override
    protected final View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_photo_process_filter, container, false);
    }

    @Override
    protected final void initViews() {
        listView = (HorizontalListView) findView(R.id.photo_process_horizontal_listview);
        // An alpha of 229 out of 255 leaves the list background about 90% opaque.
        listView.getBackground().setAlpha(229);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected final void initData() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new adapter is built on every start, which pairs with the loader release in onStop.
        // Any source bitmap set earlier is applied before the adapter is attached and filled.
        adapter = new PhotoAdapter(getActivity());
        if (sourceBitmap != null) {
            adapter.setPlaceholderBitmap(sourceBitmap);
        }
        listView.setListAdapter(adapter);
        adapter.setItems(Arrays.asList(FILTERS));
    }

    @Override
    public void onStop() {
        super.onStop();
        GpuImageLoader.getInstance(getActivity()).release();
    }

    /**
     * Before onStart the bitmap is only stored and is picked up when the adapter is built; after
     * that it also goes straight to the live adapter.
     */
    public final void setSourceBitmap(Bitmap sourceBitmap) {
        this.sourceBitmap = sourceBitmap;
        if (adapter != null) {
            adapter.setPlaceholderBitmap(this.sourceBitmap);
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (processor != null) {
            processor.onValueChanged(this, position);
        }
    }

    /**
     * Returns null for index 0, which has no filter, and also when rendering runs out of memory.
     * An index outside 0..7 throws ArrayIndexOutOfBoundsException. A new GPUImage is made on each
     * call, but the filter object is the shared static one from FILTERS.
     */
    public static Bitmap applyFilter(Context con, Bitmap bitmap, int index) {
        GPUImageFilter filter = FILTERS[index].filter;
        Bitmap bmp = null;
        if (filter != null) {
            try {
                GPUImage gpuImage = new GPUImage(con);
                gpuImage.setImage(bitmap);
                gpuImage.setFilter(filter);
                bmp = gpuImage.getBitmapWithFilterApplied();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
        return bmp;
    }
}
