/*
 * Callback that passes a searched destination string together with an int search type.
 */
package com.app.ParkMe.Listener;

public interface SearchDestinationListener {

    void onSearchDestination(String position, int typeSearch);

}
