/*
 * Stand-in for the WizardPager library: shows a SingleFixedChoicePage's title and choices, checks
 * its saved answer and stores a tapped choice as its new answer. The host activity is the
 * PageFragmentCallbacks that finds the page by the key in the arguments.
 */
package com.tech.freak.wizardpager.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tech.freak.wizardpager.model.Page;
import com.tech.freak.wizardpager.model.SingleFixedChoicePage;

import java.util.Collections;
import java.util.List;

public class SingleChoiceFragment extends ListFragment {
    private static final String ARG_KEY = "key";
    protected Page page;

    public static <T extends Fragment> T withKey(T fragment, String key) {
        Bundle args = new Bundle();
        args.putString(ARG_KEY, key);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Takes its page here, not in onAttach: a fragment restored after a turn is attached before
     * the activity has made its model again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        page = ((PageFragmentCallbacks) getActivity()).onGetPage(getArguments().getString(ARG_KEY));
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getActivity());
        title.setTextAppearance(getActivity(), android.R.style.TextAppearance_Large);
        title.setText(page.getKey());
        layout.addView(title);
        ListView listView = new ListView(getActivity());
        listView.setId(android.R.id.list);
        layout.addView(listView);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<String> choices = ((SingleFixedChoicePage) page).getChoices();
        ListView listView = getListView();
        listView.setChoiceMode(getChoiceMode());
        setListAdapter(new ArrayAdapter<String>(getActivity(), getChoiceMode() == ListView.CHOICE_MODE_MULTIPLE
                ? android.R.layout.simple_list_item_multiple_choice : android.R.layout.simple_list_item_single_choice, choices));
        for (String answer : getAnswers()) {
            listView.setItemChecked(choices.indexOf(answer), true);
        }
    }

    protected int getChoiceMode() {
        return ListView.CHOICE_MODE_SINGLE;
    }

    protected List<String> getAnswers() {
        String answer = page.getData().getString(Page.SIMPLE_DATA_KEY);
        return answer == null ? Collections.<String>emptyList() : Collections.singletonList(answer);
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        page.getData().putString(Page.SIMPLE_DATA_KEY, (String) listView.getItemAtPosition(position));
        page.notifyDataChanged();
    }
}
