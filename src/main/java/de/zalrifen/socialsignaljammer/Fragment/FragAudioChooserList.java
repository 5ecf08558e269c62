package de.zalrifen.socialsignaljammer.Fragment;

import android.content.Intent;
import android.support.v4.app.ListFragment;

/**
 * A list of sounds whose add action lets the user choose an audio file. The choice comes back to
 * the subclass's onActivityResult under request code 1337.
 */
public abstract class FragAudioChooserList extends ListFragment implements OnAddActionListener {

    @Override
    public void onAddAction() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("audio/*");
        startActivityForResult(Intent.createChooser(intent, null), 1337);
    }
}
