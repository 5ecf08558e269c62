/*
 * Stand-in for the WizardPager library: as SingleChoiceFragment, but any number of choices can be
 * checked; the answer is the ArrayList<String> of the checked ones.
 */
package com.tech.freak.wizardpager.ui;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ListView;

import com.tech.freak.wizardpager.model.Page;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MultipleChoiceFragment extends SingleChoiceFragment {
    @Override
    protected int getChoiceMode() {
        return ListView.CHOICE_MODE_MULTIPLE;
    }

    @Override
    protected List<String> getAnswers() {
        ArrayList<String> answers = page.getData().getStringArrayList(Page.SIMPLE_DATA_KEY);
        return answers == null ? Collections.<String>emptyList() : answers;
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        ArrayList<String> answers = new ArrayList<String>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < checked.size(); i++) {
            if (checked.valueAt(i)) {
                answers.add((String) listView.getItemAtPosition(checked.keyAt(i)));
            }
        }
        page.getData().putStringArrayList(Page.SIMPLE_DATA_KEY, answers);
        page.notifyDataChanged();
    }
}
