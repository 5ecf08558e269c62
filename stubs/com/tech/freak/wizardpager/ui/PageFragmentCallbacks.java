/*
 * Stand-in for the WizardPager library: the activity that hands a page's fragment its page.
 */
package com.tech.freak.wizardpager.ui;

import com.tech.freak.wizardpager.model.Page;

public interface PageFragmentCallbacks {
    Page onGetPage(String key);
}
