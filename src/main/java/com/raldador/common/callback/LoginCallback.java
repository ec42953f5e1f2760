package com.raldador.common.callback;

/**
 * Passed to ChannelManager.login; this channel's login calls none of it.
 */
public interface LoginCallback {
}
