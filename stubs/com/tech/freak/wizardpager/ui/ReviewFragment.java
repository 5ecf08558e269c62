/*
 * Stand-in for the WizardPager library: the review step. It lists each page's title and answer,
 * anew whenever it becomes the shown page, and a tapped row asks to edit that page.
 */
package com.tech.freak.wizardpager.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.tech.freak.wizardpager.model.AbstractWizardModel;
import com.tech.freak.wizardpager.model.Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rebuilds its rows when its view is made and whenever it is shown, whereas the library's review
 * step registers with the model as a listener and refreshes on each change.
 */
public class ReviewFragment extends ListFragment {
    private Callbacks callbacks;
    private List<Page> pages;

    public interface Callbacks {
        AbstractWizardModel onGetModel();

        void onEditScreenAfterReview(String key);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callbacks = (Callbacks) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showReview();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            showReview();
        }
    }

    private void showReview() {
        pages = callbacks.onGetModel().getCurrentPageSequence();
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        for (Page page : pages) {
            Map<String, String> row = new HashMap<String, String>();
            row.put("title", page.getKey());
            row.put("value", page.getReviewValue());
            rows.add(row);
        }
        setListAdapter(new SimpleAdapter(getActivity(), rows, android.R.layout.simple_list_item_2,
                new String[]{"title", "value"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        callbacks.onEditScreenAfterReview(pages.get(position).getKey());
    }
}
