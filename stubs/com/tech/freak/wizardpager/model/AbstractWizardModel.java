/*
 * Stand-in for the WizardPager library: the pages of a wizard, found by key, with their answers
 * saved to and loaded from a Bundle. Its listeners are told nothing, so it keeps none: the project
 * builds its pages with the activity as their callbacks, which they tell directly.
 */
package com.tech.freak.wizardpager.model;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractWizardModel {
    private final PageList rootPageList;

    public AbstractWizardModel(Context context) {
        rootPageList = onNewRootPageList();
    }

    protected abstract PageList onNewRootPageList();

    public Page findByKey(String key) {
        for (Page page : rootPageList) {
            if (page.getKey().equals(key)) {
                return page;
            }
        }
        return null;
    }

    /**
     * Gives each page the answer saved under its key; no listener is told.
     */
    public void load(Bundle savedValues) {
        for (String key : savedValues.keySet()) {
            Page page = findByKey(key);
            if (page != null) {
                page.data = savedValues.getBundle(key);
            }
        }
    }

    public Bundle save() {
        Bundle bundle = new Bundle();
        for (Page page : rootPageList) {
            bundle.putBundle(page.getKey(), page.getData());
        }
        return bundle;
    }

    public void registerListener(ModelCallbacks listener) {
    }

    public void unregisterListener(ModelCallbacks listener) {
    }

    public List<Page> getCurrentPageSequence() {
        return new ArrayList<Page>(rootPageList);
    }
}
