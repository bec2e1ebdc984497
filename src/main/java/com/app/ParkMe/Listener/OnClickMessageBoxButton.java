/*
 * Callback with one handler per dialog button (positive, neutral and negative), each receiving the
 * dialog and the clicked button's id.
 */
package com.app.ParkMe.Listener;

import android.content.DialogInterface;

public interface OnClickMessageBoxButton {

    void OnClickPositiveButton(DialogInterface dialog, int id);

    void OnClickNeutralButton(DialogInterface dialog, int id);

    void OnClickNegativeButton(DialogInterface dialog, int id);

}
