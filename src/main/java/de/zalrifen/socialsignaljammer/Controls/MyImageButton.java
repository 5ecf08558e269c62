/*
 * An ImageButton that carries an integer signal id, set after construction, and uses that id alone
 * for equality and hashing, so buttons can be matched by the signal they stand for.
 */
package de.zalrifen.socialsignaljammer.Controls;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class MyImageButton extends ImageButton {
    private int signalId;

    /**
     * The four-argument super constructor exists only from Lollipop on, so this constructor must
     * only be called on such devices.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MyImageButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {super(context, attrs, defStyleAttr, defStyleRes);}

    public MyImageButton(Context context) {
        super(context);
    }

    public MyImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getSignalId() {
        return signalId;
    }

    public void setSignalId(int signalId) {
        this.signalId = signalId;
    }

    /**
     * Two buttons of exactly the same class are equal when their signal ids match, whatever their
     * image or view state.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MyImageButton that = (MyImageButton) o;

        if (signalId != that.signalId) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return signalId;
    }
}
