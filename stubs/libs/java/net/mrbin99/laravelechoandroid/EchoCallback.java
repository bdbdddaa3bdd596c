/*
 * Stand-in for net.mrbin99.laravelechoandroid.EchoCallback of laravel-echo-android
 * (com.github.MrBIN99:laravel-echo-android), which no registry serves. Written from its callers,
 * ConversationListViewModel and ChatViewModel.
 */
package net.mrbin99.laravelechoandroid;

/**
 * Receives the arguments of a socket event. It is called on the socket's event thread.
 */
public interface EchoCallback {
    void call(Object... args);
}
