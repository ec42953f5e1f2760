/*
 * A single shared static slot for the channel's Params; it stays null until something assigns it.
 */
package com.raldador.common;

import com.raldador.common.bean.Params;

/**
 * Ids read from the manifest's meta-data by ChannelManager.applicationInit.
 */
public class Constants {
    public static Params params;
}
