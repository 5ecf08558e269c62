/*
 * Stand-in for the WizardPager library: told when a page's answer or the page sequence changes.
 */
package com.tech.freak.wizardpager.model;

public interface ModelCallbacks {
    void onPageDataChanged(Page page);

    void onPageTreeChanged();
}
