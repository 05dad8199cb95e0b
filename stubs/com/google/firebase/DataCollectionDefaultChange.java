/*
 * Stand-in for Firebase's data-collection-default change event payload.
 */
package com.google.firebase;

public class DataCollectionDefaultChange {
    public final boolean enabled;

    public DataCollectionDefaultChange(boolean enabled) {
        this.enabled = enabled;
    }
}
