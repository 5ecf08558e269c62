package de.zalrifen.socialsignaljammer.Wizard.controls;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.tech.freak.wizardpager.model.ModelCallbacks;
import com.tech.freak.wizardpager.model.SingleFixedChoicePage;
import com.tech.freak.wizardpager.ui.MultipleChoiceFragment;

import de.zalrifen.socialsignaljammer.Data.MySQLiteOpenHelper;
import de.zalrifen.socialsignaljammer.Utils.Helper;
import de.zalrifen.socialsignaljammer.Utils.SignalPlayer;

/**
 * Wizard page of signal names, any number of which can be chosen. The answer is the ArrayList of
 * the chosen names under Page.SIMPLE_DATA_KEY.
 */
public class MyMultipleFixedChoicePage extends SingleFixedChoicePage {

    public MyMultipleFixedChoicePage(ModelCallbacks callbacks, String title) {
        super(callbacks, title);
    }

    @Override
    public Fragment createFragment() {
        return MultipleChoiceFragment.withKey(new SignalChoiceFragment(), getKey());
    }

    @Override
    public String getReviewValue() {
        return Helper.ToCommaSeparatedString(getData().getStringArrayList(SIMPLE_DATA_KEY));
    }

    /**
     * Plays each tapped signal, so the user hears or feels the choice.
     */
    public static class SignalChoiceFragment extends MultipleChoiceFragment {
        @Override
        public void onListItemClick(ListView listView, View view, int position, long id) {
            super.onListItemClick(listView, view, position, id);
            MySQLiteOpenHelper helper = new MySQLiteOpenHelper(getActivity());
            SignalPlayer.getInstance(getActivity()).playSignal(helper.getSignal((String) listView.getItemAtPosition(position)));
            helper.close();
        }
    }
}
