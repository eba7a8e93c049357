/*
 * Shows a cinema detail screen filled with placeholder data. A gallery, a horizontal footer strip
 * and a list each get their own adapter, and a custom scroll view reports scrolling back to this
 * activity. initArgs sets the layout, initViews wires the views and listeners, and loadData builds
 * the loading dialog and fills the adapters. Scroll callbacks fade the toolbar and pick which
 * header button counts as current, and clicks on either header button go to the same service call.
 */
package com.zenvelia.android.activity.movie;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.zenvelia.android.R;
import com.zenvelia.android.adapter.DialogButtonAdapter;
import com.zenvelia.android.adapter.FooterAdapter;
import com.zenvelia.android.adapter.PlaceholderImageAdapter;
import com.zenvelia.android.app.App;
import com.zenvelia.android.auth.DefaultData;
import com.zenvelia.android.base.BaseAnalyticActivity;
import com.zenvelia.android.dialog.LoadingDialog;
import com.zenvelia.android.widget.CustomScrollView;
import com.zenvelia.android.widget.GalleryFlow;
import com.zenvelia.android.widget.ListViewEx;
import com.zenvelia.android.widget.ScrollListener;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class CinemaDetailActivity extends BaseAnalyticActivity implements View.OnClickListener, ScrollListener {

    private CustomScrollView scrollView;
    private FooterAdapter recyclerAdapter;
    private ListViewEx listView;
    private ImageView coverImage;
    private DialogButtonAdapter listAdapter;
    private RecyclerView recyclerView;
    private View toolbar;
    private ImageButton favoriteButton;
    private ImageButton collectButton;
    /**
     * Tracks which header button matches the toolbar state: favoriteButton while the toolbar is
     * fully transparent, collectButton otherwise.
     */
    private View currentButton;
    private GalleryFlow gallery;
    private PlaceholderImageAdapter galleryAdapter;
    private View hintView;
    private LoadingDialog loadingDialog;

    @Override
    protected final void initArgs(Bundle savedInstanceState) {
        setContentView(R.layout.activity_detail);
    }

    @Override
    protected final void initViews() {
        // These lookups only succeed once initArgs has set activity_detail as the content view.
        gallery = (GalleryFlow) findViewById(R.id.gallery);
        gallery.setOnItemSelectedListener(new CinemaGallerySelectListener(this));
        galleryAdapter = new PlaceholderImageAdapter(this);
        gallery.setAdapter(galleryAdapter);
        recyclerView = (RecyclerView) findViewById(R.id.footer_gallery);
        scrollView = (CustomScrollView) findViewById(R.id.scrollview);
        scrollView.setScrollListener(this);
        scrollView.setVisibility(View.VISIBLE);
        hintView = findViewById(R.id.movie_detail_layout);
        hintView.setVisibility(View.GONE);
        favoriteButton = (ImageButton) findViewById(R.id.favoriteButton);
        collectButton = (ImageButton) findViewById(R.id.actionButton);
        favoriteButton.setOnClickListener(this);
        collectButton.setOnClickListener(this);
        coverImage = (ImageView) findViewById(R.id.cover);
        toolbar = findViewById(R.id.toolbar);
        // Starts on favoriteButton, the same choice onScrollChanged makes when the toolbar alpha
        // is 0.
        currentButton = favoriteButton;
        listView = (ListViewEx) findViewById(R.id.listView);
        listAdapter = new DialogButtonAdapter(this);
        listView.setAdapter(listAdapter);
        recyclerAdapter = new FooterAdapter(this);
        // A horizontal LinearLayoutManager makes the footer RecyclerView lay its items out side by
        // side instead of stacking them.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recyclerAdapter);
    }

    @Override
    protected final void loadData() {
        // The dialog is created here and shown from onClick, so onClick relies on loadData having
        // run.
        loadingDialog = new LoadingDialog(this);
        listAdapter.setItems(DefaultData.createPlaceholders());
        recyclerAdapter.setItems(DefaultData.createPlaceholders());
        galleryAdapter.setItems(DefaultData.createPlaceholders());
    }

    @Override
    public final void onScrollChanged(boolean show, int scrollY, float alpha, int diff) {
        // the toolbar fades with the scroll; the visible button follows its opacity
        toolbar.setAlpha(alpha == 0 ? 0 : alpha);
        // Example: alpha 0.4 leaves the toolbar 40% opaque and selects collectButton; only alpha 0
        // brings back favoriteButton. The cover image shows only while diff is 0.
        currentButton = toolbar.getAlpha() == 0 ? favoriteButton : collectButton;
        coverImage.setVisibility(diff == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both header buttons share one case that passes two fixed labels to saveUserCity on
            // the App service.
            case R.id.favoriteButton:
            case R.id.actionButton:
                App.getService().saveUserCity("详情页", "点击收藏");
                break;
            case R.id.getMovieTicket:
                hintView.setVisibility(View.GONE);
                loadingDialog.show();
                break;
        }
    }

}
