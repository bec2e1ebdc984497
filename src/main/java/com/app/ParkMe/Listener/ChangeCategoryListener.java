/*
 * Callback that tells a listener which category, by int code, was chosen.
 */
package com.app.ParkMe.Listener;

public interface ChangeCategoryListener {

    void changeCategory(int category);

}
