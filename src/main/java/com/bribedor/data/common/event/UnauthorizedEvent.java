/*
 * An empty event with no fields, so only its class carries meaning to a subscriber.
 */
package com.bribedor.data.common.event;

public class UnauthorizedEvent {
    public UnauthorizedEvent() {

    }
}
