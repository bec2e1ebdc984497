/*
 * Callback that receives the AnswerData result once an HTTP request completes.
 */
package com.app.ParkMe.Listener;

import com.app.ParkMe.Network.AnswerData;

public interface HttpRequestListener {

    void onRequestIsComplete(AnswerData answerData);

}
