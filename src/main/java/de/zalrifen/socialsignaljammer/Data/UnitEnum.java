/*
 * Countdown time units, stored by ordinal in the countdown unit column.
 */
package de.zalrifen.socialsignaljammer.Data;

public enum UnitEnum {SEC, MIN, HOURS }
