/*
 * Implements every SyncCallback method with an empty body, so a subclass such as the anonymous one
 * in SyncWorker overrides only the events it handles and the rest are ignored.
 */
package com.app.bribedor.sync;

import com.bribedor.domain.customer.Customer;
import com.bribedor.domain.note.Note;
import com.bribedor.domain.property.Property;
import com.bribedor.domain.user.model.User;

public class SimpleSyncCallback implements SyncCallback {
    @Override
    public void onCustomerSynced(Customer localCustomer, Customer serverCustomer, Throwable t) {
    }

    @Override
    public void onPropertySynced(Property localProperty, Property serverProperty, Throwable t) {

    }

    @Override
    public void onNoteSynced(Note localNote, Note serverNote, Throwable t) {

    }

    @Override
    public void onLocalToServerStart(long modifiedAt) {

    }

    @Override
    public void onUserReceived(User user) {

    }

    /**
     * Empty here, so a subclass that does not override it never sees the final result or error of
     * a pass.
     */
    @Override
    public void onLocalToServerEnd(User user, int result, long endTimestamp, Throwable error) {
    }

    @Override
    public void beforeTimesheetSync(Synchronization synchronization) {
    }

    @Override
    public void onCurrentTimesheetIdChanged(long localId) {
    }
}
