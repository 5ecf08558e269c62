/*
 * Signal kinds, stored by ordinal, so constant order must stay fixed.
 */
package de.zalrifen.socialsignaljammer.Data;

public enum SignalEnum {NOTIFICATION, VIBRATION, RINGTONE }
