/*
 * A step-by-step wizard in which the user picks stored notification sounds, ringtones and
 * vibration patterns, plus one required countdown. It then saves them as a JammerTask and returns
 * to MainActivity. setupWizardModel loads the choices from the database and builds one page per
 * non-empty signal kind, followed by the countdown page. The pager shows those pages and then a
 * review step. The cut-off index caps how far the pager reaches, so pages after the first
 * incomplete required page are hidden. Review mode, entered when editing from the review step,
 * makes Next jump back to the review step.
 */
package de.zalrifen.socialsignaljammer.Wizard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.tech.freak.wizardpager.model.AbstractWizardModel;
import com.tech.freak.wizardpager.model.ModelCallbacks;
import com.tech.freak.wizardpager.model.Page;
import com.tech.freak.wizardpager.model.PageList;
import com.tech.freak.wizardpager.model.SingleFixedChoicePage;
import com.tech.freak.wizardpager.ui.PageFragmentCallbacks;
import com.tech.freak.wizardpager.ui.ReviewFragment;
import com.tech.freak.wizardpager.ui.StepPagerStrip;

import de.zalrifen.socialsignaljammer.Data.Countdown;
import de.zalrifen.socialsignaljammer.Data.JammerTask;
import de.zalrifen.socialsignaljammer.Data.MySQLiteOpenHelper;
import de.zalrifen.socialsignaljammer.Data.Signal;
import de.zalrifen.socialsignaljammer.Data.SignalEnum;
import de.zalrifen.socialsignaljammer.MainActivity;
import de.zalrifen.socialsignaljammer.R;
import de.zalrifen.socialsignaljammer.Wizard.controls.MyMultipleFixedChoicePage;

import java.util.ArrayList;
import java.util.List;

public class MainActivityWizard extends AppCompatActivity implements
        ModelCallbacks, ReviewFragment.Callbacks, PageFragmentCallbacks {

    private ViewPager viewPager;
    private MyPagerAdapter pagerAdapter;
    private AbstractWizardModel wizardModel;
    /**
     * True after a jump from the review step to a page. Next then reads "review" and returns to
     * the last reachable step.
     */
    private boolean reviewMode;
    /**
     * Swallows the one onPageSelected call caused by onEditScreenAfterReview, so that call does
     * not clear reviewMode.
     */
    private boolean ignorePageSelect;
    private List<Page> currentPages;
    private StepPagerStrip stepStrip;
    private Button nextButton;
    private Button prevButton;

    /**
     * Page keys are the localized section titles. They are used both to build the pages and to
     * find them again on finish.
     */
    private String notificationsKey;
    private String ringtonesKey;
    private String vibrationsKey;
    private String countdownsKey;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_wizard);

        // The keys must be read before setupWizardModel, which uses them as page keys.
        notificationsKey = getString(R.string.title_section_notifications);
        ringtonesKey = getString(R.string.title_section_ringtones);
        vibrationsKey = getString(R.string.title_section_vibrations);
        countdownsKey = getString(R.string.title_section_countdowns);

        setupWizardModel();

        // Saved answers are loaded into the freshly built model, whose pages come from the current
        // database contents.
        if (savedInstanceState != null) {
            wizardModel.load(savedInstanceState.getBundle("model"));
        }

        wizardModel.registerListener(this);

        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(pagerAdapter);
        stepStrip = (StepPagerStrip) findViewById(R.id.strip);
        stepStrip.setOnPageSelectedListener(new StepPagerStrip.OnPageSelectedListener() {
            @Override
            public void onPageStripSelected(int position) {
                // A tap on the strip beyond the reachable range lands on the last reachable step.
                position = Math.min(pagerAdapter.getCount() - 1, position);
                if (viewPager.getCurrentItem() != position) {
                    viewPager.setCurrentItem(position);
                }
            }
        });

        nextButton = (Button) findViewById(R.id.next_button);
        prevButton = (Button) findViewById(R.id.prev_button);

        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                stepStrip.setCurrentPage(position);

                if (ignorePageSelect) {
                    ignorePageSelect = false;
                } else {
                    reviewMode = false;
                    updateNavigationButtons();
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position equal to the page count is the review step, so Next acts as Finish
                // there.
                if (viewPager.getCurrentItem() == currentPages.size()) {

                    List<String> selectedNotificationNames = null;
                    Page page = wizardModel.findByKey(notificationsKey);
                    if (page != null) {
                        selectedNotificationNames = page.getData().getStringArrayList(Page.SIMPLE_DATA_KEY);
                    }

                    List<String> selectedVibrationNames = null;
                    page = wizardModel.findByKey(vibrationsKey);
                    if (page != null) {
                        selectedVibrationNames = page.getData().getStringArrayList(Page.SIMPLE_DATA_KEY);
                    }

                    List<String> selectedRingtoneNames = null;
                    page = wizardModel.findByKey(ringtonesKey);
                    if (page != null) {
                        selectedRingtoneNames = page.getData().getStringArrayList(Page.SIMPLE_DATA_KEY);
                    }

                    String selectedCountdownName = null;
                    page = wizardModel.findByKey(countdownsKey);
                    // The countdown page is always part of the model, so no null check is made
                    // here.
                    selectedCountdownName = page.getData().getString(Page.SIMPLE_DATA_KEY);

                    // At least one signal of any kind is needed; otherwise a toast is shown and
                    // the wizard stays open.
                    if ((selectedNotificationNames == null || selectedNotificationNames.size() == 0)
                            && (selectedVibrationNames == null || selectedVibrationNames.size() == 0)
                            && (selectedRingtoneNames == null || selectedRingtoneNames.size() == 0)) {
                        Toast.makeText(MainActivityWizard.this, R.string.toast_no_signal_selected, Toast.LENGTH_LONG).show();
                        return;
                    }

                    List<Signal> signals = new ArrayList<Signal>();
                    // Selected names are resolved back to Signals by name and kind. The list order
                    // is notifications, then ringtones, then vibrations.
                    MySQLiteOpenHelper helper = new MySQLiteOpenHelper(MainActivityWizard.this);

                    if (selectedNotificationNames != null) {
                        for (String name : selectedNotificationNames) {
                            Signal signal = helper.getSignal(name, SignalEnum.NOTIFICATION);
                            signals.add(signal);
                        }
                    }

                    if (selectedRingtoneNames != null) {
                        for (String name : selectedRingtoneNames) {
                            Signal signal = helper.getSignal(name, SignalEnum.RINGTONE);
                            signals.add(signal);
                        }
                    }

                    if (selectedVibrationNames != null) {
                        for (String name : selectedVibrationNames) {
                            Signal signal = helper.getSignal(name, SignalEnum.VIBRATION);
                            signals.add(signal);
                        }
                    }

                    Countdown countdown = helper.getCountdown(selectedCountdownName);

                    // The task is stored only if it has signals and the chosen countdown was
                    // found. Either way the wizard closes.
                    if (signals.size() > 0 && countdown != null) {
                        helper.addJammerTask(new JammerTask(signals, countdown));
                    }
                    helper.close();
                    // Clears the Overview below, so that Back does not reach one without the new task.
                    Intent intent = new Intent(MainActivityWizard.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    MainActivityWizard.this.finish();
                } else {
                    // After editing a page from the review step, Next skips straight to the last
                    // reachable step.
                    if (reviewMode) {
                        viewPager.setCurrentItem(pagerAdapter.getCount() - 1);
                    } else {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    }
                }
            }
        });

        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back button is hidden on the first page, so the position never goes below
                // zero.
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            }
        });

        // The page list and cut-off are computed once, so the adapter count and buttons are right
        // on first display.
        onPageTreeChanged();
        updateNavigationButtons();
    }

    @Override
    public void onPageTreeChanged() {
        currentPages = wizardModel.getCurrentPageSequence();
        // The cut-off is updated before the adapter is notified, so getCount already uses the new
        // bound.
        updateCutOffPage();
        stepStrip.setPageCount(currentPages.size() + 1); // + 1 = review step
        pagerAdapter.notifyDataSetChanged();
        updateNavigationButtons();
    }

    private void updateNavigationButtons() {
        int position = viewPager.getCurrentItem();
        // The review step turns Next into the styled Finish button.
        if (position == currentPages.size()) {
            nextButton.setText(R.string.finish);
            nextButton.setBackgroundResource(R.drawable.finish_background);
            nextButton.setTextAppearance(this, R.style.TextAppearanceFinish);
        } else {
            nextButton.setText(reviewMode ? R.string.review : R.string.next);
            nextButton.setBackgroundResource(R.drawable.selectable_item_background);
            TypedValue v = new TypedValue();
            getTheme().resolveAttribute(android.R.attr.textAppearanceMedium, v, true);
            nextButton.setTextAppearance(this, v.resourceId);
            // Next is disabled on the cut-off page, which is the first incomplete required page.
            // When all required pages are complete, the cut-off is past every page index and Next
            // stays enabled.
            nextButton.setEnabled(position != pagerAdapter.getCutOffPage());
        }

        prevButton.setVisibility(position <= 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        wizardModel.unregisterListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the answers so onCreate can reload them after recreation.
        outState.putBundle("model", wizardModel.save());
    }

    @Override
    public AbstractWizardModel onGetModel() {
        return wizardModel;
    }

    @Override
    public void onEditScreenAfterReview(String key) {
        // Finds the page by key, searching from the end. Both flags are set before setCurrentItem
        // so the resulting page selection keeps review mode. An unknown key changes nothing.
        for (int i = currentPages.size() - 1; i >= 0; i--) {
            if (currentPages.get(i).getKey().equals(key)) {
                ignorePageSelect = true;
                reviewMode = true;
                viewPager.setCurrentItem(i);
                updateNavigationButtons();
                break;
            }
        }
    }

    @Override
    public void onPageDataChanged(Page page) {
        // Only required pages can move the cut-off, and the pager refreshes only when it actually
        // moved.
        if (page.isRequired()) {
            if (updateCutOffPage()) {
                pagerAdapter.notifyDataSetChanged();
                updateNavigationButtons();
            }
        }
    }

    @Override
    public Page onGetPage(String key) {
        return wizardModel.findByKey(key);
    }

    private boolean updateCutOffPage() {
        // Size plus one means no required page is incomplete. Example: with three pages and the
        // countdown at index 2 incomplete, the cut-off is 2 and getCount is min(3, 4) = 3. The
        // review step is then hidden and Next is disabled on index 2.
        int cutOffPage = currentPages.size() + 1;
        for (int i = 0; i < currentPages.size(); i++) {
            Page page = currentPages.get(i);
            if (page.isRequired() && !page.isCompleted()) {
                cutOffPage = i;
                break;
            }
        }

        // Reports whether the cut-off changed, so callers refresh only when it did.
        if (pagerAdapter.getCutOffPage() != cutOffPage) {
            pagerAdapter.setCutOffPage(cutOffPage);
            return true;
        }

        return false;
    }

    /**
     * The database is closed once all lists are loaded. A signal kind with no entries gets no
     * page. The countdown page is always added and is required, even when there are no countdowns.
     */
    private void setupWizardModel() {
        final MySQLiteOpenHelper helper = new MySQLiteOpenHelper(this);
        List<Signal> notifications = helper.getAllSignals(SignalEnum.NOTIFICATION);
        List<Signal> vibrations = helper.getAllSignals(SignalEnum.VIBRATION);
        List<Signal> ringtones = helper.getAllSignals(SignalEnum.RINGTONE);
        List<Countdown> countdowns = helper.getAllCountdowns();
        helper.close();

        final List<Page> pages = new ArrayList<Page>();

        if (notifications.size() > 0) {
            String[] notificationNames = new String[notifications.size()];
            for (int i = 0; i < notifications.size(); i++) {
                notificationNames[i] = notifications.get(i).getName();
            }

            pages.add(new MyMultipleFixedChoicePage(this, notificationsKey)
                    .setChoices(notificationNames));
        }

        if (ringtones.size() > 0) {
            String[] ringtoneNames = new String[ringtones.size()];
            for (int i = 0; i < ringtones.size(); i++) {
                ringtoneNames[i] = ringtones.get(i).getName();
            }

            pages.add(new MyMultipleFixedChoicePage(this, ringtonesKey)
                    .setChoices(ringtoneNames));
        }

        if (vibrations.size() > 0) {
            String[] vibrationNames = new String[vibrations.size()];
            for (int i = 0; i < vibrations.size(); i++) {
                vibrationNames[i] = vibrations.get(i).getName();
            }

            pages.add(new MyMultipleFixedChoicePage(this, vibrationsKey)
                    .setChoices(vibrationNames));
        }

        String[] countdownNames = new String[countdowns.size()];
        for (int i = 0; i < countdowns.size(); i++) {
            countdownNames[i] = countdowns.get(i).getName();
        }

        pages.add(new SingleFixedChoicePage(this, countdownsKey)
                .setChoices(countdownNames)
                .setRequired(true));

        // The model's root page list is built from the pages collected above.
        wizardModel = new AbstractWizardModel(this) {

            @Override
            protected PageList onNewRootPageList() {
                return new PageList(pages.toArray(new Page[pages.size()]));
            }
        };
    }

    public class MyPagerAdapter extends FragmentStatePagerAdapter {
        private int cutOffPage;
        private Fragment primaryFragment;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Any index at or beyond the page count yields the review step.
            if (i >= currentPages.size()) {
                return new ReviewFragment();
            }
            return currentPages.get(i).createFragment();
        }

        @Override
        public int getItemPosition(Object object) {
            // TODO: be smarter about this
            if (object == primaryFragment)
                return POSITION_UNCHANGED;

            // All pages except the current one are rebuilt on notifyDataSetChanged, so they
            // reflect a changed page sequence or cut-off.
            return POSITION_NONE;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            primaryFragment = (Fragment) object;
        }

        @Override
        public int getCount() {
            // Before the first cut-off update, cutOffPage is 0 and the count is 1. Example: 4
            // pages with no cut-off give min(MAX+1, 5) = 5, which is all pages plus the review
            // step.
            return Math.min(cutOffPage + 1, currentPages == null ? 1 : currentPages.size() + 1);
        }

        /**
         * A negative value means no limit and is stored as Integer.MAX_VALUE.
         */
        public void setCutOffPage(int cutOffPage) {
            if (cutOffPage < 0) {
                cutOffPage = Integer.MAX_VALUE;
            }
            this.cutOffPage = cutOffPage;
        }

        public int getCutOffPage() {
            return cutOffPage;
        }
    }
}
