package com.zenbero.utils;

/**
 * Gets each chunk of bytes a link reads; tag names the link's source.
 */
public interface IDataReceiveListener {
    /**
     * In BltCommClientImpl a chunk is whatever one read returned, so one message may arrive over
     * several calls.
     */
    void onRecieveData(Object tag, byte[] bytes);
}
