package de.zalrifen.socialsignaljammer.Fragment;

/**
 * This is implemented by FragCountdown, FragOverView and FragVibration, and each defines its own
 * add behaviour.
 */
public interface OnAddActionListener {
    /**
     * Each fragment can use this to implement its own add action.
     */
    public void onAddAction();
}
