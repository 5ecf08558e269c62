/*
 * Stand-in for the WizardPager library: a page whose answer is one of a fixed list of choices,
 * kept as a String under SIMPLE_DATA_KEY.
 */
package com.tech.freak.wizardpager.model;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.tech.freak.wizardpager.ui.SingleChoiceFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SingleFixedChoicePage extends Page {
    protected final List<String> choices = new ArrayList<String>();

    public SingleFixedChoicePage(ModelCallbacks callbacks, String title) {
        super(callbacks, title);
    }

    public SingleFixedChoicePage setChoices(String... choices) {
        this.choices.addAll(Arrays.asList(choices));
        return this;
    }

    public List<String> getChoices() {
        return choices;
    }

    @Override
    public boolean isCompleted() {
        return !TextUtils.isEmpty(data.getString(SIMPLE_DATA_KEY));
    }

    @Override
    public Fragment createFragment() {
        return SingleChoiceFragment.withKey(new SingleChoiceFragment(), getKey());
    }

    @Override
    public String getReviewValue() {
        return data.getString(SIMPLE_DATA_KEY);
    }
}
