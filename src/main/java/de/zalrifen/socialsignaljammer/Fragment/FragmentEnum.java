package de.zalrifen.socialsignaljammer.Fragment;

/**
 * Used for reference to the child menu items.
 */
public enum FragmentEnum {
    /**
     * These values are passed to MainActivity to name the section being shown.
     */
    OVERVIEW,
    NEW_JAMMER,
    NOTIFICATIONS,
    RINGTONES,
    VIBRATIONS,
    COUNTDOWNS,
    PREFERENCES,
    TUTORIAL;
}
