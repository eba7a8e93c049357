/*
 * Search entry screen: a text field, a history list read from the app service with a clear button
 * as its footer, and hot-word tags fetched for the current city. The action label switches between
 * cancel and search as the input empties or fills, and onClick reads that label to decide what to
 * do. Confirming typed text, tapping a history row or tapping a hot tag all go through
 * startSearch. startSearch opens ChooseFilterActivity with the key under "extra:search_key",
 * refreshes the history and finishes. An incoming intent carrying the same extra prefills the
 * field, on first launch and on onNewIntent.
 */
package com.zenvelia.android.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.adapter.SearchTagAdapter;
import com.zenvelia.android.api.SearchApi;
import com.zenvelia.android.app.App;
import com.zenvelia.android.base.BaseAnalyticActivity;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.model.HotWords;
import com.zenvelia.android.model.HotWordsResponse;
import com.zenvelia.android.model.SearchTag;
import com.zenvelia.android.update.ToastUtils;
import com.zenvelia.android.widget.tag.Tag;
import com.zenvelia.android.widget.tag.TagListView;
import com.zenvelia.android.widget.tag.TagSelectListener;
import com.zenvelia.library.listener.OnDataLoadListener;
import com.zenvelia.library.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint warning is suppressed because the history footer is inflated with a null parent.
 */
@SuppressLint("InflateParams")
public class SearchActivity extends BaseAnalyticActivity implements TextWatcher, View.OnClickListener,
        AdapterView.OnItemClickListener, TagSelectListener, OnDataLoadListener {

    EditText            searchInput;

    private ListView          historyList;
    private SearchTagAdapter historyAdapter;
    private Button            clearHistoryButton;
    private TextView          actionText;

    private SearchApi  hotWordsPresenter;
    private HotWords   hotWords;
    private TagListView hotWordsView;
    private View        hotWordsContainer;

    /**
     * History rows as last read from the service; they are re-read after clearing and inside
     * startSearch.
     */
    private List<SearchTag> searchHistory;

    @Override
    protected final void initArgs(Bundle savedInstanceState) {
        setContentView(R.layout.act_search);
    }

    @Override
    protected final void initViews() {
        hotWordsContainer = findViewById(R.id.hot_words_container);
        // The hot-word area stays hidden until onSuccess delivers HotWords; on failure only a
        // toast appears.
        hotWordsContainer.setVisibility(View.GONE);
        hotWordsView      = (TagListView) findViewById(R.id.hot_words_view);
        hotWordsView.setTagSelectListener(this);
        actionText        = (TextView) findViewById(R.id.action);
        actionText.setOnClickListener(this);
        historyList       = (ListView) findViewById(R.id.phohe_list);
        historyList.setOnItemClickListener(this);

        // Inflated without a parent and added as the list footer, so the clear button sits below
        // the last history row.
        View clearHistoryView = LayoutInflater.from(this).inflate(R.layout.item_search_history, null);
        clearHistoryButton    = (Button) clearHistoryView.findViewById(R.id.btn_clear);
        clearHistoryButton.setOnClickListener(this);
        historyList.addFooterView(clearHistoryView);

        searchInput       = (EditText) findViewById(R.id.search_edit);
        searchInput.addTextChangedListener(this);
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchInput.setInputType(InputType.TYPE_CLASS_TEXT);
        searchInput.setOnKeyListener(new SearchKeyListener(this));
        searchInput.setOnFocusChangeListener(new SearchFocusListener(this));
    }

    @Override
    protected final void loadData() {
        hotWordsPresenter = new SearchApi();
        hotWordsPresenter.setListener(this);
        // The hot words are requested for the stored city id; the reply arrives asynchronously
        // through onSuccess or onFailure.
        hotWordsPresenter.getHotWords(AppPrefs.getInstance().getCurrentCityId());

        historyAdapter = new SearchTagAdapter(this);
        historyList.setAdapter(historyAdapter);

        searchHistory  = App.getService().listSearchTags();
        historyAdapter.setItems(searchHistory);

        // The clear button is hidden when there is no history to clear.
        if (CollectionUtils.isEmpty(searchHistory)) {
            clearHistoryButton.setVisibility(View.GONE);
        }

        // Runs after the listeners are attached, so a prefilled key fires afterTextChanged and
        // switches the action label to search.
        handleIntent(getIntent());
    }

    private void handleIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (bundle.containsKey("extra:search_key")) {
                searchInput.setText(bundle.getString("extra:search_key"));
                searchInput.requestFocus();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent to a running instance goes through the same prefill as the launch intent.
        handleIntent(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action:
                // The label set in afterTextChanged decides the action. If it reads cancel, the
                // screen exits. Otherwise the input is trimmed, so "  " becomes empty and only
                // shows a hint toast.
                if (actionText.getText().toString().trim().equals(getString(R.string.cancel))) {
                    actionFinish(null);
                } else {
                    String searchKey = searchInput.getText().toString().trim();
                    if (TextUtils.isEmpty(searchKey)) {
                        ToastUtils.showToast(this, R.string.choose_filter_hint);
                        return;
                    }

                    startSearch(searchKey);
                }
                break;
            case R.id.btn_clear:
                // After clearing, the list is re-read from the service so the adapter shows
                // whatever the service now returns.
                App.getService().clearSearchTags();
                searchHistory = App.getService().listSearchTags();
                historyAdapter.setItems(searchHistory);
                clearHistoryButton.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onSuccess(Object result, int isCache, int resultType) {
        if (result instanceof HotWords) {
            hotWords          = (HotWords) result;
            hotWordsContainer.setVisibility(View.VISIBLE);

            List<Tag> tags = new ArrayList<Tag>();

            // Each hot word becomes a Tag with the same index. hot 0 selects the orange background
            // and text color, hot 1 the gray ones, and any other value leaves both fields at their
            // defaults. For example, a single word with hot 1 gives tag 0 in gray.
            int size    = hotWords.hot_words.size();
            for (int i = 0; i < size; ++i) {
                HotWordsResponse hotTag = hotWords.hot_words.get(i);

                Tag tag    = new Tag();
                tag.index = i;
                tag.label  = hotTag.word;

                switch (hotTag.hot) {
                    case 0:
                        tag.kind  = R.drawable.bg_select_hot_orange;
                        // The field named spacing receives a color resource id here.
                        tag.spacing = R.color.hot_text_orange;
                        break;
                    case 1:
                        tag.kind  = R.drawable.bg_select_hot_gray;
                        tag.spacing = R.color.hot_text_gray;
                        break;
                    default:
                        break;
                }

                tags.add(tag);
            }

            hotWordsView.setTags(tags);
        }
    }

    @Override
    public final void onFailure(String errorString, int requestCode, int resultCode) {
        ToastUtils.showToast(this, errorString);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty field shows an orange cancel label and any text shows a white search label;
        // onClick relies on this label.
        if (TextUtils.isEmpty(s.toString())) {
            actionText.setText(R.string.cancel);
            actionText.setTextColor(getResources().getColor(R.color.text_orange));
        } else {
            actionText.setText(R.string.search);
            actionText.setTextColor(getResources().getColor(R.color.text_white));
        }
    }

    @Override
    public final void onTagSelected(Tag tag) {
        // The tag's label is the search key; startSearch already opens the results and finishes
        // this screen.
        startSearch(tag.label);
        App.getService().saveUserCity("发现-搜索框界面", "点击相关热词搜索");

        finish();
    }

    void startSearch(String searchKey) {
        // History is listed before and after the clearCity call with the key, and the adapter gets
        // the second listing before the screen finishes.
        searchHistory          = App.getService().listSearchTags();

        Bundle bundle          = new Bundle();
        bundle.putString("extra:search_key", searchKey);
        openActivity(ChooseFilterActivity.class, bundle);

        App.getService().clearCity(searchKey);

        searchHistory = App.getService().listSearchTags();
        historyAdapter.setItems(searchHistory);
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The null check guards rows that do not map to a SearchTag; only a non-null tag's name is
        // searched.
        SearchTag searchTag = (SearchTag) parent.getItemAtPosition(position);
        App.getService().saveUserCity("发现-搜索框界面", "点击搜索历史的条目");
        if (searchTag != null) {
            startSearch(searchTag.tagName);
        }
    }
}
