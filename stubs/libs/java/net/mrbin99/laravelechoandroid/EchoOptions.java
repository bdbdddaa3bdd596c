/*
 * Stand-in for net.mrbin99.laravelechoandroid.EchoOptions of laravel-echo-android
 * (com.github.MrBIN99:laravel-echo-android), which no registry serves. Written from its callers,
 * ConversationListViewModel and ChatViewModel.
 */
package net.mrbin99.laravelechoandroid;

import java.util.HashMap;
import java.util.Map;

/**
 * Where the laravel-echo-server is, and the headers sent with each channel subscription.
 */
public class EchoOptions {
    /** The server's URL, such as "https://host:6001/". */
    public String host;
    /** Sent as auth.headers with each subscribe, such as "Authorization". */
    public Map<String, String> headers = new HashMap<>();
}
