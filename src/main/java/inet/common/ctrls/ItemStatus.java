package inet.common.ctrls;

/**
 * Stan elementu edytowanego w panelu względem bazy danych.
 */
public enum ItemStatus {
	NEW, MODIFIED, UNCHANGED, REMOVED
}
