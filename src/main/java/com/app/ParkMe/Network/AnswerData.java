package com.app.ParkMe.Network;

/**
 * Outcome of a request, handed to HttpRequestListener.onRequestIsComplete
 */
public class AnswerData {
}
