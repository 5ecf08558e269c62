/*
 * Stand-in for the WizardPager library: one step of a wizard. Its answer lives in its data Bundle
 * (under SIMPLE_DATA_KEY for the choice pages); its key is its title.
 */
package com.tech.freak.wizardpager.model;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public abstract class Page {
    public static final String SIMPLE_DATA_KEY = "_";

    protected final ModelCallbacks callbacks;
    protected final String title;
    protected Bundle data = new Bundle();
    protected boolean required;

    protected Page(ModelCallbacks callbacks, String title) {
        this.callbacks = callbacks;
        this.title = title;
    }

    public String getKey() {
        return title;
    }

    public Bundle getData() {
        return data;
    }

    public boolean isRequired() {
        return required;
    }

    public Page setRequired(boolean required) {
        this.required = required;
        return this;
    }

    public abstract boolean isCompleted();

    public abstract Fragment createFragment();

    /**
     * The answer as the review step shows it; null while there is none.
     */
    public abstract String getReviewValue();

    public void notifyDataChanged() {
        callbacks.onPageDataChanged(this);
    }
}
