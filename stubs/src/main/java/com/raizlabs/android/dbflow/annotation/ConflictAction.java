// Stand-in for DBFlow (served by no registry here): the SQLite conflict resolutions an adapter can name.
package com.raizlabs.android.dbflow.annotation;

public enum ConflictAction {
    NONE, ROLLBACK, ABORT, FAIL, IGNORE, REPLACE
}
